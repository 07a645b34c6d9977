// Stand-in for the game's crafting grid (InventoryCrafting, obfuscated ade).
package unnamed;

public class InventoryCrafting implements IInventory
{
	private final ItemStack[] stackList;
	private final int inventoryWidth;
	private final dd eventHandler;

	public InventoryCrafting(dd container, int width, int height)
	{
		stackList = new ItemStack[width * height];
		inventoryWidth = width;
		eventHandler = container;
	}

	public int getSizeInventory() { return stackList.length; }
	public ItemStack getStackInSlot(int i) { return i >= getSizeInventory() ? null : stackList[i]; }

	public ItemStack getStackInRowAndColumn(int col, int row)
	{
		if (col < 0 || col >= inventoryWidth) return null;
		return getStackInSlot(col + row * inventoryWidth);
	}

	public ItemStack getStackInSlotOnClosing(int i)
	{
		ItemStack s = stackList[i];
		stackList[i] = null;
		return s;
	}

	public ItemStack decrStackSize(int i, int count)
	{
		if (stackList[i] == null) return null;
		ItemStack s;
		if (stackList[i].stackSize <= count) {
			s = stackList[i];
			stackList[i] = null;
		} else {
			s = stackList[i].splitStack(count);
			if (stackList[i].stackSize == 0) stackList[i] = null;
		}
		if (eventHandler != null) eventHandler.onCraftMatrixChanged(this);
		return s;
	}

	public void setInventorySlotContents(int i, ItemStack stack)
	{
		stackList[i] = stack;
		if (eventHandler != null) eventHandler.onCraftMatrixChanged(this);
	}

	public String getInvName() { return "Crafting"; }
}
