/*
 * Checks the mod's enchantments on the one loaded world and player that every test shares. stand()
 * runs before each test and first calls clear(), which empties the player's inventories and kills
 * the entities in spawned; it then places the player on the surface at the fixed column X, Z with
 * health 10 and an empty watch list. Tests build enchanted stacks with ench(), place creatures
 * with spawn(), drive the mod through attacks, ThaumCraftEvents.handleWatchedEntities, world ticks
 * and the game tick, and then check health, potion effects, drops, aura vis and speeds.
 */
package thaumcraft;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import thaumcraft.api.ThaumCraftApi;
import thaumcraft.world.EntitySkeletonAlly;
import unnamed.*;

/** The mod's enchantments, from registration to what they do on hits, worn and held. */
class EnchantmentTest
{
	static final int X = 12400, Z = 4200;
	final World w = Game.load();
	final EntityPlayerSP p = Game.player;
	/**
	 * Entities a test adds, killed by clear() so they do not affect later tests.
	 */
	final List<Entity> spawned = new ArrayList<>();

	@BeforeEach
	void stand()
	{
		clear();
		p.setPosition(X + 0.5D, w.getHeightValue(X, Z) + 1.62D, Z + 0.5D);
		p.r = p.s = p.t = 0;
		// Health 10 leaves room for the vampiric heal to show as 11.
		p.setEntityHealth(10);
		ThaumCraftEvents.entityWatchList.clear();
		mod_ThaumCraft.inventory = new short[] {-1, -1, -1, -1, -1};
	}

	@AfterEach
	void clear()
	{
		Arrays.fill(p.inventory.mainInventory, null);
		Arrays.fill(p.inventory.armorInventory, null);
		p.inventory.currentItem = 0;
		p.movementInput.b = 0;
		for (Entity e : spawned) e.setDead();
	}

	/** The stack with the "ench" entries {id, level, id, level...}. */
	static ItemStack ench(Item item, int damage, int... idLevel)
	{
		ItemStack s = new ItemStack(item, 1, damage);
		NBTTagList list = new NBTTagList("ench");
		// Arguments after the damage come in pairs of enchantment id and level, and each pair
		// becomes one {id, lvl} compound in the ench list; ench(sword, 0, vampId, 8) gives a
		// single entry of level 8.
		for (int i = 0; i < idLevel.length; i += 2)
		{
			NBTTagCompound c = new NBTTagCompound();
			c.setShort("id", (short)idLevel[i]);
			c.setShort("lvl", (short)idLevel[i + 1]);
			list.appendTag(c);
		}
		s.setTagCompound(new NBTTagCompound());
		s.getTagCompound().setTag("ench", list);
		return s;
	}

	<T extends Entity> T spawn(T e, double dx, double dz)
	{
		// Places the entity at surface height, dx and dz away from the centre of the player's
		// column, and records it for clear().
		e.setPosition(X + 0.5D + dx, w.getHeightValue(X, Z), Z + 0.5D + dz);
		w.spawnEntityInWorld(e);
		spawned.add(e);
		return e;
	}

	@Test
	void configAndResearchRegisterTheNineEnchantments()
	{
		assertSame(mod_ThaumCraft.iceaspect, Enchantment.enchantmentsList[Config.enchIce]);
		assertSame(mod_ThaumCraft.venomaspect, Enchantment.enchantmentsList[Config.enchVenom]);
		assertSame(mod_ThaumCraft.swimming, Enchantment.enchantmentsList[Config.enchSwim]);
		assertSame(mod_ThaumCraft.striding, Enchantment.enchantmentsList[Config.enchStride]);
		List<String> unlocked = new ArrayList<>();
		for (int i = 0; i < ThaumCraftApi.researchProjects.size(); i++)
		{
			if (ThaumCraftApi.getProjectRecipeType(i) != 4) continue;
			mod_ThaumCraft.AddResearchToList(i);
			Object[] data = (Object[])((List)ThaumCraftApi.researchProjects.get(i)).get(3);
			// The type 4 projects must come in this order (vampiric, soulstealer, repair, relic,
			// potency), because each id is picked by how many were unlocked before it; each
			// project's data holds the enchantment name at index 0 and the class name at index 1.
			int id = Arrays.asList(Config.enchVamp, Config.enchSoul, Config.enchRepair, Config.enchRelic, Config.enchPotency)
				.get(unlocked.size());
			unlocked.add(Enchantment.enchantmentsList[id].getClass().getName());
			assertEquals(data[1], unlocked.get(unlocked.size() - 1));
			assertEquals(data[0], Enchantment.enchantmentsList[id].getName());
		}
		assertEquals(5, unlocked.size());
	}

	@Test
	void hitsHealPoisonAndStealTheSoul()
	{
		// Vampiric 8, venom 1 and soulstealer 20 on one sword; at health 1 the mob dies from the
		// hit.
		p.inventory.mainInventory[0] = ench(mod_ThaumCraft.itemSwordThaumium, 0, Config.enchVamp, 8, Config.enchVenom, 1, Config.enchSoul, 20);
		yd mob = spawn(new yd(w), 0, 1.5D);
		mob.setEntityHealth(1);
		p.attackTargetEntityWithCurrentItem(mob);
		// 10 + 1 from vampiric; venom sets poison for 80 ticks, and the drop of components damage
		// 19 is counted only after one tick.
		assertEquals(11, p.getHealth());
		assertEquals(80, mob.getActivePotionEffect(Potion.poison).getDuration());
		Game.tick(1);
		assertEquals(1, drops(mob, mod_ThaumCraft.itemComponents, 19));
	}

	/** Dropped stacks of the item and damage lying within 2 blocks of the entity. */
	int drops(Entity at, Item item, int damage)
	{
		int n = 0;
		// Iterates a copy of the list and kills each item it counts, so a later call does not
		// count it again.
		for (Object o : new ArrayList<Object>(w.loadedEntityList))
		{
			if (o instanceof EntityItem && !((EntityItem)o).G && ((EntityItem)o).getDistanceToEntity(at) < 2
				&& ((EntityItem)o).item.itemID == item.shiftedIndex && ((EntityItem)o).item.getItemDamage() == damage)
			{
				((EntityItem)o).setDead();
				n++;
			}
		}
		return n;
	}

	@Test
	void emptyHandDoesNothingAndUndeadAreNotDrainedButFrozen()
	{
		ajg zombie = spawn(new ajg(w), 0, 1.5D);
		p.attackTargetEntityWithCurrentItem(zombie);
		// An empty hand adds nothing to the watch list.
		assertTrue(ThaumCraftEvents.entityWatchList.isEmpty());
		p.inventory.mainInventory[0] = ench(mod_ThaumCraft.itemSwordThaumium, 0, Config.enchVamp, 8, Config.enchIce, 1);
		p.attackTargetEntityWithCurrentItem(zombie);
		// Health stays 10, so vampiric does not heal on the zombie; ice aspect scales the zombie's
		// r from 1.0 to 0.67 when the watch list is handled.
		assertEquals(10, p.getHealth());
		zombie.r = 1.0D;
		ThaumCraftEvents.handleWatchedEntities();
		assertEquals(0.67D, zombie.r, 1e-6);
	}

	@Test
	void relicHunterKillRollsFromTheArtifactTable()
	{
		yd mob = spawn(new yd(w), 0, 1.5D);
		ThaumCraftEvents.addEntityToWatchList(mob, 3, 2000, 1, 1);
		mob.setEntityHealth(0);
		// The seed fixes the world random so that its first nextInt(224) returns 1, the roll this
		// test expects to produce one forbidden artifact.
		long seed = 0;
		while (new Random(seed).nextInt(24 + 200) != 1) seed++;
		w.rand.setSeed(seed);
		ThaumCraftEvents.handleWatchedEntities();
		assertEquals(1, drops(mob, mod_ThaumCraft.itemArtifactForbidden, 0));
		assertTrue(ThaumCraftEvents.entityWatchList.isEmpty());
	}

	@Test
	void selfRepairSwimmingAndStridingWorkFromTheInventory()
	{
		SIAuraChunk aura = new SIAuraChunk();
		// The aura chunk is at chunk coordinates X >> 4 = 775 and Z >> 4 = 262, keyed in AuraHM by
		// x, z and byte 0.
		aura.x = X >> 4;
		aura.z = Z >> 4;
		aura.vis = 100;
		mod_ThaumCraft.AuraHM.put(Arrays.asList(aura.x, aura.z, (byte)0), aura);
		// Slot 30 lies outside the nine hotbar slots, so repair must work on a stack that is only
		// carried; the boots carry striding 2 and swimming 1.
		p.inventory.mainInventory[30] = ench(mod_ThaumCraft.itemPickThaumium, 11, Config.enchRepair, 1);
		p.inventory.armorInventory[0] = ench(Item.Y, 0, Config.enchStride, 2, Config.enchSwim, 1);
		int y = w.getHeightValue(X, Z);
		w.setBlockWithNotify(X, y, Z, Block.waterStill.blockID);
		try
		{
			// A zero timer lets this game tick repair: damage goes from 11 to 10 for one vis (100
			// to 99), and ground speed becomes 0.1 × 1.4 from striding 2.
			ThaumCraftEvents.repairTimer = 0;
			p.movementInput.b = 1.0F;
			w.tick();
			double before = p.t;
			ModLoader.onGameTick(1.0F);
			assertEquals(10, p.inventory.mainInventory[30].getItemDamage());
			assertEquals(99, aura.vis);
			assertEquals(0.1F * 1.4F, p.speedOnGround, 1e-6);
			assertEquals(0.008D, p.t - before, 1e-6);
		}
		finally
		{
			// Removing the water in finally restores the column for later tests, even when an
			// assertion fails.
			w.setBlockWithNotify(X, y, Z, 0);
		}
	}

	@Test
	void potencyStrengthensTheFireWand()
	{
		p.inventory.mainInventory[0] = ench(mod_ThaumCraft.itemWandFire, 0, Config.enchPotency, 2);
		p.inventory.mainInventory[0].useItemRightClick(w, p);
		Game.tick(1);
		List effects = Game.mc.effectRenderer.effects;
		// Potency 2 on the fire wand makes the newest effect an FXScorch with damage 5.
		assertEquals(5, ((FXScorch)effects.get(effects.size() - 1)).damage);
	}

	@Test
	void deathOfAWatchedLivingRaisesSkeletonAllies()
	{
		yd mob = spawn(new yd(w), 0, 1.5D);
		// Three watch entries of type 2 for one mob; after its death only two allies appear, each
		// with maxage 300, and every entry leaves the list.
		ThaumCraftEvents.addEntityToWatchList(mob, 2, 2000, 1, 1);
		ThaumCraftEvents.addEntityToWatchList(mob, 2, 2000, 0, 1);
		ThaumCraftEvents.addEntityToWatchList(mob, 2, 2000, 2, 1);
		mob.setDead();
		int before = w.loadedEntityList.size();
		ThaumCraftEvents.handleWatchedEntities();
		// New entities are appended, so the tail from the old size holds exactly those added; they
		// go into spawned for cleanup.
		List<Object> added = new ArrayList<Object>(w.loadedEntityList.subList(before, w.loadedEntityList.size()));
		assertEquals(2, added.size());
		for (Object o : added)
		{
			spawned.add((Entity)o);
			assertEquals(300, ((EntitySkeletonAlly)o).maxage);
		}
		assertTrue(ThaumCraftEvents.entityWatchList.isEmpty());
	}
}
