package thaumcraft.machine;

import unnamed.Slot;

/**
 * The item slot of the Thaumic Enchanter: takes any single item (the enchanter ignores items
 * that cannot be enchanted); a change reaches the tile's onInventoryChanged.
 */
public class SlotEnchanter extends Slot
{
	public ContainerEnchanter container;

	public SlotEnchanter(ContainerEnchanter container, TileEnchanter tile, int index, int x, int y)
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
