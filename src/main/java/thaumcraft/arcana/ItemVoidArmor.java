package thaumcraft.arcana;

import forge.IArmorTextureProvider;
import forge.ITextureProvider;

import unnamed.aan;
import unnamed.cg;
import unnamed.fo;
import unnamed.mod_ThaumCraft;
import unnamed.ql;

public class ItemVoidArmor extends ql implements ITextureProvider, IArmorTextureProvider {

    public ItemVoidArmor(int i, cg enumarmormaterial, int j, int k) {
        super(i, enumarmormaterial, j, k);
    }

    public String getTextureFile() {
        return "/thaumcraft/resources/items.png";
    }

    public String getArmorTextureFile(aan itemstack) {
        // Helmet, chestplate and boots share the first void sheet; only the legs use the second.
        // Unknown ids fall back to the first sheet.
        if(itemstack.c == mod_ThaumCraft.itemHelmetVoid.bQ || itemstack.c == mod_ThaumCraft.itemPlateVoid.bQ || itemstack.c == mod_ThaumCraft.itemBootsVoid.bQ)
        {
            return "/thaumcraft/resources/void_1.png";
        } else
        if(itemstack.c == mod_ThaumCraft.itemLegsVoid.bQ)
        {
            return "/thaumcraft/resources/void_2.png";
        } else
        {
            return "/thaumcraft/resources/void_1.png";
        }
    }

    @Override
	public fo f(aan itemstack) {
        return fo.c;
    }
}
