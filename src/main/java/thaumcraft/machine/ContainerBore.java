/*
 * Lays out the bore screen's slots and keeps two timer values in step between tile and screen. The
 * tick override compares duration and maxDuration with the values last sent and pushes only
 * changed ones, under ids 0 and 1. The two-int override writes those same ids back into the bore.
 * Shift-click routing depends on the slot order that the constructor sets.
 */
package thaumcraft.machine;

import unnamed.EntityPlayer;
import unnamed.InventoryPlayer;
import unnamed.ItemStack;
import unnamed.Slot;
import unnamed.dd;
import unnamed.wm;

/**
 * Arcane Bore screen: the focus slot (container slot 0), then the player's inventory (1-27) and
 * hotbar (28-36). Sends the bore's duration and maxDuration to the listeners.
 */
public class ContainerBore extends dd {
	private TileBore bore;
	/**
	 * Starting at -1 makes the first tick send each value unless it already equals -1.
	 */
	private int lastDuration = -1;
	private int lastMaxDuration = -1;

	public ContainerBore(InventoryPlayer inventoryplayer, TileBore tileBore) {
		this.bore = tileBore;
		this.a(new Slot(tileBore, 0, 80, 35));
		for (int i = 0; i < 3; ++i) {
			for (int j = 0; j < 9; ++j) {
				// Inventory index j + i*9 + 9 skips the hotbar indexes 0-8; for example i=1, j=2
				// gives inventory slot 20, drawn at (44, 102).
				this.a(new Slot(inventoryplayer, j + i * 9 + 9, 8 + j * 18, 84 + i * 18));
			}
		}
		for (int i = 0; i < 9; ++i) {
			this.a(new Slot(inventoryplayer, i, 8 + i * 18, 142));
		}
	}

	@Override
	public void a() {
		super.a();
		for (int i = 0; i < this.g.size(); ++i) {
			wm crafter = (wm)this.g.get(i);
			if (lastDuration != bore.duration) crafter.updateCraftingInventoryInfo(this, 0, bore.duration);
			if (lastMaxDuration != bore.maxDuration) crafter.updateCraftingInventoryInfo(this, 1, bore.maxDuration);
		}
		// Updated after the loop, so every listener is sent the same change on this tick.
		lastDuration = bore.duration;
		lastMaxDuration = bore.maxDuration;
	}

	@Override
	public void a(int id, int value) {
		if (id == 0) bore.duration = value;
		if (id == 1) bore.maxDuration = value;
	}

	@Override
	public boolean b(EntityPlayer entityplayer) {
		return bore.canInteractWith(entityplayer);
	}

	/** Shift-click: the focus goes to the player; a focus from the player goes into slot 0. */
	@Override
	public ItemStack a(int index) {
		ItemStack result = null;
		Slot slot = (Slot)this.e.get(index);
		if (slot != null && slot.getHasStack()) {
			ItemStack stack = slot.getStack();
			result = stack.copy();
			if (index == 0) {
				if (!this.a(stack, 1, 37, true)) return null;
			} else if (stack.getItem() instanceof ItemFocus && !((Slot)this.e.get(0)).getHasStack()) {
				((Slot)this.e.get(0)).putStack(stack.splitStack(1));
			} else if (index < 28) {
				if (!this.a(stack, 28, 37, false)) return null;
			} else if (!this.a(stack, 1, 28, false)) {
				return null;
			}
			if (stack.stackSize == 0) {
				slot.putStack(null);
			} else {
				slot.onSlotChanged();
			}
			// Null is returned when the stack size did not change, that is, when nothing moved.
			if (stack.stackSize == result.stackSize) return null;
		}
		return result;
	}
}
