/*
 * Extends the valve so that a four-step mode takes over from the parent's open flag. isOpen
 * follows the mode, so the inherited connection and suction rules close the valve only in mode 3,
 * and passesPure and passesTaint choose which kinds of vis may pass.
 */
package thaumcraft.machine;

import unnamed.NBTTagCompound;

/**
 * Advanced Vis Valve: right-click cycles the mode: 0 passes all vis, 1 pure vis only, 2 tainted
 * vis only, 3 closed.
 */
public class TileConduitValveAdvanced extends TileConduitValve
{
	public byte mode = 0;

	public TileConduitValveAdvanced()
	{
	}

	@Override
	public void toggle()
	{
		// The modulo wraps 3 back to 0, so four right-clicks bring the valve back to passing all
		// vis.
		mode = (byte)((mode + 1) % 4);
	}

	@Override
	public boolean isOpen()
	{
		return mode != 3;
	}

	@Override
	protected boolean passesPure()
	{
		return mode == 0 || mode == 1;
	}

	@Override
	protected boolean passesTaint()
	{
		return mode == 0 || mode == 2;
	}

	@Override
	public void readFromNBT(NBTTagCompound nbttagcompound)
	{
		super.readFromNBT(nbttagcompound);
		mode = nbttagcompound.getByte("mode");
		// A saved byte outside 0..3 falls back to mode 0.
		if (mode < 0 || mode > 3) mode = 0;
	}

	@Override
	public void writeToNBT(NBTTagCompound nbttagcompound)
	{
		super.writeToNBT(nbttagcompound);
		nbttagcompound.setByte("mode", mode);
	}
}
