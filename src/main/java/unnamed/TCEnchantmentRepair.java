package unnamed;

import thaumcraft.Config;

/**
 * Self Repair (any damageable item): mends it with aura vis; the effect is in ThaumCraftEvents.
 */
public class TCEnchantmentRepair extends Enchantment
{
	/** Built by name when its research is activated, under the id the config gives. */
	public TCEnchantmentRepair()
	{
		super(Config.enchRepair, 2, EnumEnchantmentType.all);
		setName("repair");
	}

	public int getMinEnchantability(int level)
	{
		// Its one level needs 20.
		return 20;
	}

	public int getMaxEnchantability(int level)
	{
		return getMinEnchantability(level) + 50;
	}

	/** Not together with unbreaking (id 34), as the Occultic Enchanter's screen keeps them apart. */
	public boolean canApplyTogether(Enchantment other)
	{
		// Both rules must hold: super's and the unbreaking exclusion.
		return super.canApplyTogether(other) && other.effectId != 34;
	}

	public int getMaxLevel()
	{
		return 1;
	}
}
