package thaumcraft.machine;

import thaumcraft.api.HelperFacing;

import unnamed.NBTTagCompound;

/**
 * Vis Valve: a conduit with a lever. Right-click toggles it; closed, it connects on no side and
 * has no suction.
 */
public class TileConduitValve extends TileConduit
{
	public boolean open = true;

	public TileConduitValve()
	{
	}

	/** Right-click on the block. */
	public void toggle()
	{
		open = !open;
	}

	public boolean isOpen()
	{
		return open;
	}

	@Override
	protected void calculateSuction()
	{
		// Closed, both suctions are 0, so the valve neither pulls vis nor passes on a neighbour's
		// pull.
		if (isOpen())
		{
			super.calculateSuction();
		}
		else
		{
			setVisSuction(0);
			setTaintSuction(0);
		}
	}

	@Override
	public boolean getConnectable(HelperFacing face)
	{
		// Open, every face connects; closed, none does.
		return isOpen();
	}

	@Override
	public int getVisSuction(HelperFacing face)
	{
		return isOpen() ? visSuction : 0;
	}

	@Override
	public int getTaintSuction(HelperFacing face)
	{
		return isOpen() ? taintSuction : 0;
	}

	@Override
	public void readFromNBT(NBTTagCompound nbttagcompound)
	{
		super.readFromNBT(nbttagcompound);
		// A tag without the key loads as open, matching the field default.
		open = !nbttagcompound.hasKey("open") || nbttagcompound.getBoolean("open");
	}

	@Override
	public void writeToNBT(NBTTagCompound nbttagcompound)
	{
		super.writeToNBT(nbttagcompound);
		nbttagcompound.setBoolean("open", open);
	}
}
