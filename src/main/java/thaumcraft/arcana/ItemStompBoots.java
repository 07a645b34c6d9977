/*
 * Armor item that passes its constructor arguments unchanged to ItemArmor, takes its icon from the
 * shared items.png sheet, uses bootsstomp.png as its worn texture and answers f with EnumRarity.c.
 */
package thaumcraft.arcana;

import forge.IArmorTextureProvider;
import forge.ITextureProvider;

import unnamed.ItemStack;
import unnamed.EnumArmorMaterial;
import unnamed.EnumRarity;
import unnamed.ItemArmor;

public class ItemStompBoots extends ItemArmor implements ITextureProvider, IArmorTextureProvider {

    public ItemStompBoots(int i, EnumArmorMaterial enumarmormaterial, int j, int k) {
        super(i, enumarmormaterial, j, k);
    }

    public String getTextureFile() {
        return "/thaumcraft/resources/items.png";
    }

    /**
     * The stack is ignored, so every stack of this item gets the same worn texture.
     */
    public String getArmorTextureFile(ItemStack itemstack) {
        return "/thaumcraft/resources/bootsstomp.png";
    }

    @Override
	public EnumRarity f(ItemStack itemstack) {
        return EnumRarity.c;
    }
}
