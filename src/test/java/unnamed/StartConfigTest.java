/*
 * Checks the mod's startup against real state: the registrations made at construction, the config
 * file, the description texts, the recipe and crucible tables, the research catalogue, tool
 * levels, the optional-mod hooks, the first tick, the client renderers and the world-load reset.
 * Every test runs in the single Game world loaded up front. When a test replaces shared static
 * state (config, research list, backpack lists, biome fields, ore entries, item slots, graphics
 * setting), it saves the old value and puts it back in a finally block, so tests do not depend on
 * each other's order.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

import extrabiomes.api.BiomeManager;
import forestry.api.storage.BackpackManager;
import forestry.api.storage.EnumBackpackType;
import forge.Configuration;
import forge.MinecraftForge;
import thaumcraft.Config;
import thaumcraft.SIAuraChunk;
import thaumcraft.ThaumCraftEvents;
import thaumcraft.api.RecipesCrucible;
import thaumcraft.api.RecipesInfuser;
import thaumcraft.api.ThaumCraftApi;
import thaumcraft.arcana.EntityCarpet;
import thaumcraft.arcana.EntityCarpetRenderer;
import thaumcraft.arcana.TextureVoidCompassFX;
import thaumcraft.world.EntityBrainyZombie;
import thaumcraft.world.EntityTaintedTree;

/** The mod's start (construction, config, texts, tables, load, modsLoaded, first tick, client parts, fuels, world load). */
class StartConfigTest
{
	static final World world = Game.load();
	static final mod_ThaumCraft mod = (mod_ThaumCraft) ModLoader.mods.get(0);

	@Test
	void constructionRegistersEntitiesSpawnsHandlersHooksAndNames()
	{
		// Fourteen entity ids: 4100 to 4110 plus 4120 to 4122. Each must be registered under a
		// class in the thaumcraft package.
		int[] ids = { 4100, 4101, 4102, 4103, 4104, 4105, 4106, 4107, 4108, 4109, 4110, 4120, 4121, 4122 };
		for (int id : ids) assertTrue(ModLoader.entities.get(id).getName().startsWith("thaumcraft."), "entity " + id);
		assertSame(EntityBrainyZombie.class, EntityList.IDtoClassMapping.get(4100));
		int spawns = 0;
		for (ModLoader.SpawnEntry s : ModLoader.spawns)
			if (s.entityClass.getName().startsWith("thaumcraft.")) spawns++;
		// Exactly four spawn entries belong to thaumcraft classes.
		assertEquals(4, spawns);
		assertTrue(MinecraftForge.saveHandlers.contains(mod));
		assertTrue(MinecraftForge.entityInteractHandlers.get(0) instanceof ThaumCraftEvents);
		// One event object serves both entity-interact and chunk-load handling.
		assertSame(MinecraftForge.entityInteractHandlers.get(0), MinecraftForge.chunkLoadHandlers.get(0));
		assertTrue(ModLoader.inGameHooks.contains(mod) && ModLoader.inGUIHooks.contains(mod));
		int[] models = { mod_ThaumCraft.renderAppWoodID, mod_ThaumCraft.renderAppMetalID, mod_ThaumCraft.renderAppFragileID,
			mod_ThaumCraft.renderAppStoneID, mod_ThaumCraft.renderCrystalsID };
		for (int m : models) assertSame(mod, ModLoader.blockModels.get(m));
		// The five render ids must be distinct, so no two block models share one.
		assertEquals(5, Arrays.stream(models).distinct().count());
		// Block ids 240 to 250 are eleven blocks; the config test below maps the same range to
		// eleven keys.
		for (int id = 240; id <= 250; id++) assertTrue(ModLoader.blocks.contains(Block.blocksList[id]), "block " + id);
		int items = 0;
		// Item ids are offset by 256 in itemsList. Of the 91 ids from 2400 to 2490, 71 are taken.
		for (int id = 2400; id <= 2490; id++) if (Item.itemsList[256 + id] != null) items++;
		assertEquals(71, items);
		assertSame(mod_ThaumCraft.iceaspect, Enchantment.enchantmentsList[202]);
		assertEquals("Wand of Fire", mod_ThaumCraft.itemWandFire.getItemDisplayName(new ItemStack(mod_ThaumCraft.itemWandFire)));
		assertTrue(mod_ThaumCraft.BIOME_TAINT.contains(BiomeGenBase.swampland.biomeID));
	}

	@Test
	void configFileHoldsDefaultsAndIsReadBackWithItsIds() throws Exception
	{
		File file = new File(Game.dir, "config/ThaumCraft2.cfg");
		String text = new String(Files.readAllBytes(file.toPath()), "UTF-8");
		for (String line : new String[] { "graphics.low=false", "aura.max=15000", "aura.taintspawn=1", "auto.save=5",
			"enchantment.id.potency=208", "entity.id.bonearrow=4122", "Dawnstone=2490" })
			assertTrue(text.contains(line + "\n") || text.contains(line + "\r\n"), line);
		assertEquals(15000, Config.auraMax);
		assertEquals(5, Config.autosave);
		assertTrue(Config.pipedrips && !Config.toolShift);

		// a second start reads the file the first one wrote, so each block keeps the id it has
		Configuration first = Config.config;
		try
		{
			Config.config = new Configuration(file);
			Config.config.load();
			String[] keys = { "Hidden", "ApparatusWood", "ApparatusMetal", "ApparatusFragile", "ApparatusStone", "Crystals", "Ore",
				"Wood", "Leaves", "Plants", "Taint" };
			Block[] blocks = { mod_ThaumCraft.blockHidden, mod_ThaumCraft.blockAppWood, mod_ThaumCraft.blockAppMetal,
				mod_ThaumCraft.blockAppFragile, mod_ThaumCraft.blockAppStone, mod_ThaumCraft.blockOreCrystals,
				mod_ThaumCraft.blockCustomOre, mod_ThaumCraft.blockCustomWood, mod_ThaumCraft.blockCustomLeaves,
				mod_ThaumCraft.blockCustomPlants, mod_ThaumCraft.blockTaint };
			for (int i = 0; i < keys.length; i++)
				assertEquals(blocks[i].blockID, Config.getOrCreateBlockIdProperty(keys[i], 240 + i), keys[i]);
			assertEquals(2490, Config.getOrCreateItem("Dawnstone", 2490));
			assertEquals(207, Config.getOrCreateIntProperty("enchantment.id.striding", "general", 207));
		}
		finally
		{
			Config.config = first;
		}
	}

	@Test
	void descriptionTextsReachEveryProjectAndTheSeals()
	{
		for (int p = 0; p < ThaumCraftApi.researchProjects.size(); p++)
		{
			String text = ThaumCraftApi.getProjectText(p);
			assertTrue(text != null && !text.isEmpty(), "project " + p);
		}
		// Seal descriptions are keyed by the rune triple as a comma-separated string, and there
		// are nine of them.
		assertTrue(mod_ThaumCraft.sealDescriptions.getProperty("0,3,3").startsWith("keeps the chunks"));
		assertEquals(9, mod_ThaumCraft.sealDescriptions.size());
	}

	@Test
	void recipeTablesSmeltCraftAndMelt()
	{
		FurnaceRecipes furnace = FurnaceRecipes.smelting();
		// Smelting the custom ore gives damage 0 of the components item. Custom wood differs by
		// metadata: meta 0 gives a stack of 2, meta 7 gives one vanilla item, and meta 1 has no
		// recipe.
		ItemStack quicksilver = furnace.getSmeltingResult(new ItemStack(mod_ThaumCraft.blockCustomOre));
		assertEquals(mod_ThaumCraft.itemComponents.shiftedIndex, quicksilver.itemID);
		assertEquals(0, quicksilver.getItemDamage());
		assertEquals(2, furnace.getSmeltingResult(new ItemStack(mod_ThaumCraft.blockCustomWood, 1, 0)).stackSize);
		ItemStack charcoal = furnace.getSmeltingResult(new ItemStack(mod_ThaumCraft.blockCustomWood, 1, 7));
		assertEquals(Item.m.shiftedIndex, charcoal.itemID);
		assertEquals(1, charcoal.stackSize);
		assertNull(furnace.getSmeltingResult(new ItemStack(mod_ThaumCraft.blockCustomWood, 1, 1)));

		// the tome takes discoveries of any damage
		InventoryCrafting grid = new InventoryCrafting(null, 3, 3);
		int[] slots = { 1, 3, 5, 7 };
		// The four discoveries sit at the grid's edge slots 1, 3, 5 and 7 with damages 3, 13, 23
		// and 33. The recipe matches regardless of damage.
		for (int i = 0; i < 4; i++) grid.setInventorySlotContents(slots[i], new ItemStack(mod_ThaumCraft.itemDiscovery, 1, 10 * i + 3));
		grid.setInventorySlotContents(4, new ItemStack(Item.aL));
		assertEquals(mod_ThaumCraft.itemDiscoveryTome.shiftedIndex, CraftingManager.getInstance().findMatchingRecipe(grid).itemID);

		// four greatwood planks' worth of infusion, and the crucible values of the mod's and other mods' items
		ItemStack[] infusion = { new ItemStack(mod_ThaumCraft.blockCustomWood, 1, 8), new ItemStack(mod_ThaumCraft.itemCrystals, 1, 4) };
		assertEquals(5, RecipesInfuser.infusing().getInfusingResult(infusion, false).stackSize);
		// The same ingredients give a stack of 5 with the flag false and no result with the flag
		// true.
		assertNull(RecipesInfuser.infusing().getInfusingResult(infusion, true));
		RecipesCrucible crucible = RecipesCrucible.smelting();
		assertEquals(2.5F, crucible.getSmeltingResult(new ItemStack(mod_ThaumCraft.blockCustomWood, 1, 9), true, true));
		assertEquals(16.0F, crucible.getSmeltingResult(new ItemStack(mod_ThaumCraft.blockCustomOre), true, true));
		// This item exists only for this test and is identified by its name alone. Its slot in
		// itemsList is cleared in finally so the id is free again.
		Item alloy = new Item(31700);
		try
		{
			alloy.setItemName("redAlloy");
			ModLoader.addName(alloy, "Red Alloy Ingot");
			assertEquals(29.0F, crucible.getSmeltingResult(new ItemStack(alloy), true, true));
		}
		finally
		{
			Item.itemsList[alloy.shiftedIndex] = null;
		}
	}

	@Test
	void researchCatalogueHoldsSeventyWellFormedProjects() throws Exception
	{
		List projects = ThaumCraftApi.researchProjects;
		assertEquals(70, projects.size());
		int[] types = new int[5];
		for (int p = 0; p < projects.size(); p++)
		{
			int type = ThaumCraftApi.getProjectRecipeType(p);
			// Recipe types are used as array indexes, so each must be between 0 and 4.
			types[type]++;
			Object[] data = (Object[]) ((List) projects.get(p)).get(3);
			// Type 4 projects name an Enchantment class in data[1]. Every other type must have a
			// result, and types 2 and 3 must have no null input in data[2].
			if (type == 4) assertTrue(Enchantment.class.isAssignableFrom(Class.forName((String) data[1])), "project " + p);
			else assertNotNull(ThaumCraftApi.getProjectResult(p), "project " + p);
			if (type == 2 || type == 3) for (ItemStack in : (ItemStack[]) data[2]) assertNotNull(in, "project " + p);
		}
		assertEquals(5, types[4]);
		assertEquals(3, ThaumCraftApi.getResearchCategory(new ItemStack(Item.bA)));

		// a project with requisites stays closed until they are researched
		ArrayList had = ThaumCraftApi.Research;
		try
		{
			// Research is replaced by an empty list to find the first project whose requisites are
			// unmet. Adding every index then opens it. The real list is restored afterwards.
			ThaumCraftApi.Research = new ArrayList();
			int closed = -1;
			for (int p = 0; p < projects.size() && closed < 0; p++) if (!ThaumCraftApi.hasResearchRequisites(p)) closed = p;
			assertTrue(closed >= 0);
			for (int p = 0; p < projects.size(); p++) ThaumCraftApi.Research.add(p);
			assertTrue(ThaumCraftApi.hasResearchRequisites(closed));
		}
		finally
		{
			ThaumCraftApi.Research = had;
		}
	}

	@Test
	void loadGivesToolClassesAndPreloadsTextures()
	{
		// The thaumium tools are level 3. The void tools are level 4, and the void cutter has no
		// pickaxe level at all (-1).
		assertEquals(3, MinecraftForge.getToolHarvestLevel(mod_ThaumCraft.itemPickThaumium, "pickaxe"));
		assertEquals(3, MinecraftForge.getToolHarvestLevel(mod_ThaumCraft.itemShovelThaumium, "shovel"));
		assertEquals(3, MinecraftForge.getToolHarvestLevel(mod_ThaumCraft.itemAxeThaumium, "axe"));
		assertEquals(4, MinecraftForge.getToolHarvestLevel(mod_ThaumCraft.itemVoidCrusher, "pickaxe"));
		assertEquals(4, MinecraftForge.getToolHarvestLevel(mod_ThaumCraft.itemVoidCrusher, "shovel"));
		assertEquals(4, MinecraftForge.getToolHarvestLevel(mod_ThaumCraft.itemVoidCutter, "axe"));
		assertEquals(-1, MinecraftForge.getToolHarvestLevel(mod_ThaumCraft.itemVoidCutter, "pickaxe"));
		assertTrue(forge.MinecraftForgeClient.preloadedTextures.contains("/thaumcraft/resources/s_1_5.png"));
	}

	@Test
	void modsLoadedFillsForestryBackpacksAndKeepsBiomeListsWithoutExtraBiomes()
	{
		ArrayList[] had = BackpackManager.backpackItems;
		List<Integer> silverwood = new ArrayList<Integer>(mod_ThaumCraft.BIOME_SILVERWOOD);
		try
		{
			// Fresh empty lists make the counts exact. The miner backpack gets 11 entries, the
			// first being the custom ore, and the forester gets 1 + 5 + 15 + 3 = 24.
			BackpackManager.backpackItems = new ArrayList[EnumBackpackType.values().length];
			for (int i = 0; i < BackpackManager.backpackItems.length; i++) BackpackManager.backpackItems[i] = new ArrayList();
			mod.modsLoaded();
			ArrayList miner = BackpackManager.backpackItems[EnumBackpackType.MINER.ordinal()];
			assertEquals(mod_ThaumCraft.blockCustomOre.blockID, ((ItemStack) miner.get(0)).itemID);
			assertEquals(11, miner.size());
			assertEquals(1 + 5 + 15 + 3, BackpackManager.backpackItems[EnumBackpackType.FORESTER.ordinal()].size());
			// With the BiomeManager fields null, the silverwood list is left as it was.
			assertEquals(silverwood, mod_ThaumCraft.BIOME_SILVERWOOD);
		}
		finally
		{
			BackpackManager.backpackItems = had;
		}
	}

	@Test
	void modsLoadedAddsExtraBiomesToTheBiasLists() throws Exception
	{
		Field[] fields = BiomeManager.class.getFields();
		List[] lists = { mod_ThaumCraft.BIOME_SILVERWOOD, mod_ThaumCraft.BIOME_TAINT, mod_ThaumCraft.BIOME_WATER };
		List[] had = new List[lists.length];
		for (int i = 0; i < lists.length; i++) had[i] = new ArrayList(lists[i]);
		try
		{
			// Every public BiomeManager field is set to hell so each lookup finds a biome.
			// Silverwood then grows by 7, taint by 3, and water ends with hell's id.
			for (Field f : fields) f.set(null, BiomeGenBase.hell);
			mod.onExtrabiomesAPIInitialized();
			assertEquals(had[0].size() + 7, lists[0].size());
			assertEquals(had[1].size() + 3, lists[1].size());
			assertEquals(BiomeGenBase.hell.biomeID, lists[2].get(lists[2].size() - 1));
		}
		finally
		{
			// The fields are nulled again and each list is rebuilt from its copy, because the
			// lists are shared statics.
			for (Field f : fields) f.set(null, null);
			for (int i = 0; i < lists.length; i++) { lists[i].clear(); lists[i].addAll(had[i]); }
		}
	}

	@Test
	void firstTickValuesOreDictionaryMetalsAndCopiesMissingSounds() throws Exception
	{
		File sounds = new File(Game.dir, "resources/newsound/thaumcraft");
		Item silver = new Item(31701);
		try
		{
			sounds.mkdirs();
			// zap1.ogg holds a marker and zap2.ogg is deleted, so the first tick must keep the
			// existing file and copy only the missing one.
			Files.write(new File(sounds, "zap1.ogg").toPath(), "kept".getBytes("UTF-8"));
			new File(sounds, "zap2.ogg").delete();
			MinecraftForge.registerOre("ingotSilver", silver);
			Field first = mod_ThaumCraft.class.getDeclaredField("first");
			first.setAccessible(true);
			// Setting the private first flag back to true makes the next tick run the first-tick
			// work again.
			first.set(mod, true);
			Game.tick(1);
			// The ore registered as ingotSilver is valued 10 in the crucible. Infused with crystal
			// damage 3, it gives damage 6 at cost 1.
			assertEquals(10.0F, RecipesCrucible.smelting().getSmeltingResult(new ItemStack(silver), true, true));
			ItemStack[] infusion = { new ItemStack(silver), new ItemStack(mod_ThaumCraft.itemCrystals, 1, 3) };
			assertEquals(6, RecipesInfuser.infusing().getInfusingResult(infusion, false).getItemDamage());
			assertEquals(1, RecipesInfuser.infusing().getInfusingCost(infusion, false));
			assertEquals("kept", new String(Files.readAllBytes(new File(sounds, "zap1.ogg").toPath()), "UTF-8"));
			assertTrue(new File(sounds, "zap2.ogg").length() > 0);
			// Forty-five sound files are expected after the copy, and the copied file is
			// registered as a game resource.
			assertEquals(45, sounds.list().length);
			assertEquals(new File(sounds, "zap2.ogg"), Game.mc.resources.get("newsound/thaumcraft/zap2.ogg"));
		}
		finally
		{
			MinecraftForge.oreDictionary.remove("ingotSilver");
			Item.itemsList[silver.shiftedIndex] = null;
		}
	}

	@Test
	void clientPartsRegisterRenderersAnimationsAndFollowTheGraphicsSetting()
	{
		int renderers = 0;
		for (Object c : ModLoader.entityRenderers.keySet()) if (((Class) c).getName().startsWith("thaumcraft.")) renderers++;
		// Fourteen thaumcraft entity classes have renderers. One of the four texture animations is
		// the void compass.
		assertEquals(14, renderers);
		assertTrue(ModLoader.entityRenderers.get(EntityCarpet.class) instanceof EntityCarpetRenderer);
		assertTrue(ModLoader.entityRenderers.get(EntityTaintedTree.class) != null);
		int compasses = 0;
		for (TextureFX fx : ModLoader.animations) if (fx instanceof TextureVoidCompassFX) compasses++;
		assertEquals(1, compasses);
		assertEquals(4, ModLoader.animations.size());
		RenderBlocks render = new RenderBlocks(world);
		assertFalse(ModLoader.renderWorldBlock(render, world, 4100, 70, 4100, mod_ThaumCraft.blockOreCrystals, mod_ThaumCraft.renderCrystalsID));
		Block[] blocks = { mod_ThaumCraft.blockAppWood, mod_ThaumCraft.blockAppMetal, mod_ThaumCraft.blockAppFragile, mod_ThaumCraft.blockAppStone };
		for (Block b : blocks)
			for (int meta = 0; meta < 16; meta++) ModLoader.renderInvBlock(render, b, meta, b.getRenderType());

		GameSettings settings = Game.mc.gameSettings;
		try
		{
			// The leaves' opacity follows the graphics setting only after a GUI tick. Fancy
			// graphics are switched on again in finally, so the final check sees transparent
			// leaves.
			settings.setFancyGraphics(false);
			ModLoader.onGUITick(1.0F);
			assertTrue(mod_ThaumCraft.blockCustomLeaves.isOpaqueCube());
		}
		finally
		{
			settings.setFancyGraphics(true);
			ModLoader.onGUITick(1.0F);
		}
		assertFalse(mod_ThaumCraft.blockCustomLeaves.isOpaqueCube());
	}

	@Test
	void fuelsBurnForTheirTimes()
	{
		int wood = mod_ThaumCraft.blockCustomWood.blockID;
		// Custom wood burns for 600 at meta 0 and for 400 at metas 5 to 9; meta 1 does not burn.
		// The components item burns for 16000 at damage 9 and not at all at damage 8.
		assertEquals(600, ModLoader.addAllFuel(wood, 0));
		for (int meta = 5; meta <= 9; meta++) assertEquals(400, ModLoader.addAllFuel(wood, meta));
		assertEquals(0, ModLoader.addAllFuel(wood, 1));
		assertEquals(16000, ModLoader.addAllFuel(mod_ThaumCraft.itemComponents.shiftedIndex, 9));
		assertEquals(0, ModLoader.addAllFuel(mod_ThaumCraft.itemComponents.shiftedIndex, 8));
	}

	@Test
	void worldLoadClearsTheWorldsDataWhichTheNextTickReadsBack()
	{
		SIAuraChunk aura = new SIAuraChunk();
		// 4096 >> 4 = 256 and 4112 >> 4 = 257 are chunk coordinates. Any existing entry is removed
		// first because an add never replaces a key already present.
		aura.x = 4096 >> 4;
		aura.z = 4112 >> 4;
		aura.vis = 1234;
		mod_ThaumCraft.AuraHM.remove(Arrays.asList(aura.x, aura.z, aura.dimension));
		mod_ThaumCraft.AddAuraToList(aura);
		mod_ThaumCraft.SaveAuraData();
		mod_ThaumCraft.SaveSpecialTileData();
		mod_ThaumCraft.SaveResearchData();
		// A world load must also reset carpetMounted, clearing it along with the three data sets
		// and their loaded flags.
		mod_ThaumCraft.carpetMounted = true;

		ModLoader.onWorldLoad(world);
		assertTrue(mod_ThaumCraft.AuraHM.isEmpty() && mod_ThaumCraft.SpecialTileHM.isEmpty() && ThaumCraftApi.Research.isEmpty());
		assertFalse(mod_ThaumCraft.carpetMounted || mod_ThaumCraft.loadedAuras || mod_ThaumCraft.loadedResearch);
		// A single tick reads all three files back and sets loadedSpecialTiles and loadedResearch.
		Game.tick(1);
		SIAuraChunk back = (SIAuraChunk) mod_ThaumCraft.AuraHM.get(Arrays.asList(aura.x, aura.z, aura.dimension));
		assertEquals(1234, back.vis);
		assertTrue(mod_ThaumCraft.loadedSpecialTiles && mod_ThaumCraft.loadedResearch);
	}
}
