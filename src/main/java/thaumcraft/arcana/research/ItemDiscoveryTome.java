package thaumcraft.arcana.research;

import forge.ITextureProvider;

import unnamed.ModLoader;
import unnamed.aan;
import unnamed.fo;
import unnamed.xd;
import unnamed.yr;
import unnamed.yw;

public class ItemDiscoveryTome extends yr implements ITextureProvider {
    public ItemDiscoveryTome(int i) {   
        super(i);
        a(false);
        g(0);
        f(1);
    }

    @Override
    public int b(int i)
    {
        // Every damage value shares one icon.
        return bS;
    }

    @Override
    public String d(aan itemstack) {
    	return "Thaumonomicon";
    }
    
    public fo f(aan itemstack) {
        return fo.c;
    }
    
    public String getTextureFile() {
        return "/thaumcraft/resources/items.png";
    }
    
    @Override
    public aan a(aan itemstack, xd par2World, yw par3EntityPlayer)
    {
    	// The tome GUI opens on each use. The stack is returned without changes here.
    	ModLoader.openGUI(par3EntityPlayer, new GuiDiscoveryTome());
    	return itemstack;
    }
}
