package thaumcraft;

import unnamed.World;
import unnamed.rt;

/**
 * A glowing wisp: it hangs, rises with negative gravity, or drifts to a target point over its
 * life. Types 0..7 pick the colour (5 is the purple of taint).
 */
public class FXWisp extends rt
{
	static final float[][] COLOURS = {
		{1.0F, 0.5F, 1.0F}, {1.0F, 1.0F, 0.4F}, {0.3F, 0.5F, 1.0F}, {0.3F, 0.9F, 0.3F},
		{1.0F, 0.4F, 0.2F}, {0.6F, 0.1F, 0.8F}, {0.3F, 0.3F, 0.3F}, {0.6F, 0.9F, 1.0F}};

	/** Plays a faint chime when it appears. */
	public boolean tinkle = true;
	/** Shrinks to nothing over its life. */
	public boolean shrink = false;
	/** The GL blend factor it is drawn with: 771 normal, 1 additive. */
	public int blendmode = 771;
	public float baseScale;

	public FXWisp(World world, double x, double y, double z, float size, int type)
	{
		// type & 7 keeps any int, negatives too, within the eight colours; -1 picks 7.
		this(world, x, y, z, size, COLOURS[type & 7][0], COLOURS[type & 7][1], COLOURS[type & 7][2]);
	}

	public FXWisp(World world, double x, double y, double z, float size, float red, float green, float blue)
	{
		super(world, x, y, z, 0.0D, 0.0D, 0.0D);
		setRBGColorF(red, green, blue);
		// The random factor is 0.75..1.25, then doubled, so size 1 becomes 1.5..2.5. baseScale
		// keeps this value for shrinking.
		particleScale = baseScale = size * (U.nextFloat() * 0.5F + 0.75F) * 2.0F;
		// 20 to 39.
		e = 20 + U.nextInt(20);
		an = 0.0F;
		S = true;
	}

	/** Drifts from x, y, z to tx, ty, tz over its life. */
	public FXWisp(World world, double x, double y, double z, double tx, double ty, double tz, float size, int type)
	{
		this(world, x, y, z, size, type);
		// Divides by the random 20..39 set above, so the drift always spans that count.
		r = (tx - x) / e;
		s = (ty - y) / e;
		t = (tz - z) / e;
	}

	public void setGravity(float gravity)
	{
		an = gravity;
	}

	public void J_()
	{
		if (tinkle && d == 0 && U.nextInt(3) == 0)
		{
			k.playSound(o, p, q, "random.orb", 0.02F, 0.7F * ((U.nextFloat() - U.nextFloat()) * 0.6F + 2.0F));
		}
		super.J_();
		// Shrinks linearly: half way through, the scale is half of baseScale.
		if (shrink) particleScale = baseScale * (1.0F - (float)d / (float)e);
	}
}
