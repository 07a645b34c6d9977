package thaumcraft.arcana;

import forge.IArmorTextureProvider;
import forge.ITextureProvider;

import unnamed.aan;
import unnamed.cg;
import unnamed.fo;
import unnamed.ql;

public class ItemVisGoggles extends ql implements ITextureProvider, IArmorTextureProvider {

    public ItemVisGoggles(int i, cg enumarmormaterial, int j, int k) {
        super(i, enumarmormaterial, j, k);
        g(350);
    }

    public String getTextureFile() {
        return "/thaumcraft/resources/items.png";
    }

    @Override
    public String d(aan itemstack) {
        return "Goggles of Revealing";
    }

    /**
     * The same goggle texture is used for every stack.
     */
    public String getArmorTextureFile(aan itemstack) {
        return "/thaumcraft/resources/goggles.png";
    }

    @Override
	public fo f(aan itemstack) {
        return fo.c;
    }
}
