/*
 * Spawns an allied skeleton on top of the block the player clicks, at a cost of one charge per
 * summon. onItemUse creates the entity by its registered name, places it, adds it to the world and
 * marks it as an ally. It then plays two sounds and wears the wand by one point. The wand has 25
 * points and no normal repair, and the enchant and vis-repair methods offer other ways to restore
 * it.
 */
package thaumcraft.arcana;

import forge.ITextureProvider;

import java.util.ArrayList;

import thaumcraft.api.IEnchantableItem;
import thaumcraft.api.IVisRepairable;

import unnamed.EntityList;
import unnamed.EnumRarity;
import unnamed.Entity;
import unnamed.Item;
import unnamed.ItemStack;
import unnamed.EntityLiving;
import unnamed.EntityPlayer;
import unnamed.World;

public class ItemWandBone extends Item implements IEnchantableItem, ITextureProvider,IVisRepairable  {

	public ItemWandBone(int i)
	{
		super(i);
		bR = 1;
		// A fresh wand therefore summons 25 skeletons before its slot is emptied.
		setMaxDamage(25);
		canRepair = false;
	}

	public boolean isFull3D()
	{
		return true;
	}

	public String getTextureFile()
	{
		return "/thaumcraft/resources/items.png";
	}

	public EnumRarity getRarity(ItemStack itemstack)
	{
		return EnumRarity.common;
	}

	public int getIconFromDamage(int i)
	{
		return iconIndex;
	}


	public boolean onItemUse(ItemStack itemstack, EntityPlayer entityplayer, World world, int i, int j, int k, int l)
	{
		// only when clicking the top face of a block
		if (l==1){
			Entity entity = EntityList.createEntityByName("Skeleton Ally", world);

			// This is the centre of the block above the clicked one: clicking 10,64,-3 spawns the
			// skeleton at 10.5,65,-2.5.
			entity.setLocationAndAngles(i+0.5f, j+1, k+0.5f, 0.0F, 0.0F);
			world.spawnEntityInWorld(entity);
			((EntityLiving)entity).makeAlly();
			world.playSoundAtEntity(entity, "thaumcraft.zap", 1.0F, 1.0F);
			world.playSoundAtEntity(entity, "mob.skeletonhurt", 1.0F, 1.0F);

			itemstack.damageItem(1, entityplayer);
			// Once damage reaches the 25 set in the constructor, the held slot is cleared
			// directly.
			if (itemstack.getItemDamage()>=itemstack.getMaxDamage()) entityplayer.inventory.setInventorySlotContents(entityplayer.inventory.currentItem, null);

			return true;
		} else
			return false;
	}
	
	public ArrayList acceptableEnchants()
	{
		ArrayList out = new ArrayList();
		out.add("enchantment.repair"); 
		out.add("enchantment.durability");
		return out;
	}
	
	public float visRepairCost(){
		return 1;
	}
	
	public int getItemEnchantability()
	{
		return 5;
	}

}
