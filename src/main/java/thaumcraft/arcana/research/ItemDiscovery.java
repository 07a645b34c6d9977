package thaumcraft.arcana.research;

import forge.ITextureProvider;

import thaumcraft.api.ThaumCraftApi;

import unnamed.ModLoader;
import unnamed.aan;
import unnamed.fo;
import unnamed.mod_ThaumCraft;
import unnamed.xd;
import unnamed.yr;
import unnamed.yw;

public class ItemDiscovery extends yr implements ITextureProvider {
    public ItemDiscovery(int i) {   
        super(i);
        a(true);
        g(0);
        f(64);
    }

    @Override
    public int b(int i)
    {
    	// icon row is chosen by the project's category
    	int category = ThaumCraftApi.getProjectCategory(i);
        // Each category takes a row of 16 icons, so category 2 gives bS + 32.
        return bS + category * 16;
    }

    @Override
    public String d(aan itemstack) {
        return "Discovery: "+ThaumCraftApi.getProjectName(itemstack.i());
    }
    
    public fo f(aan itemstack) {
        return fo.d;
    }
    
    public String getTextureFile() {
        return "/thaumcraft/resources/items.png";
    }
    
    @Override
    public aan a(aan itemstack, xd par2World, yw par3EntityPlayer)
    {
    	int md = itemstack.i();
    	// The message and the learn sound only happen when AddResearchToList returns true. The GUI
    	// opens either way.
    	if (mod_ThaumCraft.AddResearchToList(md))
    	{
            ModLoader.getMinecraftInstance().w.a("You can now make a "+ThaumCraftApi.getProjectName(md)+"!");
            par2World.a(par3EntityPlayer, "thaumcraft.learn", 1.0f, 1.0f);
    	}
	    ModLoader.openGUI(par3EntityPlayer, new GuiDiscovery(md));
	    // This method hands back the same stack without changing it.
	    return itemstack;
    }
}
