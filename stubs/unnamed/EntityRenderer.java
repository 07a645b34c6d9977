// Stand-in for the game's world renderer (EntityRenderer, obfuscated lr): holds the fog colour, draws nothing.
package unnamed;

import net.minecraft.client.Minecraft;

public class EntityRenderer
{
	public Minecraft mc;
	public float fogRed = 1.0F, fogGreen = 1.0F, fogBlue = 1.0F;

	public EntityRenderer(Minecraft minecraft)
	{
		mc = minecraft;
	}

	public void setupOverlayRendering()
	{
	}

	public void b()
	{
		setupOverlayRendering();
	}
}
