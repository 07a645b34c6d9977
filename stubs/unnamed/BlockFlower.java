// Stand-in for the game's small plant block (BlockFlower, obfuscated qk).
package unnamed;

import java.util.Random;

public class BlockFlower extends Block
{
	protected BlockFlower(int id, int texture, Material material)
	{
		super(id, texture, material);
		setTickRandomly(true);
		float f = 0.2F;
		setBlockBounds(0.5F - f, 0.0F, 0.5F - f, 0.5F + f, f * 3.0F, 0.5F + f);
	}

	protected BlockFlower(int id, int texture)
	{
		this(id, texture, Material.plants);
	}

	public boolean a() { return false; }
	public boolean b() { return false; }
	public int d() { return 1; }
	public AxisAlignedBB c(World world, int x, int y, int z) { return null; }

	public boolean e(World world, int x, int y, int z)
	{
		return super.e(world, x, y, z) && canThisPlantGrowOnThisBlockID(world.getBlockId(x, y - 1, z));
	}

	/** Whether the plant may stand on the block id below it. */
	protected boolean canThisPlantGrowOnThisBlockID(int id) { return f_(id); }
	protected boolean f_(int id) { return id == Block.grass.blockID || id == Block.dirt.blockID || id == Block.tilledField.blockID; }

	/**
	 * The game also needs light 8 or open sky; this checks only the block below.
	 */
	public boolean g(World world, int x, int y, int z)
	{
		return canThisPlantGrowOnThisBlockID(world.getBlockId(x, y - 1, z));
	}

	public void a(World world, int x, int y, int z, int id)
	{
		super.a(world, x, y, z, id);
		checkFlowerChange(world, x, y, z);
	}

	public void a(World world, int x, int y, int z, Random random)
	{
		checkFlowerChange(world, x, y, z);
	}

	/** Drops the plant and clears its spot when it can no longer stay. */
	protected final void checkFlowerChange(World world, int x, int y, int z) { h(world, x, y, z); }

	protected final void h(World world, int x, int y, int z)
	{
		if (!canBlockStay(world, x, y, z))
		{
			dropBlockAsItem(world, x, y, z, world.getBlockMetadata(x, y, z), 0);
			world.setBlockWithNotify(x, y, z, 0);
		}
	}
}
