package thaumcraft.world;

import org.lwjgl.opengl.GL11;



import unnamed.TileEntity;
import unnamed.TileEntitySpecialRenderer;

/**
 * Crystal clusters: one shard per crystal, turned to the face the cluster sits on.
 */
public class TileCrystalOreRenderer extends TileEntitySpecialRenderer
{
	public void a(TileEntity tile, double x, double y, double z, float partialTicks)
	{
		GL11.glPushMatrix();
		GL11.glTranslatef((float)x + 0.5F, (float)y + 0.5F, (float)z + 0.5F);
		a("/thaumcraft/resources/crystal.png");
		TileCrystalOre ore = (TileCrystalOre)tile;
		// the cluster grows out of the face it sits on, one shard per crystal
		GL11.glRotatef(ore.orientation * 90.0F, ore.orientation < 2 ? 1.0F : 0.0F, ore.orientation < 2 ? 0.0F : 1.0F, 0.0F);
		for (int i = 0; i < ore.crystals; i++)
		{
			// The turns add up, so n shards stand 360/n degrees apart; with no crystals the loop
			// never runs and nothing divides by zero.
			GL11.glRotatef(360.0F / ore.crystals, 0.0F, 1.0F, 0.0F);
			TileVoidCubeRenderer.drawCube(0.1F, tile.getBlockMetadata());
		}
		GL11.glPopMatrix();
	}
}
