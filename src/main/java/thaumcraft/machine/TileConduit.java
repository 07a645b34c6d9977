package thaumcraft.machine;

import thaumcraft.api.HelperFacing;
import thaumcraft.api.IConnection;

import unnamed.NBTTagCompound;
import unnamed.TileEntity;

/**
 * Vis Conduit: carries vis from sources toward machines. Its suctions are its highest connected
 * neighbour's minus 1, and it draws pure vis from connected neighbours of lower vis suction and
 * tainted vis from those of lower taint suction until it is full.
 */
public class TileConduit extends TileEntity implements IConnection
{
	public float pureVis;
	public float taintedVis;
	public float maxVis = 4.0F;
	public float displayPure;
	public float displayTaint;
	public float prevdisplayPure;
	public float prevdisplayTaint;
	public int visSuction;
	public int taintSuction;

	public TileConduit()
	{
	}

	@Override
	public void updateEntity()
	{
		if (worldObj.isRemote) return;

		// The block is marked for update only when a rounded display value changes.
		if (Math.round(prevdisplayPure) != Math.round(displayPure) || Math.round(prevdisplayTaint) != Math.round(displayTaint))
		{
			// The display values are saved after the update, so small changes below a rounding
			// step send nothing.
			worldObj.markBlockForUpdate(xCoord, yCoord, zCoord);
			prevdisplayPure = displayPure;
			prevdisplayTaint = displayTaint;
		}

		calculateSuction();
		// With no suction on either kind, the conduit pulls nothing.
		if (getSuction(null) > 0)
		{
			equalizeWithNeighbours();
		}

		// Display values only rise, until both together fall below 0.1.
		displayTaint = Math.max(displayTaint, Math.min(Math.max(taintedVis, 0.0F), maxVis));
		displayPure = Math.max(displayPure, Math.min(Math.max(pureVis, 0.0F), maxVis));
		if (displayTaint + displayPure < 0.1F)
		{
			displayTaint = 0;
			displayPure = 0;
		}
	}

	/**
	 * The tile beside this one in the given direction, when both sides connect; else null.
	 */
	protected IConnection getConnected(HelperFacing face)
	{
		if (!getConnectable(face)) return null;
		TileEntity te = worldObj.getBlockTileEntity(xCoord + face.offsetX, yCoord + face.offsetY, zCoord + face.offsetZ);
		if (!(te instanceof IConnection)) return null;
		IConnection ic = (IConnection)te;
		// Both tiles must accept the link, each on its own side.
		return ic.getConnectable(face.getOpposite()) ? ic : null;
	}

	/**
	 * Each suction becomes the highest connected neighbour's minus 1, never below 0.
	 */
	protected void calculateSuction()
	{
		int vs = 0;
		int ts = 0;
		for (HelperFacing face : HelperFacing.values())
		{
			IConnection ic = getConnected(face);
			if (ic == null) continue;
			// For example, a neighbour at suction 5 gives this conduit 4. Suction falls by 1 per
			// conduit away from the machine, and a neighbour at 0 or 1 leaves it at 0.
			if (passesPure()) vs = Math.max(vs, ic.getVisSuction(face.getOpposite()) - 1);
			if (passesTaint()) ts = Math.max(ts, ic.getTaintSuction(face.getOpposite()) - 1);
		}
		setVisSuction(vs);
		setTaintSuction(ts);
	}

	/**
	 * Draws pure vis from every connected neighbour of lower vis suction and tainted vis from
	 * every one of lower taint suction, each kind by its own suction, up to the free room.
	 */
	protected void equalizeWithNeighbours()
	{
		for (HelperFacing face : HelperFacing.values())
		{
			IConnection ic = getConnected(face);
			if (ic == null) continue;
			HelperFacing back = face.getOpposite();
			// Each kind is pulled only from neighbours of lower suction for that kind, so vis
			// flows one way, toward higher suction.
			transfer(ic, this, maxVis, passesPure() && ic.getVisSuction(back) < getVisSuction(face), passesTaint() && ic.getTaintSuction(back) < getTaintSuction(face));
		}
	}

	/**
	 * Moves up to max vis from one holder into another, as much as the receiver has room for;
	 * pure and tainted vis go in proportion, or only the kinds allowed. Returns the amount moved.
	 */
	public static float transfer(IConnection from, IConnection to, float max, boolean pure, boolean taint)
	{
		float fp = pure ? Math.max(0.0F, from.getPureVis()) : 0.0F;
		float ft = taint ? Math.max(0.0F, from.getTaintedVis()) : 0.0F;
		float total = fp + ft;
		// Room counts both kinds against one shared maximum. A receiver holding more than its
		// maximum gives negative room, and nothing moves.
		float room = to.getMaxVis() - to.getPureVis() - to.getTaintedVis();
		float amount = Math.min(max, Math.min(total, room));
		// Since amount never exceeds total, a positive amount also means total is above 0 for the
		// division below.
		if (amount <= 0.0F) return 0.0F;
		// Pure vis takes its share of amount. For example, with 3 pure and 1 tainted offered and
		// room 2, 1.5 pure and 0.5 tainted move.
		float mp = Math.min(fp, amount * fp / total);
		// Tainted vis takes what is left of amount, capped by what the source has.
		float mt = Math.min(ft, amount - mp);
		if (mp > 0.0F)
		{
			from.setPureVis(from.getPureVis() - mp);
			to.setPureVis(to.getPureVis() + mp);
		}
		if (mt > 0.0F)
		{
			from.setTaintedVis(from.getTaintedVis() - mt);
			to.setTaintedVis(to.getTaintedVis() + mt);
		}
		return amount;
	}

	/** Whether this tile carries pure vis (the advanced valve may block it). */
	protected boolean passesPure()
	{
		return true;
	}

	/** Whether this tile carries tainted vis (the advanced valve may block it). */
	protected boolean passesTaint()
	{
		return true;
	}

	@Override
	public void readFromNBT(NBTTagCompound nbttagcompound)
	{
		super.readFromNBT(nbttagcompound);
		pureVis = nbttagcompound.getFloat("pureVis");
		taintedVis = nbttagcompound.getFloat("taintedVis");
	}

	@Override
	public void writeToNBT(NBTTagCompound nbttagcompound)
	{
		super.writeToNBT(nbttagcompound);
		nbttagcompound.setFloat("pureVis", pureVis);
		nbttagcompound.setFloat("taintedVis", taintedVis);
	}

	public boolean getConnectable(HelperFacing face)
	{
		return true;
	}

	public float getPureVis()
	{
		return pureVis;
	}

	public void setPureVis(float amount)
	{
		pureVis = amount;
	}

	public float getTaintedVis()
	{
		return taintedVis;
	}

	public void setTaintedVis(float amount)
	{
		taintedVis = amount;
	}

	public float getMaxVis()
	{
		return maxVis;
	}

	public int getVisSuction(HelperFacing face)
	{
		return visSuction;
	}

	public void setVisSuction(int suction)
	{
		visSuction = suction;
	}

	public int getTaintSuction(HelperFacing face)
	{
		return taintSuction;
	}

	public void setTaintSuction(int suction)
	{
		taintSuction = suction;
	}

	public int getSuction(HelperFacing face)
	{
		// The overall suction is whichever kind pulls harder.
		return Math.max(getVisSuction(face), getTaintSuction(face));
	}
}
