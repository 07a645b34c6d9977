/*
 * Draws the dark infuser panel over ContainerInfuserDark, with two cook bars side by side, a phase
 * marker computed from infuserCookTime, and the first upgrade icon.
 */
package thaumcraft.machine;

import org.lwjgl.opengl.GL11;

import unnamed.InventoryPlayer;
import unnamed.GuiContainer;

public class GuiInfuserDark extends GuiContainer
{
  private TileInfuserDark infuserInventory;
  
  public GuiInfuserDark(InventoryPlayer inventoryplayer, TileInfuserDark tileInfuser)
  {
    super(new ContainerInfuserDark(inventoryplayer, tileInfuser));
    this.infuserInventory = tileInfuser;

    this.c = 239;
  }
  
  protected void d()
  {
    this.u.b("Dark Infuser", 8, 5, 6307936);
  }
  
  protected void a(float partialTicks, int mx, int my) {
	int background = this.p.p.b("/thaumcraft/resources/guidarkinfuser.png");
	GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
	this.p.p.b(background);
    int left = (this.q - b) / 2;
    int top = (this.r - c) / 2;
	b(left, top, 0, 0, b, c);
	if (this.infuserInventory.isCooking()) {
		int pureHeight = this.infuserInventory.getCookProgressScaled(46);
		int darkHeight = this.infuserInventory.getDarkCookProgressScaled(46);
		// Each bar is 6 pixels wide and bottom-aligned at 151. The pure bar is at x+158 from u=176
		// and the dark bar is at x+164 from u=182, so the two scale independently.
		b(left + 158, top + 151 - pureHeight, 176, 46-pureHeight, 6, pureHeight);
		b(left + 164, top + 151 - darkHeight, 182, 46-darkHeight, 6, darkHeight);
	}
	

	// The phase marker's row in the sheet is picked from p.f.d of infuserCookTime, in 8-pixel
	// steps.
	int moonPhase = this.p.f.d(infuserInventory.infuserCookTime);
	b(left + 160, top + 8, 192, moonPhase * 8,8,8);
	
	int itemsTexture = this.p.p.b("/thaumcraft/resources/items.png");
	this.p.p.b(itemsTexture);
    if (this.infuserInventory.getUpgrades()[0]>=0) b(left + 8,top + 128, 16 * this.infuserInventory.getUpgrades()[0], 32,16,16);
  }
}
