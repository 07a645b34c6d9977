/*
 * Inventory slot that accepts just one kind of item: the stack must match itemComponents with
 * damage 19.
 */
package thaumcraft.arcana;

import unnamed.IInventory;
import unnamed.ItemStack;
import unnamed.Slot;
import unnamed.mod_ThaumCraft;

class SlotSoulBrazier extends Slot
{

    SlotSoulBrazier(IInventory inventory, int index, int x, int y)
    {
        super(inventory, index, x, y);
    }

    public boolean isItemValid(ItemStack stack)
    {
        // isItemEqual compares item and damage value, so stack size does not matter.
        return stack.isItemEqual(new ItemStack(mod_ThaumCraft.itemComponents, 1, 19));
    }
}
