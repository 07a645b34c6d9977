/*
 * Item with five plant variants, chosen by the stack's i() value. It names each variant, lists one
 * stack per variant for the creative list, and places a mod_ThaumCraft.blockCustomPlants block on
 * a clicked block, passing that value to the block and using up one item.
 */
package thaumcraft.world;

import forge.ITextureProvider;

import java.util.ArrayList;

import unnamed.ItemStack;
import unnamed.EnumRarity;
import unnamed.mod_ThaumCraft;
import unnamed.Block;
import unnamed.World;
import unnamed.Item;
import unnamed.EntityPlayer;

public class ItemPlants
    extends Item
    implements ITextureProvider
{
	public ItemPlants(int i)
    {
        super(i);
        bR = 64;
        a(true);
    }

    public String getTextureFile()
    {
        return "/thaumcraft/resources/blocks.png";
    }

    public EnumRarity f(ItemStack itemstack){
		return EnumRarity.b;
	}
	
    @Override
    public int b(int i)
    {
        // Offsets the argument by 216, so an argument of 3 gives 219.
        return 216+i;
    }
    
    public int a(int i)
    {
        return i;
    }

	public void addCreativeItems(ArrayList itemList) 
	{
		// Values 0 to 4 line up with the five names that d returns.
		for (int x=0;x<5;x++)
		{
			itemList.add(new ItemStack(this, 1, x));
		}        
	}
	
	@Override
    public String d(ItemStack itemstack) {
			switch (itemstack.i())
			{
			case 1:
				return "Cinderpearl";
			case 2:
				return "Glowing Taintweed";
			case 3:
				return "Greatwood Sapling";
			case 4:
				return "Taintweed";
			// Value 0 falls through to this name, as does any value outside 1 to 4.
			default:
				return "Shimmerleaf";
			}
	}
	
	// Places the plant on top of the clicked block (only from the top face)
	@Override
	public boolean a(ItemStack itemstack, EntityPlayer entityplayer, World world, int i, int j, int k, int l)
    {
        if(l != 1)
        {
            return false;
        }
        // Both the clicked position and the one above it must pass the player's e check.
        if(!entityplayer.e(i, j, k) || !entityplayer.e(i, j + 1, k))
        {
            return false;
        }
       
        int blockId = world.a(i, j, k);        
        if(world.i(i, j + 1, k) && Block.m[blockId].e(world, i, j + 1, k))
        {
            world.d(i, j + 1, k, mod_ThaumCraft.blockCustomPlants.bO, itemstack.i());
            itemstack.stackSize--;
            return true;
        } else
        {
            return false;
        }
    }

	
}
