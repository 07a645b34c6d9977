package unnamed;

import thaumcraft.Config;

/**
 * Potency (wands, by their acceptableEnchants): stronger wand effects, read by TCEnchantmentHelper.getPotency.
 */
public class TCEnchantmentPotency extends Enchantment
{
	/** Built by name when its research is activated, under the id the config gives. */
	public TCEnchantmentPotency()
	{
		super(Config.enchPotency, 2, EnumEnchantmentType.all);
		setName("potency");
	}

	public int getMinEnchantability(int level)
	{
		// Levels 1 to 3 need 10, 20 and 30.
		return 10 + 10 * (level - 1);
	}

	public int getMaxEnchantability(int level)
	{
		// Each window spans 50 above its minimum.
		return getMinEnchantability(level) + 50;
	}

	public int getMaxLevel()
	{
		return 3;
	}
}
