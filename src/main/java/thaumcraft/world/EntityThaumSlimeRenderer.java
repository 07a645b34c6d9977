/*
 * Draws EntityThaumSlime with two models: b() hands the outer model to a() and enables alpha
 * blending on pass 0, then disables blending on pass 1.
 */
package thaumcraft.world;

import org.lwjgl.opengl.GL11;

import unnamed.EntityLiving;
import unnamed.ModelBase;
import unnamed.fe;

/**
 * Slime renderer: the inner body, then the translucent outer model, scaled by the slime's size.
 */
public class EntityThaumSlimeRenderer extends fe
{
	private ModelBase outer;

	public EntityThaumSlimeRenderer(ModelBase inner, ModelBase outer, float shadowSize)
	{
		super(inner, shadowSize);
		this.outer = outer;
	}

	protected int b(EntityLiving entity, int pass, float partialTicks)
	{
		if (pass == 0)
		{
			a(outer);
			GL11.glEnable(GL11.GL_BLEND);
			GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
			return 1;
		}
		if (pass == 1)
		{
			GL11.glDisable(GL11.GL_BLEND);
		}
		return -1;
	}

	protected void a(EntityLiving entity, float partialTicks)
	{
		// The cast requires every entity given here to be an EntityThaumSlime.
		float size = ((EntityThaumSlime)entity).getSlimeSize();
		// Example: a size 4 slime is drawn four times larger on each axis.
		GL11.glScalef(size, size, size);
	}
}
