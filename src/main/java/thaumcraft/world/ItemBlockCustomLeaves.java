/*
 * Item form of a leaves block that takes its images from the shared blocks sheet, offsets an index
 * by 208 per value and builds a name from e(), a dot and the stack's i() value.
 */
package thaumcraft.world;

import forge.ITextureProvider;

import unnamed.ItemStack;
import unnamed.ItemBlock;

public class ItemBlockCustomLeaves extends ItemBlock implements ITextureProvider
{

    public ItemBlockCustomLeaves(int i)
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

    /**
     * Offsets the argument by 208, so 2 gives 210, and any value, negatives included, is simply
     * added.
     */
    public int b(int damage)
    {
        return 208 + damage;
    }

    public int a(int i)
    {
        return i;
    }

    /**
     * The result is e() followed by a dot and i(), so an i() of 1 ends in ".1".
     */
    public String a(ItemStack itemstack)
    {
        return (new StringBuilder()).append(e()).append(".").append(itemstack.i()).toString();
    }
}
