/*
 * Builds a hostile tainted sheep. The constructor fills bT with attack-on-collide entries for
 * EntityPlayer, ed and bc among others, and bU with nearest-attackable-target entries for the same
 * three classes. The sheared flag lives as one bit of the byte b() puts under key 16 of ac; b(NBT)
 * saves it and a(NBT) restores it. Each update e() may also spawn a wisp particle, and a(boolean,
 * int) rolls the tainted artifact drops.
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

/**
 * Tainted sheep that attacks players, villagers and bc mobs. A mob, not a sheep, so that taint
 * does not turn it into a tainted sheep again; it declares the sheep members its renderer and
 * model read.
 */
public class EntityTaintSheep extends yy
{
	public EntityTaintSheep(World world)
	{
		super(world);
		this.bm = "/thaumcraft/resources/sheep.png";
		this.a(0.9F, 1.3F);
		this.aM().a(true);
		this.c = 5;
		this.bT.a(0, new aje(this));
		this.bT.a(2, new EntityAIAttackOnCollide(this, EntityPlayer.class, 0.4F, false));
		this.bT.a(3, new EntityAIAttackOnCollide(this, ed.class, 0.4F, true));
		this.bT.a(5, new acu(this, 0.2F));
		this.bT.a(6, new ob(this, EntityPlayer.class, 6.0F));
		this.bT.a(7, new bd(this));
		this.bT.a(8, new EntityAIAttackOnCollide(this, bc.class, 0.4F, false));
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
		return 20;
	}

	@Override
	protected void b()
	{
		super.b();
		// getSheared and setSheared read and rewrite this key 16 entry.
		ac.a(16, Byte.valueOf((byte)0));
	}

	public boolean getSheared()
	{
		// Only the bit worth 16 of that byte is the sheared flag.
		return (ac.a(16) & 16) != 0;
	}

	public void setSheared(boolean sheared)
	{
		byte b = ac.a(16);
		// b & -17 clears just the 16 bit and keeps the others.
		ac.b(16, Byte.valueOf((byte)(sheared ? b | 16 : b & -17)));
	}

	/** Head drop while grazing, 0..1; nothing starts grazing, so it stays 0. */
	public float getHeadRotationPointY(float partialTicks)
	{
		return 0.0F;
	}

	/** Head pitch in radians. */
	public float getHeadRotationAngleX(float partialTicks)
	{
		return rotationPitch * (float)Math.PI / 180.0F;
	}

	@Override
	public void b(NBTTagCompound nbt)
	{
		super.b(nbt);
		// Stored as "Sheared" so a reloaded sheep keeps its flag.
		nbt.setBoolean("Sheared", getSheared());
	}

	@Override
	public void a(NBTTagCompound nbt)
	{
		super.a(nbt);
		setSheared(nbt.getBoolean("Sheared"));
	}

	protected String m()
	{
		return "mob.sheep";
	}

	protected String n()
	{
		return "mob.sheep";
	}

	protected String o()
	{
		return "mob.sheep";
	}

	protected int f()
	{
		return mod_ThaumCraft.itemArtifactTainted.bQ;
	}

	protected void a(boolean flag, int i)
	{
		// Chances: damage 0 one in three, damage 1 two in nine, damage 5 (4/9) × (1/50) = 2 in
		// 225, otherwise nothing.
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
		// One update in five on average.
		if(k.r.nextInt(5)==0)
		{
			// Each offset is a difference of two nextFloat values times 2, so the target lies
			// within 2 blocks of the body centre on each axis.
			FXWisp ef = new FXWisp(k, o, p + J/2, q, o + ((k.r.nextFloat() - k.r.nextFloat()) * 2f), p + ((k.r.nextFloat() - k.r.nextFloat()) * 2f) + J/2, q + ((k.r.nextFloat() - k.r.nextFloat()) * 2f), 0.3F,5);
			ModLoader.getMinecraftInstance().j.a(ef);
		}
	}
}
