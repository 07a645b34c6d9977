/*
 * Draws a fixed 176x82 panel for a TileGenerator showing stored energy, a phase marker, up to two
 * upgrade icons and a title; the screen handles no input of its own.
 */
package thaumcraft.machine;

import org.lwjgl.opengl.GL11;

import unnamed.GuiScreen;

public class GuiGenerator extends GuiScreen
{
	private TileGenerator generator;

	public GuiGenerator(TileGenerator tileGenerator)
	{
		this.generator = tileGenerator;
	}

	@Override
	public void a(int mouseX, int mouseY, float partialTicks)
	{
		super.a(mouseX, mouseY, partialTicks);
		int xSize = 176;
		int ySize = 82;
		int back = p.p.b("/thaumcraft/resources/guigenerator.png");
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		p.p.b(back);
		int left = (q - xSize) / 2;
		int top = (r - ySize) / 2;
		b(left, top, 0, 0, xSize, ySize);
		// The bar grows upward from top+68, taking the bottom rows of its source: with half the
		// maximum stored, the height is 23, drawn from y=top+45 and v=23.
		int energyHeight = (int) (46.0F * this.generator.storedEnergy / this.generator.energyMax);
		b(left + 84, top + 68 - energyHeight, 176, 46 - energyHeight, 9, energyHeight);
		int moonPhase = p.f.d(10.0F);
		b(left + 108, top + 41, 192, moonPhase * 8, 8, 8);
		int itemsTexture = p.p.b("/thaumcraft/resources/items.png");
		p.p.b(itemsTexture);
		if (generator.getUpgrades()[0] >= 0) b(left+56,top+25, 16 * generator.getUpgrades()[0], 32,16,16);
		if (generator.getUpgrades()[1] >= 0) b(left+56,top+47, 16 * generator.getUpgrades()[1], 32,16,16);
		u.b("Thaumic Generator", left + 42, top + 5, 0x404040);
	}

	public boolean b()
	{
		return false;
	}
}
