package thaumcraft;

import unnamed.World;
import unnamed.rt;

/**
 * A small twinkle of colour type 0..6 that lasts 4 ticks per unit of life. The second form drifts
 * to a target point.
 */
public class FXSparkle extends rt
{
	static final float[][] COLOURS = {
		{1.0F, 0.5F, 1.0F}, {1.0F, 1.0F, 0.4F}, {0.3F, 0.5F, 1.0F}, {0.3F, 0.9F, 0.3F},
		{1.0F, 0.4F, 0.2F}, {0.6F, 0.1F, 0.8F}, {0.6F, 0.9F, 1.0F}};

	/** Plays a faint chime when it appears. */
	public boolean tinkle = false;

	public FXSparkle(World world, double x, double y, double z, float size, int type, int life)
	{
		super(world, x, y, z, 0.0D, 0.0D, 0.0D);
		// abs and % 7 map any type, negatives too, to a colour; -9 gives 2.
		float[] colour = COLOURS[Math.abs(type) % COLOURS.length];
		setRBGColorF(colour[0], colour[1], colour[2]);
		particleScale = size;
		// A life below 1 counts as 1; life 5 gives 20.
		e = 4 * Math.max(1, life);
		an = 0.0F;
		S = true;
	}

	public FXSparkle(World world, double x, double y, double z, double tx, double ty, double tz, float size, int type, int life)
	{
		this(world, x, y, z, size, type, life);
		// This runs after this(...), so the divisor already holds 4 * max(1, life).
		r = (tx - x) / e;
		s = (ty - y) / e;
		t = (tz - z) / e;
	}

	/** Positive gravity sinks, negative rises. */
	public void setGravity(float gravity)
	{
		an = gravity;
	}

	public void J_()
	{
		if (tinkle && d == 0 && U.nextInt(3) == 0)
		{
			// Pitch is 0.7 * (1.4..2.6), about 0.98 to 1.82.
			k.playSound(o, p, q, "random.orb", 0.02F, 0.7F * ((U.nextFloat() - U.nextFloat()) * 0.6F + 2.0F));
		}
		super.J_();
	}
}
