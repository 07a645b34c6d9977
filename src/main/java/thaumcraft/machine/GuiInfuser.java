package thaumcraft.machine;

import org.lwjgl.opengl.GL11;

import unnamed.InventoryPlayer;
import unnamed.GuiContainer;

/**
 * Screen for the infuser, showing cook progress, boost and the upgrade slot.
 */
public class GuiInfuser extends GuiContainer
{
  private TileInfuser infuserInventory;
  
  public GuiInfuser(InventoryPlayer inventoryplayer, TileInfuser tileInfuser)
  {
    super(new ContainerInfuser(inventoryplayer, tileInfuser));
    this.infuserInventory = tileInfuser;

    // Taller panel; the centring below uses this height.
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
    int j = (this.q - b) / 2;
    int k = (this.r - c) / 2;
	b(j, k, 0, 0, b, c);
	if (this.infuserInventory.isCooking()) {
		int l = this.infuserInventory.getCookProgressScaled(46);
		// The cook bar fills upward from y 151, up to 46 pixels.
		b(j + 160, k + 151 - l, 176, 46 - l, 9, l);
	}
	
	// The boost bar is drawn only while boost is positive, up to 30 pixels high.
	if (this.infuserInventory.boost>0){
		int zz = this.infuserInventory.getBoostScaled();
		b(j + 161, k + 38 - zz, 192, 30 - zz, 7, zz);
	}
	
	int itemsTexture = this.p.p.b("/thaumcraft/resources/items.png");
	this.p.p.b(itemsTexture);
    if (this.infuserInventory.getUpgrades()[0]>=0) b(j + 8,k + 128, 16 * this.infuserInventory.getUpgrades()[0], 32,16,16);
  }
}
