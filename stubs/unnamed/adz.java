// Stand-in for the game's vertex batcher (Tessellator, obfuscated adz): accepts vertices and draws nothing.
package unnamed;

public class adz
{
	public static final adz instance = new adz(), a = instance;
	public boolean isDrawing;
	public int drawMode;

	public void startDrawing(int mode)
	{
		// This stub never throws here, while the game's batcher throws IllegalStateException when
		// a draw is already open, and its draw throws when none is open.
		isDrawing = true;
		drawMode = mode;
	}

	public void a(int mode)
	{
		startDrawing(mode);
	}

	public void startDrawingQuads()
	{
		startDrawing(7);
	}

	public void b()
	{
		startDrawingQuads();
	}

	public int draw()
	{
		isDrawing = false;
		return 0;
	}

	public int a()
	{
		return draw();
	}

	public void addVertex(double x, double y, double z) {}
	public void a(double x, double y, double z) { addVertex(x, y, z); }
	public void addVertexWithUV(double x, double y, double z, double u, double v) {}
	public void a(double x, double y, double z, double u, double v) { addVertexWithUV(x, y, z, u, v); }
	public void setTextureUV(double u, double v) {}
	public void a(double u, double v) { setTextureUV(u, v); }
	public void setBrightness(int brightness) {}
	public void b(int brightness) { setBrightness(brightness); }
	public void setColorOpaque_F(float r, float g, float b) {}
	public void a(float r, float g, float b) { setColorOpaque_F(r, g, b); }
	public void setColorRGBA_F(float r, float g, float b, float alpha) {}
	public void a(float r, float g, float b, float alpha) { setColorRGBA_F(r, g, b, alpha); }
	public void setColorOpaque(int r, int g, int b) {}
	public void a(int r, int g, int b) { setColorOpaque(r, g, b); }
	public void setColorRGBA(int r, int g, int b, int alpha) {}
	public void a(int r, int g, int b, int alpha) { setColorRGBA(r, g, b, alpha); }
	public void setColorRGBA_I(int color, int alpha) {}
	public void a(int color, int alpha) { setColorRGBA_I(color, alpha); }
	public void setColorOpaque_I(int color) {}
	public void c(int color) { setColorOpaque_I(color); }
	public void setNormal(float x, float y, float z) {}
	public void b(float x, float y, float z) { setNormal(x, y, z); }
	public void setTranslation(double x, double y, double z) {}
	public void b(double x, double y, double z) { setTranslation(x, y, z); }
	public void disableColor() {}
	public void c() { disableColor(); }
}
