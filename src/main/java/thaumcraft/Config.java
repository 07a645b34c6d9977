/*
 * Reads the mod's settings and numeric ids from a Forge configuration file and builds the blocks,
 * items and four enchantment objects with those ids into static fields of mod_ThaumCraft. It then
 * registers names, tile entities, crafting, infusion and crucible recipes, research projects and
 * optional Forestry backpack entries. initialize has to run first: it loads the file, creates the
 * objects and saves the file. The later init methods read those objects back through
 * mod_ThaumCraft, and they throw a NullPointerException wherever they dereference one that was
 * never set, for example when initBlocks reads blockCustomOre.bO. Within initResearch, each
 * registerProject result is kept in a local int and passed on to registerResearchRequisite and
 * registerResearchItem, so a project must be registered before any call that refers to it.
 */
package thaumcraft;

import buildcraft.api.BuildCraftAPI;

import forestry.api.storage.BackpackManager;
import forestry.api.storage.EnumBackpackType;

import forge.Configuration;
import forge.Property;

import java.io.File;

import net.minecraft.client.Minecraft;

import thaumcraft.api.RecipesCrucible;
import thaumcraft.api.RecipesInfuser;
import thaumcraft.api.ThaumCraftApi;
import thaumcraft.arcana.EntityBoneArrow;
import thaumcraft.arcana.EntityCarpet;
import thaumcraft.arcana.EntityTravelingTrunk;
import thaumcraft.arcana.ItemCarpet;
import thaumcraft.arcana.ItemCarpetInert;
import thaumcraft.arcana.ItemCharmCleansing;
import thaumcraft.arcana.ItemCharmLife;
import thaumcraft.arcana.ItemCharmNecro;
import thaumcraft.arcana.ItemCharmSouls;
import thaumcraft.arcana.ItemCharmVigor;
import thaumcraft.arcana.ItemComponents;
import thaumcraft.arcana.ItemCrystalBall;
import thaumcraft.arcana.ItemCrystallineBell;
import thaumcraft.arcana.ItemCustomPotion;
import thaumcraft.arcana.ItemDawnStone;
import thaumcraft.arcana.ItemEldritchKeystone;
import thaumcraft.arcana.ItemElementalAxeWater;
import thaumcraft.arcana.ItemElementalBowBone;
import thaumcraft.arcana.ItemElementalCrusher;
import thaumcraft.arcana.ItemElementalCutter;
import thaumcraft.arcana.ItemElementalHoeMagic;
import thaumcraft.arcana.ItemElementalPickFire;
import thaumcraft.arcana.ItemElementalShovelEarth;
import thaumcraft.arcana.ItemElementalSwordAir;
import thaumcraft.arcana.ItemMaskCruelty;
import thaumcraft.arcana.ItemPortableHole;
import thaumcraft.arcana.ItemRunicEssence;
import thaumcraft.arcana.ItemSeal;
import thaumcraft.arcana.ItemSevenBoots;
import thaumcraft.arcana.ItemSingularity;
import thaumcraft.arcana.ItemStompBoots;
import thaumcraft.arcana.ItemStridingBoots;
import thaumcraft.arcana.ItemThaumiumArmor;
import thaumcraft.arcana.ItemThaumiumAxe;
import thaumcraft.arcana.ItemThaumiumHoe;
import thaumcraft.arcana.ItemThaumiumPickaxe;
import thaumcraft.arcana.ItemThaumiumShovel;
import thaumcraft.arcana.ItemThaumiumSword;
import thaumcraft.arcana.ItemVisDetector;
import thaumcraft.arcana.ItemVisGoggles;
import thaumcraft.arcana.ItemVoidArmor;
import thaumcraft.arcana.ItemVoidBracelet;
import thaumcraft.arcana.ItemVoidCompass;
import thaumcraft.arcana.ItemVoidCrusher;
import thaumcraft.arcana.ItemVoidCutter;
import thaumcraft.arcana.ItemWandBone;
import thaumcraft.arcana.ItemWandEqualTrade;
import thaumcraft.arcana.ItemWandFire;
import thaumcraft.arcana.ItemWandLightning;
import thaumcraft.arcana.ItemWandReversal;
import thaumcraft.arcana.ItemWandWater;
import thaumcraft.arcana.TileBrain;
import thaumcraft.arcana.TileBrainRenderer;
import thaumcraft.arcana.TileSeal;
import thaumcraft.arcana.TileSealRenderer;
import thaumcraft.arcana.TileSoulBrazier;
import thaumcraft.arcana.TileUrn;
import thaumcraft.arcana.TileVoidChest;
import thaumcraft.arcana.TileVoidHole;
import thaumcraft.arcana.TileVoidHoleRenderer;
import thaumcraft.arcana.TileVoidInterface;
import thaumcraft.arcana.TileVoidInterfaceRenderer;
import thaumcraft.arcana.research.ItemArtifactEldritch;
import thaumcraft.arcana.research.ItemArtifactForbidden;
import thaumcraft.arcana.research.ItemArtifactLost;
import thaumcraft.arcana.research.ItemArtifactTainted;
import thaumcraft.arcana.research.ItemDiscovery;
import thaumcraft.arcana.research.ItemDiscoveryTome;
import thaumcraft.arcana.research.ItemKnowledgeFragment;
import thaumcraft.arcana.research.ItemTheory;
import thaumcraft.arcana.research.TileResearcher;
import thaumcraft.arcana.research.TileResearcherRenderer;
import thaumcraft.machine.ItemFocus;
import thaumcraft.machine.ItemTool;
import thaumcraft.machine.ItemUpgrades;
import thaumcraft.machine.TileArcaneFurnace;
import thaumcraft.machine.TileBellows;
import thaumcraft.machine.TileBellowsRenderer;
import thaumcraft.machine.TileBore;
import thaumcraft.machine.TileBoreRenderer;
import thaumcraft.machine.TileCondenser;
import thaumcraft.machine.TileCondenserRenderer;
import thaumcraft.machine.TileConduit;
import thaumcraft.machine.TileConduitPump;
import thaumcraft.machine.TileConduitPumpRenderer;
import thaumcraft.machine.TileConduitTank;
import thaumcraft.machine.TileConduitValve;
import thaumcraft.machine.TileConduitValveAdvanced;
import thaumcraft.machine.TileCrucible;
import thaumcraft.machine.TileCrystalizer;
import thaumcraft.machine.TileCrystalizerRenderer;
import thaumcraft.machine.TileDarknessGenenerator;
import thaumcraft.machine.TileDuplicator;
import thaumcraft.machine.TileDuplicatorRenderer;
import thaumcraft.machine.TileEnchanter;
import thaumcraft.machine.TileEnchanterAdvanced;
import thaumcraft.machine.TileEnchanterAdvancedRenderer;
import thaumcraft.machine.TileEnchanterRenderer;
import thaumcraft.machine.TileFilter;
import thaumcraft.machine.TileGenerator;
import thaumcraft.machine.TileGeneratorRenderer;
import thaumcraft.machine.TileInfuser;
import thaumcraft.machine.TileInfuserDark;
import thaumcraft.machine.TileInfuserRenderer;
import thaumcraft.machine.TilePurifier;
import thaumcraft.machine.TileRepairer;
import thaumcraft.machine.TileRepairerRenderer;
import thaumcraft.world.BlockCustomLeaves;
import thaumcraft.world.BlockCustomOre;
import thaumcraft.world.BlockCustomPlants;
import thaumcraft.world.BlockCustomWood;
import thaumcraft.world.BlockOreCrystals;
import thaumcraft.world.BlockTaint;
import thaumcraft.world.EntityBrainyZombie;
import thaumcraft.world.EntitySkeletonAlly;
import thaumcraft.world.EntityTaintChicken;
import thaumcraft.world.EntityTaintCow;
import thaumcraft.world.EntityTaintCreeper;
import thaumcraft.world.EntityTaintPig;
import thaumcraft.world.EntityTaintSheep;
import thaumcraft.world.EntityTaintVillager;
import thaumcraft.world.EntityTaintedTree;
import thaumcraft.world.EntityThaumSlime;
import thaumcraft.world.EntityWisp;
import thaumcraft.world.ItemBlockCustomLeaves;
import thaumcraft.world.ItemBlockCustomWood;
import thaumcraft.world.ItemBlockThaumOre;
import thaumcraft.world.ItemCrystals;
import thaumcraft.world.ItemPlants;
import thaumcraft.world.TileCrystalOre;
import thaumcraft.world.TileCrystalOreRenderer;
import thaumcraft.world.TileMonolith;
import thaumcraft.world.TileMonolithGenerator;
import thaumcraft.world.TileTaintSeed;
import thaumcraft.world.TileTaintSeedRenderer;
import thaumcraft.world.TileVoidCube;
import thaumcraft.world.TileVoidCubeRenderer;
import thaumcraft.world.TileVoidLock;

import unnamed.Block;
import unnamed.EnumArmorMaterial;
import unnamed.EnumCreatureType;
import unnamed.FurnaceRecipes;
import unnamed.Item;
import unnamed.MathHelper;
import unnamed.ModLoader;
import unnamed.TCEnchantmentIceAspect;
import unnamed.TCEnchantmentPotency;
import unnamed.TCEnchantmentRelicHunter;
import unnamed.TCEnchantmentRepair;
import unnamed.TCEnchantmentSoulstealer;
import unnamed.TCEnchantmentStriding;
import unnamed.TCEnchantmentSwimming;
import unnamed.TCEnchantmentVampiric;
import unnamed.TCEnchantmentVenomAspect;
import unnamed.ItemStack;
import unnamed.mod_ThaumCraft;

/**
 * All members are static, and the class acts as a holder for parsed settings plus a sequence of
 * setup steps. The only dependency between methods that the code itself proves runs from
 * initialize to every other init method, because they all read objects that initialize stores in
 * mod_ThaumCraft.
 */
public class Config {
    /**
     * Shared Forge configuration handle. It is null until initialize assigns it, so save() and the
     * getOrCreate helpers throw a NullPointerException if they are called before initialize.
     */
    public static Configuration config;

    /**
     * These settings are read by other code. Each keeps its initializer value until initialize
     * overwrites it with the file value. pipedrips starts false here while the default written to
     * the file for it is true, so on a fresh file the field reads false before initialize and true
     * after it.
     */
    public static boolean lowGfx = false;
    public static boolean pipedrips = false;
    public static boolean portalGfx = true;
    /**
     * Upper aura and taint amount. The file value is passed to MathHelper.a together with the
     * numbers 5000 and 30000 before it is narrowed to short, and both of those numbers fit under
     * the short maximum of 32767.
     */
    public static short auraMax  = 15000;
    /**
     * Minutes between saves, as read from the file. No bounds are passed on the way to this field,
     * and the cast to short keeps only the low 16 bits, so a file entry of 40000 is stored as
     * 40000 - 65536 = -25536.
     */
    public static short autosave = 5;
    /**
     * The file value goes through MathHelper.a with 0 and 2 before the narrowing cast, the same
     * pattern that auraMax uses with its own pair of numbers.
     */
    public static short taintSpawn = 1;
    /**
     * Other code reads this flag. It is false until initialize runs and also whenever the file
     * entry is anything other than the text true.
     */
    public static boolean toolShift = false;
    /**
     * Enchantment ids taken from the file, with defaults 200 to 208. They stay 0 until initialize
     * runs. For ice, venom, swimming and striding, initialize also builds an enchantment object
     * with the same id. For vampiric, soulstealer, repair, relic and potency, only the number is
     * kept here.
     */
    public static int enchVamp = 0;
    public static int enchSoul = 0;
    public static int enchRepair = 0;
    public static int enchRelic = 0;
    public static int enchIce = 0;
    public static int enchVenom = 0;
    public static int enchSwim = 0;
    public static int enchStride = 0;
    public static int enchPotency = 0;

    /**
     * Loads the file, reads each setting, registers entity ids, constructs the blocks and items
     * into mod_ThaumCraft fields and finally saves. Any key that was absent from the file is
     * therefore written back with its default. An entry that is not a valid integer makes
     * Integer.parseInt throw NumberFormatException, which stops the method before the remaining
     * objects are built and before the save. The armor and tool constructors read armorMat and
     * toolMat fields of mod_ThaumCraft that this method does not assign.
     */
    public static void initialize()
    {
        // The load has to come before the first getOrCreate call, so that entries already present
        // in the file are returned instead of the defaults passed in below.
        config = new Configuration(new File(Minecraft.b() + "/config/ThaumCraft2.cfg"));
        config.load();

        // getOrCreateBooleanProperty returns the stored entry, or creates it with the given
        // default. The comment set on the Property is written with it when the file is saved at
        // the end. Boolean.parseBoolean yields true only for the text true in any letter case, so
        // an entry such as yes or 1 reads as false.
        Property lowfx = config.getOrCreateBooleanProperty("graphics.low", "general", false);
        lowfx.comment = "Set this to true to reduce the quality of rendered gfx";
        lowGfx = Boolean.parseBoolean(lowfx.value);

        Property pipedrip = config.getOrCreateBooleanProperty("graphics.pipedrips", "general", true);
        pipedrip.comment = "If set to true pipes will look leaky when nearly full";
        pipedrips = Boolean.parseBoolean(pipedrip.value);

        Property tshift = config.getOrCreateBooleanProperty("tools.shift.enables", "general", false);
        tshift.comment = "Normally special tools like the Axe of the stream uses their special ability all the time. Setting this to true changes the behaviour so you need to press shift (sneak) to use the special abilities.";
        toolShift = Boolean.parseBoolean(tshift.value);

        // Unlike the graphics.low flag, this one defaults to true both here and in the field
        // initializer, so a missing entry leaves portalGfx unchanged.
        Property portfx = config.getOrCreateBooleanProperty("portals.seethrough", "general", true);
        portfx.comment = "Set this to false if you want to disable the see-through portals.";
        portalGfx = Boolean.parseBoolean(portfx.value);

        // The entry is read as an int although the target is a short. The intermediate int keeps a
        // file value such as 100000 intact until it has been passed to MathHelper.a with 5000 and
        // 30000. Only the result of that call is cast.
        Property amax = config.getOrCreateIntProperty("aura.max", "general", 15000);
        amax.comment = "The maximum taint and aura amount - use values between 5000 and 30000. Default is 15000. Changing this setting with a world in progress can do funny stuff - you have been warned.";
        auraMax = (short)MathHelper.a(Integer.parseInt(amax.value), 5000, 30000);

        Property tspawn = config.getOrCreateIntProperty("aura.taintspawn", "general", 1);
        tspawn.comment = "How often tainted chunks spawn at world creation: 0 = none, 1 = default, 2 = common and with high taint levels";
        taintSpawn =  (short)MathHelper.a(Integer.parseInt(tspawn.value), 0, 2);

        // The interval is parsed straight into a short with no bounds, so 0, negative values and
        // large values all reach autosave as written, apart from the 16-bit narrowing.
        Property asave = config.getOrCreateIntProperty("auto.save", "general", 5);
        asave.comment = "The interval in minutes between autosaves for Thaumcraft data. If set to 0 autosaving is disabled.";
        autosave = (short)Integer.parseInt(asave.value);

        // Default list, used only when the key is missing from the file. Each entry is a name, a
        // colon and an integer value, and every entry, the last one included, ends with a
        // semicolon.
        String sd = "Nikolite:6;Flax_Seeds:1;Red_Alloy_Ingot:29;Blue_Alloy_Ingot:37;Marble:1;Basalt:1;Basalt_Cobblestone:1;";
        Property smelt = config.getOrCreateProperty("smelting.other.mods", "general", sd);
        smelt.comment = "The smelting values for items from other mods. Give the item name followed by ':' and the vis value. Multiple entries must be seperated by a ';'. Replace all spaces with '_'.";
        // The raw string is stored in ThaumCraftApi.smelting without being split or checked; this
        // method never parses it.
        ThaumCraftApi.smelting = smelt.value;

        // Only the numeric id is kept for vampiric; no enchantment object is created for it here,
        // unlike iceaspect below.
        Property vamp = config.getOrCreateIntProperty("enchantment.id.vampiric", "general", 200);
        enchVamp = Integer.parseInt(vamp.value);

        Property soul = config.getOrCreateIntProperty("enchantment.id.soulstealer", "general", 201);
        enchSoul = Integer.parseInt(soul.value);

        Property iceaspect = config.getOrCreateIntProperty("enchantment.id.iceaspect", "general", 202);
        // The enchantment object is constructed with the configured id and a second argument of 2.
        // The same text is parsed again for enchIce, so the static field and the object receive
        // the same number from one file entry.
        mod_ThaumCraft.iceaspect = new TCEnchantmentIceAspect(Integer.parseInt(iceaspect.value),2);
        enchIce = Integer.parseInt(iceaspect.value);

        Property venomaspect = config.getOrCreateIntProperty("enchantment.id.venomaspect", "general", 203);
        mod_ThaumCraft.venomaspect = new TCEnchantmentVenomAspect(Integer.parseInt(venomaspect.value),2);
        enchVenom = Integer.parseInt(venomaspect.value);

        Property swimming = config.getOrCreateIntProperty("enchantment.id.swimming", "general", 204);
        mod_ThaumCraft.swimming = new TCEnchantmentSwimming(Integer.parseInt(swimming.value),2);
        enchSwim = Integer.parseInt(swimming.value);

        // Repair, relic and potency follow the vampiric pattern: the id is read and stored in a
        // field, and no object is built in this method.
        Property repair = config.getOrCreateIntProperty("enchantment.id.repair", "general", 205);
        enchRepair = Integer.parseInt(repair.value);

        Property relic = config.getOrCreateIntProperty("enchantment.id.relic", "general", 206);
        enchRelic = Integer.parseInt(relic.value);

        // Striding is the last of the four enchantments constructed here. Each of the four passes
        // 2 as its second constructor argument.
        Property striding = config.getOrCreateIntProperty("enchantment.id.striding", "general", 207);
        mod_ThaumCraft.striding = new TCEnchantmentStriding(Integer.parseInt(striding.value),2);
        enchStride = Integer.parseInt(striding.value);

        Property potency = config.getOrCreateIntProperty("enchantment.id.potency", "general", 208);
        enchPotency = Integer.parseInt(potency.value);

        // Entity ids default to 4100 through 4110 and then 4120 through 4122. Each pair of lines
        // reads the id and immediately registers the class under a display name with
        // ModLoader.registerEntityID. The id is not stored in any field, so the file entry is the
        // only place that holds it.
        Property zombieid = config.getOrCreateIntProperty("entity.id.smartzombie", "general", 4100);
        ModLoader.registerEntityID(EntityBrainyZombie.class, "Brainy Zombie", Integer.parseInt(zombieid.value));

        Property wispid = config.getOrCreateIntProperty("entity.id.wisp", "general", 4101);
        ModLoader.registerEntityID(EntityWisp.class, "Wisp", Integer.parseInt(wispid.value));

        Property slimeid = config.getOrCreateIntProperty("entity.id.thaumslime", "general", 4102);
        ModLoader.registerEntityID(EntityThaumSlime.class, "Thaumic Slime", Integer.parseInt(slimeid.value));

        Property trunkid = config.getOrCreateIntProperty("entity.id.travelingtrunk", "general", 4103);
        ModLoader.registerEntityID(EntityTravelingTrunk.class, "Traveling Trunk",  Integer.parseInt(trunkid.value));

        Property tchickenid = config.getOrCreateIntProperty("entity.id.taintchicken", "general", 4104);
        ModLoader.registerEntityID(EntityTaintChicken.class, "Tainted Chicken",  Integer.parseInt(tchickenid.value));

        Property tpigid = config.getOrCreateIntProperty("entity.id.taintpig", "general", 4105);
        ModLoader.registerEntityID(EntityTaintPig.class, "Tainted Pig",  Integer.parseInt(tpigid.value));

        Property tcreeperid = config.getOrCreateIntProperty("entity.id.taintcreeper", "general", 4106);
        ModLoader.registerEntityID(EntityTaintCreeper.class, "Tainted Creeper",  Integer.parseInt(tcreeperid.value));

        Property tsheepid = config.getOrCreateIntProperty("entity.id.taintsheep", "general", 4107);
        ModLoader.registerEntityID(EntityTaintSheep.class, "Tainted Sheep",  Integer.parseInt(tsheepid.value));

        Property tcowid = config.getOrCreateIntProperty("entity.id.taintcow", "general", 4108);
        ModLoader.registerEntityID(EntityTaintCow.class, "Tainted Cow",  Integer.parseInt(tcowid.value));
        
        Property ttree = config.getOrCreateIntProperty("entity.id.ttree", "general", 4109);
        ModLoader.registerEntityID(EntityTaintedTree.class, "Tainted Tree",  Integer.parseInt(ttree.value));
        
        Property tvillager = config.getOrCreateIntProperty("entity.id.tvillager", "general", 4110);
        ModLoader.registerEntityID(EntityTaintVillager.class, "Tainted Villager",  Integer.parseInt(tvillager.value));
        
        // Defaults jump from 4110 to 4120 here; no default in this method uses 4111 to 4119.
        Property skelallyid = config.getOrCreateIntProperty("entity.id.skeletonally", "general", 4120);
        ModLoader.registerEntityID(EntitySkeletonAlly.class, "Skeleton Ally",  Integer.parseInt(skelallyid.value));
        
        Property carpetid = config.getOrCreateIntProperty("entity.id.flyingcarpet", "general", 4121);
        ModLoader.registerEntityID(EntityCarpet.class, "Flying Carpet",  Integer.parseInt(carpetid.value));

        Property bonrarrowid = config.getOrCreateIntProperty("entity.id.bonearrow", "general", 4122);
        ModLoader.registerEntityID(EntityBoneArrow.class, "Bone Arrow",  Integer.parseInt(bonrarrowid.value));

        // Blocks get ids from the file's block section, with defaults 240 to 250. The objects go
        // straight into the mod_ThaumCraft fields that initBlocks later registers and names. If
        // construction throws, the fields after that point stay unset for those later calls.
        mod_ThaumCraft.blockHidden = new BlockHidden(getOrCreateBlockIdProperty("Hidden", 240));
        mod_ThaumCraft.blockAppWood = new BlockApparatusWood( getOrCreateBlockIdProperty("ApparatusWood", 241));
        mod_ThaumCraft.blockAppMetal = new BlockApparatusMetal( getOrCreateBlockIdProperty("ApparatusMetal", 242));
        mod_ThaumCraft.blockAppFragile = new BlockApparatusFragile( getOrCreateBlockIdProperty("ApparatusFragile", 243));
        mod_ThaumCraft.blockAppStone = new BlockApparatusStone( getOrCreateBlockIdProperty("ApparatusStone", 244));
        mod_ThaumCraft.blockOreCrystals = new BlockOreCrystals( getOrCreateBlockIdProperty("Crystals", 245));
        mod_ThaumCraft.blockCustomOre = new BlockCustomOre( getOrCreateBlockIdProperty("Ore", 246));
        mod_ThaumCraft.blockCustomWood = new BlockCustomWood( getOrCreateBlockIdProperty("Wood", 247));
        // Leaves and plants take a second constructor number, 208 and 216, which is passed through
        // unchanged and is not read from the file.
        mod_ThaumCraft.blockCustomLeaves = new BlockCustomLeaves( getOrCreateBlockIdProperty("Leaves", 248), 208);
        mod_ThaumCraft.blockCustomPlants = new BlockCustomPlants( getOrCreateBlockIdProperty("Plants", 249), 216);
        mod_ThaumCraft.blockTaint = new BlockTaint( getOrCreateBlockIdProperty("Taint", 250));

        // Each item gets an id from the item section of the file, with defaults from 2400 upward.
        // Then c and a are called in a chain, and the field receives whatever the last call of the
        // chain returns. For the armor pieces, the string given to a reappears in the item keys
        // that initNames localizes.
        mod_ThaumCraft.itemCrystals = (new ItemCrystals( getOrCreateItem("Crystals", 2400))).c(0,1).a("tcicrystals");
        mod_ThaumCraft.itemUpgrades = (new ItemUpgrades( getOrCreateItem("Upgrades", 2401))).c(0,2).a("tciupgrades");
        mod_ThaumCraft.itemSeal = (new ItemSeal( getOrCreateItem("Seal", 2402))).c(14,2).a("tciseal");
        mod_ThaumCraft.itemRunicEssence = (new ItemRunicEssence( getOrCreateItem("Runicessence", 2403))).c(8,1).a("tcirunicessence");
        mod_ThaumCraft.itemComponents = (new ItemComponents( getOrCreateItem("Components", 2404))).c(0,4).a("tcicomponents");
        // itemPlants is the one item whose chain has no c call; only a is applied.
        mod_ThaumCraft.itemPlants = (new ItemPlants( getOrCreateItem("Plants", 2405))).a("tciplants");
        mod_ThaumCraft.itemWandFire = (new ItemWandFire( getOrCreateItem("Wandfire", 2406))).c(0,0).a("tciwandfire");
        mod_ThaumCraft.itemWandLightning = (new ItemWandLightning( getOrCreateItem("WandLightning", 2407))).c(1,0).a("tciwandlightning");
        mod_ThaumCraft.itemWandReversal = (new ItemWandReversal( getOrCreateItem("WandReversal", 2408))).c(2,0).a("tciwandreversal");
        mod_ThaumCraft.itemVoidBracelet = (new ItemVoidBracelet( getOrCreateItem("Voidbracelet", 2409))).c(0,3).a("tcibraceletvoid");
        mod_ThaumCraft.itemVisDetector = (new ItemVisDetector( getOrCreateItem("Visdetector", 2410))).c(7,3).a("tcivisdetector");
        // The goggles take the same extra constructor values as the armor pieces further down:
        // EnumArmorMaterial.d, 5 and 0. The final 0 matches the value passed for each helm.
        mod_ThaumCraft.itemVisGoggles = (new ItemVisGoggles( getOrCreateItem("Goggles", 2411), EnumArmorMaterial.d, 5, 0)).c(10,3).a("tcivisgoggles");
        mod_ThaumCraft.itemCrystalBall = (new ItemCrystalBall( getOrCreateItem("Crystalball", 2412))).c(11,3).a("tcicrystalball");
        mod_ThaumCraft.itemTool = (new ItemTool( getOrCreateItem("Tool", 2413))).c(5,0).a("tcitool");
        mod_ThaumCraft.itemSingularity = (new ItemSingularity( getOrCreateItem("Singularity", 2414))).c(3,6).a("tcisingularity");
        mod_ThaumCraft.itemCrystallineBell = (new ItemCrystallineBell( getOrCreateItem("Crystalbell", 2415))).c(3,0).a("tcicrystallinebell");
        mod_ThaumCraft.itemPortableHole = (new ItemPortableHole( getOrCreateItem("Portablehole", 2416))).c(4,6).a("tciportablehole");
        // The five focus items share one class, and the second constructor argument 0 to 4 tells
        // them apart. Their ids 2417 to 2421 and first c values 11 to 15 advance in step with that
        // argument.
        mod_ThaumCraft.itemFocus0 = (new ItemFocus( getOrCreateItem("Focus0", 2417), 0)).c(11,2).a("tcifocus0");
        mod_ThaumCraft.itemFocus1 = (new ItemFocus( getOrCreateItem("Focus1", 2418), 1)).c(12,2).a("tcifocus1");
        mod_ThaumCraft.itemFocus2 = (new ItemFocus( getOrCreateItem("Focus2", 2419), 2)).c(13,2).a("tcifocus2");
        mod_ThaumCraft.itemFocus3 = (new ItemFocus( getOrCreateItem("Focus3", 2420), 3)).c(14,2).a("tcifocus3");
        mod_ThaumCraft.itemFocus4 = (new ItemFocus( getOrCreateItem("Focus4", 2421), 4)).c(15,2).a("tcifocus4");
        mod_ThaumCraft.itemCharmLife = (new ItemCharmLife( getOrCreateItem("Charmlife", 2422))).c(14,6).a("tcicharmlife");
        mod_ThaumCraft.itemCharmVigor = (new ItemCharmVigor( getOrCreateItem("Charmvigor", 2423))).c(15,6).a("tcicharmvigor");
        mod_ThaumCraft.itemCharmNecro = (new ItemCharmNecro( getOrCreateItem("Charmnecro", 2424))).c(12,6).a("tcicharmnecro");
        mod_ThaumCraft.itemCharmCleansing = (new ItemCharmCleansing( getOrCreateItem("Charmcleansing", 2425))).c(13,6).a("tcicharmcleanse");
        // Default ids skip from 2425 to 2430 and from 2433 to 2435. The lookup is by key, so
        // renaming a key makes the file create a new entry carrying the default id, while the old
        // entry keeps its value.
        mod_ThaumCraft.itemArtifactLost = (new ItemArtifactLost( getOrCreateItem("Artifactlost", 2430))).c(0,9).a("artlost");
        mod_ThaumCraft.itemArtifactForbidden = (new ItemArtifactForbidden( getOrCreateItem("Artifactforb", 2431))).c(0,10).a("artforbidden");
        mod_ThaumCraft.itemArtifactTainted = (new ItemArtifactTainted( getOrCreateItem("Artifacttaint", 2432))).c(0,11).a("arttainted");
        mod_ThaumCraft.itemArtifactEldritch = (new ItemArtifactEldritch( getOrCreateItem("Artifacteldritch", 2433))).c(0,12).a("arteldritch");
        mod_ThaumCraft.itemKnowledgeFragment = (new ItemKnowledgeFragment( getOrCreateItem("Knowledgefragment", 2435))).c(9,9).a("tcifragment");
        mod_ThaumCraft.itemTheory = (new ItemTheory( getOrCreateItem("Theory", 2436))).c(10,9).a("tcitheory");
        mod_ThaumCraft.itemDiscovery = (new ItemDiscovery( getOrCreateItem("Discovery", 2437))).c(11,9).a("tcidiscovery");
        mod_ThaumCraft.itemDiscoveryTome = (new ItemDiscoveryTome( getOrCreateItem("DiscoveryTome", 2438))).c(12,3).a("tcidiscoverytome");

        // Armor pieces pass a last argument that runs 0, 1, 2, 3 over helm, chestplate, leggings
        // and boots. The three special boots below also pass 3, and the mask passes 0 like the
        // helms. The string given to a here, such as helmetThaumium, is the one initNames builds
        // into item.helmetThaumium.name, so both places have to change together.
        mod_ThaumCraft.itemHelmetThaumium = (new ItemThaumiumArmor( getOrCreateItem("Thaumhelm", 2440), mod_ThaumCraft.armorMatThaumium, 5, 0)).c(0,7).a("helmetThaumium");
        mod_ThaumCraft.itemPlateThaumium = (new ItemThaumiumArmor( getOrCreateItem("Thaumchest", 2441), mod_ThaumCraft.armorMatThaumium, 5, 1)).c(1,7).a("chestplateThaumium");
        mod_ThaumCraft.itemLegsThaumium = (new ItemThaumiumArmor( getOrCreateItem("Thaumlegs", 2442), mod_ThaumCraft.armorMatThaumium, 5, 2)).c(2,7).a("leggingsThaumium");
        mod_ThaumCraft.itemBootsThaumium = (new ItemThaumiumArmor( getOrCreateItem("Thaumboots", 2443), mod_ThaumCraft.armorMatThaumium, 5, 3)).c(3,7).a("bootsThaumium");
        // Striding, seven-league and stomp boots share armorMatSpecial with the mask further down.
        // Thaumium and void armor each use their own material field.
        mod_ThaumCraft.itemBootsStriding = (new ItemStridingBoots( getOrCreateItem("Bootsstride", 2444), mod_ThaumCraft.armorMatSpecial, 5, 3)).c(0,6).a("bootsStriding");
        mod_ThaumCraft.itemBootsSeven = (new ItemSevenBoots( getOrCreateItem("Bootsseven", 2445), mod_ThaumCraft.armorMatSpecial, 5, 3)).c(1,6).a("bootsSeven");
        mod_ThaumCraft.itemBootsStomp = (new ItemStompBoots( getOrCreateItem("Bootsstomp", 2446), mod_ThaumCraft.armorMatSpecial, 5, 3)).c(2,6).a("bootsStomp");

        // The thaumium tools use mod_ThaumCraft.toolMatThaumium, which is read from the holder
        // class rather than created here. The elemental axe, sword, pickaxe, shovel and hoe reuse
        // it, while the void tools and the elemental crusher and cutter use toolMatVoid.
        mod_ThaumCraft.itemShovelThaumium = (new ItemThaumiumShovel( getOrCreateItem("Thaumshovel", 2450), mod_ThaumCraft.toolMatThaumium)).c(5,7).a("shovelThaumium");    
        mod_ThaumCraft.itemPickThaumium = (new ItemThaumiumPickaxe( getOrCreateItem("ThaumPick", 2451), mod_ThaumCraft.toolMatThaumium)).c(6,7).a("pickThaumium");    
        mod_ThaumCraft.itemAxeThaumium = (new ItemThaumiumAxe( getOrCreateItem("Thaumaxe", 2452), mod_ThaumCraft.toolMatThaumium)).c(7,7).a("axeThaumium");    
        mod_ThaumCraft.itemSwordThaumium = (new ItemThaumiumSword( getOrCreateItem("Thaumsword", 2453), mod_ThaumCraft.toolMatThaumium)).c(4,7).a("swordThaumium");        
        mod_ThaumCraft.itemHoeThaumium = (new ItemThaumiumHoe( getOrCreateItem("Thaumhoe", 2454), mod_ThaumCraft.toolMatThaumium)).c(8,7).a("hoeThaumium");    

        mod_ThaumCraft.itemElementalAxeWater = (new ItemElementalAxeWater( getOrCreateItem("AxeStream", 2455), mod_ThaumCraft.toolMatThaumium)).c(10,7).a("axestream");    
        mod_ThaumCraft.itemElementalSwordAir = (new ItemElementalSwordAir( getOrCreateItem("SwordZephyr", 2456), mod_ThaumCraft.toolMatThaumium)).c(9,7).a("swordzephyr");    
        mod_ThaumCraft.itemElementalPickFire = (new ItemElementalPickFire( getOrCreateItem("PickCoreAlt", 2457), mod_ThaumCraft.toolMatThaumium)).c(12,7).a("pickcore");    

        // The void armor repeats the thaumium armor layout: the same 5 and the slot values 0 to 3.
        // Only the material, the ids 2458 to 2461 and the names change.
        mod_ThaumCraft.itemHelmetVoid = (new ItemVoidArmor( getOrCreateItem("Voidhelm", 2458), mod_ThaumCraft.armorMatVoid, 5, 0)).c(10,8).a("helmetVoid");
        mod_ThaumCraft.itemPlateVoid = (new ItemVoidArmor( getOrCreateItem("Voidchest", 2459), mod_ThaumCraft.armorMatVoid, 5, 1)).c(11,8).a("chestplateVoid");
        mod_ThaumCraft.itemLegsVoid = (new ItemVoidArmor( getOrCreateItem("Voidlegs", 2460), mod_ThaumCraft.armorMatVoid, 5, 2)).c(12,8).a("leggingsVoid");
        mod_ThaumCraft.itemBootsVoid = (new ItemVoidArmor( getOrCreateItem("Voidboots", 2461), mod_ThaumCraft.armorMatVoid, 5, 3)).c(13,8).a("bootsVoid");

        mod_ThaumCraft.itemVoidCrusher = (new ItemVoidCrusher( getOrCreateItem("VoidCrusher", 2462), mod_ThaumCraft.toolMatVoid)).c(14,8).a("voidCrusher");    
        mod_ThaumCraft.itemVoidCutter = (new ItemVoidCutter( getOrCreateItem("VoidCutter", 2463), mod_ThaumCraft.toolMatVoid)).c(15,8).a("voidCutter");    
        mod_ThaumCraft.itemElementalShovelEarth = (new ItemElementalShovelEarth( getOrCreateItem("ShovelRenew", 2464), mod_ThaumCraft.toolMatThaumium)).c(11,7).a("shovelrenew");    
        mod_ThaumCraft.itemElementalHoeMagic = (new ItemElementalHoeMagic( getOrCreateItem("HoeMystic", 2465), mod_ThaumCraft.toolMatThaumium)).c(13,7).a("hoemystic");    
        // The bone bow is the one elemental item constructed with an id alone and no tool
        // material.
        mod_ThaumCraft.itemElementalBowBone = (new ItemElementalBowBone( getOrCreateItem("BowBone", 2466))).c(14,9).a("bowbone");    
        mod_ThaumCraft.itemElementalCrusher = (new ItemElementalCrusher( getOrCreateItem("ElementalCrusher", 2467), mod_ThaumCraft.toolMatVoid)).c(14,7).a("elementalCrusher");    
        mod_ThaumCraft.itemElementalCutter = (new ItemElementalCutter( getOrCreateItem("ElementalCutter", 2468), mod_ThaumCraft.toolMatVoid)).c(15,7).a("elementalCutter");    

        // Ids 2480 to 2490 form a separate run after the elemental cutter at 2468.
        mod_ThaumCraft.itemPotion = (new ItemCustomPotion( getOrCreateItem("Potions", 2480))).c(15,9).a("tcipotion");    
        mod_ThaumCraft.itemEldritchKeystone = (new ItemEldritchKeystone(getOrCreateItem("Keystone", 2481))).c(0,8).a("tcikeystone");    
        mod_ThaumCraft.itemWandBone = (new ItemWandBone(getOrCreateItem("WandBone", 2482))).c(7,0).a("tciwandbone");    
        mod_ThaumCraft.itemVoidCompass = (new ItemVoidCompass(getOrCreateItem("VoidCompass", 2483))).c(13,3).a("tcivoidcompass");    
        mod_ThaumCraft.itemMaskCruelty = (new ItemMaskCruelty(getOrCreateItem("MaskCruelty", 2484), mod_ThaumCraft.armorMatSpecial, 5, 0)).c(5,6).a("tcimaskcruelty");    
        mod_ThaumCraft.itemCarpet = (new ItemCarpet(getOrCreateItem("MagicCarpet", 2485))).c(6,6).a("tcimagiccarpet");    
        mod_ThaumCraft.itemCarpetInert = (new ItemCarpetInert(getOrCreateItem("MagicCarpetInert", 2486))).c(7,6).a("tcimagiccarpetinert");    
        mod_ThaumCraft.itemCharmSouls = (new ItemCharmSouls(getOrCreateItem("CharmSouls", 2487))).c(11,6).a("tcicharmsouls");    
        mod_ThaumCraft.itemWandEqualTrade = (new ItemWandEqualTrade(getOrCreateItem("WandEqualTrade", 2488))).c(6,0).a("tciwandequaltrade");    
        mod_ThaumCraft.itemWandWater = (new ItemWandWater(getOrCreateItem("WandWater", 2489))).c(4,0).a("tciwandwater");    
        mod_ThaumCraft.itemDawnStone = (new ItemDawnStone(getOrCreateItem("Dawnstone", 2490))).c(0,14).a("tcidawnstone");    



        // Saving last writes back every key created above, with its default and its comment, so a
        // first run produces a complete file. An exception anywhere earlier in the method skips
        // this save, and the defaults created in memory up to that point are then not written.
        config.save();
    }

    /**
     * Wraps Forge's block id lookup and parses the stored text. initialize calls it for each
     * block. A stored value that is not numeric throws NumberFormatException here.
     */
    public static int getOrCreateBlockIdProperty(String key, int defaultValue)
    {
        return Integer.parseInt(config.getOrCreateBlockIdProperty(key, defaultValue).value);
    }
    /**
     * General int lookup with a category chosen by the caller. initialize reads its int settings
     * through config directly instead, and parses them the same way.
     */
    public static int getOrCreateIntProperty(String key, String kind, int defaults)
    {
        return Integer.parseInt(config.getOrCreateIntProperty(key, kind, defaults).value);
    }
    /**
     * Item ids are kept in the item category, apart from the general and block entries. This is
     * why Crystals and Plants can each be used both as a block key and as an item key without
     * sharing a value.
     */
    public static int getOrCreateItem(String key,  int defaults)
    {
        return Integer.parseInt(config.getOrCreateIntProperty(key, "item", defaults).value);
    }
    /**
     * Boolean counterpart of the int helpers. It parses with Boolean.parseBoolean, so any stored
     * text other than true gives false.
     */
    public static boolean getOrCreateBooleanProperty(String key, String kind, boolean defaults)
    {
        return Boolean.parseBoolean(config.getOrCreateBooleanProperty(key, kind, defaults).value);
    }
	/**
	 * Writes the current configuration. config is only non-null after initialize, so calling this
	 * earlier throws a NullPointerException.
	 */
	public static void save() {config.save();}

	/**
	 * Registers the blocks built in initialize with ModLoader, some with their own item-block
	 * class, names them, adds furnace recipes and marks the hidden block in BuildCraft's
	 * softBlocks array. It reads fields of blocks created in initialize, so it has to run after
	 * initialize.
	 */
	public static void initBlocks() {
    	ModLoader.registerBlock(mod_ThaumCraft.blockHidden);
    	// The second argument is the item class paired with the block. The hidden, ore, plants and
    	// taint blocks use the one-argument overload instead.
    	ModLoader.registerBlock(mod_ThaumCraft.blockAppWood,ItemBlockApparatusWood.class);
    	ModLoader.registerBlock(mod_ThaumCraft.blockAppMetal,ItemBlockApparatusMetal.class);
    	ModLoader.registerBlock(mod_ThaumCraft.blockAppFragile,ItemBlockApparatusFragile.class);
    	ModLoader.registerBlock(mod_ThaumCraft.blockAppStone,ItemBlockApparatusStone.class);
    	ModLoader.registerBlock(mod_ThaumCraft.blockOreCrystals,ItemBlockThaumOre.class);
    	ModLoader.registerBlock(mod_ThaumCraft.blockCustomOre);
    	ModLoader.registerBlock(mod_ThaumCraft.blockCustomWood,ItemBlockCustomWood.class);
    	ModLoader.registerBlock(mod_ThaumCraft.blockCustomLeaves,ItemBlockCustomLeaves.class);
    	ModLoader.registerBlock(mod_ThaumCraft.blockCustomPlants);
    	ModLoader.registerBlock(mod_ThaumCraft.blockTaint);
    	// Most names are key strings such as tcbhidden, while the ore is given the literal text
    	// Cinnabar Ore. initNames adds subtype entries under the key strings, as in
    	// tile.tcbcwood.5.name for the wood block.
    	ModLoader.addName(mod_ThaumCraft.blockHidden, "tcbhidden");
    	ModLoader.addName(mod_ThaumCraft.blockAppWood, "tcbappwood");
    	ModLoader.addName(mod_ThaumCraft.blockAppMetal, "tcbappmetal");
    	ModLoader.addName(mod_ThaumCraft.blockAppFragile, "tcbappfragile");
    	ModLoader.addName(mod_ThaumCraft.blockAppStone, "tcbappstone");
    	ModLoader.addName(mod_ThaumCraft.blockOreCrystals, "tcbthaumore");
    	ModLoader.addName(mod_ThaumCraft.blockCustomOre, "Cinnabar Ore");
    	ModLoader.addName(mod_ThaumCraft.blockCustomWood, "tcbcwood");
    	ModLoader.addName(mod_ThaumCraft.blockCustomLeaves, "tcbcleaves");
    	ModLoader.addName(mod_ThaumCraft.blockCustomPlants, "tcbcplants");
    	ModLoader.addName(mod_ThaumCraft.blockTaint, "tcbtaint");

        // The ore block's bO value is the input of a call on the object returned by
        // FurnaceRecipes.a(). That call form takes no subtype, while the wood recipes below use
        // addSmelting with an explicit subtype.
        FurnaceRecipes.a().a(mod_ThaumCraft.blockCustomOre.bO, new ItemStack(mod_ThaumCraft.itemComponents,1,0));
        // Wood subtype 0 gives a stack of two Item.m with subtype 1, and each of subtypes 5 to 9
        // in the loop gives one. Subtypes 1 to 4 and 10 and above get no furnace recipe here.
        FurnaceRecipes.a().addSmelting(mod_ThaumCraft.blockCustomWood.bO, 0, new ItemStack(Item.m,2,1));
        // The range 5 to 9 is the set of wood subtypes that initNames calls Greatwood Log and that
        // initRecipes, initInfusing and initSmelting also loop over. A new subtype in that group
        // has to be added to each of these loops.
        for (int a=5;a<10;a++) {
        	FurnaceRecipes.a().addSmelting(mod_ThaumCraft.blockCustomWood.bO, a, new ItemStack(Item.m,1,1));
        }
        // softBlocks is indexed directly by the hidden block's bO value. If that value is at or
        // beyond the array's length, this line throws ArrayIndexOutOfBoundsException.
        BuildCraftAPI.softBlocks[mod_ThaumCraft.blockHidden.bO] = true;
	}

	/**
	 * Binds each tile entity class to an identifier string, with a renderer instance where one is
	 * passed. The string is the identifier ModLoader registers the class under, so editing one,
	 * for example tctvalve, changes that identifier rather than a display text.
	 */
	public static void initTileEntities() {
    	// One renderer class can serve several tile classes. TileVoidCubeRenderer is passed for
    	// the monolith, void cube, void chest and void lock, as a separate new instance each time,
    	// and TileInfuserRenderer is passed for both infusers.
    	ModLoader.registerTileEntity(TileVoidHole.class, "tctpheffect", new TileVoidHoleRenderer());
    	ModLoader.registerTileEntity(TileMonolith.class, "tctmonolithcube", new TileVoidCubeRenderer());
    	ModLoader.registerTileEntity(TileVoidCube.class, "tctvoidcube", new TileVoidCubeRenderer());
    	ModLoader.registerTileEntity(TileVoidChest.class, "tctvoidchest", new TileVoidCubeRenderer());
    	ModLoader.registerTileEntity(TileVoidInterface.class, "tctvoidinterface", new TileVoidInterfaceRenderer());
    	// Registrations without a renderer argument use the two-argument overload, as for the
    	// monolith generator, the urn and the conduit family.
    	ModLoader.registerTileEntity(TileMonolithGenerator.class, "tctobgen");
    	ModLoader.registerTileEntity(TileVoidLock.class, "tctvoidlock", new TileVoidCubeRenderer());
    	ModLoader.registerTileEntity(TileUrn.class, "tcturn");
    	ModLoader.registerTileEntity(TileConduit.class, "tctconduit");
    	ModLoader.registerTileEntity(TileSoulBrazier.class, "tctsoulbrazier");
    	ModLoader.registerTileEntity(TileConduitValve.class, "tctvalve");
    	ModLoader.registerTileEntity(TileConduitValveAdvanced.class, "tctvalveadv");
    	ModLoader.registerTileEntity(TileConduitTank.class, "tcttank");
    	ModLoader.registerTileEntity(TileConduitPump.class, "tctpump", new TileConduitPumpRenderer());
    	ModLoader.registerTileEntity(TileFilter.class, "tctfilter");
    	ModLoader.registerTileEntity(TileBellows.class, "tctbellows", new TileBellowsRenderer());
    	ModLoader.registerTileEntity(TileCondenser.class, "tctcondenser", new TileCondenserRenderer());
    	ModLoader.registerTileEntity(TileDuplicator.class, "tctduplicator", new TileDuplicatorRenderer());
    	ModLoader.registerTileEntity(TileRepairer.class, "tctrepairer", new TileRepairerRenderer());
    	ModLoader.registerTileEntity(TilePurifier.class, "tctpurifier");
    	ModLoader.registerTileEntity(TileGenerator.class, "tctgenerator", new TileGeneratorRenderer());
    	ModLoader.registerTileEntity(TileBore.class, "tctbore", new TileBoreRenderer());
    	ModLoader.registerTileEntity(TileResearcher.class, "tctresearcher", new TileResearcherRenderer());
    	ModLoader.registerTileEntity(TileDarknessGenenerator.class, "tctdarkGen");
    	ModLoader.registerTileEntity(TileCrucible.class, "tctcrucible");
    	ModLoader.registerTileEntity(TileArcaneFurnace.class, "tctfurnace");
    	ModLoader.registerTileEntity(TileSeal.class, "tctseal", new TileSealRenderer());
    	ModLoader.registerTileEntity(TileEnchanter.class, "tctenchanter", new TileEnchanterRenderer());
    	ModLoader.registerTileEntity(TileEnchanterAdvanced.class, "tctenchanteradvanced", new TileEnchanterAdvancedRenderer());
    	ModLoader.registerTileEntity(TileInfuser.class, "tctinfuser", new TileInfuserRenderer());
    	ModLoader.registerTileEntity(TileInfuserDark.class, "tctinfuserdark", new TileInfuserRenderer());
    	ModLoader.registerTileEntity(TileCrystalizer.class, "tctcrystalizer", new TileCrystalizerRenderer());
    	ModLoader.registerTileEntity(TileBrain.class, "tctbrain", new TileBrainRenderer());
    	ModLoader.registerTileEntity(TileTaintSeed.class, "tcttaintseed", new TileTaintSeedRenderer());
    	ModLoader.registerTileEntity(TileMemory.class, "tcttaint");
    	ModLoader.registerTileEntity(TileCrystalOre.class, "tctcrystalore", new TileCrystalOreRenderer());
	}

	/**
	 * Gives literal display names to the tools, wands, foci, charms and a few other items. Items
	 * not listed here, such as the armor, get their text from localization keys in initNames
	 * instead.
	 */
	public static void initItems() {
		ModLoader.addName(mod_ThaumCraft.itemShovelThaumium, "Thaumium Shovel");
		ModLoader.addName(mod_ThaumCraft.itemPickThaumium, "Thaumium Pickaxe");
		ModLoader.addName(mod_ThaumCraft.itemAxeThaumium, "Thaumium Axe");
		ModLoader.addName(mod_ThaumCraft.itemHoeThaumium, "Thaumium Hoe");
		ModLoader.addName(mod_ThaumCraft.itemSwordThaumium, "Thaumium Sword");
		ModLoader.addName(mod_ThaumCraft.itemElementalSwordAir, "Sword of the Zephyr");
		ModLoader.addName(mod_ThaumCraft.itemElementalAxeWater, "Axe of the Stream");
		ModLoader.addName(mod_ThaumCraft.itemElementalPickFire, "Pickaxe of the Core");
		ModLoader.addName(mod_ThaumCraft.itemElementalShovelEarth, "Shovel of Renewal");
		ModLoader.addName(mod_ThaumCraft.itemElementalHoeMagic, "Hoe of the Mystic");
		ModLoader.addName(mod_ThaumCraft.itemElementalBowBone, "Bow of Bone");
		ModLoader.addName(mod_ThaumCraft.itemVoidCrusher, "Void Crusher");
		ModLoader.addName(mod_ThaumCraft.itemVoidCutter, "Void Cutter");
		ModLoader.addName(mod_ThaumCraft.itemElementalCrusher, "Elemental Crusher");
		ModLoader.addName(mod_ThaumCraft.itemElementalCutter, "Elemental Cutter");
		ModLoader.addName(mod_ThaumCraft.itemWandFire, "Wand of Fire");
		ModLoader.addName(mod_ThaumCraft.itemWandLightning, "Wand of Lightning");
		ModLoader.addName(mod_ThaumCraft.itemWandReversal, "Wand of Reversal");
		ModLoader.addName(mod_ThaumCraft.itemWandBone, "Wand of Bone");
		ModLoader.addName(mod_ThaumCraft.itemWandEqualTrade, "Wand of Equal Trade");
		ModLoader.addName(mod_ThaumCraft.itemWandWater, "Wand of Water");
		ModLoader.addName(mod_ThaumCraft.itemCrystalBall, "Crystal Ball");
		ModLoader.addName(mod_ThaumCraft.itemTool, "Arcane Tinkering Tool");
		ModLoader.addName(mod_ThaumCraft.itemSingularity, "Arcane Singularity");
		ModLoader.addName(mod_ThaumCraft.itemCrystallineBell, "Crystalline Bell");
		ModLoader.addName(mod_ThaumCraft.itemPortableHole, "Portable Hole");
		// Focus 0 gets the plain name, and foci 1 to 4 get Air, Water, Earth and Fire in the order
		// of the constructor argument passed in initialize.
		ModLoader.addName(mod_ThaumCraft.itemFocus0, "Arcane Focus");
		ModLoader.addName(mod_ThaumCraft.itemFocus1, "Arcane Focus: Air");
		ModLoader.addName(mod_ThaumCraft.itemFocus2, "Arcane Focus: Water");
		ModLoader.addName(mod_ThaumCraft.itemFocus3, "Arcane Focus: Earth");
		ModLoader.addName(mod_ThaumCraft.itemFocus4, "Arcane Focus: Fire");
		ModLoader.addName(mod_ThaumCraft.itemCharmLife, "Charm of Life");
		ModLoader.addName(mod_ThaumCraft.itemCharmVigor, "Charm of Vigor");
		ModLoader.addName(mod_ThaumCraft.itemCharmNecro, "Charm of the Dead");
		ModLoader.addName(mod_ThaumCraft.itemCharmCleansing, "Charm of Cleansing");
		ModLoader.addName(mod_ThaumCraft.itemVoidCompass, "Void Compass");
		
	}

	/**
	 * Adds localization text for keys built from names given elsewhere: enchantment keys, block
	 * subtype keys of the form tile.<name>.<subtype>.name, and item keys of the form
	 * item.<name>.name.
	 */
	public static void initNames() {
    	// The vampiric, soulstealer, repair, relic and potency keys are the same strings that
    	// initResearch passes in its enchantment projects, so the spelling has to stay identical
    	// in both places.
    	ModLoader.addLocalization("enchantment.vampiric", "Vampiric");
    	ModLoader.addLocalization("enchantment.soulstealer", "Soulstealer");
    	ModLoader.addLocalization("enchantment.ice", "Ice Aspect");
    	ModLoader.addLocalization("enchantment.venom", "Venom Aspect");
    	ModLoader.addLocalization("enchantment.swimming", "Swimming");
    	ModLoader.addLocalization("enchantment.repair", "Self Repair");
    	ModLoader.addLocalization("enchantment.relic", "Relic Hunter");
    	ModLoader.addLocalization("enchantment.striding", "Striding");
    	ModLoader.addLocalization("enchantment.potency", "Potency");

    	// Three leaf subtypes, 0 to 2. initForestry adds exactly these three subtypes to the
    	// forester backpack.
    	ModLoader.addLocalization("tile.tcbcleaves.0.name", "Greatwood Leaves");
    	ModLoader.addLocalization("tile.tcbcleaves.1.name", "Silverwood Leaves");
    	ModLoader.addLocalization("tile.tcbcleaves.2.name", "Tainted Leaves");
    	// Wood subtypes 0, 1 and 5 to 14 get names here. Subtypes 2 to 4 get none.
    	ModLoader.addLocalization("tile.tcbcwood.0.name", "Silverwood Log");
    	ModLoader.addLocalization("tile.tcbcwood.1.name", "Tainted Log");
    	ModLoader.addLocalization("tile.tcbcwood.5.name", "Greatwood Log");
    	ModLoader.addLocalization("tile.tcbcwood.6.name", "Greatwood Log");
    	ModLoader.addLocalization("tile.tcbcwood.7.name", "Greatwood Log");
    	ModLoader.addLocalization("tile.tcbcwood.8.name", "Greatwood Log");
    	ModLoader.addLocalization("tile.tcbcwood.9.name", "Greatwood Log");
    	// Subtypes 10 to 13 of the wood block all read Tainted Ground, and subtype 14 reads
    	// Petrified Log.
    	ModLoader.addLocalization("tile.tcbcwood.10.name", "Tainted Ground");
    	ModLoader.addLocalization("tile.tcbcwood.11.name", "Tainted Ground");
    	ModLoader.addLocalization("tile.tcbcwood.12.name", "Tainted Ground");
    	ModLoader.addLocalization("tile.tcbcwood.13.name", "Tainted Ground");
    	ModLoader.addLocalization("tile.tcbcwood.14.name", "Petrified Log");

    	// The suffixes in these keys match the strings passed to a for each armor piece in
    	// initialize, for example helmetThaumium and bootsVoid.
    	ModLoader.addLocalization("item.helmetThaumium.name", "Thaumium Helm");
    	ModLoader.addLocalization("item.chestplateThaumium.name", "Thaumium Chestplate");
    	ModLoader.addLocalization("item.leggingsThaumium.name", "Thaumium Leggings");
    	ModLoader.addLocalization("item.bootsThaumium.name", "Thaumium Boots");

    	ModLoader.addLocalization("item.bootsSeven.name", "Seven League Boots");
    	ModLoader.addLocalization("item.bootsStriding.name", "Boots of Striding");
    	ModLoader.addLocalization("item.bootsStomp.name", "Boots of the Meteor");

    	ModLoader.addLocalization("item.helmetVoid.name", "Void Metal Helm");
    	ModLoader.addLocalization("item.chestplateVoid.name", "Void Metal Chestplate");
    	ModLoader.addLocalization("item.leggingsVoid.name", "Void Metal Leggings");
    	ModLoader.addLocalization("item.bootsVoid.name", "Void Metal Boots");
	}

	/**
	 * Adds natural spawns for four of the entities registered in initialize. Following ModLoader's
	 * addSpawn parameter order, the numbers are the spawn weight followed by the smallest and
	 * largest group size, all under the same EnumCreatureType value.
	 */
	public static void initEntities() {
    	ModLoader.addSpawn(EntityBrainyZombie.class, 6, 0, 1, EnumCreatureType.a);
    	ModLoader.addSpawn(EntityWisp.class, 4, 0, 1, EnumCreatureType.a);
    	// The slime is the only one of the four allowed up to 4 per group; the others pass 1 as
    	// the largest count.
    	ModLoader.addSpawn(EntityThaumSlime.class, 4, 0, 4, EnumCreatureType.a);  
    	ModLoader.addSpawn(EntityTaintedTree.class, 3, 0, 1, EnumCreatureType.a);
    	
	}

	/**
	 * Adds crafting recipes through ModLoader.addRecipe. Each array lists the pattern rows first
	 * and then pairs of a key character and the ingredient it stands for. A space in a row leaves
	 * that grid cell empty.
	 */
	public static void initRecipes()
	{
		// Two recipes make the same discovery tome: four discovery items around Item.aL, or eight
		// knowledge fragments around it in the recipe just below. Both pass -1 as the third stack
		// value for the surrounding ingredient rather than a fixed subtype.
		ModLoader.addRecipe(new ItemStack(mod_ThaumCraft.itemDiscoveryTome),new Object[]{
			" D ",
			"DBD",
			" D ",
			Character.valueOf('D'), new ItemStack(mod_ThaumCraft.itemDiscovery,1,-1),
			Character.valueOf('B'), Item.aL
		});
		ModLoader.addRecipe(new ItemStack(mod_ThaumCraft.itemDiscoveryTome),new Object[]{
			"FFF",
			"FBF",
			"FFF",
			Character.valueOf('F'), new ItemStack(mod_ThaumCraft.itemKnowledgeFragment,1,-1),
			Character.valueOf('B'), Item.aL
		});
		// Nine crystals of one subtype make one ore block of that same subtype, for subtypes 0 to
		// 5. For example, a=3 turns nine itemCrystals:3 into one blockOreCrystals:3. Crystal
		// subtype 6 gets no block recipe from this loop.
		for (int a=0;a<6;a++) {
			ModLoader.addRecipe(new ItemStack(mod_ThaumCraft.blockOreCrystals,1,a),new Object[]{
				"CCC",
				"CCC",
				"CCC",
				Character.valueOf('C'), new ItemStack(mod_ThaumCraft.itemCrystals,1,a)
			});
		}
		// A single-cell pattern: one components subtype 2 crafts into one Item.bw.
		ModLoader.addRecipe(new ItemStack(Item.bw,1),new Object[]{
			"P",
			Character.valueOf('P'), new ItemStack(mod_ThaumCraft.itemComponents,1,2)
		});
		// Each greatwood subtype 5 to 9 crafts into four of Block.x with subtype 3, so five
		// recipes share one output.
		for (int a=5;a<10;a++) {
			ModLoader.addRecipe(new ItemStack(Block.x,4,3),new Object[]{
				"W",
				Character.valueOf('W'), new ItemStack(mod_ThaumCraft.blockCustomWood,1,a)
			});
		}

		// Tinkering tool: components subtype 6 appears twice, components subtype 4 once and
		// Item.aC once, laid out on a diagonal.
		ModLoader.addRecipe(new ItemStack(mod_ThaumCraft.itemTool),new Object[]{
			" T ",
			" RT",
			"W  ",
			Character.valueOf('R'), new ItemStack(Item.aC),
			Character.valueOf('T'), new ItemStack(mod_ThaumCraft.itemComponents,1,6),
			Character.valueOf('W'), new ItemStack(mod_ThaumCraft.itemComponents,1,4)
		});
		// Thaumium armor and tools use components subtype 6 in the same grid shapes that the void
		// armor addons in initResearch repeat with components subtype 11.
		ModLoader.addRecipe(new ItemStack(mod_ThaumCraft.itemHelmetThaumium, 1), new Object[] {
			"III", 
			"I I", 
			Character.valueOf('I'), new ItemStack(mod_ThaumCraft.itemComponents, 1, 6)
		});
		ModLoader.addRecipe(new ItemStack(mod_ThaumCraft.itemPlateThaumium, 1), new Object[] {
			"I I", 
			"III", 
			"III", 
			Character.valueOf('I'), new ItemStack(mod_ThaumCraft.itemComponents, 1, 6)
		});
		ModLoader.addRecipe(new ItemStack(mod_ThaumCraft.itemLegsThaumium, 1), new Object[] {
			"III", 
			"I I", 
			"I I", 
			Character.valueOf('I'), new ItemStack(mod_ThaumCraft.itemComponents, 1, 6)
		});
		ModLoader.addRecipe(new ItemStack(mod_ThaumCraft.itemBootsThaumium, 1), new Object[] {
			"I I", 
			"I I", 
			Character.valueOf('I'), new ItemStack(mod_ThaumCraft.itemComponents, 1, 6)
		});
		ModLoader.addRecipe(new ItemStack(mod_ThaumCraft.itemShovelThaumium, 1), new Object[] {
			"I", 
			"S", 
			"S", 
			Character.valueOf('I'), new ItemStack(mod_ThaumCraft.itemComponents, 1, 6), 
			Character.valueOf('S'), Item.D});
		// These compact recipes pass plain char literals such as 'I', which autobox to Character
		// exactly as Character.valueOf does above, so the two styles are interchangeable.
		ModLoader.addRecipe(new ItemStack(mod_ThaumCraft.itemPickThaumium, 1), new Object[] {"III", " S ", " S ", 'I', new ItemStack(mod_ThaumCraft.itemComponents, 1, 6), 'S', Item.D});
		ModLoader.addRecipe(new ItemStack(mod_ThaumCraft.itemAxeThaumium, 1), new Object[] {"II", "SI", "S ", 'I', new ItemStack(mod_ThaumCraft.itemComponents, 1, 6), 'S', Item.D});
		ModLoader.addRecipe(new ItemStack(mod_ThaumCraft.itemHoeThaumium, 1), new Object[] {"II", "S ", "S ", 'I', new ItemStack(mod_ThaumCraft.itemComponents, 1, 6), 'S', Item.D});
		ModLoader.addRecipe(new ItemStack(mod_ThaumCraft.itemSwordThaumium, 1), new Object[] {"I", "I", "S", 'I', new ItemStack(mod_ThaumCraft.itemComponents, 1, 6), 'S', Item.D});

		// Metal apparatus subtype 0 accepts a crystal given with -1 as its third value, above
		// Item.bz and Block.aB.
		ModLoader.addRecipe(new ItemStack(mod_ThaumCraft.blockAppMetal,1,0), new Object[] {
			"V",
			"C",
			"F",
			Character.valueOf('C'), Item.bz,
			Character.valueOf('F'), Block.aB,
			Character.valueOf('V'), new ItemStack(mod_ThaumCraft.itemCrystals,1,-1)
		});
		// The stone apparatus recipe's array ends with a trailing comma, which Java array
		// initializers allow without adding an element.
		ModLoader.addRecipe(new ItemStack(mod_ThaumCraft.blockAppStone,1,1), new Object[] {
			"ILI", 
			"IVI", 
			"SSS", 
			Character.valueOf('L'), new ItemStack(Block.ak,1,0),
			Character.valueOf('V'), new ItemStack(mod_ThaumCraft.itemCrystals,1,-1),
			Character.valueOf('I'), Item.o,
			Character.valueOf('S'), Block.t,
		});
		ModLoader.addRecipe(new ItemStack(mod_ThaumCraft.blockAppMetal,1,7), new Object[] {
			"GWG", 
			"WPW", 
			"GWG", 
			Character.valueOf('P'), new ItemStack(mod_ThaumCraft.itemComponents,1,7),
			Character.valueOf('W'), new ItemStack(mod_ThaumCraft.itemComponents,1,4),
			Character.valueOf('G'), Item.p
		});
		ModLoader.addRecipe(new ItemStack(mod_ThaumCraft.blockAppStone,1,4), new Object[] {
			"FBI", 
			"GGG", 
			"RRR", 
			Character.valueOf('G'), Item.p,
			Character.valueOf('R'), Block.t,
			Character.valueOf('F'), Item.L,
			Character.valueOf('B'), Item.bt,
			Character.valueOf('I'), new ItemStack(Item.aW,1,0)
		});

		// The basic focus uses crystal subtype 0 only. The air, water, earth and fire foci are not
		// crafted here; initResearch makes them by infusion from this focus.
		ModLoader.addRecipe(new ItemStack(mod_ThaumCraft.itemFocus0), new Object[] {
			" I ", 
			"ICI", 
			" I ", 
			Character.valueOf('C'), new ItemStack(mod_ThaumCraft.itemCrystals,1,0), 
			Character.valueOf('I'), Item.o
		});

		// Yields eight blocks of blockAppFragile subtype 0. That subtype is then an ingredient of
		// fragile subtypes 5, 1 and 9, of the wood apparatus below and of several projects in
		// initResearch.
		ModLoader.addRecipe(new ItemStack( mod_ThaumCraft.blockAppFragile,8,0), new Object[] {
			"WGW", 
			"GRG", 
			"WGW", 
			Character.valueOf('W'), Block.x,
			Character.valueOf('G'), Block.bq,
			Character.valueOf('R'), Item.aC
		});
		// Fragile subtype 3 comes from components 4 and Block.bq around an empty centre.
		// initResearch uses it as the retank input.
		ModLoader.addRecipe(new ItemStack(mod_ThaumCraft.blockAppFragile,1,3), new Object[] {
			"WGW", 
			"G G", 
			"WGW", 
			Character.valueOf('W'), new ItemStack(mod_ThaumCraft.itemComponents,1, 4),
			Character.valueOf('G'), Block.bq
		});
		// A one-row pattern with two fragile subtype 0 blocks on either side of Block.aJ. Its
		// output, subtype 5, is the V ingredient of the advvalve project.
		ModLoader.addRecipe(new ItemStack(mod_ThaumCraft.blockAppFragile,1,5), new Object[] {
			"CLC", 
			Character.valueOf('C'), new ItemStack(mod_ThaumCraft.blockAppFragile, 1, 0),
			Character.valueOf('L'), Block.aJ
		});
		ModLoader.addRecipe(new ItemStack( mod_ThaumCraft.blockAppFragile,1,1), new Object[] {
			"WIW", 
			"PCP", 
			"WIW", 
			Character.valueOf('P'), new ItemStack(mod_ThaumCraft.blockAppFragile, 1, 0),
			Character.valueOf('I'), Item.o,
			Character.valueOf('W'), new ItemStack(mod_ThaumCraft.itemComponents, 1, 4),
			Character.valueOf('C'), new ItemStack(mod_ThaumCraft.itemComponents, 1, 9)
		});
		ModLoader.addRecipe(new ItemStack( mod_ThaumCraft.blockAppWood,1,0), new Object[] {
			" C ", 
			"IPI", 
			"WWW", 
			Character.valueOf('P'), new ItemStack(mod_ThaumCraft.blockAppFragile, 1, 0),
			Character.valueOf('I'), Item.o,
			Character.valueOf('W'), new ItemStack(mod_ThaumCraft.itemComponents, 1, 4),
			Character.valueOf('C'), new ItemStack(mod_ThaumCraft.itemCrystals, 1, 0)
		});
		ModLoader.addRecipe(new ItemStack(mod_ThaumCraft.blockAppFragile,1,2), new Object[] {
			"WW ", 
			"LCI", 
			"WW ", 
			Character.valueOf('W'), new ItemStack(mod_ThaumCraft.itemComponents, 1, 4),
			Character.valueOf('L'), Item.aF,
			Character.valueOf('I'), Item.o,
			Character.valueOf('C'), new ItemStack(mod_ThaumCraft.itemCrystals, 1, 1)
		});
		// Subtype 9 needs fragile subtype 2 from the recipe just above and subtype 0 from the
		// earlier one, so this method supplies all of its apparatus parts.
		ModLoader.addRecipe(new ItemStack( mod_ThaumCraft.blockAppFragile,1,9), new Object[] {
			"WCW", 
			"WPW", 
			"WBW", 
			Character.valueOf('B'), new ItemStack(mod_ThaumCraft.blockAppFragile,1,2),
			Character.valueOf('P'), new ItemStack(mod_ThaumCraft.blockAppFragile, 1, 0),
			Character.valueOf('W'), new ItemStack(mod_ThaumCraft.itemComponents, 1, 4),
			Character.valueOf('C'), new ItemStack(mod_ThaumCraft.itemCrystals, 1, 2)
		});

		// Digit characters work as keys just like letters. Keys 0 to 5 each map to a different
		// runic essence subtype, so all six subtypes are needed, together with detector subtype 0
		// and Item.p.
		ModLoader.addRecipe(new ItemStack(mod_ThaumCraft.itemCrystalBall), new Object[] {
			"012", 
			"3D4", 
			"G5G", 
			Character.valueOf('D'), new ItemStack(mod_ThaumCraft.itemVisDetector,1,0),
			Character.valueOf('G'), Item.p,
			Character.valueOf('0'), new ItemStack(mod_ThaumCraft.itemRunicEssence,1,1),
			Character.valueOf('1'), new ItemStack(mod_ThaumCraft.itemRunicEssence,1,0),
			Character.valueOf('2'), new ItemStack(mod_ThaumCraft.itemRunicEssence,1,2),
			Character.valueOf('3'), new ItemStack(mod_ThaumCraft.itemRunicEssence,1,3),
			Character.valueOf('4'), new ItemStack(mod_ThaumCraft.itemRunicEssence,1,4),
			Character.valueOf('5'), new ItemStack(mod_ThaumCraft.itemRunicEssence,1,5)
		});
	}

	/**
	 * Registers infuser recipes, each as an output, a cost number and an ingredient array. Several
	 * recipes are repeated for each of a range of crystal subtypes, so that any of those subtypes
	 * can be used.
	 */
	public static void initInfusing() {

		// For each crystal subtype 0 to 4, this loop adds the four recipes below plus five
		// greatwood recipes: 9 per pass and 45 in total. Crystal subtype 5 is used only in the
		// next loop.
		for (int a=0;a<5;a++) {
			RecipesInfuser.infusing().addInfusing(new ItemStack(mod_ThaumCraft.itemComponents, 1, 6),5, new ItemStack[] {
				new ItemStack(mod_ThaumCraft.itemCrystals, 1, a),
				new ItemStack(Item.o)
			});
			// Components subtype 5 comes from a crystal, Item.K and Block.ab given with -1 as its
			// third value. It is later an ingredient of the portable hole and the carpet.
			RecipesInfuser.infusing().addInfusing(new ItemStack(mod_ThaumCraft.itemComponents, 1, 5),25, new ItemStack[] {
				new ItemStack(mod_ThaumCraft.itemCrystals, 1, a),
				new ItemStack(Item.K),
				new ItemStack(Block.ab,1,-1)
			});
			RecipesInfuser.infusing().addInfusing(new ItemStack(mod_ThaumCraft.itemComponents, 1, 3),25, new ItemStack[] {
				new ItemStack(mod_ThaumCraft.itemCrystals, 1, a),
				new ItemStack(mod_ThaumCraft.blockCustomWood, 1, 0)
			});
			// One Block.J log, given with -1 as its third value, yields four components of subtype
			// 4 at cost 15. A greatwood log in the inner loop yields five of the same.
			RecipesInfuser.infusing().addInfusing(new ItemStack(mod_ThaumCraft.itemComponents, 4, 4),15, new ItemStack[] {
				new ItemStack(mod_ThaumCraft.itemCrystals, 1, a),
				new ItemStack(Block.J,1,-1)
			});
			// Inner loop over greatwood subtypes 5 to 9. Each of the five crystals is paired with
			// each of the five logs, giving 25 recipes with the same output.
			for (int b=5;b<10;b++) {
				RecipesInfuser.infusing().addInfusing(new ItemStack(mod_ThaumCraft.itemComponents, 5, 4),15, new ItemStack[] {
						new ItemStack(mod_ThaumCraft.itemCrystals, 1, a),
						new ItemStack(mod_ThaumCraft.blockCustomWood, 1, b)
					});
			}

		}
		// Loops over crystal subtypes 0 to 5. The index also picks the output subtype in both
		// recipes.
		for (int a=0;a<6;a++) {
		
			// Gives two runic essence of subtype a from crystal a; for example, crystal 4 gives
			// runic essence 4. Components 10 is the third input.
			RecipesInfuser.infusing().addInfusing(new ItemStack(mod_ThaumCraft.itemRunicEssence, 2, a),15, new ItemStack[] {
					new ItemStack(mod_ThaumCraft.itemCrystals, 1, a),
					new ItemStack(Item.bq),
					new ItemStack(mod_ThaumCraft.itemComponents,1,10)
				});
			// The output subtype is 13+a, so crystal 0 gives components 13 and crystal 5 gives
			// components 18. Projects in initResearch draw on these, such as components 14 and 15
			// for the elemental cutter and 16 and 17 for the crusher. The cost of 250 is the
			// largest in this method.
			RecipesInfuser.infusing().addInfusing(new ItemStack(mod_ThaumCraft.itemComponents, 1, 13+a),250, new ItemStack[] {
					new ItemStack(mod_ThaumCraft.itemCrystals, 1, a),
					new ItemStack(mod_ThaumCraft.itemPlants, 1, 0),
					new ItemStack(Item.bs)
				});
		}
		RecipesInfuser.infusing().addInfusing(new ItemStack(mod_ThaumCraft.itemSeal, 1, 0),25, new ItemStack[] {
				new ItemStack(Item.p),
				new ItemStack(Item.aC)
			});
		// Components 7 is later the centre of the metal apparatus recipe in initRecipes and of the
		// repairer and duplicator projects.
		RecipesInfuser.infusing().addInfusing(new ItemStack(mod_ThaumCraft.itemComponents, 1, 7),50, new ItemStack[] {
				new ItemStack(mod_ThaumCraft.itemCrystals, 1, 1),
				new ItemStack(Item.p),
				new ItemStack(Block.Z)
			});
		RecipesInfuser.infusing().addInfusing(new ItemStack(mod_ThaumCraft.itemComponents, 1, 9),9, new ItemStack[] {
				new ItemStack(Item.m,1,-1),
				new ItemStack(Item.aC)
			});
		RecipesInfuser.infusing().addInfusing(new ItemStack(mod_ThaumCraft.itemComponents, 1, 10),10, new ItemStack[] {
				new ItemStack(Item.aT),
				new ItemStack(Item.aC)
			});
		// The singularity is made from the two components produced just above, subtypes 9 and 10,
		// at cost 10.
		RecipesInfuser.infusing().addInfusing(new ItemStack(mod_ThaumCraft.itemSingularity),10, new ItemStack[] {
				new ItemStack(mod_ThaumCraft.itemComponents, 1, 9),
				new ItemStack(mod_ThaumCraft.itemComponents, 1, 10)
			});
		RecipesInfuser.infusing().addInfusing(new ItemStack(mod_ThaumCraft.itemPortableHole),50, new ItemStack[] {
				new ItemStack(mod_ThaumCraft.itemSingularity),
				new ItemStack(mod_ThaumCraft.itemComponents, 1, 5),
				new ItemStack(Item.bn)
			});
		RecipesInfuser.infusing().addInfusing(new ItemStack(mod_ThaumCraft.blockAppMetal,1,4),20, new ItemStack[] {
				new ItemStack(mod_ThaumCraft.itemCrystals, 1, 4),
				new ItemStack(Block.aB),
				new ItemStack(Block.ai)
			});
		// Detector subtypes 0 and 1 differ only in the crystal used, subtype 0 or subtype 5.
		RecipesInfuser.infusing().addInfusing(new ItemStack(mod_ThaumCraft.itemVisDetector,1,0),50, new ItemStack[] {
				new ItemStack(mod_ThaumCraft.itemCrystals, 1, 0),
				new ItemStack(Item.aQ),
				new ItemStack(Item.p)
			});
		RecipesInfuser.infusing().addInfusing(new ItemStack(mod_ThaumCraft.itemVisDetector,1,1),50, new ItemStack[] {
				new ItemStack(mod_ThaumCraft.itemCrystals, 1, 5),
				new ItemStack(Item.aQ),
				new ItemStack(Item.p)
			});
		// The third detector consumes both other detectors plus crystal subtypes 1 to 4, and
		// initResearch needs it for the goggles project.
		RecipesInfuser.infusing().addInfusing(new ItemStack(mod_ThaumCraft.itemVisDetector,1,2),50, new ItemStack[] {
				new ItemStack(mod_ThaumCraft.itemVisDetector,1,0),
				new ItemStack(mod_ThaumCraft.itemVisDetector,1,1),
				new ItemStack(mod_ThaumCraft.itemCrystals, 1, 1),
				new ItemStack(mod_ThaumCraft.itemCrystals, 1, 3),
				new ItemStack(mod_ThaumCraft.itemCrystals, 1, 2),
				new ItemStack(mod_ThaumCraft.itemCrystals, 1, 4)
			});
		RecipesInfuser.infusing().addInfusing(new ItemStack(mod_ThaumCraft.itemBootsStriding),50, new ItemStack[] {
				new ItemStack(mod_ThaumCraft.itemCrystals, 1, 3),
				new ItemStack(Item.Y,1,-1),
				new ItemStack(Item.L)
			});
		RecipesInfuser.infusing().addInfusing(new ItemStack(mod_ThaumCraft.itemWandLightning),75, new ItemStack[] {
				new ItemStack(mod_ThaumCraft.itemCrystals, 1, 1),
				new ItemStack(mod_ThaumCraft.itemComponents, 1, 4)
			});
		RecipesInfuser.infusing().addInfusing(new ItemStack(mod_ThaumCraft.itemWandWater),75, new ItemStack[] {
				new ItemStack(mod_ThaumCraft.itemCrystals, 1, 2),
				new ItemStack(mod_ThaumCraft.itemComponents, 1, 4)
			});
		RecipesInfuser.infusing().addInfusing(new ItemStack(mod_ThaumCraft.itemWandEqualTrade),75, new ItemStack[] {
				new ItemStack(mod_ThaumCraft.itemCrystals, 1, 3),
				new ItemStack(mod_ThaumCraft.itemComponents, 1, 4)
			});
		RecipesInfuser.infusing().addInfusing(new ItemStack(mod_ThaumCraft.itemWandFire),75, new ItemStack[] {
				new ItemStack(mod_ThaumCraft.itemCrystals, 1, 4),
				new ItemStack(mod_ThaumCraft.itemComponents, 1, 4)
			});

		// The five Block.bc entries are five separate stacks of the same block. This call passes
		// an extra true that no other infusion in this method passes. Components 19 made here
		// feeds the crucnecro, brain, trunk, charmsoul and soulbrazier projects.
		RecipesInfuser.infusing().addInfusing(new ItemStack(mod_ThaumCraft.itemComponents,1,19), 60, 
			new ItemStack[] {
	    	new ItemStack(Block.bc), 
	    	new ItemStack(Block.bc), 
	    	new ItemStack(Block.bc), 
	    	new ItemStack(Block.bc), 
	    	new ItemStack(Block.bc)
	    }, true);
	}

	/**
	 * Assigns crucible values to items and blocks through RecipesCrucible.smelting(). Two
	 * overloads appear: an id and a value for the whole item or block, or an id, a subtype and a
	 * value for one subtype. Values may be floats, as with 2.5 or 0.25.
	 */
	public static void initSmelting() {
		
		// Mod items pass their bQ value as the id and mod blocks pass their bO value, the same
		// pairing the vanilla entries further down follow.
		RecipesCrucible.smelting().addSmelting(mod_ThaumCraft.itemVoidCompass.bQ, 250);
		RecipesCrucible.smelting().addSmelting(mod_ThaumCraft.itemComponents.bQ, 6, 35);
		RecipesCrucible.smelting().addSmelting(mod_ThaumCraft.itemComponents.bQ, 10, 30);
		RecipesCrucible.smelting().addSmelting(mod_ThaumCraft.blockCustomWood.bO, 0, 25);
		RecipesCrucible.smelting().addSmelting(mod_ThaumCraft.blockCustomWood.bO, 1, 10);
		// Uses <= 9 where the other greatwood loops use < 10. Both cover subtypes 5 to 9, each
		// worth 2.5 here, while wood subtype 0 is worth 25 and subtype 1 is worth 10.
		for (int a=5;a<=9;a++) {
			RecipesCrucible.smelting().addSmelting(mod_ThaumCraft.blockCustomWood.bO, a, 2.5f);
		}
		RecipesCrucible.smelting().addSmelting(mod_ThaumCraft.blockCustomOre.bO, 16);
		RecipesCrucible.smelting().addSmelting(mod_ThaumCraft.itemComponents.bQ, 0, 17);
		RecipesCrucible.smelting().addSmelting(mod_ThaumCraft.itemComponents.bQ, 1, 25);
		RecipesCrucible.smelting().addSmelting(mod_ThaumCraft.itemComponents.bQ, 2, 9);
		RecipesCrucible.smelting().addSmelting(mod_ThaumCraft.itemComponents.bQ, 8, 16);
		RecipesCrucible.smelting().addSmelting(mod_ThaumCraft.itemComponents.bQ, 12, 16);
		RecipesCrucible.smelting().addSmelting(mod_ThaumCraft.itemComponents.bQ, 19, 16);

			// Crystal subtypes 0 to 4 are worth 25 each, subtype 5 is worth 9 and subtype 6 is
			// worth 4. The ore block gets a value for subtype 5 alone.
			for (int a=0;a<5;a++) {
					RecipesCrucible.smelting().addSmelting(mod_ThaumCraft.itemCrystals.bQ, a, 25);
				}
				RecipesCrucible.smelting().addSmelting(mod_ThaumCraft.itemCrystals.bQ, 5, 9);
				RecipesCrucible.smelting().addSmelting(mod_ThaumCraft.blockOreCrystals.bO, 5, 9);
				RecipesCrucible.smelting().addSmelting(mod_ThaumCraft.itemCrystals.bQ, 6, 4);

				// Research sheets carry a value as well: 20 for a theory and 50 for a discovery.
				RecipesCrucible.smelting().addSmelting(mod_ThaumCraft.itemTheory.bQ, 20);
				RecipesCrucible.smelting().addSmelting(mod_ThaumCraft.itemDiscovery.bQ, 50);

				// Values below 1 use the float overload, as with 0.25 here and 0.1 for Block.w
				// below.
				RecipesCrucible.smelting().addSmelting(Item.D.bQ, 0.25f);
				RecipesCrucible.smelting().addSmelting(Item.aI.bQ, 1);
				RecipesCrucible.smelting().addSmelting(Item.aI.bQ, 1);
				RecipesCrucible.smelting().addSmelting(Item.aH.bQ, 2);
				RecipesCrucible.smelting().addSmelting(Item.ap.bQ, 1);
				RecipesCrucible.smelting().addSmelting(Item.m.bQ, 2);
				RecipesCrucible.smelting().addSmelting(Item.aD.bQ, 0.25f);

				// Only subtypes 0, 2, 3 and 4 of Item.aW get values, 4, 4, 25 and 9 respectively;
				// its other subtypes are left out.
				RecipesCrucible.smelting().addSmelting(Item.aW.bQ, 0, 4);
				RecipesCrucible.smelting().addSmelting(Item.aW.bQ, 2, 4);
				RecipesCrucible.smelting().addSmelting(Item.aW.bQ, 3, 25);
				RecipesCrucible.smelting().addSmelting(Item.aW.bQ, 4, 9);
				
				RecipesCrucible.smelting().addSmelting(Item.o.bQ, 5);

				RecipesCrucible.smelting().addSmelting(Item.S.bQ, 4);
				RecipesCrucible.smelting().addSmelting(Item.L.bQ, 4);

				RecipesCrucible.smelting().addSmelting(Item.aX.bQ, 4);
				RecipesCrucible.smelting().addSmelting(Item.bf.bQ, 2);
				RecipesCrucible.smelting().addSmelting(Item.bj.bQ, 5);
				RecipesCrucible.smelting().addSmelting(Item.bi.bQ, 4);
				RecipesCrucible.smelting().addSmelting(Item.bl.bQ, 5);
				RecipesCrucible.smelting().addSmelting(Item.bk.bQ, 4);
				RecipesCrucible.smelting().addSmelting(Item.ar.bQ, 5);
				RecipesCrucible.smelting().addSmelting(Item.aq.bQ, 4);
				RecipesCrucible.smelting().addSmelting(Item.aV.bQ, 5);
				RecipesCrucible.smelting().addSmelting(Item.aU.bQ, 4);
				RecipesCrucible.smelting().addSmelting(Item.br.bQ, 4);
				RecipesCrucible.smelting().addSmelting(Item.bm.bQ, 4);
				RecipesCrucible.smelting().addSmelting(Item.K.bQ, 4);
				RecipesCrucible.smelting().addSmelting(Item.aF.bQ, 4);
				RecipesCrucible.smelting().addSmelting(Item.T.bQ, 4);
				RecipesCrucible.smelting().addSmelting(Item.aJ.bQ, 4);

				RecipesCrucible.smelting().addSmelting(Item.M.bQ, 10);
				RecipesCrucible.smelting().addSmelting(Item.aT.bQ, 9);
				RecipesCrucible.smelting().addSmelting(Item.aC.bQ, 6);


				RecipesCrucible.smelting().addSmelting(Item.aG.bQ, 18);
				RecipesCrucible.smelting().addSmelting(Item.ax.bQ, 16);
				RecipesCrucible.smelting().addSmelting(Item.ay.bQ, 17);

				RecipesCrucible.smelting().addSmelting(Item.aP.bQ, 5);

				RecipesCrucible.smelting().addSmelting(Item.p.bQ, 27);
				RecipesCrucible.smelting().addSmelting(Item.bq.bQ, 3);
				RecipesCrucible.smelting().addSmelting(Item.aM.bQ, 25);
				RecipesCrucible.smelting().addSmelting(Item.j.bQ, 4);
				RecipesCrucible.smelting().addSmelting(Item.n.bQ, 64);
				RecipesCrucible.smelting().addSmelting(Item.bn.bQ, 64);
				// Eleven vanilla items share the value 100, from Item.bF to Item.bO.
				RecipesCrucible.smelting().addSmelting(Item.bF.bQ, 100);
				RecipesCrucible.smelting().addSmelting(Item.bG.bQ, 100);
				RecipesCrucible.smelting().addSmelting(Item.bP.bQ, 100);
				RecipesCrucible.smelting().addSmelting(Item.bH.bQ, 100);
				RecipesCrucible.smelting().addSmelting(Item.bI.bQ, 100);
				RecipesCrucible.smelting().addSmelting(Item.bJ.bQ, 100);
				RecipesCrucible.smelting().addSmelting(Item.bK.bQ, 100);
				RecipesCrucible.smelting().addSmelting(Item.bL.bQ, 100);
				RecipesCrucible.smelting().addSmelting(Item.bM.bQ, 100);
				RecipesCrucible.smelting().addSmelting(Item.bN.bQ, 100);
				RecipesCrucible.smelting().addSmelting(Item.bO.bQ, 100);

				RecipesCrucible.smelting().addSmelting(Item.bo.bQ, 36);
				RecipesCrucible.smelting().addSmelting(Item.bp.bQ, 64);
				RecipesCrucible.smelting().addSmelting(Item.bu.bQ, 9);
				RecipesCrucible.smelting().addSmelting(Item.aA.bQ, 64);

				// The block entries further down also pass integers, which fit the same overload
				// as Item.o above and not the float one.
				RecipesCrucible.smelting().addSmelting(Block.w.bO, 0.1f);
				RecipesCrucible.smelting().addSmelting(Block.x.bO, 0.5f);
				RecipesCrucible.smelting().addSmelting(Block.ao.bO, 4);

				RecipesCrucible.smelting().addSmelting(Block.E.bO, 1);
				RecipesCrucible.smelting().addSmelting(Block.Q.bO, 1);
				RecipesCrucible.smelting().addSmelting(Block.v.bO, 1);
				RecipesCrucible.smelting().addSmelting(Block.u.bO, 1);
				RecipesCrucible.smelting().addSmelting(Block.M.bO, 1);
				RecipesCrucible.smelting().addSmelting(Block.aT.bO, 1);
				RecipesCrucible.smelting().addSmelting(Block.F.bO, 1);
				RecipesCrucible.smelting().addSmelting(Block.t.bO, 1);

				RecipesCrucible.smelting().addSmelting(Block.bz.bO, 3);

				RecipesCrucible.smelting().addSmelting(Block.W.bO, 4);
				RecipesCrucible.smelting().addSmelting(Block.bA.bO, 2);
				RecipesCrucible.smelting().addSmelting(Block.bD.bO, 4);
				RecipesCrucible.smelting().addSmelting(Block.bJ.bO, 2);
				// Block.bm is given per-subtype values for subtypes 1 and 2 only.
				RecipesCrucible.smelting().addSmelting(Block.bm.bO,1, 1);
				RecipesCrucible.smelting().addSmelting(Block.bm.bO,2, 1);
				RecipesCrucible.smelting().addSmelting(Block.bb.bO, 1);
				RecipesCrucible.smelting().addSmelting(Block.bc.bO, 2);
				RecipesCrucible.smelting().addSmelting(Block.I.bO, 2);
				RecipesCrucible.smelting().addSmelting(Block.ab.bO, 4);
				RecipesCrucible.smelting().addSmelting(Block.J.bO, 2);
				RecipesCrucible.smelting().addSmelting(Block.K.bO, 2);

				RecipesCrucible.smelting().addSmelting(Block.X.bO, 2);
				RecipesCrucible.smelting().addSmelting(Block.Y.bO, 2);
				RecipesCrucible.smelting().addSmelting(Block.aV.bO, 2);
				RecipesCrucible.smelting().addSmelting(Block.y.bO, 2);
				RecipesCrucible.smelting().addSmelting(Block.by.bO, 3);
				RecipesCrucible.smelting().addSmelting(Block.H.bO, 4);
				RecipesCrucible.smelting().addSmelting(Block.ad.bO, 4);
				RecipesCrucible.smelting().addSmelting(Block.ae.bO, 4);
				RecipesCrucible.smelting().addSmelting(Block.af.bO, 4);
				RecipesCrucible.smelting().addSmelting(Block.ag.bO, 4);
				RecipesCrucible.smelting().addSmelting(Block.bu.bO, 4);
				RecipesCrucible.smelting().addSmelting(Block.ba.bO, 4);
				RecipesCrucible.smelting().addSmelting(Block.aX.bO, 4);
				RecipesCrucible.smelting().addSmelting(Block.aN.bO, 16);
				RecipesCrucible.smelting().addSmelting(Block.N.bO, 9);
				RecipesCrucible.smelting().addSmelting(Block.G.bO, 25);
				RecipesCrucible.smelting().addSmelting(Block.ap.bO, 16);

				// Block.aw is worth 64, the same as Item.n, Item.bn, Item.bp and Item.aA.
				RecipesCrucible.smelting().addSmelting(Block.aw.bO, 64);
				
	}

	/**
	 * Registers research projects through ThaumCraftApi.registerProject, keeps the returned
	 * numbers in locals, and then uses them to link projects to prerequisites and to items. Each
	 * call takes three integers, a payload array and a description looked up by key in
	 * mod_ThaumCraft.researchDescriptions. In every call here, the payload shape follows the third
	 * integer: 0 gives an output and a shaped pattern, 2 and 3 give an output, an Integer and an
	 * ItemStack array, 1 gives an output and a plain stack list, and 4 gives an enchantment key
	 * and a class name.
	 */
	public static void initResearch() {
		// The repairer project registers a shaped recipe. The Object[] holds the output stack,
		// then a nested array in the same rows-then-key-pairs layout that ModLoader.addRecipe
		// takes in initRecipes. Its id is kept because registerResearchItem later links the
		// tinkering tool to it.
		int repairer = ThaumCraftApi.registerProject(0, 2, 0, 
			new Object[] {
				new ItemStack(mod_ThaumCraft.blockAppWood,1,2),
				new Object[]{
					"WIW", 
                    "WPW", 
                    "WIW", 
                    Character.valueOf('P'), new ItemStack(mod_ThaumCraft.itemComponents,1,7),
                    Character.valueOf('I'), Item.o,
                    Character.valueOf('W'), new ItemStack(mod_ThaumCraft.itemComponents,1,4),
				}
			},
			(String)mod_ThaumCraft.researchDescriptions.getProperty("1")
		);
		// The duplicator uses components 7 from initInfusing and components 4 around an empty
		// middle row.
		int duplicator = ThaumCraftApi.registerProject(0, 3, 0, 
			new Object[] {
				new ItemStack(mod_ThaumCraft.blockAppWood,1,1),
				new Object[]{
					"GPG", 
					"W W", 
					"GPG", 
					Character.valueOf('P'), new ItemStack(mod_ThaumCraft.itemComponents,1,7),
					Character.valueOf('G'), Item.p,
					Character.valueOf('W'), new ItemStack(mod_ThaumCraft.itemComponents,1,4),
				}
			},
			(String)mod_ThaumCraft.researchDescriptions.getProperty("2")
		);
		// Needs itemVisDetector subtype 2, which initInfusing makes by infusion, so the goggles
		// depend on both earlier detector subtypes.
		int goggles = ThaumCraftApi.registerProject(0, 2, 0, 
			new Object[] {
				new ItemStack(mod_ThaumCraft.itemVisGoggles,1,0),
				new Object[]{
					"EGE", 
					"LLL", 
					Character.valueOf('E'), new ItemStack(mod_ThaumCraft.itemVisDetector,1,2),
					Character.valueOf('G'), Item.p,
					Character.valueOf('L'), Item.aF,
				}
			},
			(String)mod_ThaumCraft.researchDescriptions.getProperty("3")
		);
		// Infusion-shaped payload: the output, the cost boxed as an Integer, then the ingredients.
		// cruceye is later the prerequisite of cructhaum, whose ingredients start with
		// blockAppMetal subtype 1, the output of this project.
		int cruceye = ThaumCraftApi.registerProject(0, 2, 2, 
			new Object[] {
				new ItemStack(mod_ThaumCraft.blockAppMetal,1,1),
				Integer.valueOf(25),
				new ItemStack[] {
					new ItemStack(mod_ThaumCraft.blockAppMetal, 1, 0),
					new ItemStack(Item.bu),
					new ItemStack(Item.aC)
				}
			},
			(String)mod_ThaumCraft.researchDescriptions.getProperty("4")
		);
		// Consumes the cruceye output plus two components 6; the order of the three input stacks
		// is kept exactly as written.
		int cructhaum = ThaumCraftApi.registerProject(0, 3, 2, 
			new Object[] {
				new ItemStack(mod_ThaumCraft.blockAppMetal,1,2),
				Integer.valueOf(50),
				new ItemStack[] {
					new ItemStack(mod_ThaumCraft.blockAppMetal, 1, 1),
					new ItemStack(mod_ThaumCraft.itemComponents, 1, 6),
					new ItemStack(mod_ThaumCraft.itemComponents, 1, 6)
				}
			},
			(String)mod_ThaumCraft.researchDescriptions.getProperty("5")
		);
		// One of the projects whose third integer is 3. Its inputs include components 19 from the
		// last infusion in initInfusing, and further down it gets darkinfuser as its prerequisite.
		int crucnecro = ThaumCraftApi.registerProject(1, 4, 3, 
			new Object[] {
				new ItemStack(mod_ThaumCraft.blockAppMetal,1,3),
				Integer.valueOf(50),
				new ItemStack[] {
					new ItemStack(mod_ThaumCraft.blockAppMetal, 1, 0),
					new ItemStack(Item.aX),
					new ItemStack(Item.bm),
					new ItemStack(Item.bp),
					new ItemStack(mod_ThaumCraft.itemComponents, 1, 19)
				}
			},
			(String)mod_ThaumCraft.researchDescriptions.getProperty("6")
		);
		// Sevenboots consumes striding boots given with -1 as the third value, and meteorboots
		// below consumes the seven-league boots the same way, forming a chain that the
		// prerequisites repeat.
		int sevenboots = ThaumCraftApi.registerProject(0, 3, 2, 
			new Object[] {
				new ItemStack(mod_ThaumCraft.itemBootsSeven),
				Integer.valueOf(75),
				new ItemStack[] {
					new ItemStack(mod_ThaumCraft.itemCrystals, 1, 1),
					new ItemStack(mod_ThaumCraft.itemBootsStriding,1,-1),
					new ItemStack(Item.L)
				}
			},
			(String)mod_ThaumCraft.researchDescriptions.getProperty("7")
		);
		int meteorboots = ThaumCraftApi.registerProject(0, 4, 2, 
			new Object[] {
				new ItemStack(mod_ThaumCraft.itemBootsStomp),
				Integer.valueOf(100),
				new ItemStack[] {
					new ItemStack(mod_ThaumCraft.itemCrystals, 1, 4),
					new ItemStack(mod_ThaumCraft.itemBootsSeven,1,-1),
					new ItemStack(Item.bw)
				}
			},
			(String)mod_ThaumCraft.researchDescriptions.getProperty("8")
		);
		// The return value is not kept, so a project registered this way cannot be named later in
		// this method as a prerequisite or linked from registerResearchItem.
		ThaumCraftApi.registerProject(0, 2, 2, 
			new Object[] {
				new ItemStack(mod_ThaumCraft.itemUpgrades,1,0),
				Integer.valueOf(50),
				new ItemStack[] {
					new ItemStack(Block.ak, 1, 0),
					new ItemStack(mod_ThaumCraft.itemComponents, 1, 0),
					new ItemStack(mod_ThaumCraft.itemCrystals, 1, 1)
				}
			},
			(String)mod_ThaumCraft.researchDescriptions.getProperty("9")
		);
		ThaumCraftApi.registerProject(0, 2, 2, 
			new Object[] {
				new ItemStack(mod_ThaumCraft.itemUpgrades,1,1),
				Integer.valueOf(50),
				new ItemStack[] {
					new ItemStack(Block.ak, 1, 0),
					new ItemStack(mod_ThaumCraft.itemSingularity),
					new ItemStack(mod_ThaumCraft.itemCrystals, 1, 3)
				}
			},
			(String)mod_ThaumCraft.researchDescriptions.getProperty("10")
		);
		// upgraderage and upgradeevil use the same layout as the two upgrade projects above,
		// Block.ak subtype 0 plus a second item plus one crystal. Both are kept for a darkinfuser
		// prerequisite.
		int upgraderage = ThaumCraftApi.registerProject(1, 3, 3, 
			new Object[] {
				new ItemStack(mod_ThaumCraft.itemUpgrades,1,2),
				Integer.valueOf(50),
				new ItemStack[] {
					new ItemStack(Block.ak, 1, 0),
					new ItemStack(Block.bb),
					new ItemStack(mod_ThaumCraft.itemCrystals, 1, 4)
				}
			},
			(String)mod_ThaumCraft.researchDescriptions.getProperty("11")
		);
		int upgradeevil = ThaumCraftApi.registerProject(2, 3, 3, 
			new Object[] {
				new ItemStack(mod_ThaumCraft.itemUpgrades,1,3),
				Integer.valueOf(75),
				new ItemStack[] {
					new ItemStack(Block.ak, 1, 0),
					new ItemStack(Block.bc),
					new ItemStack(mod_ThaumCraft.itemCrystals, 1, 5)
				}
			},
			(String)mod_ThaumCraft.researchDescriptions.getProperty("12")
		);
		// Description keys do not follow registration order: this project uses 14, and the wisdom
		// project registered much later uses 15.
		ThaumCraftApi.registerProject(3, 3, 2, 
			new Object[] {
				new ItemStack(mod_ThaumCraft.itemUpgrades,1,5),
				Integer.valueOf(75),
				new ItemStack[] {
					new ItemStack(Block.ak, 1, 0),
					new ItemStack(mod_ThaumCraft.itemPortableHole,1,-1),
					new ItemStack(mod_ThaumCraft.itemCrystals, 1, 6)
				}
			},
			(String)mod_ThaumCraft.researchDescriptions.getProperty("14")
		);
		// The four foci follow one pattern: focus 0 given with -1 as its third value, plus the
		// crystal subtype 1 to 4 that matches the focus index, at cost 10.
		int foc1 = ThaumCraftApi.registerProject(0, 2, 2, 
			new Object[] {
				new ItemStack(mod_ThaumCraft.itemFocus1),
				Integer.valueOf(10),
				new ItemStack[] {
					new ItemStack(mod_ThaumCraft.itemFocus0, 1, -1),
					new ItemStack(mod_ThaumCraft.itemCrystals, 1, 1)
				}
			},
			(String)mod_ThaumCraft.researchDescriptions.getProperty("16")
		);
		int foc2 = ThaumCraftApi.registerProject(0, 2, 2, 
			new Object[] {
				new ItemStack(mod_ThaumCraft.itemFocus2),
				Integer.valueOf(10),
				new ItemStack[] {
					new ItemStack(mod_ThaumCraft.itemFocus0, 1, -1),
					new ItemStack(mod_ThaumCraft.itemCrystals, 1, 2)
				}
			},
			(String)mod_ThaumCraft.researchDescriptions.getProperty("17")
		);
		int foc3 = ThaumCraftApi.registerProject(0, 2, 2, 
			new Object[] {
				new ItemStack(mod_ThaumCraft.itemFocus3),
				Integer.valueOf(10),
				new ItemStack[] {
					new ItemStack(mod_ThaumCraft.itemFocus0, 1, -1),
					new ItemStack(mod_ThaumCraft.itemCrystals, 1, 3)
				}
			},
			(String)mod_ThaumCraft.researchDescriptions.getProperty("18")
		);
		int foc4 = ThaumCraftApi.registerProject(0, 2, 2, 
			new Object[] {
				new ItemStack(mod_ThaumCraft.itemFocus4),
				Integer.valueOf(10),
				new ItemStack[] {
					new ItemStack(mod_ThaumCraft.itemFocus0, 1, -1),
					new ItemStack(mod_ThaumCraft.itemCrystals, 1, 4)
				}
			},
			(String)mod_ThaumCraft.researchDescriptions.getProperty("19")
		);
		// Passes true as a sixth argument, as the cbell and eldkeystonemagic projects do; no other
		// project here passes it.
		int brain = ThaumCraftApi.registerProject(1, 3, 3, 
			new Object[] {
				new ItemStack(mod_ThaumCraft.blockAppFragile,1,4),
				Integer.valueOf(24),
				new ItemStack[] {
					new ItemStack(mod_ThaumCraft.itemComponents, 1, 1),
					new ItemStack(Block.M),
					new ItemStack(mod_ThaumCraft.itemComponents, 1, 19)
				}
			},
			(String)mod_ThaumCraft.researchDescriptions.getProperty("20"),
	        true
		);
		// The purifier consumes wood subtype 0 and components 3, which initInfusing makes from
		// that same wood subtype.
		int purifier = ThaumCraftApi.registerProject(2, 5, 0, 
			new Object[] {
				new ItemStack(mod_ThaumCraft.blockAppFragile,1,6),
				new Object[]{
	                    
					"GWG", 
					"PWP", 
					"GWG", 
					Character.valueOf('P'), new ItemStack(mod_ThaumCraft.blockCustomWood,1,0),
					Character.valueOf('G'), Item.p,
					Character.valueOf('W'), new ItemStack(mod_ThaumCraft.itemComponents,1,3)}
			},
			(String)mod_ThaumCraft.researchDescriptions.getProperty("21")
		);
		// totgood and totbad mirror each other: components 10 against 9, wood 0 against 1, crystal
		// 0 against 5, with 2 against 3 as the third integer.
		int totgood = ThaumCraftApi.registerProject(2, 3, 2, 
			new Object[] {
				new ItemStack(mod_ThaumCraft.blockAppWood,1,3),
				Integer.valueOf(50),
				new ItemStack[] {
					new ItemStack(mod_ThaumCraft.itemComponents, 1, 10),
					new ItemStack(mod_ThaumCraft.blockCustomWood, 1, 0),
					new ItemStack(mod_ThaumCraft.itemCrystals, 1, 0)
				}
			},
			(String)mod_ThaumCraft.researchDescriptions.getProperty("22")
		);
		int totbad = ThaumCraftApi.registerProject(2, 3, 3, 
			new Object[] {
				new ItemStack(mod_ThaumCraft.blockAppWood,1,4),
				Integer.valueOf(50),
				new ItemStack[] {
					new ItemStack(mod_ThaumCraft.itemComponents, 1, 9),
					new ItemStack(mod_ThaumCraft.blockCustomWood, 1, 1),
					new ItemStack(mod_ThaumCraft.itemCrystals, 1, 5)
				}
			},
			(String)mod_ThaumCraft.researchDescriptions.getProperty("23")
		);

		// The trunk surrounds one components 19 with eight components 4. Block.bc, the input of
		// components 19, is later linked to this project as a research item.
		int trunk = ThaumCraftApi.registerProject(0, 2, 0, 
			new Object[] {
				new ItemStack(mod_ThaumCraft.blockAppFragile,1,7),
				new Object[]{
					"WWW", 
					"WSW", 
					"WWW", 
					Character.valueOf('S'), new ItemStack(mod_ThaumCraft.itemComponents,1,19),
					Character.valueOf('W'), new ItemStack(mod_ThaumCraft.itemComponents,1,4)}
			},
			(String)mod_ThaumCraft.researchDescriptions.getProperty("24")
		);		
		// The generator's key 1 is itemUpgrades subtype 1, which only the description-10 project
		// creates, so that project has to be available before this recipe can be used.
		int generator = ThaumCraftApi.registerProject(0, 3, 0, 
			new Object[] {
				new ItemStack(mod_ThaumCraft.blockAppMetal,1,5),
				new Object[]{
					"GWG", 
					"W1W", 
					"GWG", 
					Character.valueOf('1'), new ItemStack(mod_ThaumCraft.itemUpgrades,1,1),
					Character.valueOf('G'), new ItemStack(Block.bq),
					Character.valueOf('W'), new ItemStack(mod_ThaumCraft.itemComponents,1,4),
				}
			},
			(String)mod_ThaumCraft.researchDescriptions.getProperty("25")
		);
		int enchanter = ThaumCraftApi.registerProject(0, 3, 2, 
			new Object[] {
				new ItemStack(mod_ThaumCraft.blockAppStone,1,3),
				Integer.valueOf(20),
				new ItemStack[] {
					new ItemStack(Block.bE),
					new ItemStack(mod_ThaumCraft.blockAppFragile, 1, 0),
					new ItemStack(mod_ThaumCraft.itemComponents, 1, 13)
				}
			},
			(String)mod_ThaumCraft.researchDescriptions.getProperty("26")
		);
		// The crystalizer layout puts crystal subtypes 0 to 4 on the first two rows by digit key,
		// mirroring the crystal ball recipe in initRecipes.
		int crystalizer = ThaumCraftApi.registerProject(0, 3, 0, 
			new Object[] {
				new ItemStack(mod_ThaumCraft.blockAppMetal,1,6),
				new Object[]{
					"102", 
					"3D4", 
					"GIG", 
					Character.valueOf('0'), new ItemStack(mod_ThaumCraft.itemCrystals,1,0),
					Character.valueOf('1'), new ItemStack(mod_ThaumCraft.itemCrystals,1,1),
					Character.valueOf('2'), new ItemStack(mod_ThaumCraft.itemCrystals,1,2),
					Character.valueOf('3'), new ItemStack(mod_ThaumCraft.itemCrystals,1,3),
					Character.valueOf('4'), new ItemStack(mod_ThaumCraft.itemCrystals,1,4),
					Character.valueOf('D'), Item.n,
					Character.valueOf('G'), Item.p,
					Character.valueOf('I'), Item.o,
				}
			},
			(String)mod_ThaumCraft.researchDescriptions.getProperty("27")
		);		
		// Needs itemArtifactEldritch subtype 1, which the eldmechanism project crafts from
		// components 11, the output of voidingot.
		int voidchest = ThaumCraftApi.registerProject(3, 3, 0, 
			new Object[] {
				new ItemStack(mod_ThaumCraft.blockAppMetal,1,8),
				new Object[]{
					"IMI", 
					"IPI", 
					"III", 
					Character.valueOf('P'), new ItemStack(mod_ThaumCraft.itemPortableHole,1,-1),
					Character.valueOf('M'), new ItemStack(mod_ThaumCraft.itemArtifactEldritch,1,1),
					Character.valueOf('I'), new ItemStack(mod_ThaumCraft.itemComponents,1,11)
				}
			},
			(String)mod_ThaumCraft.researchDescriptions.getProperty("28")
		);	
		// The crystalline bell has the largest infusion cost among the tool projects, 150, and
		// passes the sixth true argument.
		int cbell = ThaumCraftApi.registerProject(0, 4, 2, 
			new Object[] {
				new ItemStack(mod_ThaumCraft.itemCrystallineBell),
				Integer.valueOf(150),
				new ItemStack[] {
					new ItemStack(Block.M),
					new ItemStack(Item.n)
				}
			},
			(String)mod_ThaumCraft.researchDescriptions.getProperty("29"),
	        true
		);
		int charmlife = ThaumCraftApi.registerProject(0, 4, 2, 
			new Object[] {
				new ItemStack(mod_ThaumCraft.itemCharmLife,1),
				Integer.valueOf(150),
				new ItemStack[] {
					new ItemStack(Item.bn),
					new ItemStack(Item.aW, 1, 2)
				}
			},
			(String)mod_ThaumCraft.researchDescriptions.getProperty("30")
		);
		int charmvigor = ThaumCraftApi.registerProject(0, 4, 2, 
			new Object[] {
				new ItemStack(mod_ThaumCraft.itemCharmVigor,1),
				Integer.valueOf(75),
				new ItemStack[] {
					new ItemStack(Item.at),
					new ItemStack(Item.aU)
				}
			},
			(String)mod_ThaumCraft.researchDescriptions.getProperty("31")
		);
		int airsword = ThaumCraftApi.registerProject(0, 3, 0, 
			new Object[] {
				new ItemStack(mod_ThaumCraft.itemElementalSwordAir),
				new Object[]{
					" A ", 
					"ATA", 
					" W ",
					Character.valueOf('T'), new ItemStack(mod_ThaumCraft.itemSwordThaumium,1,-1),
					Character.valueOf('W'), new ItemStack(mod_ThaumCraft.itemComponents,1,4),
					Character.valueOf('A'), new ItemStack(mod_ThaumCraft.itemCrystals,1,1),
				}
			},
			(String)mod_ThaumCraft.researchDescriptions.getProperty("32")
		);
		int wateraxe = ThaumCraftApi.registerProject(0, 3, 0, 
			new Object[] {
				new ItemStack(mod_ThaumCraft.itemElementalAxeWater),
				new Object[]{
					"EE", 
					"TE", 
					"W ",
					Character.valueOf('T'), new ItemStack(mod_ThaumCraft.itemAxeThaumium,1,-1),
					Character.valueOf('W'), new ItemStack(mod_ThaumCraft.itemComponents,1,4),
					Character.valueOf('E'), new ItemStack(mod_ThaumCraft.itemCrystals,1,2),
				}
			},
			(String)mod_ThaumCraft.researchDescriptions.getProperty("33")
		);
		// The void bracelet's five inputs include runic essence subtypes 0 and 1 and the seal made
		// in initInfusing.
		int voidbracelet = ThaumCraftApi.registerProject(3, 5, 2, 
			new Object[] {
				new ItemStack(mod_ThaumCraft.itemVoidBracelet),
				Integer.valueOf(200),
				new ItemStack[] {
					new ItemStack(mod_ThaumCraft.itemSeal,1,0),
					new ItemStack(Item.o),
					new ItemStack(Item.bn),
					new ItemStack(mod_ThaumCraft.itemRunicEssence,1,0),
					new ItemStack(mod_ThaumCraft.itemRunicEssence,1,1),
				}
			},
			(String)mod_ThaumCraft.researchDescriptions.getProperty("34")
		);
		ThaumCraftApi.registerProject(0, 4, 2, 
			new Object[] {
				new ItemStack(mod_ThaumCraft.itemWandReversal),
				Integer.valueOf(50),
				new ItemStack[] {
					new ItemStack(mod_ThaumCraft.itemSingularity),
					new ItemStack(mod_ThaumCraft.itemComponents,1,4)
				}
			},
			(String)mod_ThaumCraft.researchDescriptions.getProperty("35")
		);
		// Same ingredients as the void chest arranged in another shape, giving metal apparatus
		// subtype 9 instead of 8.
		int voidinter = ThaumCraftApi.registerProject(3, 5, 0, 
			new Object[] {
				new ItemStack(mod_ThaumCraft.blockAppMetal,1,9),
				new Object[]{
					" I ", 
					"IPI", 
					"IMI", 
					Character.valueOf('P'), new ItemStack(mod_ThaumCraft.itemPortableHole,1,-1),
					Character.valueOf('M'), new ItemStack(mod_ThaumCraft.itemArtifactEldritch,1,1),
					Character.valueOf('I'), new ItemStack(mod_ThaumCraft.itemComponents,1,11)
				}
			},
			(String)mod_ThaumCraft.researchDescriptions.getProperty("36")
		);
		// Makes components subtype 11 from components 8, components 0 and Item.o. Its id is kept
		// because the four addon calls below attach the void armor recipes to it, and several
		// later projects list it as a prerequisite.
		int voidingot = ThaumCraftApi.registerProject(3, 2, 3, 
			new Object[] {
				new ItemStack(mod_ThaumCraft.itemComponents,1,11),
				Integer.valueOf(25),
				new ItemStack[] {
					new ItemStack(mod_ThaumCraft.itemComponents,1,8),
					new ItemStack(mod_ThaumCraft.itemComponents,1,0),
					new ItemStack(Item.o)
				}
			},
			(String)mod_ThaumCraft.researchDescriptions.getProperty("37")
		);
		// registerProjectAddons attaches another recipe to an existing project id instead of
		// creating a new one. Its second argument, 0, goes with a shaped payload here, as the
		// third integer does in registerProject. The pattern is the thaumium helm shape filled
		// with void ingots.
		ThaumCraftApi.registerProjectAddons(voidingot, 0, 
			new Object[] {
				new ItemStack(mod_ThaumCraft.itemHelmetVoid,1),
				new Object[]{
     				"III", 
     				"I I", 
					'I', new ItemStack(mod_ThaumCraft.itemComponents,1,11)
     			}
         	}
		);
		ThaumCraftApi.registerProjectAddons(voidingot, 0, 
			new Object[] {
				new ItemStack(mod_ThaumCraft.itemPlateVoid,1),
				new Object[]{
     				"I I", 
     				"III", 
     				"III", 
					'I', new ItemStack(mod_ThaumCraft.itemComponents,1,11)
     			}
         	}
		);
		ThaumCraftApi.registerProjectAddons(voidingot, 0, 
			new Object[] {
				new ItemStack(mod_ThaumCraft.itemLegsVoid,1),
				new Object[]{
     				"III", 
     				"I I", 
     				"I I", 
					'I', new ItemStack(mod_ThaumCraft.itemComponents,1,11)
     			}
         	}
		);
		ThaumCraftApi.registerProjectAddons(voidingot, 0, 
			new Object[] {
				new ItemStack(mod_ThaumCraft.itemBootsVoid,1),
				new Object[]{
     				"I I", 
     				"I I", 
					'I', new ItemStack(mod_ThaumCraft.itemComponents,1,11)
     			}
         	}
		);

		// The only project whose third integer is 1. Its nested array is a plain list of five
		// stacks with no pattern rows, and it produces four of blockAppStone subtype 5, which is
		// then the S ingredient of darkgen.
		ThaumCraftApi.registerProject(3, 1, 1, 
			new Object[] {
				new ItemStack(mod_ThaumCraft.blockAppStone,4,5),
				new Object[]{
						new ItemStack(mod_ThaumCraft.itemComponents,1,8),
						new ItemStack(Block.t), 
						new ItemStack(Block.t),
						new ItemStack(Block.t),
						new ItemStack(Block.t),
				}
			},
			(String)mod_ThaumCraft.researchDescriptions.getProperty("38")
		);
		// Follows the same elemental-tool recipe scheme as the sword and axe: thaumium tool given
		// with -1 as the third value, components 4 as the handle, and one crystal subtype
		// repeated.
		int firepick = ThaumCraftApi.registerProject(0, 3, 0, 
			new Object[] {
				new ItemStack(mod_ThaumCraft.itemElementalPickFire),
				new Object[]{
					"EEE", 
					" T ", 
					" W ",
					Character.valueOf('T'), new ItemStack(mod_ThaumCraft.itemPickThaumium,1,-1),
					Character.valueOf('W'), new ItemStack(mod_ThaumCraft.itemComponents,1,4),
					Character.valueOf('E'), new ItemStack(mod_ThaumCraft.itemCrystals,1,4),
				}
			},
			(String)mod_ThaumCraft.researchDescriptions.getProperty("39")
		);
		// The dark infuser recipe's id is the prerequisite of eleven projects below, so changing
		// which project this local holds would change what those eleven require.
		int darkinfuser = ThaumCraftApi.registerProject(1, 2, 0, 
			new Object[] {
				new ItemStack(mod_ThaumCraft.blockAppStone,1,2),
				new Object[]{
					"OLO", 
					"IVI", 
					"OOO", 
					Character.valueOf('L'), new ItemStack(Block.ak,1,0),
					Character.valueOf('V'), new ItemStack(mod_ThaumCraft.itemCrystals,1,5),
					Character.valueOf('I'), Item.o,
					Character.valueOf('O'), Block.ap
				}
			},
			(String)mod_ThaumCraft.researchDescriptions.getProperty("40")
		);
		int darkgen = ThaumCraftApi.registerProject(3, 3, 0, 
			new Object[] {
				new ItemStack(mod_ThaumCraft.blockAppStone,1,6),
				new Object[]{
					" D ", 
					"IMI", 
					"SSS", 
					Character.valueOf('S'), new ItemStack(mod_ThaumCraft.blockAppStone,1,5),
					Character.valueOf('D'), new ItemStack(mod_ThaumCraft.itemComponents,1,8),
					Character.valueOf('M'), new ItemStack(mod_ThaumCraft.itemArtifactEldritch,1,1),
					Character.valueOf('I'), new ItemStack(mod_ThaumCraft.itemComponents,1,11)
				}
			},
			(String)mod_ThaumCraft.researchDescriptions.getProperty("41")
		);
		// The three potion projects share Item.bt as their first input and differ in the second:
		// components 12, leaf subtype 1 or crystal subtype 0.
		int potiontaint = ThaumCraftApi.registerProject(2, 3, 3, 
			new Object[] {
				new ItemStack(mod_ThaumCraft.itemPotion,1,1),
				Integer.valueOf(10),
				new ItemStack[] {
					new ItemStack(Item.bt),
					new ItemStack(mod_ThaumCraft.itemComponents, 1, 12)
				}
			},
			(String)mod_ThaumCraft.researchDescriptions.getProperty("42")
		);
		int potionpurity = ThaumCraftApi.registerProject(2, 3, 2, 
			new Object[] {
				new ItemStack(mod_ThaumCraft.itemPotion,1,2),
				Integer.valueOf(25),
				new ItemStack[] {
					new ItemStack(Item.bt),
					new ItemStack(mod_ThaumCraft.blockCustomLeaves, 1, 1)
				}
			},
			(String)mod_ThaumCraft.researchDescriptions.getProperty("43")
		);
		ThaumCraftApi.registerProject(0, 2, 2, 
			new Object[] {
				new ItemStack(mod_ThaumCraft.itemPotion,1,0),
				Integer.valueOf(140),
				new ItemStack[] {
					new ItemStack(Item.bt),
					new ItemStack(mod_ThaumCraft.itemCrystals, 1, 0)
				}
			},
			(String)mod_ThaumCraft.researchDescriptions.getProperty("44")
		);
		// Advvalve takes fragile subtype 5 from initRecipes and places crystal subtypes 0 and 5
		// above and below it.
		int advvalve = ThaumCraftApi.registerProject(2, 3, 0, 
			new Object[] {
				new ItemStack(mod_ThaumCraft.blockAppFragile,1,8),
				new Object[]{
					" 1 ", 
					"GVG", 
					" 2 ", 
					Character.valueOf('V'), new ItemStack(mod_ThaumCraft.blockAppFragile,1,5),
					Character.valueOf('G'), Item.p,
					Character.valueOf('1'), new ItemStack(mod_ThaumCraft.itemCrystals,1,0),
					Character.valueOf('2'), new ItemStack(mod_ThaumCraft.itemCrystals,1,5),
				}
			},
			(String)mod_ThaumCraft.researchDescriptions.getProperty("45")
		);
		
		// The eldmechanism project has four void ingots in a ring. Its output,
		// itemArtifactEldritch subtype 1, is the M ingredient of the void chest, void interface,
		// darkgen, the void tools and the inert keystone.
		int eldmechanism = ThaumCraftApi.registerProject(3, 3, 0, 
			new Object[] {
				new ItemStack(mod_ThaumCraft.itemArtifactEldritch, 1, 1),
				new Object[]{
					" V ", 
					"V V", 
					" V ",
					Character.valueOf('V'), new ItemStack(mod_ThaumCraft.itemComponents,1,11),
				}
			},
			(String)mod_ThaumCraft.researchDescriptions.getProperty("46")
		);

		// Four eldritch mechanisms make the inert keystone, which eldkeystonemagic then infuses
		// with components 13 into keystone subtype 1.
		int eldkeystoneinert = ThaumCraftApi.registerProject(3, 3, 0, 
			new Object[] {
				new ItemStack(mod_ThaumCraft.itemEldritchKeystone, 1, 0),
				new Object[]{
					" M ", 
					"M M", 
					" M ",
					Character.valueOf('M'), new ItemStack(mod_ThaumCraft.itemArtifactEldritch,1,1),
				}
			},
			(String)mod_ThaumCraft.researchDescriptions.getProperty("47")
		);
		
		int eldkeystonemagic = ThaumCraftApi.registerProject(3, 4, 2, 
			new Object[] {
	         	new ItemStack(mod_ThaumCraft.itemEldritchKeystone,1,1),
	         	Integer.valueOf(5),
	         	new ItemStack[] {
					new ItemStack(mod_ThaumCraft.itemEldritchKeystone,1,0),
					new ItemStack(mod_ThaumCraft.itemComponents,1,13)
	    	    }
			},
			(String)mod_ThaumCraft.researchDescriptions.getProperty("48"),
	        true
		);
		
		int charmnecro = ThaumCraftApi.registerProject(1, 4, 3, 
			new Object[] {
				new ItemStack(mod_ThaumCraft.itemCharmNecro,1),
				Integer.valueOf(150),
				new ItemStack[] {
					new ItemStack(mod_ThaumCraft.itemArtifactForbidden,1,1),
					new ItemStack(mod_ThaumCraft.itemComponents,1,1)
				}
			},
			(String)mod_ThaumCraft.researchDescriptions.getProperty("49")
		);
		
		int charmcleanse = ThaumCraftApi.registerProject(0, 3, 2, 
			new Object[] {
				new ItemStack(mod_ThaumCraft.itemCharmCleansing,1),
				Integer.valueOf(100),
				new ItemStack[] {
					new ItemStack(Item.o),
					new ItemStack(mod_ThaumCraft.itemComponents,1,2)
				}
			},
			(String)mod_ThaumCraft.researchDescriptions.getProperty("50")
		);

		// The void crusher and void cutter use the same two ingredients, stacked in different
		// orders: mechanism on top for the crusher, in the middle for the cutter.
		int voidcrusher = ThaumCraftApi.registerProject(3, 3, 0, 
			new Object[] {
				new ItemStack(mod_ThaumCraft.itemVoidCrusher),
				new Object[]{
					"M", 
					"I", 
					"I",
					Character.valueOf('M'), new ItemStack(mod_ThaumCraft.itemArtifactEldritch,1,1),
					Character.valueOf('I'), new ItemStack(mod_ThaumCraft.itemComponents,1,11),
				}
			},
			(String)mod_ThaumCraft.researchDescriptions.getProperty("51")
		);

		int voidcutter = ThaumCraftApi.registerProject(3, 3, 0, 
			new Object[] {
				new ItemStack(mod_ThaumCraft.itemVoidCutter),
				new Object[]{
					"I", 
					"M", 
					"I",
					Character.valueOf('M'), new ItemStack(mod_ThaumCraft.itemArtifactEldritch,1,1),
					Character.valueOf('I'), new ItemStack(mod_ThaumCraft.itemComponents,1,11),
				}
			},
			(String)mod_ThaumCraft.researchDescriptions.getProperty("52")
		);
		
		int wandbone = ThaumCraftApi.registerProject(1, 3, 3, 
			new Object[] {
				new ItemStack(mod_ThaumCraft.itemWandBone),
				Integer.valueOf(75),
				new ItemStack[] {
					new ItemStack(mod_ThaumCraft.itemCrystals, 1, 5),
					new ItemStack(Item.aX)
				}
			},
			(String)mod_ThaumCraft.researchDescriptions.getProperty("53")
		);
		
		int earthshovel = ThaumCraftApi.registerProject(0, 3, 0, 
			new Object[] {
				new ItemStack(mod_ThaumCraft.itemElementalShovelEarth),
				new Object[]{
					" E ", 
					"ETE", 
					" W ",
					Character.valueOf('T'), new ItemStack(mod_ThaumCraft.itemShovelThaumium,1,-1),
					Character.valueOf('W'), new ItemStack(mod_ThaumCraft.itemComponents,1,4),
					Character.valueOf('E'), new ItemStack(mod_ThaumCraft.itemCrystals,1,3),
				}
			},
			(String)mod_ThaumCraft.researchDescriptions.getProperty("54")
		);
		
		// Retank consumes fragile subtype 3 from initRecipes plus components 6.
		int retank = ThaumCraftApi.registerProject(2, 2, 2, 
			new Object[] {
				new ItemStack(mod_ThaumCraft.blockAppMetal,1,10),
				Integer.valueOf(75),
				new ItemStack[] {
					new ItemStack(mod_ThaumCraft.blockAppFragile, 1, 3),
					new ItemStack(mod_ThaumCraft.itemComponents, 1, 6)
				}
			},
			(String)mod_ThaumCraft.researchDescriptions.getProperty("55")
		);
		
		// The mask's W ingredient is wood apparatus subtype 4, the output of totbad, which is why
		// totbad is registered as its prerequisite below.
		int maskcruelty = ThaumCraftApi.registerProject(1, 4, 0, 
			new Object[] {
				new ItemStack(mod_ThaumCraft.itemMaskCruelty),
				new Object[]{
					"WWW", 
					"CWC", 
					"WWW",
					Character.valueOf('C'), new ItemStack(mod_ThaumCraft.itemCrystals,1,5),
					Character.valueOf('W'), new ItemStack(mod_ThaumCraft.blockAppWood,1,4),
				}
			},
			(String)mod_ThaumCraft.researchDescriptions.getProperty("56")
		);
		
		// Registers the inert carpet; the addon that follows turns it into the working carpet.
		int carpet = ThaumCraftApi.registerProject(0, 5, 0, 
			new Object[] {
				new ItemStack(mod_ThaumCraft.itemCarpetInert,1),
				new Object[]{
					"GFG", 
					"FFF", 
					"GFG",
					Character.valueOf('F'), new ItemStack(mod_ThaumCraft.itemComponents,1,5),
					Character.valueOf('G'), Item.p,
				}
			},
			(String)mod_ThaumCraft.researchDescriptions.getProperty("57")
		);
		// An addon of kind 2 with an infusion payload. The cost of 300 is an int literal that
		// autoboxes to Integer, the same as the Integer.valueOf form used elsewhere. It consumes
		// the inert carpet plus components 14, which is 13+1 from crystal subtype 1 in
		// initInfusing.
		ThaumCraftApi.registerProjectAddons(carpet, 2, 
				new Object[] {
					new ItemStack(mod_ThaumCraft.itemCarpet,1,0),
					300,
	    			new ItemStack[] {
	    				new ItemStack(mod_ThaumCraft.itemCarpetInert,1),
	    				new ItemStack(mod_ThaumCraft.itemComponents,1,14),
	    			}
	         	}
		);

		ThaumCraftApi.registerProject(0, 3, 0, 
				new Object[] {
					new ItemStack(mod_ThaumCraft.itemElementalHoeMagic),
					new Object[]{
						"CC ", 
						" T ", 
						" W ",
						Character.valueOf('T'), new ItemStack(mod_ThaumCraft.itemHoeThaumium,1,-1),
						Character.valueOf('W'), new ItemStack(mod_ThaumCraft.itemComponents,1,4),
						Character.valueOf('C'), new ItemStack(mod_ThaumCraft.itemCrystals,1,0),
					}
				},
				(String)mod_ThaumCraft.researchDescriptions.getProperty("58")
		);

		// The bone bow's W ingredient is the bone wand, given with -1 as the third value, which
		// matches the wandbone prerequisite registered below.
		int bonebow = ThaumCraftApi.registerProject(1, 3, 0, 
				new Object[] {
					new ItemStack(mod_ThaumCraft.itemElementalBowBone),
					new Object[]{
						" BC", 
						"W C", 
						" BC",
						Character.valueOf('B'), Item.aX,
						Character.valueOf('W'), new ItemStack(mod_ThaumCraft.itemWandBone, 1, -1),
						Character.valueOf('C'), new ItemStack(mod_ThaumCraft.itemCrystals,1,5),
					}
				},
				(String)mod_ThaumCraft.researchDescriptions.getProperty("59")
		);

		// Enchantment research: the payload is the enchantment key string, which initNames
		// localizes, and the fully qualified class name from Class.getName, rather than item
		// stacks.
		ThaumCraftApi.registerProject(1, 2, 4, 
				new Object[]{
	    			"enchantment.vampiric",
	    			TCEnchantmentVampiric.class.getName()
	    		}, 
			(String)mod_ThaumCraft.researchDescriptions.getProperty("60")
		);
		
		ThaumCraftApi.registerProject(1, 2, 4, 
			new Object[]{
    			"enchantment.soulstealer",
    			TCEnchantmentSoulstealer.class.getName()
    		}, 
			(String)mod_ThaumCraft.researchDescriptions.getProperty("61")
		);

		ThaumCraftApi.registerProject(0, 2, 4, 
				new Object[]{
	    			"enchantment.repair",
	    			TCEnchantmentRepair.class.getName()
				}, 
			(String)mod_ThaumCraft.researchDescriptions.getProperty("62")
		);

		ThaumCraftApi.registerProject(0, 2, 4, 
				new Object[]{
	    			"enchantment.relic",
	    			TCEnchantmentRelicHunter.class.getName()
				}, 
			(String)mod_ThaumCraft.researchDescriptions.getProperty("63")
		);

		
		// The output stack passes 50 as its third value, where other project outputs pass 0,
		// another subtype, or leave it out.
		int charmsoul = ThaumCraftApi.registerProject(1, 4, 3, 
				new Object[] {
					new ItemStack(mod_ThaumCraft.itemCharmSouls,1,50),
					Integer.valueOf(150),
					new ItemStack[] {
						new ItemStack(mod_ThaumCraft.itemComponents,1,18),
						new ItemStack(mod_ThaumCraft.itemComponents,1,19)
					}
				},
				(String)mod_ThaumCraft.researchDescriptions.getProperty("64")
		);

		
		// The soul brazier is the one shaped recipe here that needs components 17 and components
		// 19 together.
		int soulbrazier = ThaumCraftApi.registerProject(1, 4, 0, 
				new Object[]{
					new ItemStack(mod_ThaumCraft.blockAppMetal, 1, 11),
					new Object[]{
						"ISI", 
						"IFI", 
						" I ",
						Character.valueOf('I'), new ItemStack(mod_ThaumCraft.itemComponents,1,11),
						Character.valueOf('F'), new ItemStack(mod_ThaumCraft.itemComponents,1,17),
						Character.valueOf('S'), new ItemStack(mod_ThaumCraft.itemComponents,1,19)
					}
				},
				(String)mod_ThaumCraft.researchDescriptions.getProperty("65")
		);
		
		// Five inputs at cost 500: the void crusher, the fire pickaxe, the earth shovel and
		// components 16 and 17. The prerequisites further down name the three projects that
		// produce the first three inputs.
		int elementalcrusher = ThaumCraftApi.registerProject(0, 5, 2, 
				new Object[] {
					new ItemStack(mod_ThaumCraft.itemElementalCrusher),
					Integer.valueOf(500),
					new ItemStack[] {
						new ItemStack(mod_ThaumCraft.itemVoidCrusher),
						new ItemStack(mod_ThaumCraft.itemElementalPickFire),
						new ItemStack(mod_ThaumCraft.itemElementalShovelEarth),
						new ItemStack(mod_ThaumCraft.itemComponents,1,16),
						new ItemStack(mod_ThaumCraft.itemComponents,1,17)
					}
				},
				(String)mod_ThaumCraft.researchDescriptions.getProperty("66")
		);

		int elementalcutter = ThaumCraftApi.registerProject(0, 5, 2, 
				new Object[] {
					new ItemStack(mod_ThaumCraft.itemElementalCutter),
					Integer.valueOf(500),
					new ItemStack[] {
						new ItemStack(mod_ThaumCraft.itemVoidCutter),
						new ItemStack(mod_ThaumCraft.itemElementalSwordAir),
						new ItemStack(mod_ThaumCraft.itemElementalAxeWater),
						new ItemStack(mod_ThaumCraft.itemComponents,1,14),
						new ItemStack(mod_ThaumCraft.itemComponents,1,15)
					}
				},
				(String)mod_ThaumCraft.researchDescriptions.getProperty("67")
		);

		
		// The wisdom upgrade uses description key 15 and the same Block.ak subtype 0 base as the
		// other upgrade projects.
		int wisdom = ThaumCraftApi.registerProject(0, 4, 2, 
				new Object[] {
					new ItemStack(mod_ThaumCraft.itemUpgrades,1,6),
					Integer.valueOf(100),
					new ItemStack[] {
						new ItemStack(Block.ak, 1, 0),
						new ItemStack(mod_ThaumCraft.itemComponents, 1, 1),
						new ItemStack(mod_ThaumCraft.itemCrystals, 1, 0)
					}
				},
				(String)mod_ThaumCraft.researchDescriptions.getProperty("15")
		);

		// The advanced enchanter consumes blockAppStone 3 from the enchanter project and
		// blockAppFragile 4 from the brain project.
		int enchanteradv = ThaumCraftApi.registerProject(1, 4, 2, 
				new Object[] {
					new ItemStack(mod_ThaumCraft.blockAppStone,1,7),
					Integer.valueOf(200),
					new ItemStack[] {
						new ItemStack(mod_ThaumCraft.blockAppStone,1,3),
						new ItemStack(mod_ThaumCraft.blockAppFragile,1,4),
						new ItemStack(mod_ThaumCraft.itemComponents, 1, 13)
					}
				},
				(String)mod_ThaumCraft.researchDescriptions.getProperty("68")
		);
		
		ThaumCraftApi.registerProject(0, 3, 4, 
				new Object[]{
	    			"enchantment.potency",
	    			TCEnchantmentPotency.class.getName()
				}, 
			(String)mod_ThaumCraft.researchDescriptions.getProperty("69")
		);

		// Metal apparatus-free stone subtype 8 takes six inputs: crystal subtype 2, two Item.ax
		// and three Item.aH.
		ThaumCraftApi.registerProject(0, 2, 2, 
				new Object[] {
					new ItemStack(mod_ThaumCraft.blockAppStone,1,8),
					Integer.valueOf(25),
					new ItemStack[] {
						new ItemStack(mod_ThaumCraft.itemCrystals, 1, 2),
						new ItemStack(Item.ax),
						new ItemStack(Item.ax),
						new ItemStack(Item.aH),
						new ItemStack(Item.aH),
						new ItemStack(Item.aH),
					}
				},
				(String)mod_ThaumCraft.researchDescriptions.getProperty("70")
		);
		
		ThaumCraftApi.registerProject(0, 2, 2, 
				new Object[] {
					new ItemStack(mod_ThaumCraft.itemDawnStone),
					Integer.valueOf(10),
					new ItemStack[] {
						new ItemStack(Item.bw),
						new ItemStack(Item.aT),
						new ItemStack(Item.bq)
					}
				},
				(String)mod_ThaumCraft.researchDescriptions.getProperty("71")
		);
		
		// From here on, registerResearchRequisite links a project id to the array of project ids
		// it depends on. darkinfuser is listed for eleven projects in this block.
		ThaumCraftApi.registerResearchRequisite(potionpurity, new int[]{
			purifier
		});
		ThaumCraftApi.registerResearchRequisite(potiontaint, new int[]{
			darkinfuser
		});

		ThaumCraftApi.registerResearchRequisite(charmnecro, new int[]{
			darkinfuser
		});
		ThaumCraftApi.registerResearchRequisite(crucnecro, new int[]{
			darkinfuser	
		});
		// The requisites follow the ingredient chains, for example cruceye before cructhaum and
		// sevenboots before meteorboots.
		ThaumCraftApi.registerResearchRequisite(cructhaum, new int[]{
			cruceye
		});
		ThaumCraftApi.registerResearchRequisite(meteorboots, new int[]{
			sevenboots
		});
		ThaumCraftApi.registerResearchRequisite(voidingot, new int[]{
			darkinfuser	
		});
		ThaumCraftApi.registerResearchRequisite(totbad, new int[]{
			darkinfuser	
		});

		ThaumCraftApi.registerResearchRequisite(wandbone, new int[]{
			darkinfuser	
		});

		ThaumCraftApi.registerResearchRequisite(maskcruelty, new int[]{
			totbad	
		});
		
		ThaumCraftApi.registerResearchRequisite(brain, new int[]{
			darkinfuser	
		});
		
		ThaumCraftApi.registerResearchRequisite(charmsoul, new int[]{
			darkinfuser	
		});

		ThaumCraftApi.registerResearchRequisite(upgraderage, new int[]{
			darkinfuser	
		});
		
		ThaumCraftApi.registerResearchRequisite(upgradeevil, new int[]{
			darkinfuser	
		});

		ThaumCraftApi.registerResearchRequisite(soulbrazier, new int[]{
			darkinfuser	
		});

		ThaumCraftApi.registerResearchRequisite(bonebow, new int[]{
			wandbone	
		});
		
		// enchanteradv requires both brain and enchanter, the two projects whose outputs are
		// ingredients of its infusion.
		ThaumCraftApi.registerResearchRequisite(enchanteradv, new int[]{
			brain,
			enchanter	
		});

		// This block builds a longer chain: darkinfuser before voidingot, voidingot before
		// eldmechanism, eldmechanism before the inert keystone, and that before the magic
		// keystone.
		ThaumCraftApi.registerResearchRequisite(eldmechanism, new int[]{
			voidingot
		});
		ThaumCraftApi.registerResearchRequisite(eldkeystoneinert, new int[]{
			eldmechanism
		});
		ThaumCraftApi.registerResearchRequisite(eldkeystonemagic, new int[]{
			eldkeystoneinert
		});
		ThaumCraftApi.registerResearchRequisite(voidcutter, new int[]{
			voidingot,
			eldmechanism	
		});
		ThaumCraftApi.registerResearchRequisite(voidcrusher, new int[]{
			voidingot,
			eldmechanism	
		});
		// The elemental crusher requires three projects, and each of them in turn requires its own
		// chain. For example, voidcrusher requires voidingot and eldmechanism, and these go back
		// to darkinfuser.
		ThaumCraftApi.registerResearchRequisite(elementalcrusher, new int[]{
			voidcrusher,earthshovel,firepick	
		});
		ThaumCraftApi.registerResearchRequisite(elementalcutter, new int[]{
			voidcutter,airsword,wateraxe	
		});

		// registerResearchItem takes a stack, two integers and either an array of project ids or
		// null. Across the calls below, the first integer ranges from -1 to 100 and the second
		// from -1 to 3, and both null and an empty array appear for the id list.
		ThaumCraftApi.registerResearchItem(new ItemStack(mod_ThaumCraft.itemEldritchKeystone,1,0),25,3,new int[]{eldkeystonemagic});
		ThaumCraftApi.registerResearchItem(new ItemStack(mod_ThaumCraft.itemVoidCrusher),15,3,new int[]{voidcrusher, voidingot, eldmechanism});
		ThaumCraftApi.registerResearchItem(new ItemStack(mod_ThaumCraft.itemVoidCutter),15,3,new int[]{voidcutter, voidingot, eldmechanism});
		
		// Knowledge fragments 0 to 3 each pass their own subtype as the second integer, so
		// fragment 2 is registered with 10, 2 and no project list.
		for (int a=0;a<4;a++) {
			ThaumCraftApi.registerResearchItem(new ItemStack(mod_ThaumCraft.itemKnowledgeFragment,1,a), 10,a,null);
		}
		
		// The tinkering tool links to repairer, duplicator and cbell, three of the locals kept
		// above.
		ThaumCraftApi.registerResearchItem(new ItemStack(mod_ThaumCraft.itemTool),6,0,
				new int[]{
					repairer,
					duplicator,
					cbell
				});
		// Each focus item lists the projects for the foci other than itself, and focus 0 lists all
		// four; for example, focus 2 lists foc1, foc3 and foc4.
		ThaumCraftApi.registerResearchItem(new ItemStack(mod_ThaumCraft.itemFocus0),-1,0,
				new int[]{
					foc1,foc2,foc3,foc4	
				});
		ThaumCraftApi.registerResearchItem(new ItemStack(mod_ThaumCraft.itemFocus1),6,0,
				new int[]{
					foc2,foc3,foc4	
				});
		ThaumCraftApi.registerResearchItem(new ItemStack(mod_ThaumCraft.itemFocus2),6,0,
				new int[]{
					foc1,foc3,foc4	
				});
		ThaumCraftApi.registerResearchItem(new ItemStack(mod_ThaumCraft.itemFocus3),6,0,
				new int[]{
					foc1,foc2,foc4	
				});
		ThaumCraftApi.registerResearchItem(new ItemStack(mod_ThaumCraft.itemFocus4),6,0,
				new int[]{
					foc1,foc2,foc3	
				});
		
		// Components subtype 0 is registered with -1 for both integers and no project list.
		ThaumCraftApi.registerResearchItem(new ItemStack(mod_ThaumCraft.itemComponents,1,0), -1,-1, null);
		// Components subtype 1 links to brain, enchanteradv and wisdom; each of those three
		// projects uses it as an input directly or through the brain output.
		ThaumCraftApi.registerResearchItem(new ItemStack(mod_ThaumCraft.itemComponents,1,1), 20,1,new int[]{
				brain,
				enchanteradv,
				wisdom
		});
		ThaumCraftApi.registerResearchItem(new ItemStack(mod_ThaumCraft.itemComponents,1,2), -1,0, new int[]{
				charmcleanse	
		});
		ThaumCraftApi.registerResearchItem(new ItemStack(mod_ThaumCraft.itemComponents,1,4), -1,0, new int[]{
				trunk	
		});
		// Components 8 and 11 both link to voidingot and darkgen, and components 11 also to the
		// void cutter and crusher, the projects that consume those stacks.
		ThaumCraftApi.registerResearchItem(new ItemStack(mod_ThaumCraft.itemComponents,1,8), -1,3, new int[]{
				voidingot,
				darkgen
		});
		ThaumCraftApi.registerResearchItem(new ItemStack(mod_ThaumCraft.itemComponents,1,11), -1,3, new int[]{
				voidcutter,
				voidcrusher,
				voidingot,
				darkgen
		});
		ThaumCraftApi.registerResearchItem(new ItemStack(mod_ThaumCraft.itemComponents,1,12), -1,2, null);
		ThaumCraftApi.registerResearchItem(new ItemStack(mod_ThaumCraft.itemComponents,1,18), -1,2, null);
		ThaumCraftApi.registerResearchItem(new ItemStack(mod_ThaumCraft.itemComponents,1,19), 8,-1, null);
		// The boots link in both directions: striding boots to the sevenboots and meteorboots
		// projects, seven-league boots to meteorboots, and stomp boots back to sevenboots.
		ThaumCraftApi.registerResearchItem(new ItemStack(mod_ThaumCraft.itemBootsStriding),10,0, new int[]{
				sevenboots,
				meteorboots	
		});
		ThaumCraftApi.registerResearchItem(new ItemStack(mod_ThaumCraft.itemBootsSeven),12,0, new int[]{
				meteorboots
		});
		ThaumCraftApi.registerResearchItem(new ItemStack(mod_ThaumCraft.itemBootsStomp),13,0, new int[]{
				sevenboots
		});
		ThaumCraftApi.registerResearchItem(new ItemStack(mod_ThaumCraft.itemSeal,1,0),-1,0,new int[]{
				voidbracelet
		});
		ThaumCraftApi.registerResearchItem(new ItemStack(mod_ThaumCraft.itemUpgrades,1,1),-1,0,new int[]{
				generator
		});
		// Each crystal subtype links to crystalizer and cbell, and subtype 1 also links to
		// generator. Subtype 5 passes 2 as its second integer where the others pass 0.
		ThaumCraftApi.registerResearchItem(new ItemStack(mod_ThaumCraft.itemCrystals,1,0),-1,0,new int[]{
			crystalizer,
			cbell
		});
		ThaumCraftApi.registerResearchItem(new ItemStack(mod_ThaumCraft.itemCrystals,1,1),-1,0,new int[]{
			crystalizer,
			generator,
			cbell
		});
		ThaumCraftApi.registerResearchItem(new ItemStack(mod_ThaumCraft.itemCrystals,1,2),-1,0,new int[]{
			crystalizer,
			cbell
		});
		ThaumCraftApi.registerResearchItem(new ItemStack(mod_ThaumCraft.itemCrystals,1,3),-1,0,new int[]{
			crystalizer,
			cbell
		});
		ThaumCraftApi.registerResearchItem(new ItemStack(mod_ThaumCraft.itemCrystals,1,4),-1,0,new int[]{
			crystalizer,
			cbell
		});
		ThaumCraftApi.registerResearchItem(new ItemStack(mod_ThaumCraft.itemCrystals,1,5),-1,2,new int[]{
			crystalizer,
			cbell
		});
		ThaumCraftApi.registerResearchItem(new ItemStack(mod_ThaumCraft.itemCrystals,1,6),-1,0,new int[]{
			crystalizer,
			cbell
		});
		// Metal apparatus subtypes 0 and 1 link to the project that consumes each of them, cruceye
		// and cructhaum respectively.
		ThaumCraftApi.registerResearchItem(new ItemStack(mod_ThaumCraft.blockAppMetal,1,0), 7, 0, new int[] {
			cruceye
		});
		ThaumCraftApi.registerResearchItem(new ItemStack(mod_ThaumCraft.blockAppMetal,1,1), 12, 0, new int[] {
			cructhaum
		});
		ThaumCraftApi.registerResearchItem(new ItemStack(mod_ThaumCraft.blockAppMetal,1,8), 25, 3, new int[] {
			voidchest
		});

		ThaumCraftApi.registerResearchItem(new ItemStack(mod_ThaumCraft.blockAppMetal,1,9), 25, 3, new int[] {
			voidinter
		});

		
		// Wood subtypes 0 and 1 both link to purifier, plus totgood or totbad, the project whose
		// infusion uses that wood.
		ThaumCraftApi.registerResearchItem(new ItemStack(mod_ThaumCraft.blockCustomWood,1,0), -1, 0, new int[] {
			purifier,
			totgood
		});
		ThaumCraftApi.registerResearchItem(new ItemStack(mod_ThaumCraft.blockCustomWood,1,1), -1, 2, new int[] {
			purifier,
			totbad
		});
		ThaumCraftApi.registerResearchItem(new ItemStack(mod_ThaumCraft.blockAppFragile,1,1), 5, 2, new int[] {
				purifier
		});
		ThaumCraftApi.registerResearchItem(new ItemStack(mod_ThaumCraft.blockAppFragile,1,3), 4, 2, new int[] {
				retank
		});
		ThaumCraftApi.registerResearchItem(new ItemStack(mod_ThaumCraft.blockAppFragile,1,5), 15, 2, new int[] {
				advvalve
		});

		// These four calls pass an empty array rather than null for the project list.
		ThaumCraftApi.registerResearchItem(new ItemStack(mod_ThaumCraft.blockCustomLeaves,1,2), 2, 2, new int[] {});
		ThaumCraftApi.registerResearchItem(new ItemStack(mod_ThaumCraft.blockCustomWood,1,1), 3, 2, new int[] {});
		ThaumCraftApi.registerResearchItem(new ItemStack(mod_ThaumCraft.itemPlants,1,2), 2, 2, new int[] {});
		ThaumCraftApi.registerResearchItem(new ItemStack(mod_ThaumCraft.itemPlants,1,4), 2, 2, new int[] {});
		
		// The four artifact families follow one scheme. The second integer is 0 for lost, 1 for
		// forbidden, 2 for tainted and 3 for eldritch, and across subtypes 0 to 5 the first
		// integer runs 10, 10, 20, 20, 40, 80. Only some subtypes carry project links.
		ThaumCraftApi.registerResearchItem(new ItemStack(mod_ThaumCraft.itemArtifactLost,1,0), 10, 0, null);
		ThaumCraftApi.registerResearchItem(new ItemStack(mod_ThaumCraft.itemArtifactLost,1,1), 10, 0, null);
		ThaumCraftApi.registerResearchItem(new ItemStack(mod_ThaumCraft.itemArtifactLost,1,2), 20, 0, null);
		ThaumCraftApi.registerResearchItem(new ItemStack(mod_ThaumCraft.itemArtifactLost,1,3), 20, 0, null);
		ThaumCraftApi.registerResearchItem(new ItemStack(mod_ThaumCraft.itemArtifactLost,1,4), 40, 0, null);
		ThaumCraftApi.registerResearchItem(new ItemStack(mod_ThaumCraft.itemArtifactLost,1,5), 80, 0, null);

		ThaumCraftApi.registerResearchItem(new ItemStack(mod_ThaumCraft.itemArtifactForbidden,1,0), 10, 1, null);
		ThaumCraftApi.registerResearchItem(new ItemStack(mod_ThaumCraft.itemArtifactForbidden,1,1), 10, 1, null);
		// Forbidden subtypes 2, 3 and 5 link to crucnecro and charmnecro, and subtypes 0, 1 and 4
		// link to none.
		ThaumCraftApi.registerResearchItem(new ItemStack(mod_ThaumCraft.itemArtifactForbidden,1,2), 20, 1, new int[] {crucnecro,charmnecro});
		ThaumCraftApi.registerResearchItem(new ItemStack(mod_ThaumCraft.itemArtifactForbidden,1,3), 20, 1, new int[] {crucnecro,charmnecro});
		ThaumCraftApi.registerResearchItem(new ItemStack(mod_ThaumCraft.itemArtifactForbidden,1,4), 40, 1, null);
		ThaumCraftApi.registerResearchItem(new ItemStack(mod_ThaumCraft.itemArtifactForbidden,1,5), 80, 1, new int[] {crucnecro,charmnecro});

		ThaumCraftApi.registerResearchItem(new ItemStack(mod_ThaumCraft.itemArtifactTainted,1,0), 10, 2, null);
		ThaumCraftApi.registerResearchItem(new ItemStack(mod_ThaumCraft.itemArtifactTainted,1,1), 10, 2, null);
		ThaumCraftApi.registerResearchItem(new ItemStack(mod_ThaumCraft.itemArtifactTainted,1,2), 20, 2, null);
		ThaumCraftApi.registerResearchItem(new ItemStack(mod_ThaumCraft.itemArtifactTainted,1,3), 20, 2, null);
		ThaumCraftApi.registerResearchItem(new ItemStack(mod_ThaumCraft.itemArtifactTainted,1,4), 40, 2, null);
		ThaumCraftApi.registerResearchItem(new ItemStack(mod_ThaumCraft.itemArtifactTainted,1,5), 80, 2, null);
		
		// Eldritch subtype 1, the mechanism, links to the void cutter, the void crusher and the
		// inert keystone, the projects that use it as an ingredient.
		ThaumCraftApi.registerResearchItem(new ItemStack(mod_ThaumCraft.itemArtifactEldritch,1,0), 10, 3, new int[] {voidingot});
		ThaumCraftApi.registerResearchItem(new ItemStack(mod_ThaumCraft.itemArtifactEldritch,1,1), 10, 3, new int[] {voidcutter,voidcrusher,eldkeystoneinert});
		ThaumCraftApi.registerResearchItem(new ItemStack(mod_ThaumCraft.itemArtifactEldritch,1,2), 20, 3, null);
		ThaumCraftApi.registerResearchItem(new ItemStack(mod_ThaumCraft.itemArtifactEldritch,1,3), 20, 3, new int[] {voidbracelet});
		ThaumCraftApi.registerResearchItem(new ItemStack(mod_ThaumCraft.itemArtifactEldritch,1,4), 40, 3, null);
		ThaumCraftApi.registerResearchItem(new ItemStack(mod_ThaumCraft.itemArtifactEldritch,1,5), 80, 3, null);

		// Vanilla items and blocks are linked the same way. Item.aU links to charmvigor, whose
		// infusion uses it, and Item.aL and Block.an both link to enchanter.
		ThaumCraftApi.registerResearchItem(new ItemStack(Item.aU), -1, 0, new int[] {charmvigor});
		ThaumCraftApi.registerResearchItem(new ItemStack(Item.aL), 5, 0, new int[] {
				enchanter
		});
		ThaumCraftApi.registerResearchItem(new ItemStack(Block.an), 8, 0, new int[] {
				enchanter
		});

		// Item.aX, Item.bm and Item.bp are three of the crucnecro infusion inputs, and each links
		// to crucnecro and charmnecro.
		ThaumCraftApi.registerResearchItem(new ItemStack(Item.aX), -1, 1, new int[] {crucnecro, charmnecro});
		ThaumCraftApi.registerResearchItem(new ItemStack(Item.bm), -1, 1, new int[] {crucnecro, charmnecro});
		ThaumCraftApi.registerResearchItem(new ItemStack(Item.bp), -1, 1, new int[] {crucnecro, charmnecro});
		ThaumCraftApi.registerResearchItem(new ItemStack(Block.bb), -1, 1, null);
		ThaumCraftApi.registerResearchItem(new ItemStack(Block.bA), -1, 1, null);
		ThaumCraftApi.registerResearchItem(new ItemStack(Block.bB), -1, 1, null);
		ThaumCraftApi.registerResearchItem(new ItemStack(Block.bC), -1, 1, null);
		ThaumCraftApi.registerResearchItem(new ItemStack(Block.bb), -1, 1, null);
		// Block.bc links to trunk and crucnecro, both of which use components 19, the infusion
		// product of five Block.bc.
		ThaumCraftApi.registerResearchItem(new ItemStack(Block.bc), -1, 1, new int[] {
				trunk, crucnecro
		});
		ThaumCraftApi.registerResearchItem(new ItemStack(Item.br), -1, 1, null);

		ThaumCraftApi.registerResearchItem(new ItemStack(Block.by), -1, 2, null);

		ThaumCraftApi.registerResearchItem(new ItemStack(Block.bJ), -1, 3, null);
		ThaumCraftApi.registerResearchItem(new ItemStack(Block.bK), 100, 3, null);
		// Item.bn links to charmlife, whose infusion consumes it.
		ThaumCraftApi.registerResearchItem(new ItemStack(Item.bn), -1, 3, new int[] {charmlife});

		ThaumCraftApi.registerResearchItem(new ItemStack(Item.bA), -1, 3, new int[] {goggles});
	}


	/**
	 * Adds some of the mod's stacks to Forestry backpack lists by backpack type. Ore, crystals and
	 * several component subtypes go to the miner list, plants, wood and leaves to the forester
	 * list, and one stone apparatus subtype to the builder list.
	 */
	public static void initForestry() {
		
        // backpackItems is checked for null first; when it is null the method adds nothing. The
        // array is indexed by each EnumBackpackType constant's ordinal, and add is called on the
        // element found there, so that element must already hold a list.
        if (BackpackManager.backpackItems!=null)
            {
            	BackpackManager.backpackItems[EnumBackpackType.MINER.ordinal()].add(new ItemStack(mod_ThaumCraft.blockCustomOre));
            	BackpackManager.backpackItems[EnumBackpackType.MINER.ordinal()].add(new ItemStack(mod_ThaumCraft.itemComponents,1,0));
            	BackpackManager.backpackItems[EnumBackpackType.FORESTER.ordinal()].add(new ItemStack(mod_ThaumCraft.itemComponents,1,2));
            	BackpackManager.backpackItems[EnumBackpackType.MINER.ordinal()].add(new ItemStack(mod_ThaumCraft.itemComponents,1,6));
            	BackpackManager.backpackItems[EnumBackpackType.MINER.ordinal()].add(new ItemStack(mod_ThaumCraft.itemComponents,1,11));
            	BackpackManager.backpackItems[EnumBackpackType.MINER.ordinal()].add(new ItemStack(mod_ThaumCraft.itemComponents,1,12));
            	// Stone apparatus subtype 5, the product of the shapeless project in initResearch,
            	// is the only entry in the builder list.
            	BackpackManager.backpackItems[EnumBackpackType.BUILDER.ordinal()].add(new ItemStack(mod_ThaumCraft.blockAppStone,1, 5));
            	// Adds crystal subtypes 0 to 5 to the miner list, six stacks in total.
            	for (int a=0;a<6;a++)
            		BackpackManager.backpackItems[EnumBackpackType.MINER.ordinal()].add(new ItemStack(mod_ThaumCraft.itemCrystals, 1, a));
            	// Adds plant subtypes 0 to 4 to the forester list.
            	for (int a=0;a<5;a++)
            		BackpackManager.backpackItems[EnumBackpackType.FORESTER.ordinal()].add(new ItemStack(mod_ThaumCraft.itemPlants, 1, a));
            	// Adds wood subtypes 0 to 14, all fifteen values up to the highest wood subtype
            	// that initNames names.
            	for (int a=0;a<15;a++)
            		BackpackManager.backpackItems[EnumBackpackType.FORESTER.ordinal()].add(new ItemStack(mod_ThaumCraft.blockCustomWood, 1, a));
            	// Adds leaf subtypes 0 to 2, the same three that initNames names.
            	for (int a=0;a<3;a++)
            		BackpackManager.backpackItems[EnumBackpackType.FORESTER.ordinal()].add(new ItemStack(mod_ThaumCraft.blockCustomLeaves, 1, a));

            }
	}
}
