package thaumcraft.machine;

import thaumcraft.api.HelperFacing;
import thaumcraft.api.IRotatable;

import unnamed.NBTTagCompound;
import unnamed.TileEntity;

/**
 * Arcane Bellows: blows into the machine in front of it (orientation 0..5 = -y, +y, -z, +z, -x,
 * +x). Each tick an infuser, crystalizer or arcane furnace there gains 2 boost, up to 30; the
 * machine spends 1 a tick, so boost keeps rising while the bellows work.
 */
public class TileBellows extends TileEntity implements IRotatable
{
	public static final int BOOST_MAX = 30;

	public int orientation = 2;

	public TileBellows()
	{
	}

	@Override
	public void updateEntity()
	{
		if (worldObj.isRemote) return;
		// abs and % 6 keep any saved or negative orientation within the six facings.
		HelperFacing front = HelperFacing.values()[Math.abs(orientation) % 6];
		TileEntity te = worldObj.getBlockTileEntity(xCoord + front.offsetX, yCoord + front.offsetY, zCoord + front.offsetZ);
		if (te instanceof TileInfuser)
		{
			TileInfuser t = (TileInfuser)te;
			// Adding 2 while the machine spends 1 gives a net rise of 1 per tick, capped at 30.
			t.boost = Math.min(BOOST_MAX, t.boost + 2);
		}
		else if (te instanceof TileCrystalizer)
		{
			TileCrystalizer t = (TileCrystalizer)te;
			t.boost = Math.min(BOOST_MAX, t.boost + 2);
		}
		else if (te instanceof TileArcaneFurnace)
		{
			TileArcaneFurnace t = (TileArcaneFurnace)te;
			t.boost = Math.min(BOOST_MAX, t.boost + 2);
		}
	}

	public boolean rotate()
	{
		// Each turn steps the facing on, wrapping 5 back to 0.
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
