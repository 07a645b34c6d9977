/*
 * Subclass of ic that uses the items.png sheet, answers f with EnumRarity.b and fixes b() at 5,
 * and lists through IEnchantableItem which enchantments it accepts.
 */
package thaumcraft.arcana;

import forge.ITextureProvider;

import java.util.ArrayList;

import thaumcraft.api.IEnchantableItem;

import unnamed.ItemStack;
import unnamed.EnumRarity;
import unnamed.ic;
import unnamed.EnumToolMaterial;

public class ItemThaumiumHoe extends ic implements IEnchantableItem, ITextureProvider {

    public ItemThaumiumHoe(int i, EnumToolMaterial enumtoolmaterial) {
        super(i, enumtoolmaterial);
    }

    public String getTextureFile() {
        return "/thaumcraft/resources/items.png";
    }

    @Override
	public int b() {
        return 5;
    }

    @Override
	public EnumRarity f(ItemStack itemstack) {
        return EnumRarity.b;
    }

	@Override
	public ArrayList acceptableEnchants() {
		ArrayList enchants = new ArrayList();
		enchants.add("enchantment.repair");
		enchants.add("enchantment.durability");
		return enchants;

	}
}
