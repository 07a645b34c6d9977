// Stand-in for the game's damage source (DamageSource, obfuscated md), with the entity sources folded in.
package unnamed;

public class DamageSource
{
	public static final DamageSource inFire = new DamageSource("inFire").setFireDamage();
	public static final DamageSource onFire = new DamageSource("onFire").setDamageBypassesArmor().setFireDamage();
	public static final DamageSource lava = new DamageSource("lava").setFireDamage();
	public static final DamageSource inWall = new DamageSource("inWall").setDamageBypassesArmor();
	public static final DamageSource drown = new DamageSource("drown").setDamageBypassesArmor();
	public static final DamageSource starve = new DamageSource("starve").setDamageBypassesArmor();
	public static final DamageSource cactus = new DamageSource("cactus");
	public static final DamageSource fall = new DamageSource("fall").setDamageBypassesArmor();
	/**
	 * The game also lets this source harm players in creative mode; this stub keeps no such flag.
	 */
	public static final DamageSource outOfWorld = new DamageSource("outOfWorld").setDamageBypassesArmor();
	public static final DamageSource generic = new DamageSource("generic").setDamageBypassesArmor();
	public static final DamageSource explosion = new DamageSource("explosion");
	public static final DamageSource magic = new DamageSource("magic").setDamageBypassesArmor();
	public static final DamageSource b = inFire, c = onFire, d = lava, e = inWall, f = drown, g = starve, h = cactus, i = fall, j = outOfWorld, k = generic, l = explosion, m = magic;

	public final String damageType;
	private boolean isUnblockable;
	private boolean fireDamage;
	private boolean projectile;
	private Entity source;
	private Entity indirect;

	public DamageSource(String type)
	{
		damageType = type;
	}

	private DamageSource(String type, Entity source, Entity indirect)
	{
		this(type);
		this.source = source;
		this.indirect = indirect;
	}

	/**
	 * The game builds these entity sources as subclasses of DamageSource; here every one is a
	 * plain DamageSource holding two entity fields.
	 */
	public static DamageSource causeMobDamage(EntityLiving mob) { return new DamageSource("mob", mob, mob); }
	public static DamageSource a(EntityLiving mob) { return causeMobDamage(mob); }
	public static DamageSource causePlayerDamage(EntityPlayer player) { return new DamageSource("player", player, player); }
	public static DamageSource a(EntityPlayer player) { return causePlayerDamage(player); }
	public static DamageSource causeArrowDamage(Entity arrow, Entity shooter) { return new DamageSource("arrow", arrow, shooter).setProjectile(); }
	public static DamageSource causeThrownDamage(Entity thrown, Entity thrower) { return new DamageSource("thrown", thrown, thrower).setProjectile(); }
	public static DamageSource a(Entity thrown, Entity thrower) { return causeThrownDamage(thrown, thrower); }
	public static DamageSource causeIndirectMagicDamage(Entity source, Entity indirect) { return new DamageSource("indirectMagic", source, indirect).setDamageBypassesArmor(); }
	public static DamageSource b(Entity source, Entity indirect) { return causeIndirectMagicDamage(source, indirect); }

	/** The entity responsible (the shooter for projectiles). */
	public Entity getEntity() { return indirect; }
	public Entity a() { return getEntity(); }
	/** The entity that hit (the projectile itself). */
	public Entity getSourceOfDamage() { return source; }
	public Entity b() { return getSourceOfDamage(); }

	public boolean isProjectile() { return projectile; }
	public boolean c() { return isProjectile(); }
	public DamageSource setProjectile() { projectile = true; return this; }
	public boolean isUnblockable() { return isUnblockable; }
	public boolean e() { return isUnblockable(); }
	/**
	 * In the game this also zeroes the hunger cost of the damage; this stub keeps no hunger cost.
	 */
	public DamageSource setDamageBypassesArmor() { isUnblockable = true; return this; }
	public boolean fireDamage() { return fireDamage; }
	public boolean k() { return fireDamage(); }
	public DamageSource setFireDamage() { fireDamage = true; return this; }
	public String getDamageType() { return damageType; }
	public String l() { return getDamageType(); }
}
