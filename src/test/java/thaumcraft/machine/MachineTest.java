/*
 * Exercises single apparatus blocks, each test in a column from x(n), using the world, player,
 * coordinates and helpers statically imported from VisNetworkTest. Tests place blocks, act on them
 * by activation or by items thrown in, advance the world with tick and check vis, dropped items
 * and state after reload.
 */
package thaumcraft.machine;

import static org.junit.jupiter.api.Assertions.*;
import static thaumcraft.machine.VisNetworkTest.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import thaumcraft.arcana.research.TileResearcher;
import unnamed.*;

/** The simple machines and blocks of the apparatus. */
class MachineTest
{
	/**
	 * Puts the stack in the player's selected slot, so a following blockActivated sees it as the
	 * held item.
	 */
	static ItemStack hold(ItemStack st)
	{
		p.inventory.setInventorySlotContents(p.inventory.currentItem, st);
		return st;
	}

	/**
	 * Returns the first item entity near column x with this item id whose G field is false, or
	 * null; items is called without killing, so a later items(x, true) still has to clear them.
	 */
	static EntityItem find(int x, int id)
	{
		for (Object o : items(x, false))
		{
			EntityItem ei = (EntityItem)o;
			if (!ei.G && ei.item.itemID == id) return ei;
		}
		return null;
	}

	@Test
	void duplicatorCopiesItsTemplateForVis()
	{
		int x = x(8);
		TileCrucible c = (TileCrucible)place(METAL, 0, x);
		TileDuplicator d = (TileDuplicator)place(WOOD, 1, x + 1);
		// The copy costs 5 vis: 7 before, 2 left after ten ticks, and one of the three held items
		// stays in the duplicator.
		c.pureVis = 7.0F;
		hold(new ItemStack(Item.o, 3));
		assertTrue(WOOD.blockActivated(w, x + 1, Y, Z, p));
		assertEquals(2, p.inventory.getCurrentItem().stackSize);
		tick(10);
		assertEquals(2.0F, c.pureVis, 1e-3F);
		assertNotNull(find(x + 1, Item.o.shiftedIndex));
		items(x, true);
		// The reloaded duplicator must still drop the item it kept when broken.
		d = reload(d);
		w.setBlockWithNotify(x + 1, Y, Z, 0);
		assertNotNull(find(x + 1, Item.o.shiftedIndex));
		items(x, true);
	}

	@Test
	void restorerMendsDamagedToolsOnly()
	{
		int x = x(9);
		TileCrucible c = (TileCrucible)place(METAL, 0, x);
		place(WOOD, 2, x + 1);
		c.pureVis = 10.0F;
		hold(new ItemStack(mod_ThaumCraft.itemWandFire));
		// An undamaged wand is refused; only the one with damage 10 is taken from the hand.
		assertFalse(WOOD.blockActivated(w, x + 1, Y, Z, p));
		hold(new ItemStack(mod_ThaumCraft.itemWandFire, 1, 10));
		assertTrue(WOOD.blockActivated(w, x + 1, Y, Z, p));
		assertNull(p.inventory.getCurrentItem());
		tick(12);
		// Twelve ticks spend 1.5 of the 10 vis, and a second activation hands the wand back with
		// damage 0.
		assertEquals(8.5F, c.pureVis, 1e-3F);
		assertTrue(WOOD.blockActivated(w, x + 1, Y, Z, p));
		assertEquals(0, p.inventory.getCurrentItem().getItemDamage());
	}

	@Test
	void totemOfDawnKeepsTaintAwayAndDuskDoesNot()
	{
		int x = x(10);
		place(WOOD, 3, x);
		place(WOOD, 4, x + 8);
		assertNull(w.getBlockTileEntity(x, Y, Z));
		assertFalse(ThaumCraftCore.increaseTaintedPlants(w, x + 2, Y, Z));
		assertTrue(ThaumCraftCore.increaseTaintedPlants(w, x + 10, Y, Z));
	}

	@Test
	void arcaneFurnaceWithBellowsSmeltsThrownOreIntoTheChestBelow()
	{
		int x = x(11);
		w.setBlockWithNotify(x, Y, Z, Block.chest.blockID);
		p.rotationYaw = 90.0F;
		assertTrue(new ItemStack(METAL, 1, 4).useItem(p, w, x, Y, Z, 1));
		assertTrue(new ItemStack(FRAGILE, 1, 2).useItem(p, w, x + 1, Y, Z, 1));
		EntityItem ore = throwIn(x, new ItemStack(Block.oreIron, 2));
		// Moved above the furnace, which sits at Y+1 on the chest.
		ore.setPosition(x + 0.5D, Y + 2.2D, Z + 0.5D);
		EntityItem dirt = throwIn(x, new ItemStack(Block.dirt));
		dirt.setPosition(x + 0.5D, Y + 2.2D, Z + 0.5D);
		tick(45);
		assertTrue(ore.G);
		assertFalse(dirt.G);
		TileEntityChest chest = (TileEntityChest)w.getBlockTileEntity(x, Y, Z);
		assertEquals(Item.o.shiftedIndex, chest.getStackInSlot(0).itemID);
		// One of the two ores reaches the chest below smelted and one is still held; breaking the
		// furnace drops that one.
		TileArcaneFurnace f = reload((TileArcaneFurnace)w.getBlockTileEntity(x, Y + 1, Z));
		assertEquals(1, f.held.stackSize);
		w.setBlockWithNotify(x, Y + 1, Z, 0);
		assertNotNull(find(x, Block.oreIron.blockID));
		items(x, true);
	}

	@Test
	void brainInAJarSpeedsResearch()
	{
		int x = x(12);
		TileResearcher r = (TileResearcher)place(mod_ThaumCraft.blockAppStone, 4, x);
		tick(1);
		int without = r.researchMaxTime;
		place(FRAGILE, 4, x + 2);
		r.onInventoryChanged();
		tick(1);
		// onInventoryChanged makes the researcher recompute with the jar at x+2, which cuts
		// researchMaxTime by 4.
		assertEquals(without - 4, r.researchMaxTime);
	}

	@Test
	void nitorGivesLightWithoutCollisionAndDropsItsComponent()
	{
		int x = x(13);
		ItemStack nitor = new ItemStack(mod_ThaumCraft.itemComponents, 2, 10);
		assertTrue(nitor.getItem().onItemUseFirst(nitor, p, w, x, Y - 1, Z, 1));
		assertEquals(1, nitor.stackSize);
		assertEquals(10, w.getBlockMetadata(x, Y, Z));
		assertEquals(15, FRAGILE.getLightValue(w, x, Y, Z));
		assertNull(FRAGILE.getCollisionBoundingBoxFromPool(w, x, Y, Z));
		List drops = FRAGILE.getBlockDropped(w, x, Y, Z, 10, 0);
		// Compared through toString, as one component of damage 10.
		assertEquals(new ItemStack(mod_ThaumCraft.itemComponents, 1, 10).toString(), drops.get(0).toString());
	}
}
