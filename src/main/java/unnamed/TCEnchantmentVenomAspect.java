package unnamed;

/**
 * Venom Aspect (weapon): poisons the struck creature; the effect is in ThaumCraftEvents.
 */
public class TCEnchantmentVenomAspect extends Enchantment
{
	public TCEnchantmentVenomAspect(int id, int weight)
	{
		super(id, weight, EnumEnchantmentType.weapon);
		setName("venom");
	}

	public int getMinEnchantability(int level)
	{
		// Level 1 needs 10, level 2 needs 30.
		return 10 + 20 * (level - 1);
	}

	public int getMaxEnchantability(int level)
	{
		return getMinEnchantability(level) + 50;
	}

	public int getMaxLevel()
	{
		return 2;
	}
}
