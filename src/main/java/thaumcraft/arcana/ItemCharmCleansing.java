/*
 * A charm that, when onUpdate runs for a player, clears fire or one listed potion effect at most
 * once a second. Each clearing spends one of its 50 durability points. It accepts only the repair
 * enchantment and costs 1 vis to repair.
 */
package thaumcraft.arcana;

import forge.ITextureProvider;

import java.util.ArrayList;

import thaumcraft.api.IEnchantableItem;
import thaumcraft.api.IVisRepairable;

import unnamed.ThaumCraftCore;
import unnamed.Potion;
import unnamed.ItemStack;
import unnamed.EntityLiving;
import unnamed.EnumAction;
import unnamed.Entity;
import unnamed.World;
import unnamed.Item;
import unnamed.EntityPlayer;

public class ItemCharmCleansing extends Item
implements IEnchantableItem, ITextureProvider, IVisRepairable
{
    public ItemCharmCleansing(int i)
    {
        super(i);
        bR = 1;
        setMaxDamage(50);
    }

    @Override
    public int b()
    {
        return 5;
    }
    
    public float visRepairCost() {
        return 1F;
    }
    
    public ArrayList acceptableEnchants() {
    	ArrayList enchants = new ArrayList();
    	enchants.add("enchantment.repair");
    	return enchants;
    }

    public EnumAction getItemUseAction(ItemStack itemstack)
    {
        return EnumAction.c;
    }

    public String getTextureFile()
    {
        return "/thaumcraft/resources/items.png";
    }
    
    /**
     * Millisecond wall-clock deadline for the next run; it lives on the item object, not on a
     * stack, so every stack this object serves shares one timer.
     */
    private long timing = 0;
    
    // once a second, removes fire or one of the listed potion effects at the cost of one durability
    public void onUpdate(ItemStack itemstack, World world, Entity entity, int i, boolean flag)
    {
    	if (timing<System.currentTimeMillis()) {
    		timing = System.currentTimeMillis()+1000;
    		if (entity instanceof EntityPlayer) {
    			EntityPlayer p = (EntityPlayer)entity;
    			boolean removed=false;
    			// The else-if chain removes at most one thing per run, checking fire first and
    			// then potions q, k, u and t; a burning player with q active loses the fire now
    			// and q a second later.
    			if (p.isBurning()) {
    				p.extinguish();
    				removed=true;
    			} else if (p.getActivePotionEffect(Potion.q)!=null) {
    				p.removePotionEffect(Potion.q.getId());
    				ThaumCraftCore.finishPotionEffect(p, null); 
    				removed=true;
    			} else if (p.getActivePotionEffect(Potion.k)!=null) {
    				p.removePotionEffect(Potion.k.getId());
    				ThaumCraftCore.finishPotionEffect(p, null); 
    				removed=true;
    			} else if (p.getActivePotionEffect(Potion.u)!=null) {
    				p.removePotionEffect(Potion.u.getId());
    				ThaumCraftCore.finishPotionEffect(p, null); 
    				removed=true;
    			} else if (p.getActivePotionEffect(Potion.t)!=null) {
    				p.removePotionEffect(Potion.t.getId());
    				ThaumCraftCore.finishPotionEffect(p, null); 
    				removed=true;
    			}
    			if (removed) {
	    			// Damage goes to the stack fetched from slot i, not to the itemstack argument.
	    			p.inventory.getStackInSlot(i).damageItem(1, (EntityLiving)entity);
	    			world.playSoundAtEntity(p, "thaumcraft.heal", 1.0F, 1.0F);
    			}
    			// Checked on every run even when nothing was removed; once damage reaches 50 the
    			// slot is emptied with a break sound.
    			if (itemstack.getItemDamage()>=itemstack.getMaxDamage()) {
    				p.inventory.setInventorySlotContents(i, null);
    				world.playSoundAtEntity(p, "random.break", 0.5F, 1.0F);
    			}
    		}
    	} 
    }
}
