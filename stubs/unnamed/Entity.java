// Stand-in for the game's base entity (Entity, obfuscated nn).
package unnamed;

import java.util.List;
import java.util.Random;

public abstract class Entity
{
	private static int nextEntityID;
	/** The entity id (entityId; the mod names it f only). */
	public int f = nextEntityID++;
	// A value the mod reads and writes under two names is one field, under the name the mod uses
	// most in the first commit: k worldObj, l m n prevPos, o p q pos, r s t motion, z onGround,
	// G isDead, J height, M fallDistance, S noClip, U rand, rider riddenByEntity; boundingBox (y).
	public World k;
	public double l, m, n;
	public double o, p, q;
	public double r, s, t;
	public float rotationYaw, rotationPitch, prevRotationYaw, prevRotationPitch;
	public double lastTickPosX, lastTickPosY, lastTickPosZ;
	public AxisAlignedBB boundingBox;
	public boolean z;
	public boolean G;
	public float width = 0.6F, J = 1.8F;
	public float yOffset;
	public float M;
	public float stepHeight;
	public boolean S;
	public boolean preventEntitySpawning;
	public Random U = new Random();
	public int ticksExisted;
	public int fire;
	public boolean isImmuneToFire;
	public int air = 300;
	public boolean sneaking;
	public Entity rider, ridingEntity;
	/** The chunk the entity is in (chunkCoordX, Y, Z), kept in step with its position. */
	public int ae, af, ag;
	public final DataWatcher dataWatcher = new DataWatcher(), ac = dataWatcher;

	public Entity(World world)
	{
		this.k = world;
		dataWatcher.addObject(0, Byte.valueOf((byte)0));
		setPosition(0.0D, 0.0D, 0.0D);
		entityInit();
	}

	// hooks: the descriptive name calls the obfuscated twin, which holds the default
	protected void entityInit() { b(); }
	protected void b() {}
	protected void writeEntityToNBT(NBTTagCompound nbt) { b(nbt); }
	protected void b(NBTTagCompound nbt) {}
	protected void readEntityFromNBT(NBTTagCompound nbt) { a(nbt); }
	protected void a(NBTTagCompound nbt) {}
	public boolean interact(EntityPlayer player) { return c(player); }
	public boolean c(EntityPlayer player) { return false; }
	public void onUpdate() { J_(); }
	public void J_() { onEntityUpdate(); }
	public boolean attackEntityFrom(DamageSource source, int amount) { return a(source, amount); }
	/**
	 * In the game the base version also calls setBeenAttacked, which flags the velocity as
	 * changed; in this stub it only returns false, and setBeenAttacked is empty.
	 */
	public boolean a(DamageSource source, int amount) { return false; }
	public void onCollideWithPlayer(EntityPlayer player) { a(player); }
	public void a(EntityPlayer player) {}
	public float getEyeHeight() { return I(); }
	public float I() { return getRiderEyeHeight(); }
	/**
	 * The game's base entity reports an eye height of 0 and only living entities use height ×
	 * 0.85; here every entity does, giving 1.8 × 0.85 = 1.53 by default.
	 */
	public float getRiderEyeHeight() { return this.J * 0.85F; }
	public AxisAlignedBB getBoundingBox() { return null; }
	public AxisAlignedBB getCollisionBox(Entity other) { return null; }
	public boolean canBePushed() { return false; }
	public float getCollisionBorderSize() { return 0.1F; }
	public float j_() { return getCollisionBorderSize(); }

	/** Flag bits in watched byte 0: 0 burning, 1 sneaking, 2 riding, 3 sprinting, 4 eating. */
	public void setFlag(int bit, boolean on)
	{
		byte b = dataWatcher.getWatchableObjectByte(0);
		dataWatcher.updateObject(0, Byte.valueOf((byte)(on ? b | 1 << bit : b & ~(1 << bit))));
	}

	public boolean canBeCollidedWith() { return false; }
	public void applyEntityCollision(Entity other) {}
	public double getMountedYOffset() { return this.J * 0.75D; }
	public double getYOffset() { return yOffset; }
	public void updateRiderPosition()
	{
		if (this.rider != null)
		{
			this.rider.setPosition(this.o, this.p + getMountedYOffset() + this.rider.getYOffset(), this.q);
		}
	}

	public void onEntityUpdate()
	{
		this.l = lastTickPosX = this.o;
		this.m = lastTickPosY = this.p;
		this.n = lastTickPosZ = this.q;
		prevRotationYaw = rotationYaw;
		prevRotationPitch = rotationPitch;
		ticksExisted++;
		// Unlike the game, a fire-immune entity still burns down one tick at a time instead of
		// four, and no water, lava or below-world check runs here.
		if (fire > 0)
		{
			if (fire % 20 == 0 && !isImmuneToFire)
			{
				attackEntityFrom(DamageSource.onFire, 1);
			}
			fire--;
		}
		if (ridingEntity != null && ridingEntity.G)
		{
			ridingEntity = null;
		}
	}

	protected void setSize(float w, float h)
	{
		width = w;
		this.J = h;
		// The game's setSize only stores the two values; this stub also rebuilds the bounding box
		// at once.
		setPosition(this.o, this.p, this.q);
	}

	public void a(float w, float h) { setSize(w, h); }

	public void setPosition(double x, double y, double z)
	{
		this.o = x;
		this.p = y;
		this.q = z;
		double r = width / 2.0F;
		double b = y - yOffset;
		boundingBox = AxisAlignedBB.getBoundingBox(x - r, b, z - r, x + r, b + this.J, z + r);
		ae = MathHelper.floor_double(x) >> 4;
		af = MathHelper.floor_double(y) >> 4;
		ag = MathHelper.floor_double(z) >> 4;
	}

	public void d(double x, double y, double z) { setPosition(x, y, z); }

	public void setLocationAndAngles(double x, double y, double z, float yaw, float pitch)
	{
		this.l = lastTickPosX = x;
		this.m = lastTickPosY = y + yOffset;
		this.n = lastTickPosZ = z;
		setRotation(yaw, pitch);
		setPosition(x, y + yOffset, z);
	}

	public void c(double x, double y, double z, float yaw, float pitch) { setLocationAndAngles(x, y, z, yaw, pitch); }

	public void setPositionAndRotation(double x, double y, double z, float yaw, float pitch)
	{
		setLocationAndAngles(x, y - yOffset, z, yaw, pitch);
	}

	public void b(double x, double y, double z, float yaw, float pitch) { setPositionAndRotation(x, y, z, yaw, pitch); }

	public void setRotation(float yaw, float pitch)
	{
		rotationYaw = prevRotationYaw = yaw % 360.0F;
		rotationPitch = prevRotationPitch = pitch % 360.0F;
	}

	public void b(float yaw, float pitch) { setRotation(yaw, pitch); }

	/**
	 * Moves by the given offset; the only collision is landing on the top of a solid block's
	 * collision box. Then, as the game does, each block whose space the entity's box is in gets
	 * onEntityCollidedWithBlock, in loaded chunks only.
	 */
	public void moveEntity(double dx, double dy, double dz)
	{
		setPosition(this.o + dx, this.p + dy, this.q + dz);
		this.z = false;
		int x = MathHelper.floor_double(this.o), y = MathHelper.floor_double(boundingBox.minY), z = MathHelper.floor_double(this.q);
		AxisAlignedBB top = null;
		if (dy <= 0.0D && !S && this.k != null && y >= 0 && this.k.isBlockSolid(x, y, z))
			top = this.k.getBlock(x, y, z).getCollisionBoundingBoxFromPool(this.k, x, y, z);
		if (top != null && boundingBox.minY < top.maxY)
		{
			setPosition(this.o, top.maxY + yOffset, this.q);
			this.s = 0.0D;
			this.z = true;
		}
		else if (dy < 0.0D)
		{
			// In the game, touching the ground hands the fall distance to fall() and resets it to
			// 0; this stub only adds to it while descending and never clears it.
			this.M -= (float)dy;
		}
		if (S || this.k == null) return;
		// as the game: a step on the ground, every 1/0.6 blocks walked, tells the block walked on
		if (this.z && ridingEntity == null && !isSneaking())
		{
			distanceWalkedModified += (float)Math.sqrt(dx * dx + dz * dz) * 0.6F;
			int wx = MathHelper.floor_double(this.o), wy = MathHelper.floor_double(this.p - 0.2D - yOffset), wz = MathHelper.floor_double(this.q);
			Block walked = this.k.getBlock(wx, wy, wz);
			if (distanceWalkedModified > nextStepDistance && walked != null)
			{
				nextStepDistance = (int)distanceWalkedModified + 1;
				walked.onEntityWalking(this.k, wx, wy, wz, this);
			}
		}
		AxisAlignedBB in = boundingBox.contract(0.001D, 0.001D, 0.001D);
		for (int bx = MathHelper.floor_double(in.minX); bx <= MathHelper.floor_double(in.maxX); bx++)
			for (int by = Math.max(0, MathHelper.floor_double(in.minY)); by <= MathHelper.floor_double(in.maxY); by++)
				for (int bz = MathHelper.floor_double(in.minZ); bz <= MathHelper.floor_double(in.maxZ); bz++)
				{
					Block b = this.k.chunkExists(bx >> 4, bz >> 4) ? this.k.getBlock(bx, by, bz) : null;
					if (b != null) b.onEntityCollidedWithBlock(this.k, bx, by, bz, this);
				}
	}

	/** Distance walked and where the next step falls (distanceWalkedModified, nextStepDistance). */
	public float distanceWalkedModified;
	public int nextStepDistance = 1;

	public void b(double dx, double dy, double dz) { moveEntity(dx, dy, dz); }

	public void setVelocity(double x, double y, double z)
	{
		this.r = x;
		this.s = y;
		this.t = z;
	}

	public void a(double x, double y, double z) { setVelocity(x, y, z); }

	public void addVelocity(double x, double y, double z)
	{
		this.r += x;
		this.s += y;
		this.t += z;
	}

	public void c(double x, double y, double z) { addVelocity(x, y, z); }

	/** Speeds up along the facing by the strafe and forward input, scaled to the friction (moveFlying). */
	public void moveFlying(float strafe, float forward, float friction)
	{
		float f = strafe * strafe + forward * forward;
		if (f >= 1.0E-4F)
		{
			f = friction / Math.max(1.0F, (float)Math.sqrt(f));
			double yaw = Math.toRadians(rotationYaw);
			this.r += (strafe * f) * Math.cos(yaw) - (forward * f) * Math.sin(yaw);
			this.t += (forward * f) * Math.cos(yaw) + (strafe * f) * Math.sin(yaw);
		}
	}

	public void a(float strafe, float forward, float friction) { moveFlying(strafe, forward, friction); }

	public void setDead() { this.G = true; }

	public void A() { setDead(); }

	public boolean isEntityAlive() { return !this.G; }

	public boolean M() { return isEntityAlive(); }

	public void setBeenAttacked() {}

	public void K() { setBeenAttacked(); }

	public void setFire(int seconds)
	{
		if (fire < seconds * 20)
		{
			fire = seconds * 20;
		}
	}

	public void e(int seconds) { setFire(seconds); }

	public void extinguish() { fire = 0; }

	public void D() { extinguish(); }

	public boolean isBurning() { return fire > 0; }

	public boolean T() { return isBurning(); }

	/** Whether water is in a block of the box (0.4 short at the feet and the head), as the game's water check. */
	public boolean isInWater()
	{
		if (this.k == null || boundingBox == null) return false;
		AxisAlignedBB in = boundingBox.expand(0.0D, -0.4D, 0.0D).contract(0.001D, 0.001D, 0.001D);
		for (int bx = MathHelper.floor_double(in.minX); bx <= MathHelper.floor_double(in.maxX); bx++)
			for (int by = Math.max(0, MathHelper.floor_double(in.minY)); by <= MathHelper.floor_double(in.maxY); by++)
				for (int bz = MathHelper.floor_double(in.minZ); bz <= MathHelper.floor_double(in.maxZ); bz++)
					if (this.k.getBlockMaterial(bx, by, bz) == Material.water) return true;
		return false;
	}

	public boolean H() { return isInWater(); }

	/**
	 * The game also counts rain at the entity's position as wet; here only water inside the box
	 * does.
	 */
	public boolean isWet() { return isInWater(); }

	public boolean G() { return isWet(); }

	/**
	 * Always false in this stub, while the game looks for lava in the entity's box.
	 */
	public boolean handleLavaMovement() { return false; }

	public boolean J() { return handleLavaMovement(); }

	public boolean isSneaking() { return sneaking; }

	public boolean V() { return isSneaking(); }

	/**
	 * The game keeps sneaking in bit 1 of watched byte 0; here it is a separate field, so
	 * setFlag(1, …) and setSneaking don't see each other.
	 */
	public void setSneaking(boolean flag) { sneaking = flag; }

	public int getAir() { return air; }

	public int Y() { return getAir(); }

	public void setAir(int value) { air = value; }

	public void g(int value) { setAir(value); }

	public boolean isRiding() { return ridingEntity != null; }

	public boolean U() { return isRiding(); }

	/** Mounts the given entity, or dismounts when it is the one already ridden or null. */
	public void mountEntity(Entity entity)
	{
		if (ridingEntity != null && (entity == null || ridingEntity == entity))
		{
			ridingEntity.rider = null;
			ridingEntity = null;
			return;
		}
		// The game also sets a dismounting entity on top of its old mount and, when switching
		// mounts, clears the old mount's rider; this stub does neither.
		if (entity != null)
		{
			if (entity.rider != null)
			{
				entity.rider.ridingEntity = null;
			}
			ridingEntity = entity;
			entity.rider = this;
		}
	}

	public void h(Entity entity) { mountEntity(entity); }

	public float getDistanceToEntity(Entity other) { return (float)Math.sqrt(getDistanceSqToEntity(other)); }

	public float e(Entity other) { return getDistanceToEntity(other); }

	public double getDistanceSqToEntity(Entity other) { return getDistanceSq(other.o, other.p, other.q); }

	public double f(Entity other) { return getDistanceSqToEntity(other); }

	public double getDistanceSq(double x, double y, double z)
	{
		double dx = this.o - x, dy = this.p - y, dz = this.q - z;
		return dx * dx + dy * dy + dz * dz;
	}

	public double f(double x, double y, double z) { return getDistanceSq(x, y, z); }

	public double getDistance(double x, double y, double z) { return Math.sqrt(getDistanceSq(x, y, z)); }

	public double g(double x, double y, double z) { return getDistance(x, y, z); }

	/** The light at the entity's eyes, 0 to 1. */
	public float getBrightness(float partialTicks)
	{
		return k.getLightBrightness(MathHelper.floor_double(o), MathHelper.floor_double(p + getEyeHeight()), MathHelper.floor_double(q));
	}

	public float a(float partialTicks) { return getBrightness(partialTicks); }

	public Vec3D getLookVec() { return getLook(1.0F); }

	public Vec3D Q() { return getLookVec(); }

	/** The unit vector of where the entity faces. */
	public Vec3D getLook(float partialTicks)
	{
		// The game blends the previous and current rotation when partialTicks is not 1; here the
		// current rotation is always used.
		double yaw = Math.toRadians(-rotationYaw) - Math.PI, pitch = Math.toRadians(-rotationPitch);
		double cp = -Math.cos(pitch);
		return Vec3D.createVector(Math.sin(yaw) * cp, Math.sin(pitch), Math.cos(yaw) * cp);
	}

	public EntityItem entityDropItem(ItemStack stack, float yOff)
	{
		EntityItem item = new EntityItem(this.k, this.o, this.p + yOff, this.q, stack);
		item.delayBeforeCanPickup = 10;
		this.k.spawnEntityInWorld(item);
		return item;
	}

	public EntityItem a(ItemStack stack, float yOff) { return entityDropItem(stack, yOff); }

	public EntityItem dropItem(int id, int count) { return entityDropItem(new ItemStack(id, count, 0), 0.0F); }

	public EntityItem b(int id, int count) { return dropItem(id, count); }

	/** Writes the base fields, then the subclass hook. */
	public void writeToNBT(NBTTagCompound nbt)
	{
		nbt.setTag("Pos", newDoubleNBTList(this.o, this.p + yOffset, this.q));
		nbt.setTag("Motion", newDoubleNBTList(this.r, this.s, this.t));
		// The game saves yaw and pitch as one list of two floats under "Rotation", so these Yaw
		// and Pitch keys don't match its saves.
		nbt.setFloat("Yaw", rotationYaw);
		nbt.setFloat("Pitch", rotationPitch);
		nbt.setFloat("FallDistance", this.M);
		nbt.setShort("Fire", (short)fire);
		nbt.setShort("Air", (short)air);
		nbt.setBoolean("OnGround", this.z);
		writeEntityToNBT(nbt);
	}

	public void d(NBTTagCompound nbt) { writeToNBT(nbt); }

	public void readFromNBT(NBTTagCompound nbt)
	{
		NBTTagList pos = nbt.getTagList("Pos"), motion = nbt.getTagList("Motion");
		// The game zeroes any saved motion component above 10 in size; this stub takes the values
		// as read.
		this.r = ((NBTTagDouble)motion.tagAt(0)).data;
		this.s = ((NBTTagDouble)motion.tagAt(1)).data;
		this.t = ((NBTTagDouble)motion.tagAt(2)).data;
		setRotation(nbt.getFloat("Yaw"), nbt.getFloat("Pitch"));
		setPosition(((NBTTagDouble)pos.tagAt(0)).data, ((NBTTagDouble)pos.tagAt(1)).data, ((NBTTagDouble)pos.tagAt(2)).data);
		this.l = lastTickPosX = this.o;
		this.m = lastTickPosY = this.p;
		this.n = lastTickPosZ = this.q;
		this.M = nbt.getFloat("FallDistance");
		fire = nbt.getShort("Fire");
		air = nbt.getShort("Air");
		this.z = nbt.getBoolean("OnGround");
		readEntityFromNBT(nbt);
	}

	public void e(NBTTagCompound nbt) { readFromNBT(nbt); }

	protected NBTTagList newDoubleNBTList(double... values)
	{
		NBTTagList list = new NBTTagList();
		for (double v : values)
		{
			list.appendTag(new NBTTagDouble(null, v));
		}
		return list;
	}

	public DataWatcher getDataWatcher() { return dataWatcher; }

	public DataWatcher y() { return getDataWatcher(); }
}
