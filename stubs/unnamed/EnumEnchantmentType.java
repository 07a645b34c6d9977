// Stand-in for the game's enchantment target type (EnumEnchantmentType, obfuscated mb).
package unnamed;

public enum EnumEnchantmentType
{
	all, armor, armor_feet, armor_legs, armor_torso, armor_head, weapon, digger, bow;

	public static final EnumEnchantmentType a = all, b = armor, c = armor_feet, d = armor_legs, e = armor_torso, f = armor_head, g = weapon, h = digger, i = bow;

	/** Which items take enchantments of this type. */
	public boolean canEnchantItem(Item item)
	{
		if (this == all) return true;
		if (item instanceof ItemArmor) {
			if (this == armor) return true;
			int slot = ((ItemArmor)item).a;
			return slot == 0 ? this == armor_head : slot == 2 ? this == armor_legs : slot == 1 ? this == armor_torso : slot == 3 && this == armor_feet;
		}
		if (item instanceof ItemSword) return this == weapon;
		if (item instanceof ItemTool) return this == digger;
		if (item instanceof mm) return this == bow;
		return false;
	}
	public boolean a(Item item) { return canEnchantItem(item); }
}
