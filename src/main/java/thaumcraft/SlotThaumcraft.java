package thaumcraft;

import unnamed.EntityPlayer;
import unnamed.IInventory;
import unnamed.ItemStack;
import unnamed.Slot;

/**
 * Output slot of a machine: items can only be taken out.
 */
public class SlotThaumcraft extends Slot
{
	public EntityPlayer thePlayer;

	public SlotThaumcraft(EntityPlayer player, IInventory inventory, int index, int x, int y)
	{
		super(inventory, index, x, y);
		thePlayer = player;
	}

	/**
	 * Refusing every stack keeps players from placing items here; taking them out still works.
	 */
	public boolean isItemValid(ItemStack stack)
	{
		return false;
	}
}
