// Stand-in for the game's armour material (EnumArmorMaterial, obfuscated cg); a plain class so EnumHelper can add materials.
package unnamed;

public final class EnumArmorMaterial
{
	public static final EnumArmorMaterial CLOTH = new EnumArmorMaterial("CLOTH", 5, new int[] {1, 3, 2, 1}, 15);
	public static final EnumArmorMaterial CHAIN = new EnumArmorMaterial("CHAIN", 15, new int[] {2, 5, 4, 1}, 12);
	public static final EnumArmorMaterial IRON = new EnumArmorMaterial("IRON", 15, new int[] {2, 6, 5, 2}, 9);
	public static final EnumArmorMaterial GOLD = new EnumArmorMaterial("GOLD", 7, new int[] {2, 5, 3, 1}, 25);
	public static final EnumArmorMaterial DIAMOND = new EnumArmorMaterial("DIAMOND", 33, new int[] {3, 8, 6, 3}, 10);
	public static final EnumArmorMaterial a = CLOTH, b = CHAIN, c = IRON, d = GOLD, e = DIAMOND;

	private final String name;
	private final int maxDamageFactor;
	private final int[] damageReductionAmountArray;
	private final int enchantability;

	public EnumArmorMaterial(String name, int durability, int[] reduction, int enchantability)
	{
		this.name = name;
		this.maxDamageFactor = durability;
		this.damageReductionAmountArray = reduction;
		this.enchantability = enchantability;
	}

	/** Durability of a piece: the slot's base times the material factor. */
	public int getDurability(int armorType) { return ItemArmor.getMaxDamageArray()[armorType] * maxDamageFactor; }
	public int a(int armorType) { return getDurability(armorType); }
	public int getDamageReductionAmount(int armorType) { return damageReductionAmountArray[armorType]; }
	public int b(int armorType) { return getDamageReductionAmount(armorType); }
	public int getEnchantability() { return enchantability; }
	public int a() { return getEnchantability(); }
	/**
	 * Stands in for Enum.name(); ordinal(), values() and switch do not work on this class.
	 */
	public String name() { return name; }
	public String toString() { return name; }
}
