// Stand-in for the game's container listener (ICrafting, obfuscated wm).
package unnamed;

import java.util.List;

public interface wm
{
	void updateCraftingInventory(dd container, List stacks);
	void updateCraftingInventorySlot(dd container, int slot, ItemStack stack);
	void updateCraftingInventoryInfo(dd container, int id, int value);

	default void a(dd container, int slot, ItemStack stack) { updateCraftingInventorySlot(container, slot, stack); }
	default void a(dd container, int id, int value) { updateCraftingInventoryInfo(container, id, value); }
}
