/*
 * Armor piece that adds nothing beyond ItemArmor except its item sheet, its bootsseven armor
 * texture and a BLOCK use action.
 */
package thaumcraft.arcana;

import forge.IArmorTextureProvider;
import forge.ITextureProvider;

import unnamed.EnumArmorMaterial;
import unnamed.EnumAction;
import unnamed.ItemArmor;
import unnamed.ItemStack;

public class ItemSevenBoots extends ItemArmor implements ITextureProvider, IArmorTextureProvider
{

    public ItemSevenBoots(int i, EnumArmorMaterial enumarmormaterial, int j, int k)
    {
        super(i, enumarmormaterial, j, k);
    }


    public String getTextureFile()
    {
        return "/thaumcraft/resources/items.png";
    }
    
    public String getArmorTextureFile(ItemStack itemstack)
    {
    	return "/thaumcraft/resources/bootsseven.png";
    }
    
    public EnumAction getItemUseAction(ItemStack itemstack)
    {
        return EnumAction.BLOCK;
    }


}
