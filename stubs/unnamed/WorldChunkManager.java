// Stand-in for the game's biome source of a world (WorldChunkManager, obfuscated rs).
package unnamed;

public class WorldChunkManager
{
	private final World world;

	public WorldChunkManager(World world)
	{
		this.world = world;
	}

	/** The biome of the block column x, z: the one its chunk holds. */
	public BiomeGenBase getBiomeGenAt(int x, int z)
	{
		// Asks the world for the biome; the game's biome source works it out from its generation
		// layers instead.
		return world.getBiomeGenForCoords(x, z);
	}

	public BiomeGenBase a(int x, int z) { return getBiomeGenAt(x, z); }
}
