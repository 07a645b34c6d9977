/*
 * Drives the mod's tools through the calls the game makes for a held item (breaking a block,
 * attacking, right-clicking, using on a block face) and asserts the blocks, entities, inventory
 * and wear that follow. Each tool test calls hold to stand the shared player in its own x column
 * with a fresh stack in slot 0, builds its scene with setBlock and zombie, then checks with count,
 * carried and getItemDamage. The world and player are static and shared by every test, so clear
 * resets inventory, item use, sneaking, velocity and particles after each one, and kill removes
 * what a test spawned near its column.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import forge.MinecraftForge;
import thaumcraft.FXGuideWisp;
import thaumcraft.arcana.EntityBoneArrow;
import thaumcraft.world.EntityBrainyZombie;

/** The mod's tools, used as the game uses a held tool; world region x 16800.., z 4200... */
class ToolTest
{
	/**
	 * Tests sit 32 blocks apart along x (16800, 16832, ...), so one test's kill box of x ± 12
	 * never reaches the next column: 16812 stays below 16820.
	 */
	static final World w = Game.load();
	static final EntityPlayerSP p = Game.player;
	static final int Y = 64, Z = 4200;

	/** The player standing at (x, 64, Z) looking south (+z), holding a new stack of the item. */
	static ItemStack hold(Item item, int x)
	{
		// y is passed as Y + 1.62 and x, z get + 0.5 to centre the player in its cell; yaw 0 with
		// pitch 0 is the level look toward +z on which the targets at Z + 1 and beyond are placed.
		p.setPositionAndRotation(x + 0.5D, Y + 1.62D, Z + 0.5D, 0.0F, 0.0F);
		p.setEntityHealth(20);
		p.inventory.setCurrentSlot(0);
		ItemStack s = new ItemStack(item);
		p.inventory.setInventorySlotContents(0, s);
		return s;
	}

	/** The single-player controller breaking a block with the held stack (Forge's start hook first). */
	static void breakBlock(ItemStack s, int x, int y, int z)
	{
		// Read before the break: once the cell is air it reads id 0, and harvestBlock needs the
		// original block and metadata.
		int id = w.getBlockId(x, y, z), meta = w.getBlockMetadata(x, y, z);
		// When the item's onBlockStartBreak returns true, the block is left alone here and removed
		// stays false; otherwise the cell is set to air and removed is what setBlockWithNotify
		// reports.
		boolean removed = !s.getItem().onBlockStartBreak(s, x, y, z, p) && w.setBlockWithNotify(x, y, z, 0);
		// Called in both cases, so the tool is worn even when its start hook took over the break.
		s.onDestroyBlock(id, x, y, z, p);
		if (removed) Block.blocksList[id].harvestBlock(w, p, x, y, z, meta);
	}

	static EntityBrainyZombie zombie(double x, double z)
	{
		EntityBrainyZombie e = new EntityBrainyZombie(w);
		e.setPosition(x, Y, z);
		w.spawnEntityInWorld(e);
		return e;
	}

	/**
	 * Bounds are inclusive on every axis: count(id, x, Y, Z + 1, x, Y + 3, Z + 1) checks the four
	 * cells of the axe test's log column.
	 */
	static int count(int id, int x0, int y0, int z0, int x1, int y1, int z1)
	{
		int n = 0;
		for (int x = x0; x <= x1; x++)
			for (int y = y0; y <= y1; y++)
				for (int z = z0; z <= z1; z++)
					if (w.getBlockId(x, y, z) == id) n++;
		return n;
	}

	static int carried(int id)
	{
		int n = 0;
		// Slots 0 to 35 are the main inventory and hotbar, so armour slots are not counted;
		// matching stacks are summed, two stacks of 1 giving 2.
		for (int i = 0; i < 36; i++)
		{
			ItemStack s = p.inventory.getStackInSlot(i);
			if (s != null && s.itemID == id) n += s.stackSize;
		}
		return n;
	}

	static void kill(Class type, int x)
	{
		// The box spans 12 blocks round (x, Z) at every height; the player is skipped so
		// kill(Entity.class, x) leaves it alive.
		for (Object o : w.getEntitiesWithinAABB(type, AxisAlignedBB.getBoundingBox(x - 12, 0, Z - 12, x + 12, 256, Z + 12))) if (o != p) ((Entity)o).setDead();
	}

	@AfterEach
	void clear()
	{
		for (int i = 0; i < p.inventory.getSizeInventory(); i++) p.inventory.setInventorySlotContents(i, null);
		p.clearItemInUse();
		p.setSneaking(false);
		p.setVelocity(0, 0, 0);
		// Emptied so the pickaxe test's FXGuideWisp check only finds particles made during that
		// test.
		Game.mc.effectRenderer.effects.clear();
	}

	@Test
	void axeOfTheStreamFellsTheTreeAndPullsItems()
	{
		int x = 16800;
		ItemStack axe = hold(mod_ThaumCraft.itemElementalAxeWater, x);
		for (int y = Y; y < Y + 4; y++) w.setBlock(x, y, Z + 1, Block.wood.blockID);
		p.setSneaking(true); // sneaking: the one block only
		breakBlock(axe, x, Y, Z + 1);
		Game.tick(20);
		assertEquals(3, count(Block.wood.blockID, x, Y, Z + 1, x, Y + 3, Z + 1));
		p.setSneaking(false);
		breakBlock(axe, x, Y + 1, Z + 1);
		Game.tick(20);
		assertEquals(0, count(Block.wood.blockID, x, Y, Z + 1, x, Y + 3, Z + 1));
		assertEquals(2, carried(Block.wood.blockID));
		// 4 is the total of logs broken over the two breaks, 1 + 3.
		assertEquals(4, axe.getItemDamage());

		// The dirt lies 5 blocks along +x at the player's z, beside the look line rather than on
		// it.
		EntityItem item = new EntityItem(w, x + 5.5D, Y, Z + 0.5D, new ItemStack(Block.dirt));
		w.spawnEntityInWorld(item);
		axe.useItemRightClick(w, p);
		assertTrue(item.r < 0.0D, "pulled towards the player");
		kill(EntityItem.class, x);
	}

	@Test
	void swordOfTheZephyrChainsSlowsFallsPullsAndLeaps()
	{
		int x = 16832;
		ItemStack sword = hold(mod_ThaumCraft.itemElementalSwordAir, x);
		// b stands 1.5 blocks from a and far 5 blocks, all at Z + 2.5; the hit on a must reach b
		// for 4 damage and leave far untouched.
		EntityBrainyZombie a = zombie(x + 0.5D, Z + 2.5D), b = zombie(x + 2.0D, Z + 2.5D), far = zombie(x + 5.5D, Z + 2.5D);
		int hb = b.getHealth(), hf = far.getHealth();
		p.attackTargetEntityWithCurrentItem(a);
		assertEquals(hb - 4, b.getHealth());
		assertEquals(hf, far.getHealth());

		p.s = -0.5D;
		p.M = 4.0F;
		// decrementAnimations is the inventory's per-tick pass over the carried stacks; from the
		// values set above, the asserts expect M to fall from 4.0 to 3.0 and s to scale by 0.9,
		// from -0.5 to -0.45.
		p.inventory.decrementAnimations();
		assertEquals(3.0F, p.M, 1.0E-4F);
		assertEquals(-0.45D, p.s, 1.0E-6D);

		p.setRotation(0.0F, 0.0F);
		// At Z - 6.5 facing +z, a is 9 blocks straight ahead while b and far lie off the look
		// line.
		p.setPositionAndRotation(x + 0.5D, Y + 1.62D, Z - 6.5D, 0.0F, 0.0F);
		sword.useItemRightClick(w, p); // the nearest zombie pointed at comes nearer
		assertTrue(a.t < 0.0D && a.s > 0.0D);
		p.setRotation(180.0F, 0.0F);
		sword.useItemRightClick(w, p); // nothing pointed at: a leap the way the player looks
		assertEquals(-3.0D, p.t, 1.0E-6D);
		assertEquals(0.5D, p.s, 1.0E-6D);
		kill(EntityBrainyZombie.class, x);
	}

	@Test
	void pickaxeOfTheCoreSmeltsIgnitesAndGuides()
	{
		int x = 16864;
		ItemStack pick = hold(mod_ThaumCraft.itemElementalPickFire, x);
		w.setBlock(x, Y, Z + 1, Block.oreIron.blockID);
		breakBlock(pick, x, Y, Z + 1);
		assertEquals(0, w.getBlockId(x, Y, Z + 1));
		List drops = w.getEntitiesWithinAABB(EntityItem.class, AxisAlignedBB.getBoundingBox(x, Y, Z + 1, x + 1, Y + 1, Z + 2));
		assertEquals(1, drops.size());
		assertEquals(Item.o.shiftedIndex, ((EntityItem)drops.get(0)).item.itemID);

		EntityBrainyZombie z = zombie(x + 0.5D, Z + 2.5D);
		p.attackTargetEntityWithCurrentItem(z);
		assertTrue(z.isBurning());

		// A diamond ore 3 blocks off on both x and z gives the right-click something to find; the
		// use must cost 8 wear and add an FXGuideWisp to the particles.
		w.setBlock(x + 3, Y, Z + 3, Block.oreDiamond.blockID);
		int worn = pick.getItemDamage();
		pick.useItemRightClick(w, p);
		assertEquals(worn + 8, pick.getItemDamage());
		assertTrue(Game.mc.effectRenderer.effects.stream().anyMatch(e -> e instanceof FXGuideWisp));
		kill(Entity.class, x);
	}

	@Test
	void shovelOfRenewalSproutsGrassAndDigsAFlatSquare()
	{
		int x = 16896;
		ItemStack shovel = hold(mod_ThaumCraft.itemElementalShovelEarth, x);
		for (int i = -2; i <= 2; i++)
			for (int j = -2; j <= 2; j++) w.setBlock(x + i, Y - 1, Z + 4 + j, Block.dirt.blockID);
		assertTrue(shovel.useItem(p, w, x, Y - 1, Z + 4, 1));
		assertEquals(8, shovel.getItemDamage());
		assertTrue(count(Block.tallGrass.blockID, x - 2, Y, Z + 2, x + 2, Y, Z + 6) > 0);

		for (int i = -1; i <= 1; i++)
			for (int j = -1; j <= 1; j++) w.setBlock(x + i, Y - 1, Z + 10 + j, Block.sand.blockID);
		breakBlock(shovel, x, Y - 1, Z + 10);
		assertEquals(0, count(Block.sand.blockID, x - 1, Y - 1, Z + 9, x + 1, Y - 1, Z + 11));
		// After the earlier 8, the break adds 9, matching the nine sand cells cleared.
		assertEquals(8 + 8 + 1, shovel.getItemDamage());
		kill(EntityItem.class, x);
	}

	@Test
	void hoeOfTheMysticTillsAroundAndHarvestsRipeCrops()
	{
		int x = 16928;
		ItemStack hoe = hold(mod_ThaumCraft.itemElementalHoeMagic, x);
		assertTrue(hoe.useItem(p, w, x, Y - 1, Z + 3, 1));
		Game.tick(80);
		// The count covers 8 blocks each way round the used cell at its height; more than one
		// tilled cell shows the tilling spread, and 32 caps it.
		int tilled = count(Block.tilledField.blockID, x - 8, Y - 1, Z - 5, x + 8, Y - 1, Z + 11);
		assertTrue(tilled > 1 && tilled <= 32, "" + tilled);

		for (int i = 0; i < 3; i++) w.setBlockAndMetadata(x + 12 + i, Y, Z, Block.crops.blockID, 7);
		w.setBlockAndMetadata(x + 15, Y, Z, Block.crops.blockID, 3);
		breakBlock(hoe, x + 12, Y, Z);
		Game.tick(20);
		assertEquals(0, count(Block.crops.blockID, x + 12, Y, Z, x + 14, Y, Z));
		assertEquals(Block.crops.blockID, w.getBlockId(x + 15, Y, Z), "unripe stays");
		kill(EntityItem.class, x);
	}

	@Test
	void bowOfBoneLoosesItselfAfterEighteenTicks()
	{
		int x = 16960;
		ItemStack bow = hold(mod_ThaumCraft.itemElementalBowBone, x);
		p.inventory.setInventorySlotContents(1, new ItemStack(Item.l, 2));
		bow.useItemRightClick(w, p);
		// Still drawing after 17 ticks but done by tick 20, so the bow lets go by itself between
		// ticks 18 and 20.
		Game.tick(17);
		assertTrue(p.isUsingItem());
		Game.tick(3);
		assertFalse(p.isUsingItem());
		assertEquals(1, carried(Item.l.shiftedIndex));
		assertEquals(1, bow.getItemDamage());
		assertEquals(1, w.getEntitiesWithinAABB(EntityBoneArrow.class, AxisAlignedBB.getBoundingBox(x - 4, Y - 4, Z - 4, x + 4, Y + 6, Z + 12)).size());

		bow.addEnchantment(Enchantment.v, 1); // infinity: no arrow used
		bow.useItemRightClick(w, p);
		Game.tick(20);
		assertEquals(1, carried(Item.l.shiftedIndex));
		kill(EntityBoneArrow.class, x);
	}

	@Test
	void elementalCrusherBreaksTheCubeOfLikeBlocks()
	{
		// At y = 50 the test works in natural ground; stone holds whatever block id the world has
		// there, so no particular block is assumed.
		int x = 16992, y = 50;
		ItemStack crusher = hold(mod_ThaumCraft.itemElementalCrusher, x);
		int stone = w.getBlockId(x, y, Z);
		breakBlock(crusher, x, y, Z);
		assertEquals(0, count(stone, x - 1, y - 1, Z - 1, x + 1, y + 1, Z + 1));
		assertEquals(27, crusher.getItemDamage());
		p.setSneaking(true);
		// Sneaking, 26 of the id stay in the cube round x + 4, so only the struck cell goes.
		breakBlock(crusher, x + 4, y, Z);
		assertEquals(26, count(stone, x + 3, y - 1, Z - 1, x + 5, y + 1, Z + 1));

		EntityBrainyZombie z = zombie(x + 0.5D, Z + 2.5D);
		crusher.hitEntity(z, p);
		assertTrue(z.t > 0.0D, "knocked away");
		int worn = crusher.getItemDamage();
		crusher.useItemRightClick(w, p);
		assertEquals(worn + 10, crusher.getItemDamage());
		kill(Entity.class, x);
	}

	@Test
	void elementalCutterChainsAndPullsWhileHeld()
	{
		int x = 17024;
		ItemStack cutter = hold(mod_ThaumCraft.itemElementalCutter, x);
		EntityBrainyZombie a = zombie(x + 0.5D, Z + 2.5D), b = zombie(x + 3.5D, Z + 2.5D);
		int hb = b.getHealth();
		p.attackTargetEntityWithCurrentItem(a);
		assertEquals(hb - 4, b.getHealth());

		// b is moved 8 blocks straight ahead and stilled, so any movement after the use comes from
		// the held cutter.
		b.setPosition(x + 0.5D, Y, Z + 8.5D);
		b.setVelocity(0, 0, 0);
		cutter.useItemRightClick(w, p);
		Game.tick(1);
		assertTrue(p.isUsingItem());
		assertTrue(b.t < 0.0D, "drawn towards the player");
		kill(EntityBrainyZombie.class, x);
	}

	@Test
	void voidToolsKnockBackWeakenAndCutWebs()
	{
		int x = 17056;
		ItemStack crusher = hold(mod_ThaumCraft.itemVoidCrusher, x);
		EntityBrainyZombie z = zombie(x + 0.5D, Z + 2.5D);
		crusher.hitEntity(z, p);
		assertTrue(z.t > 0.0D);
		assertEquals(1, crusher.getItemDamage());
		ItemStack cutter = hold(mod_ThaumCraft.itemVoidCutter, x);
		cutter.hitEntity(z, p);
		// 60 ticks is three seconds at the game's 20 ticks per second.
		assertEquals(60, z.getActivePotionEffect(Potion.weakness).getDuration());
		assertEquals(15.0F, cutter.getStrVsBlock(Block.web), 0.0F);
		assertTrue(cutter.canHarvestBlock(Block.web));
		kill(EntityBrainyZombie.class, x);
	}

	@Test
	void thaumiumAndVoidGearHaveTheirMaterialsClassesAndTextures()
	{
		ItemStack pick = new ItemStack(mod_ThaumCraft.itemPickThaumium);
		assertEquals(400, pick.getMaxDamage());
		assertEquals(7.0F, pick.getStrVsBlock(Block.stone), 0.0F);
		assertTrue(pick.canHarvestBlock(Block.obsidian));
		assertEquals(3, MinecraftForge.getToolHarvestLevel(mod_ThaumCraft.itemAxeThaumium, "axe"));
		assertEquals(4, MinecraftForge.getToolHarvestLevel(mod_ThaumCraft.itemVoidCutter, "axe"));
		assertEquals(2000, new ItemStack(mod_ThaumCraft.itemVoidCrusher).getMaxDamage());
		assertEquals(6, ((ItemArmor)mod_ThaumCraft.itemPlateThaumium).b);
		assertEquals(8, ((ItemArmor)mod_ThaumCraft.itemPlateVoid).b);
		// Leggings read the _2 sheet and helmets the _1 sheet, as the game draws leggings from the
		// second armour layer.
		assertEquals("/thaumcraft/resources/thaumium_2.png", texture(mod_ThaumCraft.itemLegsThaumium));
		assertEquals("/thaumcraft/resources/thaumium_1.png", texture(mod_ThaumCraft.itemHelmetThaumium));
		assertEquals("/thaumcraft/resources/void_2.png", texture(mod_ThaumCraft.itemLegsVoid));
	}

	static String texture(Item armour)
	{
		return ((forge.IArmorTextureProvider)armour).getArmorTextureFile(new ItemStack(armour));
	}
}
