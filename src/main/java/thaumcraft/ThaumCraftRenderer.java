package thaumcraft;

import org.lwjgl.opengl.GL11;

import unnamed.Block;
import unnamed.RenderBlocks;
import unnamed.adz;

/**
 * Block drawing shared by the mod's custom render types.
 */
public class ThaumCraftRenderer
{
	/**
	 * Draws the six faces of the block's current bounds with one texture, centred as an inventory
	 * item. What the flag selects is not determinable (its only caller passes false); it is
	 * ignored.
	 */
	public static void DrawFaces(RenderBlocks renderblocks, Block block, int texture, boolean flag)
	{
		adz tessellator = adz.instance;
		// Centres the block's 0..1 cube on the origin; the matching translate at the end restores
		// the caller's matrix.
		GL11.glTranslatef(-0.5F, -0.5F, -0.5F);
		// Normals in side order 0..5, matching the face calls in the switch and HelperFacing's
		// order.
		float[][] normals = {{0, -1, 0}, {0, 1, 0}, {0, 0, -1}, {0, 0, 1}, {-1, 0, 0}, {1, 0, 0}};
		for (int side = 0; side < 6; side++)
		{
			// One batch per face, so each face is lit with its own normal.
			tessellator.startDrawingQuads();
			tessellator.setNormal(normals[side][0], normals[side][1], normals[side][2]);
			switch (side)
			{
			case 0: renderblocks.renderBottomFace(block, 0.0D, 0.0D, 0.0D, texture); break;
			case 1: renderblocks.renderTopFace(block, 0.0D, 0.0D, 0.0D, texture); break;
			case 2: renderblocks.renderEastFace(block, 0.0D, 0.0D, 0.0D, texture); break;
			case 3: renderblocks.renderWestFace(block, 0.0D, 0.0D, 0.0D, texture); break;
			case 4: renderblocks.renderNorthFace(block, 0.0D, 0.0D, 0.0D, texture); break;
			case 5: renderblocks.renderSouthFace(block, 0.0D, 0.0D, 0.0D, texture); break;
			}
			tessellator.draw();
		}
		GL11.glTranslatef(0.5F, 0.5F, 0.5F);
	}
}
