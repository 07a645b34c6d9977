/*
 * Container screen for a TileVoidInterface that pages through its linked inventories and picks one
 * of six networks. Clicks change the tile's current or network fields directly. Paging swaps
 * inventorySlots for a new ContainerVoidInterface so the slots follow the new current. A network
 * change swaps the tile's SISpecialTile entry in mod_ThaumCraft's list and rebuilds its links. The
 * draw methods read those fields each frame.
 */
package thaumcraft.arcana;

import org.lwjgl.opengl.GL11;

import thaumcraft.SISpecialTile;

import unnamed.ModLoader;
import unnamed.GuiContainer;
import unnamed.InventoryPlayer;
import unnamed.mod_ThaumCraft;

public class GuiVoidInterface extends GuiContainer
{

    public GuiVoidInterface(InventoryPlayer inventoryplayer, TileVoidInterface vc)
    {
        super(new ContainerVoidInterface(inventoryplayer, vc));
        voidInventory = vc;
		invPlayer = inventoryplayer;
        ySize = 239;
    	xSize = 219;
		vc.worldObj.playSoundEffect(vc.xCoord+0.5f, vc.yCoord+0.5f, vc.zCoord+0.5f, "thaumcraft.heal", 1.0F, 1.4F);
    }

    protected void drawGuiContainerForegroundLayer()
    {
    	// The counter is 1-based and only drawn when more than one inventory is linked, e.g.
    	// current 0 of 3 shows "1/3".
    	if (voidInventory.getLinkedSize()>1) fontRenderer.drawStringWithShadow((voidInventory.current+1)+"/"+voidInventory.getLinkedSize(), 195, 88, 0x704070);
    }

    protected void drawGuiContainerBackgroundLayer(float f, int i, int j)
    {
        int texture = mc.renderEngine.getTexture("/thaumcraft/resources/guivoidinter.png");
    	GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
    	mc.renderEngine.bindTexture(texture);
        int sx = (width - xSize) / 2;
        int sy = (height - ySize) / 2;
        drawTexturedModalRect(sx, sy, 0, 0, xSize, ySize);
        // Network icons are 32-pixel squares stacked at u=224, one per network, so network 5 reads
        // from v=160.
        drawTexturedModalRect(sx + 178, sy + 24, 224, voidInventory.network * 32, 32, 32);
    }

    protected void mouseClicked(int mouseX, int mouseY, int mouseButton)
    {
        super.mouseClicked(mouseX, mouseY, mouseButton);
        int sx = (width - xSize) / 2;
        int sy = (height - ySize) / 2;
        // previous linked inventory
        int dx = mouseX - (sx+178);
        int dy = mouseY - (sy+64);
        // The box is 14 by 28 from (sx+178, sy+64); the click sound plays even on the first page,
        // where nothing changes.
        if(dx >= 0 && dy >= 0 && dx < 14 && dy < 28){
        	voidInventory.worldObj.playSoundEffect((double)voidInventory.xCoord + 0.5D, (double)voidInventory.yCoord + 0.5D, (double)voidInventory.zCoord + 0.5D, "random.click", 0.1F, 0.6F);
        	if (voidInventory.current>0) {
        		voidInventory.current--;
        		inventorySlots = new ContainerVoidInterface(invPlayer, voidInventory);
        	}
        }
        // next linked inventory
        dx = mouseX - (sx+178);
        dy = mouseY - (sy+92);
        // This box starts at sy+92, right below the previous-page box, so a click matches at most
        // one of them; current stops at getLinkedSize()-1.
        if(dx >= 0 && dy >= 0 && dx < 14 && dy <= 28){
        	voidInventory.worldObj.playSoundEffect((double)voidInventory.xCoord + 0.5D, (double)voidInventory.yCoord + 0.5D, (double)voidInventory.zCoord + 0.5D, "random.click", 0.1F, 0.8F);
        	if (voidInventory.current<voidInventory.getLinkedSize()-1) {
        		voidInventory.current++;
        		inventorySlots = new ContainerVoidInterface(invPlayer, voidInventory);
        	}
        }
        // cycle the network: left click forward, other buttons back, wrapping within 0..5
        dx = mouseX - (sx+178);
        dy = mouseY - (sy+24);
        if(dx >= 0 && dy >= 0 && dx < 32 && dy <= 32){
        	voidInventory.worldObj.playSoundEffect((double)voidInventory.xCoord + 0.5D, (double)voidInventory.yCoord + 0.5D, (double)voidInventory.zCoord + 0.5D, "random.click", 0.1F, 0.8F);
        	voidInventory.invalidateLinks();
        	// The entry to delete is built while network still holds the old value, and the one
        	// added below after the change, so the list entry moves from the old network to the
        	// new one.
        	SISpecialTile pd = new SISpecialTile(voidInventory.xCoord,voidInventory.yCoord,voidInventory.zCoord,voidInventory.network,(byte)ModLoader.getMinecraftInstance().thePlayer.aB, (byte)1);
        	mod_ThaumCraft.DeleteSpecialTileFromList(pd);
        	if (mouseButton==0) {
        		voidInventory.network++;
        	} else {
        		voidInventory.network--;
        	}
        	// Wraps within 0..5: a left click at 5 gives 0, and another button at 0 gives 5.
        	if (voidInventory.network>5) {
        		voidInventory.network = 0;
        	}
        	if (voidInventory.network<0) {
        		voidInventory.network = 5;
        	}
        	pd = new SISpecialTile(voidInventory.xCoord,voidInventory.yCoord,voidInventory.zCoord,voidInventory.network,(byte)ModLoader.getMinecraftInstance().thePlayer.aB, (byte)1);
        	mod_ThaumCraft.AddSpecialTileToList(pd);
        	// Links are dropped and rebuilt so the tile connects on the new network.
        	voidInventory.invalidateLinks();        	
        	voidInventory.establishLinks();
        }
    }

    private TileVoidInterface voidInventory;
    private InventoryPlayer invPlayer;
}
