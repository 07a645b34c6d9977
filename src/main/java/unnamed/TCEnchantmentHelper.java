package unnamed;

import java.util.HashMap;
import java.util.Map;

import thaumcraft.Config;
import thaumcraft.api.IEnchantableItem;

/**
 * Reads the mod's enchantment levels from stacks and lists the enchantments the Occultic
 * Enchanter may offer. Every reader returns 0 for a null stack.
 */
public class TCEnchantmentHelper
{
	public static int getEnchantmentLevel(int id, ItemStack stack)
	{
		return stack == null ? 0 : ais.getEnchantmentLevel(id, stack);
	}

	public static int getPotency(ItemStack stack)
	{
		return getEnchantmentLevel(Config.enchPotency, stack);
	}

	public static int getSwimming(InventoryPlayer inventory)
	{
		return getArmourLevel(Config.enchSwim, inventory);
	}

	public static int getStriding(InventoryPlayer inventory)
	{
		return getArmourLevel(Config.enchStride, inventory);
	}

	/** The highest level of the enchantment on the armour worn. */
	private static int getArmourLevel(int id, InventoryPlayer inventory)
	{
		int level = 0;
		// A null inventory gives 0; slots 0 to 3 are the armour.
		for (int a = 0; inventory != null && a < 4; a++)
		{
			// Worn pieces do not add up; only the best one counts.
			level = Math.max(level, getEnchantmentLevel(id, inventory.armorItemInSlot(a)));
		}
		return level;
	}

	/**
	 * Enchantment id -> EnchantmentData (enchantment, highest level whose minimum enchantability
	 * the enchanter can reach, (boost + enchantability) * 2.5 with its capacity upgrade) for each
	 * registered enchantment that fits the stack.
	 */
	public static Map mapEnchantmentDataAdvanced(int boost, int enchantability, ItemStack stack)
	{
		Map map = new HashMap();
		// An empty map, never null, for a missing stack or item.
		if (stack == null || stack.getItem() == null) return map;
		// Boost 4 and enchantability 10 give a power of 35.
		int power = (int)((boost + enchantability) * 2.5F);
		for (int id = 0; id < Enchantment.enchantmentsList.length; id++)
		{
			Enchantment e = Enchantment.enchantmentsList[id];
			if (e == null || !fits(e, stack)) continue;
			int level = 0;
			for (int l = e.getMinLevel(); l <= e.getMaxLevel(); l++)
			{
				// Keeps the highest level reached; at power 35 Ice Aspect gets level 2, which
				// needs 30.
				if (e.getMinEnchantability(l) <= power) level = l;
			}
			// Enchantments with no reachable level are left out of the map.
			if (level > 0) map.put(id, new EnchantmentData(e, level));
		}
		return map;
	}

	/**
	 * Items of IEnchantableItem take only the names they accept; potency goes only on those,
	 * self repair on any damageable item, the rest by their type.
	 */
	private static boolean fits(Enchantment e, ItemStack stack)
	{
		Item item = stack.getItem();
		// Matched by getName, so the listed names must equal those given by setName.
		if (item instanceof IEnchantableItem) return ((IEnchantableItem)item).acceptableEnchants().contains(e.getName());
		// Potency's type is all, so it must be refused here before the type check.
		if (e.effectId == Config.enchPotency) return false;
		// Self Repair also has type all; damageability alone decides it.
		if (e.effectId == Config.enchRepair) return item.isDamageable();
		return e.type.canEnchantItem(item);
	}
}
