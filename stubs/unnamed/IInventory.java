// Stand-in for the game's inventory interface (IInventory, obfuscated io).
package unnamed;

public interface IInventory
{
	int getSizeInventory();
	ItemStack getStackInSlot(int slot);
	ItemStack decrStackSize(int slot, int count);
	ItemStack getStackInSlotOnClosing(int slot);
	void setInventorySlotContents(int slot, ItemStack stack);

	// Defaults; later-version names some implementers use are reached through them.
	default String getInvName() { return getName(); }
	/**
	 * The game declares all of these as abstract, so each inventory supplies its own. Here, an
	 * implementer that defines none gets the name "container", a stack limit of 64 and use by
	 * every player.
	 */
	default String getName() { return "container"; }
	default int getInventoryStackLimit() { return getStackLimit(); }
	default int getStackLimit() { return 64; }
	default boolean isUseableByPlayer(EntityPlayer player) { return isUsableByPlayer(player); }
	default boolean isUsableByPlayer(EntityPlayer player) { return true; }
	default void openChest() { openInventory(); }
	default void openInventory() {}
	default void closeChest() { closeInventory(); }
	default void closeInventory() {}
	default void onInventoryChanged() {}

	// Obfuscated twins, one line each.
	default int a() { return getSizeInventory(); }
	default ItemStack k_(int slot) { return getStackInSlot(slot); }
	default ItemStack a(int slot, int count) { return decrStackSize(slot, count); }
	default ItemStack b(int slot) { return getStackInSlotOnClosing(slot); }
	default void a(int slot, ItemStack stack) { setInventorySlotContents(slot, stack); }
	default String c() { return getInvName(); }
	default int d() { return getInventoryStackLimit(); }
	default boolean a_(EntityPlayer player) { return isUseableByPlayer(player); }
	default void e() { openChest(); }
	default void f() { closeChest(); }
	default void j() { onInventoryChanged(); }
}
