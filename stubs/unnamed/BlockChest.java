// Stand-in for the game's chest block (BlockChest, obfuscated sn).
package unnamed;

public class BlockChest extends BlockContainer
{
	protected BlockChest(int id)
	{
		super(id, 26, Material.wood);
	}

	public TileEntity u_() { return new TileEntityChest(); }

	/** Drops what the chest held before it goes. */
	public void b_(World world, int x, int y, int z)
	{
		TileEntity te = world.getBlockTileEntity(x, y, z);
		if (te instanceof TileEntityChest)
		{
			TileEntityChest chest = (TileEntityChest) te;
			for (int i = 0; i < chest.getSizeInventory(); i++)
				if (chest.getStackInSlot(i) != null)
					dropBlockAsItem_do(world, x, y, z, chest.getStackInSlotOnClosing(i));
		}
		super.b_(world, x, y, z);
	}
}
