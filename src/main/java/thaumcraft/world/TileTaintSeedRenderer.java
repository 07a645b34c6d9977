/*
 * Draws the taint pod as one cube whose size grows linearly with its growth value.
 */
package thaumcraft.world;

import org.lwjgl.opengl.GL11;



import unnamed.TileEntity;
import unnamed.TileEntitySpecialRenderer;

/**
 * The taint pod, scaled by its growth (0..1000).
 */
public class TileTaintSeedRenderer extends TileEntitySpecialRenderer
{
	public void a(TileEntity tile, double x, double y, double z, float partialTicks)
	{
		GL11.glPushMatrix();
		GL11.glTranslatef((float)x + 0.5F, (float)y + 0.5F, (float)z + 0.5F);
		a("/thaumcraft/resources/taintseed.png");
		// Growth 0 gives 0.2, 500 gives 0.5 and 1000 gives 0.8; with the cube's half-size of 0.5,
		// the pod spans 0.2 to 0.8 blocks.
		float scale = 0.2F + ((TileTaintSeed)tile).growth / 1000.0F * 0.6F;
		GL11.glScalef(scale, scale, scale);
		TileVoidCubeRenderer.drawCube(0.5F, 0);
		GL11.glPopMatrix();
	}
}
