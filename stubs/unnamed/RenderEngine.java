// Stand-in for the game's texture manager (RenderEngine, obfuscated aaw): hands out one id per texture path and reads no file.
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RenderEngine
{
	public final Map<String, Integer> textureMap = new HashMap<String, Integer>();
	public final List<TextureFX> textureList = new ArrayList<TextureFX>();
	public int boundTexture = -1;

	public int getTexture(String path)
	{
		Integer id = textureMap.get(path);
		if (id == null)
		{
			// Ids count from 1 here; the game's come from OpenGL.
			id = textureMap.size() + 1;
			textureMap.put(path, id);
		}
		return id;
	}

	public int b(String path)
	{
		return getTexture(path);
	}

	public void bindTexture(int id)
	{
		boundTexture = id;
	}

	public void b(int id)
	{
		bindTexture(id);
	}

	public void registerTextureFX(TextureFX fx)
	{
		textureList.add(fx);
	}

	public void a(TextureFX fx)
	{
		registerTextureFX(fx);
	}

	// Ticks every animated texture and has it bind its sheet; nothing is uploaded.
	public void updateDynamicTextures()
	{
		for (TextureFX fx : textureList)
		{
			fx.onTick();
			fx.bindImage(this);
		}
	}

	public void a()
	{
		updateDynamicTextures();
	}
}
