/*
 * Draws the infuser panel over ContainerInfuser: a background, a cook-progress bar shown only
 * while cooking, a boost bar shown only while boost is positive, and the first upgrade icon.
 */
package thaumcraft.machine;

import org.lwjgl.opengl.GL11;

import unnamed.InventoryPlayer;
import unnamed.GuiContainer;

public class GuiInfuser extends GuiContainer
{
  private TileInfuser infuserInventory;
  
  public GuiInfuser(InventoryPlayer inventoryplayer, TileInfuser tileInfuser)
  {
    super(new ContainerInfuser(inventoryplayer, tileInfuser));
    this.infuserInventory = tileInfuser;

    this.c = 239;
  }
  
  protected void d()
  {
    this.u.b("Infuser",8,5,4210752);
  }
  
  protected void a(float partialTicks, int mx, int my) {
	int background = this.p.p.b("/thaumcraft/resources/guiinfuser.png");
	GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
	this.p.p.b(background);
    int left = (this.q - b) / 2;
    int top = (this.r - c) / 2;
	b(left, top, 0, 0, b, c);
	if (this.infuserInventory.isCooking()) {
		// Both bars grow upward from a fixed bottom edge (151 and 38) and read their source from
		// 46-height and 30-height, so a taller bar reveals more of the texture.
		int height = this.infuserInventory.getCookProgressScaled(46);
		b(left + 160, top + 151 - height, 176, 46 - height, 9, height);
	}
	
	if (this.infuserInventory.boost>0){
		int boostHeight = this.infuserInventory.getBoostScaled();
		b(left + 161, top + 38 - boostHeight, 192, 30 - boostHeight, 7, boostHeight);
	}
	
	int itemsTexture = this.p.p.b("/thaumcraft/resources/items.png");
	this.p.p.b(itemsTexture);
    if (this.infuserInventory.getUpgrades()[0]>=0) b(left + 8,top + 128, 16 * this.infuserInventory.getUpgrades()[0], 32,16,16);
  }
}
