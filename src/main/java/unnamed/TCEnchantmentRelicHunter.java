package unnamed;

import thaumcraft.Config;

/**
 * Relic Hunter (weapon): slain creatures may drop relics; the effect is in ThaumCraftEvents.
 */
public class TCEnchantmentRelicHunter extends Enchantment
{
	/** Built by name when its research is activated, under the id the config gives. */
	public TCEnchantmentRelicHunter()
	{
		super(Config.enchRelic, 2, EnumEnchantmentType.weapon);
		setName("relic");
	}

	public int getMinEnchantability(int level)
	{
		// Levels 1 to 3 need 15, 35 and 55.
		return 15 + 20 * (level - 1);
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
