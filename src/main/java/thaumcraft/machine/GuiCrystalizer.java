/*
 * Draws the crystalizer screen on a background 239 pixels tall. It adds a cook-progress gauge
 * while cooking, a boost gauge while boost is positive and the first upgrade's icon from
 * items.png.
 */
package thaumcraft.machine;

import org.lwjgl.opengl.GL11;

import unnamed.InventoryPlayer;
import unnamed.GuiContainer;

public class GuiCrystalizer extends GuiContainer {
	private TileCrystalizer crystalizerInventory;

	public GuiCrystalizer(InventoryPlayer inventoryplayer, TileCrystalizer tileCrystalizer) {
		super(new ContainerCrystalizer(inventoryplayer, tileCrystalizer));
		this.crystalizerInventory = tileCrystalizer;
		// Set before drawing, since both top and the background height below read c.
		this.c = 239;
	}

	// title
	protected void d() {
		this.u.b("Crystalizer", 5, 5, 4210752);
	}

	// background, progress and boost gauges and upgrade icon
	protected void a(float partialTicks, int mouseX, int mouseY) {
		int texture = this.p.p.b("/thaumcraft/resources/guicrystalizer.png");
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		this.p.p.b(texture);
		int left = (this.q - this.b) / 2;
		int top = (this.r - this.c) / 2;
		this.b(left, top, 0, 0, this.b, this.c);
		int k;
		if(this.crystalizerInventory.isCooking()) {
			k = this.crystalizerInventory.getCookProgressScaled(46);
			// Fills upward from top+151, with getCookProgressScaled(46) giving the height in
			// pixels.
			this.b(left + 160, top + 151 - k, 176, 46 - k, 9, k);
		}
		if(this.crystalizerInventory.boost > 0) {
			k = this.crystalizerInventory.getBoostScaled();
			// Fills upward from top+38, reading the texture from row 30 minus its height.
			this.b(left + 161, top + 38 - k, 192, 30 - k, 7, k);
		}

		texture = this.p.p.b("/thaumcraft/resources/items.png");
		this.p.p.b(texture);
		// A negative upgrade value means nothing is drawn; otherwise the icon column is 16 times
		// that value.
		if(crystalizerInventory.getUpgrades()[0] >= 0){
			k = 16 * crystalizerInventory.getUpgrades()[0];
			b(left+8,top+128,k,32,16,16);
		}
	}
}
