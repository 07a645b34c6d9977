package unnamed;

import java.io.File;
import java.nio.file.Files;

import net.minecraft.client.Minecraft;

/**
 * The mod loaded once through the stand-in ModLoader, as Start loads it: a world in a temporary
 * save folder, a player standing on it, the mod's client parts and the world load. The tests
 * share it.
 */
public final class Game
{
	public static final File dir;
	public static final Minecraft mc;
	public static final World world;
	public static final EntityPlayerSP player;

	/**
	 * Runs once, at the first use of Game; every test class shares this world and player, so each
	 * test must undo what it changes.
	 */
	static
	{
		try
		{
			dir = Files.createTempDirectory("game").toFile();
		}
		catch (Exception e)
		{
			// A static initialiser cannot throw a checked exception, so it is wrapped.
			throw new RuntimeException(e);
		}
		mc = new Minecraft(dir);
		world = new World(new SaveHandler(dir), 0);
		mc.setWorld(world);
		player = new EntityPlayerSP(world);
		player.setPosition(8.5D, world.getHeightValue(8, 8) + 1, 8.5D);
		world.spawnEntityInWorld(player);
		mc.setPlayer(player);
		mc.setIngameFocus();
		ModLoader.loadMods(Start.MOD_CLASS);
		ModLoader.initClient(mc);
		ModLoader.onWorldLoad(world);
	}

	private Game() {}

	/** Makes sure the mod is loaded. */
	public static World load()
	{
		// Calling this is enough to run the static initialiser.
		return world;
	}

	/** Client ticks: the world, the effects, the animated textures, then the mod's in-game hook. */
	public static void tick(int n)
	{
		for (int i = 0; i < n; i++)
		{
			mc.runTick();
		}
	}
}
