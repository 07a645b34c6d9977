/*
 * Defines the stone apparatus block, where metadata 0 to 8 picks the machine and its tile;
 * metadata 5 has none. Every click goes to a tile screen through BlockApparatusWood.openGui. The
 * seal, metadata 0, is handled apart: it is drawn small and stores the clicked side at placement.
 * On removal it drops its own item and each set rune and deletes its special-tile records, which
 * is why the block itself drops nothing for it.
 */
package thaumcraft;

import forge.ITextureProvider;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;

import thaumcraft.arcana.TileSeal;
import thaumcraft.arcana.TileUrn;
import thaumcraft.arcana.research.TileResearcher;
import thaumcraft.machine.TileDarknessGenenerator;
import thaumcraft.machine.TileEnchanter;
import thaumcraft.machine.TileEnchanterAdvanced;
import thaumcraft.machine.TileInfuser;
import thaumcraft.machine.TileInfuserDark;

import unnamed.Block;
import unnamed.BlockContainer;
import unnamed.EntityPlayer;
import unnamed.ItemStack;
import unnamed.Material;
import unnamed.RenderBlocks;
import unnamed.TileEntity;
import unnamed.World;
import unnamed.mod_ThaumCraft;

/**
 * Stone apparatus: 0 Arcane Seal, 1 Thaumic Infuser, 2 Dark Infuser, 3 Thaumic Enchanter,
 * 4 Quaesitum, 5 Eldritch Stone (no tile), 6 Darkness Generator, 7 Occultic Enchanter,
 * 8 Everfull Urn.
 */
public class BlockApparatusStone extends BlockContainer implements ITextureProvider
{
	public BlockApparatusStone(int i)
	{
		super(i, Material.rock);
		setHardness(3.0F);
		setResistance(25.0F);
		setStepSound(Block.soundStoneFootstep);
		setBlockName("tcbappstone");
		setRequiresSelfNotify();
	}

	public String getTextureFile()
	{
		return "/thaumcraft/resources/blocks.png";
	}

	public int getRenderType()
	{
		return mod_ThaumCraft.renderAppStoneID;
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
		// Icons run on from 80 in blocks.png, so metadata 8 uses icon 88.
		return 80 + md;
	}

	/**
	 * A seal drops its own item and runes on removal, so its block drops nothing.
	 */
	public int idDropped(int md, Random random, int fortune)
	{
		// An id of 0 drops no item.
		if (md == 0) return 0;
		return blockID;
	}

	public int damageDropped(int md)
	{
		return md;
	}

	public void addCreativeItems(ArrayList itemList)
	{
		for (int md = 0; md <= 8; md++) itemList.add(new ItemStack(this, 1, md));
	}

	public TileEntity getBlockEntity()
	{
		return null;
	}

	public TileEntity getBlockEntity(int md)
	{
		// Metadata 5 and any value above 8 give no tile.
		switch (md)
		{
			case 0: return new TileSeal();
			case 1: return new TileInfuser();
			case 2: return new TileInfuserDark();
			case 3: return new TileEnchanter();
			case 4: return new TileResearcher();
			case 6: return new TileDarknessGenenerator();
			case 7: return new TileEnchanterAdvanced();
			case 8: return new TileUrn();
		}
		return null;
	}

	public boolean blockActivated(World world, int x, int y, int z, EntityPlayer player)
	{
		return BlockApparatusWood.openGui(world, x, y, z, player);
	}

	/**
	 * A seal faces away from the side it was set on.
	 */
	public void onBlockPlaced(World world, int x, int y, int z, int side)
	{
		TileEntity te = world.getBlockTileEntity(x, y, z);
		// Only seal tiles keep the side, which is stored as a short.
		if (te instanceof TileSeal)
		{
			((TileSeal)te).orientation = (short)side;
		}
	}

	public void onBlockRemoval(World world, int x, int y, int z)
	{
		TileEntity te = world.getBlockTileEntity(x, y, z);
		if (te instanceof TileSeal)
		{
			TileSeal ts = (TileSeal)te;
			BlockApparatusWood.dropStack(world, x, y, z, new ItemStack(mod_ThaumCraft.itemSeal, 1, 0));
			// A rune slot holding -1 is empty, and any other value becomes the damage of a runic
			// essence, so runes {2, -1} drop one essence with damage 2.
			for (int q = 0; q < ts.runes.length; q++)
			{
				if (ts.runes[q] != -1)
				{
					BlockApparatusWood.dropStack(world, x, y, z, new ItemStack(mod_ThaumCraft.itemRunicEssence, 1, ts.runes[q]));
				}
			}
			// The seal's entries (types 0 and 3) are found by position, whatever their rune.
			mod_ThaumCraft.LoadSpecialTileData();
			// Matches are gathered first and deleted after the scan, so the map does not change
			// while its values are being iterated.
			ArrayList found = new ArrayList();
			for (Iterator it = mod_ThaumCraft.SpecialTileHM.values().iterator(); it.hasNext();)
			{
				SISpecialTile st = (SISpecialTile)it.next();
				if (st.x == x && st.y == y && st.z == z && (st.type == 0 || st.type == 3)) found.add(st);
			}
			for (int i = 0; i < found.size(); i++)
			{
				mod_ThaumCraft.DeleteSpecialTileFromList((SISpecialTile)found.get(i));
			}
		}
		// The shared removal follows the seal handling and runs before the superclass call.
		BlockApparatusWood.removeTile(world, x, y, z);
		super.onBlockRemoval(world, x, y, z);
	}

	public boolean renderAppStoneBlock(World w, RenderBlocks rb, int x, int y, int z, Block b, boolean inventory, int meta)
	{
		// In the inventory the metadata comes from meta rather than from the world.
		int md = inventory ? meta : w.getBlockMetadata(x, y, z);
		if (md == 0)
		{
			// The seal is drawn as a centred cube 0.4 wide.
			b.setBlockBounds(0.3F, 0.3F, 0.3F, 0.7F, 0.7F, 0.7F);
		}
		else
		{
			b.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
		}
		return BlockApparatusWood.renderApparatus(w, rb, x, y, z, b, inventory, meta);
	}
}
