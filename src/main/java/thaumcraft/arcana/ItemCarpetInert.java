/*
 * Inert carpet item whose tooltip tells the player to infuse it with Extract of Lightest Air; it
 * has no subtypes, a max damage of 0, a fixed name from d, and icons from the shared items
 * texture.
 */
package thaumcraft.arcana;

import forge.ITextureProvider;

import java.util.List;

import unnamed.EnumAction;
import unnamed.ItemStack;
import unnamed.Item;

public class ItemCarpetInert extends Item
implements ITextureProvider
{
    public ItemCarpetInert(int par1)
    {
        super(par1);
        bR = 1;
        setHasSubtypes(false);
        setMaxDamage(0);
    }
    
    @Override
    public void addInformation(ItemStack itemstack, List list) {
    	list.add("Imbue this carpet with flight by");
    	list.add("placing it in an Infuser with an");
    	list.add("Extract of Lightest Air.");
    }
    
    @Override
    public String d(ItemStack itemstack)
    {
		return "Inert Carpet";
    }
    
    public EnumAction getItemUseAction(ItemStack itemstack)
    {
        return EnumAction.c;
    }

    public String getTextureFile()
    {
        return "/thaumcraft/resources/items.png";
    }
}
