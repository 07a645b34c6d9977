/*
 * Runs a rideable carpet entity that flies with its rider. While someone rides it, each tick adds
 * 2.3 times the rider's r and t to the carpet's own r and t. A player's movementInput d and e
 * nudge s up or down. r and t are clamped to ±0.5, all three go to moveEntity, and all three are
 * then damped by 0.91. Sparkles are emitted around the carpet's outline, and endurance climbs
 * while it flies fast, until at 600 the carpet breaks into an inert item. Hit timer, forward
 * direction and damage sit in dataWatcher slots 17–19, and mount state and endurance are mirrored
 * into static fields on mod_ThaumCraft.
 */
package thaumcraft.arcana;

import java.util.List;

import thaumcraft.FXSparkle;

import unnamed.ModLoader;
import unnamed.ThaumCraftCore;
import unnamed.ItemStack;
import unnamed.NBTTagCompound;
import unnamed.MathHelper;
import unnamed.DamageSource;
import unnamed.mod_ThaumCraft;
import unnamed.Entity;
import unnamed.Block;
import unnamed.EntityPlayerSP;
import unnamed.AxisAlignedBB;
import unnamed.World;
import unnamed.EntityPlayer;

public class EntityCarpet extends Entity
{
    private int carpetPosRotationIncrements;
    private double carpetX;
    private double carpetY;
    private double carpetZ;
    /**
     * Heading in degrees; onUpdate converts it to radians to place sparkles, and steers it toward
     * the rider's yaw minus 90 or toward the carpet's own rotationYaw.
     */
    public double carpetYaw;
    public double carpetPitch;
    private double velocityX;
    private double velocityY;
    private double velocityZ;
    /**
     * Grows by one for every 20 ticks of fast flight. Below 600 it becomes the damage value of the
     * dropped carpet item; from 600 on, onUpdate keeps damaging the carpet. It is saved to NBT as
     * a short.
     */
    public int endurance;
    /**
     * Fast-flight ticks not yet converted into endurance; subtracting 20 instead of zeroing keeps
     * any remainder.
     */
    private int endcounter;

    public EntityCarpet(World world)
    {
        super(world);
        this.preventEntitySpawning = true;
        this.setSize(1.5F, 0.6F);
        // The position constructor adds this yOffset to the requested y, so the carpet sits half
        // of J above the given point.
        this.yOffset = this.J / 2.0F;
    }

    protected boolean isAffectedByFluid()
    {
        return false;
    }

    protected void entityInit()
    {
        // Slot 17 is the hit timer and slot 19 the accumulated damage, both starting at 0. Slot 18
        // is the forward direction; it starts at 1, so each hit flips it between 1 and -1.
        this.dataWatcher.addObject(17, new Integer(0));
        this.dataWatcher.addObject(18, new Integer(1));
        this.dataWatcher.addObject(19, new Integer(0));
    }

    /**
     * Hands back the other entity's own bounding box, not the carpet's.
     */
    public AxisAlignedBB getCollisionBox(Entity entity)
    {
        return entity.boundingBox;
    }

    public AxisAlignedBB getBoundingBox()
    {
        return this.boundingBox;
    }

    @Override
    public boolean canBePushed()
    {
        return true;
    }

    /**
     * r, s and t start at zero, and l, m, n take the spawn point with the unraised y.
     */
    public EntityCarpet(World world, double x, double y, double z)
    {
        this(world);
        this.setPosition(x, y + this.yOffset, z);
        this.r = 0.0D;
        this.s = 0.0D;
        this.t = 0.0D;
        this.l = x;
        this.m = y;
        this.n = z;
    }

    public boolean shouldRiderSit()
    {
        return false;
    }

    /**
     * Bobbing height driven by the client player's tick count: bob = sin(ticks/4)·0.0725 + 0.0725
     * ranges from 0 to 0.145, for example 0.145 when the sine is 1. The cycle lasts about 25 ticks
     * (8π).
     */
    public double getMountedYOffset()
    {
        int ticks = ModLoader.getMinecraftInstance().thePlayer.ticksExisted + 4;
        float bob = MathHelper.sin(ticks / 4.0F) * 0.0725F + 0.0725F;
        return (double)this.J - bob;
    }

    /**
     * Acts only when k.isRemote and G are both false; in every case it returns true. Each hit adds
     * ten times i to the damage in slot 19, which onUpdate lowers by one per tick. With i = 1,
     * five hits close together reach 50 and break the carpet.
     */
    @Override
    public boolean attackEntityFrom(DamageSource damagesource, int i)
    {
        if (!this.k.isRemote && !this.G)
        {
            this.setForwardDirection(-this.getForwardDirection());
            this.setTimeSinceHit(10);
            this.setDamageTaken(this.getDamageTaken() + i * 10);
            this.setBeenAttacked();

            if (this.getDamageTaken() > 40)
            {
                if (this.rider != null)
                {
                    this.rider.mountEntity(this);
                }

                // The dropped item's damage value carries the used endurance, so a carpet with
                // endurance 250 drops as itemCarpet with damage 250.
                if (endurance < 600) entityDropItem(new ItemStack(mod_ThaumCraft.itemCarpet, 1, endurance), 0.0F);
                else entityDropItem(new ItemStack(mod_ThaumCraft.itemCarpetInert, 1), 0.0F);
                mod_ThaumCraft.carpetMounted = false;
                this.setDead();
            }
            return true;
        }
        else
        {
            return true;
        }
    }

    /**
     * Applies the same flip and timer as a hit, but multiplies the stored damage by 11 instead of
     * adding to it, so a carpet with zero damage stays at zero.
     */
    public void flipAndShake()
    {
        this.setForwardDirection(-this.getForwardDirection());
        this.setTimeSinceHit(10);
        this.setDamageTaken(this.getDamageTaken() * 11);
    }

    @Override
    public boolean canBeCollidedWith()
    {
        return !this.G;
    }

    /**
     * Stores a target position and rotation, with the increment count raised by 4. It also
     * restores r, s and t from the last values given to setCarpetVelocity.
     */
    public void setCarpetPositionAndRotation(double x, double y, double z, float yaw, float pitch, int increments)
    {
        this.carpetX = x;
        this.carpetY = y;
        this.carpetZ = z;
        this.carpetYaw = yaw;
        this.carpetPitch = pitch;
        this.carpetPosRotationIncrements = increments + 4;
        this.r = this.velocityX;
        this.s = this.velocityY;
        this.t = this.velocityZ;
    }

    /**
     * Writes both r/s/t and the private velocity copies, so that setCarpetPositionAndRotation can
     * restore these values later.
     */
    public void setCarpetVelocity(double x, double y, double z)
    {
        this.r = x;
        this.velocityX = x;
        this.s = y;
        this.velocityY = y;
        this.t = z;
        this.velocityZ = z;
    }
    long timer = 0;
    @Override
    public void onUpdate()
    {
        super.onUpdate();

        // carpetMounted follows rider presence on every tick, and attackEntityFrom clears it when
        // the carpet breaks.
        if (this.rider != null)
        {
            mod_ThaumCraft.carpetMounted = true;
            this.rider.M = 0.0F;
            this.M = 0.0F;
        }
        else
        {
            mod_ThaumCraft.carpetMounted = false;
        }

        // Example: after 45 fast ticks, two conversions have run; endurance has risen by 2 and
        // endcounter holds 5.
        if (endcounter >= 20)
        {
            endurance++;
            endcounter -= 20;
            mod_ThaumCraft.carpetEndurance = endurance;
        }

        // Each tick at 600 or more adds 100 damage, which goes well past 40, so the carpet breaks
        // at the first tick where attackEntityFrom is allowed to act.
        if (endurance >= 600)
        {
            attackEntityFrom(DamageSource.drown, 10);
        }
        else
        {
            // In water, a hit is taken once the timer has dropped below 6, and the rest of the
            // tick is skipped, so neither timer nor damage decays on that tick. Starting from
            // zero, hits land every 6 ticks and the post-hit damage runs 10, 15, 20 and so on; the
            // eighth hit reaches 45 and breaks the carpet.
            if (this.isInWater() && this.getTimeSinceHit() < 6)
            {
                attackEntityFrom(DamageSource.drown, 1);
                return;
            }

            if (this.getTimeSinceHit() > 0)
            {
                this.setTimeSinceHit(this.getTimeSinceHit() - 1);
            }

            if (this.getDamageTaken() > 0)
            {
                this.setDamageTaken(this.getDamageTaken() - 1);
            }

            // l, m, n keep o, p, q from before moveEntity; the steering without a rider later
            // compares l, n with o, q.
            this.l = this.o;
            this.m = this.p;
            this.n = this.q;
            byte slices = 5;
            double speedLimit = 0.0D;

            // Horizontal magnitude of r and t; anything above 0.15 counts as fast flight for
            // endurance and for the dense sparkle trail.
            double speed2 = Math.sqrt(this.r * this.r + this.t * this.t);
            double cosYaw = Math.cos(this.carpetYaw * Math.PI / 180.0);
            double sinYaw = Math.sin(this.carpetYaw * Math.PI / 180.0);

            if (speed2 > 0.15D)
            {
                endcounter++;

                // Sparkle count scales with speed: speed2 = 0.2 gives 13 sparkles (parts 0–12) and
                // 0.5 gives 31.
                for (int part = 0; (double) part < 1.0D + speed2 * 60.0D; ++part)
                {
                    double along = this.U.nextFloat() * 2.0F - 1.0F;
                    double side = (this.U.nextInt(2) * 2 - 1) * 0.7D;
                    FXSparkle sparkle;

                    // along lies in [-1, 1) and side is ±0.7. The first placement lies along one
                    // of the two edges parallel to the heading, 0.7 to either side of centre. The
                    // second lies one unit ahead along the heading, spread sideways by up to 0.7.
                    if (this.U.nextBoolean())
                    {
                        double rx = this.o - cosYaw * along * 0.8 + sinYaw * side;
                        double rz = this.q - sinYaw * along * 0.8 - cosYaw * side;
                        sparkle = new FXSparkle(this.k, rx, this.p - 0.025, rz, 1.0F, 1, 2);
                        ModLoader.getMinecraftInstance().effectRenderer.addEffect(sparkle);
                    }
                    else
                    {
                        double rx = this.o + cosYaw + sinYaw * along * 0.7;
                        double rz = this.q + sinYaw - cosYaw * along * 0.7;
                        sparkle = new FXSparkle(this.k, rx, this.p - 0.025, rz, 1.0F, 1, 2);
                        ModLoader.getMinecraftInstance().effectRenderer.addEffect(sparkle);
                    }
                }
            }
            else
            {
                // When slow, there are up to three sparkles, each drawn with a 50% chance from
                // k.rand: one on a side edge, one a unit ahead and one a unit behind.
                cosYaw = Math.cos(this.carpetYaw * Math.PI / 180.0);
                sinYaw = Math.sin(this.carpetYaw * Math.PI / 180.0);
                double along = this.U.nextFloat() * 2.0F - 1.0F;
                double side = (this.U.nextInt(2) * 2 - 1) * 0.7D;
                FXSparkle sparkle;

                if (this.k.rand.nextBoolean())
                {
                    double rx = this.o - cosYaw * along * 0.8 + sinYaw * side;
                    double rz = this.q - sinYaw * along * 0.8 - cosYaw * side;
                    sparkle = new FXSparkle(this.k, rx, this.p - 0.025, rz, 1.0F, 1, 2);
                    ModLoader.getMinecraftInstance().effectRenderer.addEffect(sparkle);
                }

                if (this.k.rand.nextBoolean())
                {
                    double rx = this.o + cosYaw + sinYaw * along * 0.8;
                    double rz = this.q + sinYaw - cosYaw * along * 0.8;
                    sparkle = new FXSparkle(this.k, rx, this.p - 0.025, rz, 1.0F, 1, 2);
                    ModLoader.getMinecraftInstance().effectRenderer.addEffect(sparkle);
                }

                if (this.k.rand.nextBoolean())
                {
                    double rx = this.o - cosYaw + sinYaw * along * 0.8;
                    double rz = this.q - sinYaw - cosYaw * along * 0.8;
                    sparkle = new FXSparkle(this.k, rx, this.p - 0.025, rz, 1.0F, 1, 2);
                    ModLoader.getMinecraftInstance().effectRenderer.addEffect(sparkle);
                }
            }

            // The rider's r and t feed into the carpet's. When movementInput.d is set, s rises by
            // 0.0275 each tick; e lowers it by the same amount.
            if (this.rider != null)
            {
                this.r += this.rider.r * 2.3D;
                this.t += this.rider.t * 2.3D;

                if (this.rider instanceof EntityPlayerSP)
                {
                    if (((EntityPlayerSP)this.rider).movementInput.d)
                    {
                        this.s += 0.0275D;
                    }

                    if (((EntityPlayerSP)this.rider).movementInput.e)
                    {
                        this.s -= 0.0275D;
                    }
                }
            }

            // Only r and t are clamped. s is bounded only by the 0.91 damping below.
            speedLimit = 0.5D;

            if (this.r < -speedLimit)
            {
                this.r = -speedLimit;
            }

            if (this.r > speedLimit)
            {
                this.r = speedLimit;
            }

            if (this.t < -speedLimit)
            {
                this.t = -speedLimit;
            }

            if (this.t > speedLimit)
            {
                this.t = speedLimit;
            }

            // When z is set, r and t are halved after clamping, so the horizontal speed sent to
            // moveEntity is at most 0.25 per axis.
            if (this.z)
            {
                this.r *= 0.5D;
                this.t *= 0.5D;
            }

            this.moveEntity(this.r, this.s, this.t);

            // With d held steadily, s settles where (s + 0.0275)·0.91 = s, which gives s ≈ 0.278,
            // so about 0.306 is passed to moveEntity each tick.
            this.r *= 0.91D;
            this.s *= 0.91D;
            this.t *= 0.91D;
            this.rotationPitch = 0.0F;

            // Eases the heading 20% of the remaining gap per tick toward the rider's yaw minus 90;
            // a 50-degree gap closes by 10. Because it never overshoots, at most one of the two
            // branches changes the value.
            if (this.rider != null)
            {
                if (this.carpetYaw < (double)(this.rider.rotationYaw - 90.0F))
                {
                    this.carpetYaw += ((double)(this.rider.rotationYaw - 90.0F) - this.carpetYaw) * 0.20000000298023224D;
                }

                if (this.carpetYaw > (double)(this.rider.rotationYaw - 90.0F))
                {
                    this.carpetYaw -= (this.carpetYaw - (double)(this.rider.rotationYaw - 90.0F)) * 0.20000000298023224D;
                }
            }
            else
            {
                // Without a rider, rotationYaw turns toward the heading from o, q back to the l, n
                // saved before moveEntity. It stays put unless that offset is longer than about
                // 0.032 (squared length 0.001).
                double targetYaw = (double) this.rotationYaw;
                double dx = this.l - this.o;
                double dz = this.n - this.q;

                if (dx * dx + dz * dz > 0.001D)
                {
                    targetYaw = (double)((float)(Math.atan2(dz, dx) * 180.0D / Math.PI));
                }

                double yawDelta;

                // The delta is folded into the range [-180, 180). The result is then clamped to ±20
                // degrees per tick.
                for (yawDelta = targetYaw - this.rotationYaw; yawDelta >= 180.0D; yawDelta -= 360.0D)
                {
                    ;
                }

                while (yawDelta < -180.0D)
                {
                    yawDelta += 360.0D;
                }

                if (yawDelta > 20.0D)
                {
                    yawDelta = 20.0D;
                }

                if (yawDelta < -20.0D)
                {
                    yawDelta = -20.0D;
                }

                // Example: yaw 10 and target 100 give a delta of 90, clamped to 20, so the yaw
                // becomes 30. carpetYaw copies it so the sparkles follow the same heading.
                this.rotationYaw = (float)((double) this.rotationYaw + yawDelta);
                this.carpetYaw = (double) this.rotationYaw;
            }

            this.setRotation(this.rotationYaw, this.rotationPitch);

            // Neighbours within a box widened by 0.2 on x and z are found; only other carpets that
            // canBePushed, excluding the rider, receive applyEntityCollision from this one.
            List list = this.k.getEntitiesWithinAABBExcludingEntity(this, this.boundingBox.expand(0.20000000298023224D, 0.0D, 0.20000000298023224D));

            if (list != null && list.size() > 0)
            {
                for (int index = 0; index < list.size(); ++index)
                {
                    Entity entity = (Entity)list.get(index);

                    if (entity != this.rider && entity.canBePushed() && entity instanceof EntityCarpet)
                    {
                        entity.applyEntityCollision(this);
                    }
                }
            }

            // clear snow layers under the four corners of the carpet
            for (int corner = 0; corner < 4; ++corner)
            {
                // corner % 2 and corner / 2 each yield 0 or 1, so the offsets are ±0.4. Corner 0
                // checks (−0.4, −0.4), 1 checks (+0.4, −0.4), 2 checks (−0.4, +0.4) and 3 checks
                // (+0.4, +0.4).
                int blockX = MathHelper.floor(this.o + (corner % 2 - 0.5D) * 0.8D);
                int blockY = MathHelper.floor(this.p);
                int blockZ = MathHelper.floor(this.q + (corner / 2 - 0.5D) * 0.8D);

                if (this.k.getBlockId(blockX, blockY, blockZ) == Block.snowLayer.blockId)
                {
                    this.k.setBlock(blockX, blockY, blockZ, 0);
                }
            }

            // Once the rider's G flag is set, the reference is dropped, so the next tick treats
            // the carpet as unmounted and clears carpetMounted.
            if (this.rider != null && this.rider.G)
            {
                this.rider = null;
            }
        }
    }

    /**
     * Places the rider above the carpet's o, q, at p plus the bobbing mounted offset plus the
     * rider's own getYOffset. It calls ThaumCraftCore.disableSit on every positioning.
     */
    public void updateRiderPosition()
    {
        if (this.rider != null)
        {
            this.rider.setPosition(this.o, this.p + this.getMountedYOffset() + this.rider.getYOffset(), this.q);
            ThaumCraftCore.disableSit(this.rider);
        }
    }

    /**
     * Only endurance persists; endcounter and the dataWatcher values start again from their
     * defaults after loading.
     */
    protected void writeEntityToNBT(NBTTagCompound nbttagcompound)
    {
        nbttagcompound.setShort("endurance", (short)this.endurance);
    }

    protected void readEntityFromNBT(NBTTagCompound nbttagcompound)
    {
        this.endurance = nbttagcompound.getShort("endurance");
    }

    public float getRiderEyeHeight()
    {
        return 0.0F;
    }

    /**
     * If a different player already rides the carpet, nothing happens. Otherwise the server side
     * mounts the player and publishes endurance to carpetEndurance. Both paths return true.
     */
    public boolean interact(EntityPlayer player)
    {
        if (this.rider != null && this.rider instanceof EntityPlayer && this.rider != player)
        {
            return true;
        }
        else
        {
            if (!this.k.isRemote)
            {
                player.mountEntity(this);
                ThaumCraftCore.disableSit(player);
                mod_ThaumCraft.carpetEndurance = endurance;
            }

            return true;
        }
    }

    /**
     * Slot 19 holds damage, 17 the hit timer and 18 the forward direction; these accessors are the
     * only paths the class uses to reach them.
     */
    public void setDamageTaken(int par1)
    {
        this.dataWatcher.updateObject(19, Integer.valueOf(par1));
    }

    public int getDamageTaken()
    {
        return this.dataWatcher.getWatchableObjectInt(19);
    }

    public void setTimeSinceHit(int par1)
    {
        this.dataWatcher.updateObject(17, Integer.valueOf(par1));
    }

    public int getTimeSinceHit()
    {
        return this.dataWatcher.getWatchableObjectInt(17);
    }

    public void setForwardDirection(int par1)
    {
        this.dataWatcher.updateObject(18, Integer.valueOf(par1));
    }

    public int getForwardDirection()
    {
        return this.dataWatcher.getWatchableObjectInt(18);
    }
}
