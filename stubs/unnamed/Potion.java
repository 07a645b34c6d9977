// Stand-in for the game's potion type (Potion, obfuscated aad): the table and the vanilla potions the mod names.
package unnamed;

public class Potion
{
	public static final Potion[] potionTypes = new Potion[32];
	public static final Potion[] a = potionTypes;

	public static final Potion confusion = new Potion(9, true).setPotionName("potion.confusion");
	public static final Potion blindness = new Potion(15, true).setPotionName("potion.blindness");
	public static final Potion weakness = new Potion(18, true).setPotionName("potion.weakness");
	public static final Potion poison = new Potion(19, true).setPotionName("potion.poison");
	public static final Potion k = confusion, q = blindness, t = weakness, u = poison;

	public final int id;
	public final int H;
	private final boolean isBadEffect;
	private String name = "";

	protected Potion(int id, boolean bad)
	{
		this.id = H = id;
		isBadEffect = bad;
		potionTypes[id] = this;
	}

	public int getId() { return id; }
	public int a() { return getId(); }
	public Potion setPotionName(String name) { this.name = name; return this; }
	public Potion a(String name) { return setPotionName(name); }
	public String getName() { return name; }
	public String c() { return getName(); }
	public boolean isBadEffect() { return isBadEffect; }
	public boolean f() { return isBadEffect(); }

	/** Poison hurts (never below 1 health) each time it is ready. */
	public void performEffect(EntityLiving living, int amplifier)
	{
		if (id == poison.id && living.getHealth() > 1) living.attackEntityFrom(DamageSource.magic, 1);
	}
	public void a(EntityLiving living, int amplifier) { performEffect(living, amplifier); }

	/** Poison acts every 25 >> amplifier ticks; the others have no per-tick effect here. */
	public boolean isReady(int duration, int amplifier)
	{
		if (id == poison.id) {
			int k = 25 >> amplifier;
			return k > 0 ? duration % k == 0 : true;
		}
		// Only poison acts here; in the game regeneration and hunger also do.
		return false;
	}
	public boolean b(int duration, int amplifier) { return isReady(duration, amplifier); }
}
