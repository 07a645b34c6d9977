package thaumcraft.machine;

import forge.ISidedInventory;

import java.util.List;

import thaumcraft.ITileGui;
import thaumcraft.api.IUpgradable;
import thaumcraft.api.RecipesInfuser;
import thaumcraft.api.TileVisUser;

import unnamed.EntityItem;
import unnamed.EntityPlayer;
import unnamed.GuiContainer;
import unnamed.IInventory;
import unnamed.Item;
import unnamed.ItemStack;
import unnamed.NBTTagCompound;
import unnamed.NBTTagList;
import unnamed.TileEntity;
import unnamed.World;

/**
 * Infuser: slots 2-7 hold the ingredients of a (non-dark) infusion recipe; pure vis drawn from the
 * network fills infuserCookTime up to the recipe's cost, then one of each ingredient becomes the
 * product in slot 0 and container items (e.g. buckets) go to slot 1. The static helpers are shared
 * by the other machines of this package.
 */
public class TileInfuser extends TileVisUser implements IInventory, ISidedInventory, ITileGui, IUpgradable {
	public float infuserCookTime;
	public int boost;
	private ItemStack[] itemStacks = new ItemStack[8];
	/**
	 * One upgrade place; -1 marks it empty. readUpgrades keeps a saved array only when it has this
	 * same length.
	 */
	private byte[] upgrades = {-1};
	/** Current recipe: {output, cost, inputs}; null when the ingredients match none. */
	private Object[] recipe;

	public TileInfuser() {
	}

	@Override
	public GuiContainer getGui(EntityPlayer player) {
		return new GuiInfuser(player.inventory, this);
	}

	public boolean isCooking() {
		return infuserCookTime > 0;
	}

	public int getCookProgressScaled(int i) {
		// With no recipe, or a cost of 0, the bar reads 0 rather than dividing by zero. Example:
		// cost 40, cook time 10, i 24 gives 6. The result is capped at i.
		int cost = recipe == null ? 0 : (Integer)recipe[1];
		return cost <= 0 ? 0 : Math.min(i, (int)(infuserCookTime * i / cost));
	}

	public int getBoostScaled() {
		return scaleBoost(boost);
	}

	@Override
	public void updateEntity() {
		super.updateEntity();
		// The boost counts down one per tick. While it is above 0, drawVis draws at the doubled
		// rate.
		if (boost > 0) boost--;
		// Matching runs on client and server alike, so the GUI's progress bar has the current
		// recipe and cost.
		Object[] r = findRecipe(itemStacks, 2, 8, false);
		// Progress survives only while the same recipe, compared by the identity of its inputs
		// array, still matches. Removing or changing ingredients resets it.
		if (r == null || recipe == null || r[2] != recipe[2]) infuserCookTime = 0;
		recipe = r;
		if (worldObj.isRemote || r == null) return;
		ItemStack out = (ItemStack)r[0];
		int cost = (Integer)r[1];
		// Checked before drawing, so no vis is spent while slot 0 cannot take the product.
		if (!canMerge(itemStacks[0], out)) return;
		if (infuserCookTime < cost) infuserCookTime += drawVis(this, cost - infuserCookTime, boost, hasUpgrade((byte)1));
		if (infuserCookTime >= cost) {
			// findRecipe has just matched these same stacks, so used is not null here.
			int[] used = match((ItemStack[])r[2], itemStacks, 2, 8);
			for (int s : used) {
				// Read before useOne, which nulls the slot when its last item is used.
				Item container = itemStacks[s].getItem().getContainerItem();
				useOne(itemStacks, s);
				// Container items go to slot 1, or drop above the block when slot 1 cannot take
				// them.
				if (container != null) putOrDrop(this, itemStacks, 1, new ItemStack(container));
			}
			putOrDrop(this, itemStacks, 0, out.copy());
			infuserCookTime = 0;
			worldObj.playSoundEffect(xCoord + 0.5D, yCoord + 0.5D, zCoord + 0.5D, "thaumcraft.infuser", 0.5F, 1.0F);
			onInventoryChanged();
		}
	}

	// ---- shared helpers (used by the other machines of this package) ----

	/** Finds the recipe whose inputs are exactly the stacks in slots [from, to); {output, cost, inputs}. */
	static Object[] findRecipe(ItemStack[] slots, int from, int to, boolean dark) {
		// The first matching recipe in list order wins. r[3] is the dark flag, so each machine
		// sees only its own kind.
		List list = RecipesInfuser.infusing().recipes;
		for (Object o : list) {
			Object[] r = (Object[])o;
			if (((Boolean)r[3]).booleanValue() == dark && match((ItemStack[])r[2], slots, from, to) != null) return r;
		}
		return null;
	}

	/** Slot index used for each input, or null. Inputs with a fixed damage are placed first. */
	static int[] match(ItemStack[] in, ItemStack[] slots, int from, int to) {
		int[] used = new int[in.length];
		boolean[] taken = new boolean[slots.length];
		// Inputs with a fixed damage take slots in pass 0, and wildcard inputs (damage < 0) in
		// pass 1. With inputs {any wool, wool:3} and slots wool:3, wool:5, the wildcard could
		// otherwise take wool:3 and leave wool:3 unmatched.
		for (int pass = 0; pass < 2; pass++) {
			for (int i = 0; i < in.length; i++) {
				if ((in[i].getItemDamage() < 0) != (pass == 1)) continue;
				used[i] = -1;
				for (int s = from; s < to && used[i] < 0; s++) {
					if (!taken[s] && slots[s] != null && slots[s].itemID == in[i].itemID
							&& (in[i].getItemDamage() < 0 || in[i].getItemDamage() == slots[s].getItemDamage())) {
						// Each slot serves at most one input, so two identical inputs need two
						// stacks.
						taken[s] = true;
						used[i] = s;
					}
				}
				if (used[i] < 0) return null;
			}
		}
		for (int s = from; s < to; s++) {
			// Any extra occupied slot in the range makes the match fail, since recipes must be
			// exact.
			if (slots[s] != null && !taken[s]) return null;
		}
		// An empty input list never matches.
		return in.length > 0 ? used : null;
	}

	static boolean canMerge(ItemStack slot, ItemStack out) {
		// An empty slot takes anything. Otherwise the item and damage must agree and the sum must
		// fit: 60 + 8 fails against a limit of 64.
		return slot == null || (slot.isItemEqual(out) && slot.stackSize + out.stackSize <= slot.getMaxStackSize());
	}

	static void useOne(ItemStack[] slots, int s) {
		// The slot must not be null.
		slots[s].stackSize--;
		if (slots[s].stackSize <= 0) slots[s] = null;
	}

	/** Adds the stack to the slot, or drops it on top of the tile if it does not fit. */
	static void putOrDrop(TileEntity te, ItemStack[] slots, int s, ItemStack stack) {
		if (slots[s] == null) {
			slots[s] = stack;
		} else if (canMerge(slots[s], stack)) {
			slots[s].stackSize += stack.stackSize;
		} else {
			// Whatever does not fit is dropped one block above the tile, never lost silently.
			dropItem(te.worldObj, te.xCoord, te.yCoord + 1, te.zCoord, stack);
		}
	}

	static void dropItem(World w, int x, int y, int z, ItemStack stack) {
		EntityItem ei = new EntityItem(w, x + 0.5D, y + 0.2D, z + 0.5D, stack);
		// Zero velocity keeps the item at the block centre instead of scattering.
		ei.setVelocity(0.0D, 0.0D, 0.0D);
		w.spawnEntityInWorld(ei);
	}

	/**
	 * Draws pure vis for up to need progress: 0.5 a tick, twice as fast while boosted; with the
	 * efficiency upgrade (1) the same progress costs 15 % less vis. Returns the progress gained.
	 */
	static float drawVis(TileVisUser te, float need, int boost, boolean efficient) {
		float rate = boost > 0 ? 1.0F : 0.5F;
		float costFactor = efficient ? 0.85F : 1.0F;
		// The vis requested is need * costFactor, so a full grant returns exactly need. Example:
		// need 0.3 with the upgrade requests 0.255 and returns 0.3. The request never exceeds the
		// rate: 0.5, or 1.0 while boosted.
		return te.getAvailablePureVis(Math.min(rate, need * costFactor)) / costFactor;
	}

	static int scaleBoost(int boost) {
		// Clamps the boost to the range 0 to TileBellows.BOOST_MAX.
		return Math.min(TileBellows.BOOST_MAX, Math.max(0, boost));
	}

	static boolean canReach(TileEntity te, EntityPlayer player) {
		// False once another tile has replaced this one at its position.
		if (te.worldObj.getBlockTileEntity(te.xCoord, te.yCoord, te.zCoord) != te) return false;
		// 64 is 8 blocks, squared.
		return player.getDistanceSq(te.xCoord + 0.5D, te.yCoord + 0.5D, te.zCoord + 0.5D) <= 64D;
	}

	static ItemStack decr(ItemStack[] slots, int i, int j) {
		if (slots[i] == null) return null;
		// When at least the whole stack is asked for, the stack itself is handed over and the slot
		// empties.
		if (slots[i].stackSize <= j) {
			ItemStack s = slots[i];
			slots[i] = null;
			return s;
		}
		ItemStack s = slots[i].splitStack(j);
		if (slots[i].stackSize == 0) slots[i] = null;
		return s;
	}

	static ItemStack take(ItemStack[] slots, int i) {
		ItemStack s = slots[i];
		slots[i] = null;
		return s;
	}

	static void writeItems(NBTTagCompound nbt, ItemStack[] slots) {
		NBTTagList list = new NBTTagList();
		for (int i = 0; i < slots.length; i++) {
			// Empty slots are not written, and read back as null.
			if (slots[i] != null) {
				NBTTagCompound c = new NBTTagCompound();
				c.setByte("Slot", (byte)i);
				slots[i].writeToNBT(c);
				list.appendTag(c);
			}
		}
		nbt.setTag("Items", list);
	}

	static ItemStack[] readItems(NBTTagCompound nbt, int size) {
		ItemStack[] slots = new ItemStack[size];
		NBTTagList list = nbt.getTagList("Items");
		for (int i = 0; i < list.tagCount(); i++) {
			NBTTagCompound c = (NBTTagCompound)list.tagAt(i);
			byte slot = c.getByte("Slot");
			// Entries whose slot lies outside 0 to size-1, including negative bytes, are skipped.
			if (slot >= 0 && slot < size) slots[slot] = ItemStack.loadItemStackFromNBT(c);
		}
		return slots;
	}

	/** The saved upgrades, or the default array if they are missing or of another length. */
	static byte[] readUpgrades(NBTTagCompound nbt, byte[] def) {
		byte[] u = nbt.getByteArray("upgrades");
		// The saved array is cloned, so later changes to this tile do not alter the tag.
		return u != null && u.length == def.length ? u.clone() : def;
	}

	static boolean hasUpgrade(byte[] upgrades, byte u) {
		for (byte b : upgrades) {
			if (b == u) return true;
		}
		return false;
	}

	/** Upgrades 1 (efficiency) and 5 (capacity), once each, into the first empty place. */
	static boolean setUpgrade(byte[] upgrades, byte u) {
		// Any other upgrade, or a second of the same kind, is refused.
		if ((u != 1 && u != 5) || hasUpgrade(upgrades, u)) return false;
		for (int i = 0; i < upgrades.length; i++) {
			if (upgrades[i] < 0) {
				upgrades[i] = u;
				return true;
			}
		}
		return false;
	}

	static boolean clearUpgrade(byte[] upgrades, int i) {
		// False when the index is out of range or the place is already empty.
		if (i < 0 || i >= upgrades.length || upgrades[i] < 0) return false;
		upgrades[i] = -1;
		return true;
	}

	// ---- NBT ----

	@Override
	public void readFromNBT(NBTTagCompound nbt) {
		super.readFromNBT(nbt);
		itemStacks = readItems(nbt, itemStacks.length);
		infuserCookTime = nbt.getFloat("infuserCookTime");
		boost = nbt.getInteger("boost");
		upgrades = readUpgrades(nbt, upgrades);
	}

	@Override
	public void writeToNBT(NBTTagCompound nbt) {
		super.writeToNBT(nbt);
		writeItems(nbt, itemStacks);
		nbt.setFloat("infuserCookTime", infuserCookTime);
		nbt.setInteger("boost", boost);
		nbt.setByteArray("upgrades", upgrades.clone());
	}

	// ---- inventory ----

	public int getSizeInventory() {
		return itemStacks.length;
	}

	public ItemStack getStackInSlot(int i) {
		return itemStacks[i];
	}

	public ItemStack decrStackSize(int i, int j) {
		return decr(itemStacks, i, j);
	}

	public ItemStack getStackInSlotOnClosing(int i) {
		return take(itemStacks, i);
	}

	public void setInventorySlotContents(int i, ItemStack stack) {
		itemStacks[i] = stack;
		// The passed stack itself is cut down to 64.
		if (stack != null && stack.stackSize > getInventoryStackLimit()) stack.stackSize = getInventoryStackLimit();
	}

	public String getInvName() {
		return "Infuser";
	}

	public int getInventoryStackLimit() {
		return 64;
	}

	public boolean canInteractWith(EntityPlayer player) {
		return canReach(this, player);
	}

	public boolean isUseableByPlayer(EntityPlayer player) {
		return canInteractWith(player);
	}

	public void openChest() {
	}

	public void closeChest() {
	}

	/** Bottom: the two outputs; every other side: the six ingredients. */
	public int getStartInventorySide(int side) {
		// Bottom reaches slots 0-1, where slot 1 gets containers. Other sides reach slots 2-7.
		return side == 0 ? 0 : 2;
	}

	public int getSizeInventorySide(int side) {
		return side == 0 ? 2 : 6;
	}

	// ---- upgrades ----

	public boolean canAcceptUpgrade(byte u) {
		// Does not check for a free place; setUpgrade can still return false when all places are
		// taken.
		return (u == 1 || u == 5) && !hasUpgrade(u);
	}

	public int getUpgradeLimit() {
		return upgrades.length;
	}

	public byte[] getUpgrades() {
		return upgrades;
	}

	public boolean hasUpgrade(byte u) {
		return hasUpgrade(upgrades, u);
	}

	public boolean setUpgrade(byte u) {
		return setUpgrade(upgrades, u);
	}

	public boolean clearUpgrade(int i) {
		return clearUpgrade(upgrades, i);
	}
}
