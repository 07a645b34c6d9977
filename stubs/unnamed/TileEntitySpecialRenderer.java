// Stand-in for the game's tile entity renderer base (TileEntitySpecialRenderer, obfuscated aar): drawing does nothing.
package unnamed;

import net.minecraft.client.Minecraft;

public class TileEntitySpecialRenderer
{
	protected TileEntityRenderer tileEntityRenderer, b;

	public void renderTileEntityAt(TileEntity tile, double x, double y, double z, float partialTicks)
	{
		a(tile, x, y, z, partialTicks);
	}

	/**
	 * Draws nothing in this stub; in the game this render method is abstract.
	 */
	public void a(TileEntity tile, double x, double y, double z, float partialTicks)
	{
	}

	// Binds the texture's id in the client's texture manager.
	protected void bindTextureByName(String path)
	{
		a(path);
	}

	protected void a(String path)
	{
		Minecraft mc = Minecraft.theMinecraft;
		if (mc != null)
		{
			mc.renderEngine.bindTexture(mc.renderEngine.getTexture(path));
		}
	}

	public void setTileEntityRenderer(TileEntityRenderer dispatcher)
	{
		a(dispatcher);
	}

	public void a(TileEntityRenderer dispatcher)
	{
		tileEntityRenderer = b = dispatcher;
	}

	public void cacheSpecialRenderInfo(World world)
	{
		a(world);
	}

	public void a(World world)
	{
	}

	public FontRenderer getFontRenderer()
	{
		return Minecraft.theMinecraft == null ? null : Minecraft.theMinecraft.fontRenderer;
	}
}
