/*
 * A charm that, on every onUpdate for a player, absorbs bz entities within 2 of the entity's o, p,
 * q and uses its damage value as a countdown. Each absorbed entity subtracts its h(). Whenever the
 * count reaches zero or below, the player receives an itemComponents stack of damage 19 and 50 is
 * added back. Normal damage and repair are both turned off.
 */
package thaumcraft.arcana;

import forge.ITextureProvider;

import java.util.List;

import thaumcraft.FXWisp;

import unnamed.ModLoader;
import unnamed.ItemStack;
import unnamed.bz;
import unnamed.EnumAction;
import unnamed.mod_ThaumCraft;
import unnamed.Entity;
import unnamed.AxisAlignedBB;
import unnamed.World;
import unnamed.Item;
import unnamed.EntityPlayer;

public class ItemCharmSouls extends Item
implements ITextureProvider
{
    public ItemCharmSouls(int i)
    {
        super(i);
        bR = 1;
        setMaxDamage(51);
    }

    public boolean isDamageable()
    {
        return false;
    }
    
    @Override
    public boolean isRepairable() {
    	return false;
    }
    
    @Override
    public String d(ItemStack itemstack)
    {
		return "Charm of Souls";
    }

    public EnumAction getItemUseAction(ItemStack itemstack)
    {
        return EnumAction.c;
    }

    public String getTextureFile()
    {
        return "/thaumcraft/resources/items.png";
    }
    
    // absorbs nearby orbs into the damage value; each time it runs out, a component is given to the player
    public void onUpdate(ItemStack itemstack, World world, Entity entity, int i, boolean flag)
    {
    	if (entity instanceof EntityPlayer) {
    		int charge = itemstack.getItemDamage();
    		List list = world.getEntitiesWithinAABB(bz.class, AxisAlignedBB.getBoundingBox(entity.o - 2.0D, entity.p - 2.0D, entity.q - 2.0D, entity.o + 2.0D, entity.p + 2.0D, entity.q + 2.0D));
    		for (int h = 0; h < list.size(); h++) {
    			bz orb = (bz) (list.get(h));
    			// Entities with G set are skipped; each one taken spawns a shrinking FXWisp at its
    			// position before setDead.
    			if (!orb.G) {
    				charge-=orb.h();
                	FXWisp ef = new FXWisp(world, orb.o, orb.p, orb.q, 0.5F, 5);
                	ef.shrink = true;
                    ModLoader.getMinecraftInstance().effectRenderer.addEffect(ef);
        		    orb.setDead();
        		    
                    // A loop rather than an if, so one large h() can give several stacks: at
                    // charge 10, an h() of 120 gives -110, then three stacks bring charge to 40.
                    while (charge<=0) {
                    	EntityPlayer player = (EntityPlayer)entity;
                		player.inventory.addItemStackToInventory(new ItemStack(mod_ThaumCraft.itemComponents, 1, 19));
                		charge+=50;
                	}
    			}
    		}
    		// Written back even when nothing was absorbed; a stack at damage 0 gives a component
    		// on its first absorption, since 0 minus a positive h() is not above zero.
    		itemstack.setItemDamage(charge);
    	} 
    }
}
