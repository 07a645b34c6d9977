/*
 * Draws the dark generator screen: a centered background, a horizontal progress bar, an icon
 * picked by p.f.o at the generator's position and a moon icon.
 */
package thaumcraft.machine;

import org.lwjgl.opengl.GL11;

import unnamed.InventoryPlayer;
import unnamed.GuiContainer;

public class GuiDarkGen extends GuiContainer {
	private TileDarknessGenenerator darkGen;

	public GuiDarkGen(InventoryPlayer inventoryplayer, TileDarknessGenenerator tile) {
		super(new ContainerDarkGen(inventoryplayer, tile));
		this.darkGen = tile;
	}

	// title
	protected void d() {
		this.u.b("Dark Generator", 50, 7, 1052688);
	}

	// background, progress bar, light level and moon phase
	protected void a(float partialTicks, int mouseX, int mouseY) {
		int texture = this.p.p.b("/thaumcraft/resources/guidarkgen.png");
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		this.p.p.b(texture);
		int left = (this.q - this.b) / 2;
		int top = (this.r - this.c) / 2;
		this.b(left, top, 0, 0, this.b, this.c);
		int progress;
		// Scales progress to 63 pixels at 90000; e.g. 45000 gives 31.5, cut to 31.
		progress = (int)(this.darkGen.progress / 90000F * 63f);
		this.b(left + 56, top + 64, 192, 72, progress, 8);
		
		// The value p.f.o gives at the tile's j, k, l picks a 16-pixel row in texture column 176.
		int light = p.f.o(darkGen.j, darkGen.k, darkGen.l);
		this.b(left + 80, top + 24, 176, light*16, 16, 16);
		
		// The argument is the constant 25f, so this row depends only on what p.f.d returns for it.
		int moon = p.f.d(25f);
		this.b(left + 84, top + 44, 200, moon*8, 8, 8);

		
	}
}
