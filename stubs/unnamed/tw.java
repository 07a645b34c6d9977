// Stand-in for the game's item renderer (RenderItem, obfuscated tw): draws nothing.
package unnamed;

public class tw extends Render
{
	// The depth of items drawn on screens (host zLevel).
	public float b;

	public tw()
	{
		shadowSize = g = 0.15F;
	}

	public void renderItemIntoGUI(FontRenderer font, RenderEngine engine, ItemStack stack, int x, int y)
	{
	}

	public void a(FontRenderer font, RenderEngine engine, ItemStack stack, int x, int y)
	{
		renderItemIntoGUI(font, engine, stack, x, y);
	}

	public void renderItemOverlayIntoGUI(FontRenderer font, RenderEngine engine, ItemStack stack, int x, int y)
	{
	}

	public void b(FontRenderer font, RenderEngine engine, ItemStack stack, int x, int y)
	{
		renderItemOverlayIntoGUI(font, engine, stack, x, y);
	}
}
