package thaumcraft;

import unnamed.World;
import unnamed.rt;

/**
 * A drop that falls from under a block and is gone when it lands or after two seconds; the
 * caller colours it with setRBGColorF.
 */
public class FXDrip extends rt
{
	public FXDrip(World world, double x, double y, double z)
	{
		super(world, x, y, z, 0.0D, 0.0D, 0.0D);
		particleScale = 0.5F;
		an = 1.0F;
		e = 40;
	}

	public void J_()
	{
		super.J_();
		// It also ends once the floored point it checks lies in a normal cube.
		if (z || k.isBlockNormalCube((int)Math.floor(o), (int)Math.floor(p), (int)Math.floor(q))) setDead();
	}
}
