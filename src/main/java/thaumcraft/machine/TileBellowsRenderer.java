package thaumcraft.machine;

import org.lwjgl.opengl.GL11;

import thaumcraft.world.TileVoidCubeRenderer;

import unnamed.TileEntity;
import unnamed.TileEntitySpecialRenderer;

/**
 * Draws the moving part of the machine above its block.
 */
public class TileBellowsRenderer extends TileEntitySpecialRenderer
{
	public void a(TileEntity tile, double x, double y, double z, float partialTicks)
	{
		GL11.glPushMatrix();
		// Centred on the block so the rotation turns about its middle.
		GL11.glTranslatef((float)x + 0.5F, (float)y + 0.5F, (float)z + 0.5F);
		a("/thaumcraft/resources/bellows.png");
		// its working part turns with the world clock
		GL11.glRotatef((tile.worldObj.getWorldTime() % 360L + partialTicks) * 4.0F, 0.0F, 1.0F, 0.0F);
		TileVoidCubeRenderer.drawCube(0.3F, 0);
		// Pops the matrix pushed above so the transform does not carry over to later drawing.
		GL11.glPopMatrix();
	}
}
