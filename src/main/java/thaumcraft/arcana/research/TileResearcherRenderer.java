/*
 * Draws the researcher tile as one cube at its block centre, turned about the vertical axis by its
 * orientation.
 */
package thaumcraft.arcana.research;

import org.lwjgl.opengl.GL11;

import thaumcraft.world.TileVoidCubeRenderer;

import unnamed.TileEntity;
import unnamed.TileEntitySpecialRenderer;

/**
 * The quaesitum, turned to its orientation; its lens lights while it works.
 */
public class TileResearcherRenderer extends TileEntitySpecialRenderer
{
	public void a(TileEntity tile, double x, double y, double z, float partialTicks)
	{
		GL11.glPushMatrix();
		GL11.glTranslatef((float)x + 0.5F, (float)y + 0.5F, (float)z + 0.5F);
		a("/thaumcraft/resources/researcher.png");
		TileResearcher researcher = (TileResearcher)tile;
		// Each orientation step is a quarter turn; orientation 3 gives 270°.
		GL11.glRotatef(researcher.orientation * 90.0F, 0.0F, 1.0F, 0.0F);
		// The worked flag picks drawCube's second argument, 1 or 0.
		TileVoidCubeRenderer.drawCube(0.25F, researcher.worked ? 1 : 0);
		GL11.glPopMatrix();
	}
}
