/*
 * A three-level boots enchantment whose minimum enchantability is 1, 11 and 21 by level, each
 * maximum being 50 more.
 */
package unnamed;

/**
 * Striding (boots): faster walking; the effect is in ThaumCraftEvents.handleEnchants.
 */
public class TCEnchantmentStriding extends Enchantment
{
	public TCEnchantmentStriding(int id, int weight)
	{
		super(id, weight, EnumEnchantmentType.armor_feet);
		setName("striding");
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
