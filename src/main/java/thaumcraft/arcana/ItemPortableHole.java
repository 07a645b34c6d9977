package thaumcraft.arcana;

import forge.ITextureProvider;

import unnamed.Block;
import unnamed.EntityPlayer;
import unnamed.Item;
import unnamed.ItemStack;
import unnamed.TileEntity;
import unnamed.World;
import unnamed.mod_ThaumCraft;

/**
 * Opens a passage into the clicked face, up to 8 blocks deep. Each block it passes becomes a
 * hole (blockHidden meta 1) that puts the block back after a while, the nearest first, so the
 * passage closes behind the walker. Each use costs one of 100 points of durability.
 */
public class ItemPortableHole extends Item implements ITextureProvider
{
	private static final int DEPTH = 8;

	public ItemPortableHole(int i)
	{
		super(i);
		setMaxStackSize(1);
		setHasSubtypes(false);
		setMaxDamage(100);
	}

	@Override
	public boolean onItemUse(ItemStack itemstack, EntityPlayer player, World world, int x, int y, int z, int side)
	{
		// This runs on the server only; the client reports the use as not handled.
		if (world.isRemote) return false;
		// Steps go against the clicked face's outward direction, into the block.
		int dx = side == 4 ? 1 : side == 5 ? -1 : 0;
		int dy = side == 0 ? 1 : side == 1 ? -1 : 0;
		int dz = side == 2 ? 1 : side == 3 ? -1 : 0;
		boolean opened = false;
		for (int n = 1; n <= DEPTH; n++)
		{
			// Step n = 1 is the clicked block itself. For example, clicking the top face (side 1)
			// at y 64 covers y 64 down to 57.
			int i = x + dx * (n - 1), j = y + dy * (n - 1), k = z + dz * (n - 1);
			int id = world.getBlockId(i, j, k);
			// Air is skipped but still uses up one of the 8 steps.
			if (id == 0) continue;
			Block block = Block.blocksList[id];
			// An unbreakable block (hardness below 0), an unknown id or an existing hole ends the
			// passage; nothing beyond it is touched.
			if (block == null || block.blockHardness < 0.0F || id == mod_ThaumCraft.blockHidden.blockID) break;
			int meta = world.getBlockMetadata(i, j, k);
			TileEntity te = world.getBlockTileEntity(i, j, k);
			// The tile is taken out first, so the removed block drops nothing it holds.
			if (te != null) world.removeBlockTileEntity(i, j, k);
			world.setBlockAndMetadataWithNotify(i, j, k, mod_ThaumCraft.blockHidden.blockID, 1);
			// The old id, meta, side, step and tile go to the hole, which is what it needs to put
			// the block back.
			world.setBlockTileEntity(i, j, k, new TileVoidHole(id, meta, side, n, te));
			opened = true;
		}
		// When nothing opened, there is no sound and no durability is spent.
		if (!opened) return false;
		world.playSoundEffect(x + 0.5D, y + 0.5D, z + 0.5D, "mob.endermen.portal", 1.0F, 1.0F);
		itemstack.damageItem(1, player);
		return true;
	}

	public String getTextureFile()
	{
		return "/thaumcraft/resources/items.png";
	}
}
