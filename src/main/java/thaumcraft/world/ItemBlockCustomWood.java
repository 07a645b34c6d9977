package thaumcraft.world;

import forge.ITextureProvider;

import unnamed.aan;
import unnamed.fo;
import unnamed.vd;

/**
 * Item form of the wood block, with the damage value as the variant.
 */
public class ItemBlockCustomWood extends vd implements ITextureProvider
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
        // Icons start at index 224 of the sheet, so damage 3 draws icon 227.
        return 224 + damage;
    }

    public int a(int i)
    {
        return i;
    }

    public fo f(aan stack)
    {
        // Damage values 0 to 4 get one fo rarity and anything from 5 up gets the other.
        if (stack.i() < 5)
        {
            return fo.b;
        } else
        {
            return fo.a;
        }
    }

    public String a(aan itemstack)
    {
        String s = "";
        return (new StringBuilder()).append(e()).append(".").append(itemstack.i()).toString();
    }
}
