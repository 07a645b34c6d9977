/*
 * A three-level armour enchantment whose minimum enchantability is 1, 11 and 21 by level, each
 * maximum being 50 more.
 */
package unnamed;

/**
 * Swimming (armour): faster swimming; the effect is in ThaumCraftEvents.handleEnchants.
 */
public class TCEnchantmentSwimming extends Enchantment
{
	public TCEnchantmentSwimming(int id, int weight)
	{
		super(id, weight, EnumEnchantmentType.armor);
		setName("swimming");
	}

	public int getMinEnchantability(int level)
	{
		return 1 + 10 * (level - 1);
	}

	public int getMaxEnchantability(int level)
	{
		return getMinEnchantability(level) + 50;
	}

	public int getMaxLevel()
	{
		return 3;
	}
}
