// Stand-in for the game's tool material (EnumToolMaterial, obfuscated uk); a plain class so EnumHelper can add materials.
package unnamed;

public final class EnumToolMaterial
{
	public static final EnumToolMaterial WOOD = new EnumToolMaterial("WOOD", 0, 59, 2.0F, 0, 15);
	public static final EnumToolMaterial STONE = new EnumToolMaterial("STONE", 1, 131, 4.0F, 1, 5);
	public static final EnumToolMaterial IRON = new EnumToolMaterial("IRON", 2, 250, 6.0F, 2, 14);
	public static final EnumToolMaterial EMERALD = new EnumToolMaterial("EMERALD", 3, 1561, 8.0F, 3, 10);
	public static final EnumToolMaterial GOLD = new EnumToolMaterial("GOLD", 0, 32, 12.0F, 0, 22);
	public static final EnumToolMaterial a = WOOD, b = STONE, c = IRON, d = EMERALD, e = GOLD;

	private final String name;
	private final int harvestLevel;
	private final int maxUses;
	private final float efficiency;
	private final int damageVsEntity;
	private final int enchantability;

	public EnumToolMaterial(String name, int harvestLevel, int maxUses, float efficiency, int damage, int enchantability)
	{
		this.name = name;
		this.harvestLevel = harvestLevel;
		this.maxUses = maxUses;
		this.efficiency = efficiency;
		this.damageVsEntity = damage;
		this.enchantability = enchantability;
	}

	public int getMaxUses() { return maxUses; }
	public int a() { return getMaxUses(); }
	public float getEfficiencyOnProperMaterial() { return efficiency; }
	public float b() { return getEfficiencyOnProperMaterial(); }
	public int getDamageVsEntity() { return damageVsEntity; }
	public int c() { return getDamageVsEntity(); }
	public int getHarvestLevel() { return harvestLevel; }
	public int d() { return getHarvestLevel(); }
	public int getEnchantability() { return enchantability; }
	public int e() { return getEnchantability(); }
	/**
	 * Stands in for Enum.name(); ordinal(), values() and switch do not work on this class.
	 */
	public String name() { return name; }
	public String toString() { return name; }
}
