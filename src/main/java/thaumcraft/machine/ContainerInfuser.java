/*
 * Lays out an infuser screen and keeps infuserCookTime in step with listeners. Eight machine slots
 * come first: tile slots 2-7 as indices 0-5, then SlotThaumcraft for tile slots 0 and 1 as indices
 * 6 and 7. They are followed by 27 main-inventory slots at 8-35 and 9 hotbar slots at 36-44. a()
 * sends the rounded cook time under id 0 only when it changed, and a(int, int) writes an id 0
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

public class ContainerInfuser extends dd {
	private TileInfuser infuser;
	/**
	 * Rounded infuserCookTime from the previous a() call, used to skip sends when nothing changed.
	 */
	private int lastCookTime = 0;

	public ContainerInfuser(InventoryPlayer inventoryplayer, TileInfuser tileInfuser) {
		this.infuser = tileInfuser;
		this.a(new Slot(tileInfuser, 2, 80, 11));
		this.a(new Slot(tileInfuser, 3, 28, 102));
		this.a(new Slot(tileInfuser, 4, 132, 102));
		this.a(new Slot(tileInfuser, 5, 50, 55));
		this.a(new Slot(tileInfuser, 6, 110, 55));
		this.a(new Slot(tileInfuser, 7, 80, 106));
		this.a(new SlotThaumcraft(inventoryplayer.d, tileInfuser, 0, 80, 72));
		this.a(new SlotThaumcraft(inventoryplayer.d, tileInfuser, 1, 80, 135));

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
			if(index < 8) {
				if(!this.a(stack, 8, 36, true)) {
					return null;
				}
			} else if(index >= 8 && index <= 35) {
				if(!this.a(stack, 0, 6, false)) {
					return null;
				}
			} else if(index > 35 && index <= 44) {
				if(!this.a(stack, 8, 36, false)) {
					return null;
				}
			} else if(!this.a(stack, 8, 44, false)) {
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
