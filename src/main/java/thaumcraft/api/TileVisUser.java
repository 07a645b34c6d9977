package thaumcraft.api;

import unnamed.TileEntity;

/**
 * A machine that draws vis from the connected tiles beside it. It holds no vis of its own; its
 * suction pulls vis through the conduits toward it.
 */
public class TileVisUser extends TileEntity implements IConnection
{
	/**
	 * The default suction of 50 pulls vis toward this tile from sources, which keep 0.
	 */
	public int visSuction = 50;
	public int taintSuction = 0;

	/**
	 * Takes up to max pure vis this tick from the connected tiles beside it; returns the amount.
	 */
	public float getAvailablePureVis(float max)
	{
		return drawVis(max, false);
	}

	public float getAvailableTaintedVis(float max)
	{
		return drawVis(max, true);
	}

	private float drawVis(float max, boolean tainted)
	{
		float got = 0.0F;
		for (HelperFacing face : HelperFacing.values())
		{
			// Faces are tried in side order 0..5; once max is reached, the remaining faces are
			// skipped.
			if (got >= max || !getConnectable(face)) continue;
			TileEntity te = worldObj.getBlockTileEntity(xCoord + face.offsetX, yCoord + face.offsetY, zCoord + face.offsetZ);
			// The neighbour is asked about the face that points back at this tile, so both sides
			// must allow the link.
			if (!(te instanceof IConnection) || !((IConnection)te).getConnectable(face.getOpposite())) continue;
			IConnection ic = (IConnection)te;
			float have = tainted ? ic.getTaintedVis() : ic.getPureVis();
			// For example, with max 10, a neighbour holding 6 gives 6 and the next one holding 8
			// gives 4.
			float take = Math.min(have, max - got);
			// Empty neighbours are not written to.
			if (take <= 0.0F) continue;
			if (tainted) ic.setTaintedVis(have - take);
			else ic.setPureVis(have - take);
			got += take;
		}
		return got;
	}

	public boolean getConnectable(HelperFacing face)
	{
		return true;
	}

	public float getPureVis()
	{
		// This tile holds no vis, so neighbours that draw from it get nothing.
		return 0.0F;
	}

	public void setPureVis(float amount)
	{
	}

	public float getTaintedVis()
	{
		return 0.0F;
	}

	public void setTaintedVis(float amount)
	{
	}

	public float getMaxVis()
	{
		return 0.0F;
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
		return Math.max(visSuction, taintSuction);
	}
}
