/*
 * Spawns the mod's entities into the world shared with WorldBlocksTest, one chunk per test, and
 * reuses that class's clear, aura and drops helpers. spawn creates entities by registered name,
 * and player resets the player's position and state. kill attacks for 1000 as the player, runs the
 * entity's updates until it is dead and collects the drops in its chunk. tick runs only the given
 * entity's onUpdate, while Game.tick advances the whole world. Where an outcome is random, tests
 * repeat it a bounded number of times until it happens. NBT round trips go through withId, so that
 * createEntityFromNBT can pick the entity class.
 */
package thaumcraft.world;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import thaumcraft.SIAuraChunk;
import thaumcraft.arcana.*;
import unnamed.*;

/** The mod's entities, spawned as the game and its items spawn them, ticked and killed. */
class WorldEntitiesTest
{
	static final World w = Game.load();
	/**
	 * X + 256 lies 16 chunks past WorldBlocksTest's X, beyond the highest chunk it uses (X + 128).
	 */
	static final int X = 32768 + 256, Z = 4096, Y = 64;
	/**
	 * The same object as Game.player, shared by both classes.
	 */
	static final EntityPlayerSP pl = Game.player;

	/** A new entity of the registered name at (x, y, z) of the test's chunk, in the world. */
	static <T extends Entity> T spawn(String name, double x, double y, double z)
	{
		Entity e = EntityList.createEntityByName(name, w);
		e.setLocationAndAngles(x, y, z, 0, 0);
		w.spawnEntityInWorld(e);
		// The cast is unchecked, so a wrong T fails with ClassCastException at the caller's
		// assignment, not here.
		return (T)e;
	}

	/** The player, with full health and empty hands, standing at (x, Y, z). */
	static void player(double x, double z)
	{
		// Adding yOffset puts the player's feet on layer Y.
		pl.setPosition(x, Y + pl.yOffset, z);
		pl.r = pl.s = pl.t = 0;
		pl.bx = 20;
		pl.inventory.setInventorySlotContents(pl.inventory.currentItem, null);
	}

	/** The player kills the mob; the stacks it drops (taken up). */
	static List<ItemStack> kill(EntityLiving e)
	{
		// The damage is credited to the player, far above the health of any mob used here.
		e.attackEntityFrom(DamageSource.causePlayerDamage(pl), 1000);
		// Runs up to 20 updates, stopping once G is set; the assertion then requires G.
		tick(e, 20);
		assertTrue(e.G);
		// The entity's o and q, truncated to int, choose the chunk whose items are gathered and
		// removed.
		return WorldBlocksTest.drops((int)e.o, (int)e.q);
	}

	/** The entity's own updates, as the world gives them each tick. */
	static void tick(Entity e, int n)
	{
		// Only this entity's onUpdate runs; blocks and other entities do not move.
		for (int i = 0; i < n && !e.G; i++) e.onUpdate();
	}

	/**
	 * Marks every entity of the type in the chunk of (x, z) dead, then updates the world so they
	 * are processed.
	 */
	static void removeAll(Class type, int x, int z)
	{
		for (Object o : w.getEntitiesWithinAABB(type, AxisAlignedBB.getBoundingBox(x & ~15, 0, z & ~15, (x & ~15) + 16, 256, (z & ~15) + 16)))
			((Entity)o).setDead();
		w.updateEntities();
	}

	@Test
	void taintMobsAreHostileAndDropTaintedArtifacts()
	{
		int x = X, z = Z; WorldBlocksTest.clear(x, z);
		String[] names = { "Tainted Chicken", "Tainted Cow", "Tainted Pig", "Tainted Sheep", "Tainted Villager" };
		// Paired with names by index: Tainted Chicken 8, Tainted Cow 40, the rest 20.
		int[] health = { 8, 40, 20, 20, 20 };
		List<ItemStack> drops = new ArrayList<ItemStack>();
		for (int i = 0; i < names.length; i++)
		{
			// Each kind gets its own spot two blocks apart along x.
			EntityLiving e = spawn(names[i], x + 2 + i * 2, Y, z + 2);
			assertTrue(e instanceof yy);
			assertEquals(health[i], e.bx);
			// Six extra kills per kind, because drops are random; every drop must still be a
			// tainted artifact.
			for (int n = 0; n < 6; n++)
				drops.addAll(kill((EntityLiving)spawn(names[i], x + 2 + i * 2, Y, z + 2)));
			e.setDead();
		}
		assertFalse(drops.isEmpty());
		for (ItemStack s : drops) assertEquals(mod_ThaumCraft.itemArtifactTainted.shiftedIndex, s.itemID);

		// a tainted sheep keeps its shorn state
		EntityTaintSheep sheep = spawn("Tainted Sheep", x + 8, Y, z + 8);
		sheep.setSheared(true);
		NBTTagCompound tag = new NBTTagCompound();
		sheep.writeToNBT(tag);
		// withId sets the "id" key that createEntityFromNBT uses to choose the class.
		assertTrue(((EntityTaintSheep)EntityList.createEntityFromNBT(withId(tag, "Tainted Sheep"), w)).getSheared());
		sheep.setDead();

		// the tainted villager's idle sound taints the ground it stands on
		Entity villager = spawn("Tainted Villager", x + 8.5D, Y, z + 12.5D);
		// Up to 400 updates, stopping once the ground block at (x + 7, Y - 1, z + 11) is taint.
		for (int i = 0; i < 400 && w.getBlockId(x + 7, Y - 1, z + 11) != mod_ThaumCraft.blockTaint.blockID; i++) tick(villager, 1);
		villager.setDead();
		assertEquals(mod_ThaumCraft.blockTaint.blockID, w.getBlockId(x + 7, Y - 1, z + 11));
	}

	static NBTTagCompound withId(NBTTagCompound tag, String id)
	{
		// The tag passed in is changed and returned, not copied.
		tag.setString("id", id);
		return tag;
	}

	@Test
	void taintedCreeperBlowsUpNearThePlayerAndTaintsTheAura()
	{
		int x = X + 16, z = Z; WorldBlocksTest.clear(x, z);
		// All counters start at 0, so any taint comes from the explosion.
		SIAuraChunk ac = WorldBlocksTest.aura(x, z, 0, 0, 0, 0);
		Entity creeper = spawn("Tainted Creeper", x + 8.5D, Y, z + 8.5D);
		// The player stands two blocks east of the creeper.
		player(x + 10.5D, z + 8.5D);
		Game.tick(40);
		assertTrue(creeper.G);
		assertEquals(0, w.getBlockId(x + 8, Y - 1, z + 8));
		// The explosion is expected to add at least 100 taint and less than 200.
		assertTrue(ac.taint >= 100 && ac.taint < 200);
		int taint = 0;
		// Counts taint in a 9x9 area around the creeper, four layers deep below Y.
		for (int i = 4; i < 13; i++) for (int k = 4; k < 13; k++) for (int y = Y - 4; y < Y; y++)
			if (w.getBlockId(x + i, y, z + k) == mod_ThaumCraft.blockTaint.blockID) taint++;
		assertTrue(taint > 0);
	}

	@Test
	void taintedTreeSpawnsInTaintReflectsArrowsAndSpawnsGrubs()
	{
		int x = X + 32, z = Z; WorldBlocksTest.clear(x, z);
		SIAuraChunk ac = WorldBlocksTest.aura(x, z, 0, 0, 0, 0);
		EntityTaintedTree tree = spawn("Tainted Tree", x + 8.5D, Y, z + 8.5D);
		// The tree is taken out of the loaded list so its spawn check runs as if it had not been
		// spawned yet; it is added back afterwards.
		w.loadedEntityList.remove(tree);
		assertFalse(tree.getCanSpawnHere());
		// 40% of auraMax is enough taint for the spawn check to pass, where 0 is not.
		ac.taint = (short)(thaumcraft.Config.auraMax * 0.4F);
		assertTrue(tree.getCanSpawnHere());
		w.spawnEntityInWorld(tree);
		assertEquals(75, tree.bx);

		nm arrow = spawn("Arrow", x + 4.5D, Y + 3, z + 8.5D);
		arrow.r = 0.5D;
		// A whole world tick, so both the tree and the arrow act.
		Game.tick(1);
		assertTrue(arrow.r < 0);
		arrow.setDead();

		// Up to 30 hits of 1 damage, until a grub appears within 3 blocks of the tree.
		for (int i = 0; i < 30 && w.getEntitiesWithinAABB(EntityGrub.class, tree.boundingBox.expand(3, 3, 3)).isEmpty(); i++)
			tree.attackEntityFrom(DamageSource.causePlayerDamage(pl), 1);
		assertFalse(w.getEntitiesWithinAABB(EntityGrub.class, tree.boundingBox.expand(3, 3, 3)).isEmpty());
		// The grubs are removed so they do not carry over into later tests.
		removeAll(EntityGrub.class, x, z);
		for (ItemStack s : kill(tree))
		{
			assertEquals(mod_ThaumCraft.itemArtifactTainted.shiftedIndex, s.itemID);
			assertEquals(3, s.getItemDamage());
		}
	}

	@Test
	void grubBitesThePlayer()
	{
		int x = X + 48, z = Z; WorldBlocksTest.clear(x, z);
		// Made with its constructor rather than by registered name.
		EntityGrub grub = new EntityGrub(w);
		grub.setLocationAndAngles(x + 8.5D, Y, z + 8.5D, 0, 0);
		w.spawnEntityInWorld(grub);
		// The player stands one block east of the grub, with bx set to 20 by player().
		player(x + 9.5D, z + 8.5D);
		Game.tick(2);
		assertEquals(18, pl.bx);
		List<ItemStack> drops = new ArrayList<ItemStack>();
		// Up to 300 grubs are killed until one drops something; all drops must have damage 2.
		for (int n = 0; n < 300 && drops.isEmpty(); n++)
		{
			EntityGrub g = new EntityGrub(w);
			// The new grubs spawn away from the first one, which stays alive until the loop ends.
			g.setLocationAndAngles(x + 2.5D, Y, z + 2.5D, 0, 0);
			w.spawnEntityInWorld(g);
			drops.addAll(kill(g));
		}
		grub.setDead();
		assertFalse(drops.isEmpty());
		for (ItemStack s : drops) assertEquals(2, s.getItemDamage());
	}

	@Test
	void brainyZombieDropsBrainsAndShunsNetherAndMushrooms()
	{
		int x = X + 64, z = Z; WorldBlocksTest.clear(x, z);
		EntityBrainyZombie zombie = spawn("Brainy Zombie", x + 8.5D, Y, z + 8.5D);
		assertEquals(25, zombie.bx);
		w.setBiomeGenForCoords(x, z, BiomeGenBase.p);
		assertFalse(zombie.getCanSpawnHere());
		w.setBiomeGenForCoords(x, z, BiomeGenBase.plains);
		assertTrue(zombie.getCanSpawnHere());
		zombie.setDead();
		List<Integer> ids = new ArrayList<Integer>();
		// Each drop is encoded as itemID * 100 + damage, for example item 300 with damage 1 gives
		// 30001; this holds only while damage is below 100. Item.bm with damage 0 ends the loop.
		for (int n = 0; n < 100 && !ids.contains(Item.bm.shiftedIndex * 100); n++)
			for (ItemStack s : kill((EntityLiving)spawn("Brainy Zombie", x + 8.5D, Y, z + 8.5D)))
				ids.add(s.itemID * 100 + s.getItemDamage());
		assertTrue(ids.contains(Item.bm.shiftedIndex * 100));
		for (int id : ids)
			assertTrue(id == Item.bm.shiftedIndex * 100 || id == mod_ThaumCraft.itemComponents.shiftedIndex * 100 + 1
				|| id == mod_ThaumCraft.itemArtifactForbidden.shiftedIndex * 100 + 1);
	}

	@Test
	void skeletonAllyBurnsInTheSunAndCrumblesWithAge()
	{
		int x = X + 80, z = Z; WorldBlocksTest.clear(x, z);
		// Moves time to the next whole-day boundary, as in plantsGrowDropAndShear.
		w.setWorldTime(w.getWorldTime() / 24000 * 24000 + 24000);
		EntitySkeletonAlly skeleton = spawn("Skeleton Ally", x + 8.5D, Y, z + 8.5D);
		assertTrue(skeleton.isEntityUndead());
		// Runs up to 300 updates, stopping once the skeleton burns.
		for (int i = 0; i < 300 && !skeleton.isBurning(); i++) tick(skeleton, 1);
		assertTrue(skeleton.isBurning());
		skeleton.bx = 20;
		skeleton.maxage = 0;
		Game.tick(2);
		assertTrue(skeleton.G);
	}

	/**
	 * Returns the first entity of the type in the chunk of (x, z), or null if there is none.
	 */
	static <T extends Entity> T find(Class<T> type, int x, int z)
	{
		List l = w.getEntitiesWithinAABB(type, AxisAlignedBB.getBoundingBox(x & ~15, 0, z & ~15, (x & ~15) + 16, 256, (z & ~15) + 16));
		// An unchecked cast, as in spawn.
		return l.isEmpty() ? null : (T)l.get(0);
	}

	@Test
	void flyingCarpetMountsClimbsSinksAndWearsOut()
	{
		int x = X + 96, z = Z; WorldBlocksTest.clear(x, z);
		player(x + 2.5D, z + 2.5D);
		// Both input flags are cleared so the carpet gets no steering input until the test sets
		// one.
		pl.movementInput.d = pl.movementInput.e = false;
		// The stack's damage of 100 becomes the carpet's endurance.
		new ItemStack(mod_ThaumCraft.itemCarpet, 1, 100).useItem(pl, w, x + 8, Y - 1, z + 8, 1);
		EntityCarpet carpet = find(EntityCarpet.class, x, z);
		assertEquals(100, carpet.endurance);
		carpet.interact(pl);
		assertSame(carpet, pl.ridingEntity);
		double y = carpet.p;
		// Holding d for 10 updates must raise p by more than 0.5; holding e must lower it.
		pl.movementInput.d = true;
		tick(carpet, 10);
		pl.movementInput.d = false;
		assertTrue(carpet.p > y + 0.5D);
		y = carpet.p;
		pl.movementInput.e = true;
		tick(carpet, 10);
		pl.movementInput.e = false;
		assertTrue(carpet.p < y);

		NBTTagCompound tag = new NBTTagCompound();
		carpet.writeToNBT(tag);
		assertEquals(100, ((EntityCarpet)EntityList.createEntityFromNBT(withId(tag, "Flying Carpet"), w)).endurance);

		// broken by hits it drops as a carpet that keeps its endurance, and throws its rider off
		for (int i = 0; i < 5; i++) carpet.attackEntityFrom(DamageSource.causePlayerDamage(pl), 1);
		assertTrue(carpet.G);
		assertNull(pl.ridingEntity);
		List<ItemStack> d = WorldBlocksTest.drops(x, z);
		assertEquals(mod_ThaumCraft.itemCarpet.shiftedIndex, d.get(0).itemID);
		assertEquals(100, d.get(0).getItemDamage());

		// flown fast at the end of its endurance it wears out into an inert carpet
		new ItemStack(mod_ThaumCraft.itemCarpet, 1, 599).useItem(pl, w, x + 8, Y - 1, z + 8, 1);
		carpet = find(EntityCarpet.class, x, z);
		for (int i = 0; i < 60 && !carpet.G; i++)
		{
			// The position is reset before each update, and r is set, so the carpet keeps flying
			// fast without leaving the chunk.
			carpet.setPosition(x + 8.5D, Y + 2, z + 8.5D);
			carpet.r = 0.5D;
			tick(carpet, 1);
		}
		assertTrue(carpet.G);
		assertEquals(mod_ThaumCraft.itemCarpetInert.shiftedIndex, WorldBlocksTest.drops(x, z).get(0).itemID);
	}

	@Test
	void wispHuntsThePlayerKeepsItsTypeAndDropsShells()
	{
		int x = X + 112, z = Z; WorldBlocksTest.clear(x, z);
		// The wisp starts six blocks west of the player and two blocks up.
		EntityWisp wisp = spawn("Wisp", x + 3.5D, Y + 2, z + 8.5D);
		player(x + 9.5D, z + 8.5D);
		float before = wisp.getDistanceToEntity(pl);
		// Up to 300 wisp updates, stopping once the player's bx leaves 20.
		for (int i = 0; i < 300 && pl.bx == 20; i++) tick(wisp, 1);
		assertTrue(wisp.getDistanceToEntity(pl) < before);
		assertEquals(18, pl.bx);
		wisp.type = 3;
		NBTTagCompound tag = new NBTTagCompound();
		wisp.writeToNBT(tag);
		assertEquals(3, ((EntityWisp)EntityList.createEntityFromNBT(withId(tag, "Wisp"), w)).type);
		List<ItemStack> drops = new ArrayList<ItemStack>();
		for (int n = 0; n < 100 && drops.isEmpty(); n++) drops.addAll(kill((EntityLiving)spawn("Wisp", x + 3.5D, Y, z + 3.5D)));
		wisp.setDead();
		assertFalse(drops.isEmpty());
		// Since damage is between 0 and 15 here, itemID * 16 + damage equals shiftedIndex * 16
		// only when the item matches and the damage is 0.
		for (ItemStack s : drops) assertEquals(mod_ThaumCraft.itemArtifactForbidden.shiftedIndex * 16, s.itemID * 16 + s.getItemDamage());
	}

	@Test
	void thaumicSlimeSplitsInHalvesWhenItDies()
	{
		int x = X + 128, z = Z; WorldBlocksTest.clear(x, z);
		EntityThaumSlime slime = spawn("Thaumic Slime", x + 8.5D, Y, z + 8.5D);
		// Size 4 must survive an NBT round trip.
		slime.setSlimeSize(4);
		NBTTagCompound tag = new NBTTagCompound();
		slime.writeToNBT(tag);
		assertEquals(4, ((EntityThaumSlime)EntityList.createEntityFromNBT(withId(tag, "Thaumic Slime"), w)).getSlimeSize());
		kill(slime);
		// The dead slime's bounding box still marks where it died.
		List small = w.getEntitiesWithinAABB(EntityThaumSlime.class, slime.boundingBox.expand(2, 2, 2));
		// Death is expected to leave 2 to 4 slimes of size 2.
		assertTrue(small.size() >= 2 && small.size() <= 4);
		for (Object o : small) assertEquals(2, ((EntityThaumSlime)o).getSlimeSize());
		removeAll(EntityThaumSlime.class, x, z);
	}

	@Test
	void travelingTrunkFollowsItsOwnerAndKeepsItsLoad()
	{
		int x = X + 144, z = Z; WorldBlocksTest.clear(x, z);
		// Placing a blockAppFragile stack of damage 7 makes a traveling trunk entity rather than a
		// block.
		new ItemStack(mod_ThaumCraft.blockAppFragile, 1, 7).useItem(pl, w, x + 2, Y - 1, z + 8, 1);
		EntityTravelingTrunk trunk = find(EntityTravelingTrunk.class, x, z);
		player(x + 12.5D, z + 8.5D);
		float before = trunk.getDistanceToEntity(pl);
		tick(trunk, 10);
		// Ten updates must bring the trunk more than one block closer to its owner.
		assertTrue(trunk.getDistanceToEntity(pl) < before - 1);
		trunk.inventory.setInventorySlotContents(3, new ItemStack(Item.o, 5));
		NBTTagCompound tag = new NBTTagCompound();
		trunk.writeToNBT(tag);
		EntityTravelingTrunk back = (EntityTravelingTrunk)EntityList.createEntityFromNBT(withId(tag, "Traveling Trunk"), w);
		assertEquals(5, back.inventory.getStackInSlot(3).stackSize);
		// On death, the trunk is expected to drop the 5 items it held in slot 3.
		List<ItemStack> d = kill(trunk);
		assertEquals(Item.o.shiftedIndex, d.get(0).itemID);
		assertEquals(5, d.get(0).stackSize);
	}

	@Test
	void thrownSingularityVanishesWhereItLands()
	{
		int x = X + 160, z = Z; WorldBlocksTest.clear(x, z);
		player(x + 2.5D, z + 8.5D);
		// Yaw -90 aims the throw so the singularity comes down more than five blocks along x.
		pl.setRotation(-90, 0);
		ItemStack stack = new ItemStack(mod_ThaumCraft.itemSingularity);
		stack.useItemRightClick(w, pl);
		// Throwing uses up the single item.
		assertEquals(0, stack.stackSize);
		EntitySingularity s = find(EntitySingularity.class, x, z);
		tick(s, 100);
		assertTrue(s.G);
		assertTrue(s.o > x + 5);
	}

	@Test
	void boneArrowRaisesASkeletonAllyFromWhatItKills()
	{
		int x = X + 176, z = Z; WorldBlocksTest.clear(x, z);
		player(x + 2.5D, z + 8.5D);
		pl.setRotation(-90, 0);
		pl.inventory.setInventorySlotContents(1, new ItemStack(Item.l, 4));
		EntityLiving cow = spawn("Cow", x + 6.5D, Y, z + 8.5D);
		cow.bx = 1;
		ItemStack bow = new ItemStack(mod_ThaumCraft.itemElementalBowBone);
		// The remaining-use argument is 20 below the maximum, so the bow sees 20 ticks of draw.
		bow.getItem().onPlayerStoppedUsing(bow, w, pl, bow.getItem().getMaxItemUseDuration(bow) - 20);
		assertNotNull(find(EntityBoneArrow.class, x, z));
		// The world runs 30 ticks so the arrow flies, hits and kills the cow.
		Game.tick(30);
		assertTrue(cow.G);
		EntitySkeletonAlly ally = find(EntitySkeletonAlly.class, x, z);
		assertNotNull(ally);
		// A skeleton raised by the bone arrow has maxage 300.
		assertEquals(300, ally.maxage);
		ally.setDead();
	}
}
