package thaumcraft.machine;

import forge.ISidedInventory;

import java.util.List;
import java.util.Random;

import thaumcraft.ITileGui;
import thaumcraft.api.TileVisUser;

import unnamed.EnchantmentData;
import unnamed.EntityPlayer;
import unnamed.GuiContainer;
import unnamed.IInventory;
import unnamed.ItemStack;
import unnamed.NBTTagCompound;
import unnamed.ThaumCraftCore;
import unnamed.ais;

/**
 * Thaumic Enchanter: like the game's enchanting table, it offers three enchantment levels for the
 * item in its one slot (more with bookshelves and brains around it). A chosen offer is paid in
 * pure vis, one vis per level, and then the item is enchanted at that level.
 */
public class TileEnchanter extends TileVisUser implements IInventory, ISidedInventory, ITileGui {
	public int[] enchantLevels = new int[3];
	public float progress;
	/** Level of the chosen offer being paid for; 0 when none is chosen. */
	public int enchantmentCost;
	private ItemStack[] itemStacks = new ItemStack[1];
	private Random rand = new Random();

	public TileEnchanter() {
	}

	@Override
	public GuiContainer getGui(EntityPlayer player) {
		return new GuiEnchanter(player.inventory, worldObj, this);
	}

	/** Recomputes the three offers for the item in the slot; zeros when it cannot be enchanted. */
	public void calcOffers() {
		ItemStack stack = itemStacks[0];
		if (stack == null || !stack.isItemEnchantable() || worldObj == null) {
			enchantLevels = new int[3];
			return;
		}
		int[] boosters = ThaumCraftCore.calculateResearchBoosters(worldObj, xCoord, yCoord, zCoord);
		// The second booster count weighs four times the first, then everything is scaled by 0.666
		// and truncated, e.g. 6 and 1 give (6 + 4) × 0.666 = 6.66, so 6.
		int power = (int)((boosters[0] + boosters[1] * 4) * 0.666F);
		for (int n = 0; n < 3; n++) {
			// Each offer n gets its own roll from rand with the same power.
			enchantLevels[n] = ais.calcItemStackEnchantability(rand, n, power, stack);
		}
	}

	/** Chooses offer id (0-2); the vis is then drawn over the next ticks. */
	public boolean enchantItem(int id) {
		// Refuses ids outside 0..2, an empty slot, and an offer of 0.
		if (id < 0 || id > 2 || itemStacks[0] == null || enchantLevels[id] <= 0) return false;
		enchantmentCost = enchantLevels[id];
		// Choosing an offer restarts payment from zero, even if another offer was half paid.
		progress = 0;
		return true;
	}

	public int getProgressScaled(int i) {
		return enchantmentCost <= 0 ? 0 : Math.min(i, (int)(progress * i / enchantmentCost));
	}

	@Override
	public void updateEntity() {
		super.updateEntity();
		// Idle until an offer is chosen.
		if (worldObj.isRemote || enchantmentCost <= 0) return;
		// Taking the item out cancels the job.
		if (itemStacks[0] == null) {
			enchantmentCost = 0;
			progress = 0;
			return;
		}
		// At most 1 vis a tick, so a level 30 offer takes at least 30 ticks.
		if (progress < enchantmentCost) progress += getAvailablePureVis(Math.min(1.0F, enchantmentCost - progress));
		if (progress >= enchantmentCost) {
			ItemStack stack = itemStacks[0];
			List list = ais.buildEnchantmentList(rand, stack, enchantmentCost);
			if (list != null) {
				for (Object o : list) {
					EnchantmentData ed = (EnchantmentData)o;
					stack.addEnchantment(ed.enchantmentobj, ed.enchantmentLevel);
				}
			}
			worldObj.playSoundEffect(xCoord + 0.5D, yCoord + 0.5D, zCoord + 0.5D, "thaumcraft.whisper", 0.3F, 1.0F);
			// This clears enchantmentCost, which ends the job. Without it the item would be
			// enchanted again on every tick; it also rolls fresh offers for the enchanted item.
			onInventoryChanged();
		}
	}

	@Override
	public void onInventoryChanged() {
		super.onInventoryChanged();
		enchantmentCost = 0;
		progress = 0;
		// Offers are recomputed after the reset, so they match the current item.
		calcOffers();
	}

	@Override
	public void readFromNBT(NBTTagCompound nbt) {
		super.readFromNBT(nbt);
		itemStacks = TileInfuser.readItems(nbt, 1);
		for (int n = 0; n < 3; n++) {
			// Offers are saved and restored rather than rerolled, so the GUI shows the same levels
			// after a reload.
			enchantLevels[n] = nbt.getInteger("enchantment" + n);
		}
		progress = nbt.getFloat("progress");
		enchantmentCost = nbt.getInteger("enchantmentCost");
	}

	@Override
	public void writeToNBT(NBTTagCompound nbt) {
		super.writeToNBT(nbt);
		TileInfuser.writeItems(nbt, itemStacks);
		for (int n = 0; n < 3; n++) {
			nbt.setInteger("enchantment" + n, enchantLevels[n]);
		}
		nbt.setFloat("progress", progress);
		nbt.setInteger("enchantmentCost", enchantmentCost);
	}

	public int getSizeInventory() {
		return 1;
	}

	public ItemStack getStackInSlot(int i) {
		return itemStacks[i];
	}

	public ItemStack decrStackSize(int i, int j) {
		return TileInfuser.decr(itemStacks, i, j);
	}

	public ItemStack getStackInSlotOnClosing(int i) {
		return TileInfuser.take(itemStacks, i);
	}

	public void setInventorySlotContents(int i, ItemStack stack) {
		itemStacks[i] = stack;
		if (stack != null && stack.stackSize > getInventoryStackLimit()) stack.stackSize = getInventoryStackLimit();
	}

	public String getInvName() {
		return "Thaumic Enchanter";
	}

	public int getInventoryStackLimit() {
		return 1;
	}

	public boolean canInteractWith(EntityPlayer player) {
		return TileInfuser.canReach(this, player);
	}

	public boolean isUseableByPlayer(EntityPlayer player) {
		return canInteractWith(player);
	}

	public void openChest() {
	}

	public void closeChest() {
	}

	public int getStartInventorySide(int side) {
		return 0;
	}

	public int getSizeInventorySide(int side) {
		return 1;
	}
}
