package thaumcraft;

import unnamed.NBTTagCompound;
import unnamed.TileEntity;

/**
 * Remembers the block (and its tile entity) that taint, withering or a portable hole replaced, so
 * it can be put back.
 */
public class TileMemory extends TileEntity
{
	public int oldblock;
	public int oldmeta;
	/** Passed on by the callers (0, or the portable hole's value); its meaning is not stated, so it is only kept. */
	public int si;
	/** The replaced block's tile entity, or null. */
	public TileEntity t;

	public TileMemory()
	{
	}

	public TileMemory(int oldblock, int oldmeta, int si, TileEntity t)
	{
		this.oldblock = oldblock;
		this.oldmeta = oldmeta;
		this.si = si;
		this.t = t;
	}

	/**
	 * This tile only holds data until the old block is restored, so it needs no per-tick work.
	 */
	public boolean canUpdate()
	{
		return false;
	}

	/** Called after the old block is back: puts the old tile entity, if any, back in its place. */
	public void recreateTileEntity()
	{
		if (t != null)
		{
			worldObj.setBlockTileEntity(xCoord, yCoord, zCoord, t);
		}
	}

	public void readFromNBT(NBTTagCompound nbttagcompound)
	{
		super.readFromNBT(nbttagcompound);
		oldblock = nbttagcompound.getInteger("oldblock");
		oldmeta = nbttagcompound.getInteger("oldmeta");
		si = nbttagcompound.getInteger("si");
		// No "tile" tag means there was no old tile entity; writeToNBT writes the tag only when t
		// is set.
		t = nbttagcompound.hasKey("tile") ? TileEntity.createAndLoadEntity(nbttagcompound.getCompoundTag("tile")) : null;
	}

	public void writeToNBT(NBTTagCompound nbttagcompound)
	{
		super.writeToNBT(nbttagcompound);
		nbttagcompound.setInteger("oldblock", oldblock);
		nbttagcompound.setInteger("oldmeta", oldmeta);
		nbttagcompound.setInteger("si", si);
		if (t != null)
		{
			NBTTagCompound tile = new NBTTagCompound();
			// The nested compound carries the tile's own id and position, which
			// createAndLoadEntity needs to rebuild it.
			t.writeToNBT(tile);
			nbttagcompound.setTag("tile", tile);
		}
	}
}
