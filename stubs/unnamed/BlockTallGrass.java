// Stand-in for the game's tall grass block (BlockTallGrass, obfuscated my).
package unnamed;

import java.util.Random;

public class BlockTallGrass extends BlockFlower
{
	protected BlockTallGrass(int id, int texture)
	{
		super(id, texture, Material.vine);
		float f = 0.4F;
		setBlockBounds(0.5F - f, 0.0F, 0.5F - f, 0.5F + f, 0.8F, 0.5F + f);
	}

	/** Drops seeds one time in eight. */
	public int a(int meta, Random random, int fortune) { return random.nextInt(8) == 0 ? 295 : -1; }

	/** Grows a tree where the grass stands, as a sapling would. */
	public void growTree(World world, int x, int y, int z)
	{
		world.setBlock(x, y, z, Block.sapling.blockID);
		Block.sapling.growTree(world, x, y, z, world.rand);
	}
}
