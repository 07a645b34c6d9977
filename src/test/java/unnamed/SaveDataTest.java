/*
 * Checks how the mod writes and reads its per-world save files: the aura map, the special-tile
 * map, the research list and the seal-combination data. Most tests call enterNewWorld first. That
 * saves the Game world's three data sets, switches to a world in a new temp folder and fires the
 * world-load hook, which empties the in-memory maps. The @AfterEach method then loads the Game
 * world again. Files are either written by the mod's save calls or planted through write, and then
 * read back through a world load followed by a game tick or an explicit Load call.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.zip.GZIPOutputStream;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import thaumcraft.Config;
import thaumcraft.SIAuraChunk;
import thaumcraft.SISpecialTile;
import thaumcraft.SealData;
import thaumcraft.api.ThaumCraftApi;
import thaumcraft.arcana.TileSeal;

/**
 * The mod's data saved in a world's folder. Each test plays in a world of its own
 * (the Game world's data is saved first), and the Game world is loaded again afterwards.
 */
class SaveDataTest
{
	/**
	 * Loading here makes the Game world exist before any test, so backToTheGameWorld always has a
	 * world to return to.
	 */
	static final World gameWorld = Game.load();
	static final mod_ThaumCraft mod = (mod_ThaumCraft) ModLoader.mods.get(0);
	File dir;

	/** Leaves the Game world (its data saved) for a new world in a folder of its own. */
	World enterNewWorld() throws Exception
	{
		// Saving comes first because the onWorldLoad call below clears the aura, special-tile and
		// research data; without this the Game world's unsaved changes would be lost.
		mod_ThaumCraft.SaveAuraData();
		mod_ThaumCraft.SaveSpecialTileData();
		mod_ThaumCraft.SaveResearchData();
		dir = Files.createTempDirectory("world").toFile();
		World w = new World(new SaveHandler(dir), 0);
		Game.mc.setWorld(w);
		ModLoader.onWorldLoad(w);
		return w;
	}

	@AfterEach
	void backToTheGameWorld()
	{
		Game.mc.setWorld(gameWorld);
		ModLoader.onWorldLoad(gameWorld);
	}

	static SIAuraChunk aura(int cx, int cz, int vis, int taint)
	{
		SIAuraChunk ac = new SIAuraChunk();
		ac.x = cx;
		ac.z = cz;
		ac.vis = (short) vis;
		ac.taint = (short) taint;
		return ac;
	}

	static SIAuraChunk auraAt(int cx, int cz)
	{
		return (SIAuraChunk) mod_ThaumCraft.AuraHM.get(Arrays.asList(cx, cz, (byte) 0));
	}

	/**
	 * Uses the same gzip-wrapped Java serialization as the mod's own files, so planted data looks
	 * like a real save to the loader.
	 */
	void write(String name, Object data) throws Exception
	{
		ObjectOutputStream out = new ObjectOutputStream(new GZIPOutputStream(new FileOutputStream(new File(dir, name))));
		out.writeObject(data);
		out.close();
	}

	@Test
	void auraMapIsSavedOnTheEleventhNewAuraAndReadBackInTheNextSession() throws Exception
	{
		World w = enterNewWorld();
		// With the buffer at zero the first ten new auras only fill the buffer; the eleventh add
		// is the one that writes Thaumcraft.au2.
		mod_ThaumCraft.chunkBuffer = 0;
		for (int i = 0; i < 10; i++) mod_ThaumCraft.AddAuraToList(aura(256 + i, 256, 100 + i, 0));
		File file = new File(dir, "Thaumcraft.au2");
		assertFalse(file.exists());
		mod_ThaumCraft.AddAuraToList(aura(266, 256, 110, 0));
		assertTrue(file.exists());
		// A chunk key already in the map keeps its first entry: the 999 is dropped and vis stays
		// 100.
		mod_ThaumCraft.AddAuraToList(aura(256, 256, 999, 0));
		assertEquals(100, auraAt(256, 256).vis);

		// The world load empties AuraHM and the tick reloads it from the file written at the
		// eleventh add, which still holds 100 for chunk 256,256.
		ModLoader.onWorldLoad(w);
		ModLoader.onGameTick(1.0F);
		assertEquals(110, auraAt(266, 256).vis);
		assertEquals(100, auraAt(256, 256).vis);
	}

	@Test
	void legacyAurasAreHalvedAndAFileWithAForeignClassIsRefused() throws Exception
	{
		World w = enterNewWorld();
		HashMap legacy = new HashMap();
		legacy.put(Arrays.asList(257, 257, (byte) 0), aura(257, 257, 15, 9));
		write("Thaumcraft.au", legacy);
		// Legacy .au data is halved with integer division: vis 15 becomes 7 and taint 9 becomes 4.
		// The following save writes it in the .au2 format.
		mod_ThaumCraft.LoadAuraData();
		assertEquals(7, auraAt(257, 257).vis);
		assertEquals(4, auraAt(257, 257).taint);
		mod_ThaumCraft.SaveAuraData();
		assertTrue(new File(dir, "Thaumcraft.au2").exists());

		HashMap foreign = new HashMap();
		foreign.put(Arrays.asList(257, 257, (byte) 0), new Date());
		write("Thaumcraft.au2", foreign);
		// An .au2 file whose map holds a Date instead of an aura is refused as a whole, so after
		// this load the map stays empty.
		ModLoader.onWorldLoad(w);
		mod_ThaumCraft.LoadAuraData();
		assertTrue(mod_ThaumCraft.AuraHM.isEmpty());
	}

	@Test
	void specialTilesAreSavedOnEachChangeKeyedByTheirType() throws Exception
	{
		World w = enterNewWorld();
		File file = new File(dir, "Thaumcraft.st");
		// Each add or delete writes Thaumcraft.st at once. The two tiles share a position but
		// differ in the bytes used for the key, so both are kept (size 2).
		mod_ThaumCraft.AddSpecialTileToList(new SISpecialTile(4100, 60, 4100, (byte) 0, (byte) 0, (byte) 2));
		assertTrue(file.exists());
		SISpecialTile seal = new SISpecialTile(4100, 60, 4100, (byte) 3, (byte) 0, (byte) 0);
		mod_ThaumCraft.AddSpecialTileToList(seal);
		assertEquals(2, mod_ThaumCraft.SpecialTileHM.size());
		long saved = file.length();
		mod_ThaumCraft.DeleteSpecialTileFromList(seal);
		assertNotEquals(saved, file.length());

		ModLoader.onWorldLoad(w);
		mod_ThaumCraft.LoadSpecialTileData();
		assertEquals(1, mod_ThaumCraft.SpecialTileHM.size());
		// The key is the three coordinates followed by two of the tile's bytes, here 0 and 2.
		// After the seal is deleted and the file is reloaded, only this entry remains.
		SISpecialTile monolith = (SISpecialTile) mod_ThaumCraft.SpecialTileHM.get(Arrays.asList(4100, 60, 4100, (byte) 0, (byte) 2));
		assertEquals(2, monolith.type);
	}

	/** A crafting project whose recipe is not in the game yet. */
	static int inactiveCraftingProject(int after)
	{
		// Searches upward from after + 1 for a project of recipe type 0 whose result has no
		// crafting recipe yet. Passing -1 starts at project 0. Throws if no such project remains.
		for (int p = after + 1; p < ThaumCraftApi.researchProjects.size(); p++)
		{
			ItemStack result = ThaumCraftApi.getProjectResult(p);
			if (ThaumCraftApi.getProjectRecipeType(p) != 0 || recipesFor(result) > 0) continue;
			return p;
		}
		throw new AssertionError("no inactive project");
	}

	/**
	 * Counts the registered recipes whose output has the same item id and damage as result. A null
	 * output is skipped.
	 */
	static int recipesFor(ItemStack result)
	{
		int n = 0;
		for (Object r : CraftingManager.getInstance().getRecipeList())
		{
			ItemStack out = ((IRecipe) r).getRecipeOutput();
			if (out != null && out.itemID == result.itemID && out.getItemDamage() == result.getItemDamage()) n++;
		}
		return n;
	}

	@Test
	void researchListIsSavedAndItsProjectsActivatedWhenTheWorldLoads() throws Exception
	{
		World w = enterNewWorld();
		int learned = inactiveCraftingProject(-1);
		// The first add returns true and registers exactly one recipe. Adding the same id again
		// returns false and registers nothing more.
		assertTrue(mod_ThaumCraft.AddResearchToList(learned));
		assertFalse(mod_ThaumCraft.AddResearchToList(learned));
		assertEquals(1, recipesFor(ThaumCraftApi.getProjectResult(learned)));

		// a project this game has not activated yet, saved in the world's list by an earlier session
		int saved = inactiveCraftingProject(learned);
		ArrayList list = new ArrayList(Arrays.asList(learned, saved));
		write("Thaumcraft.re", list);
		// The world load empties Research. The following tick reads Thaumcraft.re back in list
		// order and activates the project that was only in the file, giving it its one recipe.
		ModLoader.onWorldLoad(w);
		assertTrue(ThaumCraftApi.Research.isEmpty());
		ModLoader.onGameTick(1.0F);
		assertEquals(list, ThaumCraftApi.Research);
		assertEquals(1, recipesFor(ThaumCraftApi.getProjectResult(saved)));
		assertTrue(ThaumCraftApi.hasResearchRequisites(saved));
	}

	@Test
	void dataIsAutosavedOnTimeUnlessOffAndSavedOncePerPause() throws Exception
	{
		enterNewWorld();
		Field timer = mod_ThaumCraft.class.getDeclaredField("auraSaveTimer");
		timer.setAccessible(true);
		List<File> files = Arrays.asList(new File(dir, "Thaumcraft.au2"), new File(dir, "Thaumcraft.st"), new File(dir, "Thaumcraft.re"));
		short autosave = Config.autosave;
		try
		{
			// A fresh timer is not due, so this tick writes nothing. Setting it to 1L puts it in
			// the past, and the next tick saves all three files.
			ModLoader.onGameTick(1.0F);
			for (File f : files) assertFalse(f.exists());
			timer.set(mod, 1L);
			ModLoader.onGameTick(1.0F);
			for (File f : files) assertTrue(f.delete(), f.getName());
			// After a save the timer is pushed forward by the autosave interval. With the default
			// 5 minutes it lands more than 4 minutes from now.
			assertTrue((Long) timer.get(mod) > System.currentTimeMillis() + 4 * 60000);

			// An autosave of 0 turns the timed save off, even when the timer is already past due.
			Config.autosave = 0;
			timer.set(mod, 1L);
			ModLoader.onGameTick(1.0F);
			for (File f : files) assertFalse(f.exists());

			// Pausing triggers one save on the first GUI tick. Further paused ticks save nothing,
			// and only an unpause followed by a new pause saves again.
			Game.mc.setPaused(true);
			ModLoader.onGUITick(1.0F);
			for (File f : files) assertTrue(f.delete(), f.getName());
			ModLoader.onGUITick(1.0F);
			for (File f : files) assertFalse(f.exists());
			Game.mc.setPaused(false);
			ModLoader.onGUITick(1.0F);
			Game.mc.setPaused(true);
			ModLoader.onGUITick(1.0F);
			for (File f : files) assertTrue(f.exists(), f.getName());
		}
		finally
		{
			// The finally block restores the interval and unpauses, so later tests start with the
			// default config and a running game.
			Config.autosave = autosave;
			Game.mc.setPaused(false);
			ModLoader.onGUITick(1.0F);
		}
	}

	@Test
	void theNextWorldIsRenderedAndItsUnreadableSaveFilesAreKeptBesideTheNewOnes() throws Exception
	{
		// The tick before the world change settles the Game world's pending load, so enterNewWorld
		// saves loaded data.
		ModLoader.onGameTick(1.0F);
		World w = enterNewWorld();
		byte[] junk = "not a save".getBytes();
		List<String> names = Arrays.asList("Thaumcraft.re", "Thaumcraft.au2", "Thaumcraft.st");
		for (String name : names) Files.write(new File(dir, name).toPath(), junk);
		ModLoader.onGameTick(1.0F);
		// The tick has tried to read the junk files. It also points the renderer's world at the
		// new world.
		assertSame(w, mod_ThaumCraft.RG.worldObj);
		mod_ThaumCraft.SaveResearchData();
		mod_ThaumCraft.SaveAuraData();
		mod_ThaumCraft.SaveSpecialTileData();
		for (String name : names)
		{
			// Each save copies the unreadable file to name + ".bak" byte for byte and then writes
			// a new file under the original name.
			assertArrayEquals(junk, Files.readAllBytes(new File(dir, name + ".bak").toPath()), name);
			assertTrue(new File(dir, name).exists(), name);
		}
	}

	@Test
	void sealCombinationLearnedWithTheCrystalBallIsKeptInTheWorldsData() throws Exception
	{
		// This world is never set as the game's world; the seal, the crystal ball and the save all
		// work on w directly.
		World w = new World(new SaveHandler(Files.createTempDirectory("world").toFile()), 0);
		w.setBlockAndMetadataWithNotify(4100, 70, 4100, mod_ThaumCraft.blockAppStone.blockID, 0);
		TileSeal seal = (TileSeal) w.getBlockTileEntity(4100, 70, 4100);
		seal.runes = new byte[] { 0, 3, 3 };
		ItemStack ball = new ItemStack(mod_ThaumCraft.itemCrystalBall);
		List<String> chat = Game.mc.ingameGUI.chatMessageList;
		try
		{
			chat.clear();
			// Only the first use of the same rune triple 0,3,3 adds a chat line, so exactly one
			// message is expected. The ball's screen opens as well.
			assertTrue(mod_ThaumCraft.itemCrystalBall.onItemUseFirst(ball, Game.player, w, 4100, 70, 4100, 1));
			assertTrue(mod_ThaumCraft.itemCrystalBall.onItemUseFirst(ball, Game.player, w, 4100, 70, 4100, 1));
			assertEquals(Arrays.asList("You have learned a new seal combination!"), chat);
			assertTrue(Game.mc.currentScreen.getClass().getSimpleName().equals("GuiCrystalBall"));
		}
		finally
		{
			// The finally block closes the screen and gives focus back, so later tests start with
			// no screen open.
			Game.mc.displayGuiScreen(null);
			Game.mc.setIngameFocus();
		}
		w.saveWorld();
		// A second World on the same folder reads the saved "ThaumSeals" data from disk, not from
		// w.
		World again = new World(new SaveHandler(w.getSaveHandler().getWorldDirectory()), 0);
		SealData known = (SealData) again.loadItemData(SealData.class, "ThaumSeals");
		assertTrue(known.knownCombination((byte) 0, (byte) 3, (byte) 3));
		assertFalse(known.knownCombination((byte) 0, (byte) 1, (byte) 3));

		// a full table of 1024 combinations learns no more
		for (int a = 0; a < 1024; a++) known.addCombination((byte) (a % 8), (byte) (a / 8 % 8), (byte) (a / 64 + 8));
		known.addCombination((byte) 5, (byte) 5, (byte) 5);
		assertFalse(known.knownCombination((byte) 5, (byte) 5, (byte) 5));
	}
}
