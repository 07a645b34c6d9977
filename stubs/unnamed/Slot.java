// Stand-in for the game's container slot (Slot, obfuscated yu).
package unnamed;

public class Slot
{
	public final int slotIndex, a;
	public final IInventory inventory, b;
	public int slotNumber, c;
	public int xDisplayPosition, d;
	public int yDisplayPosition, e;

	public Slot(IInventory inventory, int index, int x, int y)
	{
		this.inventory = b = inventory;
		this.slotIndex = a = index;
		this.xDisplayPosition = d = x;
		this.yDisplayPosition = e = y;
	}

	// Hooks a slot subclass may override: the MCP name calls the obfuscated twin, which holds the default.
	public void onPickupFromSlot(ItemStack stack) { b(stack); }
	public void b(ItemStack stack) { onSlotChanged(); }
	public boolean isItemValid(ItemStack stack) { return a(stack); }
	public boolean a(ItemStack stack) { return true; }
	public int getSlotStackLimit() { return a(); }
	public int a() { return inventory.getInventoryStackLimit(); }

	public ItemStack getStack() { return inventory.getStackInSlot(slotIndex); }
	public ItemStack b() { return getStack(); }
	public boolean getHasStack() { return getStack() != null; }
	public boolean c() { return getHasStack(); }
	public void putStack(ItemStack stack) { inventory.setInventorySlotContents(slotIndex, stack); onSlotChanged(); }
	public void d(ItemStack stack) { putStack(stack); }
	public void onSlotChanged() { inventory.onInventoryChanged(); }
	public void d() { onSlotChanged(); }
	public ItemStack decrStackSize(int count) { return inventory.decrStackSize(slotIndex, count); }
	public ItemStack a(int count) { return decrStackSize(count); }
	public boolean isHere(IInventory inv, int index) { return inv == inventory && index == slotIndex; }
}
