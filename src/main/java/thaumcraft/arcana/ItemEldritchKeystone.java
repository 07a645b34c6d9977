/*
 * A keystone with two kinds, inert (0) and Tlhutlh (1), told apart by the stack's i() value for
 * its name and icon. Used on a blockHidden block whose world.e() value is 4, with a nonzero value,
 * it writes that value into the TileVoidLock's unlocked field. It then plays the place sound and
 * uses up one keystone. Every other case goes to the superclass handler.
 */
package thaumcraft.arcana;

import forge.ITextureProvider;

import java.util.ArrayList;

import thaumcraft.world.TileVoidLock;

import unnamed.ItemStack;
import unnamed.EnumRarity;
import unnamed.mod_ThaumCraft;
import unnamed.World;
import unnamed.Item;
import unnamed.EntityPlayer;

public class ItemEldritchKeystone extends Item implements ITextureProvider
{

    public ItemEldritchKeystone(int i)
    {
        super(i);
        this.bR = 16;
        this.a(true);
        g(0);
    }

    public EnumRarity f(ItemStack itemstack)
    {
        return EnumRarity.c;
    }

    @Override    
    public String getTextureFile()
    {
        return "/thaumcraft/resources/items.png";
    }
    
    @Override
    public void addCreativeItems(ArrayList itemList)
    {
    	for (int x=0;x<2;x++){
    		itemList.add(new ItemStack(this, 1, x));
    	}
    }

    @Override
	public int b(int i)
	{
		return bS+i;
	}
    
    @Override
    public String d(ItemStack itemstack)
    {
        switch (itemstack.i()) {
        default: return "Inert Eldritch Keystone";
        case 1: return "Eldritch Keystone: Tlhutlh";
        }
    }
    
    @Override
    public boolean onItemUseFirst(ItemStack itemstack, EntityPlayer player, World world, int i, int j, int k, int l)
    {
    	int blockId = world.a(i, j, k);
    	int meta = world.e(i, j, k);    	
        // An empty stack is refused before any lock is checked.
        if (itemstack.stackSize == 0)
            return false;

        // Inert keystones never match, so only value 1 and above can open a lock.
        if (blockId == mod_ThaumCraft.blockHidden.bO && meta == 4 && itemstack.i() > 0)
        {
        	TileVoidLock ts = (TileVoidLock)world.b(i,j,k);
        	// With no tile entity there, nothing is used up and the superclass handler runs.
        	if (ts!=null) {
        		ts.unlocked = itemstack.i();
        		world.a(i+0.5F, j+0.5F, k+0.5F, "thaumcraft.place",0.5F, 1.0F);
            	itemstack.stackSize--;
            	return true;
        	}
        }
    	
    	return super.onItemUseFirst(itemstack, player, world, i, j, k, l);
    }

}
