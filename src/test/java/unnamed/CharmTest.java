/*
 * Exercises each charm by putting it in inventory slot 3 and advancing the shared world one client
 * tick, then checking the player's health, food, air, fire and potions, the nearby entities and
 * the charm's damage. setUp reuses the world and player that Game loads, empties the inventory and
 * restores full health, food and air on the column at X, Z, so tests do not carry state into each
 * other. carry and tick zero a charm's private timing field by reflection before each tick, so the
 * charm's timed check passes on that tick. The souls charm is left out of that reset.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Field;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Charms carried in the inventory act on the player's living update (a world tick). */
class CharmTest
{
	/**
	 * Column the player stands on; the other test classes use different columns, so what is
	 * spawned here stays apart from theirs.
	 */
	static final int X = 20488, Z = 4104;
	World w;
	EntityPlayer p;

	@BeforeEach
	void setUp()
	{
		w = Game.load();
		p = Game.player;
		// Calls the @AfterEach method as well, so a test starts with an empty inventory even if
		// another test class left items.
		clear();
		// Stands the player centred on the block, one above the height the world reports for the
		// column.
		p.setPosition(X + 0.5D, w.getHeightValue(X, Z) + 1, Z + 0.5D);
		p.setEntityHealth(20);
		p.foodStats.setFoodLevel(20);
		p.setAir(300);
		p.extinguish();
		p.clearActivePotions();
	}

	@AfterEach
	void clear()
	{
		// Empties slots 0 to 39, which includes slot 3 that carry fills.
		for (int i = 0; i < 40; i++) Game.player.inventory.setInventorySlotContents(i, null);
	}

	/** Puts the charm in slot 3, opens its once-a-second window, and ticks the world once. */
	ItemStack carry(Item charm, int damage) throws Exception
	{
		ItemStack s = new ItemStack(charm, 1, damage);
		p.inventory.setInventorySlotContents(3, s);
		tick(charm);
		return s;
	}

	static void tick(Item charm) throws Exception
	{
		// Every charm but the souls charm gets its timing field zeroed here, so it acts on the
		// coming tick instead of waiting out its window.
		if (!(charm instanceof thaumcraft.arcana.ItemCharmSouls))
		{
			// getDeclaredField looks only at the charm's own class, so the field must be declared
			// there; otherwise NoSuchFieldException fails the test.
			Field f = charm.getClass().getDeclaredField("timing");
			f.setAccessible(true);
			f.setLong(charm, 0L);
		}
		// One client tick runs the world update, which includes the player's living update where
		// carried charms act.
		Game.tick(1);
	}

	@Test
	void charmOfLifeHealsOnlyTheHurtAndBreaksWhenSpent() throws Exception
	{
		// Health 10 of 20 counts as hurt, so one use heals 10 to 11 and costs one damage.
		p.setEntityHealth(10);
		ItemStack s = carry(mod_ThaumCraft.itemCharmLife, 0);
		assertEquals(11, p.getHealth());
		assertEquals(1, s.getItemDamage());
		// At full health a second timed tick spends nothing: damage stays at 1.
		p.setEntityHealth(20);
		tick(mod_ThaumCraft.itemCharmLife);
		assertEquals(1, s.getItemDamage());
		p.setEntityHealth(5);
		// Starting at damage 99, the next use still heals 5 to 6, and then the stack is gone from
		// slot 3.
		carry(mod_ThaumCraft.itemCharmLife, 99);
		assertEquals(6, p.getHealth());
		assertNull(p.inventory.getStackInSlot(3));
	}

	@Test
	void charmOfVigorFeedsAndGivesAirAndStopsWhenItBreaksBetween() throws Exception
	{
		// One use raises food 15 to 16, refills air from 100 to 300 and costs two damage.
		p.foodStats.setFoodLevel(15);
		p.setAir(100);
		ItemStack s = carry(mod_ThaumCraft.itemCharmVigor, 0);
		assertEquals(16, p.foodStats.getFoodLevel());
		assertEquals(300, p.getAir());
		assertEquals(2, s.getItemDamage());
		p.foodStats.setFoodLevel(15);
		p.setAir(100);
		// At damage 99 food still rises, but air stays at 100 and the stack is removed, so the
		// charm breaks between feeding and giving air.
		carry(mod_ThaumCraft.itemCharmVigor, 99);
		assertEquals(16, p.foodStats.getFoodLevel());
		assertEquals(100, p.getAir());
		assertNull(p.inventory.getStackInSlot(3));
	}

	@Test
	void charmOfTheDeadConfusesOneUndeadTargetingThePlayer() throws Exception
	{
		// Two ajg mobs: idle has no target, while hunter targets the player and has an attack
		// task, so only hunter should be confused.
		ajg idle = new ajg(w), hunter = new ajg(w);
		idle.setPosition(X + 3.5D, p.p, Z + 0.5D);
		hunter.setPosition(X + 5.5D, p.p, Z + 0.5D);
		hunter.setAttackTarget(p);
		hunter.tasks.addTask(1, new EntityAIAttackOnCollide(hunter, EntityPlayer.class, 0.23F, false));
		w.spawnEntityInWorld(idle);
		w.spawnEntityInWorld(hunter);
		// finally kills both mobs so they do not act in later tests on the shared world.
		try
		{
			ItemStack s = carry(mod_ThaumCraft.itemCharmNecro, 0);
			assertNull(hunter.getAttackTarget());
			assertNotNull(hunter.getActivePotionEffect(Potion.confusion));
			// its own tasks give way to following a player and a player target
			assertEquals(1, hunter.tasks.tasks.size());
			assertTrue(hunter.tasks.tasks.get(0) instanceof EntityAITempt);
			assertEquals(1, hunter.bU.tasks.size());
			assertNull(idle.getActivePotionEffect(Potion.confusion));
			assertEquals(1, s.getItemDamage());
		}
		finally
		{
			idle.setDead();
			hunter.setDead();
		}
	}

	@Test
	void charmOfCleansingPutsOutFireBeforeCuringPoison() throws Exception
	{
		// With both fire and poison, the first use only puts out the fire; poison is cured on the
		// next timed tick, and each use costs one damage, two in all.
		p.setFire(5);
		p.addPotionEffect(new PotionEffect(Potion.poison.id, 200, 0));
		ItemStack s = carry(mod_ThaumCraft.itemCharmCleansing, 0);
		assertFalse(p.isBurning());
		assertNotNull(p.getActivePotionEffect(Potion.poison));
		tick(mod_ThaumCraft.itemCharmCleansing);
		assertNull(p.getActivePotionEffect(Potion.poison));
		assertEquals(2, s.getItemDamage());
	}

	@Test
	void charmOfSoulsTakesNearOrbsAndMakesAFragmentPer50() throws Exception
	{
		// Two orbs about a block and a half away, worth 30 and 25, and one worth 40 five blocks
		// away; only the near ones should be taken.
		bz near1 = new bz(w, X + 1.5D, p.p, Z + 0.5D, 30), near2 = new bz(w, X + 0.5D, p.p, Z + 1.5D, 25);
		bz far = new bz(w, X + 5.5D, p.p, Z + 0.5D, 40);
		w.spawnEntityInWorld(near1);
		w.spawnEntityInWorld(near2);
		w.spawnEntityInWorld(far);
		try
		{
			ItemStack s = carry(mod_ThaumCraft.itemCharmSouls, 50);
			// Taking 30 + 25 = 55 from the near orbs moves damage from 50 to 45 and adds one
			// component of damage 19 to the inventory.
			assertEquals(45, s.getItemDamage());
			assertTrue(near1.G && near2.G);
			assertFalse(far.G);
			assertTrue(p.inventory.hasItemStack(new ItemStack(mod_ThaumCraft.itemComponents, 1, 19)));
		}
		finally
		{
			// Only far is killed here; the G flag on the near orbs is already checked as set.
			far.setDead();
		}
	}
}
