package thaumcraft;

import unnamed.World;

/**
 * A wisp that flies from the player to a target (the best ore in reach), taking m seconds for
 * the way. What the flag selects is not determinable (both callers pass true); it is kept.
 */
public class FXGuideWisp extends FXWisp
{
	public boolean flag;

	public FXGuideWisp(World world, double x, double y, double z, double tx, double ty, double tz, float size, int type, int m, boolean flag)
	{
		super(world, x, y, z, size, type);
		this.flag = flag;
		// Silences the chime that FXWisp plays by default.
		tinkle = false;
		// An m below 1 counts as 1; m 2 gives 40, so a gap of 8 moves in steps of 0.2.
		e = 20 * Math.max(1, m);
		r = (tx - x) / e;
		s = (ty - y) / e;
		t = (tz - z) / e;
	}
}
