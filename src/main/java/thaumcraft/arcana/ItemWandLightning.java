/*
 * Fires a lightning bolt at the entity the player points at within range 25. If no entity is
 * found, onItemRightClick does nothing and causes no wear. Otherwise it marks a two-tick use,
 * wears the wand by one of its 100 points and plays a shock sound. It then builds a LightningBolt
 * from just in front of the player to the target's bounding-box bottom plus half of e.J, with
 * damage 5 plus potency. finalizeBolt is called last, after the fractal, wrapper, type and damage
 * are set.
 */
package thaumcraft.arcana;

import forge.ITextureProvider;

import java.util.ArrayList;

import thaumcraft.api.IEnchantableItem;
import thaumcraft.api.IVisRepairable;
import thaumcraft.codechicken.LightningBolt;

import unnamed.EnumAction;
import unnamed.EnumRarity;
import unnamed.Entity;
import unnamed.Item;
import unnamed.ItemStack;
import unnamed.MathHelper;
import unnamed.EntityPlayer;
import unnamed.TCEnchantmentHelper;
import unnamed.ThaumCraftCore;
import unnamed.Vec3D;
import unnamed.World;

public class ItemWandLightning extends Item implements IEnchantableItem, ITextureProvider,IVisRepairable {

	public ItemWandLightning(int i)
	{
		super(i);
		setMaxStackSize(1);
		setMaxDamage(100);
		setNoRepair();
	}
	
	public int getItemEnchantability()
	{
		return 5;
	}

	public boolean isItemTool()
	{
		return true;
	}

	public boolean isFull3D()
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
		return 1.0f;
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


	public ItemStack onItemRightClick(ItemStack itemstack, World world, EntityPlayer entityplayer)
	{
		Entity e = ThaumCraftCore.getPointedEntity(world, entityplayer, 25);
		if (e!=null){

		double xx = e.o;
		double yy = e.p;
		double zz = e.q;
		
		
		// A use duration of 2 holds the bow pose only briefly; unlike the fire and water wands,
		// this one acts once per click.
		entityplayer.setItemInUse(itemstack, 2);
		itemstack.damageItem(1, entityplayer);		

		world.playSound(entityplayer.o, entityplayer.p, entityplayer.q, "thaumcraft.shock", 0.33f,1.0f);

		// start the bolt slightly in front of the player's hand
		double px = entityplayer.o;
		double py =  entityplayer.p;
		double pz = entityplayer.q;
		
		// The yaw is converted to radians, and the cosine and sine times 0.16 shift the start
		// sideways; the start also drops 0.1 and then moves 0.25 along the look vector.
		px-=MathHelper.cos(entityplayer.rotationYaw / 180.0F * 3.141593F) * 0.16F;
		py-=0.1f;
		pz-=MathHelper.sin(entityplayer.rotationYaw / 180.0F * 3.141593F) * 0.16F;
		
		Vec3D vec3d = entityplayer.getLook(1);
		px+=vec3d.xCoord*0.25;
		py+=vec3d.yCoord*0.25;
		pz+=vec3d.zCoord*0.25;

		LightningBolt bolt = new LightningBolt(world,
				px,py,pz,
				xx,e.boundingBox.minY + e.J / 2.0F,zz,
				world.rand.nextLong(),6,0.3f,4);
		bolt.defaultFractal();
		bolt.setWrapper(entityplayer);
		bolt.setType(2);
		int potency = TCEnchantmentHelper.getPotency(itemstack);
		// Potency 3 gives the bolt a damage of 8.
		bolt.setDamage(5+potency);
		bolt.finalizeBolt();
		
		}
		
		return itemstack;
	}

	public EnumAction getItemUseAction(ItemStack itemstack)
	{
		return EnumAction.bow;
	}


}
