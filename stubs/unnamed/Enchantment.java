// Stand-in for the game's enchantment (Enchantment, obfuscated jt): the table and the vanilla enchantments.
package unnamed;

public class Enchantment
{
	public static final Enchantment[] enchantmentsList = new Enchantment[256];
	public static final Enchantment[] a = enchantmentsList;

	public static final Enchantment b = new Enchantment(0, 10, EnumEnchantmentType.armor, 4, 1, 11, 20).setName("protect.all");
	public static final Enchantment c = new Enchantment(1, 5, EnumEnchantmentType.armor, 4, 10, 8, 12).setName("protect.fire");
	public static final Enchantment d = new Enchantment(2, 5, EnumEnchantmentType.armor_feet, 4, 5, 6, 10).setName("protect.fall");
	public static final Enchantment e = new Enchantment(3, 2, EnumEnchantmentType.armor, 4, 5, 8, 12).setName("protect.explosion");
	public static final Enchantment f = new Enchantment(4, 5, EnumEnchantmentType.armor, 4, 3, 6, 15).setName("protect.projectile");
	public static final Enchantment g = new Enchantment(5, 2, EnumEnchantmentType.armor_head, 3, 10, 10, 30).setName("oxygen");
	public static final Enchantment h = new Enchantment(6, 2, EnumEnchantmentType.armor_head, 1, 1, 0, 40).setName("waterWorker");
	public static final Enchantment i = new Enchantment(16, 10, EnumEnchantmentType.weapon, 5, 1, 11, 20).setName("damage.all");
	public static final Enchantment j = new Enchantment(17, 5, EnumEnchantmentType.weapon, 5, 5, 8, 20).setName("damage.undead");
	public static final Enchantment k = new Enchantment(18, 5, EnumEnchantmentType.weapon, 5, 5, 8, 20).setName("damage.arthropods");
	public static final Enchantment l = new Enchantment(19, 5, EnumEnchantmentType.weapon, 2, 5, 20, 50).setName("knockback");
	public static final Enchantment m = new Enchantment(20, 2, EnumEnchantmentType.weapon, 2, 10, 20, 50).setName("fire");
	public static final Enchantment n = new Enchantment(21, 2, EnumEnchantmentType.weapon, 3, 15, 9, 50).setName("lootBonus");
	public static final Enchantment o = new Enchantment(32, 10, EnumEnchantmentType.digger, 5, 1, 10, 50).setName("digging");
	public static final Enchantment p = new Enchantment(33, 1, EnumEnchantmentType.digger, 1, 15, 0, 50).setName("untouching");
	public static final Enchantment q = new Enchantment(34, 5, EnumEnchantmentType.digger, 3, 5, 10, 50).setName("durability");
	public static final Enchantment r = new Enchantment(35, 2, EnumEnchantmentType.digger, 3, 15, 9, 50).setName("lootBonusDigger");
	public static final Enchantment s = new Enchantment(48, 10, EnumEnchantmentType.bow, 5, 1, 10, 15).setName("arrowDamage");
	public static final Enchantment t = new Enchantment(49, 2, EnumEnchantmentType.bow, 2, 12, 20, 25).setName("arrowKnockback");
	public static final Enchantment u = new Enchantment(50, 2, EnumEnchantmentType.bow, 1, 20, 0, 30).setName("arrowFire");
	public static final Enchantment v = new Enchantment(51, 1, EnumEnchantmentType.bow, 1, 20, 0, 30).setName("arrowInfinite");

	public final int effectId;
	public final int w;
	private final int weight;
	public final EnumEnchantmentType type;
	public final EnumEnchantmentType x;
	public String name;
	public String y;
	private final int maxLevel;
	private final int minBase;
	private final int minStep;
	private final int span;

	/** A mod enchantment: the game's default levels (one level, minimum 11, span 5) until overridden. */
	protected Enchantment(int id, int weight, EnumEnchantmentType type)
	{
		this(id, weight, type, 1, 11, 10, 5);
	}

	/**
	 * The game gives vanilla enchantments their own subclasses; here one rule stands in: min =
	 * base + (level − 1) × step, max = min + span, e.g. protect.all level 3 gives 1 + 2 × 11 = 23
	 * and 43.
	 */
	private Enchantment(int id, int weight, EnumEnchantmentType type, int maxLevel, int minBase, int minStep, int span)
	{
		effectId = w = id;
		this.weight = weight;
		this.type = x = type;
		this.maxLevel = maxLevel;
		this.minBase = minBase;
		this.minStep = minStep;
		this.span = span;
		if (enchantmentsList[id] != null) throw new IllegalArgumentException("Duplicate enchantment id! " + id);
		enchantmentsList[id] = this;
	}

	public int getWeight() { return weight; }
	public int b() { return getWeight(); }
	public int getMinLevel() { return 1; }
	public int c() { return getMinLevel(); }
	public int getMaxLevel() { return maxLevel; }
	public int a() { return getMaxLevel(); }
	public int getMinEnchantability(int level) { return minBase + (level - 1) * minStep; }
	public int a(int level) { return getMinEnchantability(level); }
	public int getMaxEnchantability(int level) { return getMinEnchantability(level) + span; }
	public int b(int level) { return getMaxEnchantability(level); }
	/**
	 * The game's subclasses also forbid pairs such as two damage kinds or silk touch with fortune;
	 * here only the same instance is refused.
	 */
	public boolean canApplyTogether(Enchantment other) { return this != other; }
	public boolean a(Enchantment other) { return canApplyTogether(other); }

	public Enchantment setName(String name) { this.name = y = name; return this; }
	public Enchantment a(String name) { return setName(name); }
	public String getName() { return "enchantment." + name; }
	public String d() { return getName(); }

	/** Name and roman level, e.g. "enchantment.fire II". */
	public String getTranslatedName(int level)
	{
		String[] roman = {"", "I", "II", "III", "IV", "V", "VI", "VII", "VIII", "IX", "X"};
		// The game translates both the name and the level; this stub returns the raw key and a
		// roman numeral.
		return getName() + " " + (level >= 0 && level < roman.length ? roman[level] : "" + level);
	}
	public String c(int level) { return getTranslatedName(level); }
}
