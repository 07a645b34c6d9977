/*
 * Sprays water from the wand for as long as the use button is held. A right-click starts a
 * 72000-tick use. Every use tick spawns one EntityWaterOrb in front of the player and hands it to
 * the client effect renderer. The rain sound and one point of wear are both limited to once every
 * 500 ms by a wall-clock timer. With 200 points, a fresh wand lasts about 100 seconds of
 * continuous spraying.
 */
package thaumcraft.arcana;

import forge.ITextureProvider;

import java.util.ArrayList;

import thaumcraft.api.IEnchantableItem;
import thaumcraft.api.IVisRepairable;

import unnamed.EnumAction;
import unnamed.EnumRarity;
import unnamed.Item;
import unnamed.ItemStack;
import unnamed.MathHelper;
import unnamed.ModLoader;
import unnamed.EntityPlayer;
import unnamed.Vec3D;
import unnamed.World;

public class ItemWandWater extends Item implements IEnchantableItem, ITextureProvider,IVisRepairable {

@Override
public int getItemEnchantability() {
	return 5;
}


	public ItemWandWater(int i)
	{
		super(i);
		setMaxStackSize(1);
		setMaxDamage(200);
		setNoRepair();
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
		return out;
	}
	
	public float visRepairCost(){
		return 0.5f;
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
	 * Stored on the item object rather than the stack; it holds the earliest millisecond time at
	 * which sound and wear may happen again.
	 */
	long soundDelay = 0;
	
	public void onUsingItemTick(ItemStack stack, EntityPlayer player, int count)
	{
		// This check runs before wear, so the slot is cleared on a tick after damage has reached
		// 200.
		if (stack.getItemDamage()>=stack.getMaxDamage()) player.inventory.setInventorySlotContents(player.inventory.currentItem, null);
		
        	Vec3D vec3d = player.getLook(5);
            // sound and wear happen at most once every 500 ms
            if (soundDelay<System.currentTimeMillis()){
            ModLoader.getMinecraftInstance().theWorld.playSoundAtEntity(player, "ambient.weather.rain", 0.15f,1.0f);
            soundDelay = System.currentTimeMillis()+500;
            stack.damageItem(1, player);
            }
            
            // The yaw is converted to radians, and the cosine and sine times 0.16 shift the start
            // off the player's centre; then 0.3 of each look-vector component is added to the
            // orb's o, p and q.
            EntityWaterOrb ef = new EntityWaterOrb(ModLoader.getMinecraftInstance().theWorld,
            		player.o-MathHelper.cos(player.rotationYaw / 180.0F * 3.141593F) * 0.16F,
            		player.p,
            		player.q-MathHelper.sin(player.rotationYaw / 180.0F * 3.141593F) * 0.16F,
            		vec3d);
            
            ef.o += vec3d.xCoord*0.3f;
            ef.p += vec3d.yCoord*0.3f;
            ef.q += vec3d.zCoord*0.3f;
            ModLoader.getMinecraftInstance().effectRenderer.addEffect(ef);
		}

	public EnumAction getItemUseAction(ItemStack itemstack)
	{
		return EnumAction.bow;
	}


}
