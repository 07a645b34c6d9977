// Stand-in for the game's block renderer (RenderBlocks, obfuscated vl): the render calls draw nothing and answer as the game does.
package unnamed;

public class RenderBlocks
{
	public IBlockAccess blockAccess, a;
	public int overrideBlockTexture = -1, d = -1;
	public boolean renderAllFaces, f;

	public RenderBlocks()
	{
	}

	public RenderBlocks(IBlockAccess world)
	{
		blockAccess = a = world;
	}

	public void setOverrideBlockTexture(int texture)
	{
		overrideBlockTexture = d = texture;
	}

	public void clearOverrideBlockTexture()
	{
		overrideBlockTexture = d = -1;
	}

	public void a()
	{
		clearOverrideBlockTexture();
	}

	public boolean renderBlockByRenderType(Block block, int x, int y, int z)
	{
		return b(block, x, y, z);
	}

	/**
	 * Always true and draws nothing; the game returns false for a render type it does not know.
	 */
	public boolean b(Block block, int x, int y, int z)
	{
		return true;
	}

	public boolean renderStandardBlock(Block block, int x, int y, int z)
	{
		return o(block, x, y, z);
	}

	public boolean o(Block block, int x, int y, int z)
	{
		// Always true; the game returns false when every face is hidden by its neighbours.
		return true;
	}

	public void renderBlockAsItem(Block block, int metadata, float brightness) { a(block, metadata, brightness); }
	public void a(Block block, int metadata, float brightness) {}
	public void renderBottomFace(Block block, double x, double y, double z, int texture) { a(block, x, y, z, texture); }
	public void a(Block block, double x, double y, double z, int texture) {}
	public void renderTopFace(Block block, double x, double y, double z, int texture) { b(block, x, y, z, texture); }
	public void b(Block block, double x, double y, double z, int texture) {}
	public void renderEastFace(Block block, double x, double y, double z, int texture) { c(block, x, y, z, texture); }
	public void c(Block block, double x, double y, double z, int texture) {}
	public void renderWestFace(Block block, double x, double y, double z, int texture) { d(block, x, y, z, texture); }
	public void d(Block block, double x, double y, double z, int texture) {}
	public void renderNorthFace(Block block, double x, double y, double z, int texture) { e(block, x, y, z, texture); }
	public void e(Block block, double x, double y, double z, int texture) {}
	public void renderSouthFace(Block block, double x, double y, double z, int texture) { f(block, x, y, z, texture); }
	public void f(Block block, double x, double y, double z, int texture) {}
}
