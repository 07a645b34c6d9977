package thaumcraft.arcana;

import unnamed.EntityPlayer;
import unnamed.InventoryPlayer;
import unnamed.ItemStack;
import unnamed.Slot;
import unnamed.dd;
import unnamed.mod_ThaumCraft;
import unnamed.wm;

public class ContainerSoulBrazier extends dd
{
	private TileSoulBrazier brazier;
	/**
	 * The last burn time sent, so updates go out only when it changes.
	 */
	private int lastBurnTime = 0;

	public ContainerSoulBrazier(InventoryPlayer inventoryplayer, TileSoulBrazier tileSoulBrazier)
	{
		brazier = tileSoulBrazier;
		// The fragment slot is container slot 0, under the gauge.
		addSlot(new SlotSoulBrazier(tileSoulBrazier, 0, 80, 44));
		// player inventory: container slots 1-27
		for (int i = 0; i < 3; i++)
		{
			for (int j = 0; j < 9; j++)
			{
				addSlot(new Slot(inventoryplayer, j + i * 9 + 9, 8 + j * 18, 84 + i * 18));
			}
		}
		// hotbar: container slots 28-36
		for (int i = 0; i < 9; i++)
		{
			addSlot(new Slot(inventoryplayer, i, 8 + i * 18, 142));
		}
	}

	/** Sends the burn time to the listeners when it has changed. */
	@Override
	public void updateCraftingResults()
	{
		super.updateCraftingResults();
		for (int i = 0; i < crafters.size(); i++)
		{
			wm crafter = (wm)crafters.get(i);
			// The check sits inside the loop so every listener gets the change; lastBurnTime is
			// updated once, after all of them.
			if (lastBurnTime != brazier.burnTime)
			{
				// Id 0 must match the id that updateProgressBar reads.
				crafter.updateCraftingInventoryInfo(this, 0, brazier.burnTime);
			}
		}
		lastBurnTime = brazier.burnTime;
	}

	@Override
	public void updateProgressBar(int id, int value)
	{
		if (id == 0)
		{
			brazier.burnTime = value;
		}
	}

	@Override
	public boolean canInteractWith(EntityPlayer entityplayer)
	{
		return brazier.canInteractWith(entityplayer);
	}

	/**
	 * Shift-click: the fragment slot empties into the player's inventory; the player's slots feed
	 * only soul fragments into the brazier.
	 */
	@Override
	public ItemStack transferStackInSlot(int index)
	{
		ItemStack result = null;
		Slot slot = (Slot)inventorySlots.get(index);
		if (slot != null && slot.getHasStack())
		{
			ItemStack stack = slot.getStack();
			result = stack.copy();
			if (index == 0)
			{
				// Reverse fill over slots 1..36 tries the hotbar's last slot first.
				if (!mergeItemStack(stack, 1, 37, true)) return null;
			}
			else if (stack.isItemEqual(new ItemStack(mod_ThaumCraft.itemComponents, 1, 19)))
			{
				if (!mergeItemStack(stack, 0, 1, false)) return null;
			}
			else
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
			// An unchanged size means nothing moved, and that is reported as null.
			if (stack.stackSize == result.stackSize)
			{
				return null;
			}
			// The pickup hook runs only after a real move.
			slot.onPickupFromSlot(stack);
		}
		return result;
	}
}
