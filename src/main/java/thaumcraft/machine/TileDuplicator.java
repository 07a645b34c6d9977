package thaumcraft.machine;

import thaumcraft.api.RecipesCrucible;
import thaumcraft.api.TileVisUser;

import unnamed.EntityItem;
import unnamed.EntityPlayer;
import unnamed.IInventory;
import unnamed.ItemStack;
import unnamed.NBTTagCompound;

/**
 * Thaumic Duplicator: slot 0 holds a template item (put in and taken out by hand through the
 * block). When the template has a crucible value v above 0, pure vis is drawn until v is paid and
 * then a copy of one template item is dropped on top.
 */
public class TileDuplicator extends TileVisUser implements IInventory {
	public float progress;
	private ItemStack[] itemStacks = new ItemStack[1];

	public TileDuplicator() {
	}

	/** Vis one copy of the template costs, 0 when it cannot be copied. */
	public float getCost() {
		ItemStack template = itemStacks[0];
		// Without a template the cost is 0, which stops the machine.
		return template == null ? 0 : RecipesCrucible.smelting().getSmeltingResult(template, true, true);
	}

	@Override
	public void updateEntity() {
		super.updateEntity();
		if (worldObj.isRemote) return;
		float cost = getCost();
		// Items with no crucible value are not copied, and no progress is kept for them.
		if (cost <= 0) {
			progress = 0;
			return;
		}
		// At most 0.5 vis a tick, so a template worth 8 needs at least 16 ticks.
		if (progress < cost) progress += getAvailablePureVis(Math.min(0.5F, cost - progress));
		if (progress >= cost) {
			progress = 0;
			// The template stays in the slot; a single copy is made.
			ItemStack copy = itemStacks[0].copy();
			copy.stackSize = 1;
			EntityItem ei = new EntityItem(worldObj, xCoord + 0.5D, yCoord + 1.1D, zCoord + 0.5D, copy);
			// Tossed straight up from just above the block.
			ei.setVelocity(0.0D, 0.2D, 0.0D);
			worldObj.spawnEntityInWorld(ei);
			worldObj.playSoundEffect(xCoord + 0.5D, yCoord + 0.5D, zCoord + 0.5D, "thaumcraft.infuser", 0.3F, 1.0F);
		}
	}

	@Override
	public void onInventoryChanged() {
		super.onInventoryChanged();
		// Any change to the slot, such as a swapped template, throws away the vis already paid.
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
		// The slot holds one template item; extra items in a stack are discarded.
		if (stack != null && stack.stackSize > 1) stack.stackSize = 1;
	}

	public String getInvName() {
		return "Thaumic Duplicator";
	}

	public int getInventoryStackLimit() {
		return 1;
	}

	public boolean isUseableByPlayer(EntityPlayer player) {
		return TileInfuser.canReach(this, player);
	}
}
