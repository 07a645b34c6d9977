package thaumcraft;

import net.minecraft.client.Minecraft;

import org.lwjgl.opengl.GL11;

import unnamed.Gui;
import unnamed.ModLoader;
import unnamed.ScaledResolution;

/**
 * The aura HUD of the vis detectors and goggles. Made in the mod's constructor, so it touches
 * neither world nor player until render.
 */
public class GuiVisDetector extends Gui
{
	public GuiVisDetector()
	{
	}

	/**
	 * Level 0 shows vis, 1 taint, 2 and 3 both. Bars are 96 pixels against Config.auraMax, with a
	 * mark where the value was before the last aura update; goggles draw the bars lower.
	 */
	public void render(int level, SIAuraChunk aura, boolean goggles)
	{
		Minecraft mc = ModLoader.getMinecraftInstance();
		// Scaled width, so width / 2 - 48 centres the 96-pixel bars at any GUI scale.
		int width = new ScaledResolution(mc.gameSettings, mc.displayWidth, mc.displayHeight).getScaledWidth();
		GL11.glEnable(GL11.GL_BLEND);
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		GL11.glBindTexture(GL11.GL_TEXTURE_2D, mc.renderEngine.getTexture("/thaumcraft/resources/guidetector.png"));
		int y = goggles ? 24 : 15;
		if (level != 1)
		{
			drawBar(width / 2 - 48, y, 0, aura.vis, aura.previousVis);
			// A second bar sits 10 pixels lower.
			y += 10;
		}
		if (level != 0)
		{
			drawBar(width / 2 - 48, y, 16, aura.taint, aura.previousTaint);
		}
		GL11.glDisable(GL11.GL_BLEND);
	}

	/** Filled part from texture row v, the rest from row v + 8, the previous value as a 1 pixel mark. */
	private void drawBar(int x, int y, int v, int value, int previous)
	{
		// An auraMax below 1 counts as 1, so there is no division by zero; with auraMax 10000, a
		// value of 5000 fills 48 pixels.
		int filled = Math.max(0, Math.min(96, 96 * value / Math.max(1, Config.auraMax)));
		// Capped at 95 so the 1-pixel mark stays within the bar.
		int before = Math.max(0, Math.min(95, 96 * previous / Math.max(1, Config.auraMax)));
		drawTexturedModalRect(x, y, 0, v, filled, 8);
		drawTexturedModalRect(x + filled, y, filled, v + 8, 96 - filled, 8);
		drawTexturedModalRect(x + before, y, 96, v, 1, 8);
	}
}
