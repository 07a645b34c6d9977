package thaumcraft.arcana;

import org.lwjgl.opengl.GL11;

import unnamed.GuiContainer;
import unnamed.InventoryPlayer;

public class GuiSoulBrazier extends GuiContainer
{

    public GuiSoulBrazier(InventoryPlayer inventoryplayer, TileSoulBrazier soulbrazier)
    {
        super(new ContainerSoulBrazier(inventoryplayer, soulbrazier));
        brazier = soulbrazier;
    }

    protected void drawGuiContainerForegroundLayer()
    {
    	fontRenderer.drawString("Soul Brazier", 57, 5, 0xf0f0f0);
    }

    protected void drawGuiContainerBackgroundLayer(float f, int i, int j)
    {
        int texture = mc.renderEngine.getTexture("/thaumcraft/resources/guisoulbrazier.png");
    	GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
    	mc.renderEngine.bindTexture(texture);
        int sx = (width - xSize) / 2;
        int sy = (height - ySize) / 2;
        drawTexturedModalRect(sx, sy, 0, 0, xSize, ySize);
        
        // burn gauge, full at 6000 ticks
        int gauge = (int)(16 * brazier.burnTime / 6000F);
        // The gauge grows upward: it is drawn from the bottom of a 16 pixel area, so a burnTime of
        // 3000 gives gauge = 8 and shows the lower half.
        drawTexturedModalRect(sx + 80, sy + 35 - gauge, 176, 16 - gauge, 16, gauge);

        int moonPhase = mc.theWorld.getMoonPhase(5.0F);
        // The moon phase picks one of the 8 pixel rows in the texture column at x = 200.
        drawTexturedModalRect(sx + 84, sy + 66, 200, moonPhase * 8, 8, 8);
    }

    private TileSoulBrazier brazier;
}
