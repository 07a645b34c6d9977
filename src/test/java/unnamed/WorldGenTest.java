/*
 * Runs the first loaded mod's generateSurface on chosen chunks and checks what it leaves: the
 * chunk's aura record, taint, trees and plants, ores, a monolith with its vault, and treasure
 * chests. populate sets biome b at the chunk's corner, overrides Config.auraMax and
 * Config.taintSpawn for one generateSurface call with a fixed Random seed, restores both in a
 * finally, and returns the chunk's SIAuraChunk from mod_ThaumCraft.AuraHM. count scans a chunk
 * plus a margin over heights 0 to 127, and forgetSpecialTiles drops this region's entries from the
 * shared special-tile map and saves it.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Random;

import org.junit.jupiter.api.Test;

import thaumcraft.Config;
import thaumcraft.SIAuraChunk;
import thaumcraft.SISpecialTile;
import thaumcraft.arcana.TileVoidChest;
import thaumcraft.world.TileCrystalOre;
import thaumcraft.world.TileVoidLock;

/** A new chunk populated by the host (generateSurface), chunks 512..639 x 256..383. */
class WorldGenTest
{
	static final World w = Game.load();

	/** The host populates chunk cx, cz of biome b; the seeds below were picked for what each needs. */
	static SIAuraChunk populate(BiomeGenBase b, int cx, int cz, long seed)
	{
		// Saved so the finally restores them whether generation returns or throws.
		short max = Config.auraMax, spawn = Config.taintSpawn;
		Config.auraMax = 15000;
		Config.taintSpawn = 1;
		try
		{
			// Chunk to block coordinates: chunk 520 starts at x 8320 (520 << 4).
			w.setBiomeGenForCoords(cx << 4, cz << 4, b);
			// A new Random with the given seed, so the same chunk generates the same way each run.
			ModLoader.mods.get(0).generateSurface(w, new Random(seed), cx << 4, cz << 4);
			return aura(cx, cz);
		}
		finally
		{
			Config.auraMax = max;
			Config.taintSpawn = spawn;
		}
	}

	static SIAuraChunk aura(int cx, int cz)
	{
		// Keyed by a list of chunk x, chunk z and a byte 0; list equality compares elements, so
		// this new list finds the stored record, or null when the chunk has none.
		return (SIAuraChunk) mod_ThaumCraft.AuraHM.get(Arrays.asList(cx, cz, (byte) 0));
	}

	/** Blocks id (of metadata meta, any when -1) in the chunk and r blocks around it. */
	static int count(int cx, int cz, int r, Block b, int meta)
	{
		int n = 0;
		// x runs from r blocks before the chunk to r after it: cx 530 with r 8 gives 8472 to 8503,
		// 32 columns.
		for (int x = (cx << 4) - r; x < (cx << 4) + 16 + r; x++)
			for (int z = (cz << 4) - r; z < (cz << 4) + 16 + r; z++)
				for (int y = 0; y < 128; y++)
					if (w.getBlockId(x, y, z) == b.blockID && (meta < 0 || w.getBlockMetadata(x, y, z) == meta)) n++;
		return n;
	}

	/** Drops the monoliths, seals and void interfaces of this region from the shared list and its file. */
	static void forgetSpecialTiles()
	{
		for (Iterator it = mod_ThaumCraft.SpecialTileHM.values().iterator(); it.hasNext();)
		{
			SISpecialTile t = (SISpecialTile) it.next();
			// Bounds 8192..10239 and 4096..6143 are chunks 512..639 and 256..383; removing through
			// the iterator keeps the loop from changing the map under itself.
			if (t.x >= 8192 && t.x < 10240 && t.z >= 4096 && t.z < 6144) it.remove();
		}
		mod_ThaumCraft.SaveSpecialTileData();
	}

	/**
	 * True when any slot holds an id of at least minId; with minId 256 that is any item rather
	 * than a block.
	 */
	static boolean holdsItemOf(IInventory inv, int minId)
	{
		for (int i = 0; i < inv.getSizeInventory(); i++)
			if (inv.getStackInSlot(i) != null && inv.getStackInSlot(i).itemID >= minId) return true;
		return false;
	}

	@Test
	void auraFollowsBiomeAndATaintedAreaTaintsGround()
	{
		SIAuraChunk forest = populate(BiomeGenBase.forest, 520, 260, 4);
		assertTrue(forest.vis >= 5000 && forest.vis < 9000);
		assertEquals(forest.vis / 3, forest.taint);
		assertTrue(populate(BiomeGenBase.desert, 522, 260, 4).vis < 1875);
		SIAuraChunk swamp = populate(BiomeGenBase.swampland, 524, 260, 4);
		// Swamp taint is vis / 3 in integer division, times 1.5, cast back to short: vis 7001
		// gives 2333, then 3499.
		assertEquals((short) (swamp.vis / 3 * 1.5D), swamp.taint);

		SIAuraChunk before = populate(BiomeGenBase.plains, 529, 260, 1);
		SIAuraChunk tainted = populate(BiomeGenBase.plains, 530, 260, 9218);
		assertTrue(tainted.taint >= 7500 && tainted.vis < 2500);
		// before is read after chunk 530 is generated and must hold at least 80% of that chunk's
		// taint.
		assertTrue(before.taint >= tainted.taint * 0.8F);
		assertTrue(count(530, 260, 8, mod_ThaumCraft.blockTaint, 0) > 50);
	}

	@Test
	void monolithAndTheVaultItsVoidCubeOpens()
	{
		try
		{
			populate(BiomeGenBase.plains, 576, 320, 384);
			// Chunk 576, 320 starts at 9216, 5120, so these are its middle, 8 in on each axis.
			int x = 9224, z = 5128;
			assertEquals(mod_ThaumCraft.blockHidden.blockID, w.getBlockId(x, 64, z));
			assertEquals(3, w.getBlockMetadata(x, 69, z));
			assertTrue(mod_ThaumCraft.SpecialTileHM.containsKey(Arrays.asList(x, 64, z, (byte) 0, (byte) 2)));
			populate(BiomeGenBase.plains, 577, 320, 384);
			assertEquals(0, count(577, 320, 0, mod_ThaumCraft.blockHidden, -1), "no second monolith within 300");

			w.notifyBlocksOfNeighborChange(x, 69, z, 0);
			assertEquals(mod_ThaumCraft.blockHidden.blockID, w.getBlockId(x, 64, z), "no vault without a crystal");
			w.rand.setSeed(1);
			ItemStack crystal = new ItemStack(mod_ThaumCraft.itemCrystals, 1, 2);
			// A crystal of damage 2 used on the top face at 69 is taken and turns the metadata
			// from 3 to 14; a damage-0 crystal is then refused.
			assertTrue(crystal.getItem().onItemUse(crystal, Game.player, w, x, 69, z, 1));
			assertEquals(14, w.getBlockMetadata(x, 69, z));
			assertFalse(crystal.getItem().onItemUse(new ItemStack(mod_ThaumCraft.itemCrystals), Game.player, w, x, 69, z, 1));
			assertEquals(0, w.getBlockId(x, 64, z));
			assertTrue(count(576, 320, 0, mod_ThaumCraft.blockAppStone, 5) > 500);
			assertEquals(4, count(576, 320, 0, mod_ThaumCraft.blockHidden, 4));
			// The TileVoidLock sits at height 9, 6 blocks along +z from the monolith, with
			// orientation 3.
			assertEquals(3, ((TileVoidLock) w.getBlockTileEntity(x, 9, z + 6)).orientation);
			boolean loot = false;
			for (Iterator it = w.getChunkFromChunkCoords(576, 320).chunkTileEntityMap.values().iterator(); it.hasNext();)
			{
				Object te = it.next();
				if (te instanceof TileVoidChest) loot |= holdsItemOf((TileVoidChest) te, 256);
			}
			assertTrue(loot);
		}
		finally
		{
			// In a finally so the monolith and vault entries leave the shared map and its file
			// even when an assert fails.
			forgetSpecialTiles();
		}
	}

	@Test
	void silverwoodGreatwoodCinderpearlAndASaplingGrowing()
	{
		populate(BiomeGenBase.forest, 540, 260, 4);
		assertTrue(count(540, 260, 4, mod_ThaumCraft.blockCustomWood, 0) >= 7);
		assertTrue(count(540, 260, 6, mod_ThaumCraft.blockCustomPlants, 0) > 0);
		populate(BiomeGenBase.forest, 544, 260, 5);
		assertTrue(count(544, 260, 4, mod_ThaumCraft.blockCustomWood, 9) >= 14);
		populate(BiomeGenBase.desert, 548, 260, 517);
		assertTrue(count(548, 260, 8, mod_ThaumCraft.blockCustomPlants, 1) > 0);

		// With vis 9000 the sapling must grow; the tree then has metadata 6 at height 70 and wood
		// at the diagonal neighbour (8809, 70, 4265).
		assertTrue(growSapling(8808, 4264, 9000));
		assertEquals(6, w.getBlockMetadata(8808, 70, 4264));
		assertEquals(mod_ThaumCraft.blockCustomWood.blockID, w.getBlockId(8809, 70, 4265));
	}

	/** Random ticks on a greatwood sapling at x, 64, z with that vis in its chunk; true once it is gone. */
	static boolean growSapling(int x, int z, int vis)
	{
		// The sapling's chunk: 8808 >> 4 = 550, 4264 >> 4 = 266.
		AuraTest.aura(x >> 4, z >> 4, vis, 0);
		w.setWorldTime(0);
		w.setBlockAndMetadata(x, 64, z, mod_ThaumCraft.blockCustomPlants.blockID, 3);
		for (int i = 0; i < 500 && w.getBlockId(x, 64, z) == mod_ThaumCraft.blockCustomPlants.blockID; i++)
			mod_ThaumCraft.blockCustomPlants.updateTick(w, x, 64, z, w.rand);
		return w.getBlockId(x, 64, z) != mod_ThaumCraft.blockCustomPlants.blockID || w.getBlockMetadata(x, 64, z) != 3;
	}

	@Test
	void greatwoodSaplingWaitsForVisOverHalfTheMaximumAndForRoom()
	{
		assertFalse(growSapling(8840, 4296, 7000));
		// A stone 16 blocks up and one along x takes the tree's room, so even 9000 vis doesn't
		// grow it.
		w.setBlock(8841, 80, 4296, Block.stone.blockID);
		assertFalse(growSapling(8840, 4296, 9000));
	}

	@Test
	void crystalClustersAndCinnabarReplaceStoneDeepDown()
	{
		populate(BiomeGenBase.plains, 552, 260, 1);
		int crystals = 0, cinnabar = 0;
		for (int x = 8832; x < 8848; x++)
			for (int z = 4160; z < 4176; z++)
				for (int y = 0; y < 128; y++)
				{
					int id = w.getBlockId(x, y, z);
					if (id == mod_ThaumCraft.blockOreCrystals.blockID)
					{
						TileCrystalOre te = (TileCrystalOre) w.getBlockTileEntity(x, y, z);
						assertTrue(y < 60 && te.crystals >= 1 && te.crystals <= 4 && te.orientation >= 0 && te.orientation < 6);
						crystals++;
					}
					if (id == mod_ThaumCraft.blockCustomOre.blockID)
					{
						assertTrue(y < 51);
						cinnabar++;
					}
				}
		assertTrue(crystals > 0 && cinnabar > 0);
	}

	@Test
	void treasureFillsChunkChestsElseACaveChest()
	{
		w.setBlock(8960, 64, 4160, Block.chest.blockID);
		populate(BiomeGenBase.plains, 560, 260, 1);
		assertTrue(holdsItemOf((IInventory) w.getBlockTileEntity(8960, 64, 4160), 2400 + 256));

		// Heights 10 and 11 cleared across chunk 561, 260 give a cave where the chest can go when
		// the chunk holds none.
		for (int x = 8976; x < 8992; x++)
			for (int z = 4160; z < 4176; z++)
			{
				w.setBlock(x, 10, z, 0);
				w.setBlock(x, 11, z, 0);
			}
		populate(BiomeGenBase.plains, 561, 260, 12);
		assertEquals(1, count(561, 260, 0, Block.chest, 0));
		for (Iterator it = w.getChunkFromChunkCoords(561, 260).chunkTileEntityMap.values().iterator(); it.hasNext();)
		{
			Object te = it.next();
			if (!(te instanceof TileEntityChest)) continue;
			TileEntityChest chest = (TileEntityChest) te;
			assertEquals(10, chest.yCoord);
			assertTrue(w.getBlockId(chest.xCoord, 9, chest.zCoord) == Block.cobblestone.blockID
				|| w.getBlockId(chest.xCoord, 9, chest.zCoord) == Block.cobblestoneMossy.blockID);
			assertTrue(holdsItemOf(chest, 2400 + 256));
		}
	}
}
