/*
 * The integer from itemstack.i() is used directly as a research project id for ThaumCraftApi. It
 * picks the icon index through the project's category and the name through the project's name. On
 * use, the item passes the same id to mod_ThaumCraft.AddResearchToList and then opens a
 * GuiDiscovery for it.
 */
package thaumcraft.arcana.research;

import forge.ITextureProvider;

import thaumcraft.api.ThaumCraftApi;

import unnamed.ModLoader;
import unnamed.ItemStack;
import unnamed.EnumRarity;
import unnamed.mod_ThaumCraft;
import unnamed.World;
import unnamed.Item;
import unnamed.EntityPlayer;

public class ItemDiscovery extends Item implements ITextureProvider {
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
        // Each category step adds 16 to bS, so category 2 gives bS + 32.
        return bS + category * 16;
    }

    @Override
    public String d(ItemStack itemstack) {
        return "Discovery: "+ThaumCraftApi.getProjectName(itemstack.i());
    }
    
    public EnumRarity f(ItemStack itemstack) {
        return EnumRarity.d;
    }
    
    public String getTextureFile() {
        return "/thaumcraft/resources/items.png";
    }
    
    @Override
    public ItemStack a(ItemStack itemstack, World world, EntityPlayer player)
    {
    	int md = itemstack.i();
    	// The chat message and the sound play only when AddResearchToList returns true. The GUI
    	// opens whatever the result, and the stack comes back unchanged.
    	if (mod_ThaumCraft.AddResearchToList(md))
    	{
            ModLoader.getMinecraftInstance().w.a("You can now make a "+ThaumCraftApi.getProjectName(md)+"!");
            world.a(player, "thaumcraft.learn", 1.0f, 1.0f);
    	}
	    ModLoader.openGUI(player, new GuiDiscovery(md));
	    return itemstack;
    }
}
