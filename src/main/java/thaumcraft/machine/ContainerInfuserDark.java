/*
 * Lays out a dark infuser screen with six machine slots: tile slots 1-5 as indices 0-4 and a
 * SlotThaumcraft for tile slot 0 as index 5. The main inventory then takes indices 6-33 and the
 * hotbar 34-42, and the shift-click ranges below are set to match. a() sends the rounded
 * infuserCookTime under id 0 when it changed since the last call, and a(int, int) stores an id 0
 * value back.
 */
package thaumcraft.machine;

import thaumcraft.SlotThaumcraft;

import unnamed.InventoryPlayer;
import unnamed.ItemStack;
import unnamed.dd;
import unnamed.wm;
import unnamed.Slot;
import unnamed.EntityPlayer;

public class ContainerInfuserDark extends dd {
	private TileInfuserDark infuser;
	/**
	 * Rounded cook time seen by the previous a() call, used to skip unchanged sends.
	 */
	private int lastCookTime = 0;

	public ContainerInfuserDark(InventoryPlayer inventoryplayer, TileInfuserDark tileInfuser) {
		this.infuser = tileInfuser;
		this.a(new Slot(tileInfuser, 1, 80, 16));
		this.a(new Slot(tileInfuser, 2, 132, 54));
		this.a(new Slot(tileInfuser, 3, 111, 118));
		this.a(new Slot(tileInfuser, 4, 48, 118));
		this.a(new Slot(tileInfuser, 5, 25, 54));
		this.a(new SlotThaumcraft(inventoryplayer.d, tileInfuser, 0, 80, 72));


		// player inventory
		int i;
		for(i = 0; i < 3; ++i) {
			for(int j = 0; j < 9; ++j) {
				this.a(new Slot(inventoryplayer, j + i * 9 + 9, 8 + j * 18, 158 + i * 18));
			}
		}

		// hotbar
		for(i = 0; i < 9; ++i) {
			this.a(new Slot(inventoryplayer, i, 8 + i * 18, 216));
		}

	}

	// sends the infusion progress to the listeners
	@Override
	public void a() {
		super.a();
		for(int i = 0; i < this.g.size(); ++i) {
			wm crafter = (wm)this.g.get(i);
			if(this.lastCookTime != this.infuser.infuserCookTime) {
				crafter.a(this, 0, Math.round(this.infuser.infuserCookTime));
			}
		}

		// Stored after all listeners are checked, so each one is compared against the same value.
		this.lastCookTime = Math.round(this.infuser.infuserCookTime);
	}

	public void a(int id, int value) {
		if(id == 0) {
			this.infuser.infuserCookTime = value;
		}

	}

	public boolean b(EntityPlayer entityplayer) {
		return this.infuser.canInteractWith(entityplayer);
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
			if(index < 6) {
				if(!this.a(stack, 6, 34, true)) {
					return null;
				}
			} else if(index >= 6 && index <= 33) {
				// Main-inventory stacks are offered the range 0 to 5, which begins at the tile's
				// plain slots.
				if(!this.a(stack, 0, 5, false)) {
					return null;
				}
			} else if(index > 33 && index <= 42) {
				if(!this.a(stack, 6, 34, false)) {
					return null;
				}
			} else if(!this.a(stack, 6, 42, false)) {
				return null;
			}

			if(stack.stackSize == 0) {
				slot.d(null);
			} else {
				slot.d();
			}

			if(stack.stackSize == result.stackSize) {
				return null;
			}

			slot.b(stack);
		}

		return result;
	}
}
