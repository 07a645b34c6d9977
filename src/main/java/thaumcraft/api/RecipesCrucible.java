package thaumcraft.api;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import unnamed.ItemStack;

/**
 * Vis that items give when melted in a crucible, by item id and, where given, damage.
 */
public class RecipesCrucible
{
	private static final RecipesCrucible smeltingBase = new RecipesCrucible();
	private Map smeltingList = new HashMap();

	public static RecipesCrucible smelting()
	{
		return smeltingBase;
	}

	public void addSmelting(int id, float vis)
	{
		// A one-element key, so an id-only entry never collides with an id-and-damage entry.
		smeltingList.put(Arrays.asList(id), vis);
	}

	public void addSmelting(int id, int damage, float vis)
	{
		smeltingList.put(Arrays.asList(id, damage), vis);
	}

	/**
	 * The value for the stack's id and damage, else for its id, else the value the config gives
	 * its name (ThaumCraftApi.smelting), else 0. What the two flags select is not determinable
	 * from the callers (both pass true); they are ignored.
	 */
	public float getSmeltingResult(ItemStack stack, boolean flag1, boolean flag2)
	{
		if (stack == null) return 0.0F;
		// An exact id-and-damage entry wins over the id-only one; both ints are boxed to Integer,
		// as in addSmelting.
		Float vis = (Float)smeltingList.get(Arrays.asList(stack.itemID, stack.getItemDamage()));
		if (vis == null) vis = (Float)smeltingList.get(Arrays.asList(stack.itemID));
		if (vis == null && stack.getItem() != null) vis = valueByName(stack.getItem().getItemDisplayName(stack));
		return vis == null ? 0.0F : vis.floatValue();
	}

	/** Reads "Name:value;" entries, '_' standing for a space in the name. */
	private Float valueByName(String name)
	{
		// String.valueOf turns a null setting into "null", which has no ':' and so matches
		// nothing.
		String[] entries = String.valueOf(ThaumCraftApi.smelting).split(";");
		for (int i = 0; i < entries.length; i++)
		{
			String[] parts = entries[i].split(":");
			// Only entries with exactly one ':' count, and names must match exactly, case
			// included: "Iron_Ore:4.5" gives 4.5 for "Iron Ore".
			if (parts.length != 2 || !parts[0].trim().replace('_', ' ').equals(name)) continue;
			try
			{
				// A malformed number skips only this entry; later entries with the same name are
				// still tried.
				return Float.valueOf(parts[1].trim());
			}
			catch (NumberFormatException e)
			{
			}
		}
		return null;
	}
}
