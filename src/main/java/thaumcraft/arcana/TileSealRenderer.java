package thaumcraft.arcana;

import org.lwjgl.opengl.GL11;

import thaumcraft.world.TileVoidCubeRenderer;

import unnamed.TileEntity;
import unnamed.TileEntitySpecialRenderer;

/**
 * The arcane seal: a flat disc for each rune it holds.
 */
public class TileSealRenderer extends TileEntitySpecialRenderer
{
	public void a(TileEntity tile, double x, double y, double z, float partialTicks)
	{
		GL11.glPushMatrix();
		GL11.glTranslatef((float)x + 0.5F, (float)y + 0.5F, (float)z + 0.5F);
		a("/thaumcraft/resources/seal5.png");
		// one ring per rune set, from the inside out
		TileSeal seal = (TileSeal)tile;
		// Orientations 0 and 1 turn about X, the others about Y, each by orientation * 90 degrees.
		GL11.glRotatef(seal.orientation * 90.0F, seal.orientation < 2 ? 1.0F : 0.0F, seal.orientation < 2 ? 0.0F : 1.0F, 0.0F);
		for (int i = 0; i < seal.runes.length; i++)
		{
			// Sizes go 0.15, 0.25 and 0.35 by slot, and an empty slot leaves its size unused.
			if (seal.runes[i] >= 0) TileVoidCubeRenderer.drawCube(0.15F + 0.1F * i, seal.runes[i]);
		}
		GL11.glPopMatrix();
	}
}
