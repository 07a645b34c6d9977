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
    	// Three creative entries, matching subtypes 0-2 named in d.
    	for (int x=0;x<3;x++){
    		itemList.add(new ItemStack(this, 1, x));
    	}
    }

    @Override
    public ItemStack a(ItemStack par1ItemStack, World par2World, EntityPlayer par3EntityPlayer)
    {
		// One is taken from the stack before the throw; the same stack object is returned.
		par1ItemStack.stackSize--;
		par2World.a(par3EntityPlayer, "random.bow", 0.5F, 0.4F / (d.nextFloat() * 0.4F + 0.8F));
		
        // The entity spawns only when par2World.F is false, while the sound and the count drop
        // happen either way.
        if (!par2World.F)
        {
            par2World.a(new EntityCustomSplashPotion(par2World, par3EntityPlayer, par1ItemStack.i()));
        }

        return par1ItemStack;
    }

    @Override
    public boolean a(ItemStack par1ItemStack, EntityPlayer par2EntityPlayer, World par3World, int par4, int par5, int par6, int par7)
    {
        return false;
    }

    @Override
	public int b(int i)
	{
		// Subtypes sit 16 slots apart on the sheet: subtype 2 uses bS+32.
		return bS+(i*16);
	}
    
    @Override
    public String d(ItemStack itemstack)
    {
        switch (itemstack.i()) {
        default: return "Concentrated Vis";
        case 1: return "Concentrated Taint";
        case 2: return "Potion of Purity";
        }
    }

    @Override
    public boolean e(ItemStack par1ItemStack)
    {
        return true;
    }
    
}
