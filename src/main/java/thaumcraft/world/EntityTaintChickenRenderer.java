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
		// Both values are interpolated between the last and current tick by partialTicks.
		float flap = chicken.prevWingRotation + (chicken.wingRotation - chicken.prevWingRotation) * partialTicks;
		float dest = chicken.prevDestPos + (chicken.destPos - chicken.prevDestPos) * partialTicks;
		// sin + 1 lies in 0 to 2, so the angle ranges from 0 to twice dest.
		return (MathHelper.sin(flap) + 1.0F) * dest;
	}
}
