/*
 * Shows a three-column picker of seal runes and a text describing the chosen combination, without
 * pausing the game. The constructor sets the three chosen runes and the SealData used to check
 * whether a combination is known. Each frame, drawScreen renders highlights, icons, column numbers
 * and the description from the rune array. mouseClicked changes one entry of that array, so the
 * next frame shows the change.
 */
package thaumcraft.arcana;

import org.lwjgl.opengl.GL11;

import thaumcraft.SealData;

import unnamed.GuiScreen;
import unnamed.KeyBinding;
import unnamed.mod_ThaumCraft;

class GuiCrystalBall extends GuiScreen
{
	public GuiCrystalBall(byte rune0, byte rune1, byte rune2, SealData sd)
    {
		this.rune[0] = rune0;
		this.rune[1] = rune1;
		this.rune[2] = rune2;
        this.sealData = sd;		
    }
    /**
     * Field initializers run before the constructor body, so these -1 defaults are replaced by the
     * constructor's values even though this line comes after it; -1 marks an empty choice.
     */
    private byte rune[] = {-1,-1,-1};
    private SealData sealData;
    public void drawScreen(int mouseX, int mouseY, float f)
    {
		super.drawScreen(mouseX, mouseY, f);
        int xSize = 256;
        int ySize = 256;
        int back = mc.renderEngine.getTexture("/thaumcraft/resources/guicrystalball.png");
    	GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
    	mc.renderEngine.bindTexture(back);
        // Appending "" turns a missing key into the string "null", which the next test catches;
        // the key joins the three runes, so runes 2,-1,-1 look up "2,-1,-1".
        String t = mod_ThaumCraft.sealDescriptions.getProperty(rune[0]+","+rune[1]+","+rune[2])+"";
        if (!t.startsWith("null") && t.length()!=0) {
        	if (!sealData.knownCombination(rune[0], rune[1], rune[2])) {
        		t = "You do not yet know what this combination of seals do.";
        	} else {
        		t = "This seal "+t;
        	}
        } else {
        	t = "This seal has no effect.";
        }
        int xx = (width - xSize) / 2;
        int yy = (height - ySize) / 2;
        int w = fontRenderer.getStringWidth(t);
        // Raises the text start above mid-screen by half its estimated height: w/180 counts full
        // 180-pixel lines by integer division, so w=400 gives 2 lines and an offset of one
        // FONT_HEIGHT, while text under 360 pixels falls back to half a FONT_HEIGHT.
        int y = height/2 - Math.max(w/180*fontRenderer.FONT_HEIGHT / 2,fontRenderer.FONT_HEIGHT /2);

        this.drawTexturedModalRect(xx, yy, 0, 0, xSize, ySize);

        // mouseX is reused to hold the items texture id, since the mouse position is not read
        // after this point.
        mouseX = mc.renderEngine.getTexture("/thaumcraft/resources/items.png");
        mc.renderEngine.bindTexture(mouseX);
        // highlight the selected rune in each of the three columns
        for (int n = -1; n < 6; n++) {
        	// Rows sit 20 pixels apart starting at height/2-60, so row -1 is at height/2-80;
        	// highlights are drawn before the icons so the icons land on top.
        	if (rune[0]==n) drawTexturedModalRect(15,height/2-60+(n*20), 224, 16, 16, 16);
        	if (rune[1]==n) drawTexturedModalRect(35,height/2-60+(n*20), 224, 16, 16, 16);
        	if (rune[2]==n) drawTexturedModalRect(55,height/2-60+(n*20), 224, 16, 16, 16);
        }	      
        for (int n = -1; n < 6; n++) {
        	// Icon u is 128+n*16; the first column skips row -1, so only the second and third
        	// columns show an empty choice.
        	if (n>=0) drawTexturedModalRect(15,height/2-60+(n*20), 128+(n*16), 16, 16, 16);
        	drawTexturedModalRect(35,height/2-60+(n*20), 128+(n*16), 16, 16, 16);
        	drawTexturedModalRect(55,height/2-60+(n*20), 128+(n*16), 16, 16, 16);
        }
        drawTexturedModalRect(15,height/2-98, 224, 16, 16, 16);
    	drawTexturedModalRect(35,height/2-98, 224, 16, 16, 16);
    	drawTexturedModalRect(55,height/2-98, 224, 16, 16, 16);
        fontRenderer.drawStringWithShadow("1",20,height/2-94, 0xf0f0f0);
        fontRenderer.drawStringWithShadow("2",40,height/2-94, 0xf0f0f0);
        fontRenderer.drawStringWithShadow("3",60,height/2-94, 0xf0f0f0);
        
        // Drawn first in color 0 one pixel right and down, then in light grey over it, giving the
        // wrapped text a shadow.
        fontRenderer.drawSplitString(t, width / 2 - 89, y+1, 180, 0);
        fontRenderer.drawSplitString(t, width / 2 - 90, y, 180, 0xf0f0f0);
    }

    // close on Escape or on the inventory key
    protected void keyTyped(char typedChar, int keyCode)
    {
        boolean inv = KeyBinding.hash.lookup(keyCode) != null?((KeyBinding)KeyBinding.hash.lookup(keyCode)).keyDescription.equals("key.inventory"):false;
        if(keyCode == 1 || inv)
        {
            mc.displayGuiScreen(null);
            mc.setIngameFocus();
        }
    }

	protected void mouseClicked(int mouseX, int mouseY, int mouseButton)
    {
		boolean reset = false;
        super.mouseClicked(mouseX, mouseY, mouseButton);
        for (int n = -1; n < 6; n++) {
        for (int m = 0; m < 3; m++) {
        	// Matches the drawing: the first column has no -1 row, so the first rune can't be
        	// cleared by clicking.
        	if (n==-1 && m==0) continue;
            int dx = mouseX - (13+(m*20));
            int dy = mouseY - (height/2 - 64 + (n*20));
            // Each hit box starts 2 pixels left of and 4 above its icon; dy runs 0..20 inclusive
            // while rows are 20 apart, so a box's bottom pixel row is also the next box's top and
            // the later n in the loop wins.
            if(dx >= 0 && dy >= 0 && dx < 20 && dy <= 20){
            	rune[m] = (byte) n;
            	mc.theWorld.playSoundAtEntity(mc.thePlayer, "random.click", 0.3F, 1.0F);
            }
        }}
    }

    /**
     * Returning false keeps the world running while this screen is open.
     */
    public boolean doesGuiPauseGame()
    {
        return false;
    }

    public void updateScreen()
    {
        super.updateScreen();
    }
}
