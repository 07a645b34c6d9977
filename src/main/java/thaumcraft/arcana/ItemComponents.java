/*
 * One item holds twenty crafting components, told apart by the stack's i() value from 0 to 19. The
 * name, rarity tier, e() flag and icon all key off that value, and the creative list gets one
 * stack of each. Values outside 0..19 get the default name, the lowest tier and a false e(). Only
 * value 10 has its own use action: it places the blockAppFragile block beside the clicked face and
 * uses up one item. Any other value goes to the superclass handler.
 */
package thaumcraft.arcana;

import forge.ITextureProvider;

import java.util.ArrayList;

import unnamed.ItemStack;
import unnamed.EnumRarity;
import unnamed.mod_ThaumCraft;
import unnamed.Block;
import unnamed.World;
import unnamed.Item;
import unnamed.EntityPlayer;

public class ItemComponents extends Item implements ITextureProvider
{

    public ItemComponents(int i)
    {
        super(i);
        this.bR = 64;
        this.a(true);
        g(0);
    }

    public EnumRarity f(ItemStack itemstack)
    {
        // Values 1, 3, 4, 8, 11, 12 and 19 get tier b, and the six extracts 13 to 18 get tier c.
        // Everything else, including unknown values, gets tier a.
        if (itemstack.i() == 1 || itemstack.i() == 3 ||itemstack.i() == 4 || itemstack.i() == 8 || itemstack.i() == 11 || itemstack.i() == 12 ||itemstack.i() == 19) return EnumRarity.b;
        if (itemstack.i() == 13 || itemstack.i() == 14 ||itemstack.i() == 15 || itemstack.i() == 16 ||itemstack.i() == 17 ||itemstack.i() == 18) return EnumRarity.c;
        return EnumRarity.a;
    }
    
    @Override
    public boolean e(ItemStack itemstack)
    {
        // True for 3, 4, 5 and 13 to 18, and false for every other value.
        if (itemstack.i() == 3 || itemstack.i() == 4 || itemstack.i() == 5 || itemstack.i() == 13 || itemstack.i() == 14 ||itemstack.i() == 15 || itemstack.i() == 16 ||itemstack.i() == 17 ||itemstack.i() == 18) return true;
        return false;
    }
    
    @Override
    public String getTextureFile()
    {
        return "/thaumcraft/resources/items.png";
    }
    
    @Override
    public int b(int i)
    {
        // Icons sit one after another from bS, so value 6 uses icon bS+6.
        return this.bS+i;
    }

    @Override
    public void addCreativeItems(ArrayList itemList)
    {
    	// The bound is inclusive, so this adds twenty stacks, 0 to 19, matching the cases in d().
    	for (int x=0;x<=19;x++){
    		itemList.add(new ItemStack(this, 1, x));
    	}
    }
    
    @Override
    public String d(ItemStack itemstack)
    {
        switch(itemstack.i())
        {
        default: return "Quicksilver";
        case 1: return "Zombie Brain";
        case 2: return "Cinderpearl Pod";
        case 3: return "Enchanted Silverwood";
        case 4: return "Enchanted Wood";
        case 5: return "Enchanted Fabric";
        case 6: return "Thaumium Ingot";
        case 7: return "Animated Piston";
        case 8: return "Seed of Darkness";
        case 9: return "Alumentum";
        case 10: return "Nitor";
        case 11: return "Void Ingot";
        case 12: return "Congealed Taint";
        case 13: return "Extract of Purest Magic";
        case 14: return "Extract of Lightest Air";
        case 15: return "Extract of Coolest Water";
        case 16: return "Extract of Deepest Earth";
        case 17: return "Extract of Warmest Fire";
        case 18: return "Extract of Foulest Taint";
        case 19: return "Soul Fragment";
        }
    }
    
    @Override
    public boolean onItemUseFirst(ItemStack itemstack, EntityPlayer player, World world, int i, int j, int k, int l)
    {
    	// Nitor places a block next to the clicked face
    	if (itemstack.i()==10){
	        int blockId = world.a(i, j, k);
	
	        // For Block.aS the clicked position itself is the target and l is forced to 0. For
	        // Block.bu the position and l stay as they are. Otherwise the position steps one block
	        // along face l: 0 lowers j, 1 raises j, 2 and 3 move k, and 4 and 5 move i. For
	        // example, l=5 at (10,64,3) targets (11,64,3).
	        if (blockId == Block.aS.bO)
	        {
	            l = 0;
	        }
	        else
	        {
	            if (blockId != Block.bu.bO)
	            {
	                if (l == 0)
	                {
	                    --j;
	                }
	
	                if (l == 1)
	                {
	                    ++j;
	                }
	
	                if (l == 2)
	                {
	                    --k;
	                }
	
	                if (l == 3)
	                {
	                    ++k;
	                }
	
	                if (l == 4)
	                {
	                    --i;
	                }
	
	                if (l == 5)
	                {
	                    ++i;
	                }
	            }
	        }
	
	        if (itemstack.stackSize == 0)
	        {
	            return false;
	        }
	        else if (player != null && !player.e(i, j, k))
	        {
	            return false;
	        }
	        else if (j == world.b() - 1)
	        {
	            return false;
	        }
	        else
	        {
	            // If this check fails, control leaves the value-10 branch and the superclass
	            // handler runs.
	            if (world.a(mod_ThaumCraft.blockAppFragile.bO, i, j, k, false, l))
	            {
	                Block ti = Block.m[mod_ThaumCraft.blockAppFragile.bO];
	
	                // The stack shrinks only when this call succeeds, but true is returned either
	                // way, so the superclass handler is skipped.
	                if (world.d(i, j, k, mod_ThaumCraft.blockAppFragile.bO, 10))
	                {
	                    world.a(i, j, k, mod_ThaumCraft.blockAppFragile.bO, 5);
	                    world.a(i+0.5F, j+0.5F, k+0.5F, "fire.ignite",1.0F, d.nextFloat() * 0.4F + 0.8F);
	                    itemstack.stackSize--;
	                }
	
	                return true;
	            }
	        }
    	}
    	return super.onItemUseFirst(itemstack, player, world, i, j, k, l);
    }
}
