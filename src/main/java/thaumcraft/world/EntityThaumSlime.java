package thaumcraft.world;

import unnamed.NBTTagCompound;
import unnamed.World;
import unnamed.yy;

/**
 * A slime-type monster with a size (1, 2 or 4) that its renderer scales by; on death a slime
 * bigger than 1 splits into two to four of half its size.
 */
public class EntityThaumSlime extends yy
{
	private int size = 1;

	public EntityThaumSlime(World world)
	{
		super(world);
		this.bm = "/thaumcraft/resources/thaumslime.png";
		// Gives size 1, 2 or 4 with equal chance; size 1 when there is no world.
		setSlimeSize(1 << (world != null ? world.rand.nextInt(3) : 0));
	}

	public void setSlimeSize(int size)
	{
		this.size = size;
		this.a(0.6F * size, 0.6F * size);
		// Set to d(), the size squared: 1, 4 or 16.
		this.bx = d();
		this.c = size;
	}

	public int getSlimeSize()
	{
		return size;
	}

	@Override
	public int d()
	{
		return size * size;
	}

	@Override
	public void b(NBTTagCompound nbt)
	{
		super.b(nbt);
		// Saved as size - 1 and read back with + 1, so sizes 1, 2, 4 are stored as 0, 1, 3.
		nbt.setInteger("Size", size - 1);
	}

	@Override
	public void a(NBTTagCompound nbt)
	{
		super.a(nbt);
		setSlimeSize(nbt.getInteger("Size") + 1);
	}

	protected String n()
	{
		return "mob.slime";
	}

	protected String o()
	{
		return "mob.slime";
	}

	@Override
	public void setDead()
	{
		// Splits only on the server and only when bx is 0 or less. Sizes halve, 4 to 2 to 1, and
		// each split gives 2 to 4 slimes.
		if (!k.isRemote && size > 1 && bx <= 0)
		{
			int n = 2 + k.r.nextInt(3);
			for (int i = 0; i < n; i++)
			{
				EntityThaumSlime slime = new EntityThaumSlime(k);
				slime.setSlimeSize(size / 2);
				// Children sit on a 2x2 grid, offset by ±size/8 on each horizontal axis: ±0.5 for
				// size 4.
				slime.c(o + (i % 2 - 0.5F) * size / 4.0F, p + 0.5D, q + (i / 2 - 0.5F) * size / 4.0F, k.r.nextFloat() * 360.0F, 0.0F);
				k.spawnEntityInWorld(slime);
			}
		}
		super.setDead();
	}
}
