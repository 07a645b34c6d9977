/*
 * Item form of a wood block that takes its images from the blocks sheet, offsets an index from
 * 224, picks a rarity by the stack's i() value and builds a per-value name from e(), a dot and
 * i().
 */
package thaumcraft.world;

import forge.ITextureProvider;

import unnamed.ItemStack;
import unnamed.EnumRarity;
import unnamed.ItemBlock;

public class ItemBlockCustomWood extends ItemBlock implements ITextureProvider
{

    public ItemBlockCustomWood(int i)
    {
        super(i);
        bR = 64;
        a(true);
    }

    public String getTextureFile()
    {
        return "/thaumcraft/resources/blocks.png";
    }

    public boolean a()
    {
        return true;
    }

    public int b(int damage)
    {
        // Offsets from 224, so 4 gives 228.
        return 224 + damage;
    }

    public int a(int i)
    {
        return i;
    }

    /**
     * Negative i() values are also below 5 and take the first branch, so only values of 5 or more
     * return EnumRarity.a.
     */
    public EnumRarity f(ItemStack stack)
    {
        // Damage values 0 to 4 are uncommon and anything from 5 up is common.
        if (stack.i() < 5)
        {
            return EnumRarity.b;
        } else
        {
            return EnumRarity.a;
        }
    }

    public String a(ItemStack itemstack)
    {
        return (new StringBuilder()).append(e()).append(".").append(itemstack.i()).toString();
    }
}
