// Stand-in for ModLoader's mod base class (BaseMod).
package unnamed;

import java.util.Map;
import java.util.Random;

import net.minecraft.client.Minecraft;

/** ModLoader calls these hooks; each default does nothing. */
public abstract class BaseMod
{
	/** Registers the mod's content; called once after the mod is made. */
	public abstract void load();

	public abstract String getVersion();

	/** Called once every mod has been loaded. */
	public void modsLoaded()
	{
	}

	public String getName()
	{
		return getClass().getSimpleName();
	}

	/** Load order hints ("after:*" and so on); the stand-in loads in the order it is given. */
	public String getPriorities()
	{
		return "";
	}

	/** Furnace burn time in ticks of the block or item id with this metadata, 0 if not a fuel. */
	public int addFuel(int id, int metadata)
	{
		return 0;
	}

	/** Puts entity class -> renderer entries into the map. */
	public void addRenderer(Map map)
	{
	}

	/** Adds the mod's animated textures (ModLoader.addAnimation). */
	public void registerAnimation(Minecraft minecraft)
	{
	}

	/** Populates an overworld chunk; x and z are the chunk's lowest block coordinates. */
	public void generateSurface(World world, Random random, int x, int z)
	{
	}

	/** Populates a nether chunk; x and z are the chunk's lowest block coordinates. */
	public void generateNether(World world, Random random, int x, int z)
	{
	}

	/** Called each game tick while the hook is set; false removes the hook. */
	public boolean onTickInGame(float tick, Minecraft minecraft)
	{
		return false;
	}

	/** Called each tick with a screen open or the game paused while the hook is set; false removes it. */
	public boolean onTickInGUI(float tick, Minecraft minecraft, GuiScreen screen)
	{
		return false;
	}

	public void renderInvBlock(RenderBlocks renderer, Block block, int metadata, int modelID)
	{
	}

	public boolean renderWorldBlock(RenderBlocks renderer, IBlockAccess world, int x, int y, int z, Block block, int modelID)
	{
		return false;
	}

	public String toString()
	{
		return getName() + " " + getVersion();
	}
}
