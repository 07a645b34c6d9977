/*
 * Mob with chicken texture and sounds; bT gets EntityAIAttackOnCollide entries for EntityPlayer,
 * ed and bc, and bU gets EntityAINearestAttackableTarget entries for the same three types. e()
 * runs the parent update, then advances the wing animation fields and, once in 5 calls, adds an
 * FXWisp particle near half its height J. The death hook rolls a chain of itemArtifactTainted
 * stacks.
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
import unnamed.bu;
import unnamed.ed;
import unnamed.mod_ThaumCraft;
import unnamed.ob;
import unnamed.World;
import unnamed.EntityPlayer;
import unnamed.yy;
import unnamed.zy;

public class EntityTaintChicken extends yy
{
	public boolean field_753_a;
	public float wingRotation;
	public float destPos;
	public float prevDestPos;
	public float prevWingRotation;
	public float wingRotDelta;

	public EntityTaintChicken(World world)
	{
        super(world);
        this.field_753_a = false;
        this.wingRotation = 0.0F;
        this.destPos = 0.0F;
        this.wingRotDelta = 1.0F;
        this.bm = "/thaumcraft/resources/chicken.png";
        this.a(0.5F, 0.8F);
        this.c = 3;
        this.bT.a(0, new aje(this));
        this.bT.a(2, new EntityAIAttackOnCollide(this, EntityPlayer.class, 0.4F, false));
        this.bT.a(2, new bu(this, 0.3F));
        this.bT.a(3, new EntityAIAttackOnCollide(this, ed.class, 0.4F,true));
        this.bT.a(3, new EntityAIAttackOnCollide(this, bc.class, 0.4F,true));
        this.bT.a(3, new acu(this, 0.3F));
        this.bT.a(4, new ob(this, EntityPlayer.class, 6.0F));
        this.bT.a(5, new bd(this));
		this.bU.a(0, new zy(this, false));
		this.bU.a(2, new EntityAINearestAttackableTarget(this, EntityPlayer.class, 16.0F, 0, true));
		this.bU.a(2, new EntityAINearestAttackableTarget(this, ed.class, 16.0F, 0, false));		
		this.bU.a(3, new EntityAINearestAttackableTarget(this, bc.class, 16.0F, 0, false));		
	}


    protected boolean c_()
    {
        return false;
    }


	public boolean b_()
	{
		return true;
	}
	
	@Override
	public int d() 
	{
        return 8;
    }

	public int au()
	{
		return 2;
	}

	@Override
	public void e()
	{
            super.e();
            this.prevWingRotation = this.wingRotation;
            this.prevDestPos = this.destPos;
            // destPos rises by 1.2 (4 * 0.3) per call while z is false and falls by 0.3 while z is
            // true, then is clamped to 0..1; from 1 with z true it goes 0.7, 0.4, 0.1, then 0.
            destPos = (float) (destPos + (z ? -1 : 4) * 0.3D);

            if (this.destPos < 0.0F)
            {
                this.destPos = 0.0F;
            }

            if (this.destPos > 1.0F)
            {
                this.destPos = 1.0F;
            }

            // With z false the delta resets to 1 and decays to 0.9, so wingRotation grows 1.8 per
            // call; with z true it keeps decaying, 0.81, 0.729 and so on.
            if (!this.z && this.wingRotDelta < 1.0F)
            {
                this.wingRotDelta = 1.0F;
            }

            this.wingRotDelta = (float)(this.wingRotDelta * 0.9D);

            if (!this.z && this.s < 0.0D)
            {
                this.s *= 0.9D;
            }

            this.wingRotation += this.wingRotDelta * 2.0F;
            
            if(k.r.nextInt(5)==0)
            {
            	// The particle starts at o, p + J/2, q, and its second point adds (nextFloat -
            	// nextFloat) * 2, a range of -2 to 2, on each axis.
            	FXWisp ef = new FXWisp(k, o, p + J/2, q, o + ((k.r.nextFloat() - k.r.nextFloat()) * 2f), p + ((k.r.nextFloat() - k.r.nextFloat()) * 2f) + J/2, q + ((k.r.nextFloat() - k.r.nextFloat()) * 2f), 0.3F,5);
            	ModLoader.getMinecraftInstance().j.a(ef);
            }
        
	}

	/**
	 * The empty body replaces the parent's version, so calls on this class do nothing here.
	 */
	protected void e(float distance)
	{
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

	protected String m()
	{
		return "mob.chicken";
	}

	protected String n()
	{
		return "mob.chickenhurt";
	}

	protected String o()
	{
		return "mob.chickenhurt";
	}
	
	protected int f()
	{
		return mod_ThaumCraft.itemArtifactTainted.bQ;
	}

    protected void a(boolean flag, int i)
    {
    	// At most one stack per call: damage 0 with chance 1/3, else damage 1 with 2/3 * 1/3 =
    	// 2/9, else damage 5 with 4/9 * 1/50 = 2/225.
    	if (k.r.nextInt(3) == 0)
    	{
			a(new ItemStack(mod_ThaumCraft.itemArtifactTainted,1,0), 1.0F);
    	}
    	else
    	if (k.r.nextInt(3) == 0)
    	{
			a(new ItemStack(mod_ThaumCraft.itemArtifactTainted,1,1), 1.0F);
    	}
    	else
    	if (k.r.nextInt(50) == 0)
    	{
			a(new ItemStack(mod_ThaumCraft.itemArtifactTainted,1,5), 1.0F);
    	}
    }
    
}
