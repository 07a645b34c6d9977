/*
 * Subclass of au built from an id and an EnumToolMaterial, adding only the items.png icon sheet
 * and the answer EnumRarity.b from f.
 */
package thaumcraft.arcana;

import forge.ITextureProvider;

import unnamed.ItemStack;
import unnamed.au;
import unnamed.EnumRarity;
import unnamed.EnumToolMaterial;

public class ItemThaumiumPickaxe extends au implements ITextureProvider {

    public ItemThaumiumPickaxe(int i, EnumToolMaterial enumtoolmaterial) {
        super(i, enumtoolmaterial);
    }

    public String getTextureFile() {
        return "/thaumcraft/resources/items.png";
    }

    @Override
	public EnumRarity f(ItemStack itemstack) {
        return EnumRarity.b;
    }
}
