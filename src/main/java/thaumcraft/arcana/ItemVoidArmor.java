/*
 * One armor class serves several void pieces: the worn texture is chosen by comparing the stack's
 * c with the bQ of the void pieces on mod_ThaumCraft, while the icon sheet is items.png and f
 * answers EnumRarity.c.
 */
package thaumcraft.arcana;

import forge.IArmorTextureProvider;
import forge.ITextureProvider;

import unnamed.ItemStack;
import unnamed.EnumArmorMaterial;
import unnamed.EnumRarity;
import unnamed.mod_ThaumCraft;
import unnamed.ItemArmor;

public class ItemVoidArmor extends ItemArmor implements ITextureProvider, IArmorTextureProvider {

    public ItemVoidArmor(int i, EnumArmorMaterial enumarmormaterial, int j, int k) {
        super(i, enumarmormaterial, j, k);
    }

    public String getTextureFile() {
        return "/thaumcraft/resources/items.png";
    }

    public String getArmorTextureFile(ItemStack itemstack) {
        // Helmet, plate and boots share void_1.png, and only itemLegsVoid gets void_2.png.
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
	public EnumRarity f(ItemStack itemstack) {
        return EnumRarity.c;
    }
}
