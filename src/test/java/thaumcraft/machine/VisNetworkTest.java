/*
 * Tests vis sources, the conduits carrying vis and machines drawing it, and holds the world,
 * player, coordinates and helpers MachineTest imports statically. Tests lay blocks along +x from a
 * column x(n), at height Y on row Z, set vis in crucibles or aura records, advance the world with
 * tick and assert the resulting vis, taint and items. reload swaps a tile for its saved-and-loaded
 * copy in the world, so references taken before it stop ticking.
 */
package thaumcraft.machine;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

import thaumcraft.SIAuraChunk;
import unnamed.*;

/** Vis sources and the network that carries their vis. */
class VisNetworkTest
{
	static final World w = Game.load();
	static final EntityPlayerSP p = Game.player;
	static final int Y = 64, Z = 4100;
	static final Block WOOD = mod_ThaumCraft.blockAppWood, METAL = mod_ThaumCraft.blockAppMetal, FRAGILE = mod_ThaumCraft.blockAppFragile;

	/** The x of a chunk of its own in the region, for test n. */
	static int x(int n)
	{
		// Columns step one chunk: x(3) = 24628, four blocks into chunk 1539.
		return 24580 + 16 * n;
	}

	/** The apparatus item used on the ground's top, facing yaw: placed as a player places it. */
	static TileEntity place(Block b, int md, int x, int z, float yaw)
	{
		// Yaw is set first because placement facing follows it: a pump placed at yaw 270 reloads
		// with orientation 5.
		p.rotationYaw = yaw;
		p.rotationPitch = 0;
		// Used on the top side of the block at Y-1, so the block lands at Y; a refused placement
		// or wrong metadata fails here.
		assertTrue(new ItemStack(b, 1, md).useItem(p, w, x, Y - 1, z, 1));
		assertEquals(md, w.getBlockMetadata(x, Y, z));
		return w.getBlockTileEntity(x, Y, z);
	}

	static TileEntity place(Block b, int md, int x)
	{
		return place(b, md, x, Z, 0);
	}

	/** A fresh aura record for the chunk of x. */
	static SIAuraChunk aura(int x)
	{
		SIAuraChunk ac = new SIAuraChunk();
		ac.x = x >> 4;
		ac.z = Z >> 4;
		ac.dimension = ThaumCraftCore.getDimension(w);
		// Keyed by the list of chunk x, chunk z and dimension, replacing any record for that
		// chunk; x(0) = 24580 gives chunk 1536, and Z gives 4100 >> 4 = 256.
		mod_ThaumCraft.AuraHM.put(Arrays.asList(new Number[] {ac.x, ac.z, ac.dimension}), ac);
		return ac;
	}

	/** The tile saved and loaded back in its place, as a chunk reload does. */
	@SuppressWarnings("unchecked")
	static <T extends TileEntity> T reload(T te)
	{
		NBTTagCompound tag = new NBTTagCompound();
		te.writeToNBT(tag);
		TileEntity t = TileEntity.createAndLoadEntity(tag);
		// The loaded copy replaces the tile in the world so later ticks act on it; callers keep
		// the return value, as in c = reload(c).
		w.setBlockTileEntity(te.xCoord, te.yCoord, te.zCoord, t);
		return (T)t;
	}

	/** Dropped items around x (they keep rising when tossed up); removes them when kill. */
	static List items(int x, boolean kill)
	{
		// Three blocks either side of the column, and 60 above Y.
		List l = w.getEntitiesWithinAABB(EntityItem.class, AxisAlignedBB.getBoundingBox(x - 3, Y - 1, Z - 3, x + 4, Y + 60, Z + 4));
		for (Object o : l) if (kill) ((Entity)o).setDead();
		return l;
	}

	/** An item falling into the block at x from just above it. */
	static EntityItem throwIn(int x, ItemStack st)
	{
		// Starts 0.2 above the top of the block at Y, moving down at 0.1.
		EntityItem ei = new EntityItem(w, x + 0.5D, Y + 1.2D, Z + 0.5D, st);
		ei.setVelocity(0.0D, -0.1D, 0.0D);
		w.spawnEntityInWorld(ei);
		return ei;
	}

	static void tick(int n)
	{
		for (int i = 0; i < n; i++) w.tick();
	}

	@Test
	void crucibleMeltsThrownItemsAndTheToolSpillsItsTaint()
	{
		int x = x(0);
		SIAuraChunk ac = aura(x);
		TileCrucible c = (TileCrucible)place(METAL, 0, x);
		EntityItem crystals = throwIn(x, new ItemStack(mod_ThaumCraft.itemCrystals, 2, 0));
		EntityItem stone = throwIn(x, new ItemStack(Block.bedrock));
		tick(6);
		assertTrue(crystals.G);
		assertFalse(stone.G);
		// Two crystals give 50 vis, 37.5 pure and 12.5 tainted; the bedrock is not melted.
		assertEquals(37.5F, c.pureVis, 1e-3F);
		assertEquals(12.5F, c.taintedVis, 1e-3F);
		c = reload(c);
		ItemStack tool = new ItemStack(mod_ThaumCraft.itemTool);
		assertTrue(tool.getItem().onItemUseFirst(tool, p, w, x, Y, Z, 1));
		assertEquals(0.0F, c.pureVis + c.taintedVis);
		// The tool empties the crucible and its tainted vis leaves 12 taint in the aura; on the
		// empty crucible the tool does nothing.
		assertEquals(12, ac.taint);
		assertFalse(tool.getItem().onItemUseFirst(tool, p, w, x, Y, Z, 1));
		items(x, true);
	}

	@Test
	void thaumiumCrucibleTaintsLessTakesOnlyWhatFitsAndSpillsWhenBroken()
	{
		int x = x(1);
		SIAuraChunk ac = aura(x);
		TileCrucible c = (TileCrucible)place(METAL, 2, x);
		c.pureVis = 990.0F;
		EntityItem crystal = throwIn(x, new ItemStack(mod_ThaumCraft.itemCrystals, 1, 0));
		tick(6);
		// At 990 pure the crystal's vis does not fit and it stays; once emptied, the crucible
		// melts it for only 2.5 tainted vis.
		assertFalse(crystal.G);
		c.pureVis = 0.0F;
		tick(1);
		assertTrue(crystal.G);
		assertEquals(2.5F, c.taintedVis, 1e-3F);
		w.setBlockWithNotify(x, Y, Z, 0);
		// Breaking the crucible spills that tainted vis, leaving 2 taint in the aura.
		assertEquals(2, ac.taint);
		assertNull(w.getBlockTileEntity(x, Y, Z));
	}

	@Test
	void condenserTurnsAuraIntoVisUntilWornOut()
	{
		int x = x(2);
		SIAuraChunk ac = aura(x);
		ac.vis = 100;
		TileCondenser t = (TileCondenser)place(WOOD, 0, x);
		assertTrue(WOOD.blockActivated(w, x, Y, Z, p));
		assertTrue(Game.mc.currentScreen instanceof GuiCondenser);
		tick(100);
		// A hundred ticks move 10 aura vis into 10 pure vis and add 100 wear.
		assertEquals(10.0F, t.pureVis, 1e-2F);
		assertEquals(90, ac.vis);
		t = reload(t);
		assertEquals(100, t.degredation);
		t.degredation = TileCondenser.DEGREDATION_MAX;
		ac.vis = 0;
		tick(2);
		// At full wear it makes no vis, and its wear falls by one per tick.
		assertEquals(10.0F, t.pureVis, 1e-2F);
		assertEquals(TileCondenser.DEGREDATION_MAX - 2, t.degredation);
	}

	@Test
	void visFlowsFromSourceThroughValvePumpAndTankToAMachine()
	{
		int x = x(3);
		TileCrucible c = (TileCrucible)place(METAL, 0, x);
		place(FRAGILE, 0, x + 1);
		TileConduitValve valve = (TileConduitValve)place(FRAGILE, 5, x + 2);
		TileConduitPump pump = (TileConduitPump)place(FRAGILE, 9, x + 3, Z, 270.0F);
		TileConduitTank tank = (TileConduitTank)place(FRAGILE, 3, x + 4);
		place(FRAGILE, 0, x + 5);
		place(WOOD, 1, x + 6);
		assertEquals(5, reload(pump).orientation);
		c.pureVis = 22.0F;
		c.taintedVis = 20.0F;
		assertTrue(FRAGILE.blockActivated(w, x + 2, Y, Z, p));
		tick(20);
		// With the valve closed for twenty ticks no vis reaches the tank; the next activation
		// opens it.
		assertFalse(reload(valve).open);
		assertEquals(0.0F, tank.pureVis);
		FRAGILE.blockActivated(w, x + 2, Y, Z, p);
		p.inventory.setInventorySlotContents(p.inventory.currentItem, new ItemStack(Item.o, 2));
		assertTrue(WOOD.blockActivated(w, x + 6, Y, Z, p));
		tick(60);
		// Only pure vis passes the line: the crucible's 22 pure are spent, its 20 tainted stay,
		// and the duplicator at x+6 leaves four items.
		assertEquals(0.0F, c.pureVis);
		assertEquals(20.0F, c.taintedVis);
		assertEquals(4, items(x + 6, true).size());
		assertEquals(500.0F, tank.getMaxVis());
	}

	@Test
	void reinforcedTankHoldsTwiceAsMuch()
	{
		int x = x(4);
		TileCrucible c = (TileCrucible)place(METAL, 2, x);
		TileConduitTank tank = (TileConduitTank)place(METAL, 10, x + 1);
		c.pureVis = 800.0F;
		tick(2);
		// 800 exceeds the 500 a plain tank holds, yet two ticks move all of it into the reinforced
		// tank.
		assertEquals(800.0F, reload(tank).pureVis, 1e-3F);
	}

	@Test
	void filterStoresTaintAndReleasesItIntoTheAura()
	{
		int x = x(5);
		SIAuraChunk ac = aura(x);
		TileCrucible c = (TileCrucible)place(METAL, 0, x);
		place(FRAGILE, 1, x + 1);
		c.pureVis = 10.0F;
		c.taintedVis = 2.5F;
		tick(90);
		assertEquals(0.0F, c.taintedVis);
		assertEquals(10.0F, c.pureVis);
		// Ninety ticks take all 2.5 tainted vis, leave the pure vis and give the aura 2 taint.
		assertEquals(2, ac.taint);
	}

	@Test
	void filterAndPurifierKeepTaintedVisFromTheConduitAfterThem()
	{
		for (int md : new int[] {1, 6})
		{
			// md 1 uses x(9) and md 6 uses x(14).
			int x = x(8 + md);
			aura(x);
			TileCrucible c = (TileCrucible)place(METAL, 0, x);
			place(FRAGILE, md, x + 1);
			TileConduit t = (TileConduit)place(FRAGILE, 0, x + 2);
			place(WOOD, 1, x + 3);
			p.inventory.setInventorySlotContents(p.inventory.currentItem, new ItemStack(Item.o));
			WOOD.blockActivated(w, x + 3, Y, Z, p);
			c.pureVis = 162.0F;
			c.taintedVis = 54.0F;
			tick(200);
			assertEquals(0.0F, t.taintedVis, "md " + md);
			assertTrue(items(x + 3, true).size() >= 3, "md " + md);
		}
	}

	@Test
	void darkInfuserDrawsTaintedVisThroughAConduit()
	{
		int x = x(8);
		TileCrucible c = (TileCrucible)place(METAL, 0, x);
		place(FRAGILE, 0, x + 1);
		TileInfuserDark t = (TileInfuserDark)place(mod_ThaumCraft.blockAppStone, 2, x + 2);
		for (int i = 1; i < 6; i++) t.setInventorySlotContents(i, new ItemStack(Block.slowSand));
		c.pureVis = c.taintedVis = 100.0F;
		tick(10);
		// Ten ticks through the conduit bring the cook time to 5.
		assertEquals(5.0F, t.darkCookTime, 0.01F);
	}

	@Test
	void purifierTurnsTaintedVisPure()
	{
		int x = x(6);
		TileCrucible c = (TileCrucible)place(METAL, 0, x);
		TilePurifier t = (TilePurifier)place(FRAGILE, 6, x + 1);
		c.taintedVis = 1.0F;
		tick(20);
		// One tainted vis ends half pure, half tainted in the purifier after twenty ticks.
		assertEquals(0.5F, t.pureVis, 0.03F);
		assertEquals(0.5F, t.taintedVis, 0.03F);
	}

	@Test
	void advancedValvePassesOnlyTheChosenVis()
	{
		int x = x(7);
		TileCrucible c = (TileCrucible)place(METAL, 0, x);
		TileConduitValveAdvanced v = (TileConduitValveAdvanced)place(FRAGILE, 8, x + 1);
		TileConduitTank tank = (TileConduitTank)place(FRAGILE, 3, x + 2);
		FRAGILE.blockActivated(w, x + 1, Y, Z, p);
		// One activation sets mode 1, which passes the 2 pure and holds back the 2 tainted.
		assertEquals(1, reload(v).mode);
		c.pureVis = 2.0F;
		c.taintedVis = 2.0F;
		tick(10);
		assertEquals(2.0F, tank.pureVis, 1e-3F);
		assertEquals(0.0F, tank.taintedVis);
	}
}
