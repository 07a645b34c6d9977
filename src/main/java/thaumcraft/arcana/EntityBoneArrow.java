package thaumcraft.arcana;

import java.util.List;

import thaumcraft.ThaumCraftEvents;

import unnamed.Entity;
import unnamed.EntityLiving;
import unnamed.EntityPlayer;
import unnamed.World;
import unnamed.nm;

/**
 * Arrow of the bow of bone: a living target it hits (players aside) is watched for 2 seconds,
 * and if it dies in that time (and is not undead) a skeleton ally rises where it fell.
 */
public class EntityBoneArrow extends nm
{
	public EntityBoneArrow(World world)
	{
		super(world);
	}

	public EntityBoneArrow(World world, EntityPlayer player, float speed)
	{
		super(world, player, speed);
	}

	/**
	 * The arrow's flight; the entity it meets is looked up first, as the flight does, so that a
	 * hit (the arrow is gone afterwards) can mark it.
	 */
	@Override
	public void J_()
	{
		// A stuck arrow has nothing ahead to hit; the lookup result is used only if the flight
		// ends in a hit.
		Entity target = inGround || G ? null : entityAhead();
		super.J_();
		if (G && target instanceof EntityLiving && !(target instanceof EntityPlayer))
		{
			ThaumCraftEvents.addEntityToWatchList((EntityLiving)target, 2, 2000, 1, 1);
		}
	}

	/** The nearest collidable entity on the next move, the shooter aside. */
	private Entity entityAhead()
	{
		// The search box is the arrow's box stretched by (r, s, t) and grown by 1 in every
		// direction.
		List list = k.getEntitiesWithinAABBExcludingEntity(this, boundingBox.addCoord(r, s, t).expand(1.0D, 1.0D, 1.0D));
		Entity best = null;
		for (int i = 0; i < list.size(); i++)
		{
			Entity e = (Entity)list.get(i);
			// Entities that cannot be collided with are skipped; on equal distance, the earlier
			// entry is kept.
			if (e != c && e.canBeCollidedWith() && (best == null || getDistanceSqToEntity(e) < getDistanceSqToEntity(best)))
			{
				best = e;
			}
		}
		return best;
	}
}
