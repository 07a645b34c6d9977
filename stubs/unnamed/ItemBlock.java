// Stand-in for the game's item form of a block (ItemBlock, obfuscated vd).
package unnamed;

public class ItemBlock extends Item
{
	public int blockID;

	public ItemBlock(int id)
	{
		super(id);
		blockID = id + 256;
	}

	public int getBlockID() { return blockID; }
	public int d() { return getBlockID(); }

	/** Places the block against the clicked face, as the game does. */
	public boolean a(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side)
	{
		if (world.getBlockId(x, y, z) == Block.snow.blockID) {
			side = 1;
		} else {
			if (side == 0) y--;
			if (side == 1) y++;
			if (side == 2) z--;
			if (side == 3) z++;
			if (side == 4) x--;
			if (side == 5) x++;
		}
		if (stack.stackSize == 0 || y < 0 || y >= 128) return false;
		// Skips the game's check that the block may stand here.
		if (world.setBlockAndMetadataWithNotify(x, y, z, blockID, getMetadata(stack.getItemDamage()))) {
			if (world.getBlockId(x, y, z) == blockID) {
				Block.blocksList[blockID].onBlockPlaced(world, x, y, z, side);
				Block.blocksList[blockID].onBlockPlacedBy(world, x, y, z, player);
			}
			stack.stackSize--;
		}
		return true;
	}

	public String a(ItemStack stack) { return Block.blocksList[blockID].getBlockName(); }
	public String e() { return Block.blocksList[blockID].getBlockName(); }
}
