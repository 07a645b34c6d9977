// Stand-in for the game's read access to blocks (IBlockAccess, obfuscated ali).
package unnamed;

public interface IBlockAccess
{
	int getBlockId(int x, int y, int z);
	int getBlockMetadata(int x, int y, int z);
	TileEntity getBlockTileEntity(int x, int y, int z);
	Material getBlockMaterial(int x, int y, int z);
	boolean isBlockOpaqueCube(int x, int y, int z);
	boolean isBlockNormalCube(int x, int y, int z);
	boolean isAirBlock(int x, int y, int z);
	BiomeGenBase getBiomeGenForCoords(int x, int z);
	int getHeight();

	default int a(int x, int y, int z) { return getBlockId(x, y, z); }
	default int e(int x, int y, int z) { return getBlockMetadata(x, y, z); }
	default TileEntity b(int x, int y, int z) { return getBlockTileEntity(x, y, z); }
	default Material f(int x, int y, int z) { return getBlockMaterial(x, y, z); }
	default boolean g(int x, int y, int z) { return isBlockOpaqueCube(x, y, z); }
	default boolean h(int x, int y, int z) { return isBlockNormalCube(x, y, z); }
	default boolean i(int x, int y, int z) { return isAirBlock(x, y, z); }
	default BiomeGenBase a(int x, int z) { return getBiomeGenForCoords(x, z); }
	default int b() { return getHeight(); }
}
