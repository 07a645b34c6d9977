/*
 * Tile entity holding two shorts, orientation (starting at 1) and crystals (starting at 2), read
 * from and written to NBT under keys of the same names.
 */
package thaumcraft.world;

import unnamed.NBTTagCompound;
import unnamed.TileEntity;

public class TileCrystalOre extends TileEntity
{
	public short orientation = 1;
	public short crystals = 2;

	public boolean canUpdate()
	{
		return false;
	}

	@Override
	public void a(NBTTagCompound tag)
	{
		super.a(tag);
		orientation = tag.e("orientation");
		crystals = tag.e("crystals");
	}

	@Override
	public void b(NBTTagCompound tag)
	{
		super.b(tag);
		tag.a("orientation", orientation);
		tag.a("crystals", crystals);
	}
}
