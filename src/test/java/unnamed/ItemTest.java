/*
 * Drives the mod's items through the calls a right click makes. click puts the stack in slot 0,
 * selects it and tries onItemUseFirst before falling back to ItemStack.useItem, returning whether
 * either handled the click; air clicks call useItemRightClick directly. Each test works on its own
 * column offset from X, Z in the shared Game world and removes the entities, aura chunks and
 * special tiles it registers, so later tests start clean. seal places a seal on a column's top and
 * adds runic essences one by one, and active reads the chunk set Forge keeps loaded, which the
 * seal and void interface tests check.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import thaumcraft.SISpecialTile;
import thaumcraft.SIAuraChunk;
import thaumcraft.SealData;
import thaumcraft.arcana.*;
import thaumcraft.machine.TileBellows;
import thaumcraft.machine.TileCrucible;
import thaumcraft.machine.TileInfuser;
import thaumcraft.world.TileCrystalOre;
import thaumcraft.world.TileVoidCube;
import thaumcraft.world.TileVoidLock;

/** The other items, used as a player uses them (Forge's onItemUseFirst, then onItemUse; right click). */
class ItemTest
{
	/**
	 * Tests place blocks at offsets from this column so their blocks do not overlap.
	 */
	static final int X = 20560, Z = 4112;
	World w;
	EntityPlayer p;
	Minecraft mc;

	@BeforeEach
	void setUp()
	{
		w = Game.load();
		p = Game.player;
		mc = Game.mc;
		clear();
		p.setPosition(X + 0.5D, top(X, Z) + 1, Z + 0.5D);
		// Level pitch; the potion test changes it and puts it back in finally.
		p.rotationPitch = 0.0F;
		p.setEntityHealth(20);
	}

	@AfterEach
	void clear()
	{
		for (int i = 0; i < 40; i++) Game.player.inventory.setInventorySlotContents(i, null);
		// Closes any screen a test opened, such as the crystal ball's.
		Game.mc.displayGuiScreen(null);
	}

	/** The highest solid block of the column. */
	int top(int x, int z) { return w.getHeightValue(x, z) - 1; }

	/** A right click with the stack held on a block face, as the host's controller does it. */
	boolean click(ItemStack s, int x, int y, int z, int side)
	{
		p.inventory.setInventorySlotContents(0, s);
		p.inventory.setCurrentSlot(0);
		// The short-circuit runs useItem only when onItemUseFirst returns false; the result is
		// true if either call handled the click.
		return s.getItem().onItemUseFirst(s, p, w, x, y, z, side) || s.useItem(p, w, x, y, z, side);
	}

	List near(Class type, double x, double y, double z, double r)
	{
		// Looks for entities of type in the cube from point - r to point + r on each axis.
		return w.getEntitiesWithinAABB(type, AxisAlignedBB.getBoundingBox(x - r, y - r, z - r, x + r, y + r, z + r));
	}

	TileSeal seal(int x, int z, int... runes)
	{
		// Clicks the top face (side 1) of the top solid block, so the seal lands at y + 1, using
		// one of the 16 in the stack.
		int y = top(x, z);
		assertTrue(click(new ItemStack(mod_ThaumCraft.itemSeal, 16), x, y, z, 1));
		TileSeal ts = (TileSeal)w.getBlockTileEntity(x, y + 1, z);
		// Each rune is added by clicking the seal's own top face with runic essence of that
		// damage; the assertion fails if any is refused.
		for (int r : runes) assertTrue(click(new ItemStack(mod_ThaumCraft.itemRunicEssence, 1, r), x, y + 1, z, 1));
		return ts;
	}

	static Set active()
	{
		// Forge fills the set with the chunks it keeps active; tests look for sj keys built from x
		// >> 4 and z >> 4.
		Set s = new HashSet();
		forge.MinecraftForge.addActiveChunks(Game.world, s);
		return s;
	}

	@Test
	void crystalBallOpensItsScreenAndLearnsASealsCombinationOnce()
	{
		// A right click in air opens the ball's screen.
		ItemStack ball = new ItemStack(mod_ThaumCraft.itemCrystalBall);
		ball.useItemRightClick(w, p);
		assertEquals("GuiCrystalBall", mc.currentScreen.getClass().getSimpleName());
		TileSeal ts = seal(X, Z + 2);
		// Sets the seal's runes straight to 5, 4, 3 instead of adding essences.
		ts.runes = new byte[] { 5, 4, 3 };
		List chat = mc.ingameGUI.chatMessageList;
		int before = chat.size();
		// Two clicks on the same seal add only one chat line: the combination is announced only
		// the first time it is learned.
		assertTrue(click(ball, X, ts.yCoord, Z + 2, 1));
		assertTrue(click(ball, X, ts.yCoord, Z + 2, 1));
		assertEquals(1, chat.size() - before);
		assertEquals("You have learned a new seal combination!", chat.get(chat.size() - 1));
		mc.currentScreen.drawScreen(0, 0, 0.0F);
		// The learned combination is kept in the world's item data under ThaumSeals.
		assertTrue(((SealData)w.loadItemData(SealData.class, "ThaumSeals")).knownCombination((byte)5, (byte)4, (byte)3));
	}

	@Test
	void bellTakesACrystalTowardsThePlayerButNeverTheLast()
	{
		int x = X + 4, y = top(x, Z) + 1;
		w.setBlockAndMetadataWithNotify(x, y, Z, mod_ThaumCraft.blockOreCrystals.blockID, 2);
		TileCrystalOre ore = (TileCrystalOre)w.getBlockTileEntity(x, y, Z);
		// Crystal ore of metadata 2 holding two crystals, one above the column's top.
		ore.crystals = 2;
		ItemStack bell = new ItemStack(mod_ThaumCraft.itemCrystallineBell);
		assertTrue(click(bell, x, y, Z, 1));
		assertEquals(1, ore.crystals);
		assertEquals(1, bell.getItemDamage());
		// The drop is found within one block of the ore and is a crystal of the same kind, damage
		// 2.
		EntityItem drop = (EntityItem)near(EntityItem.class, x + 0.5D, y + 0.5D, Z + 0.5D, 1).get(0);
		drop.setDead();
		assertEquals(mod_ThaumCraft.itemCrystals.shiftedIndex, drop.item.itemID);
		assertEquals(2, drop.item.getItemDamage());
		assertTrue(drop.r < 0.0D);
		// With one crystal left the bell refuses, so the ore is never emptied.
		assertFalse(click(bell, x, y, Z, 1));
		assertEquals(1, ore.crystals);
	}

	@Test
	void thrownPotionsAddVisTaintAndPurityWhereTheyLand()
	{
		// Pitch 90 aims the throw straight down onto the player's own column.
		p.rotationPitch = 90.0F;
		// AuraHM keys are chunk x, chunk z and dimension; X >> 4 divides by 16, so 20560 gives
		// chunk 1285 and 4112 gives 257.
		List key = Arrays.asList(new Number[] { X >> 4, Z >> 4, ThaumCraftCore.getDimension(w) });
		SIAuraChunk ac = new SIAuraChunk();
		ac.x = X >> 4;
		ac.z = Z >> 4;
		// A new aura chunk is put in for this chunk, and finally removes it again.
		mod_ThaumCraft.AuraHM.put(key, ac);
		try
		{
			int[] vis = new int[3], bad = new int[3], good = new int[3], ground = new int[3];
			int y = top(X, Z), grass = Block.grass.blockID, taint = mod_ThaumCraft.blockTaint.blockID;
			for (int kind = 0; kind < 3; kind++)
			{
				// A stack of two, so each throw leaves one; useItemRightClick returns the same
				// stack object, shrunk by one.
				ItemStack potion = new ItemStack(mod_ThaumCraft.itemPotion, 2, kind);
				assertSame(potion, potion.useItemRightClick(w, p));
				assertEquals(1, potion.stackSize);
				// Ticks the world until no splash potion is within 8, at most 100 ticks, so the
				// potion has landed before the aura is read.
				for (int t = 0; t < 100 && !near(EntityCustomSplashPotion.class, p.o, p.p, p.q, 8).isEmpty(); t++) w.tick();
				// Counts are read after each throw, so they add up: vis stays 150, badVibes
				// reaches 25 with the second kind and goodVibes with the third, while the ground
				// goes grass, taint, dirt.
				vis[kind] = ac.vis;
				bad[kind] = ac.badVibes;
				good[kind] = ac.goodVibes;
				ground[kind] = w.getBlockId(X, y, Z);
			}
			assertArrayEquals(new int[] { 150, 150, 150 }, vis);
			assertArrayEquals(new int[] { 0, 25, 25 }, bad);
			assertArrayEquals(new int[] { 0, 0, 25 }, good);
			assertArrayEquals(new int[] { grass, taint, Block.dirt.blockID }, ground);
		}
		finally
		{
			mod_ThaumCraft.AuraHM.remove(key);
			p.rotationPitch = 0.0F;
		}
	}

	@Test
	void keystoneUnlocksAVoidLockUnlessInert()
	{
		int x = X + 6, y = top(x, Z) + 1;
		// blockHidden with metadata 4 holds a void lock tile.
		w.setBlockAndMetadataWithNotify(x, y, Z, mod_ThaumCraft.blockHidden.blockID, 4);
		TileVoidLock lock = (TileVoidLock)w.getBlockTileEntity(x, y, Z);
		// Damage 0 is the inert keystone and damage 1 the working one, in a stack of two.
		ItemStack inert = new ItemStack(mod_ThaumCraft.itemEldritchKeystone, 1, 0), key = new ItemStack(mod_ThaumCraft.itemEldritchKeystone, 2, 1);
		assertFalse(click(inert, x, y, Z, 1));
		assertEquals(0, lock.unlocked);
		assertTrue(click(key, x, y, Z, 1));
		assertEquals(1, lock.unlocked);
		// Unlocking uses one keystone: 2 to 1.
		assertEquals(1, key.stackSize);
	}

	@Test
	void singularityIsThrownAndConsumed()
	{
		ItemStack s = new ItemStack(mod_ThaumCraft.itemSingularity, 3);
		// A throw from air uses one, 3 to 2, and leaves one EntitySingularity within 3.
		s.useItemRightClick(w, p);
		assertEquals(2, s.stackSize);
		List thrown = near(EntitySingularity.class, p.o, p.p, p.q, 3);
		assertEquals(1, thrown.size());
		// After 100 client ticks the thrown entity's G flag must be set.
		Game.tick(100);
		assertTrue(((Entity)thrown.get(0)).G);
	}

	@Test
	void portableHoleOpensDownwardsAndClosesNearestFirst()
	{
		int x = X + 8, y = top(x, Z);
		int[] was = new int[4];
		// Records the four blocks from the top down to compare after the hole closes.
		for (int n = 0; n < 4; n++) was[n] = w.getBlockId(x, y - n, Z);
		ItemStack hole = new ItemStack(mod_ThaumCraft.itemPortableHole);
		assertTrue(click(hole, x, y, Z, 1));
		assertEquals(1, hole.getItemDamage());
		// The hole turns four blocks, from the clicked top block downwards, into blockHidden.
		for (int n = 0; n < 4; n++) assertEquals(mod_ThaumCraft.blockHidden.blockID, w.getBlockId(x, y - n, Z));
		// After 50 ticks the top two are back and the third is still open, so blocks come back
		// nearest the clicked face first; 30 more ticks restore all four.
		Game.tick(50);
		assertEquals(was[0], w.getBlockId(x, y, Z));
		assertEquals(was[1], w.getBlockId(x, y - 1, Z));
		assertEquals(mod_ThaumCraft.blockHidden.blockID, w.getBlockId(x, y - 2, Z));
		Game.tick(30);
		for (int n = 0; n < 4; n++) assertEquals(was[n], w.getBlockId(x, y - n, Z));
	}

	@Test
	void sealIsPlacedOnTheClickedFace()
	{
		int x = X + 10, y = top(x, Z);
		ItemStack s = new ItemStack(mod_ThaumCraft.itemSeal, 16);
		assertTrue(click(s, x, y, Z, 1));
		// One seal is used out of 16, and blockAppStone of metadata 0 with a TileSeal appears
		// above the clicked top face.
		assertEquals(15, s.stackSize);
		assertEquals(mod_ThaumCraft.blockAppStone.blockID, w.getBlockId(x, y + 1, Z));
		assertEquals(0, w.getBlockMetadata(x, y + 1, Z));
		assertTrue(w.getBlockTileEntity(x, y + 1, Z) instanceof TileSeal);
	}

	@Test
	void sealEssenceAndNitorRefuseTheTopLayerAndAFullSeal()
	{
		// y is two below the world height, so the block above the stone is the top layer, where
		// neither a seal nor a nitor may go.
		int x = X + 30, y = w.getHeight() - 2;
		w.setBlockWithNotify(x, y, Z, Block.stone.blockID);
		ItemStack s = new ItemStack(mod_ThaumCraft.itemSeal, 1), nitor = new ItemStack(mod_ThaumCraft.itemComponents, 1, 10);
		assertFalse(click(s, x, y, Z, 1));
		assertFalse(click(nitor, x, y, Z, 1));
		assertEquals(0, w.getBlockId(x, y + 1, Z));
		// Removes the stone so seal() places on the column's own top.
		w.setBlockWithNotify(x, y, Z, 0);
		// Three runes fill the seal; a fourth essence is refused, not used, and the runes stay 2,
		// 2, 2.
		TileSeal ts = seal(x, Z, 2, 2, 2);
		ItemStack essence = new ItemStack(mod_ThaumCraft.itemRunicEssence, 1, 5);
		assertFalse(click(essence, x, ts.yCoord, Z, 1));
		assertEquals(1, essence.stackSize);
		assertArrayEquals(new byte[] { 2, 2, 2 }, ts.runes);
	}

	@Test
	void runicEssenceMakesASealTheChunkLoaderKeepsAndTheWandOfReversalUndoes() throws Exception
	{
		int x = X + 12;
		// With two runes added, the third slot reads -1.
		TileSeal ts = seal(x, Z, 0, 1);
		assertArrayEquals(new byte[] { 0, 1, -1 }, ts.runes);
		// SpecialTileHM keys are x, y, z, dimension and a kind byte: 0 for seals here, 1 for the
		// void interface below.
		List key = Arrays.asList(x, ts.yCoord, Z, ThaumCraftCore.getDimension(w), (byte)0);
		assertEquals(-1, ((SISpecialTile)mod_ThaumCraft.SpecialTileHM.get(key)).rune);
		// A third rune of 4 changes the special tile's rune from -1 to 4 and the special tile file
		// is written.
		assertTrue(click(new ItemStack(mod_ThaumCraft.itemRunicEssence, 1, 4), x, ts.yCoord, Z, 1));
		assertEquals(4, ((SISpecialTile)mod_ThaumCraft.SpecialTileHM.get(key)).rune);
		assertTrue(mod_ThaumCraft.getSpecialTileSaveFile().exists());
		// The seal's chunk is kept loaded while it is registered.
		assertTrue(active().contains(new sj(x >> 4, Z >> 4)));
		ItemStack wand = new ItemStack(mod_ThaumCraft.itemWandReversal);
		// The first wand click takes off the last rune and puts the tile's rune back to -1; the
		// second takes off the second rune, drops the special tile and frees the chunk.
		click(wand, x, ts.yCoord, Z, 1);
		assertEquals(-1, ((SISpecialTile)mod_ThaumCraft.SpecialTileHM.get(key)).rune);
		click(wand, x, ts.yCoord, Z, 1);
		assertNull(mod_ThaumCraft.SpecialTileHM.get(key));
		assertFalse(active().contains(new sj(x >> 4, Z >> 4)));
		assertArrayEquals(new byte[] { 0, -1, -1 }, ts.runes);
	}

	@Test
	void tinkeringToolRotatesEjectsAndTogglesChunkSparkles()
	{
		int x = X + 14, y = top(x, Z) + 1;
		ItemStack tool = new ItemStack(mod_ThaumCraft.itemTool);
		w.setBlockAndMetadataWithNotify(x, y, Z, mod_ThaumCraft.blockAppFragile.blockID, 2);
		TileBellows bellows = (TileBellows)w.getBlockTileEntity(x, y, Z);
		int o = bellows.orientation;
		assertTrue(click(tool, x, y, Z, 1));
		// The bellows orientation steps by one and wraps after 5, so 5 becomes 0.
		assertEquals((o + 1) % 6, bellows.orientation);
		w.setBlockAndMetadataWithNotify(x, y, Z + 2, mod_ThaumCraft.blockAppMetal.blockID, 0);
		TileCrucible crucible = (TileCrucible)w.getBlockTileEntity(x, y, Z + 2);
		// An empty crucible is refused; with pure vis 10 the tool empties it, and the two uses
		// bring damage to 2.
		assertFalse(click(tool, x, y, Z + 2, 1));
		crucible.pureVis = 10.0F;
		assertTrue(click(tool, x, y, Z + 2, 1));
		assertEquals(0.0F, crucible.pureVis);
		assertEquals(2, tool.getItemDamage());
		// The global counter is saved and restored in finally, since other code reads it.
		int was = mod_ThaumCraft.showLoadedChunks;
		try
		{
			TileSeal ts = seal(x, Z + 4);
			mod_ThaumCraft.showLoadedChunks = 0;
			// Clicking a seal sets the counter to 2400 and remembers the seal's y; clicking again
			// turns it off, and neither click costs damage.
			click(tool, x, ts.yCoord, Z + 4, 1);
			assertEquals(2400, mod_ThaumCraft.showLoadedChunks);
			assertEquals(ts.yCoord, mod_ThaumCraft.showLoadedChunksY);
			click(tool, x, ts.yCoord, Z + 4, 1);
			assertEquals(0, mod_ThaumCraft.showLoadedChunks);
			assertEquals(2, tool.getItemDamage());
		}
		finally
		{
			mod_ThaumCraft.showLoadedChunks = was;
		}
	}

	@Test
	void nitorPlacesAGlowingNitor()
	{
		int x = X + 16, y = top(x, Z);
		// Component damage 10 places blockAppFragile with metadata 10 above the top face and uses
		// one of two.
		ItemStack nitor = new ItemStack(mod_ThaumCraft.itemComponents, 2, 10);
		assertTrue(click(nitor, x, y, Z, 1));
		assertEquals(mod_ThaumCraft.blockAppFragile.blockID, w.getBlockId(x, y + 1, Z));
		assertEquals(10, w.getBlockMetadata(x, y + 1, Z));
		assertEquals(1, nitor.stackSize);
	}

	@Test
	void visCrystalFillsAnEmptyVoidCubeOnly()
	{
		int x = X + 18, y = top(x, Z) + 1;
		// blockHidden with metadata 3 holds a void cube tile.
		w.setBlockAndMetadataWithNotify(x, y, Z, mod_ThaumCraft.blockHidden.blockID, 3);
		TileVoidCube cube = (TileVoidCube)w.getBlockTileEntity(x, y, Z);
		ItemStack crystals = new ItemStack(mod_ThaumCraft.itemCrystals, 2, 4);
		// A crystal of damage 4 sets placed to 4 and uses one; a crystal of damage 1 is then
		// refused.
		assertTrue(click(crystals, x, y, Z, 1));
		assertEquals(4, cube.placed);
		assertEquals(1, crystals.stackSize);
		assertFalse(click(new ItemStack(mod_ThaumCraft.itemCrystals, 1, 1), x, y, Z, 1));
		assertEquals(4, cube.placed);
	}

	@Test
	void plantItemsGrowOnTopFacesOnly()
	{
		int x = X + 20, y = top(x, Z);
		ItemStack plant = new ItemStack(mod_ThaumCraft.itemPlants, 2, 1);
		// Side 2 is a side face and is refused; side 1, the top, plants blockCustomPlants with the
		// item's damage as metadata.
		assertFalse(click(plant, x, y, Z, 2));
		assertTrue(click(plant, x, y, Z, 1));
		assertEquals(mod_ThaumCraft.blockCustomPlants.blockID, w.getBlockId(x, y + 1, Z));
		assertEquals(1, w.getBlockMetadata(x, y + 1, Z));
		assertEquals(1, plant.stackSize);
	}

	@Test
	void trunkItemSpawnsATrunkOtherApparatusPlacesItsBlock()
	{
		int x = X + 22, y = top(x, Z);
		// Apparatus damage 7 spawns an EntityTravelingTrunk instead of a block and uses the whole
		// stack; damage 3 places its block with metadata 3.
		ItemStack trunk = new ItemStack(mod_ThaumCraft.blockAppFragile, 1, 7);
		assertTrue(click(trunk, x, y, Z, 1));
		assertEquals(0, trunk.stackSize);
		List t = near(EntityTravelingTrunk.class, x + 0.5D, y + 1, Z + 0.5D, 1);
		assertEquals(1, t.size());
		((Entity)t.get(0)).setDead();
		assertEquals(0, w.getBlockId(x, y + 1, Z));
		assertTrue(click(new ItemStack(mod_ThaumCraft.blockAppFragile, 1, 3), x, y, Z, 1));
		assertEquals(mod_ThaumCraft.blockAppFragile.blockID, w.getBlockId(x, y + 1, Z));
		assertEquals(3, w.getBlockMetadata(x, y + 1, Z));
	}

	@Test
	void voidInterfaceGoesOnAVoidChestAndIsKeptLoaded()
	{
		int x = X + 24, y = top(x, Z) + 1;
		ItemStack vi = new ItemStack(mod_ThaumCraft.blockAppMetal, 2, 9);
		// A click on plain ground returns true yet uses nothing: the count stays 2.
		assertTrue(click(vi, x, y - 1, Z, 1));
		assertEquals(2, vi.stackSize);
		// blockAppMetal metadata 8 is the chest the interface is placed on.
		w.setBlockAndMetadataWithNotify(x, y, Z, mod_ThaumCraft.blockAppMetal.blockID, 8);
		assertTrue(click(vi, x, y, Z, 1));
		assertEquals(1, vi.stackSize);
		TileVoidInterface tvi = (TileVoidInterface)w.getBlockTileEntity(x, y + 1, Z);
		// network falls in 0 to 5 and is stored as the special tile's rune under kind byte 1.
		assertTrue(tvi.network >= 0 && tvi.network < 6);
		SISpecialTile st = (SISpecialTile)mod_ThaumCraft.SpecialTileHM.get(Arrays.asList(x, y + 1, Z, ThaumCraftCore.getDimension(w), (byte)1));
		assertEquals(tvi.network, st.rune);
		assertTrue(active().contains(new sj(x >> 4, Z >> 4)));
		// Unregisters the special tile so its chunk is not kept loaded for later tests.
		mod_ThaumCraft.DeleteSpecialTileFromList(st);
	}

	@Test
	void carpetIsLaidWithItsSpentEndurance()
	{
		int x = X + 26, y = top(x, Z);
		// Damage 120 becomes the spawned carpet's endurance, and the single item is used up.
		ItemStack carpet = new ItemStack(mod_ThaumCraft.itemCarpet, 1, 120);
		assertTrue(click(carpet, x, y, Z, 1));
		assertEquals(0, carpet.stackSize);
		List c = near(EntityCarpet.class, x + 0.5D, y + 1, Z + 0.5D, 1);
		assertEquals(120, ((EntityCarpet)c.get(0)).endurance);
		((Entity)c.get(0)).setDead();
		List tip = new ArrayList();
		// The inert carpet's tooltip has three lines.
		mod_ThaumCraft.itemCarpetInert.addInformation(new ItemStack(mod_ThaumCraft.itemCarpetInert), tip);
		assertEquals(3, tip.size());
	}

	@Test
	void detectorsAreSensedBraceletTakesYouToASealUpgradesInstall()
	{
		thaumcraft.ThaumCraftEvents events = new thaumcraft.ThaumCraftEvents();
		p.inventory.setInventorySlotContents(5, new ItemStack(mod_ThaumCraft.itemVisDetector, 1, 1));
		// The first entry of checkInventory counts detectors: 1 with one, 2 once the damage 0
		// detector is added.
		assertEquals(1, events.checkInventory(w, p)[0]);
		p.inventory.setInventorySlotContents(6, new ItemStack(mod_ThaumCraft.itemVisDetector, 1, 0));
		assertEquals(2, events.checkInventory(w, p)[0]);

		int x = X + 28;
		TileSeal ts = seal(x, Z + 6, 0, 1);
		ItemStack bracelet = new ItemStack(mod_ThaumCraft.itemVoidBracelet);
		// The first use leaves p.o at X + 0.5; once ts.delay is zeroed, the second use moves the
		// player to the seal column's centre.
		bracelet.useItemRightClick(w, p);
		assertEquals(X + 0.5D, p.o, 1e-9);
		ts.delay = 0;
		bracelet.useItemRightClick(w, p);
		assertEquals(x + 0.5D, p.o, 1e-9);
		assertEquals(Z + 6.5D, p.q, 1e-9);
		// Removes the seal's special tile, built with the same key fields as registered: rune -1,
		// kind 0.
		mod_ThaumCraft.DeleteSpecialTileFromList(new SISpecialTile(x, ts.yCoord, Z + 6, (byte)-1, ThaumCraftCore.getDimension(w), (byte)0));

		int y = top(x, Z + 8) + 1;
		w.setBlockAndMetadataWithNotify(x, y, Z + 8, mod_ThaumCraft.blockAppStone.blockID, 1);
		TileInfuser infuser = (TileInfuser)w.getBlockTileEntity(x, y, Z + 8);
		ItemStack upgrade = new ItemStack(mod_ThaumCraft.itemUpgrades, 2, 1);
		// One upgrade installs as value 1 in slot 0; a second of the same kind is refused and
		// kept.
		assertTrue(click(upgrade, x, y, Z + 8, 1));
		assertEquals(1, infuser.getUpgrades()[0]);
		assertFalse(click(upgrade, x, y, Z + 8, 1));
		assertEquals(1, upgrade.stackSize);
	}

	@Test
	void passiveItemsNameIconAndRarity()
	{
		Item theory = mod_ThaumCraft.itemTheory;
		// getEncodedMeta packs 2, 1 and 3 into the theory's damage; the name shows project 1 and
		// the tooltip Moderate difficulty.
		ItemStack t = new ItemStack(theory, 1, thaumcraft.arcana.research.ItemTheory.getEncodedMeta(2, 1, 3));
		assertEquals("Theory: " + thaumcraft.api.ThaumCraftApi.getProjectName(1), theory.getItemDisplayName(t));
		List tip = new ArrayList();
		theory.addInformation(t, tip);
		assertEquals(Arrays.asList("Difficulty: Moderate"), tip);
		assertEquals(EnumRarity.rare, theory.getRarity(t));
		assertEquals("Vis Pump", mod_ThaumCraft.blockAppFragile.blockID > 0 ? new ItemStack(mod_ThaumCraft.blockAppFragile, 1, 9).getItem().getItemDisplayName(new ItemStack(mod_ThaumCraft.blockAppFragile, 1, 9)) : null);
		Item potion = mod_ThaumCraft.itemPotion;
		// The icon for potion damage 2 is 32 past the icon for damage 0.
		assertEquals(potion.getIconFromDamage(0) + 32, potion.getIconFromDamage(2));
		assertEquals("Concentrated Taint", potion.getItemDisplayName(new ItemStack(potion, 1, 1)));
	}
}
