/*
 * Builds the condenser screen from the player's 36 slots only and mirrors one value, degredation,
 * under id 0. The tick override sends it whenever it differs from the last value sent, and the
 * two-int override stores a received value into the tile. Reach is checked with the infuser's
 * helper.
 */
package thaumcraft.machine;

import unnamed.EntityPlayer;
import unnamed.InventoryPlayer;
import unnamed.ItemStack;
import unnamed.Slot;
import unnamed.dd;
import unnamed.wm;

/**
 * Vis Condenser screen: the player's inventory (0-26) and hotbar (27-35) only; the upgrades are
 * drawn as icons. Sends the condenser's degredation to the listeners.
 */
public class ContainerCondenser extends dd {
	private TileCondenser condenser;
	/**
	 * Starting at -1 sends degredation on the first tick, because the tile only lowers it while it
	 * is above 0.
	 */
	private int lastDegredation = -1;

	public ContainerCondenser(InventoryPlayer inventoryplayer, TileCondenser tileCondenser) {
		this.condenser = tileCondenser;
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
			if (lastDegredation != condenser.degredation) crafter.updateCraftingInventoryInfo(this, 0, condenser.degredation);
		}
		lastDegredation = condenser.degredation;
	}

	@Override
	public void a(int id, int value) {
		if (id == 0) condenser.degredation = value;
	}

	@Override
	public boolean b(EntityPlayer entityplayer) {
		return TileInfuser.canReach(condenser, entityplayer);
	}

	/** Shift-click moves stacks between the main inventory and the hotbar. */
	@Override
	public ItemStack a(int index) {
		ItemStack result = null;
		Slot slot = (Slot)this.e.get(index);
		if (slot != null && slot.getHasStack()) {
			ItemStack stack = slot.getStack();
			result = stack.copy();
			// Indexes below 27 are main-inventory slots, moved toward the hotbar range 27-35;
			// hotbar stacks move back into 0-26.
			if (index < 27) {
				if (!this.a(stack, 27, 36, false)) return null;
			} else if (!this.a(stack, 0, 27, false)) {
				return null;
			}
			if (stack.stackSize == 0) {
				slot.putStack(null);
			} else {
				slot.onSlotChanged();
			}
			if (stack.stackSize == result.stackSize) return null;
		}
		return result;
	}
}
