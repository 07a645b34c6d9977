/*
 * A throwable item with three kinds, chosen by the stack's i() value from 0 to 2, which also picks
 * the name and an icon sixteen slots from the last. Using it takes one from the stack, plays the
 * bow sound and spawns an EntityCustomSplashPotion carrying that value. Using it on a block
 * returns false.
 */
package thaumcraft.arcana;

import forge.ITextureProvider;

import java.util.ArrayList;

import unnamed.ItemStack;
import unnamed.World;
import unnamed.Item;
import unnamed.EntityPlayer;

public class ItemCustomPotion extends Item implements ITextureProvider
{
	public ItemCustomPotion(int par1)
    {
        super(par1);
        this.f(16);
        this.a(true);
        g(0);
    }

    @Override
    public String getTextureFile()
    {
        return "/thaumcraft/resources/items.png";
    }

    @Override
    public void addCreativeItems(ArrayList itemList)
    {
    	// Three stacks, values 0 to 2, matching the cases in d().
    	for (int x=0;x<3;x++){
    		itemList.add(new ItemStack(this, 1, x));
    	}
    }

    @Override
    public ItemStack a(ItemStack itemstack, World world, EntityPlayer player)
    {
		// The same stack object is returned after the count drops, so a stack of one comes back at
		// zero.
		itemstack.stackSize--;
		world.a(player, "random.bow", 0.5F, 0.4F / (d.nextFloat() * 0.4F + 0.8F));
		
        // The entity spawns only when world.F is false, while the sound and the count drop
        // happen either way.
        if (!world.F)
        {
            world.a(new EntityCustomSplashPotion(world, player, itemstack.i()));
        }

        return itemstack;
    }

    @Override
    public boolean a(ItemStack itemstack, EntityPlayer player, World world, int i, int j, int k, int l)
    {
        return false;
    }

    @Override
	public int b(int i)
	{
		// Kinds are spaced sixteen icons apart: value 2 maps to bS+32.
		return bS+(i*16);
	}
    
    @Override
    public String d(ItemStack itemstack)
    {
        switch (itemstack.i()) {
        // Value 0 and any unknown value share this name.
        default: return "Concentrated Vis";
        case 1: return "Concentrated Taint";
        case 2: return "Potion of Purity";
        }
    }

    @Override
    public boolean e(ItemStack itemstack)
    {
        return true;
    }
    
}
