package thaumcraft.arcana;

import unnamed.EntityPlayer;
import unnamed.IInventory;
import unnamed.InventoryPlayer;
import unnamed.ItemStack;
import unnamed.Slot;
import unnamed.dd;

public class ContainerVoidChest extends dd
{
	private TileVoidChest chest;

	public ContainerVoidChest(InventoryPlayer inventoryplayer, TileVoidChest tileVoidChest)
	{
		chest = tileVoidChest;
		addChestSlots(this, tileVoidChest, inventoryplayer);
	}

	/**
	 * The chest's slots in rows of nine from (8,18), then the player's 3x9 at y 158 and the hotbar
	 * at y 216; without a chest, only the player's slots.
	 */
	static void addChestSlots(dd container, IInventory inv, InventoryPlayer inventoryplayer)
	{
		// A null inventory gives no chest slots, so the player's slots start at container index 0.
		int size = inv == null ? 0 : inv.getSizeInventory();
		for (int i = 0; i < size; i++)
		{
			// Slot i sits at column i % 9, row i / 9; slot 10 is drawn at (26, 36).
			container.addSlot(new Slot(inv, i, 8 + (i % 9) * 18, 18 + (i / 9) * 18));
		}
		for (int i = 0; i < 3; i++)
		{
			for (int j = 0; j < 9; j++)
			{
				// Player indices 9..35 are the main rows; the hotbar, 0..8, is added last.
				container.addSlot(new Slot(inventoryplayer, j + i * 9 + 9, 8 + j * 18, 158 + i * 18));
			}
		}
		for (int i = 0; i < 9; i++)
		{
			container.addSlot(new Slot(inventoryplayer, i, 8 + i * 18, 216));
		}
	}

	@Override
	public boolean canInteractWith(EntityPlayer entityplayer)
	{
		return chest.canInteractWith(entityplayer);
	}

	/**
	 * Shift-click: chest slots go to the player's slots (filled from the end), player slots go
	 * into the chest.
	 */
	@Override
	public ItemStack transferStackInSlot(int index)
	{
		ItemStack result = null;
		// Container indices below size are the chest's, the rest the player's, in the order
		// addChestSlots adds them.
		int size = chest.getSizeInventory();
		Slot slot = (Slot)inventorySlots.get(index);
		if (slot != null && slot.getHasStack())
		{
			ItemStack stack = slot.getStack();
			result = stack.copy();
			if (index < size)
			{
				// Reverse fill starts with the hotbar's last slot.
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
