package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Iterator;
import java.util.Map;

import org.junit.jupiter.api.Test;

import thaumcraft.ITileGui;

/**
 * The drawing parts of the mod: screens open from their triggers and draw, the
 * registered renderers render, the apparatus blocks render, the animated textures tick. Nothing is
 * drawn here: the check is that each path runs on real state. World region x 40960.., z 4096...
 */
class RenderTest
{
	/**
	 * Each test uses its own columns in this region. A test places blocks a step apart so that no
	 * tile entity replaces another.
	 */
	static final int X = 40968, Z = 4104;

	@Test
	void everyMachineScreenOpensFromItsBlockAndDraws()
	{
		World w = Game.load();
		Block[] blocks = {mod_ThaumCraft.blockAppWood, mod_ThaumCraft.blockAppMetal, mod_ThaumCraft.blockAppStone, mod_ThaumCraft.blockAppFragile};
		int screens = 0;
		for (int b = 0; b < blocks.length; b++)
		{
			for (int meta = 0; meta < 16; meta++)
			{
				// The column is two apart for each meta and each block, and y is the surface
				// height, so all 64 placements stay distinct.
				int x = X + meta * 2, z = Z + b * 2, y = w.getHeightValue(x, z);
				w.setBlockAndMetadataWithNotify(x, y, z, blocks[b].blockID, meta);
				// Only metas whose tile entity is an ITileGui are expected to open a screen. Only
				// those count toward the total below.
				if (!(w.getBlockTileEntity(x, y, z) instanceof ITileGui)) continue;
				// The screen is cleared first so that a screen found afterwards can only come from
				// this activation, not from the previous one.
				Game.mc.displayGuiScreen(null);
				blocks[b].blockActivated(w, x, y, z, Game.player);
				GuiScreen screen = Game.mc.currentScreen;
				assertNotNull(screen, blocks[b] + " meta " + meta);
				screen.drawScreen(10, 10, 0.0F);
				screens++;
			}
		}
		// quaesitum, darkness generator, occultic enchanter, bore, condenser, crystalizer,
		// generator, infuser, dark infuser, brazier of souls, void chest, void interface, enchanter
		assertEquals(13, screens);
	}

	@Test
	void crystalBallOpensItsScreen()
	{
		Game.mc.displayGuiScreen(null);
		new ItemStack(mod_ThaumCraft.itemCrystalBall).useItemRightClick(Game.load(), Game.player);
		Game.mc.currentScreen.drawScreen(0, 0, 0.0F);
	}

	@Test
	void everyRegisteredRendererRendersItsEntityOrTile() throws Exception
	{
		World w = Game.load();
		int y = w.getHeightValue(X, Z + 20);
		for (Iterator it = ModLoader.entityRenderers.entrySet().iterator(); it.hasNext();)
		{
			Map.Entry e = (Map.Entry)it.next();
			// Every registered entity class must have a public (World) constructor, or this
			// reflective call throws and the test fails.
			Entity entity = (Entity)((Class)e.getKey()).getConstructor(World.class).newInstance(w);
			entity.setPosition(X + 0.5D, y, Z + 20.5D);
			RenderManager.instance.renderEntityWithPosYaw(entity, 0.0D, 0.0D, 0.0D, 0.0F, 0.5F);
		}
		for (Map.Entry<Class, TileEntitySpecialRenderer> e : ModLoader.tileEntityRenderers.entrySet())
		{
			TileEntity tile = (TileEntity)e.getKey().newInstance();
			// Every tile goes to the same spot and replaces the one before. The spot is emptied
			// after the loop.
			w.setBlockTileEntity(X, y, Z + 22, tile);
			TileEntityRenderer.instance.getSpecialRendererForEntity(tile).renderTileEntityAt(tile, 0.0D, 0.0D, 0.0D, 0.5F);
		}
		w.setBlockWithNotify(X, y, Z + 22, 0);
	}

	@Test
	void apparatusBlocksRenderInInventoryAndWorldAndTexturesTick()
	{
		World w = Game.load();
		RenderBlocks rb = new RenderBlocks(w);
		Block[] blocks = {mod_ThaumCraft.blockAppWood, mod_ThaumCraft.blockAppMetal, mod_ThaumCraft.blockAppStone, mod_ThaumCraft.blockAppFragile};
		for (int b = 0; b < blocks.length; b++)
		{
			int x = X + 40, z = Z + b * 2, y = w.getHeightValue(x, z);
			for (int meta = 0; meta < 12; meta++)
			{
				ModLoader.renderInvBlock(rb, blocks[b], meta, blocks[b].getRenderType());
				w.setBlockAndMetadataWithNotify(x, y, z, blocks[b].blockID, meta);
				assertTrue(ModLoader.renderWorldBlock(rb, w, x, y, z, blocks[b], blocks[b].getRenderType()));
			}
		}
		// Four animated textures are registered. Each is ticked once to run its update on real
		// state.
		assertEquals(4, ModLoader.animations.size());
		for (TextureFX fx : ModLoader.animations) fx.onTick();
	}
}
