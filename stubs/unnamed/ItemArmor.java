// Stand-in for the game's armour piece (ItemArmor, obfuscated ql).
package unnamed;

public class ItemArmor extends Item
{
	private static final int[] bV = new int[] {11, 16, 15, 13};
	public final int a;
	public final int b;
	public final int c;
	public final EnumArmorMaterial bW;

	/** Slot type: 0 helmet, 1 plate, 2 legs, 3 boots. */
	public ItemArmor(int id, EnumArmorMaterial material, int renderIndex, int armorType)
	{
		super(id);
		bW = material;
		a = armorType;
		c = renderIndex;
		b = material.getDamageReductionAmount(armorType);
		setMaxDamage(material.getDurability(armorType));
		bR = 1;
	}

	public int b() { return bW.getEnchantability(); }

	static int[] getMaxDamageArray() { return bV; }
	static int[] d() { return bV; }
}
