// Stand-in for the game's chest tile entity (TileEntityChest, obfuscated hb).
package unnamed;

public class TileEntityChest extends TileEntity implements IInventory
{
	public ItemStack[] chestContents = new ItemStack[36];
	public ItemStack[] p = chestContents;
	public int numUsingPlayers;

	public int getSizeInventory() { return 27; }
	public ItemStack getStackInSlot(int slot) { return chestContents[slot]; }

	public ItemStack decrStackSize(int slot, int count)
	{
		ItemStack stack = chestContents[slot];
		if (stack == null)
			return null;
		if (stack.stackSize <= count)
		{
			chestContents[slot] = null;
			onInventoryChanged();
			return stack;
		}
		ItemStack part = stack.splitStack(count);
		onInventoryChanged();
		return part;
	}

	public ItemStack getStackInSlotOnClosing(int slot)
	{
		ItemStack stack = chestContents[slot];
		chestContents[slot] = null;
		return stack;
	}

	public void setInventorySlotContents(int slot, ItemStack stack)
	{
		chestContents[slot] = stack;
		if (stack != null && stack.stackSize > getInventoryStackLimit())
			stack.stackSize = getInventoryStackLimit();
		onInventoryChanged();
	}

	public String getInvName() { return "Chest"; }
	public int getInventoryStackLimit() { return 64; }

	public boolean isUseableByPlayer(EntityPlayer player)
	{
		return worldObj.getBlockTileEntity(xCoord, yCoord, zCoord) == this
			&& player.getDistanceSq(xCoord + 0.5D, yCoord + 0.5D, zCoord + 0.5D) <= 64.0D;
	}

	public void openChest() { numUsingPlayers++; }
	public void closeChest() { numUsingPlayers--; }

	public void a(NBTTagCompound tag)
	{
		super.a(tag);
		NBTTagList items = tag.getTagList("Items");
		// Resets to 36 slots; the game sizes the array by getSizeInventory(), 27, so saved slots
		// 27 to 35 load here but not in the game.
		chestContents = p = new ItemStack[36];
		for (int i = 0; i < items.tagCount(); i++)
		{
			NBTTagCompound item = (NBTTagCompound) items.tagAt(i);
			int slot = item.getByte("Slot") & 255;
			if (slot < chestContents.length)
				chestContents[slot] = ItemStack.loadItemStackFromNBT(item);
		}
	}

	public void b(NBTTagCompound tag)
	{
		super.b(tag);
		NBTTagList items = new NBTTagList();
		for (int i = 0; i < chestContents.length; i++)
			if (chestContents[i] != null)
			{
				NBTTagCompound item = new NBTTagCompound();
				item.setByte("Slot", (byte) i);
				chestContents[i].writeToNBT(item);
				items.appendTag(item);
			}
		tag.setTag("Items", items);
	}

	public int a() { return getSizeInventory(); }
	public ItemStack k_(int slot) { return getStackInSlot(slot); }
	public ItemStack a(int slot, int count) { return decrStackSize(slot, count); }
	public ItemStack b(int slot) { return getStackInSlotOnClosing(slot); }
	public void a(int slot, ItemStack stack) { setInventorySlotContents(slot, stack); }
	public String c() { return getInvName(); }
	public int d() { return getInventoryStackLimit(); }
	public boolean a_(EntityPlayer player) { return isUseableByPlayer(player); }
	public void e() { openChest(); }
	public void f() { closeChest(); }
}
