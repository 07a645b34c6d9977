/*
 * Tests machines that open container screens, each at its own site from site(n), with world
 * helpers of its own rather than VisNetworkTest's. A test places the machine as a player would
 * through use and place, usually with a tank of vis beside it, opens its screen with open, moves
 * stacks through the returned container and advances the game with Game.tick. It then checks the
 * tile's fields, a saved copy from reload, values caught by Listener and dropped items.
 * closeScreen runs after every test so no screen carries over.
 */
package thaumcraft.machine;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import thaumcraft.arcana.*;
import unnamed.*;

/** Machines with screens, placed through their apparatus items in x 28672.., z 4096... */
public class ScreenMachinesTest
{
	static final World w = Game.load();
	static final EntityPlayerSP p = Game.player;
	static final Block METAL = mod_ThaumCraft.blockAppMetal, STONE = mod_ThaumCraft.blockAppStone;

	/** Ground level of chunk column n of the region, the player standing beside it. */
	static int[] site(int n)
	{
		// Sites run eight to a row, one chunk apart, each eight blocks into its chunk: site(9)
		// gives x = 28680 + 16 = 28696 and z = 4104 + 16 = 4120, in chunks 1793 and 257.
		int x = 28680 + 16 * (n % 8), z = 4104 + 16 * (n / 8), y = w.getHeightValue(x, z);
		// The player stands 2.5 lower on z with yaw and pitch 0, so placements that read the
		// facing repeat; tests needing another facing set it afterwards.
		p.setPosition(x + 0.5D, y, z - 2.5D);
		p.rotationYaw = p.rotationPitch = 0;
		// Emptying the inventory keeps stacks from earlier tests out of the slots a shift-move
		// fills.
		java.util.Arrays.fill(p.inventory.mainInventory, null);
		return new int[] {x, y, z};
	}

	@AfterEach
	void closeScreen()
	{
		// Gives focus back to the game with no screen, so the next open starts clean.
		Game.mc.displayGuiScreen(null);
		Game.mc.setIngameFocus();
	}

	/** Uses the stack as the player would on the given side of the block at (x,y,z). */
	static void use(ItemStack st, int x, int y, int z, int side)
	{
		// The stack goes into the selected slot first, so item code that reads the held stack sees
		// this one.
		p.inventory.mainInventory[p.inventory.currentItem] = st;
		// onItemUse runs only when onItemUseFirst returns false.
		if (!st.getItem().onItemUseFirst(st, p, w, x, y, z, side)) st.getItem().onItemUse(st, p, w, x, y, z, side);
	}

	/** Uses the stack on the top of the block under (x,y,z); returns the tile placed there. */
	static TileEntity place(ItemStack st, int x, int y, int z)
	{
		// Side 1 is the top face of the block below, so the item places its block at (x, y, z);
		// the result is null where no tile is made, as for the eldritch stone.
		use(st, x, y - 1, z, 1);
		return w.getBlockTileEntity(x, y, z);
	}

	/** A vis tank beside the machine, holding the given vis. */
	static TileConduitTank tank(int x, int y, int z, float pure, float taint)
	{
		// Metadata 3 of the fragile apparatus gives the tank; its vis is then set directly.
		TileConduitTank t = (TileConduitTank)place(new ItemStack(mod_ThaumCraft.blockAppFragile, 1, 3), x, y, z);
		t.pureVis = pure;
		t.taintedVis = taint;
		return t;
	}

	/** Right-clicks the block; returns the container of the screen it opened. */
	static dd open(int x, int y, int z)
	{
		// Closing first makes currentScreen, after activation, the screen this block opened; the
		// assertion fails if the block does not react.
		Game.mc.displayGuiScreen(null);
		assertTrue(Block.blocksList[w.getBlockId(x, y, z)].blockActivated(w, x, y, z, p));
		// Drawing once runs the screen's rendering before its container is used.
		Game.mc.currentScreen.drawScreen(0, 0, 0);
		return ((GuiContainer)Game.mc.currentScreen).getContainer();
	}

	/** A screen's listener: the last value sent under each id. */
	static class Listener implements wm
	{
		/**
		 * Only progress values are kept, the latest per id; inventory and slot updates are
		 * ignored.
		 */
		final java.util.Map<Integer, Integer> got = new java.util.HashMap<Integer, Integer>();
		public void updateCraftingInventory(dd c, java.util.List l) {}
		public void updateCraftingInventorySlot(dd c, int slot, ItemStack st) {}
		public void updateCraftingInventoryInfo(dd c, int id, int v) { got.put(id, v); }
	}

	static <T extends TileEntity> T reload(T te)
	{
		// Unlike VisNetworkTest.reload, the copy is a fresh instance of the same class loaded from
		// the saved tag and never put in the world, so it only shows what survives a save while
		// the original keeps running. The class needs a no-argument constructor, else the
		// reflective failure is rethrown unchecked.
		NBTTagCompound nbt = new NBTTagCompound();
		te.writeToNBT(nbt);
		T t;
		try { t = (T)te.getClass().newInstance(); } catch (ReflectiveOperationException e) { throw new RuntimeException(e); }
		t.readFromNBT(nbt);
		return t;
	}

	@Test
	void generatorStoresVisAsEnergy()
	{
		int[] s = site(0);
		TileConduitTank t = tank(s[0] - 1, s[1], s[2], 100, 0);
		TileGenerator g = (TileGenerator)place(new ItemStack(METAL, 1, 5), s[0], s[1], s[2]);
		// Activated directly rather than through open, so the screen's class can be checked.
		Game.mc.displayGuiScreen(null);
		assertTrue(METAL.blockActivated(w, s[0], s[1], s[2], p));
		Game.mc.currentScreen.drawScreen(0, 0, 0);
		assertTrue(Game.mc.currentScreen instanceof GuiGenerator);
		Game.tick(20);
		// Twenty ticks turn 10 of the tank's 100 vis into 10 stored energy, which survives a save.
		assertEquals(10.0F, g.storedEnergy, 0.01F);
		assertEquals(90.0F, t.pureVis, 0.01F);
		assertEquals(10.0F, reload(g).storedEnergy, 0.01F);
	}

	/** The stacks of item id dropped as entities in the box around (x,y,z); removes them. */
	static int dropped(int id, int x, int y, int z)
	{
		int n = 0;
		// The box reaches 2 below and 3 above on each axis. Every item entity in it is killed and
		// taken off loadedEntityList at once, whatever its id, so no later count sees it; only
		// those with the id add their stack size.
		for (Object o : w.getEntitiesWithinAABB(EntityItem.class, AxisAlignedBB.getBoundingBox(x - 2, y - 2, z - 2, x + 3, y + 3, z + 3)))
		{
			EntityItem e = (EntityItem)o;
			if (e.item.itemID == id) n += e.item.stackSize;
			e.setDead();
			w.loadedEntityList.remove(e);
		}
		return n;
	}

	@Test
	void crystalizerRechargesADepletedCrystal()
	{
		int[] s = site(1);
		tank(s[0] - 1, s[1], s[2], 100, 0);
		TileCrystalizer c = (TileCrystalizer)place(new ItemStack(METAL, 1, 6), s[0], s[1], s[2]);
		dd box = open(s[0], s[1], s[2]);
		p.inventory.mainInventory[9] = new ItemStack(mod_ThaumCraft.itemCrystals, 1, 6);
		// Container slot 7 holds the stack put in mainInventory[9]; shift-moving it sends the
		// crystal, damage 6, to machine slot 6.
		box.transferStackInSlot(7);
		assertEquals(6, c.getStackInSlot(6).getItemDamage());
		Listener l = new Listener();
		// With the listener registered, updateCraftingResults sends the progress values; after one
		// tick id 0 reads 1.
		box.onCraftGuiOpened(l);
		Game.tick(1);
		box.updateCraftingResults();
		assertEquals(1, l.got.get(0));
		Game.mc.currentScreen.drawScreen(0, 0, 0);
		int t = c.crystalType;
		assertEquals(t, reload(c).crystalType);
		Game.tick(50);
		assertNull(c.getStackInSlot(6));
		// Fifty ticks later the depleted crystal is gone from slot 6 and a crystal of damage t
		// sits in slot t.
		assertEquals(t, c.getStackInSlot(t).getItemDamage());
		// updateProgressBar id 0 writes crystalTime directly.
		box.updateProgressBar(0, 7);
		assertEquals(7.0F, c.crystalTime, 0.0F);
	}

	@Test
	void boreDigsAheadAndPassesTheDropsBehind()
	{
		int[] s = site(2);
		// Yaw 270 gives orientation 5, and the bore then digs along +x: the cobblestone at x+3 is
		// taken.
		p.rotationYaw = 270;
		int x = s[0], y = s[1], z = s[2];
		TileBore b = (TileBore)place(new ItemStack(METAL, 1, 7), x, y, z);
		assertEquals(5, b.orientation);
		// The tank sits at z+1, off the digging line.
		tank(x, y, z + 1, 100, 0);
		w.setBlockWithNotify(x + 3, y, z, Block.cobblestone.blockID);
		dd box = open(x, y, z);
		p.inventory.mainInventory[9] = new ItemStack(mod_ThaumCraft.itemFocus0);
		// Container slot 1 holds mainInventory[9]; the shift-move puts the focus in bore slot 0.
		box.transferStackInSlot(1);
		Game.tick(30);
		Game.mc.currentScreen.drawScreen(0, 0, 0);
		assertEquals(0, w.getBlockId(x + 3, y, z));
		assertEquals(1, dropped(Block.cobblestone.blockID, x + 3, y, z));
		// One dig wears the focus to damage 1 and sets digDepth 3, both kept through a save.
		assertEquals(1, reload(b).getStackInSlot(0).getItemDamage());
		assertEquals(3, reload(b).digDepth);
		// A chest behind the bore, at x-1, then receives the cobblestone dug at x+5.
		w.setBlockWithNotify(x - 1, y, z, Block.chest.blockID);
		w.setBlockWithNotify(x + 5, y, z, Block.cobblestone.blockID);
		Game.tick(20);
		assertEquals(0, w.getBlockId(x + 5, y, z));
		assertEquals(Block.cobblestone.blockID, ((IInventory)w.getBlockTileEntity(x - 1, y, z)).getStackInSlot(0).itemID);
	}

	@Test
	void voidChestHoldsWhatIsPutIn()
	{
		int[] s = site(3);
		TileVoidChest c = (TileVoidChest)place(new ItemStack(METAL, 1, 8), s[0], s[1], s[2]);
		dd box = open(s[0], s[1], s[2]);
		p.inventory.mainInventory[0] = new ItemStack(Item.o, 5);
		// 63 + 27 = 90 is the container slot for mainInventory[0], after the 63 chest slots and
		// the 27 of the main grid.
		box.transferStackInSlot(63 + 27);
		assertEquals(5, c.getStackInSlot(0).stackSize);
		assertEquals(5, reload(c).getStackInSlot(0).stackSize);
		p.setPosition(s[0] + 9, s[1], s[2]);
		// Nine blocks away the player can no longer use the screen.
		assertFalse(box.canInteractWith(p));
		w.setBlockWithNotify(s[0], s[1], s[2], 0);
		// Breaking the chest drops the five items it held.
		assertEquals(5, dropped(Item.o.shiftedIndex, s[0], s[1], s[2]));
	}

	@Test
	void soulBrazierBurnsSoulFragments()
	{
		int[] s = site(4);
		TileSoulBrazier b = (TileSoulBrazier)place(new ItemStack(METAL, 1, 11), s[0], s[1], s[2]);
		dd box = open(s[0], s[1], s[2]);
		p.inventory.mainInventory[9] = new ItemStack(Item.o);
		// A stack the brazier refuses is not moved, so null comes back.
		assertNull(box.transferStackInSlot(1));
		p.inventory.mainInventory[10] = new ItemStack(mod_ThaumCraft.itemComponents, 2, 19);
		box.transferStackInSlot(2);
		assertEquals(2, b.getStackInSlot(0).stackSize);
		Game.tick(11);
		assertEquals(1, b.getStackInSlot(0).stackSize);
		// Eleven ticks burn one of the two fragments of damage 19 and leave burnTime at 5990, also
		// kept through a save.
		assertEquals(5990, b.burnTime);
		Game.mc.currentScreen.drawScreen(0, 0, 0);
		assertEquals(5990, reload(b).burnTime);
	}

	static void click(int dx, int dy, int button)
	{
		GuiContainer g = (GuiContainer)Game.mc.currentScreen;
		// Offsets are from the top-left of the centred window: a screen 400 wide with getXSize 176
		// has its left edge at (400 - 176) / 2 = 112, so dx 179 clicks at x 291.
		g.clickMouse((g.width - g.getXSize()) / 2 + dx, (g.height - g.getYSize()) / 2 + dy, button);
	}

	@Test
	void voidInterfacePagesTheChestsOfItsNetwork()
	{
		int[] s = site(5);
		int x = s[0], y = s[1], z = s[2];
		TileVoidChest a = (TileVoidChest)place(new ItemStack(METAL, 1, 8), x, y, z);
		TileVoidChest b = (TileVoidChest)place(new ItemStack(METAL, 1, 8), x + 3, y, z);
		TileVoidInterface ia = (TileVoidInterface)place(new ItemStack(METAL, 1, 9), x, y + 1, z);
		TileVoidInterface ib = (TileVoidInterface)place(new ItemStack(METAL, 1, 9), x + 3, y + 1, z);
		open(x + 3, y + 1, z);
		// Left clicks at (179, 25) move ib to another network, up to six, stopping once it matches
		// ia.
		for (int i = 0; i < 6 && ib.network != ia.network; i++) click(179, 25, 0);
		assertEquals(ia.network, ib.network);
		dd box = open(x, y + 1, z);
		// Sharing a network, ia links both chests, and its first page shows chest a.
		assertEquals(2, ia.getLinkedSize());
		assertSame(a, box.getSlot(0).inventory);
		// The click at (179, 93) pages on; the container is read again from the screen, where its
		// slots now point at chest b.
		click(179, 93, 0);
		box = ((GuiContainer)Game.mc.currentScreen).getContainer();
		assertSame(b, box.getSlot(0).inventory);
		p.inventory.mainInventory[9] = new ItemStack(Item.o, 3);
		// Container slot 63, the first after the 63 chest slots, holds mainInventory[9]; the
		// shift-move lands in chest b.
		box.transferStackInSlot(63);
		assertEquals(3, b.getStackInSlot(0).stackSize);
		// Removing ib drops chest b from the network by the next open.
		w.setBlockWithNotify(x + 3, y + 1, z, 0);
		open(x, y + 1, z);
		assertEquals(1, ia.getLinkedSize());
	}

	@Test
	void sealOfMagicAndEarthKeepsItsChunksLoaded()
	{
		int[] s = site(6);
		int x = s[0], y = s[1], z = s[2];
		TileSeal t = (TileSeal)place(new ItemStack(mod_ThaumCraft.itemSeal), x, y, z);
		// Orientation 1 matches the top face used by place.
		assertEquals(1, t.orientation);
		use(new ItemStack(mod_ThaumCraft.itemRunicEssence, 1, 0), x, y, z, 1);
		use(new ItemStack(mod_ThaumCraft.itemRunicEssence, 1, 3), x, y, z, 1);
		// Two runes fill the first two places; the unused third reads -1.
		assertArrayEquals(new byte[] {0, 3, -1}, reload(t).runes);
		java.util.Set kept = new java.util.HashSet();
		forge.MinecraftForge.addActiveChunks(w, kept);
		// Runes 0 and 3 keep the chunk one step +x and one step -z, not the one two steps +x; for
		// site(6) the chunk is 28776 >> 4 = 1798 by 4104 >> 4 = 256.
		assertTrue(kept.contains(new sj((x >> 4) + 1, (z >> 4) - 1)));
		assertFalse(kept.contains(new sj((x >> 4) + 2, z >> 4)));
		w.setBlockWithNotify(x, y, z, 0);
		assertEquals(1, dropped(mod_ThaumCraft.itemSeal.shiftedIndex, x, y, z));
		kept.clear();
		forge.MinecraftForge.addActiveChunks(w, kept);
		// Once the seal is broken, its chunks are no longer kept.
		assertFalse(kept.contains(new sj((x >> 4) + 1, (z >> 4) - 1)));
	}

	@Test
	void infuserMakesEveryInfusionRecipe()
	{
		int[] s = site(7);
		TileConduitTank t = tank(s[0] - 1, s[1], s[2], 0, 0);
		TileInfuser in = (TileInfuser)place(new ItemStack(STONE, 1, 1), s[0], s[1], s[2]);
		dd box = open(s[0], s[1], s[2]);
		int n = 0;
		for (Object o : thaumcraft.api.RecipesInfuser.infusing().recipes)
		{
			Object[] r = (Object[])o;
			// Entries whose fourth element is true are skipped; below, r[0] is used as the
			// product, r[1] as the vis cost and r[2] as the inputs.
			if ((Boolean)r[3]) continue;
			ItemStack[] inputs = (ItemStack[])r[2];
			for (int i = 0; i < inputs.length; i++)
				box.getSlot(i).putStack(new ItemStack(inputs[i].itemID, 1, Math.max(0, inputs[i].getItemDamage())));
			// The tank holds exactly the recipe's cost, so the recipe has to complete on that
			// much.
			t.pureVis = (Integer)r[1];
			for (int i = 0; i < 600 && in.getStackInSlot(0) == null; i++) in.updateEntity();
			ItemStack out = box.getSlot(6).getStack();
			// The product in slot 6 must match r[0] in item and stack size; the message names the
			// recipe's index.
			assertTrue(out != null && out.isItemEqual((ItemStack)r[0]) && out.stackSize == ((ItemStack)r[0]).stackSize, "recipe " + n);
			// Slots 0 to 7 are cleared so the next recipe starts empty.
			for (int i = 0; i < 8; i++) box.getSlot(i).putStack(null);
			n++;
		}
		assertTrue(n > 40);
	}

	@Test
	void darkInfuserMakesSoulFragmentsFromPureAndTaintedVis()
	{
		int[] s = site(8);
		TileConduitTank t = tank(s[0] - 1, s[1], s[2], 100, 100);
		TileInfuserDark in = (TileInfuserDark)place(new ItemStack(STONE, 1, 2), s[0], s[1], s[2]);
		dd box = open(s[0], s[1], s[2]);
		p.inventory.mainInventory[9] = new ItemStack(Block.slowSand, 5);
		// Container slot 6 holds mainInventory[9]; the five slowSand go to slot 0 and are then
		// split one per slot over slots 0 to 4.
		box.transferStackInSlot(6);
		assertEquals(5, box.getSlot(0).getStack().stackSize);
		for (int i = 1; i < 5; i++) box.getSlot(i).putStack(box.getSlot(0).decrStackSize(1));
		Listener l = new Listener();
		box.onCraftGuiOpened(l);
		Game.tick(10);
		box.updateCraftingResults();
		// After ten ticks progress id 0 reads 5, as does darkCookTime in the saved copy.
		assertEquals(5, l.got.get(0));
		Game.mc.currentScreen.drawScreen(0, 0, 0);
		assertEquals(5.0F, reload(in).darkCookTime, 0.01F);
		Game.tick(75);
		assertEquals(19, box.getSlot(5).getStack().getItemDamage());
		// Seventy-five more ticks put a damage-19 item in slot 5 and use 60 of the 200 vis, pure
		// and tainted together.
		assertEquals(60.0F, 200 - t.pureVis - t.taintedVis, 0.01F);
		box.updateProgressBar(0, 7);
		assertEquals(7.0F, in.infuserCookTime, 0.0F);
	}

	@Test
	void thaumicEnchanterPaysTheChosenOfferInVis()
	{
		int[] s = site(9);
		TileConduitTank t = tank(s[0] - 1, s[1], s[2], 100, 0);
		TileEnchanter e = (TileEnchanter)place(new ItemStack(STONE, 1, 3), s[0], s[1], s[2]);
		dd box = open(s[0], s[1], s[2]);
		assertTrue(box instanceof ContainerEnchanter);
		click(61, 53, 0);
		// The click at (61, 53) with nothing to enchant leaves the cost at 0.
		assertEquals(0, e.enchantmentCost);
		box.getSlot(0).putStack(new ItemStack(mod_ThaumCraft.itemSwordThaumium));
		// A thaumium sword in slot 0 gives all three offers a level above 0.
		assertTrue(e.enchantLevels[0] > 0 && e.enchantLevels[1] > 0 && e.enchantLevels[2] > 0);
		Game.mc.currentScreen.drawScreen(0, 0, 0);
		click(61, 53, 0);
		int cost = e.enchantmentCost;
		// Now the same click chooses the third offer, costing enchantLevels[2]; after cost + 1
		// ticks the sword is enchanted and the tank has paid exactly that.
		assertEquals(e.enchantLevels[2], cost);
		assertEquals(cost, reload(e).enchantmentCost);
		Game.tick(cost + 1);
		assertTrue(e.getStackInSlot(0).isItemEnchanted());
		assertEquals(100 - cost, t.pureVis, 0.01F);
		// Shift-moving slot 0 takes the enchanted sword back out.
		assertNotNull(box.transferStackInSlot(0));
		assertCursorDroppedOnClose(s);
	}

	/** Closing the screen drops the stack held on the cursor before the player. */
	static void assertCursorDroppedOnClose(int[] s)
	{
		// The cursor stack is set directly; closing must clear it and drop both items by the
		// player, who stands 2.5 lower on z, hence the box centred at z - 2.
		p.inventory.setItemStack(new ItemStack(Item.o, 2));
		Game.mc.displayGuiScreen(null);
		assertNull(p.inventory.getItemStack());
		assertEquals(2, dropped(Item.o.shiftedIndex, s[0], s[1], s[2] - 2));
	}

	@Test
	void eldritchStoneIsAPlainBlock()
	{
		int[] s = site(10);
		// Metadata 5 makes no tile; the block keeps that metadata, ignores activation and drops
		// itself.
		assertNull(place(new ItemStack(STONE, 1, 5), s[0], s[1], s[2]));
		assertEquals(5, w.getBlockMetadata(s[0], s[1], s[2]));
		assertFalse(STONE.blockActivated(w, s[0], s[1], s[2], p));
		ItemStack drop = (ItemStack)STONE.getBlockDropped(w, s[0], s[1], s[2], 5, 0).get(0);
		assertTrue(drop.isItemEqual(new ItemStack(STONE, 1, 5)));
	}

	@Test
	void darknessGeneratorTurnsSeedsIntoSeedsOfDarkness()
	{
		int[] s = site(11);
		int x = s[0], y = s[1], z = s[2];
		// A monolith tile on a hidden block two blocks away, which the generator needs, as
		// darknessGeneratorNeedsAMonolithNearby shows.
		w.setBlockAndMetadata(x + 2, y, z, mod_ThaumCraft.blockHidden.blockID, 0);
		w.setBlockTileEntity(x + 2, y, z, new thaumcraft.world.TileMonolith());
		TileDarknessGenenerator g = (TileDarknessGenenerator)place(new ItemStack(STONE, 1, 6), x, y, z);
		w.setBlockWithNotify(x, y + 1, z, Block.stone.blockID);
		dd box = open(x, y, z);
		p.inventory.mainInventory[9] = new ItemStack(Item.S, 2);
		// Container slot 2 holds mainInventory[9]; the two items land in generator slot 0.
		box.transferStackInSlot(2);
		Game.tick(1);
		assertTrue(g.progress > 0);
		Game.mc.currentScreen.drawScreen(0, 0, 0);
		assertEquals(g.progress, reload(g).progress);
		// Progress 32 short of 90000 lets two ticks finish a conversion: progress returns to 0,
		// slot 1 gets a damage-8 item and slot 0 drops from 2 to 1.
		g.progress = 90000 - 32;
		Game.tick(2);
		assertEquals(0, g.progress);
		assertEquals(8, box.getSlot(1).getStack().getItemDamage());
		assertEquals(1, box.getSlot(0).getStack().stackSize);
		// With another item in slot 1 the next conversion is held back, so slot 0 keeps its last
		// item.
		box.getSlot(1).putStack(new ItemStack(Item.o));
		g.progress = 90000 - 32;
		Game.tick(2);
		assertNotNull(box.getSlot(0).getStack());
	}

	@Test
	void occulticEnchanterAppliesTheChosenEnchantment()
	{
		int[] s = site(12);
		TileConduitTank t = tank(s[0] - 1, s[1], s[2], 500, 0);
		TileEnchanterAdvanced e = (TileEnchanterAdvanced)place(new ItemStack(STONE, 1, 7), s[0], s[1], s[2]);
		dd box = open(s[0], s[1], s[2]);
		box.getSlot(0).putStack(new ItemStack(mod_ThaumCraft.itemSwordThaumium));
		// The sword in slot 0 fills enchantmentList with the choices on offer.
		assertFalse(e.enchantmentList.isEmpty());
		click(46, 97, 0);
		// Applying with nothing chosen costs nothing.
		assertEquals(0, e.enchantmentCost);
		int d = 0;
		// Icons sit ten to a row in 16-pixel cells from (9, 9), counting only entries whose
		// minimum enchantability fits maxLevel; the first with a minimum of 3 or more is clicked,
		// so d = 12 lands at (9 + 2 * 16, 9 + 16) = (41, 25).
		for (EnchantmentData ed : e.enchantmentList)
		{
			int m = ed.enchantmentobj.getMinEnchantability(ed.enchantmentLevel);
			if (m > e.maxLevel) continue;
			if (m >= 3) { click(9 + d % 10 * 16, 9 + d / 10 * 16, 0); break; }
			d++;
		}
		assertTrue(e.enchantLevels[0] > 0);
		Game.mc.currentScreen.drawScreen(0, 0, 0);
		// An aura record for the site's chunk, keyed by chunk x, z and its dimension, lets the
		// test read the bad vibes enchanting adds; finally removes it so it cannot reach other
		// tests.
		thaumcraft.SIAuraChunk ac = new thaumcraft.SIAuraChunk();
		ac.x = s[0] >> 4;
		ac.z = s[2] >> 4;
		java.util.List key = java.util.Arrays.asList(ac.x, ac.z, ac.dimension);
		mod_ThaumCraft.AuraHM.put(key, ac);
		// The expected bad vibes are a third of the chosen enchantment's minimum enchantability,
		// by integer division.
		int vibes = Enchantment.enchantmentsList[e.enchantIds[0]].getMinEnchantability(e.enchantLevels[0]) / 3;
		click(46, 97, 0);
		int cost = e.enchantmentCost;
		assertTrue(cost >= 25 && cost < 490);
		try { Game.tick(cost / 10 + 2); } finally { mod_ThaumCraft.AuraHM.remove(key); }
		assertTrue(e.getStackInSlot(0).isItemEnchanted());
		// The tank pays the cost to within 10 vis.
		assertEquals(500 - cost, t.pureVis, 10.0F);
		assertTrue(vibes > 0 && ac.badVibes >= vibes, ac.badVibes + " < " + vibes);
		assertEquals(1, reload(e).getStackInSlot(0).stackSize);
		assertCursorDroppedOnClose(s);
	}

	@Test
	void everfullUrnSendsUpWisps()
	{
		int[] s = site(13);
		place(new ItemStack(STONE, 1, 8), s[0], s[1], s[2]);
		// Clearing the effects first means any wisp found came from these three ticks.
		Game.mc.effectRenderer.effects.clear();
		Game.tick(3);
		boolean wisp = false;
		for (Object o : Game.mc.effectRenderer.effects)
			wisp |= o instanceof thaumcraft.FXWisp && Math.abs(((Entity)o).o - s[0] - 0.5D) < 1 && Math.abs(((Entity)o).q - s[2] - 0.5D) < 1;
		assertTrue(wisp);
	}

	@Test
	void upgradesGoOnceEachAndChangeTheGenerator()
	{
		int[] s = site(14);
		tank(s[0] - 1, s[1], s[2], 100, 0);
		TileGenerator g = (TileGenerator)place(new ItemStack(METAL, 1, 5), s[0], s[1], s[2]);
		ItemStack up = new ItemStack(mod_ThaumCraft.itemUpgrades, 3, 5);
		use(up, s[0], s[1], s[2], 2);
		use(up, s[0], s[1], s[2], 2);
		// The second upgrade 5 is refused, so the stack keeps 2.
		assertEquals(2, up.stackSize);
		use(new ItemStack(mod_ThaumCraft.itemUpgrades, 1, 2), s[0], s[1], s[2], 2);
		use(new ItemStack(mod_ThaumCraft.itemUpgrades, 1, 1), s[0], s[1], s[2], 2);
		// Only upgrades 5 and 1 end up on the generator; upgrade 2 is not among them.
		assertArrayEquals(new byte[] {5, 1}, reload(g).getUpgrades());
		Game.tick(20);
		assertEquals(200.0F, g.energyMax, 0.0F);
		// With them energyMax is 200, and twenty ticks store 10 / 0.85, about 11.76, where the
		// plain generator stored 10.
		assertEquals(10.0F / 0.85F, g.storedEnergy, 0.01F);
	}

	@Test
	void infuserWaitsForAWholeRecipeAndRoomForItsProduct()
	{
		int[] s = site(15);
		TileConduitTank t = tank(s[0] - 1, s[1], s[2], 100, 0);
		TileInfuser in = (TileInfuser)place(new ItemStack(STONE, 1, 1), s[0], s[1], s[2]);
		dd box = open(s[0], s[1], s[2]);
		box.getSlot(0).putStack(new ItemStack(Item.p));
		box.getSlot(1).putStack(new ItemStack(Item.aC));
		box.getSlot(2).putStack(new ItemStack(Item.o));
		Game.tick(5);
		// With a third item in slot 2 no vis is drawn over five ticks.
		assertEquals(100.0F, t.pureVis, 0.0F);
		box.getSlot(2).putStack(null);
		Game.tick(5);
		// Without it five ticks bring the cook time to 2.5, kept through a save.
		assertEquals(2.5F, reload(in).infuserCookTime, 0.0F);
		Game.mc.currentScreen.drawScreen(0, 0, 0);
		box.getSlot(1).putStack(new ItemStack(Item.m));
		Game.tick(1);
		// Swapping an input for another item stops the cooking.
		assertFalse(in.isCooking());
		box.getSlot(1).putStack(new ItemStack(Item.aC));
		box.getSlot(6).putStack(new ItemStack(Item.o));
		// The output slot refuses items through its check, and a filled output keeps the infuser
		// from drawing vis.
		assertFalse(box.getSlot(6).isItemValid(new ItemStack(Item.o)));
		float before = t.pureVis;
		Game.tick(5);
		assertEquals(before, t.pureVis, 0.0F);
		box.updateProgressBar(0, 7);
		assertEquals(7.0F, in.infuserCookTime, 0.0F);
	}

	@Test
	void boreWaitsForAFocusAndABreakableBlockAndWearsOutItsFocus()
	{
		int[] s = site(16);
		p.rotationYaw = 270;
		int x = s[0], y = s[1], z = s[2];
		TileBore b = (TileBore)place(new ItemStack(METAL, 1, 7), x, y, z);
		TileConduitTank t = tank(x, y, z + 1, 100, 0);
		w.setBlockWithNotify(x + 4, y, z, Block.bedrock.blockID);
		Game.tick(3);
		ItemStack focus = new ItemStack(mod_ThaumCraft.itemFocus0);
		focus.setItemDamage(focus.getMaxDamage());
		open(x, y, z).getSlot(0).putStack(focus);
		Game.tick(3);
		// With bedrock at x+4 as the block ahead, a focus at its maximum damage draws no vis.
		assertEquals(100.0F, t.pureVis, 0.0F);
		w.setBlockWithNotify(x + 2, y, z, Block.dirt.blockID);
		Game.tick(30);
		// Dirt at x+2 is dug and the worn focus is used up, leaving slot 0 empty; the dirt drop is
		// then cleared.
		assertEquals(0, w.getBlockId(x + 2, y, z));
		assertNull(b.getStackInSlot(0));
		dropped(Block.dirt.blockID, x + 2, y, z);
	}

	@Test
	void voidInterfaceGoesOnlyOnAVoidChestAndCyclesItsNetworkBothWays()
	{
		int[] s = site(17);
		int x = s[0], y = s[1], z = s[2];
		ItemStack st = new ItemStack(METAL, 2, 9);
		use(st, x, y - 1, z, 1);
		// On plain ground the interface is not placed and the stack keeps 2; on a void chest it is
		// placed and uses one.
		assertEquals(0, w.getBlockId(x, y, z));
		assertEquals(2, st.stackSize);
		place(new ItemStack(METAL, 1, 8), x, y, z);
		TileVoidInterface vi = (TileVoidInterface)place(st, x, y + 1, z);
		assertEquals(1, st.stackSize);
		open(x, y + 1, z);
		int n = vi.network;
		click(179, 25, 1);
		// A right click (button 1) steps the network back one, wrapping 0 to 5.
		assertEquals(n == 0 ? 5 : n - 1, vi.network);
		assertEquals(vi.network, reload(vi).network);
	}

	@Test
	void sealRunesDecideWhichChunksStayLoaded()
	{
		int[] s = site(18);
		int x = s[0], y = s[1], z = s[2], cx = x >> 4, cz = z >> 4;
		// Each rune row pairs with the count of chunks kept in the 7 by 7 around the seal: 0, 1, 4
		// keeps 1; 0, 3, 3 keeps 25; 1, 3, 3 keeps none.
		int[][] runes = {{0, 1, 4}, {0, 3, 3}, {1, 3, 3}};
		int[] kept = {1, 25, 0};
		for (int i = 0; i < 3; i++)
		{
			place(new ItemStack(mod_ThaumCraft.itemSeal), x, y, z);
			for (int r : runes[i]) use(new ItemStack(mod_ThaumCraft.itemRunicEssence, 1, r), x, y, z, 1);
			java.util.Set set = new java.util.HashSet();
			forge.MinecraftForge.addActiveChunks(w, set);
			int n = 0;
			for (int a = -3; a <= 3; a++) for (int b = -3; b <= 3; b++) if (set.contains(new sj(cx + a, cz + b))) n++;
			assertEquals(kept[i], n, "runes " + i);
			// Breaking the seal and clearing the dropped runic essence leaves room for a fresh
			// seal in the next round.
			w.setBlockWithNotify(x, y, z, 0);
			dropped(mod_ThaumCraft.itemRunicEssence.shiftedIndex, x, y, z);
		}
	}

	@Test
	void occulticEnchanterTakesOneUpgrade()
	{
		int[] s = site(19);
		TileEnchanterAdvanced e = (TileEnchanterAdvanced)place(new ItemStack(STONE, 1, 7), s[0], s[1], s[2]);
		NBTTagCompound old = new NBTTagCompound();
		e.writeToNBT(old);
		// Removing the upgrades key loads the enchanter as if saved without it; it must still load
		// and take an upgrade.
		old.tagMap.remove("upgrades");
		e.readFromNBT(old);
		open(s[0], s[1], s[2]).getSlot(0).putStack(new ItemStack(mod_ThaumCraft.itemSwordThaumium));
		int max = e.maxLevel;
		use(new ItemStack(mod_ThaumCraft.itemUpgrades, 1, 5), s[0], s[1], s[2], 2);
		// Upgrade 5 raises maxLevel by a quarter, truncated: 30 would become 37.
		assertEquals((int)(max * 1.25F), e.maxLevel);
		ItemStack six = new ItemStack(mod_ThaumCraft.itemUpgrades, 1, 6);
		use(six, s[0], s[1], s[2], 2);
		Game.tick(1);
		// A second upgrade is refused and its stack keeps 1; after a tick maxEnchants reads 3.
		assertEquals(1, six.stackSize);
		assertEquals(3, e.maxEnchants);
	}

	@Test
	void darknessGeneratorNeedsAMonolithNearby()
	{
		int[] s = site(20);
		TileDarknessGenenerator g = (TileDarknessGenenerator)place(new ItemStack(STONE, 1, 6), s[0], s[1], s[2]);
		open(s[0], s[1], s[2]).getSlot(0).putStack(new ItemStack(Item.br, 4));
		Game.tick(3);
		// With no monolith near, progress stays at 0.
		assertEquals(0, g.progress);
	}

	@Test
	void darknessGeneratorDrawsFromTheBaseOfATallMonolith() throws Exception
	{
		int[] s = site(23);
		// Five monolith blocks from s[1] - 7 up to s[1] - 3, two blocks along x; site(23) is x
		// 28792, z 4136.
		for (int y = s[1] - 7; y < s[1] - 2; y++)
		{
			w.setBlockAndMetadata(s[0] + 2, y, s[2], mod_ThaumCraft.blockHidden.blockID, 0);
			w.setBlockTileEntity(s[0] + 2, y, s[2], new thaumcraft.world.TileMonolith());
		}
		TileDarknessGenenerator g = (TileDarknessGenenerator)place(new ItemStack(STONE, 1, 6), s[0], s[1], s[2]);
		open(s[0], s[1], s[2]).getSlot(0).putStack(new ItemStack(Item.S, 2));
		// The tick must finish within ten seconds; a longer one fails the test.
		assertTimeoutPreemptively(java.time.Duration.ofSeconds(10), () -> Game.tick(1));
		// The private field sy, read by reflection, must be the lowest monolith block, s[1] - 7.
		java.lang.reflect.Field sy = TileDarknessGenenerator.class.getDeclaredField("sy");
		sy.setAccessible(true);
		assertEquals(s[1] - 7, sy.getInt(g));
		assertTrue(g.progress > 0);
	}
}
