/*
 * Lays out an advanced enchanter screen: one SlotEnchanterAdvanced at index 0, then 27
 * main-inventory slots and 9 hotbar slots. The container keeps no synced values, and a() only
 * defers to super. b accepts a player only while the block at the stored position still has e
 * equal to 7. Shift-clicks move stacks only out of slot 0.
 */
package thaumcraft.machine;

import unnamed.InventoryPlayer;
import unnamed.ItemStack;
import unnamed.dd;
import unnamed.mod_ThaumCraft;
import unnamed.World;
import unnamed.Slot;
import unnamed.EntityPlayer;

public class ContainerEnchanterAdvanced extends dd {
	private World worldPointer;
	private int posx;
	private int posy;
	private int posz;

	public TileEnchanterAdvanced te;

	public ContainerEnchanterAdvanced(InventoryPlayer inventoryplayer, World world, TileEnchanterAdvanced tile) {
		this.te = tile;
		this.worldPointer = world;

		// Copied at construction, so later checks stay on the block the screen was opened for.
		this.posx = te.j;
		this.posy = te.k;
		this.posz = te.l;

		this.a(new SlotEnchanterAdvanced(this, te, 0, 8, 77));

		for(int i1 = 0; i1 < 3; ++i1) {
			for(int j1 = 0; j1 < 9; ++j1) {
				this.a(new Slot(inventoryplayer, j1 + i1 * 9 + 9, 8 + j1 * 18, 116 + i1 * 18));
			}
		}
		for(int i1 = 0; i1 < 9; ++i1) {
			this.a(new Slot(inventoryplayer, i1, 8 + i1 * 18, 174));
		}
	}

	@Override
	public void a() {
		super.a();
	}

	/**
	 * Callback for when the crafting gui is closed.
	 */
	@Override
	public void a(EntityPlayer entityplayer) {
		super.a(entityplayer);
		if(this.worldPointer.F) {
			return;
		}
	}

	public boolean b(EntityPlayer entityplayer) {
		if(this.worldPointer.a(this.posx, this.posy, this.posz) != mod_ThaumCraft.blockAppStone.bO
				|| this.worldPointer.e(this.posx, this.posy, this.posz) != 7) {
			return false;
		}
		return entityplayer.f((double)this.posx + 0.5, (double)this.posy + 0.5, (double)this.posz + 0.5) <= 64.0D;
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
			// Shift-clicks from player slots 1-36 return null at once; slot 0 sends toward indices
			// 1 to 37.
			if(index != 0) {
				return null;
			}
			if(!this.a(stack, 1, 37, true)) {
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
