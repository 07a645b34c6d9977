/*
 * Lays out an enchanter screen with one SlotEnchanter at index 0, followed by 27 main-inventory
 * and 9 hotbar slots, and mirrors the tile's three enchantLevels through listeners. a() sends all
 * three levels under ids 0-2 on every call. a(int, int) stores received ids 0-2 back into
 * enchantLevels and passes other ids to super. b only accepts the player while the stored block
 * still matches and is within range.
 */
package thaumcraft.machine;

import unnamed.InventoryPlayer;
import unnamed.ItemStack;
import unnamed.dd;
import unnamed.mod_ThaumCraft;
import unnamed.wm;
import unnamed.World;
import unnamed.Slot;
import unnamed.EntityPlayer;

public class ContainerEnchanter extends dd {
	private World worldPointer;
	private int posx;
	private int posy;
	private int posz;

	public TileEnchanter te;

	public ContainerEnchanter(InventoryPlayer inventoryplayer, World world, TileEnchanter tile) {
		this.te = tile;
		this.worldPointer = world;

		// The position is copied once here, so b keeps checking the block the screen was opened
		// on.
		this.posx = te.j;
		this.posy = te.k;
		this.posz = te.l;

		this.a(new SlotEnchanter(this, te, 0, 25, 47));

		for(int i1 = 0; i1 < 3; ++i1) {
			for(int j1 = 0; j1 < 9; ++j1) {
				this.a(new Slot(inventoryplayer, j1 + i1 * 9 + 9, 8 + j1 * 18, 100 + i1 * 18));
			}
		}

		for(int i1 = 0; i1 < 9; ++i1) {
			this.a(new Slot(inventoryplayer, i1, 8 + i1 * 18, 158));
		}

	}

	// sends the three enchantment levels to the listeners
	@Override
	public void a() {
		super.a();

		for(int i = 0; i < this.g.size(); ++i) {
			wm icrafting = (wm)this.g.get(i);
			// Sent on every call, with no comparison to a previously sent value.
			icrafting.a(this, 0, te.enchantLevels[0]);
			icrafting.a(this, 1, te.enchantLevels[1]);
			icrafting.a(this, 2, te.enchantLevels[2]);
		}
	}

	@Override
	public void a(int id, int value) {
		if(id >= 0 && id <= 2) {
			te.enchantLevels[id] = value;
		} else {
			super.a(id, value);
		}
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
		// Fails unless the world's a at the stored position equals blockAppStone.bO and its e
		// there equals 3; the distance test then uses the block centre, each coordinate plus 0.5,
		// against 64.0.
		if(this.worldPointer.a(this.posx, this.posy, this.posz) != mod_ThaumCraft.blockAppStone.bO
				|| this.worldPointer.e(this.posx, this.posy, this.posz) != 3) {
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
			// Only the enchanter slot at index 0 can be shift-clicked; it sends toward indices 1
			// to 37, where the 36 player slots sit.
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
