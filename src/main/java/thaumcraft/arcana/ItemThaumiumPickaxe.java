package thaumcraft.arcana;

import forge.ITextureProvider;

import unnamed.aan;
import unnamed.au;
import unnamed.fo;
import unnamed.uk;

public class ItemThaumiumPickaxe extends au implements ITextureProvider {

    public ItemThaumiumPickaxe(int i, uk enumtoolmaterial) {
        super(i, enumtoolmaterial);
    }

    /**
     * The icon comes from the shared Thaumcraft item sheet; the rest of the behavior is inherited
     * from the parent tool.
     */
    public String getTextureFile() {
        return "/thaumcraft/resources/items.png";
    }

    @Override
	public fo f(aan itemstack) {
        return fo.b;
    }
}
