/*
 * Runs a dark infusion machine on each tile update. updateEntity looks up the dark recipe matching
 * slots 1-5 through TileInfuser's shared static helpers and resets both progress counters when the
 * matched inputs change. It then draws pure and tainted vis separately until each reaches its
 * share of the cost, and crafts. Inventory access, NBT storage and upgrade bookkeeping go through
 * the same helpers, so the slot list and the "upgrades" byte array use the infuser's format.
 */
package thaumcraft.machine;

import forge.ISidedInventory;

import thaumcraft.ITileGui;
import thaumcraft.api.IUpgradable;
import thaumcraft.api.TileVisUser;

import unnamed.EntityPlayer;
import unnamed.GuiContainer;
import unnamed.IInventory;
import unnamed.ItemStack;
import unnamed.NBTTagCompound;

/**
 * Dark Infuser: slots 1-5 hold the ingredients of a dark infusion recipe. Two thirds of the
 * recipe's cost are paid in pure vis (infuserCookTime), one third in tainted vis (darkCookTime);
 * when both are paid, one of each ingredient becomes the product in slot 0.
 */
public class TileInfuserDark extends TileVisUser implements IInventory, ISidedInventory, ITileGui, IUpgradable {
	public float infuserCookTime;
	public float darkCookTime;
	private ItemStack[] itemStacks = new ItemStack[6];
	private byte[] upgrades = {-1};
	private Object[] recipe;

	public TileInfuserDark() {
		taintSuction = 50; // draws tainted vis through the conduits as well as pure
	}

	@Override
	public GuiContainer getGui(EntityPlayer player) {
		return new GuiInfuserDark(player.inventory, this);
	}

	public boolean isCooking() {
		return infuserCookTime > 0 || darkCookTime > 0;
	}

	private float pureCost() {
		// The int cost is doubled before the float division, e.g. cost 10 gives 20 / 3.0 = 6.67
		// pure and, in darkCost, 3.33 tainted, together the full cost.
		return recipe == null ? 0 : (Integer)recipe[1] * 2 / 3.0F;
	}

	private float darkCost() {
		return recipe == null ? 0 : (Integer)recipe[1] / 3.0F;
	}

	public int getCookProgressScaled(int i) {
		float cost = pureCost();
		// Example: 10 of 20 pure progress with i = 24 gives 12; min keeps a full bar at i.
		return cost <= 0 ? 0 : Math.min(i, (int)(infuserCookTime * i / cost));
	}

	public int getDarkCookProgressScaled(int i) {
		float cost = darkCost();
		return cost <= 0 ? 0 : Math.min(i, (int)(darkCookTime * i / cost));
	}

	@Override
	public void updateEntity() {
		super.updateEntity();
		Object[] r = TileInfuser.findRecipe(itemStacks, 1, 6, true);
		// Inputs are compared by reference, so progress survives only while the same recipe entry
		// keeps matching.
		if (r == null || recipe == null || r[2] != recipe[2]) {
			infuserCookTime = 0;
			darkCookTime = 0;
		}
		// Stored before the isRemote return so the client also knows the recipe the progress bars
		// scale by.
		recipe = r;
		if (worldObj.isRemote || r == null) return;
		ItemStack out = (ItemStack)r[0];
		// A full or different product in slot 0 pauses crafting without losing progress.
		if (!TileInfuser.canMerge(itemStacks[0], out)) return;
		float costFactor = hasUpgrade((byte)1) ? 0.85F : 1.0F;
		float pc = pureCost();
		float dc = darkCost();
		// Boost is passed as 0, so pure vis arrives at no more than 0.5 a tick.
		if (infuserCookTime < pc) infuserCookTime += TileInfuser.drawVis(this, pc - infuserCookTime, 0, costFactor < 1.0F);
		// With the efficiency upgrade and 2 left, it requests min(0.5, 1.7) = 0.5 tainted vis and
		// gains 0.5 / 0.85 ≈ 0.59.
		if (darkCookTime < dc) darkCookTime += getAvailableTaintedVis(Math.min(0.5F, (dc - darkCookTime) * costFactor)) / costFactor;
		if (infuserCookTime >= pc && darkCookTime >= dc) {
			// Matched again only to learn the slot of each input; findRecipe already matched these
			// slots this tick, so the result is not null.
			int[] used = TileInfuser.match((ItemStack[])r[2], itemStacks, 1, 6);
			for (int s : used) {
				TileInfuser.useOne(itemStacks, s);
			}
			// canMerge passed above, so the product lands in slot 0 rather than being dropped.
			TileInfuser.putOrDrop(this, itemStacks, 0, out.copy());
			infuserCookTime = 0;
			darkCookTime = 0;
			worldObj.playSoundEffect(xCoord + 0.5D, yCoord + 0.5D, zCoord + 0.5D, "thaumcraft.infuserdark", 0.5F, 1.0F);
			onInventoryChanged();
		}
	}

	@Override
	public void readFromNBT(NBTTagCompound nbt) {
		super.readFromNBT(nbt);
		itemStacks = TileInfuser.readItems(nbt, itemStacks.length);
		infuserCookTime = nbt.getFloat("infuserCookTime");
		darkCookTime = nbt.getFloat("darkCookTime");
		// Falls back to the one-place default array when the saved array is missing or has another
		// length.
		upgrades = TileInfuser.readUpgrades(nbt, upgrades);
	}

	@Override
	public void writeToNBT(NBTTagCompound nbt) {
		super.writeToNBT(nbt);
		TileInfuser.writeItems(nbt, itemStacks);
		nbt.setFloat("infuserCookTime", infuserCookTime);
		nbt.setFloat("darkCookTime", darkCookTime);
		nbt.setByteArray("upgrades", upgrades.clone());
	}

	public int getSizeInventory() {
		return itemStacks.length;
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
		return "Dark Infuser";
	}

	public int getInventoryStackLimit() {
		return 64;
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

	/** Bottom: the product; every other side: the five ingredients. */
	public int getStartInventorySide(int side) {
		return side == 0 ? 0 : 1;
	}

	public int getSizeInventorySide(int side) {
		return side == 0 ? 1 : 5;
	}

	/**
	 * Only upgrades 1 and 5, each once; setUpgrade applies the same rule.
	 */
	public boolean canAcceptUpgrade(byte u) {
		return (u == 1 || u == 5) && !hasUpgrade(u);
	}

	public int getUpgradeLimit() {
		return upgrades.length;
	}

	/**
	 * Returns the live array, so a caller's writes change the tile's upgrades.
	 */
	public byte[] getUpgrades() {
		return upgrades;
	}

	public boolean hasUpgrade(byte u) {
		return TileInfuser.hasUpgrade(upgrades, u);
	}

	public boolean setUpgrade(byte u) {
		return TileInfuser.setUpgrade(upgrades, u);
	}

	/**
	 * Returns false for an index outside the array or an already empty place.
	 */
	public boolean clearUpgrade(int i) {
		return TileInfuser.clearUpgrade(upgrades, i);
	}
}
