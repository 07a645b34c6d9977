/*
 * Item form of an ore block that maps values to indexes around 176, gives every stack one rarity
 * and picks a display name by the stack's i() value.
 */
package thaumcraft.world;

import forge.ITextureProvider;

import unnamed.ItemStack;
import unnamed.EnumRarity;
import unnamed.ItemBlock;

public class ItemBlockThaumOre extends ItemBlock implements ITextureProvider
{

    public ItemBlockThaumOre(int i)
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

    public int b(int i)
    {
        // Values up to 7 map straight to 176 plus i, while larger values skip eight more slots, so
        // 7 gives 183 but 8 gives 192.
        return i <= 7 ? 176 + i : 176 + i + 8;
    }

    public int a(int i)
    {
        return i;
    }

    public EnumRarity f(ItemStack itemstack)
    {
        // The same EnumRarity.b is returned whatever the stack holds.
        return EnumRarity.b;
    }

    public String d(ItemStack itemstack)
    {
        // Values 1 to 5 get their own names, and 0 or anything outside that range breaks out to
        // the default "Vis Ore".
        switch(itemstack.i())
        {
        default:
            break;

        case 1: // '\001'
            return "Vaporous Vis Ore";

        case 2: // '\002'
            return "Aqueous Vis Ore";

        case 3: // '\003'
            return "Earthen Vis Ore";

        case 4: // '\004'
            return "Fiery Vis Ore";

        case 5: // '\005'
            return "Tainted Vis Ore";
        }
        return "Vis Ore";
    }
}
