// Stand-in for the game's shapeless recipe (ShapelessRecipes, obfuscated aif).
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class aif implements IRecipe
{
	// Field order matters: the mod reads field 1 (the ingredient list) by index (ModLoader.getPrivateValue).
	private final ItemStack recipeOutput;
	private final List recipeItems;

	public aif(ItemStack output, List items)
	{
		recipeOutput = output;
		recipeItems = items;
	}

	public ItemStack getRecipeOutput() { return recipeOutput; }
	public ItemStack b() { return getRecipeOutput(); }

	/** Every grid stack takes one ingredient (damage -1 matches any); none may be left over. */
	public boolean matches(InventoryCrafting grid)
	{
		List left = new ArrayList(recipeItems);
		for (int row = 0; row < 3; row++) {
			for (int col = 0; col < 3; col++) {
				ItemStack have = grid.getStackInRowAndColumn(col, row);
				if (have == null) continue;
				boolean found = false;
				for (int i = 0; i < left.size(); i++) {
					ItemStack want = (ItemStack)left.get(i);
					if (have.itemID == want.itemID && (want.getItemDamage() == -1 || have.getItemDamage() == want.getItemDamage())) {
						found = true;
						left.remove(i);
						break;
					}
				}
				if (!found) return false;
			}
		}
		return left.isEmpty();
	}
	public boolean a(InventoryCrafting grid) { return matches(grid); }

	public ItemStack getCraftingResult(InventoryCrafting grid) { return recipeOutput.copy(); }
	public ItemStack b(InventoryCrafting grid) { return getCraftingResult(grid); }

	public int getRecipeSize() { return recipeItems.size(); }
	public int a() { return getRecipeSize(); }
}
