// Stand-in for the game's living entity (EntityLiving, obfuscated acq).
package unnamed;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Random;

public abstract class EntityLiving extends Entity
{
	/** Health (obfuscated bx; the mod uses that name only). */
	public int bx = 10;
	/** The skin path (texture; the mod names it bm only). */
	public String bm = "/mob/char.png";
	public final EntityAITasks tasks = new EntityAITasks(), bT = tasks;
	public EntityAITasks bU = new EntityAITasks();
	// the mod names these under their obfuscated names only: attackTime, experienceValue, moveSpeed,
	// entityAge, moveForward, moveStrafing, naturalArmorRating
	public int bE, bI, cd, cc;
	public float cj = 0.7F, cf, ce;
	public int hurtTime, deathTime;
	/** Ticks until the next jump may start: 10 right after a jump. */
	public int jumpTicks;
	public final HashMap activePotionsMap = new HashMap();
	private EntityLiving attackTarget, revengeTarget;
	private final PathNavigate navigator = new PathNavigate();

	public EntityLiving(World world)
	{
		super(world);
		bx = getMaxHealth();
	}

	// hooks the mod overrides under their obfuscated names: the twin holds the default
	public int getMaxHealth() { return d(); }
	public int d() { return 10; }
	public void onLivingUpdate() { e(); }
	public boolean getCanSpawnHere() { return i(); }
	public boolean i() { return true; }
	protected void dropFewItems(boolean recentlyHit, int looting) { a(recentlyHit, looting); }
	protected int getDropItemId() { return f(); }
	protected int f() { return 0; }
	protected boolean isAIEnabled() { return b_(); }
	protected boolean b_() { return false; }
	protected boolean canDespawn() { return c_(); }
	protected boolean c_() { return true; }
	protected String getLivingSound() { return m(); }
	protected String m() { return null; }
	protected String getHurtSound() { return n(); }
	protected String n() { return "damage.hurtflesh"; }
	protected String getDeathSound() { return o(); }
	protected String o() { return "damage.hurtflesh"; }
	protected float getSoundVolume() { return C_(); }
	protected float C_() { return 1.0F; }
	protected void updateEntityActionState() { y_(); }
	protected void y_() { cd++; }
	protected void updateAITick() { g(); }
	protected void g() {}
	public int getTotalArmorValue() { return au(); }
	public int au() { return 0; }
	public bk getCreatureAttribute() { return s(); }
	public bk s() { return bk.a; }
	public ItemStack getHeldItem() { return ae(); }
	public ItemStack ae() { return null; }
	protected void fall(float distance) { e(distance); }
	protected void e(float distance) {}

	/** The default drop: up to two of the drop item. */
	protected void a(boolean recentlyHit, int looting)
	{
		int id = getDropItemId();
		if (id > 0)
		{
			int n = this.U.nextInt(3 + looting);
			for (int i = 0; i < n; i++)
			{
				dropItem(id, 1);
			}
		}
	}

	public void dropLoot() { dropFewItems(true, 0); }

	public void J_()
	{
		super.J_();
		if (bE > 0) bE--;
		if (jumpTicks > 0) jumpTicks--;
		if (hurtTime > 0) hurtTime--;
		if (bx <= 0)
		{
			onDeathUpdate();
			return;
		}
		// as the game: now and then the idle sound (at most every 80 ticks)
		if (this.U.nextInt(1000) < livingSoundTime++)
		{
			livingSoundTime = -80;
			String sound = getLivingSound();
			if (sound != null) this.k.playSoundAtEntity(this, sound, getSoundVolume(), getSoundPitch());
		}
		onLivingUpdate();
	}

	/** Ticks toward the next idle sound (livingSoundTime). */
	public int livingSoundTime;

	protected void onDeathUpdate()
	{
		// Unlike the game, no experience orbs or smoke appear when it finishes dying.
		if (++deathTime >= 20)
		{
			setDead();
		}
	}

	/** Potions, the AI (or the old action state), then a move by motion. */
	public void e()
	{
		updatePotionEffects();
		if (isAIEnabled())
		{
			updateAITasks();
		}
		else
		{
			updateEntityActionState();
		}
		updateAITick();
		moveEntity(this.r, this.s, this.t);
		if (this.z && this.M > 0.0F)
		{
			fall(this.M);
			this.M = 0.0F;
		}
		// gravity (on the ground too, as the game pulls a standing entity down each tick) and drag
		double drag = this.z ? 0.546D : 0.91D;
		this.r *= drag;
		this.t *= drag;
		this.s = (this.s - 0.08D) * 0.98D;
	}

	protected void updateAITasks()
	{
		// Only the task lists tick here; the game also runs navigation and the look, move and jump
		// helpers.
		cd++;
		bU.onUpdateTasks();
		tasks.onUpdateTasks();
	}

	/** Lowers health, and at 0 the death with its drops. */
	public boolean a(DamageSource source, int amount)
	{
		// There is no hurt cooldown or armor here: unlike the game, every hit lands in full.
		if (bx <= 0 || amount <= 0)
		{
			return false;
		}
		bx -= amount;
		hurtTime = 10;
		Entity attacker = source == null ? null : source.getEntity();
		if (attacker instanceof EntityLiving)
		{
			revengeTarget = (EntityLiving)attacker;
		}
		if (bx <= 0)
		{
			onDeath(source);
		}
		return true;
	}

	public void onDeath(DamageSource source)
	{
		dropFewItems(source != null && source.getEntity() instanceof EntityPlayer, 0);
	}

	public void a(DamageSource source) { onDeath(source); }

	public int getHealth() { return bx; }

	public int bb() { return getHealth(); }

	public void setEntityHealth(int value) { bx = value; }

	public void l(int value) { setEntityHealth(value); }

	public void heal(int amount)
	{
		if (bx > 0)
		{
			bx = Math.min(bx + amount, getMaxHealth());
		}
	}

	public void k(int amount) { heal(amount); }

	public boolean isEntityAlive() { return !this.G && bx > 0; }

	/** A living entity can be hit and pushed while it is not dead. */
	public boolean canBeCollidedWith() { return !this.G; }

	public boolean canBePushed() { return !this.G; }

	public boolean isEntityUndead() { return getCreatureAttribute() == bk.b; }

	public boolean bh() { return isEntityUndead(); }

	public EntityLiving getAttackTarget() { return attackTarget; }

	public EntityLiving aT() { return getAttackTarget(); }

	public void setAttackTarget(EntityLiving target) { attackTarget = target; }

	public void c(EntityLiving target) { setAttackTarget(target); }

	public EntityLiving getAITarget() { return revengeTarget; }

	public EntityLiving aP() { return getAITarget(); }

	public void setRevengeTarget(EntityLiving target) { revengeTarget = target; }

	public void a(EntityLiving target) { setRevengeTarget(target); }

	public PathNavigate getNavigator() { return navigator; }

	public PathNavigate aM() { return getNavigator(); }

	public Random getRNG() { return this.U; }

	public Random aO() { return getRNG(); }

	public void spawnExplosionParticle() {}

	public void ba() { spawnExplosionParticle(); }

	public void eatGrassBonus() {}

	public void v() { eatGrassBonus(); }

	/** Whether the entity was made the player's ally (a wand of bone skeleton). */
	public boolean ally;

	public void makeAlly()
	{
		ally = true;
		setAttackTarget(null);
	}

	/** The home centre and its radius (-1 without a home). */
	public uh homePosition;
	public float maximumHomeDistance = -1.0F;

	public void setHomeArea(int x, int y, int z, int radius)
	{
		homePosition = new uh(x, y, z);
		maximumHomeDistance = radius;
	}

	public void b(int x, int y, int z, int radius) { setHomeArea(x, y, z, radius); }

	public void detachHome() { maximumHomeDistance = -1.0F; }

	public void aX() { detachHome(); }

	public float getSoundPitch() { return (this.U.nextFloat() - this.U.nextFloat()) * 0.2F + 1.0F; }

	/** Pushes the entity away from the given source position. */
	public void knockBack(Entity source, int damage, double dx, double dz)
	{
		float d = (float)Math.sqrt(dx * dx + dz * dz);
		if (d > 0.0F)
		{
			this.r = this.r / 2.0D - dx / d * 0.4D;
			this.t = this.t / 2.0D - dz / d * 0.4D;
		}
		this.s = Math.min(0.4D, this.s / 2.0D + 0.4D);
	}

	public void a(Entity source, int damage, double dx, double dz) { knockBack(source, damage, dx, dz); }

	public Vec3D k(float partialTicks) { return getLook(partialTicks); }

	/**
	 * partialTicks is ignored here; the game blends from the previous position unless it is 1.
	 */
	public Vec3D getPosition(float partialTicks) { return Vec3D.createVector(o, p, q); }

	public Vec3D j(float partialTicks) { return getPosition(partialTicks); }

	public float I() { return this.J * 0.85F; }

	// potion effects
	public void addPotionEffect(PotionEffect effect)
	{
		// A repeated effect replaces the old one here; the game merges it into the existing
		// effect.
		activePotionsMap.put(Integer.valueOf(effect.getPotionID()), effect);
	}

	public void b(PotionEffect effect) { addPotionEffect(effect); }

	public boolean isPotionActive(Potion potion) { return activePotionsMap.containsKey(Integer.valueOf(potion.id)); }

	public boolean a(Potion potion) { return isPotionActive(potion); }

	public PotionEffect getActivePotionEffect(Potion potion) { return (PotionEffect)activePotionsMap.get(Integer.valueOf(potion.id)); }

	public PotionEffect b(Potion potion) { return getActivePotionEffect(potion); }

	public void removePotionEffect(int id) { activePotionsMap.remove(Integer.valueOf(id)); }

	public void m(int id) { removePotionEffect(id); }

	public Collection getActivePotionEffects() { return activePotionsMap.values(); }

	public Collection bg() { return getActivePotionEffects(); }

	/** Ends the given effect's potion on this entity; told of no effect (one already removed), nothing more to end. */
	public void curePotionEffects(PotionEffect effect) { if (effect != null) removePotionEffect(effect.getPotionID()); }

	public void clearActivePotions() { activePotionsMap.clear(); }

	public void bf() { clearActivePotions(); }

	/** Ticks each effect and drops those that ran out. */
	protected void updatePotionEffects()
	{
		for (Iterator it = activePotionsMap.values().iterator(); it.hasNext();)
		{
			if (!((PotionEffect)it.next()).onUpdate(this))
			{
				it.remove();
			}
		}
	}

	protected void writeEntityToNBT(NBTTagCompound nbt)
	{
		nbt.setShort("Health", (short)bx);
		nbt.setShort("HurtTime", (short)hurtTime);
		nbt.setShort("DeathTime", (short)deathTime);
		super.writeEntityToNBT(nbt);
	}

	protected void readEntityFromNBT(NBTTagCompound nbt)
	{
		bx = nbt.hasKey("Health") ? nbt.getShort("Health") : getMaxHealth();
		hurtTime = nbt.getShort("HurtTime");
		deathTime = nbt.getShort("DeathTime");
		super.readEntityFromNBT(nbt);
	}
}
