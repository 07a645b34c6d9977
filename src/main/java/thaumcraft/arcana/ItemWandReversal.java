/*
 * Takes the most recently added part off a block or creature and gives it back as an item. On a
 * seal block (blockAppStone with metadata 0), onItemUseFirst removes the highest set rune and
 * keeps the global special-tile list in step. On any tile entity implementing IUpgradable, it
 * clears the highest upgrade slot it can. The removed part becomes an EntityItem sent toward the
 * player or is sometimes destroyed, and either way the wand loses one of its 50 points.
 * interactWithEntity does the same for IUpgradable creatures and also packs an
 * EntityTravelingTrunk back into a block item.
 */
package thaumcraft.arcana;

import forge.ITextureProvider;

import java.util.ArrayList;

import thaumcraft.SISpecialTile;
import thaumcraft.api.IEnchantableItem;
import thaumcraft.api.IUpgradable;
import thaumcraft.api.IVisRepairable;

import unnamed.EntityItem;
import unnamed.EnumRarity;
import unnamed.Item;
import unnamed.ItemStack;
import unnamed.EntityLiving;
import unnamed.ModLoader;
import unnamed.EntityPlayer;
import unnamed.TCEnchantmentHelper;
import unnamed.TileEntity;
import unnamed.ThaumCraftCore;
import unnamed.World;
import unnamed.mod_ThaumCraft;

public class ItemWandReversal extends Item implements IEnchantableItem, ITextureProvider,IVisRepairable {

	public ItemWandReversal(int i)
	{
		super(i);
		bR = 1;
		setMaxDamage(50);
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

	public boolean onItemUseFirst(ItemStack itemstack, EntityPlayer entityplayer, World world, int i, int j, int k, int l)
	{
		int bi = world.getBlockId(i, j, k);
		int meta = world.getBlockMetadata(i, j, k);

		// An empty stack returns false without trying the default handler.
		if (itemstack.stackSize == 0) return false;
		
		boolean rem = false;
		// The drop is built up front with no item; it only enters the world once something has
		// been removed and assigned to it.
		EntityItem entityitem = new EntityItem(world, i + 0.5F, j + 0.5F, k + 0.5F, null);

		if (bi == mod_ThaumCraft.blockAppStone.blockID && meta == 0){

			TileSeal ts = (TileSeal)world.getBlockTileEntity(i, j, k);

			// remove the last placed rune; seals with a registered special tile get their list entry updated
			if (ts!=null)
				for (int q=2;q>=0;q--){
					if (ts.runes[q]!=-1) {

						ts.delay = 60;
						// Seals starting with runes 0,1 or 0,3 have a special-tile list entry
						// holding position, dimension, third rune and a type byte (0 or 3).
						// Removing the third rune swaps that entry for one with -1, and removing
						// the second rune deletes it.
						if (ts.runes[0]==0 && ts.runes[1]==1 && q==2){							
							SISpecialTile pd1 = new SISpecialTile(ts.xCoord,ts.yCoord,ts.zCoord,ts.runes[2], ThaumCraftCore.getDimension(world),(byte)0);
							SISpecialTile pd2 = new SISpecialTile(ts.xCoord,ts.yCoord,ts.zCoord,(byte)-1, ThaumCraftCore.getDimension(world),(byte)0);
							mod_ThaumCraft.DeleteSpecialTileFromList(pd1);
							mod_ThaumCraft.AddSpecialTileToList(pd2);
						}
						if (ts.runes[0]==0 && ts.runes[1]==1 && q==1){							
							SISpecialTile pd = new SISpecialTile(ts.xCoord,ts.yCoord,ts.zCoord,ts.runes[2], ThaumCraftCore.getDimension(world),(byte)0);
							mod_ThaumCraft.DeleteSpecialTileFromList(pd);
						}
					
						if (ts.runes[0]==0 && ts.runes[1]==3 && q==2){							
							SISpecialTile pd1 = new SISpecialTile(ts.xCoord,ts.yCoord,ts.zCoord,ts.runes[2], ThaumCraftCore.getDimension(world),(byte)3);
							SISpecialTile pd2 = new SISpecialTile(ts.xCoord,ts.yCoord,ts.zCoord,(byte)-1, ThaumCraftCore.getDimension(world),(byte)3);
							mod_ThaumCraft.DeleteSpecialTileFromList(pd1);
							mod_ThaumCraft.AddSpecialTileToList(pd2);
						}
						if (ts.runes[0]==0 && ts.runes[1]==3 && q==1){							
							SISpecialTile pd = new SISpecialTile(ts.xCoord,ts.yCoord,ts.zCoord,ts.runes[2], ThaumCraftCore.getDimension(world),(byte)3);
							mod_ThaumCraft.DeleteSpecialTileFromList(pd);
						}


						// The rune value becomes the metadata of the dropped essence, so rune 4
						// comes back as runic essence with damage 4.
						entityitem.item = new ItemStack(mod_ThaumCraft.itemRunicEssence,1,ts.runes[q]);					
						ts.runes[q] = -1;
						rem = true;
						break;
					}
				}
		}
		TileEntity ent = world.getBlockTileEntity(i, j, k);
		if (ent!=null && ent instanceof IUpgradable){
				IUpgradable ue = (IUpgradable)ent;
				byte[] upgrades = ue.getUpgrades();
				// This is the same highest-first scan over the upgrade slots; a slot whose
				// clearUpgrade returns false is passed over and the scan moves to the next lower
				// slot.
				for (int q=ue.getUpgradeLimit()-1;q>=0;q--){
					if (upgrades[q]!=-1){
						entityitem.item = new ItemStack(mod_ThaumCraft.itemUpgrades,1,upgrades[q]);						
						if (ue.clearUpgrade(q)) {
							rem = true;
							break;
						} else
						entityitem.setDead();
					}
				}
		}
		
		
		int potency = TCEnchantmentHelper.getPotency(itemstack);
		

		// the removed item is sometimes lost; potency makes that rarer
		if (rem && entityitem.item!=null){
			// The drop is lost with odds of 1 in 6+2×potency: potency 0 loses one use in 6, and
			// potency 2 only one in 10.
			if (world.rand.nextInt(6+potency*2)!=0){
				// Each of r, s and t is set to a tenth of the player's o, p or q minus the item's.
				entityitem.r = (entityplayer.o - entityitem.o) * 0.1f;
				entityitem.s = (entityplayer.p - entityitem.p) * 0.1f;
				entityitem.t = (entityplayer.q - entityitem.q) * 0.1f;
				world.spawnEntityInWorld(entityitem);
				world.playSound(i+0.5f,j+0.5f,k+0.5f,"thaumcraft.zap",0.5f,1f);
			} else{
				entityitem.setDead();
				world.playSound(i+0.5f,j+0.5f,k+0.5f,"random.fizz",0.33f,1.3f+world.rand.nextFloat()*0.2f);
			}
			// Wear happens whether the part was returned or lost.
			itemstack.damageItem(1, entityplayer);
			return true;
		} else
		return super.onItemUseFirst(itemstack,entityplayer,world,i,j,k,l);
	}
	
	
	public void interactWithEntity(ItemStack stack, EntityLiving ent) {
		boolean rem = false;
		// This method uses the client world and player from ModLoader throughout, while
		// onItemUseFirst receives them as arguments.
		EntityItem entityitem = new EntityItem(ModLoader.getMinecraftInstance().theWorld, (float)ent.o, (float)ent.p, (float)ent.q, null);
		
		
			if (ent!=null && ent instanceof IUpgradable){
				IUpgradable ue = (IUpgradable)ent;
				for (int q=ue.getUpgradeLimit()-1;q>=0;q--){
					byte[] upgrades = ue.getUpgrades();
					// The first slot, counting down, whose clearUpgrade returns true ends the
					// scan, and its value becomes the drop's metadata.
					entityitem.item = new ItemStack(mod_ThaumCraft.itemUpgrades,1,upgrades[q]);			
					if (ue.clearUpgrade(q)) {
						rem = true;
						break;
					}					
				}
		}
			// Tried only when no upgrade came off: the trunk drops its loot and is removed with a
			// puff effect, and the returned item is blockAppFragile with metadata 7.
			if (!rem && ent!=null && ent instanceof EntityTravelingTrunk){
				entityitem.item = new ItemStack(mod_ThaumCraft.blockAppFragile,1,7);
				ent.dropLoot();
				ent.setDead();
				ThaumCraftCore.poof(ModLoader.getMinecraftInstance().theWorld,(float)ent.o-0.5f,(float)ent.p,(float)ent.q-.5f);
				rem = true;
										
			}
		
		if (rem && entityitem.item!=null){
			// Here the loss chance is a fixed 1 in 6, and potency is not consulted.
			if (ModLoader.getMinecraftInstance().theWorld.rand.nextInt(6)!=0){
				entityitem.r = (ModLoader.getMinecraftInstance().thePlayer.o - entityitem.o) * 0.1f;
				entityitem.s = (ModLoader.getMinecraftInstance().thePlayer.p - entityitem.p) * 0.1f;
				entityitem.t = (ModLoader.getMinecraftInstance().thePlayer.q - entityitem.q) * 0.1f;
				ModLoader.getMinecraftInstance().theWorld.spawnEntityInWorld(entityitem);
				ModLoader.getMinecraftInstance().theWorld.playSoundAtEntity(ent,"thaumcraft.zap",0.5f,1f);
			} else{
				entityitem.setDead();
				ModLoader.getMinecraftInstance().theWorld.playSoundAtEntity(ent,"random.fizz",0.33f,1.3f+ModLoader.getMinecraftInstance().theWorld.rand.nextFloat()*0.2f);
			}
			stack.damageItem(1, ModLoader.getMinecraftInstance().thePlayer);
			return;
		} else
		entityitem.setDead();
		super.interactWithEntity(stack, ent);
	}	

	
public float visRepairCost(){
	return 1.0f;
}

}
