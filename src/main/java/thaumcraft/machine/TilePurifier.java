package thaumcraft.machine;

/**
 * Vis Purifier: a conduit that, like the filter, keeps its taint suction at 15 or more so tainted
 * vis comes to it, and each tick turns up to 0.025 tainted vis into pure vis.
 */
public class TilePurifier extends TileConduit
{
	public TilePurifier()
	{
	}

	@Override
	protected void calculateSuction()
	{
		super.calculateSuction();
		// Raised after the base calculation, so a lower value from it is always overridden.
		if (taintSuction < 15) setTaintSuction(15);
	}

	@Override
	public void updateEntity()
	{
		super.updateEntity();
		// The conversion runs on the server only.
		if (worldObj.isRemote) return;
		// Moves at most 0.025 a tick. The total of pure plus tainted vis stays the same.
		float amount = Math.min(taintedVis, 0.025F);
		if (amount > 0.0F)
		{
			taintedVis -= amount;
			pureVis += amount;
		}
	}
}
