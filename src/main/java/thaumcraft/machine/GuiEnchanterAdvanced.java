/*
 * Draws the advanced enchanter panel for a TileEnchanterAdvanced and handles clicks on it: a
 * pageable grid of up to 40 candidate enchantments, a row of chosen slots, a cost button and two
 * bars. Clicks write straight into the tile's enchantLevels and enchantIds arrays and then call
 * calcEnchantentCost, and the draw method reads the same arrays each frame. Both methods repeat
 * the same filter and grid arithmetic, so an entry's hit box lines up with its icon only while
 * those copies stay identical. The draw pass also sets allowScrollDown, which the next click
 * reads.
 */
package thaumcraft.machine;

import org.lwjgl.opengl.GL11;

import thaumcraft.Config;

import unnamed.InventoryPlayer;
import unnamed.GuiContainer;
import unnamed.Enchantment;
import unnamed.World;

public class GuiEnchanterAdvanced extends GuiContainer
{

    public TileEnchanterAdvanced te;
    
    public GuiEnchanterAdvanced(InventoryPlayer inventoryplayer, World world, TileEnchanterAdvanced tile)
    {
        super(new ContainerEnchanterAdvanced(inventoryplayer, world, tile));
        te = tile;
        // Both methods centre the panel with (r - c) / 2, so c is set before any drawing.
        c = 198; 
    }

	@Override
	public void e()
    {
        super.e();
    }

    protected void d()
    {
    }

    /**
     * Page offset in rows of ten: the first scroll*10 entries that pass the filters are skipped,
     * so scroll=2 starts the grid at the 21st visible entry.
     */
    public int scroll=0;
    /**
     * Set only while drawing, so the click handler acts on the last frame's value when deciding
     * whether the down arrow is live.
     */
    private boolean allowScrollDown=false;
    
    @Override
    public void a(){
    super.a();
    }

    @Override
    protected void a(int mx, int my, int l)
    {
        super.a(mx, my, l);

        int xx = (this.q - b) / 2;
    	int yy = (r - c) / 2;
    	
    	int x = mx-(xx+45);
    	int y = my-(yy+96);
    	// The cost button at (45,96) works only when calcLevels is positive. Fixing
    	// enchantmentCost also locks both lists, because they respond only while enchantmentCost
    	// is 0.
    	if (x >= 0 && y >= 0 && x < 16 && y <= 16 && te.calcLevels>0)
        {
    		te.enchantmentCost=calcCost();
    		scroll=0;
        }
    	
    	// The down arrow needs allowScrollDown and the up arrow needs scroll above 0, so this
    	// handler never makes scroll negative.
    	if (allowScrollDown){
    		x = mx-(xx+177);
        	y = my-(yy+64);
        	if (x >= 0 && y >= 0 && x < 8 && y <= 8)
            {
        		scroll++;
            }
    	}
    	if (scroll>0){
    		x = mx-(xx+177);
        	y = my-(yy+8);
        	if (x >= 0 && y >= 0 && x < 8 && y <= 8)
            {
        		scroll--;
            }
    	}
    	
    	if (te.enchantmentCost==0){
	    	int dispcounter=0;
	    	int actcounter=0;
	    	// actcounter counts entries that pass the filters, and dispcounter counts those placed
	    	// on this page; the loop stops after 40 placed icons.
	    	for (int e=0;e<te.enchantmentList.size();e++){
	    		if (dispcounter>39) break;
	    		boolean hidden=false;
	    		// An entry is hidden when a filled slot holds its id, when a filled slot holds
	    		// Config.enchRepair and the entry's id is 34, or when its a.a test against that
	    		// slot's Enchantment.a entry is false.
	    		for (int a=0;a<te.maxEnchants;a++){
	    			if (te.enchantLevels[a]>0 && te.enchantIds[a]==Config.enchRepair && te.enchantmentList.get(e).a.w==34) hidden=true;
	    			else
	    			if (te.enchantLevels[a]>0 && te.enchantIds[a]==te.enchantmentList.get(e).a.w) hidden=true;
	    			else
	    			if (te.enchantLevels[a]>0 && !te.enchantmentList.get(e).a.a(Enchantment.a[te.enchantIds[a]])) hidden=true;
	    		}
	    		if (hidden) continue;
	    		
	    		if (te.enchantmentList.get(e).a.a(te.enchantmentList.get(e).b)+te.calcLevels>te.maxLevel) continue;
    	
	    		actcounter++;
	    		if (actcounter>(scroll*10)){
		    		
	    	    	// Ten 16-pixel columns from (8,8): dispcounter 13 gives column 3, row 1, so
	    	    	// the box starts at xx+56, yy+24.
	    	    	x = xx+ 8 + (dispcounter % 10) * 16;
	    	    	y = yy+ 8 + (dispcounter / 10) * 16;
	    	    	int xi=mx-x;
	    	    	int yi=my-y;
	    	    	if (xi >= 0 && yi >= 0 && xi < 16 && yi <= 16)
	    	        {
	    	    		// The entry fills the first slot whose level is 0. If every slot is full,
	    	    		// nothing changes, but the loop still breaks.
	    	    		for (int slot=0;slot<te.maxEnchants;slot++){
	    		    		if (te.enchantLevels[slot]==0){
	    		    			te.enchantLevels[slot]=te.enchantmentList.get(e).b;
	    		    			te.enchantIds[slot]=te.enchantmentList.get(e).a.w;
	    		    	    	te.calcEnchantentCost();
	    		        		scroll=0;
	    		    			break;
	    		    		}
	    		    	}
	    	        	break;
	    	        }
	    	    	dispcounter++;
	    		}
	    	}
    	dispcounter=0;
    	// Filled slots are packed left to right from (64,77), so a slot's position depends on how
    	// many filled slots precede it. dispcounter stays below maxEnchants, so this is one row.
    	for (int slot=0;slot<te.maxEnchants;slot++){
    		if (te.enchantLevels[slot]!=0){
    		
    	    	x = xx+ 64 + (dispcounter % te.maxEnchants) * 16;
    	    	y = yy+ 77 + (dispcounter / te.maxEnchants) * 16;
    	    	int xi=mx-x;
    	    	int yi=my-y;
    	    	if (xi >= 0 && yi >= 0 && xi < 16 && yi <= 16)
    	        {
    	    		// Clearing sets level 0 and id -1; each filter tests the level first, so a
    	    		// cleared slot hides nothing. The return ends all further hit tests for this
    	    		// click.
    	    		te.enchantLevels[slot]=0;
    	    		te.enchantIds[slot]=-1;
    	    		te.calcEnchantentCost();
    	    		scroll=0;
    	    		return;
    	    	}
    	        	
    	        	
    	    	dispcounter++;
    		}
    	}
    	}
    }
    
    
    protected void a(float partialTicks, int mx, int my)
    {
        int background = p.p.b("/thaumcraft/resources/guienchanter2.png");
        int enchantments = p.p.b("/thaumcraft/resources/enchantments.png");
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        p.p.b(background);

        
        int xx = (this.q - b) / 2;
    	int yy = (r - c) / 2;
        b(xx, yy, 0, 0, b, c);
        

        // The progress bar is at most 104 pixels wide. The capacity bar scales to 28 with upgrade
        // 5 and to 24 otherwise.
        int barWidth = te.getProgressScaled(104);
        b(xx + 64, yy + 100, 0, 200, barWidth, 7);

        if (te.hasUpgrade((byte)5))
        	barWidth = te.getCapacityScaled(28);
        else
        	barWidth = te.getCapacityScaled(24);
        
        b(xx + 139, yy + 77, 176, 0, barWidth, 5);        
        if (te.hasUpgrade((byte)5)) b(xx + 162, yy + 76, 176, 72,6,6);
        if (te.maxEnchants==4) b(xx + 96, yy + 76, 176, 80,33,18);
        
        if (te.enchantmentCost>0){
        	b(xx + 44, yy + 95, 176, 26,17,17);
        } else
        if (te.calcLevels>0){
        	b(xx + 44, yy + 95, 176, 8,17,17);
        }
        if (te.calcLevels>0){
	        int halfWidth=u.a(calcCost()+"")/2;
	        u.b(calcCost()+"",xx+152-halfWidth,yy+86,0x700070);
        }
        
        

        
        /////Enchantments List
    	
        GL11.glPushMatrix();
    	GL11.glColor3f(1.0F, 1.0F, 1.0F);
    	// At half scale every coordinate is doubled, so (xx*2)+16 lands where xx+8 does in the
    	// click handler, and 32-pixel cells show as 16.
    	GL11.glScalef(0.5F, 0.5F, 0.5F);
        p.p.b(enchantments);
        allowScrollDown=false;
    	int dispcounter=0;
    	int actcounter=0;
    	for (int e=0;e<te.enchantmentList.size();e++){
    		// Set only when another list entry follows 40 placed icons, even if that entry would
    		// itself be hidden.
    		if (dispcounter>39) {allowScrollDown=true;break;}
    		boolean hidden=false;
    		for (int a=0;a<te.maxEnchants;a++){
    			if (te.enchantLevels[a]>0 && te.enchantIds[a]==Config.enchRepair && te.enchantmentList.get(e).a.w==34) hidden=true;
    			else
    			if (te.enchantLevels[a]>0 && te.enchantIds[a]==te.enchantmentList.get(e).a.w) hidden=true;
    			else
    			if (te.enchantLevels[a]>0 && !te.enchantmentList.get(e).a.a(Enchantment.a[te.enchantIds[a]])) hidden=true;
    		}
    		if (hidden) continue;
    		
    		if (te.enchantmentList.get(e).a.a(te.enchantmentList.get(e).b)+te.calcLevels>te.maxLevel) continue;
    		
    		actcounter++;
    		if (actcounter>(scroll*10)){
	    		
    	    	int x = (xx*2)+ 16 + (dispcounter % 10) * 32;
    	    	int y = (yy*2)+ 16 + (dispcounter / 10) * 32;
    	        // The sheet has 8 columns of 32-pixel cells, so icon 15 gives texU 7*32=224 and
    	        // texV 32. The level overlay comes from row 224, column (level-1)%8.
    	        int icon = getEnchantmentIcon(te.enchantmentList.get(e).a.w);
    	    	int texU = icon % 8 * 32;
    	    	int texV = icon / 8 * 32;
    	    	
    	    	b(x,y, texU, texV, 32, 32);
    	    	
    	    	
    	    	texU = (te.enchantmentList.get(e).b-1) % 8 * 32;
    	    	texV = 224;
    	    	
    	    	b(x,y, texU, texV, 32, 32);
    	    	
    	    	dispcounter++;
    		}
    	}
     
     	dispcounter=0;
     	for (int e=0;e<te.maxEnchants;e++){
     		if (te.enchantLevels[e]!=0){
     			
     			int x = (xx*2)+ 128 + (dispcounter % te.maxEnchants) * 32;
     	    	int y = (yy*2)+ 154 + (dispcounter / te.maxEnchants) * 32;     	
     	    		
     	    	int icon = getEnchantmentIcon(te.enchantIds[e]);
     	    	int texU = icon % 8 * 32;
     	    	int texV = icon / 8 * 32;
     	    	
     	    	b(x,y, texU, texV, 32, 32);	
     	    	
     	    	
     	    	texU = (te.enchantLevels[e]-1) % 8 * 32;
     	    	texV = 224;
     	    	
     	    	b(x,y, texU, texV, 32, 32);
     	    	
     	    	dispcounter++;
     		}
     	}
     	
     	GL11.glScalef(1.0F, 1.0F, 1.0F);
        GL11.glPopMatrix();
        p.p.b(background);
    	
    	if (allowScrollDown){
    		b(xx+177,yy+63,176,56,8,8);
    	}
    	if (scroll>0){
    		b(xx+177,yy+7,176,48,8,8);
    	}
    	
    	dispcounter=0;
    	actcounter=0;
    	// A third copy of the filter drives hover: the first hovered entry shows its a.c string at
    	// its level, and while enchantmentCost is 0 it gets a blended cell (192,224) over its
    	// icon.
    	for (int e=0;e<te.enchantmentList.size();e++){
    		if (dispcounter>39) break;
    		boolean hidden=false;
    		for (int a=0;a<te.maxEnchants;a++){
    			if (te.enchantLevels[a]>0 && te.enchantIds[a]==Config.enchRepair && te.enchantmentList.get(e).a.w==34) hidden=true;
    			else
    			if (te.enchantLevels[a]>0 && te.enchantIds[a]==te.enchantmentList.get(e).a.w) hidden=true;
    			else
    			if (te.enchantLevels[a]>0 && !te.enchantmentList.get(e).a.a(Enchantment.a[te.enchantIds[a]])) hidden=true;
    		}
    		if (hidden) continue;
    		
    		if (te.enchantmentList.get(e).a.a(te.enchantmentList.get(e).b)+te.calcLevels>te.maxLevel) continue;
    		
    		actcounter++;
    		if (actcounter>(scroll*10)){
	    		
    	    	int x = xx+8 + (dispcounter % 10) * 16;
    	    	int y = yy+8 + (dispcounter / 10) * 16;
    	    	int xi=mx-x;
    	    	int yi=my-y;
    	    	if (xi >= 0 && yi >= 0 && xi < 16 && yi <= 16)
    	        {
    	    		String s = te.enchantmentList.get(e).a.c(te.enchantmentList.get(e).b);
    	            u.a(s, mx+5, my+5, 16119285);
    	            
    	            if (te.enchantmentCost==0){
    		        	
    		        	p.p.b(enchantments);
    		            GL11.glPushMatrix();
    		            GL11.glEnable(GL11.GL_BLEND);
    		            GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
    		            GL11.glScalef(0.5F, 0.5F, 0.5F);
    		       
    			    	x = (xx*2)+ 16 + (dispcounter % 10) * 32;
    			    	y = (yy*2)+ 16 + (dispcounter / 10) * 32;     	
    			    		
    			    	int texU = 192;
    			    	int texV = 224;
    			    	
    			    	b(x,y, texU, texV, 32, 32);	
    			    	
    		        	GL11.glScalef(1.0F, 1.0F, 1.0F);
    		            GL11.glDisable(GL11.GL_BLEND);
    		            GL11.glPopMatrix();
    		            }
    	        	break;
    	        }
    	    	dispcounter++;
    		}
    	}
     	
     	dispcounter=0;
     	for (int e=0;e<te.maxEnchants;e++){
     		if (te.enchantLevels[e]!=0){
     			
     			int x = xx+ 64 + (dispcounter % te.maxEnchants) * 16;
     	    	int y = yy+ 77 + (dispcounter / te.maxEnchants) * 16;
     	    	int xi=mx-x;
     	    	int yi=my-y;
     	    	if (xi >= 0 && yi >= 0 && xi < 16 && yi <= 16)
     	        {
     	    		String s = Enchantment.a[te.enchantIds[e]].c(te.enchantLevels[e]);
     	            u.a(s, mx+5, my+5, 16119285);
     	            
     	            if (te.enchantmentCost==0){
           	    	
	     	        	p.p.b(enchantments);
	     	            GL11.glPushMatrix();
	     	            GL11.glEnable(GL11.GL_BLEND);
	     	            GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
	     	            GL11.glScalef(0.5F, 0.5F, 0.5F);
	     	       
	     		    	x = (xx*2)+ 128 + (dispcounter % te.maxEnchants) * 32;
	     		    	y = (yy*2)+ 154 + (dispcounter / te.maxEnchants) * 32;   	
	     		    		
	     		    	int texU = 192;
	     		    	int texV = 224;
	     		    	
	     		    	b(x,y, texU, texV, 32, 32);	
	     		    	
	     	        	GL11.glScalef(1.0F, 1.0F, 1.0F);
	     	            GL11.glDisable(GL11.GL_BLEND);
	     	            GL11.glPopMatrix();
	     	            }
     	        	break;
     	        }
     	    	dispcounter++;
     		}
     	}
     	p.p.b(p.p.b("/thaumcraft/resources/items.png"));
        //Upgrades
    	if (te.getUpgrades()[0]>=0) b(xx + 8,yy + 96, 16 * te.getUpgrades()[0], 32,16,16);    
     	
    }
    
    /**
     * Cost is levels^1.5 times 3, truncated. For example, 9 levels gives 81, which upgrade 1 cuts
     * to 68. Four levels gives 24, which is raised to the floor of 25.
     */
    private int calcCost(){
    int cost=(int)(te.calcLevels*Math.sqrt(te.calcLevels)*3);
    if (te.hasUpgrade((byte)1)) cost=(int)(cost*0.85f);
    if (cost<25) cost=25;
    return cost;
} 
    
	/**
	 * Ids 0-6, 16-21, 32-35 and 48-51 take cells 0 to 20 in order. The Config ids take 40 to 48,
	 * checked in order so that the first match wins. Any other id gets 63, which is cell u=224,
	 * v=224 in the level-overlay row.
	 */
	private int getEnchantmentIcon(int id)
    {
        switch (id)
        {
            case 0:
                return 0;
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 3;
            case 4:
                return 4;
            case 5:
                return 5;
            case 6:
                return 6;
            case 16:
                return 7;
            case 17:
                return 8;
            case 18:
                return 9;
            case 19:
                return 10;
            case 20:
                return 11;
            case 21:
                return 12;
            case 32:
                return 13;
            case 33:
                return 14;
            case 34:
                return 15;
            case 35:
                return 16;
            case 48:
                return 17;
            case 49:
                return 18;
            case 50:
                return 19;
            case 51:
                return 20;
            default:
            	if (id == Config.enchVamp) return 40;
            	if (id == Config.enchSoul)  return 41;
            	if (id == Config.enchIce)  return 42;
            	if (id == Config.enchVenom)  return 43;
            	if (id == Config.enchSwim)  return 44;
            	if (id == Config.enchRepair)  return 45;
            	if (id == Config.enchRelic)  return 46;
            	if (id == Config.enchStride)  return 47;
            	if (id == Config.enchPotency)  return 48;
            	return 63;
        }
    }

}
