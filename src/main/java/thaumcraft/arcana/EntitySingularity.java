package thaumcraft.arcana;

import unnamed.EntityPlayer;
import unnamed.MovingObjectPosition;
import unnamed.ThaumCraftCore;
import unnamed.EntityThrowable;
import unnamed.World;

/**
 * Thrown arcane singularity: flies as a throwable and vanishes in a puff where it lands. It has
 * no save name, so it is never saved.
 */
public class EntitySingularity extends EntityThrowable
{
	public EntitySingularity(World world)
	{
		super(world);
	}

	public EntitySingularity(World world, EntityPlayer player)
	{
		super(world, player);
	}

	protected void onImpact(MovingObjectPosition hit)
	{
		k.playSoundEffect(o, p, q, "thaumcraft.singularity", 1.0F, 1.0F);
		ThaumCraftCore.poof(k, (float)o - 0.5F, (float)p, (float)q - 0.5F);
		// Dies on any hit, entity or block; the hit itself is never examined.
		setDead();
	}
}
