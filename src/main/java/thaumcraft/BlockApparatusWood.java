package thaumcraft;

import forge.ITextureProvider;

import java.util.ArrayList;

import thaumcraft.api.IConnection;
import thaumcraft.api.IVisRepairable;
import thaumcraft.arcana.TileVoidInterface;
import thaumcraft.machine.TileArcaneFurnace;
import thaumcraft.machine.TileCondenser;
import thaumcraft.machine.TileDuplicator;
import thaumcraft.machine.TileRepairer;

import unnamed.Block;
import unnamed.BlockContainer;
import unnamed.EntityItem;
import unnamed.EntityLiving;
import unnamed.EntityPlayer;
import unnamed.IInventory;
import unnamed.ItemStack;
import unnamed.Material;
import unnamed.MathHelper;
import unnamed.ModLoader;
import unnamed.RenderBlocks;
import unnamed.ThaumCraftCore;
import unnamed.TileEntity;
import unnamed.World;
import unnamed.mod_ThaumCraft;

/**
 * Wooden apparatus: 0 Vis Condenser, 1 Thaumic Duplicator, 2 Thaumic Restorer, 3 Totem of Dawn,
 * 4 Totem of Dusk (the totems have no tile). Also holds the helpers the four apparatus blocks share.
 */
public class BlockApparatusWood extends BlockContainer implements ITextureProvider
{
	public BlockApparatusWood(int i)
	{
		super(i, Material.wood);
		setHardness(2.0F);
		setResistance(5.0F);
		setStepSound(Block.soundWoodFootstep);
		setBlockName("tcbappwood");
		setRequiresSelfNotify();
	}

	public String getTextureFile()
	{
		return "/thaumcraft/resources/blocks.png";
	}

	public int getRenderType()
	{
		return mod_ThaumCraft.renderAppWoodID;
	}

	public boolean isOpaqueCube()
	{
		return false;
	}

	public boolean renderAsNormalBlock()
	{
		return false;
	}

	public int getBlockTextureFromSideAndMetadata(int side, int md)
	{
		// Icon slot in blocks.png is 48 + md, so the Totem of Dusk (4) is slot 52.
		return 48 + md;
	}

	public int damageDropped(int md)
	{
		return md;
	}

	public void addCreativeItems(ArrayList itemList)
	{
		for (int md = 0; md <= 4; md++) itemList.add(new ItemStack(this, 1, md));
	}

	public TileEntity getBlockEntity()
	{
		return null;
	}

	public TileEntity getBlockEntity(int md)
	{
		if (md == 0) return new TileCondenser();
		if (md == 1) return new TileDuplicator();
		if (md == 2) return new TileRepairer();
		// The totems (3, 4) and any other metadata get no tile.
		return null;
	}

	public boolean blockActivated(World world, int x, int y, int z, EntityPlayer player)
	{
		// A screen takes precedence; after that the duplicator and restorer swap their single item
		// by hand.
		if (openGui(world, x, y, z, player)) return true;
		TileEntity te = world.getBlockTileEntity(x, y, z);
		if (te instanceof TileDuplicator || te instanceof TileRepairer)
		{
			// The cast requires both tiles to implement IInventory; repairOnly is true only for
			// the restorer.
			return swapItem(world, x, y, z, (IInventory)te, player, te instanceof TileRepairer);
		}
		return false;
	}

	public void onBlockRemoval(World world, int x, int y, int z)
	{
		removeTile(world, x, y, z);
		super.onBlockRemoval(world, x, y, z);
	}

	public boolean renderAppWoodBlock(World w, RenderBlocks rb, int x, int y, int z, Block b, boolean inventory, int meta)
	{
		return renderApparatus(w, rb, x, y, z, b, inventory, meta);
	}

	// ---- helpers shared by the four apparatus blocks ----

	/**
	 * Draws an apparatus block, its bounds already set, with its metadata texture: in the inventory
	 * through ThaumCraftRenderer (the world may be null there), in the world as a standard block.
	 * The bounds are reset to the full cube afterwards.
	 */
	static boolean renderApparatus(World w, RenderBlocks rb, int x, int y, int z, Block b, boolean inventory, int meta)
	{
		if (inventory)
		{
			// The inventory drawing uses the icon for side 0 and the given metadata.
			ThaumCraftRenderer.DrawFaces(rb, b, b.getBlockTextureFromSideAndMetadata(0, meta), false);
		}
		else
		{
			rb.renderStandardBlock(b, x, y, z);
		}
		// One Block instance serves every placed copy, so bounds left narrowed would carry over to
		// the next draw.
		b.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
		return true;
	}

	/**
	 * Opens the screen of an ITileGui tile; false when the tile has none.
	 */
	static boolean openGui(World world, int x, int y, int z, EntityPlayer player)
	{
		TileEntity te = world.getBlockTileEntity(x, y, z);
		if (te instanceof ITileGui)
		{
			ModLoader.openGUI(player, ((ITileGui)te).getGui(player));
			return true;
		}
		return false;
	}

	/**
	 * Before removal: drops a tile inventory (not the Void Interface's, which only views chests)
	 * or the arcane furnace's held stack, and spills the tainted vis of a vis holder into the aura.
	 */
	static void removeTile(World world, int x, int y, int z)
	{
		TileEntity te = world.getBlockTileEntity(x, y, z);
		if (te instanceof IInventory && !(te instanceof TileVoidInterface))
		{
			IInventory inv = (IInventory)te;
			for (int i = 0; i < inv.getSizeInventory(); i++)
			{
				ItemStack st = inv.getStackInSlot(i);
				if (st != null)
				{
					// The slot is cleared before dropping, so the stack does not also stay in the
					// inventory.
					inv.setInventorySlotContents(i, null);
					dropStack(world, x, y, z, st);
				}
			}
		}
		if (te instanceof TileArcaneFurnace)
		{
			// A null held stack is ignored by dropStack.
			dropStack(world, x, y, z, ((TileArcaneFurnace)te).held);
		}
		if (te instanceof IConnection)
		{
			// Every IConnection tile spills taint, whether or not it has an inventory.
			ThaumCraftCore.spillTaint(world, x, y, z);
		}
	}

	static void dropStack(World world, int x, int y, int z, ItemStack st)
	{
		// Items spawn only on the server; a null stack or a stack of size 0 or less is ignored.
		if (world.isRemote || st == null || st.stackSize <= 0) return;
		// Each offset lies in 0.1..0.9, keeping the item inside the block space.
		float fx = world.rand.nextFloat() * 0.8F + 0.1F;
		float fy = world.rand.nextFloat() * 0.8F + 0.1F;
		float fz = world.rand.nextFloat() * 0.8F + 0.1F;
		world.spawnEntityInWorld(new EntityItem(world, x + fx, y + fy, z + fz, st));
	}

	/**
	 * Single-slot machines: a held item goes in (one of it), an empty hand takes the item back.
	 * The restorer takes only damaged items that can be repaired.
	 */
	static boolean swapItem(World world, int x, int y, int z, IInventory inv, EntityPlayer player, boolean repairOnly)
	{
		ItemStack held = player.inventory.getCurrentItem();
		ItemStack in = inv.getStackInSlot(0);
		if (in == null && held != null)
		{
			// The restorer refuses undamaged items and items that neither IVisRepairable nor
			// isRepairable admits.
			if (repairOnly && !(held.isItemDamaged() && (held.getItem() instanceof IVisRepairable || held.getItem().isRepairable())))
			{
				return false;
			}
			inv.setInventorySlotContents(0, held.splitStack(1));
			// An emptied stack is removed from the hand rather than left at size 0.
			if (held.stackSize <= 0)
			{
				player.inventory.setInventorySlotContents(player.inventory.currentItem, null);
			}
		}
		else if (in != null && held == null)
		{
			inv.setInventorySlotContents(0, null);
			// If the player's inventory is full, the item drops one block above.
			if (!player.inventory.addItemStackToInventory(in))
			{
				dropStack(world, x, y + 1, z, in);
			}
		}
		else
		{
			// Slot and hand both full, or both empty: nothing changes.
			return false;
		}
		inv.onInventoryChanged();
		world.markBlockForUpdate(x, y, z);
		world.playSoundEffect(x + 0.5F, y + 0.5F, z + 0.5F, "random.pop", 0.2F, 1.0F);
		return true;
	}

	/**
	 * The orientation (0..5 = -y, +y, -z, +z, -x, +x) the placer looks along.
	 */
	static int lookOrientation(EntityLiving e)
	{
		// With no placer the result is -z (2). A pitch steeper than 50 degrees down or up wins
		// over yaw.
		if (e == null) return 2;
		if (e.rotationPitch > 50.0F) return 0;
		if (e.rotationPitch < -50.0F) return 1;
		// Yaw is rounded to the nearest quarter: 0 gives +z, 90 -x, 180 -z, 270 +x. Example: yaw
		// 100 gives floor(1.11 + 0.5) = 1, so orientation 4. The & 3 folds negative and large yaws
		// into range.
		int l = MathHelper.floor_double((double)((e.rotationYaw * 4F) / 360F) + 0.5D) & 3;
		if (l == 0) return 3;
		if (l == 1) return 4;
		if (l == 2) return 2;
		return 5;
	}
}
