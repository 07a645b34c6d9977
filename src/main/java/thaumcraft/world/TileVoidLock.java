package thaumcraft.world;

import unnamed.NBTTagCompound;
import unnamed.TileEntity;

/**
 * Keyhole in the eldritch vault wall: which wall it faces and the key that opened it.
 */
public class TileVoidLock extends TileEntity {

	/** 0..3: the wall at x-6, x+6, z-6, z+6. */
	public byte orientation = 0;

	/** 0 while locked, else the subtype of the key that opened it. */
	public int unlocked = 0;

	/**
	 * Returns false: nothing here changes over time, so the lock needs no per-tick update.
	 */
	public boolean canUpdate() {
		return false;
	}

	@Override
	public void readFromNBT(NBTTagCompound nbttagcompound) {
		super.readFromNBT(nbttagcompound);
		// The keys must match those written in writeToNBT, or saved locks load as facing 0 and
		// locked.
		this.orientation = nbttagcompound.getByte("orientation");
		this.unlocked = nbttagcompound.getInteger("unlocked");
	}

	@Override
	public void writeToNBT(NBTTagCompound nbttagcompound) {
		super.writeToNBT(nbttagcompound);
		nbttagcompound.setByte("orientation", this.orientation);
		nbttagcompound.setInteger("unlocked", this.unlocked);
	}
}
