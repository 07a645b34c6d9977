// Stand-in helper for the game's projectile hit checks (in EntityArrow and EntityThrowable).
package unnamed;

import java.util.List;

final class ProjectileHits
{
	/** The nearest collidable entity on the next move, the shooter aside. */
	static Entity entityAhead(Entity p, Entity shooter)
	{
		List list = p.k.getEntitiesWithinAABBExcludingEntity(p, p.boundingBox.addCoord(p.r, p.s, p.t).expand(1.0D, 1.0D, 1.0D));
		Entity best = null;
		for (int i = 0; i < list.size(); i++)
		{
			Entity e = (Entity)list.get(i);
			if (e != shooter && e.canBeCollidedWith() && (best == null || p.getDistanceSqToEntity(e) < p.getDistanceSqToEntity(best)))
			{
				best = e;
			}
		}
		return best;
	}

	/** The block hit at the projectile's position (or under it once landed), or null in air. */
	static MovingObjectPosition blockAt(Entity p)
	{
		int x = MathHelper.floor_double(p.o), y = MathHelper.floor_double(p.p), z = MathHelper.floor_double(p.q);
		if (p.z)
		{
			y = MathHelper.floor_double(p.boundingBox.minY) - 1;
		}
		if (p.k.getBlockId(x, y, z) == 0)
		{
			return null;
		}
		// Side is always 1 here, not the face really struck.
		return new MovingObjectPosition(x, y, z, 1, Vec3D.createVector(p.o, p.p, p.q));
	}
}
