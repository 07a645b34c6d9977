/*
 * A hostile villager-like mob that attacks and targets players, keeps a link to the villageObj
 * found around it with argument 32, and emits wisps like the pig. g() refreshes villageObj on a
 * countdown, passing its centre to b(...) or calling aX() when none is found. a(EntityLiving)
 * hands attackers to that same villageObj. Each call to m() also spawns a wisp burst, raises
 * badVibes in the matching aura chunk and spreads tainted plants.
 */
package thaumcraft.world;

import java.util.Arrays;

import thaumcraft.FXWisp;
import thaumcraft.SIAuraChunk;

import unnamed.ModLoader;
import unnamed.ThaumCraftCore;
import unnamed.ItemStack;
import unnamed.EntityLiving;
import unnamed.acu;
import unnamed.acy;
import unnamed.NBTTagCompound;
import unnamed.aje;
import unnamed.EntityAINearestAttackableTarget;
import unnamed.EntityAIAttackOnCollide;
import unnamed.bp;
import unnamed.ed;
import unnamed.MathHelper;
import unnamed.kd;
import unnamed.mod_ThaumCraft;
import unnamed.ob;
import unnamed.tx;
import unnamed.uh;
import unnamed.vi;
import unnamed.vw;
import unnamed.World;
import unnamed.EntityPlayer;
import unnamed.yy;
import unnamed.zy;

public class EntityTaintVillager extends yy
{

    public EntityTaintVillager(World world)
    {
        this(world, 0);
    }

    public EntityTaintVillager(World world, int profession)
    {
        super(world);
        // Starting at 0 means the first g() call decrements the counter to -1 and does a lookup at
        // once.
        randomTickDivider = 0;
        isMatingFlag = false;
        isPlayingFlag = false;
        villageObj = null;
        bm = "/thaumcraft/resources/villager.png";
        cj = 0.5F;
        aM().b(true);
        aM().a(true);
        bT.a(0, new aje(this));
        bT.a(2, new bp(this));
        bT.a(2, new EntityAIAttackOnCollide(this, EntityPlayer.class, 0.4F, false));
        bT.a(3, new tx(this));
        bT.a(4, new acy(this, true));
        bT.a(5, new vw(this, 0.3F));
        bT.a(9, new vi(this, EntityPlayer.class, 3F, 1.0F));
        bT.a(9, new vi(this, ed.class, 5F, 0.02F));
        bT.a(9, new acu(this, 0.3F));
        bT.a(10, new ob(this, EntityLiving.class, 8F));
        bU.a(0, new zy(this, false));
        bU.a(2, new EntityAINearestAttackableTarget(this, EntityPlayer.class, 16F, 0, true));
    }

    public boolean b_()
    {
        return true;
    }

    @Override
    protected void g()
    {
        // periodically refresh the nearest village and the home area around it
        if(--randomTickDivider <= 0)
        {
            k.A.a(MathHelper.c(o), MathHelper.c(p), MathHelper.c(q));
            // The next lookup comes after 70 to 119 more calls of g().
            randomTickDivider = 70 + U.nextInt(50);
            villageObj = k.A.a(MathHelper.c(o), MathHelper.c(p), MathHelper.c(q), 32);
            if(villageObj == null)
            {
                aX();
            } else
            {
                uh center = villageObj.a();
                b(center.a, center.b, center.c, villageObj.b());
            }
        }

        // super.g() runs after the refresh, so it sees whatever aX() or b(...) just set.
        super.g();
    }

    @Override
    protected void b()
    {
        super.b();
        ac.a(16, Integer.valueOf(0));
    }

    @Override
    public int d()
    {
        return 20;
    }

    @Override
    public void e()
    {
        super.e();

        // occasionally emit a wisp particle around the body
        if(k.r.nextInt(5) == 0)
        {
            FXWisp ef = new FXWisp(k,
                o, p + J / 2.0F, q,
                o + (k.r.nextFloat() - k.r.nextFloat()) * 2.0F,
                p + (k.r.nextFloat() - k.r.nextFloat()) * 2.0F + J / 2.0F,
                q + (k.r.nextFloat() - k.r.nextFloat()) * 2.0F,
                0.3f, 5);
            ModLoader.getMinecraftInstance().j.a(ef);

        }
    }

    @Override
    public void b(NBTTagCompound nbt)
    {
        super.b(nbt);
    }

    @Override
    public void a(NBTTagCompound nbt)
    {
        super.a(nbt);
    }

    @Override
    public void a(EntityLiving attacker)
    {
        super.a(attacker);
        // Both the village and the attacker may be null here, and either one skips the village
        // notification.
        if(villageObj != null && attacker != null)
        {
            villageObj.a(attacker);
        }
    }

    protected boolean c_()
    {
        return false;
    }

    protected int f()
    {
        return mod_ThaumCraft.itemArtifactTainted.bQ;
    }

    // random tainted artifact drops
    protected void a(boolean recentlyHit, int lootingLevel)
    {
        // The same chained chances as the pig: 1/3 for damage 0, 2/9 for damage 1 and 2/225 for
        // damage 5.
        if(k.r.nextInt(3) == 0) a(new ItemStack(mod_ThaumCraft.itemArtifactTainted, 1, 0), 1.0F);
        else if(k.r.nextInt(3) == 0) a(new ItemStack(mod_ThaumCraft.itemArtifactTainted, 1, 1), 1.0F);
        else if(k.r.nextInt(50) == 0) a(new ItemStack(mod_ThaumCraft.itemArtifactTainted, 1, 5), 1.0F);
    }

    // besides the sound, releases a burst of wisps, adds bad vibes to the aura chunk and spreads tainted plants
    protected String m()
    {

        // Creates 50 wisps per call, each aimed within ±4 horizontally and 0 to 6 above the
        // mid-height start, since nextFloat() * 6F is never negative.
        for(int i = 0; i < 50; i++)
        {
            FXWisp ef = new FXWisp(k,
                o, p + J / 2.0F, q,
                o + (k.r.nextFloat() - k.r.nextFloat()) * 4.0F,
                p + k.r.nextFloat() * 6F + J / 2.0F,
                q + (k.r.nextFloat() - k.r.nextFloat()) * 4.0F,
                0.3f, 5);
            ef.setGravity(0.1F);
            ModLoader.getMinecraftInstance().j.a(ef);
        }

        // The position is floored before the shift, so o = -0.5 gives chunk -1, not 0.
        int auraX = MathHelper.c(o) >> 4;
        int auraZ = MathHelper.c(q) >> 4;
        // The key is a List of chunk x, chunk z and dimension. Arrays.asList compares by content,
        // so the lookup matches any stored key built from equal values.
        SIAuraChunk ac = (SIAuraChunk)mod_ThaumCraft.AuraHM.get(Arrays.asList(auraX, auraZ, ThaumCraftCore.getDimension(k)));
        // Adds 0 to 3; a chunk with no entry records nothing.
        if(ac != null) ac.badVibes += k.r.nextInt(4);

        // (int) truncates toward zero, so o = -0.5 passes 0 here while the aura lookup above used
        // chunk -1.
        ThaumCraftCore.increaseTaintedPlants(k, (int)o, (int)p, (int)q);

        // The effects above run on every call, so they happen exactly as often as this sound name
        // is requested.
        return "mob.villager.default";
    }

    protected String n()
    {
        return "mob.villager.defaulthurt";
    }

    protected String o()
    {
        return "mob.villager.defaultdeath";
    }    

    /**
     * Counts down calls of g() between lookups.
     */
    private int randomTickDivider;
    private boolean isMatingFlag;
    private boolean isPlayingFlag;
    /**
     * Written by g() and read by a(EntityLiving). It is null when the last lookup found nothing.
     */
    kd villageObj;
}
