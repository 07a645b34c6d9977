// Stand-in for the game's animated texture (TextureFX, obfuscated tt): holds its icon and image data; nothing is uploaded.
package unnamed;

public class TextureFX
{
	public byte[] imageData = new byte[1024], f = imageData;
	public int iconIndex, g;
	public boolean anaglyphEnabled, h;
	public int textureId, i;
	public int tileSize = 1, j = 1;
	public int tileImage, k;

	public TextureFX(int icon)
	{
		iconIndex = g = icon;
	}

	public void onTick()
	{
		a();
	}

	public void a()
	{
	}

	public void bindImage(RenderEngine engine)
	{
		a(engine);
	}

	public void a(RenderEngine engine)
	{
		// Any nonzero tileImage gives items here; the game's only 1.
		engine.bindTexture(engine.getTexture(tileImage == 0 ? "/terrain.png" : "/gui/items.png"));
	}
}
