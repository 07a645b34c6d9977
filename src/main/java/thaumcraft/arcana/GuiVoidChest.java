/*
 * Opens the container screen for a TileVoidChest, drawing one background texture centered on
 * screen with no foreground text; construction also plays a stone-opening sound at the block's
 * center.
 */
package thaumcraft.arcana;

import org.lwjgl.opengl.GL11;

import unnamed.GuiContainer;
import unnamed.InventoryPlayer;

public class GuiVoidChest extends GuiContainer
{

    public GuiVoidChest(InventoryPlayer inventoryplayer, TileVoidChest vc)
    {
        super(new ContainerVoidChest(inventoryplayer, vc));
        voidInventory = vc;
        // Must be set before drawing, since both the vertical offset sy and the drawn height read
        // ySize.
        ySize = 239;
		vc.worldObj.playSoundEffect(vc.xCoord+0.5f, vc.yCoord+0.5f, vc.zCoord+0.5f, "thaumcraft.stoneopen", 1.0F, 1.0F);
    }

    protected void drawGuiContainerForegroundLayer()
    {
    }

    protected void drawGuiContainerBackgroundLayer(float f, int i, int j)
    {
        int texture = mc.renderEngine.getTexture("/thaumcraft/resources/guivoidchest.png");
    	GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
    	mc.renderEngine.bindTexture(texture);
        int sx = (width - xSize) / 2;
        int sy = (height - ySize) / 2;
        drawTexturedModalRect(sx, sy, 0, 0, xSize, ySize);        
    }

    private TileVoidChest voidInventory;
}
