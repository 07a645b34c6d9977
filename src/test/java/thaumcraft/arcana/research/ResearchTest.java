/*
 * Drives the research apparatus in the shared loaded world. A researcher block placed on the
 * surface turns a theory into a discovery, gets a shorter research time from nearby boosters, and
 * turns subjects and paper into results one for one. Reading a discovery unlocks its recipe in a
 * way that survives a reload, and the tome keeps its page in mod_ThaumCraft's static fields.
 * restorerProject finds the project under test by its crafted result rather than by a fixed index.
 */
package thaumcraft.arcana.research;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import thaumcraft.api.ThaumCraftApi;

import unnamed.Block;
import unnamed.CraftingManager;
import unnamed.Game;
import unnamed.InventoryCrafting;
import unnamed.Item;
import unnamed.ItemStack;
import unnamed.ModLoader;
import unnamed.ThaumCraftCore;
import unnamed.World;
import unnamed.mod_ThaumCraft;

/** The Quaesitum, reading a discovery, the tome. World region x 36864.., z 4096... */
class ResearchTest
{
	/**
	 * Researchers go at X, X + 16 and X + 32, so the boosters placed two blocks from one do not
	 * sit near another.
	 */
	static final int X = 36872, Z = 4104;

	/** The project whose crafted result is the Thaumic Restorer (wood apparatus 2). */
	static int restorerProject()
	{
		// Scans every project for the wood apparatus of damage 2; if none is found, the test
		// fails.
		for (int p = 0; p < ThaumCraftApi.researchProjects.size(); p++)
		{
			ItemStack r = ThaumCraftApi.getProjectResult(p);
			if (r != null && r.itemID == mod_ThaumCraft.blockAppWood.blockID && r.getItemDamage() == 2) return p;
		}
		throw new AssertionError("no restorer project");
	}

	static TileResearcher placeResearcher(World w, int x, int z)
	{
		int y = w.getHeightValue(x, z);
		// The tile entity here is cast to TileResearcher, so blockAppStone at meta 4 must create
		// one.
		w.setBlockAndMetadataWithNotify(x, y, z, mod_ThaumCraft.blockAppStone.blockID, 4);
		return (TileResearcher)w.getBlockTileEntity(x, y, z);
	}

	@Test
	void quaesitumTurnsATheoryNearlyDoneIntoADiscovery()
	{
		World w = Game.load();
		TileResearcher t = placeResearcher(w, X, Z);
		int project = restorerProject();
		// A theory encoded with the project and 4, plus five paper; ticks run up to 20000 until a
		// discovery shows in output slots 4 to 12.
		t.setInventorySlotContents(0, new ItemStack(mod_ThaumCraft.itemTheory, 1, ItemTheory.getEncodedMeta(0, project, 4)));
		t.setInventorySlotContents(3, new ItemStack(Item.paper, 5));
		ItemStack found = null;
		for (int tick = 0; tick < 20000 && found == null; tick++)
		{
			w.tick();
			for (int s = 4; s < 13; s++)
				if (t.getStackInSlot(s) != null && t.getStackInSlot(s).itemID == mod_ThaumCraft.itemDiscovery.shiftedIndex) found = t.getStackInSlot(s);
		}
		assertNotNull(found);
		// The discovery's damage is the project, the theory is used up, and exactly one of the
		// five paper is spent.
		assertEquals(project, found.getItemDamage());
		assertNull(t.getStackInSlot(0));
		assertEquals(4, t.getStackInSlot(3).stackSize);
	}

	@Test
	void bookshelvesAndBrainsShortenResearch()
	{
		World w = Game.load();
		TileResearcher t = placeResearcher(w, X + 16, Z);
		int y = t.yCoord;
		t.setInventorySlotContents(0, new ItemStack(Item.o));
		t.setInventorySlotContents(3, new ItemStack(Item.paper));
		t.updateEntity();
		// First the research time with no boosters near; then a bookshelf two blocks toward +x and
		// blockAppFragile meta 4 two blocks toward -x count one each, and after onInventoryChanged
		// and another update the time is 6 shorter.
		int alone = t.researchMaxTime;
		w.setBlockWithNotify(t.xCoord + 2, y, t.zCoord, Block.bookShelf.blockID);
		w.setBlockAndMetadataWithNotify(t.xCoord - 2, y, t.zCoord, mod_ThaumCraft.blockAppFragile.blockID, 4);
		assertArrayEquals(new int[] {1, 1}, ThaumCraftCore.calculateResearchBoosters(w, t.xCoord, y, t.zCoord));
		t.onInventoryChanged();
		t.updateEntity();
		assertEquals(alone - 6, t.researchMaxTime);
	}

	@Test
	void readingADiscoveryEnablesItsRecipeAndKeepsItAfterReload()
	{
		World w = Game.load();
		int project = restorerProject();
		// Removing the project from Research makes this reading new, so it posts the chat line and
		// writes Thaumcraft.re in the game directory.
		ThaumCraftApi.Research.remove(Integer.valueOf(project));
		ItemStack discovery = new ItemStack(mod_ThaumCraft.itemDiscovery, 1, project);
		discovery.useItemRightClick(w, Game.player);

		assertTrue(Game.mc.currentScreen instanceof GuiDiscovery);
		String chat = Game.mc.ingameGUI.chatMessageList.get(Game.mc.ingameGUI.chatMessageList.size() - 1);
		assertEquals("You can now make a " + ThaumCraftApi.getProjectName(project) + "!", chat);
		assertTrue(new java.io.File(Game.dir, "Thaumcraft.re").exists());
		assertRestorerCraftable();

		// a new world load reads the research file back
		ModLoader.onWorldLoad(w);
		mod_ThaumCraft.LoadResearchData();
		assertTrue(ThaumCraftApi.Research.contains(Integer.valueOf(project)));
		assertRestorerCraftable();
		// reading it again is not news
		int lines = Game.mc.ingameGUI.chatMessageList.size();
		// A second reading of known research posts no chat line.
		discovery.useItemRightClick(w, Game.player);
		assertEquals(lines, Game.mc.ingameGUI.chatMessageList.size());
	}

	static void assertRestorerCraftable()
	{
		InventoryCrafting grid = new InventoryCrafting(null, 3, 3);
		ItemStack wood = new ItemStack(mod_ThaumCraft.itemComponents, 1, 4);
		// Components damage 4 fill the left and right columns, Item.o sits at top and bottom
		// centre, and components damage 7 sit in the centre; each slot gets a copy because wood is
		// one instance used six times.
		Object[] row = {wood, new ItemStack(Item.o), wood, wood, new ItemStack(mod_ThaumCraft.itemComponents, 1, 7), wood, wood, new ItemStack(Item.o), wood};
		for (int i = 0; i < 9; i++) grid.setInventorySlotContents(i, ((ItemStack)row[i]).copy());
		ItemStack made = CraftingManager.getInstance().findMatchingRecipe(grid);
		assertNotNull(made);
		assertEquals(mod_ThaumCraft.blockAppWood.blockID, made.itemID);
		assertEquals(2, made.getItemDamage());
	}

	@Test
	void tomeTurnsItsPagesAndKeepsThePage()
	{
		World w = Game.load();
		// Index and category are static on mod_ThaumCraft, so they are reset first and survive the
		// screen being replaced.
		mod_ThaumCraft.tomeCategory = 0;
		mod_ThaumCraft.tomeIndex = 0;
		new ItemStack(mod_ThaumCraft.itemDiscoveryTome).useItemRightClick(w, Game.player);
		GuiDiscoveryTome tome = (GuiDiscoveryTome)Game.mc.currentScreen;
		tome.drawScreen(0, 0, 0.0F);
		// the arrow at the right of the page turns to the next project
		tome.a((tome.q - 256) / 2 + 225, (tome.r - 256) / 2 + 121, 0);
		assertEquals(1, mod_ThaumCraft.tomeIndex);
		new ItemStack(mod_ThaumCraft.itemDiscoveryTome).useItemRightClick(w, Game.player);
		// Reopening builds a new screen that still shows index 1.
		assertNotSame(tome, Game.mc.currentScreen);
		((GuiDiscoveryTome)Game.mc.currentScreen).drawScreen(0, 0, 0.0F);
		assertEquals(1, mod_ThaumCraft.tomeIndex);
	}

	@Test
	void tomeOpensAndTurnsOnACategoryWithoutProjects()
	{
		// every tab has projects, so the book is opened on a category number none is filed under
		mod_ThaumCraft.tomeCategory = 4;
		mod_ThaumCraft.tomeIndex = 0;
		new ItemStack(mod_ThaumCraft.itemDiscoveryTome).useItemRightClick(Game.load(), Game.player);
		GuiDiscoveryTome tome = (GuiDiscoveryTome)Game.mc.currentScreen;
		// There are no assertions: this passes if drawing, clicking and drawing again with no
		// projects throw nothing, and it then restores category 0 for the other tests.
		tome.drawScreen(0, 0, 0.0F);
		tome.a((tome.q - 256) / 2 + 225, (tome.r - 256) / 2 + 121, 0);
		tome.drawScreen(0, 0, 0.0F);
		mod_ThaumCraft.tomeCategory = 0;
	}

	@Test
	void aSubjectYieldsOneResultForEachPaperItTakes()
	{
		World w = Game.load();
		TileResearcher t = placeResearcher(w, X + 32, Z);
		int used = 0, made = 0;
		// Twenty cycles, each with three blockAppMetal meta 8 subjects, one paper and 200 updates.
		// A cycle whose paper is gone counts as used, and everything in slots 4 to 12 is taken out
		// and counted, so the totals must match and at least one paper must be used.
		for (int cycle = 0; cycle < 20; cycle++)
		{
			// three subjects of value 25 make a pool of 75 for one paper
			for (int s = 0; s < 3; s++) t.setInventorySlotContents(s, new ItemStack(mod_ThaumCraft.blockAppMetal, 1, 8));
			t.setInventorySlotContents(3, new ItemStack(Item.paper));
			t.onInventoryChanged();
			for (int tick = 0; tick < 200; tick++) t.updateEntity();
			if (t.getStackInSlot(3) == null) used++;
			for (int s = 4; s < 13; s++)
				if (t.getStackInSlot(s) != null) made += t.decrStackSize(s, 64).stackSize;
		}
		assertTrue(used > 0);
		assertEquals(used, made);
	}
}
