// Stand-in for the game's block coordinates (ChunkCoordinates, obfuscated uh).
package unnamed;

public class uh implements Comparable
{
	public int posX, posY, posZ;
	/**
	 * Each axis is stored twice, unlike the game's single field; set keeps both copies equal, but
	 * a direct field write does not.
	 */
	public int a, b, c;

	public uh()
	{
	}

	public uh(int x, int y, int z)
	{
		set(x, y, z);
	}

	public uh(uh o)
	{
		set(o.posX, o.posY, o.posZ);
	}

	public void set(int x, int y, int z)
	{
		posX = a = x;
		posY = b = y;
		posZ = c = z;
	}

	public float getDistanceSquared(int x, int y, int z)
	{
		int dx = posX - x, dy = posY - y, dz = posZ - z;
		return dx * dx + dy * dy + dz * dz;
	}

	public double getEuclideanDistanceTo(int x, int y, int z) { return Math.sqrt(getDistanceSquared(x, y, z)); }

	public int compareChunkCoordinate(uh o)
	{
		return posY == o.posY ? (posZ == o.posZ ? posX - o.posX : posZ - o.posZ) : posY - o.posY;
	}

	public int compareTo(Object o) { return compareChunkCoordinate((uh) o); }

	public boolean equals(Object o)
	{
		return o instanceof uh && ((uh) o).posX == posX && ((uh) o).posY == posY && ((uh) o).posZ == posZ;
	}

	public int hashCode()
	{
		return posX + (posZ << 8) + (posY << 16);
	}

	public void a(int x, int y, int z) { set(x, y, z); }
	public float c(int x, int y, int z) { return getDistanceSquared(x, y, z); }
	public double b(int x, int y, int z) { return getEuclideanDistanceTo(x, y, z); }
	public int a(uh o) { return compareChunkCoordinate(o); }
}
