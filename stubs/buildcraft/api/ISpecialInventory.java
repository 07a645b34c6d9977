// Stand-in for BuildCraft's directional inventory interface (buildcraft.api.ISpecialInventory).
package buildcraft.api;

import unnamed.ItemStack;

public interface ISpecialInventory
{
	/** Takes what it can of the stack (shrinking it when doAdd); true when it took any. */
	public boolean addItem(ItemStack stack, boolean doAdd, Orientations from);
}
