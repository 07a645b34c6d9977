package thaumcraft.arcana;

import forge.IArmorTextureProvider;
import forge.ITextureProvider;

import unnamed.aan;
import unnamed.cg;
import unnamed.fo;
import unnamed.mod_ThaumCraft;
import unnamed.ql;

public class ItemThaumiumArmor extends ql implements ITextureProvider, IArmorTextureProvider {

    public ItemThaumiumArmor(int i, cg enumarmormaterial, int j, int k) {
        super(i, enumarmormaterial, j, k);
    }

    public String getTextureFile() {
        return "/thaumcraft/resources/items.png";
    }

    public String getArmorTextureFile(aan itemstack) {
        // Helmet, chestplate and boots share the first armor sheet; only the legs use the second.
        // Any other item id falls through to the first sheet too.
        if(itemstack.c == mod_ThaumCraft.itemHelmetThaumium.bQ || itemstack.c == mod_ThaumCraft.itemPlateThaumium.bQ || itemstack.c == mod_ThaumCraft.itemBootsThaumium.bQ)
        {
            return "/thaumcraft/resources/thaumium_1.png";
        } else
        if(itemstack.c == mod_ThaumCraft.itemLegsThaumium.bQ)
        {
            return "/thaumcraft/resources/thaumium_2.png";
        } else
        {
            return "/thaumcraft/resources/thaumium_1.png";
        }
    }

    @Override
	public fo f(aan itemstack) {
        return fo.b;
    }
}
