// Stand-in for the game's player inventory (InventoryPlayer, obfuscated aak): 36 main slots, 4 armour slots.
package unnamed;

public class InventoryPlayer implements IInventory
{
	public final ItemStack[] mainInventory = new ItemStack[36];
	public final ItemStack[] a = mainInventory;
	public final ItemStack[] armorInventory = new ItemStack[4];
	public final ItemStack[] b = armorInventory;
	public int currentItem = 0;
	/**
	 * In the game, currentItem and c are one field under two names. Here c is a separate int that
	 * only setCurrentSlot keeps equal to currentItem. Code in this class reads currentItem alone,
	 * so a write to c by itself changes no selected slot.
	 */
	public int c = 0;
	public EntityPlayer player;
	/**
	 * Likewise, player and d are two fields here rather than one. The constructor sets both, but
	 * this class uses only player, for damageArmor and for the world passed by
	 * decrementAnimations, so reassigning d alone has no effect here.
	 */
	public EntityPlayer d;
	private ItemStack itemStack;
	public boolean inventoryChanged = false;

	public InventoryPlayer(EntityPlayer player)
	{
		this.player = this.d = player;
	}

	/** Selects a hotbar slot (both names of the field). */
	public void setCurrentSlot(int slot) { currentItem = c = slot; }

	/** A stack used up in the slot: the slot gets the replacement (null clears it). */
	public void onItemDestroyed(int slot, ItemStack replacement) { setInventorySlotContents(slot, replacement); }

	public ItemStack getCurrentItem() { return currentItem < 9 && currentItem >= 0 ? mainInventory[currentItem] : null; }
	public ItemStack b() { return getCurrentItem(); }

	private int getInventorySlotContainItem(int id)
	{
		for (int i = 0; i < mainInventory.length; i++) {
			if (mainInventory[i] != null && mainInventory[i].itemID == id) return i;
		}
		return -1;
	}

	private int storeItemStack(ItemStack stack)
	{
		for (int i = 0; i < mainInventory.length; i++) {
			ItemStack s = mainInventory[i];
			if (s != null && s.itemID == stack.itemID && s.isStackable() && s.stackSize < s.getMaxStackSize()
					&& s.stackSize < getInventoryStackLimit() && (!s.getHasSubtypes() || s.getItemDamage() == stack.getItemDamage())
					&& ItemStack.func_46154_a(s, stack)) {
				return i;
			}
		}
		return -1;
	}

	public int getFirstEmptyStack()
	{
		for (int i = 0; i < mainInventory.length; i++) {
			if (mainInventory[i] == null) return i;
		}
		return -1;
	}
	public int l() { return getFirstEmptyStack(); }

	/** Removes one item of the id; false if there is none. */
	public boolean consumeInventoryItem(int id)
	{
		int i = getInventorySlotContainItem(id);
		if (i < 0) return false;
		if (--mainInventory[i].stackSize <= 0) mainInventory[i] = null;
		return true;
	}
	public boolean d(int id) { return consumeInventoryItem(id); }

	public boolean hasItem(int id) { return getInventorySlotContainItem(id) >= 0; }
	public boolean e(int id) { return hasItem(id); }

	/** Puts the stack in: damaged items into an empty slot, others onto equal stacks first. Size left shows the rest. */
	public boolean addItemStackToInventory(ItemStack stack)
	{
		if (stack == null) return false;
		if (!stack.isItemDamaged()) {
			int left;
			do {
				left = stack.stackSize;
				stack.stackSize = storePartialItemStack(stack);
			} while (stack.stackSize > 0 && stack.stackSize < left);
			return stack.stackSize < left || stack.stackSize == 0;
		}
		int slot = getFirstEmptyStack();
		if (slot < 0) return false;
		mainInventory[slot] = stack.copy();
		mainInventory[slot].animationsToGo = 5;
		stack.stackSize = 0;
		return true;
	}
	public boolean a(ItemStack stack) { return addItemStackToInventory(stack); }

	private int storePartialItemStack(ItemStack stack)
	{
		int size = stack.stackSize;
		int slot = storeItemStack(stack);
		if (slot < 0) slot = getFirstEmptyStack();
		if (slot < 0) return size;
		if (mainInventory[slot] == null) {
			mainInventory[slot] = new ItemStack(stack.itemID, 0, stack.getItemDamage());
			if (stack.hasTagCompound()) mainInventory[slot].setTagCompound((NBTTagCompound)stack.getTagCompound().copy());
		}
		ItemStack s = mainInventory[slot];
		int room = Math.min(s.getMaxStackSize(), getInventoryStackLimit()) - s.stackSize;
		int n = Math.min(size, room);
		if (n == 0) return size;
		s.stackSize += n;
		s.animationsToGo = 5;
		return size - n;
	}

	public boolean hasItemStack(ItemStack stack)
	{
		for (int i = 0; i < armorInventory.length; i++) {
			if (armorInventory[i] != null && armorInventory[i].isStackEqual(stack)) return true;
		}
		for (int i = 0; i < mainInventory.length; i++) {
			if (mainInventory[i] != null && mainInventory[i].isStackEqual(stack)) return true;
		}
		return false;
	}
	public boolean c(ItemStack stack) { return hasItemStack(stack); }

	public ItemStack armorItemInSlot(int i) { return armorInventory[i]; }
	public ItemStack f(int i) { return armorItemInSlot(i); }

	public int getTotalArmorValue()
	{
		int total = 0;
		for (int i = 0; i < armorInventory.length; i++) {
			if (armorInventory[i] != null && armorInventory[i].getItem() instanceof ItemArmor) {
				total += ((ItemArmor)armorInventory[i].getItem()).b;
			}
		}
		return total;
	}

	public void damageArmor(int amount)
	{
		amount = Math.max(1, amount / 4);
		for (int i = 0; i < armorInventory.length; i++) {
			if (armorInventory[i] != null && armorInventory[i].getItem() instanceof ItemArmor) {
				armorInventory[i].damageItem(amount, player);
				if (armorInventory[i].stackSize == 0) armorInventory[i] = null;
			}
		}
	}

	/** Ticks each stack's animation and the item's in-inventory update. */
	public void decrementAnimations()
	{
		for (int i = 0; i < mainInventory.length; i++) {
			if (mainInventory[i] != null) mainInventory[i].updateAnimation(player.k, player, i, currentItem == i);
		}
	}

	public int getSizeInventory() { return mainInventory.length + 4; }
	public int a() { return getSizeInventory(); }

	public ItemStack getStackInSlot(int i)
	{
		ItemStack[] inv = mainInventory;
		if (i >= inv.length) {
			i -= inv.length;
			inv = armorInventory;
		}
		return inv[i];
	}
	public ItemStack k_(int i) { return getStackInSlot(i); }

	public void setInventorySlotContents(int i, ItemStack stack)
	{
		ItemStack[] inv = mainInventory;
		if (i >= inv.length) {
			i -= inv.length;
			inv = armorInventory;
		}
		inv[i] = stack;
	}
	public void a(int i, ItemStack stack) { setInventorySlotContents(i, stack); }

	public ItemStack decrStackSize(int i, int count)
	{
		ItemStack[] inv = mainInventory;
		if (i >= inv.length) {
			i -= inv.length;
			inv = armorInventory;
		}
		if (inv[i] == null) return null;
		if (inv[i].stackSize <= count) {
			ItemStack s = inv[i];
			inv[i] = null;
			return s;
		}
		ItemStack s = inv[i].splitStack(count);
		if (inv[i].stackSize == 0) inv[i] = null;
		return s;
	}
	public ItemStack a(int i, int count) { return decrStackSize(i, count); }

	public ItemStack getStackInSlotOnClosing(int i) { return null; }

	public String getInvName() { return "Inventory"; }
	public int getInventoryStackLimit() { return 64; }
	public void onInventoryChanged() { inventoryChanged = true; }

	public ItemStack getItemStack() { return itemStack; }
	public void setItemStack(ItemStack stack) { itemStack = stack; }

	/** Writes slots 0-35 as Slot 0-35 and armour as Slot 100-103. */
	public NBTTagList writeToNBT(NBTTagList list)
	{
		for (int i = 0; i < mainInventory.length; i++) {
			if (mainInventory[i] != null) {
				NBTTagCompound tag = new NBTTagCompound();
				tag.setByte("Slot", (byte)i);
				mainInventory[i].writeToNBT(tag);
				list.appendTag(tag);
			}
		}
		for (int i = 0; i < armorInventory.length; i++) {
			if (armorInventory[i] != null) {
				NBTTagCompound tag = new NBTTagCompound();
				tag.setByte("Slot", (byte)(i + 100));
				armorInventory[i].writeToNBT(tag);
				list.appendTag(tag);
			}
		}
		return list;
	}

	public void readFromNBT(NBTTagList list)
	{
		for (int i = 0; i < mainInventory.length; i++) mainInventory[i] = null;
		for (int i = 0; i < armorInventory.length; i++) armorInventory[i] = null;
		for (int i = 0; i < list.tagCount(); i++) {
			NBTTagCompound tag = (NBTTagCompound)list.tagAt(i);
			int slot = tag.getByte("Slot") & 255;
			ItemStack stack = ItemStack.loadItemStackFromNBT(tag);
			if (stack == null) continue;
			if (slot < mainInventory.length) mainInventory[slot] = stack;
			if (slot >= 100 && slot < armorInventory.length + 100) armorInventory[slot - 100] = stack;
		}
	}
}
