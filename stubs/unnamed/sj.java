// Stand-in for the game's chunk coordinate pair (ChunkCoordIntPair, obfuscated sj).
package unnamed;

public class sj
{
	public final int chunkXPos, chunkZPos;
	public final int a, b;

	public sj(int x, int z)
	{
		chunkXPos = a = x;
		chunkZPos = b = z;
	}

	public static long chunkXZ2Int(int x, int z) { return (x & 0xFFFFFFFFL) | (z & 0xFFFFFFFFL) << 32; }
	public static long a(int x, int z) { return chunkXZ2Int(x, z); }
	public int getCenterXPos() { return (chunkXPos << 4) + 8; }
	public int getCenterZPos() { return (chunkZPos << 4) + 8; }
	public int a() { return getCenterXPos(); }
	public int b() { return getCenterZPos(); }

	public boolean equals(Object o)
	{
		return o instanceof sj && ((sj) o).chunkXPos == chunkXPos && ((sj) o).chunkZPos == chunkZPos;
	}

	public int hashCode()
	{
		return chunkXPos * 31 + chunkZPos;
	}

	public String toString()
	{
		return "[" + chunkXPos + ", " + chunkZPos + "]";
	}
}
