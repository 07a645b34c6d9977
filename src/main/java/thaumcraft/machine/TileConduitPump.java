package thaumcraft.machine;

import thaumcraft.api.HelperFacing;
import thaumcraft.api.IConnection;
import thaumcraft.api.IRotatable;

import unnamed.NBTTagCompound;

/**
 * Vis Pump: moves vis one way whatever the suction, from the tile behind it to the tile in front
 * (orientation 0..5 = -y, +y, -z, +z, -x, +x is the front). Seen from behind each suction is the
 * front neighbour's of that kind plus 1, seen from the front 0.
 */
public class TileConduitPump extends TileConduit implements IRotatable
{
	/**
	 * Saved value; getFront reduces it to 0..5, and a tag without the key loads as 0 rather than
	 * this default of 2.
	 */
	public int orientation = 2;

	public TileConduitPump()
	{
	}

	public HelperFacing getFront()
	{
		// The absolute value and modulo keep the index inside the six facings even if a saved
		// value is negative or above 5.
		return HelperFacing.values()[Math.abs(orientation) % 6];
	}

	@Override
	public void updateEntity()
	{
		if (worldObj.isRemote) return;
		HelperFacing front = getFront();
		IConnection out = getConnected(front);
		IConnection in = getConnected(front.getOpposite());
		// Behind the pump the suction always outbids the front neighbour's pull toward us, e.g. a
		// neighbour at 10 makes the pump 11; it is 1 when nothing is in front.
		setVisSuction(out == null ? 1 : out.getVisSuction(front.getOpposite()) + 1);
		setTaintSuction(out == null ? 1 : out.getTaintSuction(front.getOpposite()) + 1);
		// Pull from behind before pushing forward, so vis taken in this tick can move on in the
		// same tick.
		if (in != null) transfer(in, this, maxVis, true, true);
		if (out != null) transfer(this, out, maxVis, true, true);
		float total = pureVis + taintedVis;
		// Clients are only updated when the rounded total changes, not on every small transfer.
		if (Math.round(displayPure + displayTaint) != Math.round(total))
		{
			worldObj.markBlockForUpdate(xCoord, yCoord, zCoord);
		}
		displayPure = pureVis;
		displayTaint = taintedVis;
	}

	/**
	 * Connects on its front and back only.
	 */
	@Override
	public boolean getConnectable(HelperFacing face)
	{
		HelperFacing front = getFront();
		return face == front || face == front.getOpposite();
	}

	@Override
	public int getVisSuction(HelperFacing face)
	{
		// The front face reports no pull, so the front neighbour never sees the pump asking for
		// vis back.
		return face == getFront() ? 0 : visSuction;
	}

	@Override
	public int getTaintSuction(HelperFacing face)
	{
		return face == getFront() ? 0 : taintSuction;
	}

	public boolean rotate()
	{
		// Cycles through the facings 0..5; a negative saved value restarts from its absolute
		// value.
		orientation = (Math.abs(orientation) + 1) % 6;
		return true;
	}

	@Override
	public void readFromNBT(NBTTagCompound nbttagcompound)
	{
		super.readFromNBT(nbttagcompound);
		orientation = nbttagcompound.getInteger("orientation");
	}

	@Override
	public void writeToNBT(NBTTagCompound nbttagcompound)
	{
		super.writeToNBT(nbttagcompound);
		nbttagcompound.setInteger("orientation", orientation);
	}
}
