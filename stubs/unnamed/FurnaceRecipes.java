// Stand-in for the game's furnace recipes (FurnaceRecipes, obfuscated dy), with Forge's metadata recipes.
package unnamed;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FurnaceRecipes
{
	private static final FurnaceRecipes smeltingBase = new FurnaceRecipes();
	private Map smeltingList = new HashMap();
	private Map metaSmeltingList = new HashMap();

	public static final FurnaceRecipes smelting() { return smeltingBase; }
	public static final FurnaceRecipes a() { return smelting(); }

	private FurnaceRecipes()
	{
		addSmelting(15, new ItemStack(Item.o));
		addSmelting(14, new ItemStack(Item.p));
		addSmelting(56, new ItemStack(Item.n));
		addSmelting(12, new ItemStack(20, 1, 0));
		addSmelting(4, new ItemStack(1, 1, 0));
		addSmelting(17, new ItemStack(Item.m, 1, 1));
		addSmelting(81, new ItemStack(Item.aW, 1, 2));
		addSmelting(Item.aI.shiftedIndex, new ItemStack(Item.aH));
		addSmelting(Item.aq.shiftedIndex, new ItemStack(Item.ar));
		addSmelting(Item.aU.shiftedIndex, new ItemStack(Item.aV));
		addSmelting(Item.bi.shiftedIndex, new ItemStack(Item.bj));
		addSmelting(Item.bk.shiftedIndex, new ItemStack(Item.bl));
	}

	public void addSmelting(int id, ItemStack result) { smeltingList.put(Integer.valueOf(id), result); }
	public void a(int id, ItemStack result) { addSmelting(id, result); }

	public void addSmelting(int id, int meta, ItemStack result) { metaSmeltingList.put(Arrays.asList(id, meta), result); }

	public ItemStack getSmeltingResult(int id) { return (ItemStack)smeltingList.get(Integer.valueOf(id)); }
	public ItemStack a(int id) { return getSmeltingResult(id); }

	/** Metadata recipes first, then the plain ones by id. */
	public ItemStack getSmeltingResult(ItemStack stack)
	{
		if (stack == null) return null;
		ItemStack result = (ItemStack)metaSmeltingList.get(Arrays.asList(stack.itemID, stack.getItemDamage()));
		return result != null ? result : getSmeltingResult(stack.itemID);
	}

	public Map getSmeltingList() { return smeltingList; }
	public Map b() { return getSmeltingList(); }
}
