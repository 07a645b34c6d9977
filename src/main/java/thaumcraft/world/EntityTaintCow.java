/*
 * Mob with cow texture and sounds; bT gets EntityAIAttackOnCollide entries for EntityPlayer, ed
 * and bc, and bU gets EntityAINearestAttackableTarget entries for the same types. Its death hook
 * uses the same itemArtifactTainted chain as the tainted chicken, and e() adds an FXWisp particle
 * once in 5 calls after the parent update.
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

public class EntityTaintCow extends yy
{
	public EntityTaintCow(World world)
	{
		super(world);
		this.bm = "/thaumcraft/resources/cow.png";
		this.a(0.9F, 1.3F);
		this.aM().a(true);
		this.c = 6;
		this.bT.a(0, new aje(this));
        this.bT.a(2, new EntityAIAttackOnCollide(this, EntityPlayer.class, 0.4F, false));
        this.bT.a(3, new EntityAIAttackOnCollide(this, ed.class, 0.4F, true));
		this.bT.a(5, new acu(this, 0.2F));
		this.bT.a(6, new ob(this, EntityPlayer.class, 6.0F));
		this.bT.a(7, new bd(this));
		// The bc collision entry sits at priority 8, behind the acu, ob and bd entries at 5 to 7,
		// while EntityPlayer and ed come at 2 and 3.
		this.bT.a(8, new EntityAIAttackOnCollide(this, bc.class,0.4F, false));


		this.bU.a(0, new zy(this, false));
		this.bU.a(2, new EntityAINearestAttackableTarget(this, EntityPlayer.class, 16.0F, 0, true));
		this.bU.a(2, new EntityAINearestAttackableTarget(this, ed.class, 16.0F, 0, false));		
		this.bU.a(8, new EntityAINearestAttackableTarget(this, bc.class, 16.0F, 0, false));		



	}

	public boolean b_()
	{
		return true;
	}
	
	@Override
	public int d() 
	{
        return 40;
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
		return "mob.cow";
	}

	protected String n()
	{
		return "mob.cowhurt";
	}

	protected String o()
	{
		return "mob.cowhurt";
	}

	protected float C_()
	{
		return 0.4F;
	}


	protected int f()
	{
		return mod_ThaumCraft.itemArtifactTainted.bQ;
	}

    protected void a(boolean flag, int i)
    {
    	// At most one stack: damage 0 with chance 1/3, damage 1 with 2/9, damage 5 with 2/225.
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
    
	@Override
	public void e()
	{
        super.e();
        // nextInt(5) returns 0 to 4, so this fires on about 1 call in 5; the particle's second
        // point lies within 2 of the first on each axis, starting J/2 above p.
        if(k.r.nextInt(5)==0)
        {
        	FXWisp ef = new FXWisp(k, o, p + J/2, q, o + ((k.r.nextFloat() - k.r.nextFloat()) * 2f), p + ((k.r.nextFloat() - k.r.nextFloat()) * 2f) + J/2, q + ((k.r.nextFloat() - k.r.nextFloat()) * 2f), 0.3F,5);
        	ModLoader.getMinecraftInstance().j.a(ef);
        }
	}
	
    
}
