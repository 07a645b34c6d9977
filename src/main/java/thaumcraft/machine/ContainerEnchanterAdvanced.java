package thaumcraft.machine;

import unnamed.aak;
import unnamed.aan;
import unnamed.dd;
import unnamed.mod_ThaumCraft;
import unnamed.xd;
import unnamed.yu;
import unnamed.yw;

public class ContainerEnchanterAdvanced extends dd {
	private xd worldPointer;
	private int posx;
	private int posy;
	private int posz;

	public TileEnchanterAdvanced te;

	public ContainerEnchanterAdvanced(aak inventoryplayer, xd world, TileEnchanterAdvanced tile) {
		this.te = tile;
		this.worldPointer = world;

		this.posx = te.j;
		this.posy = te.k;
		this.posz = te.l;

		// The lone machine slot takes index 0; player slots start at index 1.
		this.a(new SlotEnchanterAdvanced(this, te, 0, 8, 77));

		for(int i1 = 0; i1 < 3; ++i1) {
			for(int j1 = 0; j1 < 9; ++j1) {
				this.a(new yu(inventoryplayer, j1 + i1 * 9 + 9, 8 + j1 * 18, 116 + i1 * 18));
			}
		}
		for(int i1 = 0; i1 < 9; ++i1) {
			this.a(new yu(inventoryplayer, i1, 8 + i1 * 18, 174));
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
	public void a(yw entityplayer) {
		if(this.worldPointer.F) {
			return;
		}
	}

	public boolean b(yw entityplayer) {
		if(this.worldPointer.a(this.posx, this.posy, this.posz) != mod_ThaumCraft.blockAppStone.bO
				|| this.worldPointer.e(this.posx, this.posy, this.posz) != 7) {
			return false;
		}
		// Squared distance: the player must be within 8 blocks of the block centre.
		return entityplayer.f((double)this.posx + 0.5, (double)this.posy + 0.5, (double)this.posz + 0.5) <= 64.0D;
	}

	/**
	 * Called when a player shift-clicks on a slot.
	 */
	public aan a(int index) {
		aan result = null;
		yu slot = (yu)this.e.get(index);
		if(slot != null && slot.c()) {
			aan stack = slot.b();
			result = stack.k();
			// Only slot 0 can be shift-clicked out; player slots return null.
			if(index != 0) {
				return null;
			}
			if(!this.a(stack, 1, 37, true)) {
				return null;
			}

			if(stack.a == 0) {
				slot.d(null);
			} else {
				slot.d();
			}

			if(stack.a == result.a) {
				return null;
			}

			slot.b(stack);
		}

		return result;
	}
}
