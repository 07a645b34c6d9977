// Stand-in for the game's entity renderer base (Render, obfuscated um): holds its shadow size; drawing does nothing.
package unnamed;

import net.minecraft.client.Minecraft;

public class Render
{
	protected float shadowSize, g;
	protected float shadowOpaque = 1.0F, h = 1.0F;
	protected RenderManager renderManager = RenderManager.instance, e = RenderManager.instance;

	public void setRenderManager(RenderManager manager)
	{
		renderManager = e = manager;
	}

	public void doRender(Entity entity, double x, double y, double z, float yaw, float partialTicks)
	{
		a(entity, x, y, z, yaw, partialTicks);
	}

	public void a(Entity entity, double x, double y, double z, float yaw, float partialTicks)
	{
	}

	protected void loadTexture(String path)
	{
		a(path);
	}

	// Binds the texture's id in the client's texture manager.
	protected void a(String path)
	{
		Minecraft mc = Minecraft.theMinecraft;
		if (mc != null)
		{
			mc.renderEngine.bindTexture(mc.renderEngine.getTexture(path));
		}
	}

	public FontRenderer getFontRendererFromRenderManager()
	{
		return Minecraft.theMinecraft == null ? null : Minecraft.theMinecraft.fontRenderer;
	}
}
