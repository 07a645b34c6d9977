package unnamed;

/**
 * Ice Aspect (weapon): slows the struck creature; the effect is in ThaumCraftEvents.
 */
public class TCEnchantmentIceAspect extends Enchantment
{
	public TCEnchantmentIceAspect(int id, int weight)
	{
		super(id, weight, EnumEnchantmentType.weapon);
		setName("ice");
	}

	public int getMinEnchantability(int level)
	{
		// Level 1 needs 10, level 2 needs 30.
		return 10 + 20 * (level - 1);
	}

	public int getMaxEnchantability(int level)
	{
		// Each level's window spans 50 above its minimum.
		return getMinEnchantability(level) + 50;
	}

	public int getMaxLevel()
	{
		return 2;
	}
}
