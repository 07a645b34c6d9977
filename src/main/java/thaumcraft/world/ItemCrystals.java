/*
 * Crystal items with seven variants chosen by the stack's i() value (0 to 6), each with its own
 * name, all seven listed for creative use. Using a crystal on a blockHidden block whose e() value
 * is 3 stores that value in the block's TileVoidCube. The placed field carries the shared state,
 * where -1 means empty. The item is spent only when an empty cube is filled.
 */
package thaumcraft.world;

import forge.ITextureProvider;

import java.util.ArrayList;

import unnamed.ItemStack;
import unnamed.EnumRarity;
import unnamed.mod_ThaumCraft;
import unnamed.World;
import unnamed.Item;
import unnamed.EntityPlayer;

public class ItemCrystals extends Item implements ITextureProvider
{

    public ItemCrystals(int i)
    {
        super(i);
        bR = 64;
        a(true);
        g(0);
    }

    public EnumRarity f(ItemStack st)
    {
        return EnumRarity.b;
    }

    public String getTextureFile()
    {
        return "/thaumcraft/resources/items.png";
    }

    public boolean e(ItemStack stack)
    {
        // Values 0 to 5 return true, while 6, the Depleted Crystal, and above return false.
        if (stack.i() < 6)
        {
            return true;
        } else
        {
            return false;
        }
    }

    public int b(int damage)
    {
        // Offsets from bS, so 0 gives bS itself.
        return bS + damage;
    }

    public void addCreativeItems(ArrayList itemList)
    {
        // The bound of 7 matches the names d() gives for 0 to 6.
        for (int i = 0; i < 7; i++)
        {
            itemList.add(new ItemStack(this, 1, i));
        }

    }

    public String d(ItemStack itemstack)
    {
        // 0 and any value outside 1 to 6 fall to "Vis Crystal".
        switch(itemstack.i())
        {
        default:
            break;

        case 1: // '\001'
            return "Vaporous Crystal";

        case 2: // '\002'
            return "Aqueous Crystal";

        case 3: // '\003'
            return "Earthen Crystal";

        case 4: // '\004'
            return "Fiery Crystal";

        case 5: // '\005'
            return "Tainted Crystal";

        case 6: // '\006'
            return "Depleted Crystal";
        }
        return "Vis Crystal";
    }

    public boolean a(ItemStack itemstack, EntityPlayer entityplayer, World world, int i, int j, int k, 
            int l)
    {
        if (world.a(i, j, k) == mod_ThaumCraft.blockHidden.bO && world.e(i, j, k) == 3)
        {
            // The cast relies on the block id and e() check above.
            TileVoidCube tvc = (TileVoidCube)world.b(i, j, k);
            // A full cube leaves the stack as it is and falls through to return false.
            if (tvc.placed == -1)
            {
                // Values 0 to 6 fit in a byte unchanged, and none of them collide with the -1
                // empty marker.
                tvc.placed = (byte)itemstack.i();
                world.j(i, j, k, world.a(i, j, k));
                // Exactly one crystal is used for each cube that gets filled.
                itemstack.stackSize--;
                // Adding 0.5 to each coordinate plays the sound at the block's centre.
                world.a((float)i + 0.5F, (float)j + 0.5F, (float)k + 0.5F, "thaumcraft.place", 0.5F, 1.0F);
                return true;
            }
        }
        return false;
    }
}
