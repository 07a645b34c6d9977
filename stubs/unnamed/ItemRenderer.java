// Stand-in for the game's held-item renderer (ItemRenderer, obfuscated mn): draws nothing.
package unnamed;

import net.minecraft.client.Minecraft;

public class ItemRenderer
{
	public Minecraft mc, a;

	public ItemRenderer()
	{
		this(Minecraft.theMinecraft);
	}

	public ItemRenderer(Minecraft minecraft)
	{
		mc = a = minecraft;
	}

	public void renderItem(EntityLiving entity, ItemStack stack, int pass)
	{
	}

	public void a(EntityLiving entity, ItemStack stack, int pass)
	{
		renderItem(entity, stack, pass);
	}
}
