// Stand-in for the game's block with a tile entity (BlockContainer, obfuscated agy).
package unnamed;

public class BlockContainer extends Block
{
	protected BlockContainer(int id, Material material)
	{
		super(id, material);
		isBlockContainer = bU = true;
	}

	protected BlockContainer(int id, int texture, Material material)
	{
		super(id, texture, material);
		isBlockContainer = bU = true;
	}

	/** The new tile entity for this block; the world places it when the block is set. */
	public TileEntity getBlockEntity() { return u_(); }
	public TileEntity u_() { return null; }

	/** Forge's tile entity for a metadata value. */
	public TileEntity getBlockEntity(int meta) { return getBlockEntity(); }

	public void b_(World world, int x, int y, int z)
	{
		super.b_(world, x, y, z);
		world.removeBlockTileEntity(x, y, z);
	}
}
