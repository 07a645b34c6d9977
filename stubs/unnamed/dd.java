// Stand-in for the game's container (Container, obfuscated dd): slots, listeners, stack merging.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class dd
{
	public List inventoryItemStacks = new ArrayList();
	public List inventorySlots = new ArrayList();
	public List d = inventoryItemStacks;
	public List e = inventorySlots;
	public int windowId = 0;
	public int f = 0;
	protected List crafters = new ArrayList();
	protected List g = crafters;

	public Slot addSlot(Slot slot)
	{
		slot.slotNumber = slot.c = inventorySlots.size();
		inventorySlots.add(slot);
		inventoryItemStacks.add(null);
		return slot;
	}
	protected Slot a(Slot slot) { return addSlot(slot); }

	public void onCraftGuiOpened(wm crafter)
	{
		if (crafters.contains(crafter)) throw new IllegalArgumentException("Listener already listening");
		crafters.add(crafter);
		crafter.updateCraftingInventory(this, getInventory());
		updateCraftingResults();
	}

	public List getInventory()
	{
		List list = new ArrayList();
		for (int i = 0; i < inventorySlots.size(); i++) list.add(((Slot)inventorySlots.get(i)).getStack());
		return list;
	}

	/** Sends changed slots to the listeners. */
	public void updateCraftingResults() { a(); }
	public void a()
	{
		for (int i = 0; i < inventorySlots.size(); i++) {
			ItemStack now = ((Slot)inventorySlots.get(i)).getStack();
			ItemStack was = (ItemStack)inventoryItemStacks.get(i);
			if (!ItemStack.areItemStacksEqual(was, now)) {
				was = now == null ? null : now.copy();
				inventoryItemStacks.set(i, was);
				for (int j = 0; j < crafters.size(); j++) ((wm)crafters.get(j)).updateCraftingInventorySlot(this, i, was);
			}
		}
	}

	public Slot getSlot(int i) { return (Slot)inventorySlots.get(i); }
	public Slot b(int i) { return getSlot(i); }

	public Slot getSlotFromInventory(IInventory inv, int index)
	{
		for (int i = 0; i < inventorySlots.size(); i++) {
			Slot slot = (Slot)inventorySlots.get(i);
			if (slot.isHere(inv, index)) return slot;
		}
		return null;
	}

	public ItemStack transferStackInSlot(int i) { return a(i); }
	public ItemStack a(int i)
	{
		Slot slot = (Slot)inventorySlots.get(i);
		return slot != null ? slot.getStack() : null;
	}

	public void onCraftGuiClosed(EntityPlayer player) { a(player); }
	/** Drops the stack the player holds on the cursor. */
	public void a(EntityPlayer player)
	{
		if (player.inventory.getItemStack() != null) player.dropPlayerItem(player.inventory.getItemStack());
		player.inventory.setItemStack(null);
	}

	public void onCraftMatrixChanged(IInventory inv) { a(inv); }
	public void a(IInventory inv) { updateCraftingResults(); }

	public void putStackInSlot(int i, ItemStack stack) { getSlot(i).putStack(stack); }
	public void a(int i, ItemStack stack) { putStackInSlot(i, stack); }

	public void updateProgressBar(int id, int value) { a(id, value); }
	public void a(int id, int value) {}

	public boolean enchantItem(EntityPlayer player, int id) { return a(player, id); }
	public boolean a(EntityPlayer player, int id) { return false; }

	public boolean canInteractWith(EntityPlayer player) { return b(player); }
	/**
	 * This stub always answers true, while the game's container leaves this abstract for each
	 * container to decide.
	 */
	public boolean b(EntityPlayer player) { return true; }

	/** Moves the stack into slots start..end-1 (backwards if asked): first onto equal stacks, then into empty slots. */
	protected boolean mergeItemStack(ItemStack stack, int start, int end, boolean backwards)
	{
		boolean moved = false;
		int i = backwards ? end - 1 : start;
		if (stack.isStackable()) {
			while (stack.stackSize > 0 && (backwards ? i >= start : i < end)) {
				Slot slot = (Slot)inventorySlots.get(i);
				ItemStack there = slot.getStack();
				if (there != null && there.itemID == stack.itemID && (!stack.getHasSubtypes() || stack.getItemDamage() == there.getItemDamage())
						&& ItemStack.func_46154_a(stack, there)) {
					int sum = there.stackSize + stack.stackSize;
					if (sum <= stack.getMaxStackSize()) {
						stack.stackSize = 0;
						there.stackSize = sum;
						slot.onSlotChanged();
						moved = true;
					} else if (there.stackSize < stack.getMaxStackSize()) {
						stack.stackSize -= stack.getMaxStackSize() - there.stackSize;
						there.stackSize = stack.getMaxStackSize();
						slot.onSlotChanged();
						moved = true;
					}
				}
				i += backwards ? -1 : 1;
			}
		}
		if (stack.stackSize > 0) {
			i = backwards ? end - 1 : start;
			while (backwards ? i >= start : i < end) {
				Slot slot = (Slot)inventorySlots.get(i);
				if (slot.getStack() == null) {
					slot.putStack(stack.copy());
					slot.onSlotChanged();
					stack.stackSize = 0;
					moved = true;
					break;
				}
				i += backwards ? -1 : 1;
			}
		}
		return moved;
	}
	protected boolean a(ItemStack stack, int start, int end, boolean backwards) { return mergeItemStack(stack, start, end, backwards); }
}
