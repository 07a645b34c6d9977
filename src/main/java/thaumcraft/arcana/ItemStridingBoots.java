package thaumcraft.arcana;

import forge.IArmorTextureProvider;
import forge.ITextureProvider;

import unnamed.aan;
import unnamed.cg;
import unnamed.fo;
import unnamed.ql;

public class ItemStridingBoots extends ql implements ITextureProvider, IArmorTextureProvider {

    public ItemStridingBoots(int i, cg enumarmormaterial, int j, int k) {
        super(i, enumarmormaterial, j, k);
    }

    /**
     * All items draw their icon from the shared Thaumcraft item sheet rather than the default one.
     */
    public String getTextureFile() {
        return "/thaumcraft/resources/items.png";
    }

    /**
     * This armor texture is returned for every stack, whatever its state.
     */
    public String getArmorTextureFile(aan itemstack) {
        return "/thaumcraft/resources/bootsstriding.png";
    }

    @Override
	public fo f(aan itemstack) {
        return fo.b;
    }
}
