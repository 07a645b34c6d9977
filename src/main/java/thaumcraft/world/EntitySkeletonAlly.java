/*
 * Creature with its own texture and skeleton sound names, six entries in bT and
 * EntityAINearestAttackableTarget entries for yy and xf in bU, holding one static ItemStack of
 * Item.k. Each call to e() may call e(2) under bright conditions, counts age and removes itself
 * once age passes maxage, then runs the parent update.
 */
package thaumcraft.world;

import unnamed.EntityCreature;
import unnamed.ItemStack;
import unnamed.aje;
import unnamed.ajt;
import unnamed.EntityAINearestAttackableTarget;
import unnamed.bd;
import unnamed.bk;
import unnamed.MathHelper;
import unnamed.na;
import unnamed.ob;
import unnamed.sf;
import unnamed.World;
import unnamed.xf;
import unnamed.Item;
import unnamed.yy;

public class EntitySkeletonAlly extends EntityCreature {

	private static final ItemStack defaultHeldItem;

	public EntitySkeletonAlly(World world)
	{
		super(world);
		this.bI = 0;
		this.bm = "/thaumcraft/resources/skeleton.png";
		this.cj = 0.275F;
		this.bT.a(1, new aje(this));
		this.bT.a(2, new ajt(this));
		this.bT.a(3, new na(this, this.cj));
		this.bT.a(4, new sf(this, this.cj, 1, 40));
		this.bT.a(6, new ob(this, yy.class, 8.0F));
		this.bT.a(6, new bd(this));
		this.bU.a(2, new EntityAINearestAttackableTarget(this, yy.class, 16.0F, 0, true));
		this.bU.a(2, new EntityAINearestAttackableTarget(this, xf.class, 16.0F, 0, true));

	}

	public boolean b_()
	{
		return true;
	}
	
	@Override
	public int d() 
	{
        return 20;
    }
	
	protected String m()
	{
		return "mob.skeleton";
	}

	protected String n()
	{
		return "mob.skeletonhurt";
	}

	protected String o()
	{
		return "mob.skeletonhurt";
	}

	public ItemStack ae()
	{
		return defaultHeldItem;
	}

	public bk s()
	{
		return bk.b;
	}

	static
	{
		defaultHeldItem = new ItemStack(Item.k, 1);
	}

	private int age=0;
	public int maxage = 1200;
	
	@Override
	public void e()
	{
        if (this.k.m() && !this.k.F)
        {
            float brightness = this.a(1.0F);

            // The random test passes with chance (brightness - 0.4) * 2 / 30: brightness 1.0 gives
            // 1.2 / 30, about 4 in 100, and brightness of 0.5 or less never reaches this test.
            if (brightness > 0.5F && this.k.m(MathHelper.c(this.o), MathHelper.c(this.p), MathHelper.c(this.q)) && this.U.nextFloat() * 30.0F < (brightness - 0.4F) * 2.0F)
            {
                this.e(2);
            }
        }
        
        // age rises before the check, so with maxage 1200 removal comes on call 1201; super.e()
        // still runs after A().
        age++;
        if(age>maxage)
        {
        	ba();
            this.k.a(this, this.o(), 1.0F, 1.0F);
            this.A();
        }
        
        super.e();

	}
	
	protected int f()
	{
		return 0;
	}


}
