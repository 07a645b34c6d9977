// Stand-in for the game's grass block (BlockGrass, obfuscated qy).
package unnamed;

import java.util.Random;

public class BlockGrass extends Block
{
	protected BlockGrass(int id)
	{
		super(id, 3, Material.grass);
		setTickRandomly(true);
	}

	public int a(int meta, Random random, int fortune) { return Block.dirt.blockID; }

	public void a(World world, int x, int y, int z, Random random)
	{
		if (world.isRemote)
			return;
		if (world.getBlockLightValue(x, y + 1, z) < 4 && Block.lightOpacity[world.getBlockId(x, y + 1, z)] > 2)
			world.setBlockWithNotify(x, y, z, Block.dirt.blockID);
		else if (world.getBlockLightValue(x, y + 1, z) >= 9)
			spread(world, x, y, z, random);
	}

	/** Turns up to four nearby dirt blocks with light above them into this block. */
	public void spread(World world, int x, int y, int z, Random random)
	{
		for (int n = 0; n < 4; n++)
		{
			int xx = x + random.nextInt(3) - 1, yy = y + random.nextInt(5) - 3, zz = z + random.nextInt(3) - 1;
			if (world.getBlockId(xx, yy, zz) == Block.dirt.blockID && world.getBlockLightValue(xx, yy + 1, zz) >= 4
				&& Block.lightOpacity[world.getBlockId(xx, yy + 1, zz)] <= 2)
				world.setBlockWithNotify(xx, yy, zz, blockID);
		}
	}
}
