// Stand-in for the game's world renderer (EntityRenderer, obfuscated lr): holds the fog colour, draws nothing.
package unnamed;

import net.minecraft.client.Minecraft;

public class EntityRenderer
{
	public Minecraft mc;
	public float fogColorRed = 1.0F, fogColorGreen = 1.0F, fogColorBlue = 1.0F;

	public EntityRenderer(Minecraft minecraft)
	{
		mc = minecraft;
	}

	/**
	 * Empty here; the game sets up 2D drawing.
	 */
	public void setupOverlayRendering()
	{
	}

	public void b()
	{
		setupOverlayRendering();
	}
}
