package thaumcraft;

import java.util.List;

import unnamed.AxisAlignedBB;
import unnamed.DamageSource;
import unnamed.EntityLiving;
import unnamed.EntityPlayer;
import unnamed.Vec3D;
import unnamed.World;
import unnamed.rt;

/**
 * A flame of the fire wand: flies along dir and burns the first creature it touches (never its
 * player), for damage, credited to the player, and sets it alight. The float is taken as the
 * flame's reach in blocks (the code passes 10 and says no more).
 */
public class FXScorch extends rt
{
	public int damage = 3;
	public EntityPlayer player;

	public FXScorch(World world, double x, double y, double z, Vec3D dir, float reach, EntityPlayer player)
	{
		super(world, x, y, z, 0.0D, 0.0D, 0.0D);
		this.player = player;
		// Half of dir per axis, plus jitter of up to 0.05 either way.
		r = dir.xCoord * 0.5D + (U.nextFloat() - U.nextFloat()) * 0.05D;
		s = dir.yCoord * 0.5D + (U.nextFloat() - U.nextFloat()) * 0.05D;
		t = dir.zCoord * 0.5D + (U.nextFloat() - U.nextFloat()) * 0.05D;
		// reach divided by 0.5, so reach 10 gives 20.
		e = (int)(reach / 0.5F);
		an = 0.0F;
		setRBGColorF(1.0F, 0.5F, 0.2F);
		S = true;
	}

	public void J_()
	{
		super.J_();
		List hits = k.getEntitiesWithinAABBExcludingEntity(this, AxisAlignedBB.getBoundingBox(o - 0.3D, p - 0.3D, q - 0.3D, o + 0.3D, p + 0.3D, q + 0.3D));
		for (int i = 0; i < hits.size() && !G; i++)
		{
			// Only living targets, and never the wand's own player.
			if (!(hits.get(i) instanceof EntityLiving) || hits.get(i) == player) continue;
			EntityLiving target = (EntityLiving)hits.get(i);
			// With no player, the hit counts as fire damage.
			target.attackEntityFrom(player != null ? DamageSource.causePlayerDamage(player) : DamageSource.inFire, damage);
			// Sets the target alight for 3 seconds.
			target.setFire(3);
			setDead();
		}
	}
}
