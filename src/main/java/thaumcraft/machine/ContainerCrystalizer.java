/*
 * Builds the slot layout for a crystalizer screen and keeps its crystalTime in step with
 * listeners. The constructor hands seven machine slots to a, then 27 main-inventory slots and 9
 * hotbar slots. The shift-click index ranges below follow that order: 0-6 machine, 7-33 main
 * inventory, 34-42 hotbar. a() pushes crystalTime under id 0 to each listener in g, and a(int,
 * int) writes a value received under id 0 back into crystalTime.
 */
package thaumcraft.machine;

import thaumcraft.SlotThaumcraft;

import unnamed.InventoryPlayer;
import unnamed.ItemStack;
import unnamed.dd;
import unnamed.wm;
import unnamed.Slot;
import unnamed.EntityPlayer;

public class ContainerCrystalizer extends dd {
	private TileCrystalizer crystalizer;
	/**
	 * Rounded crystalTime from the previous a() call; a listener is only sent id 0 when the live
	 * value differs from it.
	 */
	private int lastCookTime = 0;

	public ContainerCrystalizer(InventoryPlayer inventoryplayer, TileCrystalizer tileCrystalizer) {
		this.crystalizer = tileCrystalizer;
		// Tile slot 6 is added first, so it becomes index 0; tile slots 0-5 follow as indices 1-6.
		this.a(new Slot(tileCrystalizer, 6, 80, 70));
		this.a(new SlotThaumcraft(inventoryplayer.d, tileCrystalizer, 0, 80, 12));
		this.a(new SlotThaumcraft(inventoryplayer.d, tileCrystalizer, 1, 131, 41));
		this.a(new SlotThaumcraft(inventoryplayer.d, tileCrystalizer, 2, 30, 41));
		this.a(new SlotThaumcraft(inventoryplayer.d, tileCrystalizer, 3, 30, 100));
		this.a(new SlotThaumcraft(inventoryplayer.d, tileCrystalizer, 4, 131, 100));
		this.a(new SlotThaumcraft(inventoryplayer.d, tileCrystalizer, 5, 80, 129));

		// player inventory
		int i;
		for(i = 0; i < 3; ++i) {
			for(int j = 0; j < 9; ++j) {
				// Player slots j + i*9 + 9 cover inventory indices 9-35 in rows 18 pixels apart;
				// e.g. i=1, j=2 gives index 20 at x 44, y 176.
				this.a(new Slot(inventoryplayer, j + i * 9 + 9, 8 + j * 18, 158 + i * 18));
			}
		}

		// hotbar
		for(i = 0; i < 9; ++i) {
			this.a(new Slot(inventoryplayer, i, 8 + i * 18, 216));
		}

	}

	// sends the crystalizing progress to the listeners
	@Override
	public void a() {
		super.a();
		for(int i = 0; i < this.g.size(); ++i) {
			wm crafter = (wm)this.g.get(i);
			if(this.lastCookTime != this.crystalizer.crystalTime) {
				crafter.a(this, 0, Math.round(this.crystalizer.crystalTime));
			}
		}

		// Updated only after the loop, so every listener in one pass is compared against the same
		// earlier value.
		this.lastCookTime = Math.round(this.crystalizer.crystalTime);
	}

	public void a(int id, int value) {
		if(id == 0) {
			this.crystalizer.crystalTime = value;
		}

	}

	public boolean b(EntityPlayer entityplayer) {
		return this.crystalizer.canInteractWith(entityplayer);
	}

	/**
	 * Called when a player shift-clicks on a slot.
	 */
	public ItemStack a(int index) {
		ItemStack result = null;
		Slot slot = (Slot)this.e.get(index);
		if(slot != null && slot.c()) {
			ItemStack stack = slot.b();
			result = stack.k();
			// Machine slots send their stack toward indices 7 to 34, with the last argument true.
			if(index < 7) {
				if(!this.a(stack, 7, 34, true)) {
					return null;
				}
			} else if(index >= 7 && index <= 33) {
				// Main inventory only feeds slot 0, the first slot the constructor adds.
				if(!this.a(stack, 0, 1, false)) {
					return null;
				}
			} else if(index > 33 && index <= 43) {
				if(!this.a(stack, 7, 34, false)) {
					return null;
				}
			} else if(!this.a(stack, 7, 43, false)) {
				return null;
			}

			if(stack.stackSize == 0) {
				slot.d(null);
			} else {
				slot.d();
			}

			// Returns null when nothing moved, that is when the stack size ended where result
			// recorded it.
			if(stack.stackSize == result.stackSize) {
				return null;
			}

			slot.b(stack);
		}

		return result;
	}
}
