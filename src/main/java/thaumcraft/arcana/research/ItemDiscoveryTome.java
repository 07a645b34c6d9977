/*
 * A single item whose b ignores its argument and always returns bS and whose d returns a fixed
 * title. Using it opens a GuiDiscoveryTome for the player.
 */
package thaumcraft.arcana.research;

import forge.ITextureProvider;

import unnamed.ModLoader;
import unnamed.ItemStack;
import unnamed.EnumRarity;
import unnamed.World;
import unnamed.Item;
import unnamed.EntityPlayer;

public class ItemDiscoveryTome extends Item implements ITextureProvider {
    public ItemDiscoveryTome(int i) {   
        super(i);
        a(false);
        g(0);
        f(1);
    }

    @Override
    public int b(int i)
    {
        return bS;
    }

    @Override
    public String d(ItemStack itemstack) {
    	return "Thaumonomicon";
    }
    
    public EnumRarity f(ItemStack itemstack) {
        return EnumRarity.c;
    }
    
    public String getTextureFile() {
        return "/thaumcraft/resources/items.png";
    }
    
    @Override
    public ItemStack a(ItemStack itemstack, World world, EntityPlayer player)
    {
    	// A new GUI object is built on every use, and the stack is returned without any change.
    	ModLoader.openGUI(player, new GuiDiscoveryTome());
    	return itemstack;
    }
}
