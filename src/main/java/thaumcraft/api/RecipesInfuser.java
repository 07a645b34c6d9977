package thaumcraft.api;

import java.util.ArrayList;

import unnamed.ItemStack;

/**
 * Infusion recipes: an output, a vis cost and the input stacks. Dark recipes (five inputs) are
 * for the Dark Infuser, the others for the Thaumic Infuser. An input of damage -1 takes any
 * damage. Outputs repeat, so recipes are found by their inputs.
 */
public class RecipesInfuser
{
	private static final RecipesInfuser infusingBase = new RecipesInfuser();
	/** Each entry is Object[] {ItemStack output, Integer cost, ItemStack[] inputs, Boolean dark}. */
	public ArrayList recipes = new ArrayList();

	public static RecipesInfuser infusing()
	{
		return infusingBase;
	}

	public void addInfusing(ItemStack output, int cost, ItemStack[] inputs)
	{
		addInfusing(output, cost, inputs, false);
	}

	public void addInfusing(ItemStack output, int cost, ItemStack[] inputs, boolean dark)
	{
		// cost and dark are boxed to Integer and Boolean, which the casts in findInfusing and
		// getInfusingCost expect.
		recipes.add(new Object[] {output, cost, inputs, dark});
	}

	/**
	 * The recipe whose inputs are exactly the non-null stacks given (in any order), or null.
	 */
	public Object[] findInfusing(ItemStack[] items, boolean dark)
	{
		for (int r = 0; r < recipes.size(); r++)
		{
			Object[] recipe = (Object[])recipes.get(r);
			if (((Boolean)recipe[3]).booleanValue() == dark && matches((ItemStack[])recipe[2], items)) return recipe;
		}
		return null;
	}

	/** A copy of the output for these stacks, or null. */
	public ItemStack getInfusingResult(ItemStack[] items, boolean dark)
	{
		Object[] recipe = findInfusing(items, dark);
		// Copied so callers can change or use up the result without altering the registered
		// output.
		return recipe == null ? null : ((ItemStack)recipe[0]).copy();
	}

	/** The vis cost for these stacks, or 0. */
	public int getInfusingCost(ItemStack[] items, boolean dark)
	{
		Object[] recipe = findInfusing(items, dark);
		return recipe == null ? 0 : ((Integer)recipe[1]).intValue();
	}

	private boolean matches(ItemStack[] inputs, ItemStack[] items)
	{
		// Each given stack can satisfy only one input, so two identical inputs need two stacks.
		boolean[] used = new boolean[items.length];
		int count = 0;
		for (int i = 0; i < items.length; i++) if (items[i] != null) count++;
		// Extra stacks make the match fail: inputs {A, B} with stacks {A, B, C} give 3 != 2.
		if (count != inputs.length) return false;
		for (int a = 0; a < inputs.length; a++)
		{
			boolean found = false;
			for (int i = 0; i < items.length && !found; i++)
			{
				if (used[i] || items[i] == null || items[i].itemID != inputs[a].itemID) continue;
				// Only the recipe's -1 acts as a wildcard; a given stack's damage is always
				// compared as it is.
				if (inputs[a].getItemDamage() != -1 && inputs[a].getItemDamage() != items[i].getItemDamage()) continue;
				used[i] = found = true;
			}
			if (!found) return false;
		}
		return true;
	}
}
