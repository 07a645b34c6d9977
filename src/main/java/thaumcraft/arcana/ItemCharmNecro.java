/*
 * A charm that, at most once a second when onUpdate runs for a player, searches for yy entities in
 * a box around the player. It applies ThaumCraftCore.confuseEntity to one of them and spends one
 * of its 50 durability points. It costs 4 vis to repair.
 */
package thaumcraft.arcana;

import forge.ITextureProvider;

import java.util.List;

import thaumcraft.api.IVisRepairable;

import unnamed.ThaumCraftCore;
import unnamed.ItemStack;
import unnamed.EntityLiving;
import unnamed.EnumAction;
import unnamed.Entity;
import unnamed.AxisAlignedBB;
import unnamed.World;
import unnamed.Item;
import unnamed.EntityPlayer;
import unnamed.yy;

public class ItemCharmNecro extends Item
implements ITextureProvider, IVisRepairable
{
    public ItemCharmNecro(int i)
    {
        super(i);
        bR = 1;
        setMaxDamage(50);
    }
    
    public float visRepairCost() {
        return 4F;
    }

    public EnumAction getItemUseAction(ItemStack itemstack)
    {
        return EnumAction.c;
    }

    public String getTextureFile()
    {
        return "/thaumcraft/resources/items.png";
    }
    
    private long timing = 0;
    
    // once a second, confuses the first nearby creature that targets a player
    public void onUpdate(ItemStack itemstack, World world, Entity entity, int i, boolean flag)
    {
    	if (timing<System.currentTimeMillis()) {
    		timing = System.currentTimeMillis()+1000;
    		if (entity instanceof EntityPlayer) {
    			EntityPlayer p = (EntityPlayer)entity;
    			// The box spans 8 each way on p.o and p.q and 3 each way on p.p.
    			List list = world.getEntitiesWithinAABB(yy.class, AxisAlignedBB.getBoundingBox(p.o - 8.0D, p.p - 3.0D, p.q - 8.0D, p.o + 8.0D, p.p + 3.0D, p.q + 8.0D));
    			for (int h = 0; h < list.size(); h++) {
    	    		// A match needs bh() and an aT() that is any EntityPlayer, not only p; the
    	    		// break limits each run to one entity and one point of damage.
    	    		if (((yy) (list.get(h))).bh() && ((yy) (list.get(h))).aT() instanceof EntityPlayer) {
    	    			ThaumCraftCore.confuseEntity(world,(EntityLiving) (list.get(h))); 
        				p.inventory.getStackInSlot(i).damageItem(1, (EntityLiving)entity);
    	    			break;
    	    		}
    			}
    			// Runs every second even without a match, emptying the slot once damage reaches
    			// 50.
    			if (itemstack.getItemDamage()>=itemstack.getMaxDamage()) {
    				p.inventory.setInventorySlotContents(i, null);
    				world.playSoundAtEntity(p, "random.break", 0.5F, 1.0F);
    			}
    		}
    	} 
    }
}
