/*
 * Each server tick checks slot 6 for a depleted crystal. Once per input it picks a crystal type
 * from the biome, then adds drawn vis to crystalTime until that reaches the crystal's crucible
 * value. At that point one input is used up and the new crystal goes to the slot whose index is
 * the type. Slots 0-5 hold output and slot 6 holds input. The single upgrade slot takes upgrades 1
 * and 5.
 */
package thaumcraft.machine;

import forge.ISidedInventory;

import thaumcraft.ITileGui;
import thaumcraft.api.IUpgradable;
import thaumcraft.api.RecipesCrucible;
import thaumcraft.api.TileVisUser;

import unnamed.EntityPlayer;
import unnamed.GuiContainer;
import unnamed.IInventory;
import unnamed.ItemStack;
import unnamed.NBTTagCompound;
import unnamed.ThaumCraftCore;
import unnamed.mod_ThaumCraft;

/**
 * Crystalizer: recharges a Depleted Crystal (itemCrystals 6) in slot 6. The crystal type t is
 * chosen by the local biome; pure vis fills crystalTime up to that crystal's crucible value, then
 * the input is used up and crystal t goes to output slot t (0-5).
 */
public class TileCrystalizer extends TileVisUser implements IInventory, ISidedInventory, ITileGui, IUpgradable {
	public float crystalTime;
	public int boost;
	/** Crystal type being made, -1 while none is chosen. */
	public int crystalType = -1;
	private ItemStack[] itemStacks = new ItemStack[7];
	/**
	 * It starts at -1, which matches neither accepted upgrade (1 or 5), so hasUpgrade reports
	 * false until setUpgrade fills the slot.
	 */
	private byte[] upgrades = {-1};

	public TileCrystalizer() {
	}

	@Override
	public GuiContainer getGui(EntityPlayer player) {
		return new GuiCrystalizer(player.inventory, this);
	}

	public boolean isCooking() {
		return crystalTime > 0;
	}

	private float getCost() {
		// With no type chosen the cost is 0, and getCookProgressScaled then returns 0 rather than
		// dividing by zero.
		if (crystalType < 0) return 0;
		return RecipesCrucible.smelting().getSmeltingResult(new ItemStack(mod_ThaumCraft.itemCrystals, 1, crystalType), true, true);
	}

	public int getCookProgressScaled(int i) {
		float cost = getCost();
		// For example, cost 20, crystalTime 5 and i 24 give 5*24/20 = 6; the min keeps the bar at
		// i if crystalTime passes the cost.
		return cost <= 0 ? 0 : Math.min(i, (int)(crystalTime * i / cost));
	}

	public int getBoostScaled() {
		return TileInfuser.scaleBoost(boost);
	}

	private boolean hasInput() {
		ItemStack in = itemStacks[6];
		// Only damage 6 of itemCrystals counts as input; any other item in slot 6 resets progress
		// as if the slot were empty.
		return in != null && in.itemID == mod_ThaumCraft.itemCrystals.shiftedIndex && in.getItemDamage() == 6;
	}

	@Override
	public void updateEntity() {
		super.updateEntity();
		// The countdown runs before the remote check, so the client's copy of boost, shown through
		// getBoostScaled, falls as well.
		if (boost > 0) boost--;
		if (worldObj.isRemote) return;
		// Taking the input out discards partial progress and the chosen type, and the next input
		// picks its type again.
		if (!hasInput()) {
			crystalType = -1;
			crystalTime = 0;
			return;
		}
		// The type is fixed once per input and kept until the crystal is finished, so crystalTime
		// always counts toward one type.
		if (crystalType < 0) {
			crystalType = ThaumCraftCore.getCrystalByBiome(worldObj, xCoord, zCoord, 1);
			crystalTime = 0;
		}
		ItemStack out = new ItemStack(mod_ThaumCraft.itemCrystals, 1, crystalType);
		// The output slot index equals crystalType; if that slot cannot take one more of this
		// crystal, work pauses and no vis is drawn.
		if (!TileInfuser.canMerge(itemStacks[crystalType], out)) return;
		float cost = getCost();
		// Only the missing amount is requested, together with the boost and whether efficiency
		// upgrade 1 is fitted.
		if (crystalTime < cost) crystalTime += TileInfuser.drawVis(this, cost - crystalTime, boost, hasUpgrade((byte)1));
		// This is a separate test rather than an else, so a draw that covers the cost finishes the
		// crystal in the same tick.
		if (crystalTime >= cost) {
			TileInfuser.useOne(itemStacks, 6);
			TileInfuser.putOrDrop(this, itemStacks, crystalType, out);
			crystalType = -1;
			crystalTime = 0;
			worldObj.playSoundEffect(xCoord + 0.5D, yCoord + 0.5D, zCoord + 0.5D, "thaumcraft.infuser", 0.5F, 1.2F);
			onInventoryChanged();
		}
	}

	@Override
	public void readFromNBT(NBTTagCompound nbt) {
		super.readFromNBT(nbt);
		itemStacks = TileInfuser.readItems(nbt, itemStacks.length);
		crystalTime = nbt.getFloat("crystalTime");
		// A missing key gives -1, so a save without it starts afresh rather than reading the type
		// as 0.
		crystalType = nbt.hasKey("crystalType") ? nbt.getInteger("crystalType") : -1;
		boost = nbt.getInteger("boost");
		upgrades = TileInfuser.readUpgrades(nbt, upgrades);
	}

	@Override
	public void writeToNBT(NBTTagCompound nbt) {
		super.writeToNBT(nbt);
		TileInfuser.writeItems(nbt, itemStacks);
		nbt.setFloat("crystalTime", crystalTime);
		nbt.setInteger("crystalType", crystalType);
		nbt.setInteger("boost", boost);
		// A copy is written, so the compound does not share the live upgrades array.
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
		// Any stack larger than 64 is trimmed to 64 in place.
		if (stack != null && stack.stackSize > getInventoryStackLimit()) stack.stackSize = getInventoryStackLimit();
	}

	public String getInvName() {
		return "Crystalizer";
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

	/** Bottom: the six outputs; every other side: the input. */
	public int getStartInventorySide(int side) {
		return side == 0 ? 0 : 6;
	}

	public int getSizeInventorySide(int side) {
		return side == 0 ? 6 : 1;
	}

	public boolean canAcceptUpgrade(byte u) {
		// Only upgrades 1 and 5 are accepted, and only when that upgrade is not already fitted.
		return (u == 1 || u == 5) && !hasUpgrade(u);
	}

	public int getUpgradeLimit() {
		return upgrades.length;
	}

	public byte[] getUpgrades() {
		return upgrades;
	}

	public boolean hasUpgrade(byte u) {
		return TileInfuser.hasUpgrade(upgrades, u);
	}

	public boolean setUpgrade(byte u) {
		return TileInfuser.setUpgrade(upgrades, u);
	}

	public boolean clearUpgrade(int i) {
		return TileInfuser.clearUpgrade(upgrades, i);
	}
}
