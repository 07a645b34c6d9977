/*
 * Item form of a plant block that shares the leaves item's behaviour but starts its index at 216,
 * so each plant value maps eight slots past the matching leaves value.
 */
package thaumcraft.world;

import forge.ITextureProvider;

import unnamed.ItemStack;
import unnamed.ItemBlock;

public class ItemBlockCustomPlants extends ItemBlock implements ITextureProvider
{

    public ItemBlockCustomPlants(int i)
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
     * Offsets the argument by 216, so 3 gives 219.
     */
    public int b(int damage)
    {
        return 216 + damage;
    }

    public int a(int i)
    {
        return i;
    }

    /**
     * The name is e(), a dot and the stack's i() value, so each value gets a distinct key.
     */
    public String a(ItemStack itemstack)
    {
        return (new StringBuilder()).append(e()).append(".").append(itemstack.i()).toString();
    }
}
