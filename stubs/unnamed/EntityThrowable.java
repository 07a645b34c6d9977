// Stand-in for the game's thrown entity (EntityThrowable, obfuscated av).
package unnamed;

public abstract class EntityThrowable extends Entity
{
	/** The thrower, and whether it lies on the ground. */
	public EntityLiving thrower;
	public boolean inGround;

	public EntityThrowable(World world)
	{
		super(world);
		setSize(0.25F, 0.25F);
	}

	public EntityThrowable(World world, double x, double y, double z)
	{
		this(world);
		setPosition(x, y, z);
	}

	/** Thrown from the thrower's eyes along its look. */
	public EntityThrowable(World world, EntityLiving thrower)
	{
		this(world);
		this.thrower = thrower;
		setLocationAndAngles(thrower.o, thrower.p + thrower.getEyeHeight(), thrower.q, thrower.rotationYaw, thrower.rotationPitch + func_40074_d());
		Vec3D look = thrower.getLook(1.0F);
		float speed = func_40077_c();
		setVelocity(look.xCoord * speed, look.yCoord * speed, look.zCoord * speed);
	}

	protected float func_40075_e() { return 0.03F; }
	protected float func_40077_c() { return 1.5F; }
	protected float func_40074_d() { return 0.0F; }
	protected abstract void onImpact(MovingObjectPosition hit);

	/** The distance from the given block's centre (how far into the splash it lies). */
	public double getDensityAt(int x, int y, int z)
	{
		return getDistance(x + 0.5D, y + 0.5D, z + 0.5D);
	}

	/** Flies by motion under gravity and calls the impact hook on the first entity or block it meets. */
	public void J_()
	{
		super.J_();
		if (inGround)
		{
			return;
		}
		Entity hit = ticksExisted > 5 ? ProjectileHits.entityAhead(this, null) : ProjectileHits.entityAhead(this, thrower);
		if (hit != null)
		{
			onImpact(new MovingObjectPosition(hit));
			return;
		}
		moveEntity(this.r, this.s, this.t);
		MovingObjectPosition block = ProjectileHits.blockAt(this);
		if (block != null)
		{
			inGround = true;
			onImpact(block);
			return;
		}
		// Air drag applies everywhere in this stub; the game slows a thrown entity harder in
		// water.
		this.r *= 0.99D;
		this.s = this.s * 0.99D - func_40075_e();
		this.t *= 0.99D;
	}
}
