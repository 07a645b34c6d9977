// Stand-in for the game's enchantment with a level (EnchantmentData, obfuscated lf).
package unnamed;

public class EnchantmentData
{
	public final Enchantment enchantmentobj;
	public final Enchantment a;
	public final int enchantmentLevel;
	public final int b;
	public final int itemWeight;

	public EnchantmentData(Enchantment enchantment, int level)
	{
		this.enchantmentobj = this.a = enchantment;
		this.enchantmentLevel = this.b = level;
		this.itemWeight = enchantment.getWeight();
	}
}
