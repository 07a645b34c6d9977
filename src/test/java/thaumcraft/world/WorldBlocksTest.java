/*
 * Exercises the mod's world blocks in one shared world, with each test working in its own 16x16
 * chunk column east of X so that tests do not disturb each other's ground or aura records. The
 * helpers build each scene: aura registers a chunk's aura record in the mod's map, clear rebuilds
 * a flat dirt-and-grass column, and place and mine act as the player would. drops gathers the
 * lying items in a chunk and also removes them. Tests then tick blocks directly with updateTick,
 * or advance the whole game with Game.tick, and check block ids, metadata, tile entity fields,
 * drops and aura counters. Because drops kills what it returns, each call sees only the items made
 * since the previous call.
 */
package thaumcraft.world;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import org.junit.jupiter.api.Test;

import thaumcraft.BlockHidden;
import thaumcraft.SIAuraChunk;
import unnamed.*;

/** The mod's world blocks, placed, ticked and broken as a player and the game would. */
class WorldBlocksTest
{
	/**
	 * Loaded once and shared by every test here and by WorldEntitiesTest. Blocks, aura records and
	 * entities left behind carry over to later tests, which is why each test takes a different
	 * chunk.
	 */
	static final World w = Game.load();
	/**
	 * X and Z are multiples of 16, so X + 16 * n is the first block of a chunk. Y is the first
	 * layer above the grass that clear lays at y 63.
	 */
	static final int X = 32768, Z = 4096, Y = 64;

	/** A fresh aura record for the chunk of block (x, z). */
	static SIAuraChunk aura(int x, int z, int vis, int taint, int good, int bad)
	{
		// ac is keyed in the map by chunk coordinates rather than block coordinates.
		SIAuraChunk ac = new SIAuraChunk();
		// The shift turns block coordinates into chunk coordinates, rounding down: X + 16 = 32784
		// gives 32784 >> 4 = 2049.
		ac.x = x >> 4; ac.z = z >> 4; ac.dimension = ThaumCraftCore.getDimension(w);
		ac.vis = (short)vis; ac.taint = (short)taint; ac.goodVibes = (short)good; ac.badVibes = (short)bad;
		// Arrays.asList keys compare element by element, so a lookup finds this record only when
		// it is built from equal values of the same boxed types. The put replaces any earlier
		// record for the chunk, so each call starts from the given counters.
		mod_ThaumCraft.AuraHM.put(Arrays.asList(ac.x, ac.z, ac.dimension), ac);
		return ac;
	}

	/** A flat column of 16x16 ground with the chunk's air above y 63 cleared. */
	static void clear(int x, int z)
	{
		// x & ~15 rounds down to the chunk's first block (32790 & ~15 = 32784). Layers 60 to 62
		// become dirt, 63 becomes grass and 64 to 89 become air, so anything above 89 is left as
		// it was.
		for (int i = 0; i < 16; i++) for (int k = 0; k < 16; k++) for (int y = 60; y < 90; y++)
			w.setBlockAndMetadata((x & ~15) + i, y, (z & ~15) + k, y < 63 ? Block.dirt.blockID : y == 63 ? Block.grass.blockID : 0, 0);
		// Discards the items that the replaced blocks may have dropped, so the test's first drops
		// call counts only its own.
		drops(x, z);
	}

	/** Uses the stack on the top face of the block below (x, Y, z), as a right click. */
	static void place(ItemStack stack, int x, int z)
	{
		// A fixed yaw makes the facing of direction-dependent blocks the same on every run.
		Game.player.rotationYaw = 0;
		// Face 1 is the top face of the block at Y - 1, so the new block lands at (x, Y, z).
		stack.useItem(Game.player, w, x, Y - 1, z, 1);
	}

	/** The player breaks the block, as the game's block removal and harvest do. */
	static void mine(int x, int y, int z)
	{
		// Id and metadata are read before removal, because afterwards the spot holds 0 and the
		// block's hooks need the old values.
		int id = w.getBlockId(x, y, z), meta = w.getBlockMetadata(x, y, z);
		// Fails if the spot was already air, since setBlockWithNotify then reports no change.
		assertTrue(w.setBlockWithNotify(x, y, z, 0));
		Block.blocksList[id].onBlockDestroyedByPlayer(w, x, y, z, meta);
		Block.blocksList[id].harvestBlock(w, Game.player, x, y, z, meta);
	}

	/** The item stacks lying in the chunk of (x, z); they are removed. */
	static List<ItemStack> drops(int x, int z)
	{
		List<ItemStack> out = new ArrayList<ItemStack>();
		// The box covers the whole chunk column from height 0 to 256.
		for (Object o : w.getEntitiesWithinAABB(EntityItem.class, AxisAlignedBB.getBoundingBox(x & ~15, 0, z & ~15, (x & ~15) + 16, 256, (z & ~15) + 16)))
		{
			out.add(((EntityItem)o).item);
			((EntityItem)o).setDead();
		}
		// Lets the world process the entities just marked dead, so a later query does not return
		// them again.
		w.updateEntities();
		return out;
	}

	@Test
	void cinnabarOreDropsItself()
	{
		// A single cinnabar ore block placed and mined must yield exactly one stack of the same
		// block.
		int x = X, z = Z; clear(x, z);
		place(new ItemStack(mod_ThaumCraft.blockCustomOre), x, z);
		assertEquals(mod_ThaumCraft.blockCustomOre.blockID, w.getBlockId(x, Y, z));
		mine(x, Y, z);
		List<ItemStack> d = drops(x, z);
		assertEquals(1, d.size());
		assertEquals(mod_ThaumCraft.blockCustomOre.blockID, d.get(0).itemID);
	}

	@Test
	void crystalClustersGrowFeedVibesDropAndFallOff()
	{
		int x = X + 16, z = Z; clear(x, z);
		// Only goodVibes starts non-zero (10), so any badVibes afterwards come from the cluster.
		SIAuraChunk ac = aura(x, z, 0, 0, 10, 0);
		place(new ItemStack(mod_ThaumCraft.blockOreCrystals, 1, 2), x, z);
		TileCrystalOre te = (TileCrystalOre)w.getBlockTileEntity(x, Y, z);
		assertEquals(1, te.crystals);
		// Orientation 1 matches the top face that place uses.
		assertEquals(1, te.orientation);
		// The fixed seed makes the 3000 ticks repeat exactly, so growth ends at exactly 5
		// crystals.
		Random r = new Random(1);
		for (int i = 0; i < 3000; i++) mod_ThaumCraft.blockOreCrystals.updateTick(w, x, Y, z, r);
		assertEquals(5, te.crystals);
		assertTrue(ac.goodVibes > 10);
		// Recorded to show that mining leaves goodVibes alone: breaking the 5-crystal cluster
		// takes badVibes from 0 to 25 and changes nothing else.
		int good = ac.goodVibes;
		mine(x, Y, z);
		List<ItemStack> d = drops(x, z);
		assertEquals(5, d.size());
		assertEquals(2, d.get(0).getItemDamage());
		assertEquals(25, ac.badVibes);
		assertEquals(good, ac.goodVibes);

		// a tainted cluster gives good vibes; without the ground below it falls off as its crystals
		place(new ItemStack(mod_ThaumCraft.blockOreCrystals, 1, 5), x, z);
		// Removing the grass with notification makes the cluster check its support and break,
		// dropping a single damage-5 stack.
		w.setBlockWithNotify(x, Y - 1, z, 0);
		assertEquals(0, w.getBlockId(x, Y, z));
		d = drops(x, z);
		assertEquals(1, d.size());
		assertEquals(5, d.get(0).getItemDamage());
		assertEquals(good + 5, ac.goodVibes);
	}

	@Test
	void magicWoodVibesTaintAndGreatwoodFacing()
	{
		int x = X + 32, z = Z; clear(x, z);
		// Starts with badVibes 2; three ticks of an untainted log take it to 0 and goodVibes from
		// 0 to 1.
		SIAuraChunk ac = aura(x, z, 0, 0, 0, 2);
		int wood = mod_ThaumCraft.blockCustomWood.blockID;
		w.setBlockAndMetadata(x, Y, z, wood, 0);
		for (int i = 0; i < 3; i++) mod_ThaumCraft.blockCustomWood.updateTick(w, x, Y, z, w.rand);
		assertEquals(0, ac.badVibes);
		assertEquals(1, ac.goodVibes);

		// a tainted log in a tainted chunk spreads taint round it and turns good vibes bad
		ac = aura(x, z, 0, 15000, 1, 0);
		w.setBlockAndMetadata(x, Y, z, wood, 1);
		for (int i = 0; i < 200; i++) mod_ThaumCraft.blockCustomWood.updateTick(w, x, Y, z, w.rand);
		int taint = 0;
		// Counts taint in the 3x3 ground layer under and around the log.
		for (int i = -1; i <= 1; i++) for (int k = -1; k <= 1; k++)
			if (w.getBlockId(x + i, Y - 1, z + k) == mod_ThaumCraft.blockTaint.blockID) taint++;
		assertTrue(taint > 0);
		assertEquals(0, ac.goodVibes);
		assertTrue(ac.badVibes > 0);

		// a greatwood log faces the way the player looks
		Game.player.rotationYaw = 90;
		// Called directly rather than through place, which would reset the yaw to 0.
		new ItemStack(wood, 1, 9).useItem(Game.player, w, x + 5, Y - 1, z + 5, 1);
		assertEquals(8, w.getBlockMetadata(x + 5, Y, z + 5));
	}

	@Test
	void leavesFollowGraphicsLevelAndDropTheirKind()
	{
		int x = X + 48, z = Z; clear(x, z);
		Block leaves = mod_ThaumCraft.blockCustomLeaves;
		try
		{
			// onGUITick runs after each switch so the mod can pick up the new graphics setting
			// before opacity is read.
			Game.mc.gameSettings.setFancyGraphics(false);
			ModLoader.onGUITick(1.0F);
			assertTrue(leaves.isOpaqueCube());
			Game.mc.gameSettings.setFancyGraphics(true);
			ModLoader.onGUITick(1.0F);
			assertFalse(leaves.isOpaqueCube());
		}
		finally
		{
			// Runs even if an assertion fails, so later tests always get fancy graphics back.
			Game.mc.gameSettings.setFancyGraphics(true);
		}
		w.setBlockAndMetadata(x, Y, z, leaves.blockID, 5);
		mine(x, Y, z);
		List<ItemStack> d = drops(x, z);
		assertEquals(1, d.size());
		assertEquals(leaves.blockID, d.get(0).itemID);
		assertEquals(1, d.get(0).getItemDamage());
	}

	@Test
	void plantsGrowDropAndShear()
	{
		int x = X + 64, z = Z; clear(x, z);
		BlockCustomPlants plants = (BlockCustomPlants)mod_ThaumCraft.blockCustomPlants;
		// a greatwood sapling grows into a tree in a chunk with more than half the aura's vis
		aura(x, z, 15000, 0, 0, 0);
		// Rounds the world time down to a whole day and adds one day: 30000 becomes 24000 + 24000
		// = 48000.
		w.setWorldTime(w.getWorldTime() / 24000 * 24000 + 24000);
		// The chunk centre leaves room on all sides for the tree.
		place(new ItemStack(mod_ThaumCraft.itemPlants, 1, 3), x + 8, z + 8);
		// Stops as soon as the sapling has been replaced, after at most 500 ticks.
		for (int i = 0; i < 500 && w.getBlockId(x + 8, Y, z + 8) == plants.blockID; i++) plants.updateTick(w, x + 8, Y, z + 8, w.rand);
		assertEquals(mod_ThaumCraft.blockCustomWood.blockID, w.getBlockId(x + 8, Y, z + 8));

		// Clearing again removes the tree and anything it dropped.
		clear(x, z);
		w.setBlockAndMetadata(x, Y, z, plants.blockID, 1);
		mine(x, Y, z);
		List<ItemStack> d = drops(x, z);
		assertEquals(1, d.size());
		assertEquals(mod_ThaumCraft.itemComponents.shiftedIndex, d.get(0).itemID);
		assertEquals(2, d.get(0).getItemDamage());

		w.setBlockAndMetadata(x, Y, z, plants.blockID, 0);
		ItemStack shears = new ItemStack(Item.shears);
		// The shears' break hook is called directly. The plant is not removed but set to metadata
		// 15, and it drops a damage-0 plant item.
		shears.getItem().onBlockStartBreak(shears, x, Y, z, Game.player);
		d = drops(x, z);
		assertEquals(mod_ThaumCraft.itemPlants.shiftedIndex, d.get(0).itemID);
		assertEquals(0, d.get(0).getItemDamage());
		assertEquals(15, w.getBlockMetadata(x, Y, z));
		// the sheared plant yields nothing more to shears
		shears.getItem().onBlockStartBreak(shears, x, Y, z, Game.player);
		assertTrue(drops(x, z).isEmpty());
	}

	@Test
	void taintSpreadsHealsAndTaintsMobsWalkingOnIt()
	{
		int x = X + 80, z = Z; clear(x, z);
		int taint = mod_ThaumCraft.blockTaint.blockID;
		// a healthy aura turns tainted ground back, a tainted one spreads it
		aura(x, z, 15000, 0, 0, 0);
		// With a full-vis aura, one tick of taint metadata 2 is expected to turn it to stone.
		w.setBlockAndMetadata(x, Y - 1, z, taint, 2);
		mod_ThaumCraft.blockTaint.updateTick(w, x, Y - 1, z, w.rand);
		assertEquals(Block.stone.blockID, w.getBlockId(x, Y - 1, z));
		aura(x, z, 0, 15000, 0, 0);
		w.setBlockAndMetadata(x, Y - 1, z, taint, 0);
		mod_ThaumCraft.blockTaint.updateTick(w, x, Y - 1, z, w.rand);
		int n = 0;
		// The count includes the source block, so exactly one neighbour has been tainted.
		for (int i = -1; i <= 1; i++) for (int k = -1; k <= 1; k++) if (w.getBlockId(x + i, Y - 1, z + k) == taint) n++;
		assertEquals(2, n);

		// a pig walking over taint turns into a tainted pig where it stands; a wisp turns tainted
		for (int i = 0; i < 16; i++) w.setBlockAndMetadata(x + i, Y - 1, z + 4, taint, 0);
		Entity pig = EntityList.createEntityByName("Pig", w);
		EntityWisp wisp = (EntityWisp)EntityList.createEntityByName("Wisp", w);
		for (int i = 0; i < 200 && !pig.G; i++)
		{
			// (i & 7) steps the x offset through 0 to 7, keeping the pig on the row; the loop ends
			// once pig.G is set.
			pig.setPosition(x + 0.5D + (i & 7), Y, z + 4.5D);
			pig.moveEntity(0.5D, -0.1D, 0.0D);
		}
		// onEntityWalking is called directly on the wisp, up to 200 times, until its type becomes
		// 5.
		for (int i = 0; i < 200 && wisp.type != 5; i++) mod_ThaumCraft.blockTaint.onEntityWalking(w, x, Y - 1, z + 4, wisp);
		assertTrue(pig.G);
		List mobs = w.getEntitiesWithinAABB(EntityTaintPig.class, pig.boundingBox.expand(1, 1, 1));
		assertEquals(1, mobs.size());
		((Entity)mobs.get(0)).setDead();
		assertEquals(5, wisp.type);
	}

	@Test
	void taintSeedBurstsSickensAboveAndSoursTheAura()
	{
		int x = X + 96, z = Z; clear(x, z);
		SIAuraChunk ac = aura(x, z, 0, 0, 5, 0);
		// Taint metadata 10 carries a TileTaintSeed.
		w.setBlockAndMetadata(x, Y, z, mod_ThaumCraft.blockTaint.blockID, 10);
		TileTaintSeed seed = (TileTaintSeed)w.getBlockTileEntity(x, Y, z);
		// Growth 990 puts the seed close to bursting, so a few world ticks are enough.
		seed.growth = 990;
		Entity cow = EntityList.createEntityByName("Cow", w);
		cow.setPosition(x + 0.5D, Y + 1, z + 0.5D);
		w.spawnEntityInWorld(cow);
		// Game.tick updates the whole world, so the seed's tile entity and the cow both run.
		Game.tick(10);
		assertTrue(seed.deflating);
		Game.tick(2);
		cow.setDead();
		assertTrue(((EntityLiving)cow).isPotionActive(Potion.poison));
		assertTrue(((EntityLiving)cow).isPotionActive(Potion.confusion));
		assertTrue(ac.goodVibes < 5);
		Game.tick(30);
		assertFalse(seed.deflating);
		// After deflating, growth is expected to have fallen below 50 and goodVibes from 5 to 0.
		assertTrue(seed.growth < 50);
		assertEquals(0, ac.goodVibes);
	}

	@Test
	void hiddenBlockHoldsVoidCubeAndLockAndCannotBeMined()
	{
		int x = X + 112, z = Z; clear(x, z);
		BlockHidden hidden = (BlockHidden)mod_ThaumCraft.blockHidden;
		// Metadata 3 holds a TileVoidCube and metadata 4 a TileVoidLock.
		w.setBlockAndMetadata(x, Y, z, hidden.blockID, 3);
		w.setBlockAndMetadata(x + 2, Y, z, hidden.blockID, 4);
		assertTrue(w.getBlockTileEntity(x, Y, z) instanceof TileVoidCube);
		TileVoidLock lock = (TileVoidLock)w.getBlockTileEntity(x + 2, Y, z);
		lock.orientation = 2; lock.unlocked = 1;
		NBTTagCompound tag = new NBTTagCompound();
		// The lock's fields are written to NBT and read back through createAndLoadEntity.
		lock.writeToNBT(tag);
		TileVoidLock back = (TileVoidLock)TileEntity.createAndLoadEntity(tag);
		assertEquals(2, back.orientation);
		assertEquals(1, back.unlocked);
		// A block strength of 0 gives the player no mining progress.
		assertEquals(0.0F, hidden.blockStrength(Game.player));
		// Even a direct harvest call drops nothing.
		hidden.harvestBlock(w, Game.player, x, Y, z, 3);
		assertTrue(drops(x, z).isEmpty());
	}

	@Test
	void monolithBaseSoundsAndTheColumnAboveIsSilent()
	{
		// X + 128 + 8 is the centre of the chunk that starts at X + 128.
		int x = X + 128 + 8, z = Z + 8; clear(x, z);
		// The monolith is generated on the ground block, so tile entities sit at Y and Y + 1.
		new WorldGenMonolith().generate(w, w.rand, x, Y - 1, z);
		try
		{
			Game.tick(1);
			assertTrue(((TileMonolith)w.getBlockTileEntity(x, Y, z)).soundDelay >= 449);
			assertEquals(0, ((TileMonolith)w.getBlockTileEntity(x, Y + 1, z)).soundDelay);
		}
		finally
		{
			// Removes the special tile registered for the base at (x, Y, z) in this dimension, so
			// it does not carry into later tests.
			mod_ThaumCraft.DeleteSpecialTileFromList(new thaumcraft.SISpecialTile(x, Y, z, (byte)-1, ThaumCraftCore.getDimension(w), (byte)2));
		}
	}
}
