package thaumcraft.arcana;

import org.lwjgl.opengl.GL11;

import thaumcraft.world.TileVoidCubeRenderer;

import unnamed.TileEntity;
import unnamed.TileEntitySpecialRenderer;

/**
 * The dark tunnel face shown where a portable hole has opened the wall.
 */
public class TileVoidHoleRenderer extends TileEntitySpecialRenderer
{
	public void a(TileEntity tile, double x, double y, double z, float partialTicks)
	{
		GL11.glPushMatrix();
		GL11.glTranslatef((float)x + 0.5F, (float)y + 0.5F, (float)z + 0.5F);
		a("/thaumcraft/resources/tunnel.png");
		// Size 0.499 is just under the 0.5 that reaches the block's faces from its centre.
		TileVoidCubeRenderer.drawCube(0.499F, 0);
		GL11.glPopMatrix();
	}
}
