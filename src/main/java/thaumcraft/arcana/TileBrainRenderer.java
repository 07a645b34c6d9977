/*
 * Draws the brain model from two values the brain tile updates each tick: bobbin for the bob and
 * rotation for the facing.
 */
package thaumcraft.arcana;

import org.lwjgl.opengl.GL11;

import thaumcraft.world.TileVoidCubeRenderer;

import unnamed.TileEntity;
import unnamed.TileEntitySpecialRenderer;

/**
 * The brain in its jar, bobbing and turned toward the nearest player.
 */
public class TileBrainRenderer extends TileEntitySpecialRenderer
{
	private ModelBrain model = new ModelBrain();

	public void a(TileEntity tile, double x, double y, double z, float partialTicks)
	{
		GL11.glPushMatrix();
		GL11.glTranslatef((float)x + 0.5F, (float)y + 0.5F, (float)z + 0.5F);
		a("/thaumcraft/resources/brain.png");
		TileBrain brain = (TileBrain)tile;
		// Bobs 0.05 either side of a 0.1 lift. Since bobbin/10 is the angle in radians, one bob
		// takes about 63 ticks.
		GL11.glTranslatef(0.0F, 0.1F + (float)Math.sin(brain.bobbin / 10.0F) * 0.05F, 0.0F);
		// The tile's rotation is in radians, but glRotatef takes degrees. The model is then
		// flipped 180° about X before it is drawn.
		GL11.glRotatef(brain.rotation * 180.0F / (float)Math.PI, 0.0F, 1.0F, 0.0F);
		GL11.glRotatef(180.0F, 1.0F, 0.0F, 0.0F);
		model.render();
		GL11.glPopMatrix();
	}
}
