// Stand-in for the game's launcher (Start): the host's part of starting the mod, and no more.
package unnamed;

import java.io.File;
import java.nio.file.Files;

import net.minecraft.client.Minecraft;

/**
 * Usage: java unnamed.Start [saveDir]. The folder (else a new temporary one) is the game folder
 * and holds the world's save files. The mod is loaded by class name only.
 */
public class Start
{
	public static final String MOD_CLASS = "unnamed.mod_ThaumCraft";

	public static void main(String[] args) throws Exception
	{
		File dir = args.length > 0 ? new File(args[0]) : Files.createTempDirectory("world").toFile();
		dir.mkdirs();

		Minecraft minecraft = new Minecraft(dir);
		World world = new World(new SaveHandler(dir), 0);
		minecraft.setWorld(world);
		EntityPlayerSP player = new EntityPlayerSP(world);
		int px = 8, pz = 8;
		player.setPosition(px + 0.5D, world.getHeightValue(px, pz) + 1, pz + 0.5D);
		world.spawnEntityInWorld(player);
		minecraft.setPlayer(player);
		minecraft.setIngameFocus();

		ModLoader.loadMods(MOD_CLASS);
		ModLoader.initClient(minecraft);
		ModLoader.onWorldLoad(world);

		// The 3x3 chunks round the player's chunk are populated.
		int pcx = px >> 4;
		int pcz = pz >> 4;
		for (int cx = pcx - 1; cx <= pcx + 1; cx++)
		{
			for (int cz = pcz - 1; cz <= pcz + 1; cz++)
			{
				world.getChunkFromChunkCoords(cx, cz);
				ModLoader.populateChunk(world, cx, cz);
			}
		}

		for (int i = 0; i < 20; i++)
		{
			minecraft.runTick();
		}

		// One paused tick with the pause screen open (the mod saves its data then).
		minecraft.displayGuiScreen(new GuiScreen());
		minecraft.setPaused(true);
		ModLoader.onGUITick(1.0F);

		System.out.println(summary(world));
	}

	/** One line: the mods, and the blocks, items, tile entities and loaded chunks the host holds. */
	public static String summary(World world)
	{
		int blocks = 0;
		for (Block b : Block.blocksList) if (b != null) blocks++;
		int items = 0;
		for (Item it : Item.itemsList) if (it != null) items++;
		return "mods " + ModLoader.mods + "; blocks " + blocks + " (" + ModLoader.blocks.size() + " from mods); items " + items
			+ "; tile entity types " + ModLoader.tileEntities.size() + "; tile entities " + world.loadedTileEntityList.size()
			+ "; loaded chunks " + world.getLoadedChunks().size() + "; save folder " + world.getSaveHandler().getWorldDirectory();
	}
}
