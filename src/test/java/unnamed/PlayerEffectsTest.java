/*
 * Checks what the mod's per-tick handling does to the player: the inventory summary, boots on
 * jump, step and landing, the goggles and carpet overlays, the mask, the dawnstone and the void
 * compass animation. stand resets the player's position, r, s, t, M, z and rotation, clears
 * carpetMounted and zeroes the mod's private oneSecond field by reflection, so its once-a-second
 * work runs on the next tick. Tests that watch a screen swap in an anonymous GuiVisDetector or
 * GuiCarpet subclass that records its arguments, and restore the original in finally; spawned mobs
 * and carpets are killed there too.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import thaumcraft.GuiCarpet;
import thaumcraft.GuiVisDetector;
import thaumcraft.SIAuraChunk;
import thaumcraft.arcana.EntityCarpet;
import thaumcraft.arcana.TextureVoidCompassFX;
import thaumcraft.world.WorldGenMonolith;

/** What the in-game tick does with the player's inventory, armour and held items. */
class PlayerEffectsTest
{
	static final int X = 12300, Z = 4110;
	final World w = Game.load();
	final EntityPlayerSP p = Game.player;
	/**
	 * The only loaded mod, as ModLoadTest checks the list has size 1.
	 */
	final mod_ThaumCraft mod = (mod_ThaumCraft)ModLoader.mods.get(0);

	@BeforeEach
	void stand() throws Exception
	{
		clear();
		Game.mc.displayGuiScreen(null);
		p.setPosition(X + 0.5D, w.getHeightValue(X, Z) + 1.62D, Z + 0.5D);
		p.r = p.s = p.t = 0;
		p.M = 0;
		p.z = true;
		p.setRotation(0, 0);
		mod_ThaumCraft.carpetMounted = false;
		Field f = mod_ThaumCraft.class.getDeclaredField("oneSecond");
		f.setAccessible(true);
		f.setLong(mod, 0L);
	}

	@AfterEach
	void clear()
	{
		// Arrays.fill empties the main and armour arrays directly, without
		// setInventorySlotContents.
		Arrays.fill(p.inventory.mainInventory, null);
		Arrays.fill(p.inventory.armorInventory, null);
		p.inventory.currentItem = 0;
		// Releases both movement flags the boots tests set.
		p.movementInput.d = p.movementInput.e = false;
	}

	@Test
	void scanSummarisesDetectorsBootsAndCompass()
	{
		p.inventory.mainInventory[3] = new ItemStack(mod_ThaumCraft.itemVisDetector, 1, 1);
		p.inventory.mainInventory[20] = new ItemStack(mod_ThaumCraft.itemVisDetector, 1, 0);
		p.inventory.mainInventory[7] = new ItemStack(mod_ThaumCraft.itemVoidCompass);
		p.inventory.armorInventory[0] = new ItemStack(mod_ThaumCraft.itemBootsSeven);
		Game.tick(1);
		// Entry 0 is 2 for the two detectors in slots 3 and 20.
		assertArrayEquals(new short[] {2, 1, -1, 1, -1}, mod_ThaumCraft.inventory);
	}

	@Test
	void stridingBootsBoostTheJumpAndStep()
	{
		p.inventory.armorInventory[0] = new ItemStack(mod_ThaumCraft.itemBootsStriding);
		Game.tick(1);
		p.movementInput.d = true;
		Game.tick(1);
		p.movementInput.d = false;
		// One jump tick with the boots: (0.42 - 0.08) * 0.98 + 0.3 = 0.6332.
		assertEquals((0.42D - 0.08D) * 0.98D + 0.3F, p.s, 1e-6);
		assertEquals(0.15F, p.speedOnGround);
		assertEquals(1.0F, p.stepHeight);
	}

	@Test
	void meteorBootsStompOnLandingAndWear()
	{
		yd mob = new yd(w);
		mob.setPosition(X + 1.5D, p.p - 1.62D, Z + 0.5D);
		w.spawnEntityInWorld(mob);
		try
		{
			p.inventory.armorInventory[0] = new ItemStack(mod_ThaumCraft.itemBootsStomp);
			Game.tick(1);
			p.movementInput.d = true;
			Game.tick(1);
			p.movementInput.d = false;
			p.movementInput.e = true;
			// Holds e and ticks until z is true and s is no longer positive, at most 100 ticks,
			// before checking wear and fire.
			for (int i = 0; i < 100 && (!p.z || p.s > 0); i++) Game.tick(1);
			assertTrue(p.z);
			assertEquals(1, p.inventory.armorInventory[0].getItemDamage());
			assertTrue(mob.isBurning());
		}
		finally
		{
			mob.setDead();
		}
	}

	@Test
	void gogglesDrawBothBarsOfThePlayersChunkAura()
	{
		List<int[]> rects = new ArrayList<>();
		Object[] given = new Object[3];
		GuiVisDetector old = mod.GUIDetector;
		mod.GUIDetector = new GuiVisDetector() {
			// Records the arguments, then still draws through super.
			public void render(int level, SIAuraChunk aura, boolean goggles) { given[0] = level; given[1] = aura; given[2] = goggles; super.render(level, aura, goggles); }
			// Records each rectangle's y and width instead of drawing it.
			public void drawTexturedModalRect(int x, int y, int u, int v, int wd, int h) { rects.add(new int[] {y, wd}); }
		};
		try
		{
			p.inventory.armorInventory[3] = new ItemStack(mod_ThaumCraft.itemVisGoggles);
			Game.tick(2);
			SIAuraChunk aura = (SIAuraChunk)mod_ThaumCraft.AuraHM.get(Arrays.asList(X >> 4, Z >> 4, (byte)0));
			assertArrayEquals(new Object[] {3, aura, true}, given);
			assertEquals(24, rects.get(0)[0]);
			// The first bar's width is 96 scaled by vis over auraMax with integer division, so
			// half of auraMax gives 48.
			assertEquals(96 * aura.vis / thaumcraft.Config.auraMax, rects.get(0)[1]);
			// The fourth rectangle sits at y 34, ten below the first bar's 24.
			assertEquals(34, rects.get(3)[0]);
		}
		finally
		{
			mod.GUIDetector = old;
		}
	}

	@Test
	void carpetGaugeShowsRemainingEndurance()
	{
		int[] given = {-1};
		GuiCarpet old = mod.GUICarpet;
		mod.GUICarpet = new GuiCarpet() { public void render(int e) { given[0] = e; super.render(e); } };
		EntityCarpet carpet = new EntityCarpet(w, X + 0.5D, p.p, Z + 1.5D);
		w.spawnEntityInWorld(carpet);
		try
		{
			carpet.endurance = 150;
			// interact mounts the player; the gauge gets 450, three times endurance 150, and step
			// height stays 0.5 while riding.
			carpet.interact(p);
			p.inventory.armorInventory[0] = new ItemStack(mod_ThaumCraft.itemBootsStriding);
			Game.tick(1);
			assertEquals(450, given[0]);
			assertEquals(0.5F, p.stepHeight);
		}
		finally
		{
			// Dismounts in finally so later tests do not start on the carpet.
			p.mountEntity(null);
			carpet.setDead();
			mod.GUICarpet = old;
			mod_ThaumCraft.carpetMounted = false;
		}
	}

	@Test
	void maskStrikesThePointedMobAndWears()
	{
		yd mob = new yd(w);
		mob.setPosition(X + 0.5D, p.p - 1.0D, Z + 5.5D);
		w.spawnEntityInWorld(mob);
		try
		{
			p.inventory.armorInventory[3] = new ItemStack(mod_ThaumCraft.itemMaskCruelty);
			Game.tick(1);
			// Either lost health or any potion effect on the mob counts as a strike.
			assertTrue(mob.getHealth() < 20 || !mob.getActivePotionEffects().isEmpty());
			assertEquals(1, p.inventory.armorInventory[3].getItemDamage());
		}
		finally
		{
			mob.setDead();
		}
	}

	@Test
	void dawnstoneBringsTheNextDawn()
	{
		long t = w.getWorldTime();
		mod_ThaumCraft.dawnInc = 0;
		ItemStack stone = new ItemStack(mod_ThaumCraft.itemDawnStone, 2);
		// t - t % 24000 is the start of the current day; at 5000 the stone is not used, at 7000
		// one is used.
		w.setWorldTime(t - t % 24000 + 5000);
		stone.useItemRightClick(w, p);
		assertEquals(2, stone.stackSize);
		w.setWorldTime(t - t % 24000 + 7000);
		stone.useItemRightClick(w, p);
		assertEquals(1, stone.stackSize);
		// Ticks while dawnInc stays above zero, up to 2000 ticks; time must then be exactly the
		// next day's start.
		for (int i = 0; i < 2000 && mod_ThaumCraft.dawnInc > 0; i++) Game.tick(1);
		assertEquals(t - t % 24000 + 24000, w.getWorldTime());
	}

	@Test
	void voidCompassAimsAtTheNearestMonolith() throws Exception
	{
		int y = w.getHeightValue(X + 20, Z);
		new WorldGenMonolith().generate(w, w.rand, X + 20, y, Z);
		new WorldGenMonolith().generate(w, w.rand, X + 6, y, Z + 3);
		p.inventory.mainInventory[0] = new ItemStack(mod_ThaumCraft.itemVoidCompass);
		TextureVoidCompassFX fx = null;
		for (TextureFX t : ModLoader.animations) if (t instanceof TextureVoidCompassFX) fx = (TextureVoidCompassFX)t;
		Field lx = TextureVoidCompassFX.class.getDeclaredField("lastX"), lz = TextureVoidCompassFX.class.getDeclaredField("lastZ");
		lx.setAccessible(true);
		lz.setAccessible(true);
		// Ticks up to 61 times until lastX reaches the nearer monolith at X + 6.5.
		for (int i = 0; i < 61 && lx.getDouble(fx) != X + 6.5D; i++) Game.tick(1);
		assertEquals(X + 6.5D, lx.getDouble(fx));
		assertEquals(Z + 3.5D, lz.getDouble(fx));
		// Standing two blocks from the far monolith makes it nearest, so after 61 ticks lastX
		// follows it to X + 20.5.
		p.setPosition(X + 18.5D, p.p, Z + 0.5D);
		Game.tick(61);
		assertEquals(X + 20.5D, lx.getDouble(fx));
	}
}
