// Stand-in for the game's creature (EntityCreature, obfuscated aaa).
package unnamed;

public abstract class EntityCreature extends EntityLiving
{
	/** The entity this creature goes for (entityToAttack). */
	public Entity ao;

	public EntityCreature(World world)
	{
		super(world);
	}

	public Entity findPlayerToAttack() { return h(); }
	protected Entity h() { return null; }
	protected void attackEntity(Entity target, float distance) { a(target, distance); }
	protected void a(Entity target, float distance) {}

	/** Picks a target when it has none, drops a dead one, and attacks it at its distance. */
	protected void y_()
	{
		// Unlike the game's creature, this one does no pathfinding or wandering.
		super.y_();
		if (ao == null)
		{
			ao = findPlayerToAttack();
		}
		else if (!ao.isEntityAlive())
		{
			ao = null;
		}
		if (ao != null)
		{
			attackEntity(ao, ao.getDistanceToEntity(this));
		}
	}

	public Entity getEntityToAttack() { return ao; }

	public void setTarget(Entity target) { ao = target; }
}
