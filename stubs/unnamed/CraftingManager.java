// Stand-in for the game's crafting manager (CraftingManager, obfuscated fr): the recipe list behind ModLoader.addRecipe.
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CraftingManager
{
	private static final CraftingManager instance = new CraftingManager();
	private final List recipes = new ArrayList();

	public static final CraftingManager getInstance() { return instance; }

	/** Pattern rows (strings), then pairs of a character and an Item, Block or ItemStack. Returns the recipe made. */
	public aai addRecipe(ItemStack output, Object... args)
	{
		String pattern = "";
		int i = 0;
		int width = 0;
		int height = 0;
		if (args[i] instanceof String[]) {
			String[] rows = (String[])args[i++];
			for (int r = 0; r < rows.length; r++) {
				height++;
				width = rows[r].length();
				pattern += rows[r];
			}
		} else {
			while (args[i] instanceof String) {
				String row = (String)args[i++];
				height++;
				width = row.length();
				pattern += row;
			}
		}
		Map keys = new HashMap();
		for (; i < args.length; i += 2) {
			keys.put((Character)args[i], toStack(args[i + 1]));
		}
		ItemStack[] items = new ItemStack[width * height];
		for (int k = 0; k < width * height; k++) {
			ItemStack s = (ItemStack)keys.get(Character.valueOf(pattern.charAt(k)));
			items[k] = s == null ? null : s.copy();
		}
		aai recipe = new aai(width, height, items, output);
		recipes.add(recipe);
		return recipe;
	}

	/** Ingredients: each an Item, Block or ItemStack. Returns the recipe made. */
	public aif addShapelessRecipe(ItemStack output, Object... args)
	{
		List items = new ArrayList();
		for (int i = 0; i < args.length; i++) {
			ItemStack s = toStack(args[i]);
			if (s == null) throw new RuntimeException("Invalid shapeless recipe ingredient: " + args[i]);
			items.add(s);
		}
		aif recipe = new aif(output, items);
		recipes.add(recipe);
		return recipe;
	}

	private static ItemStack toStack(Object o)
	{
		if (o instanceof ItemStack) return ((ItemStack)o).copy();
		if (o instanceof Item) return new ItemStack((Item)o);
		if (o instanceof Block) return new ItemStack((Block)o, 1, -1);
		return null;
	}

	/** The first recipe the grid matches, or null. */
	public ItemStack findMatchingRecipe(InventoryCrafting grid)
	{
		// Unlike the game, two damaged items of one kind are not combined into a repaired one
		// before the recipes are tried.
		for (int i = 0; i < recipes.size(); i++) {
			IRecipe recipe = (IRecipe)recipes.get(i);
			if (recipe.matches(grid)) return recipe.getCraftingResult(grid);
		}
		return null;
	}

	public List getRecipeList() { return recipes; }
}
