// Stand-in for ModLoader (ModLoader): loads mods and registers their content, and drives their hooks.
package unnamed;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.logging.Logger;

import forge.MinecraftForge;
import net.minecraft.client.Minecraft;

/**
 * Everything registered is kept in plain collections that the host, the launcher and tests read.
 * Mods are reached only through BaseMod: they are loaded by class name and never imported.
 */
public class ModLoader
{
	/** One creature spawn added with addSpawn. */
	public static class SpawnEntry
	{
		public final Class entityClass;
		public final int weight;
		public final int minGroup;
		public final int maxGroup;
		public final EnumCreatureType type;

		public SpawnEntry(Class entityClass, int weight, int minGroup, int maxGroup, EnumCreatureType type)
		{
			this.entityClass = entityClass;
			this.weight = weight;
			this.minGroup = minGroup;
			this.maxGroup = maxGroup;
			this.type = type;
		}
	}

	private static final Logger logger = Logger.getLogger("ModLoader");

	public static final List<BaseMod> mods = new ArrayList<BaseMod>();
	public static final List<Block> blocks = new ArrayList<Block>();
	public static final List<Item> items = new ArrayList<Item>();
	public static final Map<String, Class> tileEntities = new LinkedHashMap<String, Class>();
	public static final Map<Class, TileEntitySpecialRenderer> tileEntityRenderers = new LinkedHashMap<Class, TileEntitySpecialRenderer>();
	public static final Map<Integer, Class> entities = new LinkedHashMap<Integer, Class>();
	public static final List<SpawnEntry> spawns = new ArrayList<SpawnEntry>();
	public static final Map<String, String> localizations = new LinkedHashMap<String, String>();
	public static final List<TextureFX> animations = new ArrayList<TextureFX>();
	public static final Map entityRenderers = new LinkedHashMap();
	public static final Map<Integer, BaseMod> blockModels = new HashMap<Integer, BaseMod>();
	public static final Map<Integer, Boolean> blockModelsFull3D = new HashMap<Integer, Boolean>();
	public static final List<BaseMod> inGameHooks = new ArrayList<BaseMod>();
	public static final List<BaseMod> inGUIHooks = new ArrayList<BaseMod>();
	private static int nextBlockModelID = 1000;

	/** Makes each named mod, then calls load on each, then modsLoaded on each; returns them. */
	public static List<BaseMod> loadMods(String... classNames)
	{
		List<BaseMod> loaded = new ArrayList<BaseMod>();
		// ModLoader itself finds mod_ classes by scanning the classpath and mods folder; here only
		// the named classes are made.
		for (String name : classNames)
		{
			try
			{
				BaseMod mod = (BaseMod) Class.forName(name).newInstance();
				mods.add(mod);
				loaded.add(mod);
			}
			catch (ReflectiveOperationException e)
			{
				throw new RuntimeException("Cannot load mod " + name, e);
			}
		}
		for (BaseMod mod : loaded) mod.load();
		for (BaseMod mod : loaded) mod.modsLoaded();
		logger.info("Loaded " + loaded.size() + " mod(s): " + loaded);
		return loaded;
	}

	/** The client part, once the game client exists: renderers and animated textures. */
	public static void initClient(Minecraft minecraft)
	{
		addAllRenderers(entityRenderers);
		for (BaseMod mod : mods) mod.registerAnimation(minecraft);
	}

	public static void addAllRenderers(Map map)
	{
		for (BaseMod mod : mods) mod.addRenderer(map);
	}

	public static Minecraft getMinecraftInstance()
	{
		return Minecraft.theMinecraft;
	}

	public static Logger getLogger()
	{
		return logger;
	}

	public static void registerBlock(Block block)
	{
		registerBlock(block, null);
	}

	/** Registers the block and makes its item (the item class, else ItemBlock) with id blockID - 256, as the game does. */
	public static void registerBlock(Block block, Class itemClass)
	{
		try
		{
			Item item;
			if (itemClass == null) item = new ItemBlock(block.blockID - 256);
			else item = (Item) itemClass.getConstructor(Integer.TYPE).newInstance(block.blockID - 256);
			items.add(item);
		}
		catch (ReflectiveOperationException e)
		{
			throw new RuntimeException("Cannot make the item of block " + block.blockID, e);
		}
		blocks.add(block);
	}

	public static void registerTileEntity(Class tileEntityClass, String id)
	{
		TileEntity.addMapping(tileEntityClass, id);
		tileEntities.put(id, tileEntityClass);
	}

	public static void registerTileEntity(Class tileEntityClass, String id, TileEntitySpecialRenderer renderer)
	{
		registerTileEntity(tileEntityClass, id);
		tileEntityRenderers.put(tileEntityClass, renderer);
		renderer.setTileEntityRenderer(TileEntityRenderer.instance);
	}

	public static void registerEntityID(Class entityClass, String name, int id)
	{
		EntityList.addMapping(entityClass, name, id);
		entities.put(id, entityClass);
	}

	public static void addSpawn(Class entityClass, int weight, int minGroup, int maxGroup, EnumCreatureType type)
	{
		spawns.add(new SpawnEntry(entityClass, weight, minGroup, maxGroup, type));
	}

	public static void addLocalization(String key, String value)
	{
		localizations.put(key, value);
	}

	/** Names an Item, Block or ItemStack under its name key plus ".name". */
	public static void addName(Object instance, String name)
	{
		String key;
		if (instance instanceof Item) key = ((Item) instance).getItemName();
		else if (instance instanceof Block) key = ((Block) instance).getBlockName();
		else if (instance instanceof ItemStack)
		{
			ItemStack stack = (ItemStack) instance;
			key = Item.itemsList[stack.itemID].getItemNameIS(stack);
		}
		else throw new IllegalArgumentException("Cannot name " + instance);
		if (key != null) addLocalization(key + ".name", name);
	}

	/** The text added for the key, or the key itself. */
	public static String translate(String key)
	{
		String value = localizations.get(key);
		return value == null ? key : value;
	}

	public static void addRecipe(ItemStack output, Object... params)
	{
		CraftingManager.getInstance().addRecipe(output, params);
	}

	public static void addShapelessRecipe(ItemStack output, Object... params)
	{
		CraftingManager.getInstance().addShapelessRecipe(output, params);
	}

	public static void addSmelting(int input, ItemStack output)
	{
		FurnaceRecipes.smelting().addSmelting(input, output);
	}

	/** The first non-zero burn time the mods give the id and metadata, else 0. */
	public static int addAllFuel(int id, int metadata)
	{
		for (BaseMod mod : mods)
		{
			int time = mod.addFuel(id, metadata);
			if (time != 0) return time;
		}
		return 0;
	}

	public static void addAnimation(TextureFX animation)
	{
		animations.add(animation);
		getMinecraftInstance().renderEngine.registerTextureFX(animation);
	}

	public static int getUniqueBlockModelID(BaseMod mod, boolean full3D)
	{
		int id = nextBlockModelID++;
		blockModels.put(id, mod);
		blockModelsFull3D.put(id, full3D);
		return id;
	}

	public static boolean renderBlockIsItemFull3D(int modelID)
	{
		Boolean full3D = blockModelsFull3D.get(modelID);
		return full3D != null && full3D.booleanValue();
	}

	public static void renderInvBlock(RenderBlocks renderer, Block block, int metadata, int modelID)
	{
		BaseMod mod = blockModels.get(modelID);
		if (mod != null) mod.renderInvBlock(renderer, block, metadata, modelID);
	}

	public static boolean renderWorldBlock(RenderBlocks renderer, IBlockAccess world, int x, int y, int z, Block block, int modelID)
	{
		BaseMod mod = blockModels.get(modelID);
		return mod != null && mod.renderWorldBlock(renderer, world, x, y, z, block, modelID);
	}

	public static void setInGameHook(BaseMod mod, boolean enable, boolean useClock)
	{
		// useClock is ignored, so each onGameTick call runs every hook; ModLoader runs a clocked
		// hook only once per game tick.
		inGameHooks.remove(mod);
		if (enable) inGameHooks.add(mod);
	}

	public static void setInGUIHook(BaseMod mod, boolean enable, boolean useClock)
	{
		// useClock is ignored here too.
		inGUIHooks.remove(mod);
		if (enable) inGUIHooks.add(mod);
	}

	/** Opens the screen for the client's own player. */
	public static void openGUI(EntityPlayer player, GuiScreen screen)
	{
		Minecraft minecraft = getMinecraftInstance();
		if (minecraft != null && player == minecraft.thePlayer) minecraft.displayGuiScreen(screen);
	}

	/** A game tick with a world: each in-game hook's onTickInGame; a hook answering false is removed. */
	public static void onGameTick(float partialTick)
	{
		Minecraft minecraft = getMinecraftInstance();
		if (minecraft == null || minecraft.theWorld == null) return;
		for (BaseMod mod : new ArrayList<BaseMod>(inGameHooks))
			if (!mod.onTickInGame(partialTick, minecraft)) inGameHooks.remove(mod);
	}

	/** A tick with a screen open or the game paused: each GUI hook's onTickInGUI; false removes it. */
	public static void onGUITick(float partialTick)
	{
		Minecraft minecraft = getMinecraftInstance();
		for (BaseMod mod : new ArrayList<BaseMod>(inGUIHooks))
			if (!mod.onTickInGUI(partialTick, minecraft, minecraft.currentScreen)) inGUIHooks.remove(mod);
	}

	/** A world was created or loaded: the Forge save handlers' onWorldLoad (where a mod has it). */
	public static void onWorldLoad(World world)
	{
		MinecraftForge.onWorldLoad(world);
	}

	/** Populates the chunk: each mod's generateNether (the nether) or generateSurface, given the chunk's block coordinates. */
	public static void populateChunk(World world, int chunkX, int chunkZ)
	{
		int x = chunkX << 4;
		int z = chunkZ << 4;
		Random rand = new Random(world.getSeed());
		long a = rand.nextLong() / 2L * 2L + 1L;
		long b = rand.nextLong() / 2L * 2L + 1L;
		rand.setSeed((long) chunkX * a + (long) chunkZ * b ^ world.getSeed());
		// Every dimension but -1 gets generateSurface; ModLoader chooses by the chunk provider's
		// name and calls neither for other providers.
		boolean nether = world.provider.getDimensionId() == -1;
		for (BaseMod mod : mods)
		{
			if (nether) mod.generateNether(world, rand, x, z);
			else mod.generateSurface(world, rand, x, z);
		}
	}

	/**
	 * The host's field numbers the mod reads where the stand-in declares fewer fields: "class#number"
	 * -> field name (EntityLiving's field 78 is the host's jumpTicks).
	 */
	private static final Map<String, String> hostFieldNumbers = new HashMap<String, String>();
	static
	{
		hostFieldNumbers.put("EntityLiving#78", "jumpTicks");
	}

	/** The class's declared field at this index (declaration order), or the host's field of that number. */
	private static Field declaredField(Class instanceClass, int fieldIndex)
	{
		String name = hostFieldNumbers.get(instanceClass.getSimpleName() + "#" + fieldIndex);
		try
		{
			return name != null ? instanceClass.getDeclaredField(name) : instanceClass.getDeclaredFields()[fieldIndex];
		}
		catch (NoSuchFieldException e)
		{
			throw new IllegalArgumentException(e);
		}
	}

	/** The instance's value of the class's declared field at this index. */
	public static Object getPrivateValue(Class instanceClass, Object instance, int fieldIndex)
	{
		return getPrivateValue(instance, declaredField(instanceClass, fieldIndex));
	}

	public static Object getPrivateValue(Class instanceClass, Object instance, String fieldName)
	{
		try
		{
			return getPrivateValue(instance, instanceClass.getDeclaredField(fieldName));
		}
		catch (NoSuchFieldException e)
		{
			throw new IllegalArgumentException(e);
		}
	}

	private static Object getPrivateValue(Object instance, Field field)
	{
		try
		{
			field.setAccessible(true);
			return field.get(instance);
		}
		catch (IllegalAccessException e)
		{
			throw new IllegalArgumentException(e);
		}
	}

	public static void setPrivateValue(Class instanceClass, Object instance, int fieldIndex, Object value)
	{
		setPrivateValue(instance, declaredField(instanceClass, fieldIndex), value);
	}

	public static void setPrivateValue(Class instanceClass, Object instance, String fieldName, Object value)
	{
		try
		{
			setPrivateValue(instance, instanceClass.getDeclaredField(fieldName), value);
		}
		catch (NoSuchFieldException e)
		{
			throw new IllegalArgumentException(e);
		}
	}

	private static void setPrivateValue(Object instance, Field field, Object value)
	{
		try
		{
			// The final modifier is kept, so setting a static final field throws here; ModLoader
			// clears the final flag before setting.
			field.setAccessible(true);
			field.set(instance, value);
		}
		catch (IllegalAccessException e)
		{
			throw new IllegalArgumentException(e);
		}
	}
}
