/*
 * Defines the Mask of Cruelty armor item with fixed names and textures. Its static handleMask
 * picks the living entity the player points at within 24 blocks and applies one random effect. It
 * then wears down the stack in armorInventory[3], clearing that slot and playing a break sound
 * once it is spent.
 */
package thaumcraft.arcana;

import forge.IArmorTextureProvider;
import forge.ITextureProvider;

import thaumcraft.api.IVisRepairable;

import unnamed.EnumArmorMaterial;
import unnamed.DamageSource;
import unnamed.EnumAction;
import unnamed.Entity;
import unnamed.ItemArmor;
import unnamed.ItemStack;
import unnamed.EntityLiving;
import unnamed.Potion;
import unnamed.EntityPlayer;
import unnamed.PotionEffect;
import unnamed.ThaumCraftCore;
import unnamed.World;

public class ItemMaskCruelty extends ItemArmor implements ITextureProvider, IArmorTextureProvider, IVisRepairable
{

    public ItemMaskCruelty(int i, EnumArmorMaterial enumarmormaterial, int j, int k)
    {
        super(i, enumarmormaterial, j, k);
    }


    public String getTextureFile()
    {
        return "/thaumcraft/resources/items.png";
    }
    
    public String getItemName(ItemStack itemstack)
    {
    	return "Mask of Cruelty";
    }
    
    public String getArmorTextureFile(ItemStack itemstack)
    {
        return "/thaumcraft/resources/mask.png";
    }
    
    public EnumAction getItemUseAction(ItemStack itemstack)
    {
        return EnumAction.BLOCK;
    }
    
    public float visRepairCost()
    {
        return 0.75F;
    }
    
    /**
     * It expects a stack in armorInventory[3] whenever a living entity is targeted.
     */
    public static void handleMask(World world, EntityPlayer entityplayer) {
    	Entity ent = ThaumCraftCore.getPointedEntity(world, entityplayer, 24D);
    	if (ent!=null && ent instanceof EntityLiving) {
    		// The four outcomes are equally likely. Confusion and weakness last 100 ticks at
    		// amplifier 6, blindness lasts 100 at amplifier 0, and case 3 deals 1 damage credited
    		// to the player.
    		switch (world.rand.nextInt(4)) {
    			case 0:
    				//confusion
    				((EntityLiving)ent).addPotionEffect(new PotionEffect(Potion.confusion.id, 100,6));
    				break;
    			case 1:
    				//blindness
    				((EntityLiving)ent).addPotionEffect(new PotionEffect(Potion.blindness.id, 100,0));
    				break;
    			case 2:
    				//weakness
    				((EntityLiving)ent).addPotionEffect(new PotionEffect(Potion.weakness.id, 100,6));
    				break;
    			case 3:
    				//damage
    				((EntityLiving)ent).attackEntityFrom(DamageSource.causePlayerDamage(entityplayer), 1);
    				break;
    		}

			// Durability is only spent when a living target was found.
			entityplayer.inventory.armorInventory[3].damageItem(1, entityplayer);
			if (entityplayer.inventory.armorInventory[3].getItemDamage()>=entityplayer.inventory.armorInventory[3].getMaxDamage() ) {
				entityplayer.inventory.armorInventory[3] = null;
	    		world.playSoundAtEntity(entityplayer, "random.break", 0.5f, 1.0f);
			}
    	}
    }


}
