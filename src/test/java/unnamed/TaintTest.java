/*
 * Checks how taint blocks react to random ticks, depending on the vis and taint stored for their
 * chunk. Each test raises Config.auraMax to 15000 for its duration, because the aura values it
 * sets are chosen for that maximum, and restores the old value afterwards. Ticks are run by
 * calling updateTick directly on a block. The results are then read from block ids, metadata and
 * tile memory at layer Y.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import thaumcraft.Config;
import thaumcraft.TileMemory;

/** Taint blocks' random ticks spread taint or heal it by the chunk's aura (chunks 590..592 x 290). */
class TaintTest
{
	static final World w = Game.load();
	static final int Y = 63;

	/** Sets the aura of the chunk holding x, z (for auraMax 15000). */
	static void aura(int x, int z, int vis, int taint)
	{
		// Converts block coordinates to chunk coordinates with >> 4. For example, 9448, 4648 gives
		// chunk 590, 290.
		AuraTest.aura(x >> 4, z >> 4, vis, taint);
	}

	static void tick(int x, int y, int z)
	{
		w.getBlock(x, y, z).updateTick(w, x, y, z, w.rand);
	}

	/**
	 * Counts taint blocks in the 3×3 square at layer Y centred on x, z, the centre included.
	 */
	static int taintAround(int x, int z)
	{
		int n = 0;
		for (int dx = -1; dx <= 1; dx++)
			for (int dz = -1; dz <= 1; dz++)
				if (w.getBlockId(x + dx, Y, z + dz) == mod_ThaumCraft.blockTaint.blockID) n++;
		return n;
	}

	@Test
	void taintTakesLogAndLeavesWithTheirMemoryAndHealsThemWhenTheAuraIsClean()
	{
		short max = Config.auraMax;
		Config.auraMax = 15000;
		try
		{
			int x = 9448, z = 4648;
			for (int dx = -1; dx <= 1; dx++)
				for (int dz = -1; dz <= 1; dz++)
					w.setBlock(x + dx, Y, z + dz, Block.cobblestone.blockID);
			w.setBlock(x, Y, z, mod_ThaumCraft.blockTaint.blockID);
			w.setBlock(x - 1, Y, z - 1, Block.wood.blockID);
			w.setBlock(x - 1, Y, z + 1, Block.leaves.blockID);
			aura(x, z, 0, 9000);
			// With 9000 taint and no vis, two ticks turn the log into metadata 1 with a memory
			// tile holding the original id. The leaves become custom leaves with metadata 2.
			tick(x, Y, z);
			tick(x, Y, z);
			assertEquals(1, w.getBlockMetadata(x - 1, Y, z - 1));
			assertEquals(Block.wood.blockID, ((TileMemory) w.getBlockTileEntity(x - 1, Y, z - 1)).oldblock);
			assertEquals(mod_ThaumCraft.blockCustomLeaves.blockID, w.getBlockId(x - 1, Y, z + 1));
			assertEquals(2, w.getBlockMetadata(x - 1, Y, z + 1));

			// With clean aura, each changed block's own tick restores its remembered block, and
			// the taint block itself becomes dirt.
			aura(x, z, 9000, 0);
			tick(x - 1, Y, z - 1);
			tick(x - 1, Y, z + 1);
			tick(x, Y, z);
			assertEquals(Block.wood.blockID, w.getBlockId(x - 1, Y, z - 1));
			assertEquals(Block.leaves.blockID, w.getBlockId(x - 1, Y, z + 1));
			assertEquals(Block.dirt.blockID, w.getBlockId(x, Y, z));
		}
		finally
		{
			Config.auraMax = max;
		}
	}

	@Test
	void taintSparesLowTaintChunksAndTheGroundNearSilverwoodOrATotemOfDawn()
	{
		short max = Config.auraMax;
		Config.auraMax = 15000;
		try
		{
			int x = 9480, z = 4648;
			w.setBlock(x, Y, z, mod_ThaumCraft.blockTaint.blockID);
			// At 3000 taint the block does not spread, so the count stays 1.
			aura(x, z, 0, 3000);
			tick(x, Y, z);
			assertEquals(1, taintAround(x, z));

			aura(x, z, 0, 9000);
			// Custom wood at meta 0 three blocks away, or apparatus wood at meta 3 in that spot,
			// each stops the spread. Once the spot is cleared to air, taint reaches one neighbour
			// and the count is 2.
			w.setBlockAndMetadata(x + 3, Y + 1, z, mod_ThaumCraft.blockCustomWood.blockID, 0);
			tick(x, Y, z);
			assertEquals(1, taintAround(x, z));
			w.setBlockAndMetadata(x + 3, Y + 1, z, mod_ThaumCraft.blockAppWood.blockID, 3);
			tick(x, Y, z);
			assertEquals(1, taintAround(x, z));
			w.setBlock(x + 3, Y + 1, z, 0);
			tick(x, Y, z);
			assertEquals(2, taintAround(x, z));
		}
		finally
		{
			Config.auraMax = max;
		}
	}
}
