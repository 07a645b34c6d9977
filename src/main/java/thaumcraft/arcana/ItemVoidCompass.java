package thaumcraft.arcana;

import forge.ITextureProvider;

import unnamed.aan;
import unnamed.fo;
import unnamed.yr;

public class ItemVoidCompass extends yr implements ITextureProvider {

    public ItemVoidCompass(int i) {
        // These settings are applied after the parent constructor, so they override whatever it
        // set.
        super(i);
        bR = 1;
        g(0);
    }

	@Override
	public boolean i() {
		return false;
	}

    @Override
	public fo f(aan itemstack) {
        return fo.c;
    }
	/**
	 * The icon comes from the shared Thaumcraft item sheet.
	 */
	public String getTextureFile() {
        return "/thaumcraft/resources/items.png";
    }
}
