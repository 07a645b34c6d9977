package thaumcraft.machine;

import unnamed.mod_ThaumCraft;

/**
 * Vis Storage Tank (fragile apparatus) and Thaumium Reinforced Tank (metal apparatus, twice the
 * store). A fixed low vis suction, and no taint suction, makes it fill with pure vis from sources
 * and conduits and feed the machines whose suction is higher.
 */
public class TileConduitTank extends TileConduit
{
	public static final int TANK_SUCTION = 10;

	public TileConduitTank()
	{
		maxVis = 500.0F;
	}

	@Override
	public void updateEntity()
	{
		if (worldObj.isRemote) return;
		// Reset every tick from the block id, so one class serves both tanks. This must come
		// before the base update so transfers use the current cap.
		maxVis = worldObj.getBlockId(xCoord, yCoord, zCoord) == mod_ThaumCraft.blockAppMetal.blockID ? 1000.0F : 500.0F;
		super.updateEntity();
	}

	@Override
	protected void calculateSuction()
	{
		// Fixed suction rather than one taken from the neighbours, so anything pulling harder than
		// 10 drains the tank.
		setVisSuction(TANK_SUCTION);
		// Zero taint suction keeps tainted vis from being pulled in.
		setTaintSuction(0);
	}
}
