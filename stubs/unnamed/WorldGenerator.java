// Stand-in for the game's feature generator base (WorldGenerator, obfuscated li).
package unnamed;

import java.util.Random;

public class WorldGenerator
{
	private final boolean doBlockNotify;

	public WorldGenerator()
	{
		this(false);
	}

	public WorldGenerator(boolean notify)
	{
		doBlockNotify = notify;
	}

	/** Places the feature at x, y, z; true when something was placed. */
	public boolean generate(World world, Random random, int x, int y, int z)
	{
		return a(world, random, x, y, z);
	}

	/**
	 * Always returns false and places nothing; in the game this method is abstract, and each
	 * feature places its own blocks.
	 */
	public boolean a(World world, Random random, int x, int y, int z)
	{
		return false;
	}

	public void setScale(double x, double y, double z)
	{
	}

	protected void setBlockAndMetadata(World world, int x, int y, int z, int id, int meta)
	{
		if (doBlockNotify)
			world.setBlockAndMetadataWithNotify(x, y, z, id, meta);
		else
			world.setBlockAndMetadata(x, y, z, id, meta);
	}

	public void a(double x, double y, double z) { setScale(x, y, z); }
	protected void a(World world, int x, int y, int z, int id, int meta) { setBlockAndMetadata(world, x, y, z, id, meta); }
}
