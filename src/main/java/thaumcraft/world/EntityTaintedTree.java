/*
 * A stationary tainted tree mob. When it is hurt, or turns back a nearby projectile, it sets ao to
 * the culprit and counts angerLevel down while using the angry texture. While angry it may spawn
 * grubs and shudder when ao is within 10 and level with it. shudder and modelSeed are public and
 * read by EntityTaintedTreeRenderer for jitter and model choice. i() limits spawning to heavily
 * tainted aura chunks with no other tree nearby and clear space above.
 */
package thaumcraft.world;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

import thaumcraft.Config;
import thaumcraft.SIAuraChunk;

import unnamed.ModLoader;
import unnamed.ThaumCraftCore;
import unnamed.ItemStack;
import unnamed.EntityLiving;
import unnamed.NBTTagCompound;
import unnamed.MathHelper;
import unnamed.DamageSource;
import unnamed.mod_ThaumCraft;
import unnamed.nm;
import unnamed.Block;
import unnamed.AxisAlignedBB;
import unnamed.World;
import unnamed.xf;
import unnamed.EntityPlayer;
import unnamed.yy;

public class EntityTaintedTree extends yy implements xf
{
    public EntityTaintedTree(World world)
    {
        super(world);

        bm = "/thaumcraft/resources/tree.png";
        bI = 15;

        a(1.0F, 7.0F);

        // Ranges from 0 to 9, one value for each entry in the renderer's ten-model array.
        modelSeed = world.r.nextInt(10);

        cc = 1;
    }

    @Override
    protected void b()
    {
        super.b();
    }

    @Override
    public boolean a(DamageSource damageSource, int damage)
    {
        // Anger and a grub happen only when super.a accepts the hit. The angerLevel of 1000
        // outlasts the 500 set for a turned projectile.
        if(super.a(damageSource, damage))
        {
            damageSource.a();

            ao = damageSource.b();
            angerLevel = 1000;

            // One accepted hit in three spawns a grub and sets shudder to a value from 6 to 10.
            if(k.r.nextInt(3) == 0)
            {
                spawnGrub();
                shudder = 6 + k.r.nextInt(5);
            }
        }
        // Returns true whether or not super.a took the damage.
        return true;
    }


    @Override
    public void b(NBTTagCompound nbttagcompound)
    {
        super.b(nbttagcompound);
        nbttagcompound.a("Anger", (short)angerLevel);
        nbttagcompound.a("Seed", (short)modelSeed);
    }

    @Override
    public void a(NBTTagCompound nbttagcompound)
    {
        super.a(nbttagcompound);

        angerLevel = nbttagcompound.e("Anger");
        modelSeed = nbttagcompound.e("Seed");

        // A saved -1 is replaced by a value from 0 to 9, so the renderer's array index stays in
        // range.
        if(modelSeed == -1) modelSeed = (new Random()).nextInt(10);
    }

    @Override
    public void e()
    {
        super.e();
    }

    @Override
    public void J_()
    {
        super.J_();
    }

    protected boolean c_()
    {
        return false;
    }

    protected void y_()
    {
        if(s > 0) s = 0;

        // shudder falls by one per y_() call; for example, 8 lasts eight calls.
        if(shudder > 0) shudder--;

        // the tree never moves or turns
        cf = 0.0F;
        ce = 0.0F;
        r = t = 0;
        rotationYaw = 0;

        // Runs on one call in 100.
        if(k.r.nextInt(100) == 0)
        {
            ThaumCraftCore.handleTaintedPlants(k, (int)o, (int)p, (int)q);
        }

        // reflect nearby projectiles and get angry at whoever threw them
        List list = k.a(nm.class, AxisAlignedBB.b(o - 6D, p - 6D, q - 6D, o + 7D, p + 7D, q + 7D));
        // The search box runs from -6 to +7 around the tree on each axis, 13 blocks wide. Each nm
        // inside has r, s, t and both rotations negated, and gets a sound and a poof at its own
        // position.
        for(int i = 0; i < list.size(); i++)
        {
            ((nm)list.get(i)).r *= -1D;
            ((nm)list.get(i)).s *= -1D;
            ((nm)list.get(i)).t *= -1D;
            ((nm)list.get(i)).rotationPitch *= -1F;
            ((nm)list.get(i)).rotationYaw *= -1F;
            k.a(((nm)list.get(i)).o, ((nm)list.get(i)).p, ((nm)list.get(i)).q, "random.drr", 1.0F, 1.0F);
            ThaumCraftCore.poof(k, (float)((nm)list.get(i)).o, (float)((nm)list.get(i)).p, (float)((nm)list.get(i)).q);

            // Only a shooter that is a living entity becomes the target. Other projectiles are still turned back.
            if(((nm)list.get(i)).c instanceof EntityLiving)
            {
                this.ao = ((nm)list.get(i)).c;
                angerLevel = 500;
            }
        }

        // angerLevel falls by one per call while ao is set, so the 1000 set by a hit lasts up to
        // 1000 calls.
        if(angerLevel > 0 && ao != null)
        {
            angerLevel--;
            bm = "/thaumcraft/resources/treeangry.png";

            // A grub roll needs bE at or below 0, e(ao) under 10, and the two boxes' b..e ranges
            // overlapping. The roll then sets bE to 25.
            if(bE <= 0 && e(ao) < 10D && ao.boundingBox.e > boundingBox.b && ao.boundingBox.b < boundingBox.e)
            {
                bE = 25;
                
                if(k.r.nextInt(3) == 0)
                {
                    spawnGrub();
                    shudder = 6 + k.r.nextInt(5);
                }
            }

            // Once ao.G is true, the target is dropped and angerLevel becomes 5. With ao null, the
            // next call takes the else branch and restores the normal texture, while angerLevel
            // stays at 5 because it only decreases when ao is set.
            if(ao.G)
            {
                ao = null;
                angerLevel = 5;
            }
        }
        else
        {
            bm = "/thaumcraft/resources/tree.png";
        }
        
    }

    public void a(EntityPlayer entityplayer)
    {
    }

    protected String n()
    {
        return "damage.hurtflesh";
    }

    protected String m()
    {
        if(this.angerLevel > 0)
        {
            return "mob.blaze.breathe";
        }

        return "";
    }

    protected String o()
    {
        return "mob.blaze.death";
    }

    protected int f()
    {
        return 0;
    }

    // spawns only in strongly tainted aura chunks, far from other trees, with only air or tall grass in the 3x5x3 area above
    @Override
    public boolean i()
    {
        int x = MathHelper.c(o);
        int y = MathHelper.c(this.boundingBox.b);
        int z = MathHelper.c(q);

        int auraX = x >> 4;
        int auraZ = z >> 4;
        SIAuraChunk ac = (SIAuraChunk)mod_ThaumCraft.AuraHM.get(Arrays.asList(auraX, auraZ, ThaumCraftCore.getDimension(this.k)));
        // Needs an aura entry whose taint is at least 40% of Config.auraMax; for example, 40 when
        // auraMax is 100.
        if(ac == null || (ac != null && ac.taint < Config.auraMax * 0.4f)) return false;

        // The box spans 128 × 24 × 128 around the spawn point, and any EntityTaintedTree inside it
        // blocks the spawn.
        List list = this.k.a(EntityLiving.class, AxisAlignedBB.b(x - 64, y - 12, z - 64, x + 64, y + 12, z + 64));
        for(int i = 0; i < list.size(); i++)
        {
            if(list.get(i) instanceof EntityTaintedTree)
            {
                return false;
            }
        }

        // super.i() only gives the starting value. A true result survives only if all 45 cells (3
        // × 3 columns, 5 high) pass.
        boolean canspawn = super.i();
        for(int dx = -1; dx < 2; dx++)
        {
            for(int dz = -1; dz < 2; dz++)
            {
                for(int dy = 0; dy < 5; dy++)
                {

                    // Each of the 3×3 columns, from y up to y+4, must be air or hold tall grass. The
                    // break only leaves the innermost loop, but canspawn stays false.
                    if(!(this.k.i(x + dx, y + dy, z + dz) || this.k.a(x + dx, y + dy, z + dz) == Block.X.bO))
                    {
                        canspawn = false;
                        break;
                    }
                }
            }
        }

        return canspawn;
    }

    protected float C_()
    {
        return 0.5F;
    }

    @Override
    public int d()
    {
        return 75;
    }

    /**
     * Public so the renderer can read modelSeed and shudder.
     */
    public int angerLevel = 0;
    public int modelSeed = -1;
    public int shudder = 0;

    protected void a(boolean recentlyHit, int lootingLevel)
    {
        // Makes lootingLevel + 2 rolls, each dropping one damage-3 artifact with chance 1/2; for
        // example, looting 1 gives 0 to 3 drops, 1.5 on average.
        int count = lootingLevel + 2;
        for(int a = 0; a < count; a++)
        {
            if(k.r.nextBoolean()) a(new ItemStack(mod_ThaumCraft.itemArtifactTainted, 1, 3), 3.0F);
        }
    }

    private void spawnGrub()
    {
        World worldObj = ModLoader.getMinecraftInstance().f;
        EntityGrub grub = new EntityGrub(worldObj);
        // Places the grub within ±2 horizontally and 4 above p, with a random angle argument from
        // 0 to 360.
        grub.c(o + (worldObj.r.nextFloat() - worldObj.r.nextFloat()) * 2.0F, p + 4, q + (worldObj.r.nextFloat() - worldObj.r.nextFloat()) * 2.0F, worldObj.r.nextFloat() * 360F, 0.0F);
        worldObj.a(grub);

        // The last argument ranges from 0.8 to 1.2.
        worldObj.a(grub, "thaumcraft.gore", 1.0F, (U.nextFloat() - U.nextFloat()) * 0.2F + 1.0F);

        grub.ba();
    }

}
