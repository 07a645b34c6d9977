// Stand-in for the game's arrow (EntityArrow, obfuscated nm).
package unnamed;

import java.util.List;

public class nm extends Entity
{
	/** doesArrowBelongToPlayer, shootingEntity, arrowCritical, the hit damage, knockback, inGround. */
	public boolean a;
	public Entity c;
	public boolean d;
	public double damage = 2.0D;
	public int knockback;
	public boolean inGround;

	public nm(World world)
	{
		super(world);
		setSize(0.5F, 0.5F);
	}

	public nm(World world, double x, double y, double z)
	{
		this(world);
		setPosition(x, y, z);
	}

	/** Shot from the shooter's eyes along its look, at the given speed. */
	public nm(World world, EntityLiving shooter, float speed)
	{
		this(world);
		c = shooter;
		a = shooter instanceof EntityPlayer;
		setLocationAndAngles(shooter.o, shooter.p + shooter.getEyeHeight(), shooter.q, shooter.rotationYaw, shooter.rotationPitch);
		Vec3D look = shooter.getLook(1.0F);
		setVelocity(look.xCoord * speed * 1.5D, look.yCoord * speed * 1.5D, look.zCoord * speed * 1.5D);
	}

	public void setDamage(double value) { damage = value; }
	public void b(double value) { setDamage(value); }
	public double getDamage() { return damage; }
	public double n() { return getDamage(); }
	public void setKnockback(int value) { knockback = value; }
	public void b(int value) { setKnockback(value); }

	/** Flies by motion under gravity; hurts the first entity it meets, or sticks in a block. */
	public void J_()
	{
		super.J_();
		if (inGround)
		{
			return;
		}
		Entity hit = ProjectileHits.entityAhead(this, c);
		if (hit != null)
		{
			// A critical arrow adds 1 here; the game adds a random bonus from 0 up to half the
			// damage plus one.
			int amount = (int)Math.ceil(Math.sqrt(this.r * this.r + this.s * this.s + this.t * this.t) * damage) + (d ? 1 : 0);
			if (isBurning())
			{
				hit.setFire(5);
			}
			if (hit.attackEntityFrom(DamageSource.causeArrowDamage(this, c == null ? this : c), amount))
			{
				setDead();
				return;
			}
		}
		moveEntity(this.r, this.s, this.t);
		if (ProjectileHits.blockAt(this) != null)
		{
			inGround = true;
			setVelocity(0.0D, 0.0D, 0.0D);
			return;
		}
		this.r *= 0.99D;
		this.s = this.s * 0.99D - 0.05D;
		this.t *= 0.99D;
	}
}
