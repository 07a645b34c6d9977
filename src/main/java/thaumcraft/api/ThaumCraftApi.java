package thaumcraft.api;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.CraftingManager;
import unnamed.ItemStack;
import unnamed.ModLoader;

/**
 * The research catalogue. A project is registered with a category (0 Lost, 1 Forbidden,
 * 2 Tainted, 3 Eldritch), a difficulty, a recipe type and its recipe data:
 * 0 shaped {result, Object[] pattern}, 1 shapeless {result, Object[] stacks},
 * 2 infusion and 3 dark infusion {result, Integer cost, ItemStack[] inputs},
 * 4 enchantment {String key, String class name}.
 * Its recipes are usable only once the project is activated.
 */
public class ThaumCraftApi
{
	/** Researched project ids (Integer) of the current world. */
	public static ArrayList Research = new ArrayList();
	/** Crucible values of other mods' items, "Name:value;" with '_' for spaces. */
	public static String smelting = "";
	/** Index = project id; each entry is a List {category, difficulty, recipeType, data, text, restricted}. */
	public static List researchProjects = new ArrayList();
	/** Crafting recipes of activated projects, shaped (aai) and shapeless (aif). */
	public static List recipeList = new ArrayList();

	/**
	 * Project id to a list of Object[] {recipeType, data}, enabled together with the project's own
	 * recipe.
	 */
	private static Map projectAddons = new HashMap();
	/**
	 * Project id to the ids that must all be in Research first; no entry means no prerequisites.
	 */
	private static Map requisites = new HashMap();
	/**
	 * itemKey to Object[] {value, category, special}.
	 */
	private static Map researchItems = new HashMap();
	/** Activation enables recipes in the game for good, so it is kept across worlds and done once. */
	private static Set activated = new HashSet();

	public static int registerProject(int category, int difficulty, int recipeType, Object[] data, String text)
	{
		return registerProject(category, difficulty, recipeType, data, text, false);
	}

	/** Restricted projects are found only through the special items that lead to them. */
	public static int registerProject(int category, int difficulty, int recipeType, Object[] data, String text, boolean restricted)
	{
		// Fields are read back by position 0..5, in the order the class comment lists them.
		researchProjects.add(Arrays.asList(new Object[] {category, difficulty, recipeType, data, text, restricted}));
		// The id is the list index, so ids follow registration order and projects must never be
		// removed or reordered.
		return researchProjects.size() - 1;
	}

	/** Further recipes that the project enables along with its own. */
	public static void registerProjectAddons(int project, int recipeType, Object[] data)
	{
		List addons = (List)projectAddons.get(project);
		// A project gets an entry only once it has its first addon.
		if (addons == null) projectAddons.put(project, addons = new ArrayList());
		addons.add(new Object[] {recipeType, data});
	}

	public static void registerResearchRequisite(int project, int[] needs)
	{
		// Replaces any earlier list for the project rather than adding to it.
		requisites.put(project, needs);
	}

	public static boolean hasResearchRequisites(int project)
	{
		int[] needs = (int[])requisites.get(project);
		if (needs == null) return true;
		for (int a = 0; a < needs.length; a++)
		{
			// Research holds Integers and contains compares with equals, so the value is boxed
			// before the lookup.
			if (!Research.contains(Integer.valueOf(needs[a]))) return false;
		}
		return true;
	}

	/** value and category for research with the item; special lists the projects it may lead to. */
	public static void registerResearchItem(ItemStack stack, int value, int category, int[] special)
	{
		researchItems.put(itemKey(stack), new Object[] {value, category, special});
	}

	public static int getResearchValue(ItemStack stack)
	{
		Object[] entry = researchItem(stack);
		return entry == null ? 0 : ((Integer)entry[0]).intValue();
	}

	public static int getResearchCategory(ItemStack stack)
	{
		Object[] entry = researchItem(stack);
		// -1 marks an item with no research entry, because 0 is the Lost category.
		return entry == null ? -1 : ((Integer)entry[1]).intValue();
	}

	public static int[] getResearchSpecial(ItemStack stack)
	{
		Object[] entry = researchItem(stack);
		return entry == null ? null : (int[])entry[2];
	}

	private static Object[] researchItem(ItemStack stack)
	{
		// A stack whose getItem() is null counts as unregistered; itemKey would otherwise call
		// isDamageable on null.
		return stack == null || stack.getItem() == null ? null : (Object[])researchItems.get(itemKey(stack));
	}

	/** Damageable items are registered undamaged, so their damage does not count. */
	private static List itemKey(ItemStack stack)
	{
		// For example, a damageable pickaxe at damage 37 looks up (id, 0), while a plain item at
		// damage 3 looks up (id, 3).
		return Arrays.asList(stack.itemID, stack.getItem().isDamageable() ? 0 : stack.getItemDamage());
	}

	private static Object projectField(int project, int field)
	{
		// An unknown id gives null, which each getter maps to its own default (0, -1, false or
		// null).
		if (project < 0 || project >= researchProjects.size()) return null;
		return ((List)researchProjects.get(project)).get(field);
	}

	public static int getProjectCategory(int project)
	{
		Object o = projectField(project, 0);
		return o == null ? 0 : ((Integer)o).intValue();
	}

	public static int getProjectDifficulty(int project)
	{
		Object o = projectField(project, 1);
		return o == null ? 0 : ((Integer)o).intValue();
	}

	public static int getProjectRecipeType(int project)
	{
		Object o = projectField(project, 2);
		// Gives -1 rather than 0 for unknown ids, because 0 is the shaped recipe type.
		return o == null ? -1 : ((Integer)o).intValue();
	}

	public static boolean getProjectRestriction(int project)
	{
		Object o = projectField(project, 5);
		return o != null && ((Boolean)o).booleanValue();
	}

	public static String getProjectText(int project)
	{
		return (String)projectField(project, 4);
	}

	/** The result stack (data[0]); null for enchantment projects and unknown ids. */
	public static ItemStack getProjectResult(int project)
	{
		Object[] data = (Object[])projectField(project, 3);
		// Enchantment projects keep a String key in data[0], so the type is checked before the
		// cast.
		return data != null && data[0] instanceof ItemStack ? (ItemStack)data[0] : null;
	}

	/** The result's name; for an enchantment project its translated name. */
	public static String getProjectName(int project)
	{
		Object[] data = (Object[])projectField(project, 3);
		if (data == null) return "";
		// For type 4, data[0] is a translation key, not a stack.
		if (getProjectRecipeType(project) == 4) return ModLoader.translate((String)data[0]);
		return ((ItemStack)data[0]).getItem().getItemDisplayName((ItemStack)data[0]);
	}

	/** The inputs of an infusion project; empty for other types. */
	public static ItemStack[] getProjectInfusionIngredients(int project)
	{
		int type = getProjectRecipeType(project);
		// Other types have no inputs array at data[2], so a new empty array is returned.
		if (type != 2 && type != 3) return new ItemStack[0];
		// This is the stored array, not a copy; writing to it changes the project's data.
		return (ItemStack[])((Object[])projectField(project, 3))[2];
	}

	/**
	 * Makes the project's recipes and those of its addons usable. Done once per project for the
	 * whole game, so repeating it (as each world load does) adds nothing twice.
	 */
	public static boolean activateProjectRecipe(int project)
	{
		if (project < 0 || project >= researchProjects.size()) return false;
		// Returning before the try keeps repeated calls from adding the same crafting or infusion
		// recipes again.
		if (activated.contains(project)) return true;
		// Any failure, including a bad cast in the data, is logged and gives false.
		try
		{
			enableRecipe(getProjectRecipeType(project), (Object[])projectField(project, 3));
			List addons = (List)projectAddons.get(project);
			for (int a = 0; addons != null && a < addons.size(); a++)
			{
				Object[] addon = (Object[])addons.get(a);
				enableRecipe(((Integer)addon[0]).intValue(), (Object[])addon[1]);
			}
		}
		catch (Exception e)
		{
			ModLoader.getLogger().warning("[Thaumcraft] Could not enable research " + project + ": " + e);
			return false;
		}
		// Marked only after every recipe went in, so a project that failed is tried again on the
		// next call.
		activated.add(project);
		return true;
	}

	private static void enableRecipe(int type, Object[] data) throws Exception
	{
		// An unknown type adds nothing and does not fail.
		switch (type)
		{
		case 0:
			recipeList.add(CraftingManager.getInstance().addRecipe((ItemStack)data[0], (Object[])data[1]));
			break;
		case 1:
			recipeList.add(CraftingManager.getInstance().addShapelessRecipe((ItemStack)data[0], (Object[])data[1]));
			break;
		case 2:
		case 3:
			// Types 2 and 3 differ only in the dark flag.
			RecipesInfuser.infusing().addInfusing((ItemStack)data[0], ((Integer)data[1]).intValue(), (ItemStack[])data[2], type == 3);
			break;
		case 4:
			// The enchantment registers itself under its configured id when constructed.
			Class.forName((String)data[1]).newInstance();
			break;
		}
	}
}
