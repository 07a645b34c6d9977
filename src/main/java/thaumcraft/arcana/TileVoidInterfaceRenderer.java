/*
 * Draws one cube centred in the interface's block, with drawCube's second argument taken from the
 * interface's network number.
 */
package thaumcraft.arcana;

import org.lwjgl.opengl.GL11;

import thaumcraft.world.TileVoidCubeRenderer;

import unnamed.TileEntity;
import unnamed.TileEntitySpecialRenderer;

/**
 * The void interface, marked by the network it belongs to.
 */
public class TileVoidInterfaceRenderer extends TileEntitySpecialRenderer
{
	public void a(TileEntity tile, double x, double y, double z, float partialTicks)
	{
		GL11.glPushMatrix();
		GL11.glTranslatef((float)x + 0.5F, (float)y + 0.5F, (float)z + 0.5F);
		a("/thaumcraft/resources/voidinterface.png");
		TileVoidCubeRenderer.drawCube(0.501F, ((TileVoidInterface)tile).network);
		GL11.glPopMatrix();
	}
}
