package thaumcraft.arcana;

import org.lwjgl.opengl.GL11;

import unnamed.Entity;
import unnamed.Render;
import unnamed.adz;

/**
 * Draws the thrown singularity as a camera-facing square of its item icon (column 3, row 6 of
 * the mod's item sheet).
 */
public class EntitySingularityRenderer extends Render
{
	public void a(Entity entity, double x, double y, double z, float yaw, float partialTicks)
	{
		GL11.glPushMatrix();
		GL11.glTranslatef((float)x, (float)y, (float)z);
		// Rescales normals after the 0.5 scale so lighting stays correct; it is disabled again
		// before the pop.
		GL11.glEnable(32826 /*GL_RESCALE_NORMAL_EXT*/);
		GL11.glScalef(0.5F, 0.5F, 0.5F);
		a("/thaumcraft/resources/items.png");
		// Icon index = column + row * 16, so column 3, row 6 gives 99.
		drawIcon(adz.a, 3 + 6 * 16, renderManager.playerViewY, renderManager.playerViewX);
		GL11.glDisable(32826);
		GL11.glPopMatrix();
	}

	/**
	 * One square of the 16x16 icon sheet, turned to face the viewer.
	 */
	static void drawIcon(adz tessellator, int icon, float viewY, float viewX)
	{
		// Icons are 16 pixels on a 256-pixel sheet: icon 99 spans u 48..64 and v 96..112, each
		// divided by 256.
		float u0 = (icon % 16 * 16) / 256.0F;
		float u1 = (icon % 16 * 16 + 16) / 256.0F;
		float v0 = (icon / 16 * 16) / 256.0F;
		float v1 = (icon / 16 * 16 + 16) / 256.0F;
		GL11.glRotatef(180.0F - viewY, 0.0F, 1.0F, 0.0F);
		GL11.glRotatef(-viewX, 1.0F, 0.0F, 0.0F);
		tessellator.b();
		tessellator.b(0.0F, 1.0F, 0.0F);
		// The quad runs from -0.25 to 0.75 in height, so it sits mostly above the entity's
		// position.
		tessellator.a(-0.5D, -0.25D, 0.0D, u0, v1);
		tessellator.a(0.5D, -0.25D, 0.0D, u1, v1);
		tessellator.a(0.5D, 0.75D, 0.0D, u1, v0);
		tessellator.a(-0.5D, 0.75D, 0.0D, u0, v0);
		tessellator.a();
	}
}
