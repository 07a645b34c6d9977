package thaumcraft.arcana;

import unnamed.EntityPlayer;
import unnamed.IInventory;
import unnamed.InventoryPlayer;
import unnamed.ItemStack;
import unnamed.Slot;
import unnamed.dd;

/**
 * Shows the interface's linked chest at current (laid out as the void chest's) above the
 * player's slots. The screen builds a new one whenever current changes.
 */
public class ContainerVoidInterface extends dd
{
	private TileVoidInterface voidInterface;
	/**
	 * Captured once, so indices below its size belong to this chest for the container's whole
	 * life.
	 */
	private IInventory linked;

	public ContainerVoidInterface(InventoryPlayer inventoryplayer, TileVoidInterface tileVoidInterface)
	{
		voidInterface = tileVoidInterface;
		linked = tileVoidInterface.getLinkedInventory();
		ContainerVoidChest.addChestSlots(this, linked, inventoryplayer);
	}

	@Override
	public boolean canInteractWith(EntityPlayer entityplayer)
	{
		return voidInterface.canInteractWith(entityplayer);
	}

	/**
	 * Shift-click: chest slots go to the player's slots (filled from the end), player slots go
	 * into the chest; with no chest nothing moves.
	 */
	@Override
	public ItemStack transferStackInSlot(int index)
	{
		ItemStack result = null;
		// Uses the captured chest rather than a new lookup, so the indices agree with the slots
		// that were built.
		int size = linked == null ? 0 : linked.getSizeInventory();
		Slot slot = (Slot)inventorySlots.get(index);
		// With no chest, every slot is the player's and shift-click moves nothing.
		if (size > 0 && slot != null && slot.getHasStack())
		{
			ItemStack stack = slot.getStack();
			result = stack.copy();
			if (index < size)
			{
				if (!mergeItemStack(stack, size, inventorySlots.size(), true)) return null;
			}
			else if (!mergeItemStack(stack, 0, size, false))
			{
				return null;
			}
			if (stack.stackSize == 0)
			{
				slot.putStack(null);
			}
			else
			{
				slot.onSlotChanged();
			}
		}
		return result;
	}
}
