package thaumcraft.world;

import unnamed.EntityLiving;
import unnamed.MathHelper;
import unnamed.ModelBase;
import unnamed.fe;

public class EntityTaintChickenRenderer extends fe
{
	public EntityTaintChickenRenderer(ModelBase modelBase, float shadowSize)
	{
		super(modelBase, shadowSize);
	}

	/**
	 * Wing flap angle, from the chicken's flap state as the game's chicken renderer reads it.
	 */
	protected float d(EntityLiving entity, float partialTicks)
	{
		EntityTaintChicken chicken = (EntityTaintChicken)entity;
		float flap = chicken.field_756_e + (chicken.field_752_b - chicken.field_756_e) * partialTicks;
		float dest = chicken.field_757_d + (chicken.destPos - chicken.field_757_d) * partialTicks;
		return (MathHelper.sin(flap) + 1.0F) * dest;
	}
}
