/*
 * Draws the floating book above the occultic enchanter. It uses the tile's rotation and bob
 * counter, blended with partialTicks, so the motion stays smooth between ticks.
 */
package thaumcraft.machine;

import org.lwjgl.opengl.GL11;

import thaumcraft.world.TileVoidCubeRenderer;

import unnamed.TileEntity;
import unnamed.TileEntitySpecialRenderer;

/**
 * The floating book over the occultic enchanter, bobbing and turning as the tile says.
 */
public class TileEnchanterAdvancedRenderer extends TileEntitySpecialRenderer
{
	public void a(TileEntity tile, double x, double y, double z, float partialTicks)
	{
		GL11.glPushMatrix();
		GL11.glTranslatef((float)x + 0.5F, (float)y + 0.5F, (float)z + 0.5F);
		a("/thaumcraft/resources/enchanter.png");
		TileEnchanterAdvanced ench = (TileEnchanterAdvanced)tile;
		// At partialTicks 0 this is rotb and at 1 it is rota; for example, rotb 1.0, rota 1.2 and
		// partialTicks 0.5 give 1.1.
		float rot = ench.rotb + (ench.rota - ench.rotb) * partialTicks;
		// The book sits 0.75 above the block's centre and bobs by at most 0.01 along a sine of
		// bobbin.
		GL11.glTranslatef(0.0F, 0.75F + (float)Math.sin((ench.bobbin + partialTicks) * 0.1F) * 0.01F, 0.0F);
		// The rotation is in radians and is turned into degrees for glRotatef, then negated.
		GL11.glRotatef(-rot * 180.0F / (float)Math.PI, 0.0F, 1.0F, 0.0F);
		TileVoidCubeRenderer.drawCube(0.2F, 0);
		GL11.glPopMatrix();
	}
}
