// Stand-in for the game's enchantment helper (EnchantmentHelper, obfuscated ais): level lookup and enchanting rules.
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class ais
{
	private static final Random enchantmentRand = new Random();

	/** The level of the enchantment in the stack's "ench" list, 0 if absent. */
	public static int getEnchantmentLevel(int id, ItemStack stack)
	{
		if (stack == null) return 0;
		NBTTagList list = stack.getEnchantmentTagList();
		if (list == null) return 0;
		for (int i = 0; i < list.tagCount(); i++) {
			NBTTagCompound tag = (NBTTagCompound)list.tagAt(i);
			if (tag.getShort("id") == id) return tag.getShort("lvl");
		}
		return 0;
	}
	public static int a(int id, ItemStack stack) { return getEnchantmentLevel(id, stack); }

	public static int getMaxEnchantmentLevel(int id, ItemStack[] stacks)
	{
		int max = 0;
		for (int i = 0; stacks != null && i < stacks.length; i++) max = Math.max(max, getEnchantmentLevel(id, stacks[i]));
		return max;
	}
	public static int a(int id, ItemStack[] stacks) { return getMaxEnchantmentLevel(id, stacks); }

	public static int getFortuneModifier(InventoryPlayer inv) { return getEnchantmentLevel(Enchantment.r.effectId, inv.getCurrentItem()); }
	public static int e(InventoryPlayer inv) { return getFortuneModifier(inv); }
	public static boolean getSilkTouchModifier(InventoryPlayer inv) { return getEnchantmentLevel(Enchantment.p.effectId, inv.getCurrentItem()) > 0; }
	public static boolean d(InventoryPlayer inv) { return getSilkTouchModifier(inv); }
	public static int getLootingModifier(InventoryPlayer inv) { return getEnchantmentLevel(Enchantment.n.effectId, inv.getCurrentItem()); }
	public static int f(InventoryPlayer inv) { return getLootingModifier(inv); }

	/** Level offered in an enchanting-table row (0-2) for the given bookshelf power. */
	public static int calcItemStackEnchantability(Random rand, int row, int power, ItemStack stack)
	{
		int ench = stack.getItem().getItemEnchantability();
		if (ench <= 0) return 0;
		if (power > 15) power = 15;
		int j = rand.nextInt(8) + 1 + (power >> 1) + rand.nextInt(power + 1);
		if (row == 0) return Math.max(j / 3, 1);
		if (row == 1) return j * 2 / 3 + 1;
		return Math.max(j, power * 2);
	}
	public static int a(Random rand, int row, int power, ItemStack stack) { return calcItemStackEnchantability(rand, row, power, stack); }

	/** Random compatible enchantments for the stack at the level, weighted, as the game picks them; null if none. */
	public static List buildEnchantmentList(Random rand, ItemStack stack, int level)
	{
		int ench = stack.getItem().getItemEnchantability();
		if (ench <= 0) return null;
		ench /= 2;
		ench = 1 + rand.nextInt((ench >> 1) + 1) + rand.nextInt((ench >> 1) + 1);
		int j = ench + level;
		float f = (rand.nextFloat() + rand.nextFloat() - 1.0F) * 0.15F;
		int k = (int)(j * (1.0F + f) + 0.5F);
		Map map = mapEnchantmentData(k, stack);
		if (map == null || map.isEmpty()) return null;
		List list = new ArrayList();
		list.add(pick(rand, map.values()));
		for (int l = k; rand.nextInt(50) <= l; l >>= 1) {
			for (Iterator it = map.keySet().iterator(); it.hasNext(); ) {
				Enchantment e = Enchantment.enchantmentsList[((Integer)it.next()).intValue()];
				for (int i = 0; i < list.size(); i++) {
					if (!((EnchantmentData)list.get(i)).enchantmentobj.canApplyTogether(e)) {
						it.remove();
						break;
					}
				}
			}
			if (!map.isEmpty()) list.add(pick(rand, map.values()));
		}
		return list;
	}
	public static List b(Random rand, ItemStack stack, int level) { return buildEnchantmentList(rand, stack, level); }

	private static EnchantmentData pick(Random rand, Collection choices)
	{
		int total = 0;
		for (Object o : choices) total += ((EnchantmentData)o).itemWeight;
		int r = rand.nextInt(Math.max(total, 1));
		for (Object o : choices) {
			r -= ((EnchantmentData)o).itemWeight;
			if (r < 0) return (EnchantmentData)o;
		}
		return (EnchantmentData)choices.iterator().next();
	}

	/** Id -> EnchantmentData of the highest level whose range holds the level, for each enchantment fitting the item. */
	public static Map mapEnchantmentData(int level, ItemStack stack)
	{
		Item item = stack.getItem();
		Map map = null;
		for (int i = 0; i < Enchantment.enchantmentsList.length; i++) {
			Enchantment e = Enchantment.enchantmentsList[i];
			if (e == null || !e.type.canEnchantItem(item)) continue;
			for (int l = e.getMinLevel(); l <= e.getMaxLevel(); l++) {
				if (level >= e.getMinEnchantability(l) && level <= e.getMaxEnchantability(l)) {
					if (map == null) map = new HashMap();
					map.put(Integer.valueOf(e.effectId), new EnchantmentData(e, l));
				}
			}
		}
		return map;
	}
	public static Map b(int level, ItemStack stack) { return mapEnchantmentData(level, stack); }
}
