package thaumcraft;

import forge.ITextureProvider;

import java.util.Random;

import thaumcraft.world.TileVoidCube;
import thaumcraft.world.TileVoidLock;

import unnamed.AxisAlignedBB;
import unnamed.BlockContainer;
import unnamed.Material;
import unnamed.TileEntity;
import unnamed.World;

/**
 * Unbreakable block of the eldritch structures, by metadata: 0 monolith column, 1 passage of a
 * portable hole (no collision; its TileVoidHole is set by the item), 3 void cube (TileVoidCube),
 * 4 void lock (TileVoidLock), 14 spent void cube.
 */
public class BlockHidden extends BlockContainer implements ITextureProvider
{
	public BlockHidden(int id)
	{
		super(id, Material.rock);
		setBlockUnbreakable();
		// It cannot be broken by hand and has a very high blast resistance.
		setResistance(6000000.0F);
		setBlockName("tcbhidden");
		setRequiresSelfNotify();
	}

	public String getTextureFile()
	{
		return "/thaumcraft/resources/blocks.png";
	}

	public int getBlockTextureFromSideAndMetadata(int side, int md)
	{
		return 64 + md;
	}

	public boolean isOpaqueCube()
	{
		return false;
	}

	public AxisAlignedBB getCollisionBoundingBoxFromPool(World world, int x, int y, int z)
	{
		// The portable hole's passage can be walked through.
		if (world.getBlockMetadata(x, y, z) == 1) return null;
		return super.getCollisionBoundingBoxFromPool(world, x, y, z);
	}

	public int quantityDropped(Random random)
	{
		// It never drops anything.
		return 0;
	}

	public TileEntity getBlockEntity()
	{
		return null;
	}

	/** The void cube and lock need their tile as soon as the block is set. */
	public TileEntity getBlockEntity(int md)
	{
		if (md == 3) return new TileVoidCube();
		if (md == 4) return new TileVoidLock();
		// The column, the passage and the spent cube get no tile here.
		return null;
	}

	/**
	 * A crystal placed in the void cube notifies the cube's neighbours, among them the monolith
	 * column below it: the vault is then built around the filled cube (which turns into a spent
	 * cube, meta 14, so it is built once).
	 */
	public void onNeighborBlockChange(World world, int x, int y, int z, int id)
	{
		// Acts only on the server, and only when the block directly above is this block as a void
		// cube (meta 3).
		if (world.isRemote || world.getBlockId(x, y + 1, z) != blockID || world.getBlockMetadata(x, y + 1, z) != 3) return;
		TileEntity te = world.getBlockTileEntity(x, y + 1, z);
		// placed == -1 means no crystal yet; until then a neighbour change does nothing.
		if (te instanceof TileVoidCube && ((TileVoidCube)te).placed != -1)
		{
			((TileVoidCube)te).generate();
		}
	}
}
