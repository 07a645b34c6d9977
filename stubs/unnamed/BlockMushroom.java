// Stand-in for the game's mushroom block (BlockMushroom, obfuscated ahx).
package unnamed;

import java.util.Random;

public class BlockMushroom extends BlockFlower
{
	protected BlockMushroom(int id, int texture)
	{
		super(id, texture);
	}

	protected boolean f_(int id) { return Block.opaqueCubeLookup[id]; }

	/**
	 * The game also needs a light level below 13 here.
	 */
	public boolean g(World world, int x, int y, int z)
	{
		return y >= 0 && y < world.getHeight() && canThisPlantGrowOnThisBlockID(world.getBlockId(x, y - 1, z));
	}

	/** Grows a huge mushroom here: a stem with a 3x3 cap; false if the space above is taken. */
	public boolean fertilizeMushroom(World world, int x, int y, int z, Random random) { return c(world, x, y, z, random); }

	public boolean c(World world, int x, int y, int z, Random random)
	{
		int height = 4 + random.nextInt(3);
		for (int yy = y + 1; yy <= y + height + 1; yy++)
			if (!world.isAirBlock(x, yy, z))
				return false;
		world.setBlock(x, y, z, 0);
		for (int yy = y; yy < y + height; yy++)
			world.setBlockAndMetadata(x, yy, z, Block.mushroomCapRed.blockID, 10);
		for (int dx = -1; dx <= 1; dx++)
			for (int dz = -1; dz <= 1; dz++)
				world.setBlockAndMetadata(x + dx, y + height, z + dz, Block.mushroomCapRed.blockID, 5);
		return true;
	}

	public boolean fertilize(World world, int x, int y, int z) { return fertilizeMushroom(world, x, y, z, world.rand); }
}
