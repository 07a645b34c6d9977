/*
 * Exercises each wand through the calls the game makes for a held item (right-click use, use on a
 * block face, use on an entity, onItemUseFirst) and checks the world, the targets and the wear.
 * Each test calls hold to stand the shared player in its own x column with a fresh stack in slot
 * 0; spawn and items set up and find entities, and orb runs an EntityWaterOrb's updates directly
 * without ticking the world. The static world and player are shared, so clear resets inventory,
 * item use, sneaking and particles after each test. Some tests reseed w.rand before a call so its
 * random outcome is the same each run.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import thaumcraft.SISpecialTile;
import thaumcraft.arcana.EntityTravelingTrunk;
import thaumcraft.arcana.EntityWaterOrb;
import thaumcraft.arcana.TileSeal;
import thaumcraft.machine.TileGenerator;
import thaumcraft.world.EntityBrainyZombie;
import thaumcraft.world.EntitySkeletonAlly;

/** The wands, used as the game uses a held item; world region x 16384.., z 4096... */
class WandTest
{
	/**
	 * Each test has its own x column from 16400 up, 32 apart, with z near 4100.
	 */
	static final World w = Game.load();
	static final EntityPlayerSP p = Game.player;
	static final int Y = 64;

	/** The player standing at (x, 64, z) looking south (+z), holding a new stack of the item. */
	static ItemStack hold(Item item, int x, int z)
	{
		p.setPositionAndRotation(x + 0.5D, Y + 1.62D, z + 0.5D, 0.0F, 0.0F);
		p.setEntityHealth(20);
		p.inventory.setCurrentSlot(0);
		ItemStack s = new ItemStack(item);
		p.inventory.setInventorySlotContents(0, s);
		return s;
	}

	/**
	 * Hands back the same object typed as its own class, so callers keep subclass fields without a
	 * cast.
	 */
	static <T extends Entity> T spawn(T e, double x, double y, double z)
	{
		e.setPosition(x, y, z);
		w.spawnEntityInWorld(e);
		return e;
	}

	static List items(int x, int z)
	{
		// A box 3 to 4 blocks round the cell on x and z over heights 0 to 128, wide enough to
		// catch items thrown from a block at (x, Y, z).
		return w.getEntitiesWithinAABB(EntityItem.class, AxisAlignedBB.getBoundingBox(x - 3, 0, z - 3, x + 4, 128, z + 4));
	}

	@AfterEach
	void clear()
	{
		for (int i = 0; i < p.inventory.getSizeInventory(); i++) p.inventory.setInventorySlotContents(i, null);
		p.clearItemInUse();
		p.setSneaking(false);
		Game.mc.effectRenderer.effects.clear();
	}

	@Test
	void fireWandBurnsWhatItIsHeldAt()
	{
		ItemStack s = hold(mod_ThaumCraft.itemWandFire, 16400, 4100);
		EntityBrainyZombie z = spawn(new EntityBrainyZombie(w), 16400.5D, Y, 4102.5D);
		int health = z.getHealth();
		s.useItemRightClick(w, p);
		// Four ticks of the held use; by then the zombie two blocks ahead must be hurt and burning
		// and the wand worn 4.
		Game.tick(4);
		assertTrue(z.getHealth() <= health - 3, "scorched by 3 a flame");
		assertTrue(z.isBurning());
		assertEquals(4, s.getItemDamage());
		z.setDead();
	}

	@Test
	void lightningWandStrikesThePointedEntityOnly()
	{
		ItemStack s = hold(mod_ThaumCraft.itemWandLightning, 16432, 4100);
		s.useItemRightClick(w, p);
		assertEquals(0, s.getItemDamage(), "nothing pointed at: no wear");
		// Six blocks straight ahead; one strike must take exactly 5 health and add 1 wear.
		EntityBrainyZombie z = spawn(new EntityBrainyZombie(w), 16432.5D, Y, 4106.5D);
		int health = z.getHealth();
		s.useItemRightClick(w, p);
		assertEquals(health - 5, z.getHealth());
		assertEquals(1, s.getItemDamage());
		z.setDead();
	}

	@Test
	void waterWandTurnsLavaAheadToObsidian()
	{
		ItemStack s = hold(mod_ThaumCraft.itemWandWater, 16464, 4100);
		// Lava at Y + 1, three blocks ahead on the look line; 12 ticks of use must turn it to
		// obsidian.
		w.setBlockAndMetadata(16464, Y + 1, 4103, Block.lavaStill.blockID, 0);
		s.useItemRightClick(w, p);
		Game.tick(12);
		assertEquals(Block.obsidian.blockID, w.getBlockId(16464, Y + 1, 4103));
		assertTrue(s.getItemDamage() >= 1, "worn once each 500 ms of use");
	}

	/** An orb ends in the first liquid or solid cell it enters, or on the first mob it meets. */
	@Test
	void waterOrbChangesWhatItMeets()
	{
		int x = 16496, z = 4100;
		hold(mod_ThaumCraft.itemWandWater, x, z - 4);
		int[][] cells = { // block, meta, block after, meta after
			{ Block.lavaStill.blockID, 2, Block.cobblestone.blockID, 0 },
			{ Block.waterStill.blockID, 0, Block.ice.blockID, 0 },
			{ Block.sand.blockID, 0, Block.dirt.blockID, 0 },
			{ Block.tilledField.blockID, 0, Block.tilledField.blockID, 7 } };
		// Each row gets its own cell 2 blocks further along x, and the orb starts 0.1 above that
		// cell's top face at Y + 1.
		for (int i = 0; i < cells.length; i++)
		{
			w.setBlockAndMetadata(x + 2 * i, Y, z, cells[i][0], cells[i][1]);
			orb(x + 2 * i, Y + 1.1D, z);
			assertEquals(cells[i][2], w.getBlockId(x + 2 * i, Y, z));
			assertEquals(cells[i][3], w.getBlockMetadata(x + 2 * i, Y, z));
		}
		orb(x + 8, Y + 1.1D, z); // from the air onto grass: water in the air cell
		assertEquals(Block.waterMoving.blockID, w.getBlockId(x + 8, Y, z));
		w.setBlock(x + 10, Y, z, Block.fire.blockID);
		orb(x + 10, Y + 1.1D, z); // through fire onto the grass: the fire is out
		assertEquals(0, w.getBlockId(x + 10, Y, z));

		// Both mobs stand at Y + 5 with each orb starting 1 block above, so the orb meets the mob
		// before any block.
		EntityBrainyZombie zombie = spawn(new EntityBrainyZombie(w), x + 12.5D, Y + 5, z + 0.5D);
		adg blaze = spawn(new adg(w), x + 14.5D, Y + 5, z + 0.5D);
		int zh = zombie.getHealth(), bh = blaze.getHealth();
		orb(x + 12, Y + 6, z);
		orb(x + 14, Y + 6, z);
		assertEquals(zh - 1, zombie.getHealth());
		assertEquals(bh - 5, blaze.getHealth());
		zombie.setDead();
		blaze.setDead();
	}

	/** An orb thrown down from above the cell's centre, run until it ends. */
	static void orb(double x, double y, double z)
	{
		// Starts over the cell's centre heading (0, -1, 0), straight down; only the orb's own
		// onUpdate runs, no world tick.
		EntityWaterOrb o = new EntityWaterOrb(w, x + 0.5D, y, z + 0.5D, Vec3D.createVector(0.0D, -1.0D, 0.0D));
		// At most 20 updates, stopping as soon as o.G is set; the assert requires that within
		// those 20.
		for (int i = 0; i < 20 && !o.G; i++) o.onUpdate();
		assertTrue(o.G);
	}

	@Test
	void reversalWandTakesTheLastRuneBackAndLeavesTheSeal()
	{
		int x = 16528, z = 4100;
		w.setBlockAndMetadata(x, Y, z, mod_ThaumCraft.blockAppStone.blockID, 0);
		// Runes 0, 1 and 2 go on in that order, each from a fresh essence whose damage is the
		// rune, used on the top face.
		for (int rune = 0; rune < 3; rune++)
		{
			ItemStack essence = hold(mod_ThaumCraft.itemRunicEssence, x, z - 2);
			essence.setItemDamage(rune);
			essence.getItem().onItemUseFirst(essence, p, w, x, Y, z, 1);
		}
		ItemStack s = hold(mod_ThaumCraft.itemWandReversal, x, z - 2);
		w.rand.setSeed(1L);
		assertTrue(s.getItem().onItemUseFirst(s, p, w, x, Y, z, 1));
		TileSeal seal = (TileSeal)w.getBlockTileEntity(x, Y, z);
		assertEquals(mod_ThaumCraft.blockAppStone.blockID, w.getBlockId(x, Y, z));
		// Only the last slot is cleared to -1, and the dropped essence has damage 2, the rune
		// taken back.
		assertArrayEquals(new byte[] { 0, 1, -1 }, seal.runes);
		SISpecialTile st = (SISpecialTile)mod_ThaumCraft.SpecialTileHM.get(Arrays.asList(x, Y, z, (byte)0, (byte)0));
		assertEquals(-1, st.rune);
		EntityItem rune = (EntityItem)items(x, z).get(0);
		assertEquals(mod_ThaumCraft.itemRunicEssence.shiftedIndex, rune.item.itemID);
		assertEquals(2, rune.item.getItemDamage());
		assertEquals(1, s.getItemDamage());
		rune.setDead();
	}

	@Test
	void reversalWandTakesUpgradesFromTilesAndPacksTrunks()
	{
		int x = 16560, z = 4100;
		w.setBlockAndMetadata(x, Y, z, mod_ThaumCraft.blockAppMetal.blockID, 5);
		TileGenerator gen = (TileGenerator)w.getBlockTileEntity(x, Y, z);
		gen.setUpgrade((byte)1);
		ItemStack s = hold(mod_ThaumCraft.itemWandReversal, x, z - 2);
		w.rand.setSeed(1L);
		assertTrue(s.getItem().onItemUseFirst(s, p, w, x, Y, z, 1));
		assertFalse(gen.hasUpgrade((byte)1));
		// The same tile object stays: the upgrade is taken without replacing the block.
		assertSame(gen, w.getBlockTileEntity(x, Y, z));
		assertFalse(s.getItem().onItemUseFirst(s, p, w, x, Y, z, 1), "nothing left to take");
		// Cleared now because the box of items(x + 3, z) overlaps this one, so only the trunk's
		// drops are looked at next.
		for (Object o : items(x, z)) ((Entity)o).setDead();

		EntityTravelingTrunk trunk = spawn(new EntityTravelingTrunk(w), x + 3.5D, Y, z + 0.5D);
		w.rand.setSeed(3L); // the item is kept (lost on 1 in 6)
		s.useItemOnEntity(trunk);
		assertTrue(trunk.G);
		// 2 is 1 for the upgrade taken plus 1 for the trunk.
		assertEquals(2, s.getItemDamage());
		boolean packed = false;
		for (Object o : items(x + 3, z))
		{
			ItemStack i = ((EntityItem)o).item;
			packed |= i.itemID == mod_ThaumCraft.blockAppFragile.blockID && i.getItemDamage() == 7;
			((Entity)o).setDead();
		}
		assertTrue(packed);
	}

	@Test
	void boneWandRaisesAnAllyFromTheTopFace()
	{
		int x = 16592, z = 4100;
		ItemStack s = hold(mod_ThaumCraft.itemWandBone, x, z - 2);
		// Side 2 is a vertical face and raises nothing; side 1 is the top face and raises one ally
		// above the cell.
		assertFalse(s.useItem(p, w, x, Y - 1, z, 2));
		assertTrue(s.useItem(p, w, x, Y - 1, z, 1));
		List allies = w.getEntitiesWithinAABB(EntitySkeletonAlly.class, AxisAlignedBB.getBoundingBox(x, Y, z, x + 1, Y + 2, z + 1));
		assertEquals(1, allies.size());
		assertTrue(((EntityLiving)allies.get(0)).ally);
		assertEquals(1, s.getItemDamage());
		((Entity)allies.get(0)).setDead();
	}

	@Test
	void equalTradeWandSwapsConnectedBlocksForTheTarget()
	{
		int x = 16624, z = 4108;
		ItemStack s = hold(mod_ThaumCraft.itemWandEqualTrade, x, z - 2);
		// The plank sits 2 blocks behind the player (z - 4 against z - 2); a sneaking use on it
		// sets the target.
		w.setBlock(x, Y, z - 4, Block.planks.blockID);
		p.setSneaking(true);
		assertTrue(s.useItem(p, w, x, Y, z - 4, 1));
		assertTrue(Game.mc.ingameGUI.chatMessageList.get(Game.mc.ingameGUI.chatMessageList.size() - 1).toString().startsWith("Target block set to"));
		p.setSneaking(false);
		p.inventory.setInventorySlotContents(1, new ItemStack(Block.planks, 40));
		// Not sneaking, the use on the ground cell 2 blocks ahead starts the swap; 30 ticks give
		// the chain time to spread.
		assertTrue(s.useItem(p, w, x, Y - 1, z, 1));
		Game.tick(30);
		int planks = 0;
		for (int i = -8; i <= 8; i++)
			for (int j = -8; j <= 8; j++)
				if (w.getBlockId(x + i, Y - 1, z + j) == Block.planks.blockID) planks++;
		// the shared count stops the chain at 16
		assertEquals(16, planks);
		// Wear and planks spent both equal the blocks swapped, and the replaced ground comes back
		// as dirt.
		assertEquals(planks, s.getItemDamage());
		assertEquals(40 - planks, p.inventory.getStackInSlot(1).stackSize);
		assertTrue(p.inventory.hasItem(Block.dirt.blockID));
	}
}
