/*
 * Tests the aura bookkeeping in the shared world, in chunks far from those used by the world
 * tests. aura reloads the saved aura data and then puts a fresh record keyed by chunk and
 * dimension byte 0. The first test calls the tick handler until the target record is marked
 * updated, then checks the changes to vis and vibes and the clamping of taint to auraMax. The
 * second test checks that currentAura follows the player's chunk. The third places runes and a
 * void interface, then checks which chunks the chunk-loading hooks keep.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.jupiter.api.Test;

import forge.MinecraftForge;
import thaumcraft.Config;
import thaumcraft.SIAuraChunk;
import thaumcraft.ThaumCraftEvents;

/** The aura tick, the player's current aura and chunks kept loaded (chunks 580..600 x 280..330). */
class AuraTest
{
	static final World w = Game.load();

	/** A fresh aura record for chunk cx, cz (in the map as loaded for this world). */
	static SIAuraChunk aura(int cx, int cz, int vis, int taint)
	{
		// The record is put after LoadAuraData, so it is present in the map as loaded.
		mod_ThaumCraft.LoadAuraData();
		SIAuraChunk ac = new SIAuraChunk();
		ac.x = cx;
		ac.z = cz;
		ac.vis = (short) vis;
		ac.taint = (short) taint;
		mod_ThaumCraft.AuraHM.put(Arrays.asList(cx, cz, (byte) 0), ac);
		return ac;
	}

	@Test
	void auraTickTurnsVibesToVisDrawsVisFromARicherNeighbourAndClamps()
	{
		short max = Config.auraMax;
		// Forced to 15000 for the test and restored in finally, even if an assertion fails.
		Config.auraMax = 15000;
		try
		{
			// Taint 20000 is above the maximum and must be clamped to 15000. Vis moves from 9000
			// to 8995 in the rich neighbour and from 1000 to 1006 here, and goodVibes falls from
			// 150 to 99.
			SIAuraChunk a = aura(580, 280, 1000, 20000), rich = aura(581, 280, 9000, 0);
			// The other three neighbours are removed, so the rich chunk at 581 is the only
			// neighbour with a record.
			mod_ThaumCraft.AuraHM.remove(Arrays.asList(579, 280, (byte) 0));
			mod_ThaumCraft.AuraHM.remove(Arrays.asList(580, 281, (byte) 0));
			mod_ThaumCraft.AuraHM.remove(Arrays.asList(580, 279, (byte) 0));
			a.goodVibes = 150;
			// Unpaused, so the handler does its work.
			Game.mc.setPaused(false);
			// the tick handler takes the chunks of a cycle in turn
			ThaumCraftEvents events = (ThaumCraftEvents) MinecraftForge.chunkLoadHandlers.get(0);
			// Makes up to 100000 calls until the cycle reaches chunk 580, 280.
			for (int n = 0; n < 100000 && !a.updated; n++) events.updateAura(w);
			assertEquals(1000, a.previousVis);
			assertEquals(1006, a.vis);
			assertEquals(8995, rich.vis);
			assertEquals(99, a.goodVibes);
			assertEquals(15000, a.taint);
		}
		finally
		{
			Config.auraMax = max;
		}
	}

	@Test
	void currentAuraIsThePlayersChunk()
	{
		// Block 9000 >> 4 = 562 and 5000 >> 4 = 312, so the player stands in chunk 562, 312.
		Game.player.setPosition(9000.5D, 64.0D, 5000.5D);
		// The record is removed so the next tick has to create it.
		mod_ThaumCraft.AuraHM.remove(Arrays.asList(562, 312, (byte) 0));
		Game.tick(1);
		Object made = mod_ThaumCraft.AuraHM.get(Arrays.asList(562, 312, (byte) 0));
		assertNotNull(made);
		assertSame(made, mod_ThaumCraft.currentAura);
		Game.tick(1);
		assertSame(made, mod_ThaumCraft.currentAura);
	}

	@Test
	void sealsAndVoidInterfacesKeepTheirChunksLoaded()
	{
		try
		{
			// 9600 / 16 = 600 and 5120 / 16 = 320, so the block sits in chunk cx, cz.
			int x = 9600, y = 64, z = 5120, cx = 600, cz = 320;
			w.setBlockAndMetadataWithNotify(x, y, z, mod_ThaumCraft.blockAppStone.blockID, 0);
			ItemStack essence = new ItemStack(mod_ThaumCraft.itemRunicEssence, 3, 0);
			// Essence of damage 0 is applied first, then damage 3. After that, the 3x3 chunks
			// around cx, cz are kept and chunks two away are not.
			essence.getItem().onItemUseFirst(essence, Game.player, w, x, y, z, 1);
			essence.setItemDamage(3);
			essence.getItem().onItemUseFirst(essence, Game.player, w, x, y, z, 1);
			Set active = new HashSet();
			MinecraftForge.addActiveChunks(w, active);
			assertTrue(active.contains(new sj(cx + 1, cz - 1)));
			assertFalse(active.contains(new sj(cx + 2, cz)));
			assertFalse(MinecraftForge.canUnloadChunk(w.getChunkFromChunkCoords(cx - 1, cz + 1)));
			assertTrue(MinecraftForge.canUnloadChunk(w.getChunkFromChunkCoords(cx - 2, cz)));

			// a third rune of earth widens it to 5x5
			essence.getItem().onItemUseFirst(essence, Game.player, w, x, y, z, 1);
			assertFalse(MinecraftForge.canUnloadChunk(w.getChunkFromChunkCoords(cx - 2, cz + 2)));

			// a void interface set on a void chest keeps its own chunk
			w.setBlockAndMetadataWithNotify(x + 64, y, z, mod_ThaumCraft.blockAppMetal.blockID, 8);
			ItemStack vi = new ItemStack(mod_ThaumCraft.blockAppMetal, 1, 9);
			vi.getItem().onItemUseFirst(vi, Game.player, w, x + 64, y, z, 1);
			// Block x + 64 = 9664 lies in chunk 604 = cx + 4, so only that chunk is held and its
			// neighbour cx + 5 is not.
			assertFalse(MinecraftForge.canUnloadChunk(w.getChunkFromChunkCoords(cx + 4, cz)));
			assertTrue(MinecraftForge.canUnloadChunk(w.getChunkFromChunkCoords(cx + 5, cz)));
		}
		finally
		{
			// Clears the special tiles registered here, so later tests do not see held chunks.
			WorldGenTest.forgetSpecialTiles();
		}
	}
}
