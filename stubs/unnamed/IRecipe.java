// Stand-in for the game's crafting recipe interface (IRecipe, obfuscated wf).
package unnamed;

public interface IRecipe
{
	boolean matches(InventoryCrafting grid);
	ItemStack getCraftingResult(InventoryCrafting grid);
	int getRecipeSize();
	ItemStack getRecipeOutput();
}
