// Stand-in for the game's active potion effect (PotionEffect, obfuscated alg).
package unnamed;

public class PotionEffect
{
	private int potionID;
	private int duration;
	private int amplifier;

	public PotionEffect(int id, int duration, int amplifier)
	{
		this.potionID = id;
		this.duration = duration;
		this.amplifier = amplifier;
	}

	public PotionEffect(PotionEffect other) { this(other.potionID, other.duration, other.amplifier); }

	/** A stronger or, at equal strength, longer effect replaces this one. */
	public void combine(PotionEffect other)
	{
		if (other.amplifier > amplifier) {
			amplifier = other.amplifier;
			duration = other.duration;
		} else if (other.amplifier == amplifier && duration < other.duration) {
			duration = other.duration;
		}
	}
	public void a(PotionEffect other) { combine(other); }

	public int getPotionID() { return potionID; }
	public int a() { return getPotionID(); }
	public int getDuration() { return duration; }
	public int b() { return getDuration(); }
	public int getAmplifier() { return amplifier; }
	public int c() { return getAmplifier(); }

	/** One tick: acts when ready, counts down; false once it has run out. */
	public boolean onUpdate(EntityLiving living)
	{
		if (duration > 0) {
			Potion potion = Potion.potionTypes[potionID];
			if (potion != null && potion.isReady(duration, amplifier)) potion.performEffect(living, amplifier);
			duration--;
		}
		return duration > 0;
	}
	public boolean a(EntityLiving living) { return onUpdate(living); }

	public String getEffectName()
	{
		Potion potion = Potion.potionTypes[potionID];
		// A missing potion gives "potion." and the id here; the game reads the table entry
		// unchecked and throws on an empty one.
		return potion == null ? "potion." + potionID : potion.getName();
	}
	public String d() { return getEffectName(); }

	public int hashCode() { return potionID; }

	public boolean equals(Object o)
	{
		if (!(o instanceof PotionEffect)) return false;
		PotionEffect e = (PotionEffect)o;
		return potionID == e.potionID && amplifier == e.amplifier && duration == e.duration;
	}

	public String toString() { return getEffectName() + " x " + (amplifier + 1) + ", Duration: " + duration; }
}
