package thaumcraft.arcana;

import unnamed.NBTTagCompound;
import unnamed.TileEntity;

/**
 * Arcane seal: up to three runes (-1 marks an empty slot), set in order by runic essences and
 * taken out last first by the wand of reversal. Its effects go through the special-tile list the
 * items keep; the tile itself only waits out the delay after a rune change.
 */
public class TileSeal extends TileEntity
{
	/**
	 * All three slots start empty.
	 */
	public byte[] runes = {-1, -1, -1};
	/** Ticks left before the seal is active again (inactive while above 0); set to 60 on every rune change. */
	public int delay;
	/** The side the seal was set on, 0..5. */
	public short orientation;

	public TileSeal()
	{
	}

	public boolean canUpdate()
	{
		return true;
	}

	@Override
	public void updateEntity()
	{
		super.updateEntity();
		// The seal is inactive while this counts down, one per tick.
		if (delay > 0) delay--;
	}

	@Override
	public void readFromNBT(NBTTagCompound nbttagcompound)
	{
		super.readFromNBT(nbttagcompound);
		byte[] saved = nbttagcompound.getByteArray("runes");
		for (int i = 0; i < runes.length; i++)
		{
			// A missing or short saved array leaves the remaining slots empty (-1).
			runes[i] = saved != null && i < saved.length ? saved[i] : -1;
		}
		delay = nbttagcompound.getInteger("delay");
		orientation = nbttagcompound.getShort("orientation");
	}

	@Override
	public void writeToNBT(NBTTagCompound nbttagcompound)
	{
		super.writeToNBT(nbttagcompound);
		nbttagcompound.setByteArray("runes", runes);
		nbttagcompound.setInteger("delay", delay);
		nbttagcompound.setShort("orientation", orientation);
	}
}
