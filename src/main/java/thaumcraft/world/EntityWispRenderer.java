/*
 * Draws each wisp as a 1x1 textured quad centred a quarter block above the entity, turned by the
 * viewer's yaw and pitch to face the camera, in its type's colour at 0.8 alpha with additive
 * blending (GL_SRC_ALPHA, GL_ONE); the push and pop keep these transforms out of later rendering.
 */
package thaumcraft.world;

import org.lwjgl.opengl.GL11;

import unnamed.Entity;
import unnamed.Render;
import unnamed.adz;

/**
 * Draws the wisp as a glowing camera-facing square, coloured by its type.
 */
public class EntityWispRenderer extends Render
{
	/** Colours in the crystal order: vis, air, water, earth, fire, tainted. */
	static final int[] COLOURS = {0xFF99FF, 0xFFFF7E, 0x5A5AFF, 0x56C000, 0xFF5A00, 0x800080};

	public void a(Entity entity, double x, double y, double z, float yaw, float partialTicks)
	{
		// The type wraps round the six colours, so type 7 picks index 1, 0xFFFF7E.
		int colour = COLOURS[((EntityWisp)entity).type % COLOURS.length];
		adz tessellator = adz.a;
		GL11.glPushMatrix();
		GL11.glTranslatef((float)x, (float)y + 0.25F, (float)z);
		GL11.glRotatef(180.0F - renderManager.playerViewY, 0.0F, 1.0F, 0.0F);
		GL11.glRotatef(-renderManager.playerViewX, 1.0F, 0.0F, 0.0F);
		GL11.glEnable(GL11.GL_BLEND);
		GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE);
		a("/thaumcraft/resources/wisp.png");
		tessellator.b();
		// Splits the 0xRRGGBB value into channels from 0 to 1; 0xFFFF7E gives 1.0, 1.0 and
		// 126/255, about 0.49.
		tessellator.a((colour >> 16 & 255) / 255.0F, (colour >> 8 & 255) / 255.0F, (colour & 255) / 255.0F, 0.8F);
		tessellator.a(-0.5D, -0.5D, 0.0D, 0.0D, 1.0D);
		tessellator.a(0.5D, -0.5D, 0.0D, 1.0D, 1.0D);
		tessellator.a(0.5D, 0.5D, 0.0D, 1.0D, 0.0D);
		tessellator.a(-0.5D, 0.5D, 0.0D, 0.0D, 0.0D);
		tessellator.a();
		GL11.glDisable(GL11.GL_BLEND);
		GL11.glPopMatrix();
	}
}
