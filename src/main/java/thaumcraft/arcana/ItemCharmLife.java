/*
 * A charm that, when onUpdate runs for a player, heals one point a second while health is below
 * maximum. Each heal costs one of its 100 durability points, so a full charm gives 100 points of
 * healing before its slot is emptied. It accepts only the repair enchantment and costs 1 vis to
 * repair.
 */
package thaumcraft.arcana;

import forge.ITextureProvider;

import java.util.ArrayList;

import thaumcraft.api.IEnchantableItem;
import thaumcraft.api.IVisRepairable;

import unnamed.ItemStack;
import unnamed.EntityLiving;
import unnamed.EnumAction;
import unnamed.Entity;
import unnamed.World;
import unnamed.Item;
import unnamed.EntityPlayer;

public class ItemCharmLife extends Item
implements IEnchantableItem, ITextureProvider, IVisRepairable
{
    public ItemCharmLife(int i)
    {
        super(i);
        bR = 1;
        setMaxDamage(100);
    }

    @Override
    public int b()
    {
        return 5;
    }

    
    public ArrayList acceptableEnchants() {
    	ArrayList enchants = new ArrayList();
    	enchants.add("enchantment.repair");
    	return enchants;
    }
    
    public boolean isDamageable()
    {
        return true;
    }

    public float visRepairCost() {
        return 1F;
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
     * Millisecond wall-clock deadline held on the item object, so all stacks it serves share the
     * one-second pace.
     */
    private long timing = 0;
    
    // once a second, heals a wounded player by one point at the cost of one durability
    public void onUpdate(ItemStack itemstack, World world, Entity entity, int i, boolean flag)
    {
        if (timing<System.currentTimeMillis()) {
        	timing = System.currentTimeMillis()+1000;
        	if (entity instanceof EntityPlayer) {
        		EntityPlayer entityplayer = (EntityPlayer)entity;
                if(entityplayer.getHealth()<entityplayer.getMaxHealth()) {
                	entityplayer.heal(1);
                	world.playSoundAtEntity(entityplayer, "thaumcraft.heal", 1.0F, 1.0F);
                	entityplayer.inventory.getStackInSlot(i).damageItem(1, (EntityLiving)entity);
                    // Only checked right after a heal, so the slot empties on the heal that brings
                    // damage to 100.
                    if (itemstack.getItemDamage()>=itemstack.getMaxDamage()) {
                        entityplayer.inventory.setInventorySlotContents(i, null);
                        world.playSoundAtEntity(entityplayer, "random.break", 0.5F, 1.0F);
                    }
                }
            }
        }
    }
}
