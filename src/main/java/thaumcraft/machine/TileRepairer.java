package thaumcraft.machine;

import thaumcraft.api.IVisRepairable;
import thaumcraft.api.TileVisUser;

import unnamed.EntityPlayer;
import unnamed.IInventory;
import unnamed.Item;
import unnamed.ItemStack;
import unnamed.NBTTagCompound;

/**
 * Thaumic Restorer: slot 0 holds one damaged repairable item (put in and taken out by hand through
 * the block). Each point of damage is mended for the item's visRepairCost() in pure vis, or 0.5
 * vis for other repairable items, until the item is whole.
 */
public class TileRepairer extends TileVisUser implements IInventory {
	public float progress;
	private ItemStack[] itemStacks = new ItemStack[1];

	public TileRepairer() {
	}

	/** Vis one point of repair costs for the held item, -1 when it cannot be repaired. */
	public float getCost() {
		ItemStack stack = itemStacks[0];
		// Returns -1 for an empty slot or an undamaged item as well.
		if (stack == null || !stack.isItemDamaged()) return -1;
		Item item = stack.getItem();
		if (item instanceof IVisRepairable) return ((IVisRepairable)item).visRepairCost();
		return item.isRepairable() ? 0.5F : -1;
	}

	@Override
	public void updateEntity() {
		super.updateEntity();
		if (worldObj.isRemote) return;
		float cost = getCost();
		if (cost < 0) {
			// Nothing to repair, so partial progress is discarded.
			progress = 0;
			return;
		}
		// Asks for at most 0.5 a tick, and never more than the current point still needs.
		if (progress < cost) progress += getAvailablePureVis(Math.min(0.5F, cost - progress));
		if (progress >= cost) {
			// Any excess over the cost is kept toward the next point.
			progress -= cost;
			ItemStack stack = itemStacks[0];
			stack.setItemDamage(stack.getItemDamage() - 1);
			if (!stack.isItemDamaged()) {
				// Progress is cleared once the item is whole; the sound plays only then.
				progress = 0;
				worldObj.playSoundEffect(xCoord + 0.5D, yCoord + 0.5D, zCoord + 0.5D, "thaumcraft.heal", 0.3F, 1.0F);
			}
			// Marks the block so the new damage value reaches clients.
			worldObj.markBlockForUpdate(xCoord, yCoord, zCoord);
		}
	}

	@Override
	public void onInventoryChanged() {
		super.onInventoryChanged();
		// Any inventory change discards progress, so a swapped item does not inherit it.
		progress = 0;
	}

	@Override
	public void readFromNBT(NBTTagCompound nbt) {
		super.readFromNBT(nbt);
		itemStacks = TileInfuser.readItems(nbt, 1);
		progress = nbt.getFloat("progress");
	}

	@Override
	public void writeToNBT(NBTTagCompound nbt) {
		super.writeToNBT(nbt);
		TileInfuser.writeItems(nbt, itemStacks);
		nbt.setFloat("progress", progress);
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
		// The stack is cut to a single item.
		if (stack != null && stack.stackSize > 1) stack.stackSize = 1;
	}

	public String getInvName() {
		return "Thaumic Restorer";
	}

	public int getInventoryStackLimit() {
		return 1;
	}

	public boolean isUseableByPlayer(EntityPlayer player) {
		return TileInfuser.canReach(this, player);
	}
}
