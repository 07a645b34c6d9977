package thaumcraft.arcana;

import unnamed.IInventory;
import unnamed.ItemStack;
import unnamed.Slot;
import unnamed.mod_ThaumCraft;

class SlotSoulBrazier extends Slot
{

    SlotSoulBrazier(IInventory par1IInventory, int par2, int par3, int par4)
    {
        super(par1IInventory, par2, par3, par4);
    }

    /**
     * Only stacks that match itemComponents with damage 19 fit this slot. isItemEqual checks the
     * item and its damage value, not the stack size.
     */
    public boolean isItemValid(ItemStack par1ItemStack)
    {
        return par1ItemStack.isItemEqual(new ItemStack(mod_ThaumCraft.itemComponents, 1, 19));
    }
}
