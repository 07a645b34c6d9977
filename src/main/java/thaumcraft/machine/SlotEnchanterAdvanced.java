package thaumcraft.machine;

import unnamed.Slot;

/**
 * The item slot of the Occultic Enchanter: takes any single item (the enchanter ignores items
 * that cannot be enchanted); a change reaches the tile's onInventoryChanged, which rebuilds its
 * enchantment list.
 */
public class SlotEnchanterAdvanced extends Slot
{
	public ContainerEnchanterAdvanced container;

	public SlotEnchanterAdvanced(ContainerEnchanterAdvanced container, TileEnchanterAdvanced tile, int index, int x, int y)
	{
		super(tile, index, x, y);
		this.container = container;
	}

	public int getSlotStackLimit()
	{
		// The slot holds one item at a time, whatever the size of the stack placed in it.
		return 1;
	}
}
