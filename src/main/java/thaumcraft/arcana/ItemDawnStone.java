package thaumcraft.arcana;

import forge.ITextureProvider;

import unnamed.aan;
import unnamed.fo;
import unnamed.mod_ThaumCraft;
import unnamed.xd;
import unnamed.yr;
import unnamed.yw;

public class ItemDawnStone extends yr implements ITextureProvider
{

    public ItemDawnStone(int i)
    {
        super(i);
        this.bR = 16;
        this.a(false);
        g(0);
    }
    
    @Override    
    public String d(aan itemStack)
    {
        return "Dawnstone";
    }
    
    public fo f(aan itemstack)
    {
        return fo.c;
    }

    @Override    
    public String getTextureFile()
    {
        return "/thaumcraft/resources/items.png";
    }

    @Override
    public int b(int i)
    {
        return this.bS;
    }
    
    @Override
    public aan a(aan itemstack, xd world, yw player) {

    	// Schedule the next dawn when used after morning
    	if (mod_ThaumCraft.dawnInc==0 && world.w() % 24000L >= 6000L)
    	{
    		// A non-zero dawnInc blocks any further use until it is back to 0.
    		mod_ThaumCraft.dawnInc = 999;
	    	long nextDay = world.w() + 24000L;
			// Rounds down to the start of the next 24000-tick day: at 30000, nextDay 54000 gives
			// 48000.
			mod_ThaumCraft.destDawn = nextDay - nextDay % 24000L;
			itemstack.a--;
			world.a(player, "thaumcraft.recover", 1.0F, 1.0F);
        }
        return super.a(itemstack, world, player);
    }

}
