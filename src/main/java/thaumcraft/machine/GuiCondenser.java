/*
 * Draws the vis condenser screen: a centered background, a degredation gauge, a moon icon and one
 * icon for each fitted upgrade. The upgrade icons come from items.png, which is switched in after
 * the background and gauges are drawn.
 */
package thaumcraft.machine;

import org.lwjgl.opengl.GL11;

import unnamed.InventoryPlayer;
import unnamed.GuiContainer;

public class GuiCondenser extends GuiContainer {
	private TileCondenser arcaneCondenser;

	public GuiCondenser(InventoryPlayer inventoryplayer, TileCondenser tileCondenser) {
		super(new ContainerCondenser(inventoryplayer, tileCondenser));
		this.arcaneCondenser = tileCondenser;
	}

	// title
	protected void d() {
		this.u.b("Vis Condenser", 54, 5, 4210752);
	}

	// background, degradation gauge, moon phase and upgrade icons
	protected void a(float partialTicks, int mouseX, int mouseY) {
		int texture = this.p.p.b("/thaumcraft/resources/guicondenser.png");
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		this.p.p.b(texture);
		int left = (this.q - this.b) / 2;
		int top = (this.r - this.c) / 2;
		this.b(left, top, 0, 0, this.b, this.c);
		// The gauge is 35 pixels at DEGREDATION_MAX and grows upward; e.g. half of the maximum
		// gives 17.5, cut to 17, drawn from top+41.
		int k = (int)(35F * this.arcaneCondenser.degredation / TileCondenser.DEGREDATION_MAX);
		this.b(left + 78, top + 23 + 35 - k, 176, 35 - k, 20, k);
		
		// The value p.f.d gives for degredation picks an 8-pixel row in texture column 200.
		int moon = p.f.d(arcaneCondenser.degredation);
		this.b(left + 84, top + 68, 200, moon * 8, 8, 8);

		texture = this.p.p.b("/thaumcraft/resources/items.png");
		this.p.p.b(texture);
		// A negative entry draws nothing; otherwise it picks the 16-pixel icon column at 16 times
		// its value, in row 32.
		if(arcaneCondenser.getUpgrades()[0] >= 0){
			k = 16 * arcaneCondenser.getUpgrades()[0];
			b(left+56,top+56,k,32,16,16);
		}
		if(arcaneCondenser.getUpgrades()[1] >= 0){
			k = 16 * arcaneCondenser.getUpgrades()[1];
			b(left+104,top+56,k,32,16,16);
		}
		
	}
}
