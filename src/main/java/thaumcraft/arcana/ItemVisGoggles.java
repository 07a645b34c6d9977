/*
 * Armor item that calls g(350) after ItemArmor's setup, answers d with a fixed display string,
 * uses goggles.png as its worn texture and items.png for its icon, and answers f with
 * EnumRarity.c.
 */
package thaumcraft.arcana;

import forge.IArmorTextureProvider;
import forge.ITextureProvider;

import unnamed.ItemStack;
import unnamed.EnumArmorMaterial;
import unnamed.EnumRarity;
import unnamed.ItemArmor;

public class ItemVisGoggles extends ItemArmor implements ITextureProvider, IArmorTextureProvider {

    public ItemVisGoggles(int i, EnumArmorMaterial enumarmormaterial, int j, int k) {
        super(i, enumarmormaterial, j, k);
        // Called after super with a fixed 350, independent of the material passed in.
        g(350);
    }

    public String getTextureFile() {
        return "/thaumcraft/resources/items.png";
    }

    @Override
    public String d(ItemStack itemstack) {
        return "Goggles of Revealing";
    }

    public String getArmorTextureFile(ItemStack itemstack) {
        return "/thaumcraft/resources/goggles.png";
    }

    @Override
	public EnumRarity f(ItemStack itemstack) {
        return EnumRarity.c;
    }
}
