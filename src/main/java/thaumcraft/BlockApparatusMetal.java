/*
 * Defines the iron apparatus block, where metadata 0 to 11 picks the machine and its tile, and
 * metadata 0 to 3 all share TileCrucible. Crucibles and the furnace (0 to 4) get a collision box
 * cut to 0.75 high, and on the server, dropped items that touch the block are handed to the tile's
 * absorbItem. Clicks only open tile screens, and the bore takes its orientation from its placer.
 * On removal a Void Interface is unlinked and its record is deleted before the shared removeTile
 * runs.
 */
package thaumcraft;

import forge.ITextureProvider;

import java.util.ArrayList;

import thaumcraft.arcana.TileSoulBrazier;
import thaumcraft.arcana.TileVoidChest;
import thaumcraft.arcana.TileVoidInterface;
import thaumcraft.machine.TileArcaneFurnace;
import thaumcraft.machine.TileBore;
import thaumcraft.machine.TileConduitTank;
import thaumcraft.machine.TileCrucible;
import thaumcraft.machine.TileCrystalizer;
import thaumcraft.machine.TileGenerator;

import unnamed.AxisAlignedBB;
import unnamed.Block;
import unnamed.BlockContainer;
import unnamed.Entity;
import unnamed.EntityItem;
import unnamed.EntityLiving;
import unnamed.EntityPlayer;
import unnamed.ItemStack;
import unnamed.Material;
import unnamed.RenderBlocks;
import unnamed.ThaumCraftCore;
import unnamed.TileEntity;
import unnamed.World;
import unnamed.mod_ThaumCraft;

/**
 * Metal apparatus: 0-3 crucibles (plain, of Eyes, Thaumium, of Souls), 4 Arcane Furnace,
 * 5 Thaumic Generator, 6 Thaumic Crystalizer, 7 Arcane Bore, 8 Void Chest, 9 Void Interface,
 * 10 Thaumium Reinforced Tank, 11 Brazier of Souls.
 */
public class BlockApparatusMetal extends BlockContainer implements ITextureProvider
{
	public BlockApparatusMetal(int i)
	{
		super(i, Material.iron);
		setHardness(3.0F);
		setResistance(17.0F);
		setStepSound(Block.soundMetalFootstep);
		setBlockName("tcbappmetal");
		setRequiresSelfNotify();
	}

	public String getTextureFile()
	{
		return "/thaumcraft/resources/blocks.png";
	}

	public int getRenderType()
	{
		return mod_ThaumCraft.renderAppMetalID;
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
		// Icons run on from 64 in blocks.png, one per metadata, so the Brazier at metadata 11 uses
		// icon 75.
		return 64 + md;
	}

	public int damageDropped(int md)
	{
		return md;
	}

	public void addCreativeItems(ArrayList itemList)
	{
		// Lists twelve stacks, metadata 0 through 11.
		for (int md = 0; md <= 11; md++) itemList.add(new ItemStack(this, 1, md));
	}

	public TileEntity getBlockEntity()
	{
		return null;
	}

	public TileEntity getBlockEntity(int md)
	{
		// The range test catches all four crucible variants before the switch; metadata above 11
		// falls through to null.
		if (md >= 0 && md <= 3) return new TileCrucible();
		switch (md)
		{
			case 4: return new TileArcaneFurnace();
			case 5: return new TileGenerator();
			case 6: return new TileCrystalizer();
			case 7: return new TileBore();
			case 8: return new TileVoidChest();
			case 9: return new TileVoidInterface();
			case 10: return new TileConduitTank();
			case 11: return new TileSoulBrazier();
		}
		return null;
	}

	/**
	 * Crucibles and the furnace are open on top: items resting in them are inside the block.
	 */
	public AxisAlignedBB getCollisionBoundingBoxFromPool(World world, int x, int y, int z)
	{
		int md = world.getBlockMetadata(x, y, z);
		if (md >= 0 && md <= 4)
		{
			// The box ends at y + 0.75, so an item lying on it still sits within the block's cell,
			// which lets onEntityCollidedWithBlock fire for it.
			return AxisAlignedBB.getBoundingBoxFromPool(x, y, z, x + 1, y + 0.75D, z + 1);
		}
		return super.getCollisionBoundingBoxFromPool(world, x, y, z);
	}

	/**
	 * Items thrown into a crucible melt into vis; the furnace takes them to smelt.
	 */
	public void onEntityCollidedWithBlock(World world, int x, int y, int z, Entity entity)
	{
		// Absorption happens only on the server and only for live dropped items; players, mobs and
		// dead items are ignored.
		if (world.isRemote || !(entity instanceof EntityItem) || !entity.isEntityAlive()) return;
		TileEntity te = world.getBlockTileEntity(x, y, z);
		if (te instanceof TileCrucible)
		{
			((TileCrucible)te).absorbItem((EntityItem)entity);
		}
		else if (te instanceof TileArcaneFurnace)
		{
			((TileArcaneFurnace)te).absorbItem((EntityItem)entity);
		}
	}

	public boolean blockActivated(World world, int x, int y, int z, EntityPlayer player)
	{
		// Returns false when the tile has no screen, which leaves the click unhandled.
		return BlockApparatusWood.openGui(world, x, y, z, player);
	}

	/**
	 * The bore digs along the way its placer looks.
	 */
	public void onBlockPlacedBy(World world, int x, int y, int z, EntityLiving entity)
	{
		TileEntity te = world.getBlockTileEntity(x, y, z);
		if (te instanceof TileBore)
		{
			((TileBore)te).orientation = BlockApparatusWood.lookOrientation(entity);
		}
	}

	public void onBlockRemoval(World world, int x, int y, int z)
	{
		TileEntity te = world.getBlockTileEntity(x, y, z);
		if (te instanceof TileVoidInterface)
		{
			TileVoidInterface tvi = (TileVoidInterface)te;
			tvi.invalidateLinks();
			// The record is built from the position, network, dimension and type 1, and it names
			// the entry to remove from the special-tile list.
			mod_ThaumCraft.DeleteSpecialTileFromList(new SISpecialTile(x, y, z, tvi.network, ThaumCraftCore.getDimension(world), (byte)1));
		}
		// removeTile skips a Void Interface's inventory, so no items are dropped for it here.
		BlockApparatusWood.removeTile(world, x, y, z);
		super.onBlockRemoval(world, x, y, z);
	}

	public boolean renderAppMetalBlock(World w, RenderBlocks rb, int x, int y, int z, Block b, boolean inventory, int meta)
	{
		// Every metal apparatus is drawn as a full cube.
		b.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
		return BlockApparatusWood.renderApparatus(w, rb, x, y, z, b, inventory, meta);
	}
}
