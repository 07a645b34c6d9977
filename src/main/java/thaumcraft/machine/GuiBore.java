/*
 * Draws the arcane bore screen for a ContainerBore: a title, the centered background from
 * guiarcanebore.png and a vertical gauge filled in proportion to duration over maxDuration.
 */
package thaumcraft.machine;

import org.lwjgl.opengl.GL11;

import unnamed.InventoryPlayer;
import unnamed.GuiContainer;

public class GuiBore extends GuiContainer {
	private TileBore arcaneBore;

	public GuiBore(InventoryPlayer inventoryplayer, TileBore tileBore) {
		super(new ContainerBore(inventoryplayer, tileBore));
		this.arcaneBore = tileBore;
	}

	// title
	protected void d() {
		this.u.b("Arcane Bore", 54, 5, 4210752);
	}

	// background and duration gauge
	protected void a(float partialTicks, int mouseX, int mouseY) {
		int texture = this.p.p.b("/thaumcraft/resources/guiarcanebore.png");
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		this.p.p.b(texture);
		int left = (this.q - this.b) / 2;
		int top = (this.r - this.c) / 2;
		this.b(left, top, 0, 0, this.b, this.c);
		if(this.arcaneBore.duration > 0) {
			// At most 46 pixels. The float cast keeps the ratio from truncating, so duration 50 of
			// maxDuration 100 gives 23, drawn upward from top+43 to the bar's base.
			int height = (int)((float)this.arcaneBore.duration / this.arcaneBore.maxDuration * 46.0F);
			this.b(left + 103, top + 66 - height, 176, 46 - height, 9, height + 1);
		}

	} 
}
