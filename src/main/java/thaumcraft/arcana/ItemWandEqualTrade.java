/*
 * Swaps blocks in the world for a chosen target block. A sneaking right-click stores the clicked
 * block's id and metadata in two static fields, so every stack of this item shares the same
 * choice. A plain right-click then spawns an EntityHiddenTrader, which carries the clicked block,
 * the target and the player's current slot and does the swapping. Blocks with hardness -1 are
 * refused in both modes.
 */
package thaumcraft.arcana;

import forge.ITextureProvider;

import java.util.ArrayList;

import thaumcraft.api.IEnchantableItem;
import thaumcraft.api.IVisRepairable;

import unnamed.Block;
import unnamed.EnumRarity;
import unnamed.Item;
import unnamed.ItemStack;
import unnamed.ModLoader;
import unnamed.EntityPlayer;
import unnamed.World;

public class ItemWandEqualTrade extends Item implements IEnchantableItem, ITextureProvider,IVisRepairable  {


	public ItemWandEqualTrade(int i)
	{
		super(i);
		bR = 1;
		setMaxDamage(500);
		canRepair = false;
	}

	public int getItemEnchantability()
	{
		return 5;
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

	/**
	 * These are static, so all wands of this type share one target; an id of 0 means no target has
	 * been chosen yet.
	 */
	public static int targetbi = 0;
	public static int targetmd = 0;

	public boolean onItemUse(ItemStack itemstack, EntityPlayer entityplayer, World world, int i, int j, int k, int l)
	{
		int bi = world.getBlockId(i, j, k);
		int md = world.getBlockMetadata(i, j, k);

		// unbreakable blocks cannot be traded
		if (Block.blocksList[bi].getHardness(md)==-1) return false;
		
		// sneaking picks the target block, otherwise the clicked blocks get swapped for it
		if (entityplayer.isSneaking()){
			targetbi=bi;
			targetmd=md;
			ItemStack target = new ItemStack(bi,1,md);
			// The chat text is the first tooltip line of a one-item stack built from the block id
			// and metadata.
			ModLoader.getMinecraftInstance().ingameGUI.addChatMessage("Target block set to "+target.getTooltip().get(0));
			world.playSound(i+0.5f, j+0.5f, k+0.5f, "random.orb", 0.5f, 1.0f);
			return true;
		} else if (targetbi!=0 && !(bi == targetbi && md == targetmd)){

			EntityHiddenTrader ec = new EntityHiddenTrader(world,i,j,k,bi,md,targetbi,targetmd,entityplayer.inventory.currentItem);
			ec.blockCount = 0;
			
			world.spawnEntityInWorld(ec);
			return true;
		} 
		else
			return false;
	}
	
	
	
	public float visRepairCost(){
		return 0.2f;
	}

}
