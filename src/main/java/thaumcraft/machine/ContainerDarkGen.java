package thaumcraft.machine;

import thaumcraft.SlotThaumcraft;

import unnamed.EntityPlayer;
import unnamed.InventoryPlayer;
import unnamed.ItemStack;
import unnamed.Slot;
import unnamed.dd;
import unnamed.wm;

/**
 * Darkness Generator screen: input slot (container 0, seeds or nether wart), output slot (1), the
 * player's inventory (2-28) and hotbar (29-37). Sends the generator's progress to the listeners.
 */
public class ContainerDarkGen extends dd {
	private TileDarknessGenenerator darkGen;
	/**
	 * Starts at -1 so the first a() call sends the progress.
	 */
	private int lastProgress = -1;

	public ContainerDarkGen(InventoryPlayer inventoryplayer, TileDarknessGenenerator tile) {
		this.darkGen = tile;
		this.a(new Slot(tile, 0, 56, 35));
		this.a(new SlotThaumcraft(inventoryplayer.player, tile, 1, 116, 35));
		for (int i = 0; i < 3; ++i) {
			for (int j = 0; j < 9; ++j) {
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
			// Id 0 is progress. It is sent only when it has changed.
			if (lastProgress != darkGen.progress) crafter.updateCraftingInventoryInfo(this, 0, darkGen.progress);
		}
		lastProgress = darkGen.progress;
	}

	@Override
	public void a(int id, int value) {
		if (id == 0) darkGen.progress = value;
	}

	@Override
	public boolean b(EntityPlayer entityplayer) {
		return darkGen.a_(entityplayer);
	}

	/** Shift-click: machine slots go to the player; player stacks go only into the input slot. */
	@Override
	public ItemStack a(int index) {
		ItemStack result = null;
		Slot slot = (Slot)this.e.get(index);
		if (slot != null && slot.getHasStack()) {
			ItemStack stack = slot.getStack();
			result = stack.copy();
			if (index < 2) {
				// The input and output (indices below 2) are offered to the player range 2 up to
				// 38.
				if (!this.a(stack, 2, 38, true)) return null;
			} else if (!this.a(stack, 0, 1, false)) {
				return null;
			}
			if (stack.stackSize == 0) {
				slot.putStack(null);
			} else {
				slot.onSlotChanged();
			}
			// Returns null when no item moved, else the copy taken before the move.
			if (stack.stackSize == result.stackSize) return null;
		}
		return result;
	}
}
