// Stand-in for Forge's registry of handlers, tool classes, ore names and dungeon loot (forge.MinecraftForge).
package forge;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import unnamed.Block;
import unnamed.Chunk;
import unnamed.Entity;
import unnamed.EntityPlayer;
import unnamed.Item;
import unnamed.ItemStack;
import unnamed.NBTTagCompound;
import unnamed.World;

/**
 * Keeps what mods register. The stand-in host calls the dispatch methods below at the matching
 * event: world load and save, chunk load, unload and data, player interaction or attack, and
 * the keep-loaded check of chunks and entities.
 */
public class MinecraftForge
{
	public static final List<ISaveEventHandler> saveHandlers = new ArrayList<ISaveEventHandler>();
	public static final List<IEntityInteractHandler> entityInteractHandlers = new ArrayList<IEntityInteractHandler>();
	public static final List<IChunkLoadHandler> chunkLoadHandlers = new ArrayList<IChunkLoadHandler>();
	/** Item id -> tool class -> harvest level. */
	public static final Map<Integer, Map<String, Integer>> toolClasses = new HashMap<Integer, Map<String, Integer>>();
	/** Block id and metadata ("id:meta") -> tool class -> harvest level. */
	public static final Map<String, Map<String, Integer>> blockHarvestLevels = new HashMap<String, Map<String, Integer>>();
	public static final Map<String, List<ItemStack>> oreDictionary = new LinkedHashMap<String, List<ItemStack>>();
	public static final List<Object[]> dungeonLoot = new ArrayList<Object[]>();
	public static int dungeonLootTries = 8;

	public static void registerSaveHandler(ISaveEventHandler handler)
	{
		saveHandlers.add(handler);
	}

	public static void registerEntityInteractHandler(IEntityInteractHandler handler)
	{
		entityInteractHandlers.add(handler);
	}

	public static void registerChunkLoadHandler(IChunkLoadHandler handler)
	{
		chunkLoadHandlers.add(handler);
	}

	public static void onWorldLoad(World world)
	{
		for (ISaveEventHandler h : new ArrayList<ISaveEventHandler>(saveHandlers)) h.onWorldLoad(world);
	}

	public static void onWorldSave(World world)
	{
		for (ISaveEventHandler h : new ArrayList<ISaveEventHandler>(saveHandlers)) h.onWorldSave(world);
	}

	public static void onChunkLoad(World world, Chunk chunk)
	{
		for (ISaveEventHandler h : new ArrayList<ISaveEventHandler>(saveHandlers)) h.onChunkLoad(world, chunk);
	}

	public static void onChunkUnload(World world, Chunk chunk)
	{
		for (ISaveEventHandler h : new ArrayList<ISaveEventHandler>(saveHandlers)) h.onChunkUnload(world, chunk);
	}

	public static void onChunkSaveData(World world, Chunk chunk, NBTTagCompound data)
	{
		for (ISaveEventHandler h : new ArrayList<ISaveEventHandler>(saveHandlers)) h.onChunkSaveData(world, chunk, data);
	}

	public static void onChunkLoadData(World world, Chunk chunk, NBTTagCompound data)
	{
		for (ISaveEventHandler h : new ArrayList<ISaveEventHandler>(saveHandlers)) h.onChunkLoadData(world, chunk, data);
	}

	/** False when a handler cancels the interaction (or the attack, when isAttack). */
	public static boolean onEntityInteract(EntityPlayer player, Entity entity, boolean isAttack)
	{
		for (IEntityInteractHandler h : new ArrayList<IEntityInteractHandler>(entityInteractHandlers))
			if (!h.onEntityInteract(player, entity, isAttack)) return false;
		return true;
	}

	/** Adds every handler's kept chunks (sj, ChunkCoordIntPair) to the set. */
	public static void addActiveChunks(World world, Set activeChunks)
	{
		for (IChunkLoadHandler h : new ArrayList<IChunkLoadHandler>(chunkLoadHandlers)) h.addActiveChunks(world, activeChunks);
	}

	public static boolean canUnloadChunk(Chunk chunk)
	{
		for (IChunkLoadHandler h : new ArrayList<IChunkLoadHandler>(chunkLoadHandlers))
			if (!h.canUnloadChunk(chunk)) return false;
		return true;
	}

	public static boolean canUpdateEntity(Entity entity)
	{
		for (IChunkLoadHandler h : new ArrayList<IChunkLoadHandler>(chunkLoadHandlers))
			if (h.canUpdateEntity(entity)) return true;
		return false;
	}

	public static void setToolClass(Item tool, String toolClass, int harvestLevel)
	{
		Map<String, Integer> classes = toolClasses.get(tool.shiftedIndex);
		if (classes == null)
		{
			classes = new LinkedHashMap<String, Integer>();
			toolClasses.put(tool.shiftedIndex, classes);
		}
		classes.put(toolClass, harvestLevel);
	}

	/** The tool's harvest level for the class, or -1 when it is not a tool of that class. */
	public static int getToolHarvestLevel(Item tool, String toolClass)
	{
		Map<String, Integer> classes = toolClasses.get(tool.shiftedIndex);
		Integer level = classes == null ? null : classes.get(toolClass);
		return level == null ? -1 : level.intValue();
	}

	public static void setBlockHarvestLevel(Block block, int meta, String toolClass, int harvestLevel)
	{
		String key = block.blockID + ":" + meta;
		Map<String, Integer> classes = blockHarvestLevels.get(key);
		if (classes == null)
		{
			classes = new LinkedHashMap<String, Integer>();
			blockHarvestLevels.put(key, classes);
		}
		classes.put(toolClass, harvestLevel);
	}

	public static void registerOre(String name, ItemStack ore)
	{
		List<ItemStack> ores = oreDictionary.get(name);
		if (ores == null)
		{
			ores = new ArrayList<ItemStack>();
			oreDictionary.put(name, ores);
		}
		// Tells no ore handler of the new ore, unlike Forge, which passes each registered ore to
		// its handlers.
		ores.add(ore);
	}

	public static void registerOre(String name, Item ore)
	{
		registerOre(name, new ItemStack(ore));
	}

	public static void registerOre(String name, Block ore)
	{
		registerOre(name, new ItemStack(ore));
	}

	/** The stacks registered under the ore name, or null when there are none. */
	public static List<ItemStack> getOreClass(String name)
	{
		return oreDictionary.get(name);
	}

	/** Adds a dungeon chest loot entry: the stack's kind, drawn with a weight, min to max of it. */
	public static void addDungeonLoot(ItemStack item, int weight, int min, int max)
	{
		dungeonLoot.add(new Object[] {item, weight, min, max});
	}

	public static int getDungeonLootTries()
	{
		return dungeonLootTries;
	}

	/** A weighted random loot stack (the game's dungeon chest loot), or null when there is none. */
	public static ItemStack getRandomDungeonLoot(Random rand)
	{
		// The defaults come only when nothing was added, so a mod's entries replace them here,
		// while Forge registers them up front and adds mod entries alongside.
		if (dungeonLoot.isEmpty()) addDefaultDungeonLoot();
		int total = 0;
		for (Object[] e : dungeonLoot) total += ((Integer) e[1]).intValue();
		if (total <= 0) return null;
		int pick = rand.nextInt(total);
		for (Object[] e : dungeonLoot)
		{
			pick -= ((Integer) e[1]).intValue();
			if (pick < 0)
			{
				ItemStack stack = ((ItemStack) e[0]).copy();
				int min = ((Integer) e[2]).intValue();
				int max = ((Integer) e[3]).intValue();
				stack.stackSize = min + (max > min ? rand.nextInt(max - min + 1) : 0);
				return stack;
			}
		}
		return null;
	}

	private static void addDefaultDungeonLoot()
	{
		addDungeonLoot(new ItemStack(Item.aA), 10, 1, 1);
		addDungeonLoot(new ItemStack(Item.o), 10, 1, 4);
		addDungeonLoot(new ItemStack(Item.T), 10, 1, 4);
		addDungeonLoot(new ItemStack(Item.M), 10, 1, 4);
		addDungeonLoot(new ItemStack(Item.K), 10, 1, 4);
		addDungeonLoot(new ItemStack(Item.aC), 5, 1, 4);
		addDungeonLoot(new ItemStack(Item.aW, 1, 3), 10, 1, 1);
		addDungeonLoot(new ItemStack(Item.at), 1, 1, 1);
	}
}
