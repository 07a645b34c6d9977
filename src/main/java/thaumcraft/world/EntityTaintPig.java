/*
 * A hostile mob drawn with the pig texture that fights players and the ed and bc classes, drops
 * tainted artifacts, and gives off wisp particles. The constructor sets up all of its behaviour
 * through EntityAIAttackOnCollide and EntityAINearestAttackableTarget entries. The other methods
 * return fixed values, sound names and drops.
 */
package thaumcraft.world;

import thaumcraft.FXWisp;

import unnamed.ModLoader;
import unnamed.ItemStack;
import unnamed.acu;
import unnamed.NBTTagCompound;
import unnamed.aje;
import unnamed.EntityAINearestAttackableTarget;
import unnamed.EntityAIAttackOnCollide;
import unnamed.bc;
import unnamed.bd;
import unnamed.ed;
import unnamed.mod_ThaumCraft;
import unnamed.ob;
import unnamed.World;
import unnamed.EntityPlayer;
import unnamed.yy;
import unnamed.zy;

public class EntityTaintPig extends yy
{
    public EntityTaintPig(World world)
    {
        super(world);
        bm = "/thaumcraft/resources/pig.png";
        a(0.9F, 0.9F);
        aM().a(true);
        c = 4;
        bT.a(0, new aje(this));
        // Players, ed and bc each get one collision attack at 0.4F here and a nearest-target entry
        // at 16F in the bU list below, so changing the reach for one class means editing both
        // places.
        bT.a(2, new EntityAIAttackOnCollide(this, EntityPlayer.class, 0.4F, false));
        bT.a(3, new EntityAIAttackOnCollide(this, ed.class, 0.4F, true));
        bT.a(5, new acu(this, 0.2F));
        bT.a(6, new ob(this, EntityPlayer.class, 6F));
        bT.a(7, new bd(this));
        bT.a(8, new EntityAIAttackOnCollide(this, bc.class, 0.4F, false));
        bU.a(0, new zy(this, false));
        bU.a(2, new EntityAINearestAttackableTarget(this, EntityPlayer.class, 16F, 0, true));
        bU.a(2, new EntityAINearestAttackableTarget(this, ed.class, 16F, 0, false));
        bU.a(8, new EntityAINearestAttackableTarget(this, bc.class, 16F, 0, false));
    }

    protected boolean c_()
    {
        return false;
    }

    public boolean b_()
    {
        return true;
    }

    public int au()
    {
        return 2;
    }

    @Override
    public int d()
    {
        return 20;
    }

    @Override
    protected void b()
    {
        super.b();
        ac.a(16, Byte.valueOf((byte)0));
    }

    @Override
    public void b(NBTTagCompound nbt)
    {
        // The class has no fields of its own, so both NBT methods only forward to the superclass.
        super.b(nbt);
    }

    @Override
    public void a(NBTTagCompound nbt)
    {
        super.a(nbt);
    }

    protected String m()
    {
        return "mob.pig";
    }

    protected String n()
    {
        return "mob.pig";
    }

    protected String o()
    {
        return "mob.pigdeath";
    }

    @Override
    public boolean c(EntityPlayer entityplayer)
    {
        if(super.c(entityplayer))
        {
            return true;
        } else
        {
            return false;
        }
    }

    protected int f()
    {
        return mod_ThaumCraft.itemArtifactTainted.bQ;
    }

    // random tainted artifact drops
    protected void a(boolean recentlyHit, int lootingLevel)
    {
        // The checks are chained, so at most one item drops. Damage 0 has chance 1/3, damage 1 has
        // 2/3 × 1/3 = 2/9, damage 5 has 4/9 × 1/50 = 2/225, and nothing drops otherwise (98/225,
        // about 44%). The result does not depend on recentlyHit or lootingLevel.
        if(k.r.nextInt(3) == 0) a(new ItemStack(mod_ThaumCraft.itemArtifactTainted, 1, 0), 1.0F);
        else if(k.r.nextInt(3) == 0) a(new ItemStack(mod_ThaumCraft.itemArtifactTainted, 1, 1), 1.0F);
        else if(k.r.nextInt(50) == 0) a(new ItemStack(mod_ThaumCraft.itemArtifactTainted, 1, 5), 1.0F);
    }


    @Override
    public void e()
    {
        super.e();

        // occasionally emit a wisp particle around the body
        if(k.r.nextInt(5) == 0)
        {
            // Fires on one call in five. The wisp starts at the entity's position raised by J/2.
            // The target adds (nextFloat() - nextFloat()) * 2 on each axis, a value in (-2, 2)
            // that clusters near 0; for example, 0.9 - 0.2 gives +1.4.
            FXWisp ef = new FXWisp(k,
                o, p + J / 2.0F, q,
                o + (k.r.nextFloat() - k.r.nextFloat()) * 2.0F,
                p + (k.r.nextFloat() - k.r.nextFloat()) * 2.0F + J / 2.0F,
                q + (k.r.nextFloat() - k.r.nextFloat()) * 2.0F,
                0.3f, 5);
            ModLoader.getMinecraftInstance().j.a(ef);

        }
    }
}
