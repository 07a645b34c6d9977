// Stand-in for OpenGL 1.1 (org.lwjgl.opengl.GL11): every call does nothing, since OpenGL needs a display and a native driver that these machines lack.
package org.lwjgl.opengl;

import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;

public final class GL11
{
	public static final int GL_ZERO = 0, GL_ONE = 1, GL_POINTS = 0, GL_LINES = 1, GL_LINE_LOOP = 2, GL_LINE_STRIP = 3;
	public static final int GL_TRIANGLES = 4, GL_TRIANGLE_STRIP = 5, GL_TRIANGLE_FAN = 6, GL_QUADS = 7;
	public static final int GL_NEVER = 512, GL_LESS = 513, GL_EQUAL = 514, GL_LEQUAL = 515, GL_GREATER = 516, GL_ALWAYS = 519;
	public static final int GL_SRC_COLOR = 768, GL_ONE_MINUS_SRC_COLOR = 769, GL_SRC_ALPHA = 770, GL_ONE_MINUS_SRC_ALPHA = 771;
	public static final int GL_DST_ALPHA = 772, GL_ONE_MINUS_DST_ALPHA = 773, GL_DST_COLOR = 774, GL_ONE_MINUS_DST_COLOR = 775;
	public static final int GL_FRONT = 1028, GL_BACK = 1029, GL_FRONT_AND_BACK = 1032;
	public static final int GL_CULL_FACE = 2884, GL_LIGHTING = 2896, GL_LIGHT0 = 16384, GL_LIGHT1 = 16385;
	public static final int GL_COLOR_MATERIAL = 2903, GL_FOG = 2912, GL_DEPTH_TEST = 2929, GL_ALPHA_TEST = 3008;
	public static final int GL_NORMALIZE = 2977, GL_BLEND = 3042, GL_TEXTURE_2D = 3553, GL_LINE_SMOOTH = 2848;
	public static final int GL_FLAT = 7424, GL_SMOOTH = 7425, GL_MODELVIEW = 5888, GL_PROJECTION = 5889, GL_TEXTURE = 5890;
	public static final int GL_TEXTURE_MAG_FILTER = 10240, GL_TEXTURE_MIN_FILTER = 10241, GL_TEXTURE_WRAP_S = 10242, GL_TEXTURE_WRAP_T = 10243;
	public static final int GL_NEAREST = 9728, GL_LINEAR = 9729, GL_REPEAT = 10497, GL_CLAMP = 10496;
	public static final int GL_COLOR_BUFFER_BIT = 16384, GL_DEPTH_BUFFER_BIT = 256, GL_POLYGON_OFFSET_FILL = 32823;
	public static final int GL_RGBA = 6408, GL_UNSIGNED_BYTE = 5121, GL_FLOAT = 5126, GL_COMPILE = 4864;
	public static final int GL_S = 8192, GL_T = 8193, GL_R = 8194, GL_Q = 8195, GL_TEXTURE_GEN_S = 3168, GL_TEXTURE_GEN_T = 3169;
	public static final int GL_TEXTURE_GEN_R = 3170, GL_TEXTURE_GEN_Q = 3171, GL_TEXTURE_GEN_MODE = 9472, GL_OBJECT_LINEAR = 9217;
	public static final int GL_EYE_LINEAR = 9216, GL_OBJECT_PLANE = 9473, GL_EYE_PLANE = 9474;

	private GL11()
	{
	}

	public static void glEnable(int cap) {}
	public static void glDisable(int cap) {}
	/**
	 * Always false, even after glEnable, since no state is kept; real OpenGL reports whether the
	 * capability is currently on.
	 */
	public static boolean glIsEnabled(int cap) { return false; }
	public static void glBindTexture(int target, int texture) {}
	public static void glBlendFunc(int sfactor, int dfactor) {}
	public static void glAlphaFunc(int func, float ref) {}
	public static void glDepthFunc(int func) {}
	public static void glDepthMask(boolean flag) {}
	public static void glShadeModel(int mode) {}
	public static void glCullFace(int mode) {}
	public static void glLineWidth(float width) {}
	public static void glPolygonOffset(float factor, float units) {}
	public static void glColor3f(float r, float g, float b) {}
	public static void glColor4f(float r, float g, float b, float a) {}
	public static void glColor3ub(byte r, byte g, byte b) {}
	public static void glColorMask(boolean r, boolean g, boolean b, boolean a) {}
	public static void glNormal3f(float x, float y, float z) {}
	public static void glTexCoord2f(float s, float t) {}
	public static void glVertex2f(float x, float y) {}
	public static void glVertex3f(float x, float y, float z) {}
	public static void glVertex3d(double x, double y, double z) {}
	public static void glBegin(int mode) {}
	public static void glEnd() {}
	public static void glPushMatrix() {}
	public static void glPopMatrix() {}
	public static void glPushAttrib(int mask) {}
	public static void glPopAttrib() {}
	public static void glMatrixMode(int mode) {}
	public static void glLoadIdentity() {}
	public static void glTranslatef(float x, float y, float z) {}
	public static void glTranslated(double x, double y, double z) {}
	public static void glRotatef(float angle, float x, float y, float z) {}
	public static void glScalef(float x, float y, float z) {}
	public static void glScaled(double x, double y, double z) {}
	public static void glTexParameteri(int target, int pname, int param) {}
	public static void glTexParameterf(int target, int pname, float param) {}
	public static void glTexGeni(int coord, int pname, int param) {}
	public static void glTexGen(int coord, int pname, FloatBuffer params) {}
	public static void glTexImage2D(int target, int level, int internalformat, int width, int height, int border, int format, int type, ByteBuffer pixels) {}
	public static void glTexSubImage2D(int target, int level, int xoffset, int yoffset, int width, int height, int format, int type, ByteBuffer pixels) {}
	public static void glFogf(int pname, float param) {}
	public static void glFogi(int pname, int param) {}
	public static void glFog(int pname, FloatBuffer params) {}
	public static void glLight(int light, int pname, FloatBuffer params) {}
	public static void glLightModel(int pname, FloatBuffer params) {}
	/**
	 * This and glGetInteger leave params untouched, where real OpenGL writes the queried values
	 * into the buffer, so callers read whatever the buffer already held.
	 */
	public static void glGetFloat(int pname, FloatBuffer params) {}
	public static void glGetInteger(int pname, IntBuffer params) {}
	/**
	 * Always 1 whatever the range, where OpenGL returns the first of range fresh display-list
	 * names, so every list gets the same name.
	 */
	public static int glGenLists(int range) { return 1; }
	/**
	 * Always 1, where OpenGL hands out a new texture name on each call, so all textures here share
	 * one name.
	 */
	public static int glGenTextures() { return 1; }
	public static void glNewList(int list, int mode) {}
	public static void glEndList() {}
	public static void glCallList(int list) {}
	public static void glClear(int mask) {}
	public static void glViewport(int x, int y, int width, int height) {}
	public static void glOrtho(double left, double right, double bottom, double top, double zNear, double zFar) {}
	public static void glScissor(int x, int y, int width, int height) {}
	/**
	 * Always 0 (GL_NO_ERROR), so no error is ever reported.
	 */
	public static int glGetError() { return 0; }
}
