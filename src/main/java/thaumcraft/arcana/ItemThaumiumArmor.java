/*
 * One armor class serves several thaumium pieces: the worn texture is chosen by comparing the
 * stack's c with the bQ of the pieces registered on mod_ThaumCraft, while the icon sheet is
 * items.png and f answers EnumRarity.b.
 */
package thaumcraft.arcana;

import forge.IArmorTextureProvider;
import forge.ITextureProvider;

import unnamed.ItemStack;
import unnamed.EnumArmorMaterial;
import unnamed.EnumRarity;
import unnamed.mod_ThaumCraft;
import unnamed.ItemArmor;

public class ItemThaumiumArmor extends ItemArmor implements ITextureProvider, IArmorTextureProvider {

    public ItemThaumiumArmor(int i, EnumArmorMaterial enumarmormaterial, int j, int k) {
        super(i, enumarmormaterial, j, k);
    }

    public String getTextureFile() {
        return "/thaumcraft/resources/items.png";
    }

    public String getArmorTextureFile(ItemStack itemstack) {
        // Helmet, plate and boots share thaumium_1.png, and only itemLegsThaumium gets
        // thaumium_2.png.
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
	public EnumRarity f(ItemStack itemstack) {
        return EnumRarity.b;
    }
}
