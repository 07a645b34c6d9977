// Stand-in for the game's shaped recipe (ShapedRecipes, obfuscated aai).
package unnamed;

public class aai implements IRecipe
{
	// Field order matters: the mod reads fields 0, 1, 2 by index (ModLoader.getPrivateValue).
	private int recipeWidth;
	private int recipeHeight;
	private ItemStack[] recipeItems;
	private ItemStack recipeOutput;
	public final int recipeOutputItemID;

	public aai(int width, int height, ItemStack[] items, ItemStack output)
	{
		recipeOutputItemID = output.itemID;
		recipeWidth = width;
		recipeHeight = height;
		recipeItems = items;
		recipeOutput = output;
	}

	public ItemStack getRecipeOutput() { return recipeOutput; }
	public ItemStack b() { return getRecipeOutput(); }

	/** The pattern at any offset in the grid, also mirrored; damage -1 in the pattern matches any damage. */
	public boolean matches(InventoryCrafting grid)
	{
		for (int x = 0; x <= 3 - recipeWidth; x++) {
			for (int y = 0; y <= 3 - recipeHeight; y++) {
				if (checkMatch(grid, x, y, true) || checkMatch(grid, x, y, false)) return true;
			}
		}
		return false;
	}
	public boolean a(InventoryCrafting grid) { return matches(grid); }

	private boolean checkMatch(InventoryCrafting grid, int ox, int oy, boolean mirrored)
	{
		for (int col = 0; col < 3; col++) {
			for (int row = 0; row < 3; row++) {
				int px = col - ox;
				int py = row - oy;
				ItemStack want = null;
				if (px >= 0 && py >= 0 && px < recipeWidth && py < recipeHeight) {
					want = recipeItems[mirrored ? recipeWidth - px - 1 + py * recipeWidth : px + py * recipeWidth];
				}
				ItemStack have = grid.getStackInRowAndColumn(col, row);
				if (have == null && want == null) continue;
				if (have == null || want == null) return false;
				if (want.itemID != have.itemID) return false;
				if (want.getItemDamage() != -1 && want.getItemDamage() != have.getItemDamage()) return false;
			}
		}
		return true;
	}

	public ItemStack getCraftingResult(InventoryCrafting grid) { return recipeOutput.copy(); }
	public ItemStack b(InventoryCrafting grid) { return getCraftingResult(grid); }

	public int getRecipeSize() { return recipeWidth * recipeHeight; }
	public int a() { return getRecipeSize(); }
}
