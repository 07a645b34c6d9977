// Stand-in for Forge's client helpers (forge.MinecraftForgeClient): texture preloads and binds, recorded only.
package forge;

import java.util.ArrayList;
import java.util.List;

public class MinecraftForgeClient
{
	public static final List<String> preloadedTextures = new ArrayList<String>();
	public static String boundTexture;

	public static void preloadTexture(String texture)
	{
		if (!preloadedTextures.contains(texture)) preloadedTextures.add(texture);
	}

	/** Draws nothing; remembers the texture last bound. */
	public static void bindTexture(String texture)
	{
		boundTexture = texture;
	}
}
