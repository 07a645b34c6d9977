// Stand-in for the game's sapling block (BlockSapling, obfuscated zc).
package unnamed;

import java.util.Random;

public class BlockSapling extends BlockFlower
{
	protected BlockSapling(int id, int texture)
	{
		super(id, texture);
		float f = 0.4F;
		setBlockBounds(0.5F - f, 0.0F, 0.5F - f, 0.5F + f, f * 2.0F, 0.5F + f);
	}

	public void a(World world, int x, int y, int z, Random random)
	{
		super.a(world, x, y, z, random);
		// The game first sets metadata bit 8 and grows only on a second such tick.
		if (world.getBlockId(x, y, z) == blockID && world.getBlockLightValue(x, y + 1, z) >= 9 && random.nextInt(30) == 0)
			growTree(world, x, y, z, random);
	}

	protected int c(int meta) { return meta & 3; }

	/** Replaces the sapling with a small tree (log trunk, leaf crown) if there is room above. */
	public void growTree(World world, int x, int y, int z, Random random) { c(world, x, y, z, random); }

	public void c(World world, int x, int y, int z, Random random)
	{
		int height = 4 + random.nextInt(3);
		for (int yy = y + 1; yy <= y + height; yy++)
			if (!world.isAirBlock(x, yy, z))
				return;
		int type = world.getBlockMetadata(x, y, z) & 3;
		for (int yy = y + height - 2; yy <= y + height; yy++)
		{
			int r = yy == y + height ? 1 : 2;
			for (int dx = -r; dx <= r; dx++)
				for (int dz = -r; dz <= r; dz++)
					if (world.isAirBlock(x + dx, yy, z + dz))
						world.setBlockAndMetadata(x + dx, yy, z + dz, Block.leaves.blockID, type);
		}
		for (int yy = y; yy < y + height; yy++)
			world.setBlockAndMetadata(x, yy, z, Block.wood.blockID, type);
		world.setBlock(x, y - 1, z, Block.dirt.blockID);
	}

	/** Bone meal on the sapling: grows the tree at once; true when it was used. */
	public boolean canBonemeal(World world, int x, int y, int z, Random random)
	{
		growTree(world, x, y, z, random);
		return true;
	}
}
