package thaumcraft.world;

import thaumcraft.FXWisp;

import unnamed.DamageSource;
import unnamed.EntityPlayer;
import unnamed.ItemStack;
import unnamed.MathHelper;
import unnamed.ModLoader;
import unnamed.NBTTagCompound;
import unnamed.ThaumCraftCore;
import unnamed.World;
import unnamed.mod_ThaumCraft;
import unnamed.yy;

/**
 * A floating wisp that drifts toward the nearest player within 16 blocks and hurts on contact.
 * Its type is the crystal colour order: 0 vis, 1 air, 2 water, 3 earth, 4 fire, 5 tainted.
 */
public class EntityWisp extends yy
{
	public int type = 0;

	/** The type is taken from the biome where the wisp first updates, unless it was loaded. */
	private boolean typeSet = false;

	public EntityWisp(World world)
	{
		super(world);
		this.bm = "/thaumcraft/resources/wisp.png";
		this.a(0.5F, 0.5F);
		this.c = 2;
	}

	@Override
	public int d()
	{
		return 8;
	}

	@Override
	public void e()
	{
		super.e();
		if (!typeSet)
		{
			typeSet = true;
			// Taken at the floored position on the first update and never again. A loaded wisp
			// keeps its saved type.
			type = ThaumCraftCore.getCrystalByBiome(k, MathHelper.floor_double(o), MathHelper.floor_double(q), 0);
		}
		// floats: gravity is cancelled and it drifts toward its player
		s = s * 0.6D + 0.02D;
		EntityPlayer player = k.getClosestPlayerToEntity(this, 16.0D);
		if (player != null)
		{
			double dx = player.o - o;
			double dy = player.p + player.J / 2 - p;
			double dz = player.q - q;
			double d = MathHelper.sqrt_double(dx * dx + dy * dy + dz * dz);
			// Steers only when more than 0.5 away, which also keeps d well above zero for the
			// division. Each tick adds 0.05 along the unit direction.
			if (d > 0.5D)
			{
				r += dx / d * 0.05D;
				s += dy / d * 0.05D;
				t += dz / d * 0.05D;
			}
			// Hits within 1.5 blocks, for c damage. Setting bE to 20 stops another hit until bE is
			// back to 0 or less.
			if (d < 1.5D && bE <= 0)
			{
				bE = 20;
				player.attackEntityFrom(DamageSource.causeMobDamage(this), c);
			}
		}
		// Runs one call in three. Each target coordinate is offset by a random amount in (-0.5,
		// 0.5).
		if (k.r.nextInt(3) == 0)
		{
			FXWisp ef = new FXWisp(k, o, p + J / 2, q, o + ((k.r.nextFloat() - k.r.nextFloat()) * 0.5f), p + J / 2 + ((k.r.nextFloat() - k.r.nextFloat()) * 0.5f), q + ((k.r.nextFloat() - k.r.nextFloat()) * 0.5f), 0.3F, type);
			ModLoader.getMinecraftInstance().j.a(ef);
		}
	}

	/**
	 * Left empty so falls never deal damage.
	 */
	protected void e(float distance)
	{
	}

	@Override
	public void b(NBTTagCompound nbt)
	{
		super.b(nbt);
		nbt.setInteger("type", type);
	}

	@Override
	public void a(NBTTagCompound nbt)
	{
		super.a(nbt);
		type = nbt.getInteger("type");
		// Marked as set, so the biome lookup in e() does not overwrite the saved type.
		typeSet = true;
	}

	protected int f()
	{
		return mod_ThaumCraft.itemArtifactForbidden.bQ;
	}

	/**
	 * Drops a Cracked Wisp Shell (forbidden artifact 0) one time in three.
	 */
	protected void a(boolean flag, int i)
	{
		if (k.r.nextInt(3) == 0)
		{
			a(new ItemStack(mod_ThaumCraft.itemArtifactForbidden, 1, 0), 1.0F);
		}
	}
}
