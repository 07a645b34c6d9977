// Stand-in for the game's tile entity render dispatcher (TileEntityRenderer, obfuscated ach): finds the renderer registered for a tile's class (ModLoader's table).
package unnamed;

import java.util.Map;

public class TileEntityRenderer
{
	public static final TileEntityRenderer instance = new TileEntityRenderer(), a = instance;
	// The renderers by tile class: ModLoader.registerTileEntity fills this map.
	public final Map<Class, TileEntitySpecialRenderer> specialRendererMap = ModLoader.tileEntityRenderers, m = specialRendererMap;

	// The renderer of the class or of its nearest superclass that has one.
	public TileEntitySpecialRenderer getSpecialRendererForClass(Class tileClass)
	{
		TileEntitySpecialRenderer renderer = specialRendererMap.get(tileClass);
		if (renderer == null && tileClass != TileEntity.class && tileClass.getSuperclass() != null)
		{
			// Unlike the game, the renderer found is not stored under this class.
			renderer = getSpecialRendererForClass(tileClass.getSuperclass());
		}
		if (renderer != null)
		{
			renderer.setTileEntityRenderer(this);
		}
		return renderer;
	}

	public TileEntitySpecialRenderer a(Class tileClass)
	{
		return getSpecialRendererForClass(tileClass);
	}

	public TileEntitySpecialRenderer getSpecialRendererForEntity(TileEntity tile)
	{
		return tile == null ? null : getSpecialRendererForClass(tile.getClass());
	}

	public TileEntitySpecialRenderer b(TileEntity tile)
	{
		return getSpecialRendererForEntity(tile);
	}

	public boolean hasSpecialRenderer(TileEntity tile)
	{
		return getSpecialRendererForEntity(tile) != null;
	}

	public boolean a(TileEntity tile)
	{
		return hasSpecialRenderer(tile);
	}

	public void renderTileEntityAt(TileEntity tile, double x, double y, double z, float partialTicks)
	{
		TileEntitySpecialRenderer renderer = getSpecialRendererForEntity(tile);
		if (renderer != null)
		{
			renderer.renderTileEntityAt(tile, x, y, z, partialTicks);
		}
	}

	public void a(TileEntity tile, double x, double y, double z, float partialTicks)
	{
		renderTileEntityAt(tile, x, y, z, partialTicks);
	}
}
