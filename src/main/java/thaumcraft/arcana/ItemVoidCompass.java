/*
 * Plain Item subclass that sets bR to 1 and calls g(0) in its constructor, answers i() with false
 * and f with EnumRarity.c, and uses the items.png sheet.
 */
package thaumcraft.arcana;

import forge.ITextureProvider;

import unnamed.ItemStack;
import unnamed.EnumRarity;
import unnamed.Item;

public class ItemVoidCompass extends Item implements ITextureProvider {

    public ItemVoidCompass(int i) {
        super(i);
        bR = 1;
        g(0);
    }

	@Override
	public boolean i() {
		return false;
	}

    @Override
	public EnumRarity f(ItemStack itemstack) {
        return EnumRarity.c;
    }
	public String getTextureFile() {
        return "/thaumcraft/resources/items.png";
    }
}
