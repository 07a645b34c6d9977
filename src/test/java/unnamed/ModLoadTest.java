/*
 * Checks, after the shared Game load, that exactly one mod is loaded and that its blocks, items
 * and crucible tile sit in the global tables at their ids. It then samples one crafting, one
 * infusion and one crucible recipe, the research names and descriptions, and the config file
 * written under the temporary save folder. Everything is read through the static registries the
 * game itself uses, so Game's static initializer must run first, which Game.load triggers.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;

import org.junit.jupiter.api.Test;

import thaumcraft.api.RecipesCrucible;
import thaumcraft.api.RecipesInfuser;
import thaumcraft.api.ThaumCraftApi;
import thaumcraft.machine.TileCrucible;

/** The mod loads through the stand-in ModLoader and its tables hold what it registers. */
class ModLoadTest
{
	@Test
	void modRegistersItsBlocksItemsTilesRecipesAndResearch() throws Exception
	{
		Game.load();
		assertEquals(1, ModLoader.mods.size());
		assertSame(mod_ThaumCraft.blockAppMetal, Block.blocksList[mod_ThaumCraft.blockAppMetal.blockID]);
		assertSame(mod_ThaumCraft.itemDiscoveryTome, Item.itemsList[mod_ThaumCraft.itemDiscoveryTome.shiftedIndex]);
		// Tile entities are looked up by their registered name.
		assertSame(TileCrucible.class, TileEntity.getMappings().get("tctcrucible"));

		// nine crystals of a kind craft one crystal cluster of that kind
		InventoryCrafting grid = new InventoryCrafting(null, 3, 3);
		// A 3x3 grid with no container, all nine slots holding crystals of damage 2.
		for (int i = 0; i < 9; i++) grid.setInventorySlotContents(i, new ItemStack(mod_ThaumCraft.itemCrystals, 1, 2));
		ItemStack cluster = CraftingManager.getInstance().findMatchingRecipe(grid);
		assertEquals(mod_ThaumCraft.blockOreCrystals.blockID, cluster.itemID);
		assertEquals(2, cluster.getItemDamage());

		// a crystal and a stick infuse into component 6, for 5 vis
		ItemStack[] infusion = { new ItemStack(mod_ThaumCraft.itemCrystals, 1, 1), new ItemStack(Item.o) };
		assertEquals(6, RecipesInfuser.infusing().getInfusingResult(infusion, false).getItemDamage());
		assertEquals(5, RecipesInfuser.infusing().getInfusingCost(infusion, false));

		// The void compass is worth 250.0 in the crucible table.
		assertEquals(250.0F, RecipesCrucible.smelting().getSmeltingResult(new ItemStack(mod_ThaumCraft.itemVoidCompass), false, false));

		assertFalse(ThaumCraftApi.getProjectName(1).isEmpty());
		assertNotNull(mod_ThaumCraft.researchDescriptions.getProperty("1"));

		// The config is read as UTF-8 from config/ThaumCraft2.cfg under the temporary folder and
		// must list each block with its assigned id.
		String config = new String(Files.readAllBytes(Game.dir.toPath().resolve("config/ThaumCraft2.cfg")), "UTF-8");
		assertTrue(config.contains("ApparatusMetal=" + mod_ThaumCraft.blockAppMetal.blockID));
		assertTrue(config.contains("Leaves=" + mod_ThaumCraft.blockCustomLeaves.blockID));
	}
}
