/*
 * Implements a client-side ModLoader/Forge mod. The constructor and load() register content,
 * render IDs, textures and biome lists, and modsLoaded() adds biomes from the extrabiomes API.
 * Per-world data (a research ID list, an aura map and a special-tile map) is kept in static fields
 * and saved as gzipped Java-serialized files in the world directory. Each Load* method reads its
 * file at most once per world, guarded by a loaded* flag that onWorldLoad clears. Each Save*
 * method calls its Load* first, so a save never overwrites the file with an empty collection that
 * was never read. The in-game hook loads the data, updates auras, refreshes the HUD and autosaves,
 * and the GUI hook saves when the game is paused.
 */
package unnamed;

import extrabiomes.api.BiomeManager;

import forge.EnumHelper;
import forge.ISaveEventHandler;
import forge.MinecraftForge;
import forge.MinecraftForgeClient;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.Random;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import net.minecraft.client.Minecraft;

import thaumcraft.BlockApparatusFragile;
import thaumcraft.BlockApparatusMetal;
import thaumcraft.BlockApparatusStone;
import thaumcraft.BlockApparatusWood;
import thaumcraft.Config;
import thaumcraft.FXAnimatedTexture;
import thaumcraft.GuiCarpet;
import thaumcraft.GuiVisDetector;
import thaumcraft.RenderGlobalFake;
import thaumcraft.SIAuraChunk;
import thaumcraft.SISpecialTile;
import thaumcraft.ThaumCraftEvents;
import thaumcraft.ThaumCraftRenderer;
import thaumcraft.api.ThaumCraftApi;
import thaumcraft.arcana.EntityCarpet;
import thaumcraft.arcana.EntityCarpetRenderer;
import thaumcraft.arcana.EntityCustomSplashPotion;
import thaumcraft.arcana.EntityCustomSplashpotionRenderer;
import thaumcraft.arcana.EntitySingularity;
import thaumcraft.arcana.EntitySingularityRenderer;
import thaumcraft.arcana.EntityTravelingTrunk;
import thaumcraft.arcana.EntityTrunkRenderer;
import thaumcraft.arcana.ItemMaskCruelty;
import thaumcraft.arcana.ModelTrunk;
import thaumcraft.arcana.TextureVoidCompassFX;
import thaumcraft.world.BlockCustomLeaves;
import thaumcraft.world.EntitySkeletonAlly;
import thaumcraft.world.EntityTaintChicken;
import thaumcraft.world.EntityTaintChickenRenderer;
import thaumcraft.world.EntityTaintCow;
import thaumcraft.world.EntityTaintCowRenderer;
import thaumcraft.world.EntityTaintCreeper;
import thaumcraft.world.EntityTaintCreeperRenderer;
import thaumcraft.world.EntityTaintPig;
import thaumcraft.world.EntityTaintPigRenderer;
import thaumcraft.world.EntityTaintSheep;
import thaumcraft.world.EntityTaintSheepRenderer;
import thaumcraft.world.EntityTaintVillager;
import thaumcraft.world.EntityTaintVillagerRenderer;
import thaumcraft.world.EntityTaintedTree;
import thaumcraft.world.EntityTaintedTreeRenderer;
import thaumcraft.world.EntityThaumSlime;
import thaumcraft.world.EntityThaumSlimeRenderer;
import thaumcraft.world.EntityWisp;
import thaumcraft.world.EntityWispRenderer;
import thaumcraft.world.ModelETree;
import thaumcraft.world.ModelTaintSheep1;
import thaumcraft.world.ModelTaintSheep2;

/**
 * Also implements ISaveEventHandler and registers itself with Forge in the constructor, so the
 * world and chunk callbacks below are delivered to this instance.
 */
public class mod_ThaumCraft extends BaseMod implements ISaveEventHandler
{
    public static BiomeGenBase Taint;
    @Override
    public String getVersion()
    {
        return "2.1.6d";
    }

    /**
     * Builds the state shared by every world. The render-model IDs are taken before the
     * Config.init* calls. The biome lists filled here are extended later by
     * onExtrabiomesAPIInitialized.
     */
    public mod_ThaumCraft()
    {
    	Config.initialize();
        
        // Registering here is what makes onWorldLoad run on each world load, and onWorldLoad
        // clears the per-world caches.
        MinecraftForge.registerSaveHandler(this);
        
        // The same handler receives Forge's entity-interact and chunk-load events and is also
        // driven each frame by onTickInGame, through updateAura, pollAura, checkInventory and
        // handleBoots.
        events = new ThaumCraftEvents();
        MinecraftForge.registerEntityInteractHandler(events);
        MinecraftForge.registerChunkLoadHandler(events);
        
        // Same initial state that onWorldLoad restores; the false flags make the first Load* call
        // of a world read its file.
        AuraHM = new HashMap();
        SpecialTileHM = new HashMap();
        loadedAuras = false;
        loadedSpecialTiles = false;
        loadedResearch = false;
        first = true;
        
        // The description tables are read once per launch, not once per world, because they come
        // from bundled resources rather than the save.
        loadSealDescriptions();
    	loadResearchDescriptions();
    	
        // With the clock flag false, ModLoader calls the hooks every frame rather than once per
        // game tick. This is why onTickInGame paces its work with System.currentTimeMillis instead
        // of counting calls.
        ModLoader.setInGameHook(this, true, false);
        ModLoader.setInGUIHook(this, true, false);

        
        // Each call returns a new ID. renderInvBlock and renderWorldBlock choose the apparatus or
        // crystal renderer by comparing the render type with these five values.
        renderAppWoodID = ModLoader.getUniqueBlockModelID(this, true);
        renderAppMetalID = ModLoader.getUniqueBlockModelID(this, true);
        renderAppFragileID = ModLoader.getUniqueBlockModelID(this, true);
        renderAppStoneID = ModLoader.getUniqueBlockModelID(this, true);
        renderCrystalsID = ModLoader.getUniqueBlockModelID(this, true);
        
        // These calls run after the render IDs above have been assigned.
        Config.initItems();
        Config.initBlocks();
        Config.initTileEntities();
        Config.initNames();
        Config.initEntities();
        Config.initRecipes();
        Config.initInfusing();
        Config.initSmelting();
        Config.initResearch();
        
        GUIDetector = new GuiVisDetector();
        GUICarpet = new GuiCarpet();
        
        // The lists hold autoboxed biome IDs, and a biome can be in several lists. Desert, for
        // example, is added to the low-aura, air, fire and fireflower lists.
        BIOME_LOWAURA.add(BiomeGenBase.desert.biomeID);
        BIOME_LOWAURA.add(BiomeGenBase.hell.biomeID);
        BIOME_LOWAURA.add(BiomeGenBase.desertHills.biomeID);

        
        BIOME_HIGHAURA.add(BiomeGenBase.taiga.biomeID);
        BIOME_HIGHAURA.add(BiomeGenBase.forest.biomeID);
        BIOME_HIGHAURA.add(BiomeGenBase.forestHills.biomeID);
        BIOME_HIGHAURA.add(BiomeGenBase.taigaHills.biomeID);

        
        BIOME_EXTREMEAURA.add(BiomeGenBase.mushroomIsland.biomeID);
        BIOME_EXTREMEAURA.add(BiomeGenBase.mushroomIslandShore.biomeID);
        BIOME_EXTREMEAURA.add(BiomeGenBase.jungle.biomeID);
        BIOME_EXTREMEAURA.add(BiomeGenBase.jungleHills.biomeID);
        
        

        
        BIOME_HIGHAURATAINTED.add(BiomeGenBase.swampland.biomeID);
        
        // Mushroom island, its shore, jungle and jungle hills appear both here and in the
        // extreme-aura list above.
        BIOME_MAGIC.add(BiomeGenBase.plains.biomeID);
        BIOME_MAGIC.add(BiomeGenBase.mushroomIsland.biomeID);
        BIOME_MAGIC.add(BiomeGenBase.mushroomIslandShore.biomeID);
        BIOME_MAGIC.add(BiomeGenBase.jungle.biomeID);
        BIOME_MAGIC.add(BiomeGenBase.jungleHills.biomeID);
        
        BIOME_AIR.add(BiomeGenBase.desert.biomeID);
        BIOME_AIR.add(BiomeGenBase.extremeHills.biomeID);
        BIOME_AIR.add(BiomeGenBase.iceMountains.biomeID);
        BIOME_AIR.add(BiomeGenBase.plains.biomeID);
        
        BIOME_WATER.add(BiomeGenBase.ocean.biomeID);
        BIOME_WATER.add(BiomeGenBase.frozenOcean.biomeID);
        BIOME_WATER.add(BiomeGenBase.river.biomeID);
        BIOME_WATER.add(BiomeGenBase.icePlains.biomeID);
        BIOME_WATER.add(BiomeGenBase.swampland.biomeID);
        BIOME_WATER.add(BiomeGenBase.iceMountains.biomeID);
        
        BIOME_EARTH.add(BiomeGenBase.extremeHills.biomeID);
        BIOME_EARTH.add(BiomeGenBase.taiga.biomeID);
        BIOME_EARTH.add(BiomeGenBase.forest.biomeID);
        BIOME_EARTH.add(BiomeGenBase.iceMountains.biomeID);
        BIOME_EARTH.add(BiomeGenBase.jungle.biomeID);
        BIOME_EARTH.add(BiomeGenBase.jungleHills.biomeID);
        
        BIOME_FIRE.add(BiomeGenBase.desert.biomeID);
        BIOME_FIRE.add(BiomeGenBase.hell.biomeID);
        BIOME_FIRE.add(BiomeGenBase.extremeHills.biomeID);
        BIOME_FIRE.add(BiomeGenBase.desertHills.biomeID);
        
        BIOME_TAINT.add(BiomeGenBase.mushroomIsland.biomeID);
        BIOME_TAINT.add(BiomeGenBase.mushroomIslandShore.biomeID);
        BIOME_TAINT.add(BiomeGenBase.swampland.biomeID);
        
        BIOME_SILVERWOOD.add(BiomeGenBase.forest.biomeID);
        BIOME_SILVERWOOD.add(BiomeGenBase.forestHills.biomeID);
        BIOME_SILVERWOOD.add(BiomeGenBase.taiga.biomeID);
        BIOME_SILVERWOOD.add(BiomeGenBase.taigaHills.biomeID);
        BIOME_SILVERWOOD.add(BiomeGenBase.jungleHills.biomeID);
        
        BIOME_GREATWOOD.add(BiomeGenBase.taiga.biomeID);
        BIOME_GREATWOOD.add(BiomeGenBase.forest.biomeID);
        BIOME_GREATWOOD.add(BiomeGenBase.plains.biomeID);
        
        BIOME_FIREFLOWER.add(BiomeGenBase.desert.biomeID);
    }
    
    /**
     * Called for every world that is loaded, including a switch to another save in the same
     * session. Without this reset, data from the previous world would be written into the new
     * world's files.
     */
    @Override
	public void onWorldLoad(World world) {
		// Reset per-world state
		carpetMounted = false;
		// Clearing the flags makes the next LoadResearchData, LoadSpecialTileData and LoadAuraData
		// read this world's files instead of returning at once.
		loadedAuras = false;
		loadedSpecialTiles = false;
		loadedResearch = false;
		AuraHM = new HashMap();
		SpecialTileHM = new HashMap();
		// A fresh list is needed because LoadResearchData keeps this empty list when the world has
		// no research file.
		ThaumCraftApi.Research = new ArrayList();
        
        // The fake render global and current aura are created once and reused across worlds; the
        // render global is pointed at the world on the first tick after a load or dimension change.
        prevWorld = -20;
        // The null checks keep one instance of each for the whole session; the render global only
        // has its world replaced later.
        if (RG==null) RG = new RenderGlobalFake(ModLoader.getMinecraftInstance(),ModLoader.getMinecraftInstance().renderEngine);
        if (currentAura==null) currentAura = new SIAuraChunk();
	}
    
    /**
     * Runs after every mod has been loaded. Together with the "after:*" priority, this lets the
     * extrabiomes biome fields be read when they are available.
     */
    @Override
	public void modsLoaded() {
		Config.initForestry();
		// A failure part-way through leaves the IDs added before it in the lists, because that
		// method catches the exception and returns.
		onExtrabiomesAPIInitialized();
	}
	
	/**
	 * World saving is not hooked here. The mod's files are written by the autosave in
	 * onTickInGame, on pause in onTickInGUI, and whenever an aura or special tile is added or a
	 * research project is learned.
	 */
	@Override
	public void onWorldSave(World world) {
	}

	@Override
	public void onChunkLoad(World world, Chunk chunk) {
	}

	@Override
	public void onChunkUnload(World world, Chunk chunk) {
	}

	@Override
	public void onChunkSaveData(World world, Chunk chunk, NBTTagCompound nbttagcompound) {
	}

	@Override
	public void onChunkLoadData(World world, Chunk chunk, NBTTagCompound nbttagcompound) {
	}

	@Override
    public void load()
    {
        MinecraftForgeClient.preloadTexture("/thaumcraft/resources/blocks.png");
        MinecraftForgeClient.preloadTexture("/thaumcraft/resources/items.png");
        MinecraftForgeClient.preloadTexture("/thaumcraft/resources/particles.png");

        // The nested loops preload twelve textures: a takes 0 and 1, t takes 0 through 5, giving
        // s_0_0.png up to s_1_5.png.
        for (int a = 0; a < 2; a++)
            for (int t = 0; t < 6; t++)
                MinecraftForgeClient.preloadTexture("/thaumcraft/resources/s_" + a + "_" + t + ".png");

        MinecraftForgeClient.preloadTexture("/thaumcraft/resources/seal5.png");
        MinecraftForgeClient.preloadTexture("/thaumcraft/resources/tunnel.png");
        MinecraftForgeClient.preloadTexture("/thaumcraft/resources/particlefield.png");
        MinecraftForgeClient.preloadTexture("/thaumcraft/resources/particlefield32.png");
        MinecraftForgeClient.preloadTexture("/thaumcraft/resources/p_large.png");
        MinecraftForgeClient.preloadTexture("/thaumcraft/resources/p_small.png");
        MinecraftForgeClient.preloadTexture("/thaumcraft/resources/tcubeanim.png");
        MinecraftForgeClient.preloadTexture("/thaumcraft/resources/tcrucibleanim.png");

        // These texture indices are passed to the animated textures in registerAnimation, so they
        // must be assigned before that hook registers them.
        spdUpgrade = 252;
        visCubeFX = 253;
        visDripFX = 254;
        
        // The last argument is the harvest level. Each void tool gets level 4 where the thaumium
        // tools have level 3, and the crusher is registered for both pickaxe and shovel.
        MinecraftForge.setToolClass(itemPickThaumium, "pickaxe", 3);
        MinecraftForge.setToolClass(itemShovelThaumium, "shovel", 3);
        MinecraftForge.setToolClass(itemAxeThaumium, "axe", 3);
        MinecraftForge.setToolClass(itemVoidCrusher, "pickaxe", 4);
        MinecraftForge.setToolClass(itemVoidCrusher, "shovel", 4);
        MinecraftForge.setToolClass(itemVoidCutter, "axe", 4);
    }

    /**
     * Maps each custom entity class to the renderer that draws it. The allied skeleton reuses the
     * vanilla biped renderer and model.
     */
    @Override
    public void addRenderer(Map map)
    {
        map.put(EntityCarpet.class, new EntityCarpetRenderer());
        map.put(EntitySingularity.class, new EntitySingularityRenderer());
        map.put(EntityCustomSplashPotion.class, new EntityCustomSplashpotionRenderer());
        map.put(EntityWisp.class, new EntityWispRenderer());
        map.put(EntityThaumSlime.class, new EntityThaumSlimeRenderer(new ModelSlime(16), new ModelSlime(0), 0.5F));
        map.put(EntityTravelingTrunk.class, new EntityTrunkRenderer(new ModelTrunk(), 0.5F));
        map.put(EntitySkeletonAlly.class, new RenderBiped(new ModelBiped(), 0.5F));
        map.put(EntityTaintedTree.class, new EntityTaintedTreeRenderer(new ModelETree(0), 0.5F));
        map.put(EntityTaintChicken.class, new EntityTaintChickenRenderer(new ModelChicken(), 0.3F));
        map.put(EntityTaintPig.class, new EntityTaintPigRenderer(new ModelPig(), 0.7F));
        map.put(EntityTaintCreeper.class, new EntityTaintCreeperRenderer());
        map.put(EntityTaintSheep.class, new EntityTaintSheepRenderer(new ModelTaintSheep2(), new ModelTaintSheep1(), 0.7F));
        map.put(EntityTaintCow.class, new EntityTaintCowRenderer(new ModelCow(), 0.7F));
        map.put(EntityTaintVillager.class, new EntityTaintVillagerRenderer());
    }
    
    /**
     * Copies a bundled resource into the game's resources folder once, and registers it each
     * launch; an existing file is never replaced, so stale copies stay until deleted. Any failure
     * is logged and the resource skipped; a partial copy is deleted, so the next launch copies it again.
     */
    private void extractAndLoadResource(Minecraft mc, String resDestPath, String resSrcPath, String resName) {
    	// The outer try turns any failure, including one rethrown from the copy block, into a
    	// single warning, so one bad sound does not stop the rest of initSounds.
    	try {
	    	File resDestDir = new File(mc.mcDataDir, "resources/" + resDestPath);
	    	// mkdir creates only the last directory level of resources/ plus resDestPath.
	    	if (!resDestDir.exists()) resDestDir.mkdir();

	    	File resFile = new File(resDestDir, resName);

	    	if (!resFile.exists()) {
	    		// If the resource is missing from the classpath, streamIn is null and the first
	    		// read throws. The inner catch then removes the empty file it just created.
	    		try (InputStream streamIn = ModLoader.class.getClassLoader().getResourceAsStream(resSrcPath + resName);
	    		BufferedOutputStream streamOut = new BufferedOutputStream(new FileOutputStream(resFile))) {

	    		byte [] buffer = new byte[1024];
	    		int len = 0;
	    		// Copies in 1024-byte chunks until read returns -1 at end of stream.
	    		while ((len = streamIn.read(buffer)) >= 0) { streamOut.write(buffer, 0, len); }

	    		} catch (Exception ex) {
	    			// try-with-resources has already closed both streams when this catch runs, so
	    			// the output file is no longer held open when it is deleted.
	    			resFile.delete();
	    			// The rethrow skips loadResource below and reaches the outer catch, which logs
	    			// the failure.
	    			throw ex;
	    		}
	    	}

	    	// The name ModLoader registers joins the destination path and the file name. For
	    	// shock1.ogg it is newsound/thaumcraft/shock1.ogg, backed by
	    	// resources/newsound/thaumcraft/shock1.ogg under the game data directory.
	    	mc.loadResource(resDestPath + resName, resFile);
    	} catch (Exception ex) {
    		ModLoader.getLogger().warning("[Thaumcraft] Failed to load resource file " + resName + "!");
    	}
    }
    
    /**
     * Called once, on the first in-game frame. Each sound is read from sound/<name> on the
     * classpath and copied to resources/newsound/thaumcraft/ before it is registered.
     */
    private void initSounds(Minecraft mc) {
    	String [] arr = soundNames;
        
    	ModLoader.getLogger().info("[Thaumcraft] Loading custom sounds.");
        for (int i = 0; i < arr.length; i++) {
        	extractAndLoadResource(mc, "newsound/thaumcraft/", "sound/", arr[i]);
        }
    }

    @Override
    public String getPriorities()
    {
        // Asks ModLoader to load this mod after all others, so other mods' content exists when
        // modsLoaded and the first-frame ore registration run.
        return "after:*";
    }

    @Override
    public void registerAnimation(Minecraft minecraft)
    {
        // The three FX textures use the indices assigned in load(). The void compass texture takes
        // only the Minecraft instance.
        ModLoader.addAnimation(new FXAnimatedTexture("/thaumcraft/resources/tcubeanim.png", visCubeFX, 1));
        ModLoader.addAnimation(new FXAnimatedTexture("/thaumcraft/resources/tcrucibleanim.png", visDripFX, 1));
        ModLoader.addAnimation(new FXAnimatedTexture("/thaumcraft/resources/speedupgrade.png", spdUpgrade, 1));
        ModLoader.addAnimation(new TextureVoidCompassFX(minecraft));
    }

    /**
     * Custom wood gives 600 ticks of burn time at metadata 0 and 400 at metadata 5 through 9.
     * Component metadata 9 gives 16000, and any other id or metadata returns 0, which means not a
     * fuel. blockCustomWood and itemComponents must already be assigned when ModLoader asks.
     */
    @Override
    public int addFuel(int id, int metadata)
    {
        if (id == blockCustomWood.blockID && metadata == 0) return 600;
        else if (id == blockCustomWood.blockID && metadata == 5) return 400;
        else if (id == blockCustomWood.blockID && metadata == 6) return 400;
        else if (id == blockCustomWood.blockID && metadata == 7) return 400;
        else if (id == blockCustomWood.blockID && metadata == 8) return 400;
        else if (id == blockCustomWood.blockID && metadata == 9) return 400;
        else if (id == itemComponents.itemID && metadata == 9) return 16000;
        return 0;
    }

    /**
     * Nether chunks get only the aura pass; no structures, plants or ore.
     */
    @Override
    public void generateNether(World world, Random random, int chunkX, int chunkZ)
    {
        ThaumCraftCore.GenerateAura(world, random, chunkX, chunkZ);
    }

    @Override
    public void generateSurface(World world, Random random, int chunkX, int chunkZ)
    {
        ThaumCraftCore.GenerateAura(world, random, chunkX, chunkZ);
        // The structure and plant chain runs only in dimension 0. Each generator is tried in order
        // until one returns true, so a chunk gets at most one of the four, and fireflowers are
        // tried only when the other three all return false. Ore generation runs for every
        // overworld chunk.
        if (world.provider.getDimensionId() == 0)
        {
            if (ThaumCraftCore.GenerateMonolith(world, random, chunkX, chunkZ)) {}
            else if (ThaumCraftCore.GenerateSilverwood(world, random, chunkX, chunkZ)) {}
            else if (ThaumCraftCore.GenerateGreatwood(world, random, chunkX, chunkZ)) {}
            else
                ThaumCraftCore.GenerateFireFlower(world, random, chunkX, chunkZ);
            
            ThaumCraftCore.GenerateOre(world, random, chunkX, chunkZ);
        }
        
        // Treasure generation runs in every dimension that calls generateSurface. When the first
        // attempt returns false, a treasure feature is tried, and if that succeeds treasure is
        // attempted once more.
        if (!ThaumCraftCore.GenerateTreasure(world, random, chunkX, chunkZ))
        {
            if (ThaumCraftCore.GenerateTreasureFeature(world, random, chunkX, chunkZ))
            {
                ThaumCraftCore.GenerateTreasure(world, random, chunkX, chunkZ);
            }
        }
    }
    
    @Override
    public boolean onTickInGame(float f, Minecraft minecraft)
    {
    	World world = minecraft.theWorld;

    	// first is never reset by onWorldLoad, so ore registration and sound extraction happen
    	// once per launch, not once per world.
    	if (first)
        {
            ThaumCraftCore.addForgeOres();
            
            first = false;
            initSounds(minecraft);
        }
        // Remote worlds stop here, so the file loading, aura updates, HUD and dawn code below only
        // run for worlds whose save directory is on this machine.
        if (world.isRemote)
        {
            return true;
        }
        EntityPlayerSP player = minecraft.thePlayer;
        long newTime = System.currentTimeMillis();
        
        // After a world load these three calls read the save files on the first frame. Every later
        // call returns at once because of its loaded* flag.
        LoadResearchData();
        LoadSpecialTileData();
        LoadAuraData();

        // A ConcurrentModificationException skips the aura update for this frame only; the next
        // frame tries again.
        try {
        	events.updateAura(world);
        } catch (ConcurrentModificationException e) {}
        events.pollAura(world, player);
        
        // onWorldLoad sets prevWorld to -20, so the first frame after a load points the render
        // global at the new world. After that, a change in the player's aB value points it at the
        // world again.
        if (prevWorld != minecraft.thePlayer.aB) {
        	prevWorld = minecraft.thePlayer.aB;
            RG.setWorld(world);
        }
        
        // A timer of 0 means not yet scheduled. The first frame schedules the save Config.autosave
        // minutes ahead; with 5, that is 300000 ms after the current time.
        if (auraSaveTimer == 0)
        {
            auraSaveTimer = newTime + Config.autosave * 60000;
        }
        
        // An autosave value of 0 disables the periodic save. The timer is still set once above but
        // never fires.
        if (newTime > auraSaveTimer && Config.autosave!=0)
        {
            auraSaveTimer = newTime + Config.autosave * 60000;
            System.out.println("[Thaumcraft] Autasaving.");
            SaveAuraData();
            SaveSpecialTileData();
            SaveResearchData();
            
        }
        
        // oneSecond starts at 0, so the first frame scans the inventory. After that the scan runs
        // at most once per 1000 ms, and handleBoots and the HUD use the cached array on every
        // frame in between.
        if (newTime >= oneSecond)
        {
            oneSecond = newTime + 1000;
            inventory = events.checkInventory(world, player);
            
            if (inventory[4] > 0)
            {
                ItemMaskCruelty.handleMask(world, player);
            }
        }
        
        events.handleBoots(player, inventory);
        ThaumCraftEvents.handleEnchants(world, player);
        
        // inventory[0] stays -1 until the first scan, so the detector HUD is never drawn before
        // then. It also needs focus, a visible HUD and a current aura.
        if (minecraft.inGameHasFocus && Minecraft.canShowHud() && inventory[0] != -1 && currentAura != null)
        {
            GUIDetector.render(inventory[0], currentAura, inventory[2] == 1);
        }
        
        if (minecraft.inGameHasFocus && Minecraft.canShowHud() && carpetMounted)
        {
            // Shows the remaining endurance out of 600; with carpetEndurance at 150 the HUD
            // receives 450.
            GUICarpet.render(600 - carpetEndurance);
        }
        
        ThaumCraftEvents.handleWatchedEntities();
        
        // Counts down by one per frame and stops at 0; showLoadedChunks is public, so the starting
        // count is set by the code that reads it.
        if (showLoadedChunks > 0)
        {
            showLoadedChunks--;
        }
        
        // A dawn advance runs while dawnInc is positive, and 999 is the value that starts it by
        // resetting dawnStep to 50. Each frame, dawnStep drops by one, never below 1. The world
        // clock then advances by the remaining distance divided by 100 times dawnStep, and always
        // by at least 1.
        if (dawnInc > 0) {
        	if (dawnInc == 999) dawnStep = 50;        	
        	dawnStep--;
        	if (dawnStep<1) dawnStep=1;
        	// Example: 12000 ticks left on the first frame, with dawnStep 49, gives 12000 / 4900 =
        	// 2. Once dawnStep reaches 1, each step is the remaining distance divided by 100, so
        	// the advance speeds up as it goes.
        	dawnInc = (int) Math.max(1, (destDawn-world.getWorldTime())/(100*dawnStep));
        	world.setWorldTime(world.getWorldTime() + dawnInc);
        	// An overshoot is clamped to exactly destDawn, and dawnInc 0 ends the advance.
        	if (world.getWorldTime() >= destDawn) {
        		world.setWorldTime(destDawn);
        		dawnInc = 0;
        	}
        }
        
        return true;
    }
    /**
     * Positive while a dawn advance is in progress; the code above treats 999 as the start signal.
     */
    public static int dawnInc = 0;
    private int dawnStep = 0;
    /**
     * Target world time for the dawn advance; it is compared with, and finally assigned to, the
     * world time.
     */
    public static long destDawn = 0;

    @Override
    public boolean onTickInGUI(float f, Minecraft minecraft, GuiScreen guiscreen)
    {
    	// previousPause latches, so the data is saved once when a pause begins, not on every GUI
    	// frame while paused. The save runs only if a world exists and isIntegratedServerRunning()
    	// returns false. Unpausing clears the latch for the next pause.
    	if (minecraft.isGamePaused) {
    	    if (minecraft.theWorld != null && (minecraft.isGamePaused && !previousPause && !minecraft.isIntegratedServerRunning())) {
    	    	previousPause = true;
	            ModLoader.getLogger().info("[Thaumcraft] Saving data.");
	            SaveAuraData();
	            SaveSpecialTileData();
	            SaveResearchData();
    	    }
        } else	{
            previousPause = false;
        }
        ((BlockCustomLeaves)blockCustomLeaves).setGraphicsLevel(ModLoader.getMinecraftInstance().gameSettings.graphicsLevel);
        return true;
    }


    /**
     * Inventory renders pass position 0,0,0, the true flag and the item's real metadata, whereas
     * renderWorldBlock passes the block position, false and -9. The checks are separate ifs, so a
     * render type that matches none of them draws nothing.
     */
    @Override
    public void renderInvBlock(RenderBlocks renderblocks, Block block, int metadata, int renderType)
    {
        if (renderType == renderAppMetalID)
        {
            ((BlockApparatusMetal)block).renderAppMetalBlock(ModLoader.getMinecraftInstance().theWorld, renderblocks, 0, 0, 0, block, true, metadata);
        }
        
        if (renderType == renderAppWoodID)
        {
            ((BlockApparatusWood)block).renderAppWoodBlock(ModLoader.getMinecraftInstance().theWorld, renderblocks, 0, 0, 0, block, true, metadata);
        }
        
        if (renderType == renderAppFragileID)
        {
            ((BlockApparatusFragile)block).renderAppFragileBlock(ModLoader.getMinecraftInstance().theWorld, renderblocks, 0, 0, 0, block, true, metadata);
        }
        
        if (renderType == renderAppStoneID)
        {
            ((BlockApparatusStone)block).renderAppStoneBlock(ModLoader.getMinecraftInstance().theWorld, renderblocks, 0, 0, 0, block, true, metadata);
        }
        
        // Crystals in the inventory are drawn as a cube 0.6 wide centred in the block space.
        if (renderType == renderCrystalsID)
        {
        	// setBlockBounds changes the bounds on the shared block instance, and the new bounds
        	// stay after this call.
        	block.setBlockBounds(0.2f, 0.2f, 0.20f, 0.8f, 0.8f, 0.80f);
            ThaumCraftRenderer.DrawFaces(renderblocks, block, block.getBlockTextureFromSideAndMetadata(0, metadata), false);
        }
    }

    /**
     * Each apparatus type returns its own renderer's result, so that boolean reaches the caller
     * unchanged.
     */
    @Override
    public boolean renderWorldBlock(RenderBlocks renderblocks, IBlockAccess iblockaccess, int x, int y, int z, Block block, int renderType)
    {
        if (renderType == renderAppWoodID)
        {
            return ((BlockApparatusWood)block).renderAppWoodBlock(ModLoader.getMinecraftInstance().theWorld, renderblocks, x, y, z, block, false, -9);
        }
        
        if (renderType == renderAppMetalID)
        {
            return ((BlockApparatusMetal)block).renderAppMetalBlock(ModLoader.getMinecraftInstance().theWorld, renderblocks, x, y, z, block, false, -9);
        }
        
        if (renderType == renderAppFragileID)
        {
            return ((BlockApparatusFragile)block).renderAppFragileBlock(ModLoader.getMinecraftInstance().theWorld, renderblocks, x, y, z, block, false, -9);
        }
        
        if (renderType == renderAppStoneID)
        {
            return ((BlockApparatusStone)block).renderAppStoneBlock(ModLoader.getMinecraftInstance().theWorld, renderblocks, x, y, z, block, false, -9);
        }
        
        if (renderType == renderCrystalsID)
        {
        	// Crystal blocks draw nothing through this hook and report false.
        	return false;
        }
        
        // Render types not owned by this mod go to BaseMod's default handling.
        return super.renderWorldBlock(renderblocks, iblockaccess, x, y, z, block, renderType);
    }

    /**
     * Needs a loaded world whose save handler is a SaveHandler; otherwise the cast or theWorld
     * itself fails before a file is built.
     */
    public static File getResearchSaveFile()
    {
        File worldDir = ((SaveHandler) ModLoader.getMinecraftInstance().theWorld.getSaveHandler()).getWorldDirectory();
        return new File(worldDir, "Thaumcraft.re");
    }

    /**
     * Returns true only when the ID was not in the list and activateProjectRecipe accepted it. In
     * that case the ID is added and the file rewritten at once. A duplicate or a rejected ID
     * returns false and changes nothing.
     */
    public static boolean AddResearchToList(Integer research)
    {
        LoadResearchData();
        // Loading first means the duplicate check sees the world's saved research and not just the
        // empty list set up by onWorldLoad.
        if (!ThaumCraftApi.Research.contains(research))
        {
        	if (ThaumCraftApi.activateProjectRecipe(research)) {
        		ThaumCraftApi.Research.add(research);
        		SaveResearchData();
        		return true;
        	} else {
        		return false;
        	}
        }
        return false;
    }

    /**
     * Writes the whole research list. FileOutputStream truncates the file as it opens, so a failed
     * write leaves a short file that the next load will rename to .bak.
     */
    public static void SaveResearchData()
    {
        // Without this, saving before the first load of a world would replace the stored research
        // with the empty list from onWorldLoad.
        LoadResearchData();

        try (FileOutputStream fos = new FileOutputStream(getResearchSaveFile().getAbsolutePath()))
        {
            // Closing the object stream closes the gzip stream, which writes the gzip trailer; the
            // later close of fos by try-with-resources is then redundant.
            GZIPOutputStream gzos = new GZIPOutputStream(fos);
            ObjectOutputStream out = new ObjectOutputStream(gzos);
            out.writeObject(ThaumCraftApi.Research);
            out.flush();
            out.close();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }

    }

    /**
     * Reads Thaumcraft.re once per world. A missing file leaves the list empty, and any other
     * failure, such as a damaged gzip stream or a class refused by openSaveStream, renames the
     * file to .bak.
     */
    public static void LoadResearchData()
    {
        // The flag is set before reading, so a failed read is not retried on every frame and the
        // in-memory list is used until the next world load.
        if (loadedResearch) return;
        loadedResearch = true;
        
        try (FileInputStream fis = new FileInputStream(getResearchSaveFile().getAbsolutePath()))
        {
            GZIPInputStream gzis = new GZIPInputStream(fis);
            ObjectInputStream in = openSaveStream(gzis);
            ArrayList loaded = (ArrayList)in.readObject();
            in.close();

            // The research list is replaced before the IDs are activated. An element that fails
            // the Integer cast below therefore ends in the generic catch with the list already
            // replaced.
            ThaumCraftApi.Research = loaded; 
            
            // Recipes are not stored in the file, so every saved project ID is activated again to
            // re-enable its recipes for this session.
            for (int a=0;a<ThaumCraftApi.Research.size();a++)
            	ThaumCraftApi.activateProjectRecipe((Integer) ThaumCraftApi.Research.get(a));

            ModLoader.getLogger().info("[Thaumcraft] Loaded " + ThaumCraftApi.Research.size() + " research projects.");
        }
        catch (FileNotFoundException e)
        {
            ModLoader.getLogger().info("[Thaumcraft] Research file not found. New one will be generated.");
        } catch (Exception e) {
        	keepUnreadableSaveFile(getResearchSaveFile(), e);
        }
        return;
    }

    /**
     * Adds a chunk aura unless one already exists for the same x, z and dimension; an existing
     * entry is kept, not replaced.
     */
    public static void AddAuraToList(SIAuraChunk ac)
    {
        LoadAuraData();
        // The key is a list built with Arrays.asList. Its equals and hashCode depend only on its
        // elements, so a newly built list finds the stored entry. This key type is also why
        // java.util.Arrays$ArrayList is allowed when the map is read back.
        SIAuraChunk current =(SIAuraChunk) AuraHM.get(Arrays.asList(ac.x,ac.z,ac.dimension));
        if (current == null) 
        {
            AuraHM.put(Arrays.asList(ac.x,ac.z,ac.dimension), ac);
            chunkBuffer++;
            // The file is rewritten on every eleventh new aura. chunkBuffer goes 1 through 11, the
            // save runs when it exceeds 10, and the count restarts at 0.
            if (chunkBuffer>10)
            {
            	SaveAuraData();
                chunkBuffer = 0;
            }
            
        }
    }

    /**
     * Loads first for the same reason as SaveResearchData. Exceptions other than IOException,
     * including one from building the file path, are ignored.
     */
    public static void SaveAuraData()
    {
        LoadAuraData();	
        
        try (FileOutputStream fos = new FileOutputStream(getAuraSaveFile().getAbsolutePath()))
        {
            GZIPOutputStream gzos = new GZIPOutputStream(fos);
            ObjectOutputStream out = new ObjectOutputStream(gzos);
            out.writeObject(AuraHM);
            out.flush();
            out.close();
        }
        
        catch (IOException e)
        {
        	e.printStackTrace();
        } catch (Exception e) {}
    }

    /**
     * Prefers Thaumcraft.au2 and falls back to the legacy Thaumcraft.au only when the newer file
     * does not exist. An unreadable .au2 is renamed rather than replaced by the legacy data.
     */
    public static void LoadAuraData()
    {
    	if (loadedAuras) return;
    	// The flag is set before reading, so a failed or missing file is not read again until the
    	// next world load.
    	loadedAuras = true;
        try (FileInputStream fis = new FileInputStream(getAuraSaveFile().getAbsolutePath()))
        {
            GZIPInputStream gzis = new GZIPInputStream(fis);
            ObjectInputStream in = openSaveStream(gzis);
            HashMap loaded = (HashMap)in.readObject();
            in.close();
            
            AuraHM = loaded; 

            ModLoader.getLogger().info("[Thaumcraft] Loaded " + AuraHM.size() + " auras.");
        }
        catch (FileNotFoundException e)
        {
            ModLoader.getLogger().info("[Thaumcraft] Aura file not found. New one will be generated");
            // If the legacy file is missing or unreadable too, the error is ignored and the aura
            // map stays empty.
            try (FileInputStream fis = new FileInputStream(getLegacyAuraSaveFile().getAbsolutePath())) {
	            GZIPInputStream gzis = new GZIPInputStream(fis);
	            ObjectInputStream in = openSaveStream(gzis);
	            HashMap loaded = (HashMap)in.readObject();
	            in.close();
	            
	            AuraHM = loaded; 

	            // Halve vis and taint of the converted legacy auras
	            Collection values = AuraHM.values();
	            // Every converted chunk keeps half its values, so a legacy vis of 100 becomes 50.
	            // The converted map is written to .au2 only by the next SaveAuraData.
	            for (Iterator it = values.iterator(); it.hasNext();) {
	            	SIAuraChunk ac = (SIAuraChunk) it.next();
	            	ac.vis /= 2;
	            	ac.taint /= 2;
	            }
	            
	            ModLoader.getLogger().info("[Thaumcraft] Converted " + AuraHM.size() + " legacy auras.");
	        }
	        catch (Exception e2) {}
        } catch (Exception e) {
        	// The call is wrapped because getAuraSaveFile declares Exception, which this catch
        	// block could not otherwise throw.
        	try { keepUnreadableSaveFile(getAuraSaveFile(), e); } catch (Exception e2) {}
        }
    }

    /**
     * A save file that is there but cannot be read is renamed to name.bak, so that the next save
     * writes a new file beside it instead of over it.
     */
    private static void keepUnreadableSaveFile(File file, Exception e)
    {
        file.renameTo(new File(file.getPath() + ".bak"));
        ModLoader.getLogger().warning("[Thaumcraft] Could not read " + file.getName() + " (" + e + "); kept as " + file.getName() + ".bak, a new one will be generated.");
    }

    /**
     * Current aura file; LoadAuraData and SaveAuraData both use it.
     */
    public static File getAuraSaveFile() throws Exception
    {
        File worldDir = ((SaveHandler) ModLoader.getMinecraftInstance().theWorld.getSaveHandler()).getWorldDirectory();
        
        return new File(worldDir, "Thaumcraft.au2");
    }
    
    /**
     * Read only by the fallback in LoadAuraData and never written by this class.
     */
    public static File getLegacyAuraSaveFile() throws Exception
    {
        File worldDir = ((SaveHandler) ModLoader.getMinecraftInstance().theWorld.getSaveHandler()).getWorldDirectory();
        
        return new File(worldDir, "Thaumcraft.au");
    }

    /**
     * Cleared by onWorldLoad so the next LoadSpecialTileData reads the new world's file.
     */
    public static boolean loadedSpecialTiles=false;
    /**
     * Keyed by a five-element list of x, y, z, dimension and type, so tiles of different types at
     * the same position are stored separately.
     */
    public static HashMap SpecialTileHM;
    /**
     * Both description tables are filled from bundled key=value resources in the constructor.
     */
    public static Properties sealDescriptions;
    public static Properties researchDescriptions;
    
    /**
     * Kept so the in-game hook can call the same handler instance that was registered with Forge.
     */
    private ThaumCraftEvents events;

    /**
     * Always leaves the given tile stored under its key and rewrites the file.
     */
    public static void AddSpecialTileToList(SISpecialTile st)
    {
        LoadSpecialTileData();
        SISpecialTile current =(SISpecialTile) SpecialTileHM.get(Arrays.asList(st.x,st.y,st.z,st.dimension,st.type));
        // Replacing an existing entry deletes it first, and the delete saves the file; the file is
        // then written a second time below.
        if (current != null) 
        {
            DeleteSpecialTileFromList(st);
        }
        SpecialTileHM.put(Arrays.asList(st.x,st.y,st.z,st.dimension,st.type), st);
        SaveSpecialTileData();
    }

    /**
     * Rewrites the file only when an entry with the same key was actually removed.
     */
    public static void DeleteSpecialTileFromList(SISpecialTile st)
    {
        LoadSpecialTileData();
        SISpecialTile current =(SISpecialTile) SpecialTileHM.get(Arrays.asList(st.x,st.y,st.z,st.dimension,st.type));
        if (current != null) 
        {
            SpecialTileHM.remove(Arrays.asList(st.x,st.y,st.z,st.dimension,st.type));
            SaveSpecialTileData();
        }
    }

    /**
     * Loads first for the same reason as SaveResearchData, and ignores exceptions other than
     * IOException.
     */
    public static void SaveSpecialTileData()
    {
        LoadSpecialTileData();	
        
        try (FileOutputStream fos = new FileOutputStream(getSpecialTileSaveFile().getAbsolutePath()))
        {
            GZIPOutputStream gzos = new GZIPOutputStream(fos);
            ObjectOutputStream out = new ObjectOutputStream(gzos);
            out.writeObject(SpecialTileHM);
            out.flush();
            out.close();
        }

        catch (IOException e)
        {
        	e.printStackTrace();
        } catch (Exception e) {}
    }

    /**
     * Same once-per-world rule as the other loaders: a missing Thaumcraft.st leaves the map empty,
     * and an unreadable one is renamed to .bak.
     */
    public static void LoadSpecialTileData()
    {
    	if (loadedSpecialTiles) return;
    	loadedSpecialTiles = true;
        try (FileInputStream fis = new FileInputStream(getSpecialTileSaveFile().getAbsolutePath()))
        {
            GZIPInputStream gzis = new GZIPInputStream(fis);
            ObjectInputStream in = openSaveStream(gzis);
            HashMap loaded = (HashMap)in.readObject();
            in.close();
            
            SpecialTileHM = loaded; 

            ModLoader.getLogger().info("[Thaumcraft] Loaded " + SpecialTileHM.size() + " special tiles.");
        }
        catch (FileNotFoundException e)
        {
            ModLoader.getLogger().info("[Thaumcraft] Special tiles file not found. New one will be generated.");
        } catch (Exception e) {
        	try { keepUnreadableSaveFile(getSpecialTileSaveFile(), e); } catch (Exception e2) {}
        }
        return;
    }

    /**
     * Needs a loaded local world, as the other save-file getters do.
     */
    public static File getSpecialTileSaveFile() throws Exception
    {
        File worldDir = ((SaveHandler) ModLoader.getMinecraftInstance().theWorld.getSaveHandler()).getWorldDirectory();
        return new File(worldDir, "Thaumcraft.st");
    }

    /**
     * Exact class names allowed in save files besides anything under thaumcraft. java.lang.Number
     * and java.lang.Enum are listed because a serialized Integer or enum carries the descriptor of
     * its serializable superclass, which is resolved too.
     */
    private static final Collection SAVE_DATA_CLASSES = Arrays.asList(new String[] {
        "java.lang.Number", "java.lang.Integer", "java.lang.Long", "java.lang.Short",
        "java.lang.Byte", "java.lang.Float", "java.lang.Double", "java.lang.Boolean",
        "java.lang.Character", "java.lang.String", "java.lang.Enum",
        "java.util.ArrayList", "java.util.LinkedList", "java.util.HashMap",
        "java.util.LinkedHashMap", "java.util.HashSet", "java.util.LinkedHashSet",
        "java.util.Arrays$ArrayList"
    });

    /**
     * Every Load* method reads through this stream. Each class named in the file has to pass
     * resolveClass before it is loaded, and a refused class raises InvalidClassException, which
     * the loaders treat as an unreadable file.
     */
    private static ObjectInputStream openSaveStream(InputStream stream) throws IOException
    {
        return new ObjectInputStream(stream)
        {
            @Override
            protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException
            {
                // Leading '[' characters count array dimensions. [[Lthaumcraft.Foo; has two
                // dimensions and element Lthaumcraft.Foo;, which is reduced to thaumcraft.Foo and
                // checked like a plain class name.
                String name = desc.getName();
                int dims = 0;
                while (dims < name.length() && name.charAt(dims) == '[') dims++;
                String element = name.substring(dims);
                if (dims > 0)
                {
                    if (element.startsWith("L") && element.endsWith(";"))
                        element = element.substring(1, element.length() - 1);
                    else
                        return super.resolveClass(desc);
                }
                // Classes such as thaumcraft.SIAuraChunk pass through the prefix test. Any other
                // name must be in SAVE_DATA_CLASSES, so java.util.TreeMap, for example, is
                // refused.
                if (!element.startsWith("thaumcraft.") && !SAVE_DATA_CLASSES.contains(element))
                    throw new InvalidClassException(name, "Unexpected class in save file");
                return super.resolveClass(desc);
            }
        };
    }

    /**
     * Reads key=value lines from the bundled seals.txt. The whole line is trimmed, but the key and
     * value are not, so "a = b" stores "a " mapped to " b".
     */
    private void loadSealDescriptions() {
    	sealDescriptions = new Properties();

		try (BufferedReader reader = new BufferedReader(new InputStreamReader(mod_ThaumCraft.class.getResourceAsStream("/thaumcraft/resources/seals.txt"), "UTF-8"))) {

		    String line = reader.readLine();
			while (line != null) {
				line = line.trim();
				// Lines starting with # are skipped as comments.
				if (!line.startsWith("#")) {
					String [] parts = line.split("=");

					// Only lines that split into exactly two parts are kept. An empty line gives
					// one part, "key=" gives one because split drops trailing empty strings, and
					// "a=b=c" gives three, so all three are skipped.
					if (parts != null && parts.length == 2) {
						sealDescriptions.setProperty(parts[0], parts[1]);
					}
				}

				line = reader.readLine();
			}
		} catch (IOException e) {
			ModLoader.getLogger().warning("[ThaumCraft] Seal file not found!");
		}
    }
    
    /**
     * Same line format and rules as loadSealDescriptions, read from research.txt into
     * researchDescriptions.
     */
    private void loadResearchDescriptions() {
    	researchDescriptions = new Properties();

		try (BufferedReader reader = new BufferedReader(new InputStreamReader(mod_ThaumCraft.class.getResourceAsStream("/thaumcraft/resources/research.txt"), "UTF-8"))) {

		    String line = reader.readLine();
			while (line != null) {
				line = line.trim();
				if (!line.startsWith("#")) {
					String [] parts = line.split("=");

					if (parts != null && parts.length == 2) {
						researchDescriptions.setProperty(parts[0], parts[1]);
					}
				}

				line = reader.readLine();
			}
		} catch (IOException e) {
			ModLoader.getLogger().warning("[ThaumCraft] Research file not found!");
		}
    }

    /**
     * All five entries read -1 until the first once-per-second scan in onTickInGame replaces the
     * array with the result of checkInventory. Entries 0, 2 and 4 are read there.
     */
    public static short[] inventory = new short[] {-1, -1, -1, -1, -1};

    /**
     * Reset to false on every world load. While it is true, the carpet HUD shows 600 minus
     * carpetEndurance.
     */
    public static boolean carpetMounted = false;
    public static int carpetEndurance = 0;

    /**
     * Latch for onTickInGUI, so one pause triggers one save.
     */
    boolean previousPause = false;
    /**
     * Wall-clock time in ms when the next inventory scan may run; 0 means the first frame scans.
     */
    private long oneSecond;
    private long minute;
    /**
     * Wall-clock time in ms of the next autosave; 0 means not yet scheduled.
     */
    private long auraSaveTimer;
    /**
     * True until the first in-game frame of the launch has registered ores and extracted sounds.
     */
    private boolean first = true;
    /**
     * Last seen value of the player's aB; -20 forces the render global to be pointed at the world
     * on the next frame.
     */
    private int prevWorld = -20;

    /**
     * Created once in the constructor and drawn from onTickInGame.
     */
    GuiVisDetector GUIDetector;
    GuiCarpet GUICarpet;

    /**
     * Each name is copied from sound/ on the classpath into the resources folder by initSounds on
     * the first in-game frame.
     */
    String[] soundNames = new String[]
    {
        "shock1.ogg", "shock2.ogg", "elecloop.ogg", "fireloop.ogg", "beamloop.ogg",
        "suck.ogg", "wind1.ogg", "wind2.ogg", "zap1.ogg", "zap2.ogg",
        "swing1.ogg", "swing2.ogg", "rune_set.ogg", "tinkering.ogg", "upgrade.ogg",
        "place.ogg", "tool1.ogg", "tool2.ogg", "popen.ogg", "pclose.ogg",
        "whisper.ogg", "singularity.ogg", "heal.ogg",  "bubbling.ogg",  "infuser.ogg",
        "infuserdark.ogg", "stoneopen.ogg", "stoneclose.ogg", "stomp1.ogg", "stomp2.ogg",
        "scribble.ogg", "learn.ogg", "attach.ogg", "page1.ogg", "page2.ogg",
        "creaking1.ogg", "creaking2.ogg", "monolith.ogg", "rumble.ogg", "podburst.ogg",
        "roots.ogg", "gore1.ogg", "gore2.ogg", "recover.ogg", "monolithfound.ogg"
    };

    // Tome
    public static boolean loadedResearch = false;
    public static int tomeCategory = 0;
    public static int tomeIndex = 0;
    /**
     * Created by onWorldLoad if still null; onTickInGame draws the detector HUD only while it is
     * non-null.
     */
    public static SIAuraChunk currentAura;
    /**
     * Aura chunks keyed by the list x, z, dimension; filled by LoadAuraData and AddAuraToList.
     */
    public static HashMap AuraHM;
    public static boolean loadedAuras = false;
    /**
     * Number of auras added since the last save triggered by AddAuraToList.
     */
    static int chunkBuffer = 0;
    /**
     * Created once in onWorldLoad and pointed at the world again whenever onTickInGame sees
     * prevWorld change.
     */
    public static RenderGlobalFake RG;
    /**
     * Frame countdown, decremented by onTickInGame until it reaches 0.
     */
    public static int showLoadedChunks;
    public static int showLoadedChunksY;

    /**
     * Static initializers run when the class loads, before the constructor. The arguments are
     * name, harvest level, max uses, efficiency, damage and enchantability.
     */
    public static EnumToolMaterial toolMatThaumium = EnumHelper.addToolMaterial("THAUMIUM", 3, 400, 7.0F, 2, 22);
    public static EnumToolMaterial toolMatVoid = EnumHelper.addToolMaterial("VOID", 3, 2000, 8.0F, 3, 17);
    /**
     * The arguments are name, durability factor, four per-slot damage reductions and
     * enchantability.
     */
    public static EnumArmorMaterial armorMatThaumium = EnumHelper.addArmorMaterial("THAUMIUM", 25, new int[] {2, 6, 5, 2}, 25);
    public static EnumArmorMaterial armorMatVoid = EnumHelper.addArmorMaterial("VOID", 45, new int[] {3, 8, 6, 3}, 17);
    public static EnumArmorMaterial armorMatSpecial = EnumHelper.addArmorMaterial("SPECIAL", 25, new int[] {1, 3, 2, 1}, 10);

    /**
     * Assigned in the constructor and compared with the render type in the two render hooks.
     */
    public static int renderAppWoodID;
    public static int renderAppMetalID;
    public static int renderAppFragileID;
    public static int renderAppStoneID;
    public static int renderCrystalsID;
    
    /**
     * Texture indices set in load() and bound to animations in registerAnimation.
     */
    public static int visCubeFX;
    public static int voidCompassFX;
    public static int visDripFX;
    public static int spdUpgrade;

    /**
     * addFuel and onTickInGUI dereference blockCustomWood, itemComponents and blockCustomLeaves,
     * so those must be assigned before the hooks run.
     */
    public static Block blockHidden;
    public static Block blockAppWood;
    public static Block blockAppMetal;
    public static Block blockAppStone;
    public static Block blockAppFragile;
    public static Block blockOreCrystals;
    public static Block blockCustomOre;
    public static Block blockCustomWood;
    public static Block blockCustomLeaves;
    public static Block blockCustomPlants;
    public static Block blockTaint;

    public static Item itemCrystals;
    public static Item itemUpgrades;
    public static Item itemSeal;

    public static Item itemRunicEssence;
    public static Item itemComponents;
    public static Item itemPlants;

    public static Item itemFocus0;
    public static Item itemFocus1;
    public static Item itemFocus2;
    public static Item itemFocus3;
    public static Item itemFocus4;

    public static Item itemSingularity;
    public static Item itemVisDetector;
    public static Item itemVisGoggles;

    public static Item itemCrystalBall;
    public static Item itemTool;
    public static Item itemCrystallineBell;
    public static Item itemPortableHole;
    public static Item itemElementalAxeWater;
    public static Item itemElementalSwordAir;
    public static Item itemElementalPickFire;
    public static Item itemElementalShovelEarth;
    public static Item itemElementalHoeMagic;
    public static Item itemElementalBowBone;

    public static Item itemHelmetThaumium;
    public static Item itemPlateThaumium;
    public static Item itemBootsThaumium;
    public static Item itemLegsThaumium;

    public static Item itemShovelThaumium;
    public static Item itemPickThaumium;
    public static Item itemSwordThaumium;
    public static Item itemAxeThaumium;
    public static Item itemHoeThaumium;

    public static Item itemBootsStriding;
    public static Item itemBootsSeven;
    public static Item itemBootsStomp;

    public static Item itemVoidCrusher;
    public static Item itemVoidCutter;

    public static Item itemElementalCrusher;
    public static Item itemElementalCutter;

    public static Item itemHelmetVoid;
    public static Item itemPlateVoid;
    public static Item itemBootsVoid;
    public static Item itemLegsVoid;

    public static Item itemWandFire;
    public static Item itemWandWater;
    public static Item itemWandLightning;
    public static Item itemWandReversal;
    public static Item itemWandBone;
    public static Item itemWandEqualTrade;

    public static Item itemCharmLife;
    public static Item itemCharmVigor;
    public static Item itemCharmNecro;
    public static Item itemCharmCleansing;
    public static Item itemCharmSouls;
    public static Item itemVoidBracelet;
    public static Item itemVoidCompass;
    public static Item itemPotion;
    public static Item itemEldritchKeystone;
    public static Item itemMaskCruelty;
    public static Item itemCarpet;
    public static Item itemCarpetInert;
    public static Item itemDawnStone;

    public static Item itemArtifactLost;
    public static Item itemArtifactForbidden;
    public static Item itemArtifactEldritch;
    public static Item itemArtifactTainted;

    public static Item itemKnowledgeFragment;
    public static Item itemTheory;
    public static Item itemDiscovery;
    public static Item itemDiscoveryTome;

    public static Enchantment iceaspect;
    public static Enchantment venomaspect;
    public static Enchantment swimming;
    public static Enchantment striding;
    
    /**
     * Raw lists of autoboxed biome IDs, filled in the constructor and extended by
     * onExtrabiomesAPIInitialized.
     */
    public static ArrayList BIOME_MAGIC = new ArrayList();
    public static ArrayList BIOME_AIR = new ArrayList();
    public static ArrayList BIOME_WATER = new ArrayList();
    public static ArrayList BIOME_EARTH = new ArrayList();
    public static ArrayList BIOME_FIRE = new ArrayList();
    public static ArrayList BIOME_TAINT = new ArrayList();
    public static ArrayList BIOME_EXTREMEAURA = new ArrayList();
    public static ArrayList BIOME_HIGHAURATAINTED = new ArrayList();
    public static ArrayList BIOME_HIGHAURA = new ArrayList();
    public static ArrayList BIOME_LOWAURA = new ArrayList();
    public static ArrayList BIOME_SILVERWOOD = new ArrayList();
    public static ArrayList BIOME_FIREFLOWER = new ArrayList();
    public static ArrayList BIOME_GREATWOOD = new ArrayList();
    
    /**
     * Called from modsLoaded. The vanilla entries added in the constructor come first in each
     * list, and extrabiomes IDs are appended after them.
     */
    public void onExtrabiomesAPIInitialized() { // Initialize extrabiomes biome lists

    	// Any exception stops the remaining additions, but the IDs already appended stay in the
    	// lists.
    	try {
    		// Silverwood Biomes
            BIOME_SILVERWOOD.add(BiomeManager.meadow.biomeID);
            BIOME_SILVERWOOD.add(BiomeManager.autumnwoods.biomeID);
            BIOME_SILVERWOOD.add(BiomeManager.woodlands.biomeID);
            BIOME_SILVERWOOD.add(BiomeManager.birchforest.biomeID);
            BIOME_SILVERWOOD.add(BiomeManager.forestedisland.biomeID);
            BIOME_SILVERWOOD.add(BiomeManager.snowforest.biomeID);
            BIOME_SILVERWOOD.add(BiomeManager.rainforest.biomeID);
        
            // Greatwood Biomes
            BIOME_GREATWOOD.add(BiomeManager.meadow.biomeID);
            BIOME_GREATWOOD.add(BiomeManager.autumnwoods.biomeID);
            BIOME_GREATWOOD.add(BiomeManager.woodlands.biomeID);
            BIOME_GREATWOOD.add(BiomeManager.rainforest.biomeID);
            BIOME_GREATWOOD.add(BiomeManager.greenhills.biomeID);
            BIOME_GREATWOOD.add(BiomeManager.forestedisland.biomeID);
            
            // Fireflower Biomes
            BIOME_FIREFLOWER.add(BiomeManager.mountaindesert.biomeID);
            
            // Low Aura Biomes
            BIOME_LOWAURA.add(BiomeManager.mountaindesert.biomeID);
            BIOME_LOWAURA.add(BiomeManager.icewasteland.biomeID);
            BIOME_LOWAURA.add(BiomeManager.wasteland.biomeID);
            
            // High Aura Biomes
            BIOME_HIGHAURA.add(BiomeManager.meadow.biomeID);
            BIOME_HIGHAURA.add(BiomeManager.greenhills.biomeID);
            BIOME_HIGHAURA.add(BiomeManager.temperaterainforest.biomeID);  
            BIOME_HIGHAURA.add(BiomeManager.snowyrainforest.biomeID);
            BIOME_HIGHAURA.add(BiomeManager.redwoodforest.biomeID);
            BIOME_HIGHAURA.add(BiomeManager.rainforest.biomeID);
            BIOME_HIGHAURA.add(BiomeManager.greenswamp.biomeID);
            BIOME_HIGHAURA.add(BiomeManager.minijungle.biomeID);
            BIOME_HIGHAURA.add(BiomeManager.pineforest.biomeID);
            BIOME_HIGHAURA.add(BiomeManager.autumnwoods.biomeID);
            BIOME_HIGHAURA.add(BiomeManager.woodlands.biomeID);
            
            // Extreme Aura Biomes
            BIOME_EXTREMEAURA.add(BiomeManager.extremejungle.biomeID);
            BIOME_EXTREMEAURA.add(BiomeManager.redwoodlush.biomeID);
            BIOME_EXTREMEAURA.add(BiomeManager.birchforest.biomeID);
            
            // Magic Bias Biomes
            BIOME_MAGIC.add(BiomeManager.meadow.biomeID);
            BIOME_MAGIC.add(BiomeManager.redwoodlush.biomeID);
            BIOME_MAGIC.add(BiomeManager.greenswamp.biomeID);
            BIOME_MAGIC.add(BiomeManager.woodlands.biomeID);
            BIOME_MAGIC.add(BiomeManager.greenhills.biomeID);
            BIOME_MAGIC.add(BiomeManager.birchforest.biomeID);
        
            // Air Bias Biomes
            BIOME_AIR.add(BiomeManager.alpine.biomeID);
            BIOME_AIR.add(BiomeManager.mountaindesert.biomeID);
            BIOME_AIR.add(BiomeManager.mountainridge.biomeID);
            BIOME_AIR.add(BiomeManager.mountaintaiga.biomeID);
            BIOME_AIR.add(BiomeManager.savanna.biomeID);
            BIOME_AIR.add(BiomeManager.shrubland.biomeID);
        
            // Water Bias Biomes
            BIOME_WATER.add(BiomeManager.forestedisland.biomeID);
            BIOME_WATER.add(BiomeManager.glacier.biomeID);
            BIOME_WATER.add(BiomeManager.marsh.biomeID);
            BIOME_WATER.add(BiomeManager.icewasteland.biomeID);
            BIOME_WATER.add(BiomeManager.rainforest.biomeID);
            BIOME_WATER.add(BiomeManager.temperaterainforest.biomeID);
            BIOME_WATER.add(BiomeManager.snowforest.biomeID);
            BIOME_WATER.add(BiomeManager.tundra.biomeID);
            BIOME_WATER.add(BiomeManager.snowyrainforest.biomeID);
            BIOME_WATER.add(BiomeManager.alpine.biomeID);
        
            // Earth Bias Biomes
            BIOME_EARTH.add(BiomeManager.extremejungle.biomeID);
            BIOME_EARTH.add(BiomeManager.forestedhills.biomeID);
            BIOME_EARTH.add(BiomeManager.forestedisland.biomeID);
            BIOME_EARTH.add(BiomeManager.marsh.biomeID);
            BIOME_EARTH.add(BiomeManager.minijungle.biomeID);
            BIOME_EARTH.add(BiomeManager.pineforest.biomeID);
        
            // Fire Bias Biomes
            BIOME_FIRE.add(BiomeManager.redwoodforest.biomeID);
            BIOME_FIRE.add(BiomeManager.redwoodlush.biomeID);
            BIOME_FIRE.add(BiomeManager.wasteland.biomeID);
            BIOME_FIRE.add(BiomeManager.mountaindesert.biomeID);
            BIOME_FIRE.add(BiomeManager.autumnwoods.biomeID);
        
            // Taint Bias Biomes
            BIOME_TAINT.add(BiomeManager.wasteland.biomeID);
            BIOME_TAINT.add(BiomeManager.marsh.biomeID);
            BIOME_TAINT.add(BiomeManager.greenswamp.biomeID);
            
        } catch (Exception e) {}
    }
}
