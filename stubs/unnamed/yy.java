// Stand-in for the game's hostile mob (EntityMob, obfuscated yy).
package unnamed;

public abstract class yy extends EntityCreature implements xf
{
	/** Damage dealt per hit (attackStrength). */
	public int c = 2;

	public yy(World world)
	{
		super(world);
		bI = 5;
	}

	/** The closest player within 16 blocks. */
	protected Entity h()
	{
		return k.getClosestVulnerablePlayerToEntity(this, 16.0D);
	}

	public boolean attackEntityAsMob(Entity target) { return c(target); }

	public boolean c(Entity target)
	{
		return target.attackEntityFrom(DamageSource.causeMobDamage(this), c);
	}

	/** Hits a target in reach once per 20 ticks. */
	protected void a(Entity target, float distance)
	{
		// The game also requires the two boxes to overlap vertically.
		if (bE <= 0 && distance < 2.0F)
		{
			bE = 20;
			attackEntityAsMob(target);
		}
	}
}
