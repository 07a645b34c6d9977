/*
 * Draws the flying carpet entity by moving to its position, turning it by its yaw, binding the
 * carpet texture and rendering its box model, with a 0.5 shadow.
 */
package thaumcraft.arcana;

import org.lwjgl.opengl.GL11;

import unnamed.Entity;
import unnamed.Render;

/**
 * Draws the flying carpet with its box model.
 */
public class EntityCarpetRenderer extends Render
{
	private ModelCarpet model = new ModelCarpet();

	public EntityCarpetRenderer()
	{
		shadowSize = 0.5F;
	}

	public void a(Entity entity, double x, double y, double z, float yaw, float partialTicks)
	{
		GL11.glPushMatrix();
		GL11.glTranslatef((float)x, (float)y, (float)z);
		// Turning by 180 minus yaw lines the model up with the entity's heading.
		GL11.glRotatef(180.0F - yaw, 0.0F, 1.0F, 0.0F);
		a("/thaumcraft/resources/carpet.png");
		model.render();
		GL11.glPopMatrix();
	}
}
