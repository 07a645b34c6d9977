/*
 * Turns the wand into a held flamethrower. A right-click starts an item use lasting 72000 ticks,
 * so the effect runs until the player lets go. On each use tick the wand loses one point of wear,
 * a looping sound plays if its throttle allows, and three FXScorch effects go to the client effect
 * renderer. Each flame deals 3 plus the stack's potency level. With 1000 points and one point per
 * tick, a fresh wand lasts 1000 use ticks.
 */
package thaumcraft.arcana;

import forge.ITextureProvider;

import java.util.ArrayList;

import thaumcraft.FXScorch;
import thaumcraft.api.IEnchantableItem;
import thaumcraft.api.IVisRepairable;

import unnamed.EnumAction;
import unnamed.EnumRarity;
import unnamed.Item;
import unnamed.ItemStack;
import unnamed.MathHelper;
import unnamed.ModLoader;
import unnamed.EntityPlayer;
import unnamed.TCEnchantmentHelper;
import unnamed.Vec3D;
import unnamed.World;

public class ItemWandFire extends Item implements IEnchantableItem, ITextureProvider,IVisRepairable {

	public ItemWandFire(int i)
	{
		super(i);
		setMaxStackSize(1);
		setMaxDamage(1000);
		setNoRepair();
	}
	
	public int getItemEnchantability()
	{
		return 5;
	}

	public boolean isFull3D()
	{
		return true;
	}

	public boolean isItemTool()
	{
		return true;
	}
	
	public ArrayList acceptableEnchants()
	{
		ArrayList out = new ArrayList();
		out.add("enchantment.repair"); 
		out.add("enchantment.durability"); 
		out.add("enchantment.potency"); 
		return out;
	}
	
	public float visRepairCost(){
		return 0.15f;
	}

	public boolean hasEffect() {
		return true;
	}
	
	public boolean isRepairable()
	{
		return false;
	}
		
	public String getTextureFile()
	{
		return "/thaumcraft/resources/items.png";
	}


	public EnumRarity getRarity(ItemStack itemstack)
	{
		return EnumRarity.common;
	}

	public int getMaxItemUseDuration(ItemStack itemstack)
	{
		return 72000;
	}

	public ItemStack onItemRightClick(ItemStack itemstack, World world, EntityPlayer entityplayer)
	{
		entityplayer.setItemInUse(itemstack, this.getMaxItemUseDuration(itemstack));
		return itemstack;
	}
	
	/**
	 * Instance field on the item object, compared against the wall clock in milliseconds.
	 */
	long soundDelay = 0;
	
	public void onUsingItemTick(ItemStack stack, EntityPlayer player, int count)
	{
		stack.damageItem(1, player);
		// The slot is emptied once damage reaches 1000, but the effects below still run on that
		// tick.
		if (stack.getItemDamage()>=stack.getMaxDamage()) player.inventory.setInventorySlotContents(player.inventory.currentItem, null);
		
        	// The same look vector pushes each effect's start point forward and is passed to the
        	// effect as its direction.
        	Vec3D vec3d = player.getLook(5);

            // throttle the looping sound to once every 500 ms
            if (soundDelay<System.currentTimeMillis()){
            ModLoader.getMinecraftInstance().theWorld.playSoundAtEntity(player, "thaumcraft.fireloop", 0.33f,1.0f);
            soundDelay = System.currentTimeMillis()+500;
            }
            
            
            for (int ii=0;ii<3;ii++){
            // The yaw is converted from degrees to radians, and its cosine and sine times 0.16
            // shift the start point off the player's centre.
            FXScorch ef = new FXScorch(ModLoader.getMinecraftInstance().theWorld, player.o-MathHelper.cos(player.rotationYaw / 180.0F * 3.141593F) * 0.16F,player.p, player.q-MathHelper.sin(player.rotationYaw / 180.0F * 3.141593F) * 0.16F,vec3d,10F,player);
            ef.o += vec3d.xCoord*0.3f;
            ef.p += vec3d.yCoord*0.3f;
            ef.q += vec3d.zCoord*0.3f;
            int potency = TCEnchantmentHelper.getPotency(stack);
            // Potency raises damage one for one, so potency 2 gives each flame a damage of 5.
            ef.damage = 3+potency;
            ModLoader.getMinecraftInstance().effectRenderer.addEffect(ef);
            }
		}

	public EnumAction getItemUseAction(ItemStack itemstack)
	{
		return EnumAction.bow;
	}


}
