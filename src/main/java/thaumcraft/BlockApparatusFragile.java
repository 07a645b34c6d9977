/*
 * Defines the glass apparatus block, where metadata 0 to 10 picks the machine, its tile from
 * getBlockEntity(int), its icon and its render bounds. Clicks, placement and removal go through
 * BlockApparatusWood's shared helpers: a tile screen is tried first and then a valve toggle,
 * bellows and pumps take their orientation from lookOrientation, and removeTile empties the tile
 * before the block goes. Metadata 10 has no tile, gives full light, has no collision box and drops
 * a component item.
 */
package thaumcraft;

import forge.ITextureProvider;

import java.util.ArrayList;
import java.util.Random;

import thaumcraft.arcana.TileBrain;
import thaumcraft.machine.TileBellows;
import thaumcraft.machine.TileConduit;
import thaumcraft.machine.TileConduitPump;
import thaumcraft.machine.TileConduitTank;
import thaumcraft.machine.TileConduitValveAdvanced;
import thaumcraft.machine.TileConduitValve;
import thaumcraft.machine.TileFilter;
import thaumcraft.machine.TilePurifier;

import unnamed.AxisAlignedBB;
import unnamed.Block;
import unnamed.BlockContainer;
import unnamed.EntityLiving;
import unnamed.EntityPlayer;
import unnamed.IBlockAccess;
import unnamed.ItemStack;
import unnamed.Material;
import unnamed.ModLoader;
import unnamed.RenderBlocks;
import unnamed.TileEntity;
import unnamed.World;
import unnamed.mod_ThaumCraft;

/**
 * Fragile apparatus: 0 Vis Conduit, 1 Vis Filter, 2 Arcane Bellows, 3 Vis Storage Tank,
 * 4 Brain-in-a-Jar, 5 Vis Valve, 6 Vis Purifier, 7 Traveling Trunk (an entity, never a block),
 * 8 Advanced Vis Valve, 9 Vis Pump, 10 Glowing Nitor (no tile; placed by ItemComponents).
 */
public class BlockApparatusFragile extends BlockContainer implements ITextureProvider
{
	public BlockApparatusFragile(int i)
	{
		super(i, Material.glass);
		setHardness(0.5F);
		setResistance(5.0F);
		setStepSound(Block.soundGlassFootstep);
		setBlockName("tcbappfragile");
		setRequiresSelfNotify();
	}

	public String getTextureFile()
	{
		return "/thaumcraft/resources/blocks.png";
	}

	public int getRenderType()
	{
		return mod_ThaumCraft.renderAppFragileID;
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
		// Icons run on from 96 in blocks.png, one per metadata, so metadata 3 uses icon 99; the
		// side is ignored, so all six faces match.
		return 96 + md;
	}

	/**
	 * The Nitor drops the component it was placed from.
	 */
	public int idDropped(int md, Random random, int fortune)
	{
		// Because damageDropped returns the metadata, a broken Nitor yields the components item
		// with damage 10.
		if (md == 10) return mod_ThaumCraft.itemComponents.shiftedIndex;
		return blockID;
	}

	public int damageDropped(int md)
	{
		return md;
	}

	public void addCreativeItems(ArrayList itemList)
	{
		for (int md = 0; md <= 10; md++) itemList.add(new ItemStack(this, 1, md));
	}

	public int getLightValue(IBlockAccess world, int x, int y, int z)
	{
		if (world.getBlockMetadata(x, y, z) == 10) return 15;
		return 0;
	}

	public AxisAlignedBB getCollisionBoundingBoxFromPool(World world, int x, int y, int z)
	{
		// A null box lets entities pass through the Nitor; other metadata keep the superclass box.
		if (world.getBlockMetadata(x, y, z) == 10) return null;
		return super.getCollisionBoundingBoxFromPool(world, x, y, z);
	}

	public TileEntity getBlockEntity()
	{
		return null;
	}

	public TileEntity getBlockEntity(int md)
	{
		// Metadata 7, 10 and any value above 9 fall through to null, so those blocks carry no
		// tile.
		switch (md)
		{
			case 0: return new TileConduit();
			case 1: return new TileFilter();
			case 2: return new TileBellows();
			case 3: return new TileConduitTank();
			case 4: return new TileBrain();
			case 5: return new TileConduitValve();
			case 6: return new TilePurifier();
			case 8: return new TileConduitValveAdvanced();
			case 9: return new TileConduitPump();
		}
		return null;
	}

	/**
	 * Opens a screen where the tile has one; otherwise toggles a valve or cycles the advanced
	 * valve's mode.
	 */
	public boolean blockActivated(World world, int x, int y, int z, EntityPlayer player)
	{
		// A tile with a screen takes the click first, so the valve branch is reached only for
		// tiles that are not ITileGui.
		if (BlockApparatusWood.openGui(world, x, y, z, player)) return true;
		TileEntity te = world.getBlockTileEntity(x, y, z);
		if (te instanceof TileConduitValve)
		{
			((TileConduitValve)te).toggle();
			world.markBlockForUpdate(x, y, z);
			world.playSoundEffect(x + 0.5F, y + 0.5F, z + 0.5F, "random.click", 0.3F, 0.6F);
			return true;
		}
		return false;
	}

	/**
	 * Bellows and pump face the way their placer looks.
	 */
	public void onBlockPlacedBy(World world, int x, int y, int z, EntityLiving entity)
	{
		TileEntity te = world.getBlockTileEntity(x, y, z);
		if (te instanceof TileBellows)
		{
			((TileBellows)te).orientation = BlockApparatusWood.lookOrientation(entity);
		}
		else if (te instanceof TileConduitPump)
		{
			((TileConduitPump)te).orientation = BlockApparatusWood.lookOrientation(entity);
		}
	}

	public void onBlockRemoval(World world, int x, int y, int z)
	{
		// Runs removeTile before the superclass call, while the tile can still be read for its
		// inventory and vis.
		BlockApparatusWood.removeTile(world, x, y, z);
		super.onBlockRemoval(world, x, y, z);
	}

	/**
	 * With pipe drips on, conduits and tanks at 90 % or more of their capacity leak drops.
	 */
	public void randomDisplayTick(World world, int x, int y, int z, Random random)
	{
		if (!Config.pipedrips) return;
		TileEntity te = world.getBlockTileEntity(x, y, z);
		if (!(te instanceof TileConduit)) return;
		TileConduit tc = (TileConduit)te;
		float total = tc.pureVis + tc.taintedVis;
		// This needs a positive capacity, contents at 90 % of it or more, and a 1-in-3 roll; with
		// maxVis 10, a total of 9 passes and 8.9 does not. A positive maxVis also keeps total
		// above zero for the division below.
		if (tc.maxVis <= 0 || total < tc.maxVis * 0.9F || random.nextInt(3) != 0) return;
		// The drop starts 0.3 above the block's base, at a random x and z between 0.3 and 0.7.
		FXDrip drip = new FXDrip(world, x + 0.3F + random.nextFloat() * 0.4F, y + 0.3F, z + 0.3F + random.nextFloat() * 0.4F);
		float taint = tc.taintedVis / total;
		// The colour follows the tainted share: all pure gives (0.5, 0.2, 0.7) and all tainted
		// gives (0.8, 0.1, 0.2).
		drip.setRBGColorF(0.5F + taint * 0.3F, 0.2F - taint * 0.1F, 0.7F - taint * 0.5F);
		ModLoader.getMinecraftInstance().effectRenderer.addEffect(drip);
	}

	public boolean renderAppFragileBlock(World w, RenderBlocks rb, int x, int y, int z, Block b, boolean inventory, int meta)
	{
		int md = inventory ? meta : w.getBlockMetadata(x, y, z);
		if (md == 0 || md == 5 || md == 8)
		{
			// Conduits and both valves are drawn as a centred cube 6/16 wide, from 5/16 to 11/16
			// on each axis.
			b.setBlockBounds(0.3125F, 0.3125F, 0.3125F, 0.6875F, 0.6875F, 0.6875F);
		}
		else if (md == 10)
		{
			b.setBlockBounds(0.35F, 0.35F, 0.35F, 0.65F, 0.65F, 0.65F);
		}
		else
		{
			b.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
		}
		// renderApparatus resets the bounds to the full cube after drawing, so the smaller bounds
		// do not carry over.
		return BlockApparatusWood.renderApparatus(w, rb, x, y, z, b, inventory, meta);
	}
}
