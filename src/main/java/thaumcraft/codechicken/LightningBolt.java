package thaumcraft.codechicken;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import unnamed.AxisAlignedBB;
import unnamed.DamageSource;
import unnamed.Entity;
import unnamed.EntityLiving;
import unnamed.EntityPlayer;
import unnamed.World;

/**
 * A lightning bolt between two points: a jagged path of points, alive for a few ticks once
 * finalized. Unless non-lethal it strikes the creature at its end, credited to its wrapper.
 */
public class LightningBolt
{
	/** The bolts made live by finalizeBolt; spent ones are dropped on the next finalize. */
	public static ArrayList boltlist = new ArrayList();

	public World world;
	public WRVector3 start;
	public WRVector3 end;
	/** The path from start to end, refined by defaultFractal. */
	public ArrayList points = new ArrayList();
	public Random rand;
	/** The two ints of the long constructor, e.g. 6 and 4; the first is taken as the bolt's lifetime in ticks, the second is only kept. */
	public int lifetime = 6;
	public int fade = 4;
	public float multiplier = 1.0F;
	public Entity wrapper;
	public int type;
	public int damage;
	public boolean nonLethal;
	public long deathTime;

	public LightningBolt(World world, WRVector3 start, WRVector3 end, long seed)
	{
		this.world = world;
		this.start = start;
		this.end = end;
		rand = new Random(seed);
		// The path starts as the single segment from start to end.
		points.add(start.copy());
		points.add(end.copy());
	}

	public LightningBolt(World world, double x1, double y1, double z1, double x2, double y2, double z2, long seed, int lifetime, float multiplier, int fade)
	{
		this(world, new WRVector3(x1, y1, z1), new WRVector3(x2, y2, z2), seed);
		this.lifetime = lifetime;
		this.multiplier = multiplier;
		this.fade = fade;
	}

	public void setMultiplier(float multiplier)
	{
		this.multiplier = multiplier;
	}

	/** The attacker the strike is credited to; it is never hit itself. */
	public void setWrapper(Entity wrapper)
	{
		this.wrapper = wrapper;
	}

	public void setType(int type)
	{
		this.type = type;
	}

	public void setDamage(int damage)
	{
		this.damage = damage;
	}

	public void setNonLethal()
	{
		nonLethal = true;
	}

	/** Splits each segment four times at a randomly displaced midpoint; the multiplier scales the displacement. */
	public void defaultFractal()
	{
		for (int pass = 0; pass < 4; pass++)
		{
			ArrayList split = new ArrayList();
			// This walks each pair of neighbours, so one point yields no segment.
			for (int i = 0; i + 1 < points.size(); i++)
			{
				WRVector3 a = (WRVector3)points.get(i);
				WRVector3 b = (WRVector3)points.get(i + 1);
				// The displacement scale is 10% of the segment length, times the multiplier.
				double offset = b.copy().sub(a).length() * 0.1D * multiplier;
				split.add(a);
				// Each segment becomes start plus a displaced midpoint; the end comes from the
				// next pair or the final add.
				split.add(a.copy().add(b).scale(0.5D).add(new WRVector3(rand.nextGaussian() * offset, rand.nextGaussian() * offset, rand.nextGaussian() * offset)));
			}
			// After four passes 2 points become 3, 5, 9 and then 17.
			split.add(points.get(points.size() - 1));
			points = split;
		}
	}

	public boolean isAlive()
	{
		return world.getWorldTime() < deathTime;
	}

	public void finalizeBolt()
	{
		// Removing from the back keeps the remaining indexes valid.
		for (int i = boltlist.size() - 1; i >= 0; i--)
		{
			if (!((LightningBolt)boltlist.get(i)).isAlive()) boltlist.remove(i);
		}
		// For example, at time 1000 with lifetime 6 the bolt is alive through 1005.
		deathTime = world.getWorldTime() + lifetime;
		boltlist.add(this);
		// The bolt stays listed and drawn even when it strikes nothing.
		if (nonLethal || damage <= 0) return;
		// A 1-block box around the end is searched, with the wrapper left out.
		List hits = world.getEntitiesWithinAABBExcludingEntity(wrapper, AxisAlignedBB.getBoundingBox(end.x - 0.5D, end.y - 0.5D, end.z - 0.5D, end.x + 0.5D, end.y + 0.5D, end.z + 0.5D));
		for (int i = 0; i < hits.size(); i++)
		{
			if (!(hits.get(i) instanceof EntityLiving)) continue;
			// A player wrapper gives player damage, another creature gives mob damage, and
			// anything else gives magic damage.
			DamageSource source = wrapper instanceof EntityPlayer ? DamageSource.causePlayerDamage((EntityPlayer)wrapper)
				: wrapper instanceof EntityLiving ? DamageSource.causeMobDamage((EntityLiving)wrapper) : DamageSource.magic;
			((EntityLiving)hits.get(i)).attackEntityFrom(source, damage);
			// Only the first living creature found is struck.
			return;
		}
	}
}
