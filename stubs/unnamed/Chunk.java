// Stand-in for the game's 16x16 column of blocks (Chunk, obfuscated ack).
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class Chunk
{
	public static final int HEIGHT = 256;

	public final World worldObj, e;
	public final int xPosition, zPosition, g, h;
	/** Tile entities of this chunk by local position (y << 8 | z << 4 | x). */
	public final Map chunkTileEntityMap = new HashMap();
	public final Map i = chunkTileEntityMap;
	public BiomeGenBase biome = BiomeGenBase.plains;
	public boolean isTerrainPopulated;
	private final short[] blocks = new short[16 * 16 * HEIGHT];
	private final byte[] metadata = new byte[16 * 16 * HEIGHT];

	public Chunk(World world, int x, int z)
	{
		worldObj = e = world;
		xPosition = g = x;
		zPosition = h = z;
	}

	static int index(int x, int y, int z)
	{
		return y << 8 | (z & 15) << 4 | (x & 15);
	}

	/** Fills the chunk with flat ground: bedrock, stone, dirt and grass up to y 63. */
	public void generateFlatTerrain()
	{
		for (int x = 0; x < 16; x++)
			for (int z = 0; z < 16; z++)
				for (int y = 0; y < 64; y++)
					blocks[index(x, y, z)] = (short) (y == 0 ? 7 : (y < 60 ? 1 : (y < 63 ? 3 : 2)));
	}

	public int getBlockID(int x, int y, int z)
	{
		return y < 0 || y >= HEIGHT ? 0 : blocks[index(x, y, z)];
	}

	public int getBlockMetadata(int x, int y, int z)
	{
		return y < 0 || y >= HEIGHT ? 0 : metadata[index(x, y, z)];
	}

	/** Sets id and metadata at local x, y, z; false when nothing changed. */
	public boolean setBlockIDWithMetadata(int x, int y, int z, int id, int meta)
	{
		if (y < 0 || y >= HEIGHT)
			return false;
		int i = index(x, y, z);
		if (blocks[i] == id && metadata[i] == meta)
			return false;
		// Unlike the game, this stores only id and metadata: no light, height map, tile entity or
		// add and remove callbacks.
		blocks[i] = (short) id;
		metadata[i] = (byte) (meta & 15);
		return true;
	}

	public boolean setBlockMetadata(int x, int y, int z, int meta)
	{
		if (y < 0 || y >= HEIGHT || metadata[index(x, y, z)] == (meta & 15))
			return false;
		metadata[index(x, y, z)] = (byte) (meta & 15);
		return true;
	}

	/** One above the highest non-air block of local column x, z. */
	public int getHeightValue(int x, int z)
	{
		for (int y = HEIGHT - 1; y >= 0; y--)
			if (blocks[index(x, y, z)] != 0)
				return y + 1;
		return 0;
	}

	public TileEntity getChunkBlockTileEntity(int x, int y, int z)
	{
		return (TileEntity) chunkTileEntityMap.get(Integer.valueOf(index(x, y, z)));
	}

	public sj getChunkCoordIntPair() { return new sj(xPosition, zPosition); }
	public boolean isAtLocation(int x, int z) { return x == xPosition && z == zPosition; }

	public int a(int x, int y, int z) { return getBlockID(x, y, z); }
	public int c(int x, int y, int z) { return getBlockMetadata(x, y, z); }
	public int b(int x, int z) { return getHeightValue(x, z); }
	public TileEntity e(int x, int y, int z) { return getChunkBlockTileEntity(x, y, z); }
	public sj l() { return getChunkCoordIntPair(); }
	public boolean a(int x, int z) { return isAtLocation(x, z); }
}
