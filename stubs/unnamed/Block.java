// Stand-in for the game's block (Block, obfuscated pb).
package unnamed;

import java.util.ArrayList;
import java.util.Random;

/**
 * The block table and the game's blocks the code names, with their properties and hooks. Each
 * hook's descriptive method calls its obfuscated twin, which holds the default, so an override
 * under either name is what the world reaches.
 */
public class Block
{
	public static final vj soundPowderFootstep = new vj("stone", 1.0F, 1.0F);
	public static final vj soundWoodFootstep = new vj("wood", 1.0F, 1.0F);
	public static final vj soundGravelFootstep = new vj("gravel", 1.0F, 1.0F);
	public static final vj soundGrassFootstep = new vj("grass", 1.0F, 1.0F);
	public static final vj soundStoneFootstep = new vj("stone", 1.0F, 1.0F);
	public static final vj soundMetalFootstep = new vj("stone", 1.0F, 1.5F);
	public static final vj soundGlassFootstep = new vj("stone", 1.0F, 1.0F);
	public static final vj soundClothFootstep = new vj("cloth", 1.0F, 1.0F);
	public static final vj soundSandFootstep = new vj("sand", 1.0F, 1.0F);
	public static final vj d = soundPowderFootstep, e = soundWoodFootstep, f = soundGravelFootstep,
		g = soundGrassFootstep, h = soundStoneFootstep, i = soundMetalFootstep, j = soundGlassFootstep,
		k = soundClothFootstep, l = soundSandFootstep;

	public static final Block[] blocksList = new Block[4096], m = blocksList;
	public static final boolean[] opaqueCubeLookup = new boolean[4096], n = opaqueCubeLookup;
	public static final int[] lightOpacity = new int[4096], o = lightOpacity;
	public static final boolean[] canBlockGrass = new boolean[4096], p = canBlockGrass;
	public static final int[] lightValue = new int[4096], q = lightValue;
	public static final boolean[] requiresSelfNotify = new boolean[4096], r = requiresSelfNotify;

	/**
	 * Each block built by make is a plain Block with the default hooks, unlike the game's own
	 * subclasses. So ores drop themselves instead of coal, diamond or redstone, and glass, leaves,
	 * torches and the like count as full opaque cubes that render as normal blocks.
	 */
	public static final Block stone = make(1, 1, Material.rock, 1.5F, 10.0F, soundStoneFootstep, "stone");
	public static final BlockGrass grass = (BlockGrass) new BlockGrass(2).setHardness(0.6F).setStepSound(soundGrassFootstep).setBlockName("grass");
	public static final Block dirt = make(3, 2, Material.ground, 0.5F, 0.0F, soundGravelFootstep, "dirt");
	public static final Block cobblestone = make(4, 16, Material.rock, 2.0F, 10.0F, soundStoneFootstep, "stonebrick");
	public static final Block planks = make(5, 4, Material.wood, 2.0F, 5.0F, soundWoodFootstep, "wood");
	public static final BlockSapling sapling = (BlockSapling) new BlockSapling(6, 15).setHardness(0.0F).setStepSound(soundGrassFootstep).setBlockName("sapling");
	public static final Block bedrock = make(7, 17, Material.rock, -1.0F, 6000000.0F, soundStoneFootstep, "bedrock");
	public static final Block waterMoving = make(8, 205, Material.water, 100.0F, 0.0F, soundPowderFootstep, "water").setLightOpacity(3);
	public static final Block waterStill = make(9, 205, Material.water, 100.0F, 0.0F, soundPowderFootstep, "water").setLightOpacity(3);
	public static final Block lavaMoving = make(10, 237, Material.lava, 0.0F, 0.0F, soundPowderFootstep, "lava").setLightValue(1.0F);
	public static final Block lavaStill = make(11, 237, Material.lava, 100.0F, 0.0F, soundPowderFootstep, "lava").setLightValue(1.0F);
	public static final Block sand = make(12, 18, Material.sand, 0.5F, 0.0F, soundSandFootstep, "sand");
	public static final Block gravel = make(13, 19, Material.sand, 0.6F, 0.0F, soundGravelFootstep, "gravel");
	public static final Block oreGold = make(14, 32, Material.rock, 3.0F, 5.0F, soundStoneFootstep, "oreGold");
	public static final Block oreIron = make(15, 33, Material.rock, 3.0F, 5.0F, soundStoneFootstep, "oreIron");
	public static final Block oreCoal = make(16, 34, Material.rock, 3.0F, 5.0F, soundStoneFootstep, "oreCoal");
	public static final Block wood = make(17, 20, Material.wood, 2.0F, 0.0F, soundWoodFootstep, "log");
	public static final Block leaves = make(18, 52, Material.leaves, 0.2F, 0.0F, soundGrassFootstep, "leaves").setLightOpacity(1).setTickRandomly(true);
	public static final Block sponge = make(19, 48, Material.sponge, 0.6F, 0.0F, soundGrassFootstep, "sponge");
	public static final Block glass = make(20, 49, Material.glass, 0.3F, 0.0F, soundGlassFootstep, "glass");
	public static final Block oreLapis = make(21, 160, Material.rock, 3.0F, 5.0F, soundStoneFootstep, "oreLapis");
	public static final Block blockLapis = make(22, 144, Material.rock, 3.0F, 5.0F, soundStoneFootstep, "blockLapis");
	public static final Block sandStone = make(24, 192, Material.rock, 0.8F, 0.0F, soundStoneFootstep, "sandStone");
	public static final Block railPowered = make(27, 179, Material.circuits, 0.7F, 0.0F, soundMetalFootstep, "goldenRail");
	public static final Block railDetector = make(28, 195, Material.circuits, 0.7F, 0.0F, soundMetalFootstep, "detectorRail");
	public static final Block web = make(30, 11, Material.web, 4.0F, 0.0F, soundClothFootstep, "web").setLightOpacity(1);
	public static final BlockTallGrass tallGrass = (BlockTallGrass) new BlockTallGrass(31, 39).setHardness(0.0F).setStepSound(soundGrassFootstep).setBlockName("tallgrass");
	public static final BlockFlower deadBush = (BlockFlower) new BlockFlower(32, 55).setHardness(0.0F).setStepSound(soundGrassFootstep).setBlockName("deadbush");
	public static final Block pistonBase = make(33, 108, Material.piston, 0.5F, 0.0F, soundStoneFootstep, "pistonBase");
	public static final Block cloth = make(35, 64, Material.cloth, 0.8F, 0.0F, soundClothFootstep, "cloth");
	public static final BlockFlower plantYellow = (BlockFlower) new BlockFlower(37, 13).setHardness(0.0F).setStepSound(soundGrassFootstep).setBlockName("flower");
	public static final BlockFlower plantRed = (BlockFlower) new BlockFlower(38, 12).setHardness(0.0F).setStepSound(soundGrassFootstep).setBlockName("rose");
	public static final BlockMushroom mushroomBrown = (BlockMushroom) new BlockMushroom(39, 29).setHardness(0.0F).setStepSound(soundGrassFootstep).setLightValue(0.125F).setBlockName("mushroom");
	public static final BlockMushroom mushroomRed = (BlockMushroom) new BlockMushroom(40, 28).setHardness(0.0F).setStepSound(soundGrassFootstep).setBlockName("mushroom");
	public static final Block blockGold = make(41, 23, Material.iron, 3.0F, 10.0F, soundMetalFootstep, "blockGold");
	public static final Block blockSteel = make(42, 22, Material.iron, 5.0F, 10.0F, soundMetalFootstep, "blockIron");
	public static final Block stairDouble = make(43, 6, Material.rock, 2.0F, 10.0F, soundStoneFootstep, "stoneSlab");
	public static final Block stairSingle = make(44, 6, Material.rock, 2.0F, 10.0F, soundStoneFootstep, "stoneSlab").setLightOpacity(255);
	public static final Block brick = make(45, 7, Material.rock, 2.0F, 10.0F, soundStoneFootstep, "brick");
	public static final Block bookShelf = make(47, 35, Material.wood, 1.5F, 0.0F, soundWoodFootstep, "bookshelf");
	public static final Block cobblestoneMossy = make(48, 36, Material.rock, 2.0F, 10.0F, soundStoneFootstep, "stoneMoss");
	public static final Block obsidian = make(49, 37, Material.rock, 10.0F, 2000.0F, soundStoneFootstep, "obsidian");
	public static final Block torchWood = make(50, 80, Material.circuits, 0.0F, 0.0F, soundWoodFootstep, "torch").setLightValue(0.9375F);
	public static final Block fire = make(51, 31, Material.fire, 0.0F, 0.0F, soundWoodFootstep, "fire").setLightValue(1.0F);
	public static final BlockContainer chest = (BlockContainer) new BlockChest(54).setHardness(2.5F).setStepSound(soundWoodFootstep).setBlockName("chest");
	public static final Block oreDiamond = make(56, 50, Material.rock, 3.0F, 5.0F, soundStoneFootstep, "oreDiamond");
	public static final Block blockDiamond = make(57, 24, Material.iron, 5.0F, 10.0F, soundMetalFootstep, "blockDiamond");
	public static final Block workbench = make(58, 59, Material.wood, 2.5F, 0.0F, soundWoodFootstep, "workbench");
	public static final Block crops = make(59, 88, Material.plants, 0.0F, 0.0F, soundGrassFootstep, "crops");
	public static final Block tilledField = make(60, 87, Material.ground, 0.6F, 0.0F, soundGravelFootstep, "farmland");
	public static final Block stoneOvenIdle = make(61, 45, Material.rock, 3.5F, 0.0F, soundStoneFootstep, "furnace");
	public static final Block rail = make(66, 128, Material.circuits, 0.7F, 0.0F, soundMetalFootstep, "rail");
	public static final Block lever = make(69, 96, Material.circuits, 0.5F, 0.0F, soundWoodFootstep, "lever");
	public static final Block oreRedstone = make(73, 51, Material.rock, 3.0F, 5.0F, soundStoneFootstep, "oreRedstone");
	public static final Block oreRedstoneGlowing = make(74, 51, Material.rock, 3.0F, 5.0F, soundStoneFootstep, "oreRedstone").setLightValue(0.625F);
	public static final Block snow = make(78, 66, Material.snow, 0.1F, 0.0F, soundClothFootstep, "snow").setLightOpacity(0);
	public static final Block ice = make(79, 67, Material.ice, 0.5F, 0.0F, soundGlassFootstep, "ice").setLightOpacity(3);
	public static final Block blockSnow = make(80, 66, Material.craftedSnow, 0.2F, 0.0F, soundClothFootstep, "snow");
	public static final Block cactus = make(81, 70, Material.cactus, 0.4F, 0.0F, soundClothFootstep, "cactus");
	public static final Block blockClay = make(82, 72, Material.clay, 0.6F, 0.0F, soundGravelFootstep, "clay");
	public static final Block reed = make(83, 73, Material.plants, 0.0F, 0.0F, soundGrassFootstep, "reeds");
	public static final Block pumpkin = make(86, 102, Material.pumpkin, 1.0F, 0.0F, soundWoodFootstep, "pumpkin");
	public static final Block netherrack = make(87, 103, Material.rock, 0.4F, 0.0F, soundStoneFootstep, "hellrock");
	public static final Block slowSand = make(88, 104, Material.sand, 0.5F, 0.0F, soundSandFootstep, "hellsand");
	public static final Block glowStone = make(89, 105, Material.glass, 0.3F, 0.0F, soundGlassFootstep, "lightgem").setLightValue(1.0F);
	public static final Block stoneBrick = make(98, 54, Material.rock, 1.5F, 10.0F, soundStoneFootstep, "stonebricksmooth");
	public static final Block mushroomCapRed = make(100, 125, Material.wood, 0.2F, 0.0F, soundWoodFootstep, "mushroom");
	public static final Block thinGlass = make(102, 49, Material.glass, 0.3F, 0.0F, soundGlassFootstep, "thinGlass");
	public static final Block melon = make(103, 136, Material.pumpkin, 1.0F, 0.0F, soundWoodFootstep, "melon");
	public static final Block vine = make(106, 143, Material.vine, 0.2F, 0.0F, soundGrassFootstep, "vine").setTickRandomly(true);
	public static final BlockGrass mycelium = (BlockGrass) new BlockGrass(110).setHardness(0.6F).setStepSound(soundGrassFootstep).setBlockName("mycel");
	public static final Block waterlily = make(111, 76, Material.plants, 0.0F, 0.0F, soundGrassFootstep, "waterlily");
	public static final Block netherBrick = make(112, 224, Material.rock, 2.0F, 10.0F, soundStoneFootstep, "netherBrick");
	public static final Block netherFence = make(113, 224, Material.rock, 2.0F, 10.0F, soundStoneFootstep, "netherFence");
	public static final Block stairsNetherBrick = make(114, 224, Material.rock, 2.0F, 10.0F, soundStoneFootstep, "stairsNetherBrick");
	public static final Block netherStalk = make(115, 226, Material.plants, 0.0F, 0.0F, soundGrassFootstep, "netherStalk");
	public static final Block enchantmentTable = make(116, 166, Material.rock, 5.0F, 2000.0F, soundStoneFootstep, "enchantmentTable");
	public static final Block whiteStone = make(121, 175, Material.rock, 3.0F, 15.0F, soundStoneFootstep, "whiteStone");
	public static final Block dragonEgg = make(122, 167, Material.dragonEgg, 3.0F, 15.0F, soundStoneFootstep, "dragonEgg").setLightValue(0.125F);
	/** Blocks of later game versions that the code names, under the ids those versions gave them. */
	public static final Block oreEmerald = make(129, 171, Material.rock, 3.0F, 5.0F, soundStoneFootstep, "oreEmerald");
	public static final Block oreQuartz = make(153, 103, Material.rock, 3.0F, 5.0F, soundStoneFootstep, "netherquartz");
	public static final BlockTallGrass doublePlant = (BlockTallGrass) new BlockTallGrass(175, 40).setHardness(0.0F).setStepSound(soundGrassFootstep).setBlockName("doublePlant");
	/** Later names of blocks above. */
	public static final Block snowLayer = snow, farmland = tilledField, sugarCane = reed, grassPlant = tallGrass,
		fern = tallGrass, shrub = deadBush, bush = deadBush, flower = plantYellow;
	public static final Block t = stone, u = grass, v = dirt, w = cobblestone, x = planks, y = sapling, z = bedrock,
		A = waterMoving, B = waterStill, C = lavaMoving, D = lavaStill, E = sand, F = gravel, G = oreGold, H = oreIron,
		I = oreCoal, J = wood, K = leaves, L = sponge, M = glass, N = oreLapis, O = blockLapis, Q = sandStone,
		T = railPowered, U = railDetector, W = web, X = tallGrass, Y = deadBush, Z = pistonBase, ab = cloth,
		ad = plantYellow, ae = plantRed, af = mushroomBrown, ag = mushroomRed, ah = blockGold, ai = blockSteel,
		aj = stairDouble, ak = stairSingle, al = brick, an = bookShelf, ao = cobblestoneMossy, ap = obsidian,
		aq = torchWood, ar = fire, au = chest, aw = oreDiamond, ax = blockDiamond, ay = workbench, az = crops, aA = tilledField,
		aB = stoneOvenIdle, aG = rail, aJ = lever, aN = oreRedstone, aO = oreRedstoneGlowing, aS = snow, aT = ice,
		aU = blockSnow, aV = cactus, aW = blockClay, aX = reed, ba = pumpkin, bb = netherrack, bc = slowSand,
		bd = glowStone, bm = stoneBrick, bo = mushroomCapRed, bq = thinGlass, br = melon, bu = vine, by = mycelium, bz = waterlily,
		bA = netherBrick, bB = netherFence, bC = stairsNetherBrick, bD = netherStalk, bE = enchantmentTable,
		bJ = whiteStone, bK = dragonEgg;

	public int blockIndexInTexture, bN;
	public final int blockID, blockId, bO;
	public float blockHardness, bP;
	public float blockResistance, bQ;
	public boolean needsRandomTick, bT;
	public boolean isBlockContainer, bU;
	public double minX, minY, minZ, maxX, maxY, maxZ;
	public double bV, bW, bX, bY, bZ, ca;
	public vj stepSound = soundPowderFootstep, cb = stepSound;
	public final Material blockMaterial, cd;
	public float slipperiness = 0.6F, ce = 0.6F;
	private String blockName;

	protected Block(int id, Material material)
	{
		if (blocksList[id] != null)
			throw new IllegalArgumentException("Slot " + id + " is already occupied by " + blocksList[id] + " when adding " + this);
		blockID = blockId = bO = id;
		blockMaterial = cd = material;
		blocksList[id] = this;
		setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
		opaqueCubeLookup[id] = isOpaqueCube();
		lightOpacity[id] = isOpaqueCube() ? 255 : 0;
		canBlockGrass[id] = !material.getCanBlockGrass();
	}

	protected Block(int id, int texture, Material material)
	{
		this(id, material);
		blockIndexInTexture = bN = texture;
	}

	private static Block make(int id, int texture, Material material, float hardness, float resistance, vj sound, String name)
	{
		Block block = new Block(id, texture, material).setHardness(hardness).setStepSound(sound).setBlockName(name);
		return resistance > 0.0F ? block.setResistance(resistance) : block;
	}

	// ---- properties (setters return the block)

	public Block setHardness(float h)
	{
		blockHardness = bP = h;
		if (blockResistance < h * 5.0F)
			blockResistance = bQ = h * 5.0F;
		return this;
	}

	public Block setResistance(float r) { blockResistance = bQ = r * 3.0F; return this; }
	public Block setBlockUnbreakable() { return setHardness(-1.0F); }
	public Block setStepSound(vj sound) { stepSound = cb = sound; return this; }
	public Block setLightOpacity(int o) { lightOpacity[blockID] = o; return this; }
	public Block setLightValue(float v) { lightValue[blockID] = (int) (15.0F * v); return this; }
	public Block setBlockName(String name) { blockName = "tile." + name; return this; }
	public Block setTickRandomly(boolean b) { needsRandomTick = bT = b; return this; }
	public Block setRequiresSelfNotify() { requiresSelfNotify[blockID] = true; return this; }
	/**
	 * This stub ignores the call, and getEnableStats always gives true. In the game, this call
	 * clears the block's flag, so getEnableStats then gives false.
	 */
	public Block disableStats() { return this; }
	protected void initializeBlock() { }

	public void setBlockBounds(float x0, float y0, float z0, float x1, float y1, float z1)
	{
		minX = bV = x0;
		minY = bW = y0;
		minZ = bX = z0;
		maxX = bY = x1;
		maxY = bZ = y1;
		maxZ = ca = z1;
	}

	public float getHardness() { return blockHardness; }
	public float getHardness(int meta) { return getHardness(); }
	public boolean getTickRandomly() { return needsRandomTick; }
	public boolean hasTileEntity() { return isBlockContainer; }
	public String getBlockName() { return blockName; }
	/**
	 * Gives the raw "tile." key, or an empty string when no name is set. The game instead looks up
	 * the translated text stored under that key plus ".name".
	 */
	public String translateBlockName() { return blockName == null ? "" : blockName; }
	public boolean getEnableStats() { return true; }
	/**
	 * Always keeps the metadata, unlike the game, which keeps it only when the block's item has
	 * subtypes and otherwise uses 0.
	 */
	public ItemStack createStackedBlock(int meta) { return new ItemStack(blockID, 1, meta); }
	public float getExplosionResistance(Entity e) { return blockResistance / 5.0F; }

	/** Share of the block broken per tick by a player's bare hand; 0 for unbreakable blocks. */
	public float blockStrength(EntityPlayer player) { return a(player); }
	/**
	 * Ignores the player, so the result is always 1 / hardness / 30; for example, hardness 2.0
	 * gives 1/60. The game divides the player's tool strength by the hardness, and divides by 100
	 * instead of 30 when the player cannot harvest the block.
	 */
	public float a(EntityPlayer player) { return blockHardness < 0.0F ? 0.0F : 1.0F / blockHardness / 30.0F; }

	public String toString() { return "Block " + blockID + " " + blockName; }

	// ---- render properties

	public boolean isOpaqueCube() { return a(); }
	public boolean a() { return true; }
	public boolean renderAsNormalBlock() { return b(); }
	public boolean b() { return true; }
	public int getRenderBlockPass() { return c(); }
	public int c() { return 0; }
	public int getRenderType() { return d(); }
	public int d() { return 0; }
	public int tickRate() { return e(); }
	public int e() { return 10; }
	public int getMobilityFlag() { return f(); }
	/**
	 * Ties the flag to the material's ground-cover state, giving 1 or 0. The game instead reads
	 * the material's own mobility flag.
	 */
	public int f() { return blockMaterial.isGroundCover() ? 1 : 0; }
	public boolean canProvidePower() { return g(); }
	public boolean g() { return false; }
	public boolean isCollidable() { return j(); }
	public boolean j() { return true; }
	public boolean canCollideCheck(int meta, boolean liquids) { return a(meta, liquids); }
	public boolean a(int meta, boolean liquids) { return isCollidable(); }
	public int getBlockColor() { return i(); }
	public int i() { return 0xFFFFFF; }
	public int getRenderColor(int meta) { return d(meta); }
	public int d(int meta) { return 0xFFFFFF; }
	public int colorMultiplier(IBlockAccess w, int x, int y, int z) { return c(w, x, y, z); }
	public int c(IBlockAccess w, int x, int y, int z) { return 0xFFFFFF; }
	public void setBlockBoundsForItemRender() { h(); }
	public void h() { }
	public void setBlockBoundsBasedOnState(IBlockAccess w, int x, int y, int z) { a(w, x, y, z); }
	public void a(IBlockAccess w, int x, int y, int z) { }
	public boolean shouldSideBeRendered(IBlockAccess w, int x, int y, int z, int side) { return a(w, x, y, z, side); }
	/**
	 * Checks only whether the neighbour is an opaque cube. The game first renders a face anyway
	 * when the block's bounds stop short of that side, as with a slab's top.
	 */
	public boolean a(IBlockAccess w, int x, int y, int z, int side) { return !w.isBlockOpaqueCube(x, y, z); }
	public boolean getBlocksMovement(IBlockAccess w, int x, int y, int z) { return b(w, x, y, z); }
	public boolean b(IBlockAccess w, int x, int y, int z) { return !blockMaterial.blocksMovement(); }
	public boolean isPoweringTo(IBlockAccess w, int x, int y, int z, int side) { return b(w, x, y, z, side); }
	public boolean b(IBlockAccess w, int x, int y, int z, int side) { return false; }
	public boolean isBlockSolid(IBlockAccess w, int x, int y, int z, int side) { return c(w, x, y, z, side); }
	public boolean c(IBlockAccess w, int x, int y, int z, int side) { return w.getBlockMaterial(x, y, z).isSolid(); }

	// ---- textures

	public int getBlockTextureFromSide(int side) { return a_(side); }
	public int a_(int side) { return blockIndexInTexture; }
	public int getBlockTextureFromSideAndMetadata(int side, int meta) { return a(side, meta); }
	public int a(int side, int meta) { return getBlockTextureFromSide(side); }
	public int getBlockTexture(IBlockAccess w, int x, int y, int z, int side) { return d(w, x, y, z, side); }
	public int d(IBlockAccess w, int x, int y, int z, int side) { return getBlockTextureFromSideAndMetadata(side, w.getBlockMetadata(x, y, z)); }

	// ---- drops

	public int idDropped(int meta, Random random, int fortune) { return a(meta, random, fortune); }
	public int a(int meta, Random random, int fortune) { return blockID; }
	public int quantityDropped(Random random) { return a(random); }
	public int a(Random random) { return 1; }
	public int quantityDroppedWithBonus(int fortune, Random random) { return a(fortune, random); }
	public int a(int fortune, Random random) { return quantityDropped(random); }
	/** Forge's count of drops for a metadata and fortune level. */
	public int quantityDropped(int meta, int fortune, Random random) { return quantityDroppedWithBonus(fortune, random); }
	protected int damageDropped(int meta) { return c(meta); }
	protected int c(int meta) { return 0; }

	/** Forge's list of the stacks the block drops. */
	public ArrayList getBlockDropped(World world, int x, int y, int z, int meta, int fortune)
	{
		ArrayList drops = new ArrayList();
		int count = quantityDropped(meta, fortune, world.rand);
		for (int n = 0; n < count; n++)
		{
			int id = idDropped(meta, world.rand, fortune);
			if (id > 0)
				drops.add(new ItemStack(id, 1, damageDropped(meta)));
		}
		return drops;
	}

	public void dropBlockAsItem(World world, int x, int y, int z, int meta, int fortune) { dropBlockAsItemWithChance(world, x, y, z, meta, 1.0F, fortune); }
	public void a(World world, int x, int y, int z, int meta, int fortune) { dropBlockAsItem(world, x, y, z, meta, fortune); }
	public void dropBlockAsItemWithChance(World world, int x, int y, int z, int meta, float chance, int fortune) { a(world, x, y, z, meta, chance, fortune); }

	public void a(World world, int x, int y, int z, int meta, float chance, int fortune)
	{
		if (world.isRemote)
			return;
		ArrayList drops = getBlockDropped(world, x, y, z, meta, fortune);
		for (int n = 0; n < drops.size(); n++)
			if (world.rand.nextFloat() <= chance)
				dropBlockAsItem_do(world, x, y, z, (ItemStack) drops.get(n));
	}

	/** Spawns the stack as an item entity in the middle of the block. */
	protected void dropBlockAsItem_do(World world, int x, int y, int z, ItemStack stack) { a(world, x, y, z, stack); }

	protected void a(World world, int x, int y, int z, ItemStack stack)
	{
		if (world.isRemote || stack == null)
			return;
		// Spawns the item at the exact centre of the block. The game places it at a random offset
		// within the middle 70 percent of the block on each axis.
		EntityItem item = new EntityItem(world, x + 0.5D, y + 0.5D, z + 0.5D, stack);
		item.delayBeforeCanPickup = 10;
		world.spawnEntityInWorld(item);
	}

	public void harvestBlock(World world, EntityPlayer player, int x, int y, int z, int meta) { a(world, player, x, y, z, meta); }
	/**
	 * Drops with fortune 0 and does nothing else. The game also adds the mining stat and food
	 * exhaustion, drops the block itself under silk touch, and reads fortune from the player's
	 * enchantments.
	 */
	public void a(World world, EntityPlayer player, int x, int y, int z, int meta) { dropBlockAsItem(world, x, y, z, meta, 0); }

	// ---- world hooks

	public void onBlockAdded(World world, int x, int y, int z) { a(world, x, y, z); }
	public void a(World world, int x, int y, int z) { }
	public void onBlockRemoval(World world, int x, int y, int z) { b_(world, x, y, z); }
	public void b_(World world, int x, int y, int z) { }
	public void onNeighborBlockChange(World world, int x, int y, int z, int id) { a(world, x, y, z, id); }
	public void a(World world, int x, int y, int z, int id) { }
	public void updateTick(World world, int x, int y, int z, Random random) { a(world, x, y, z, random); }
	public void a(World world, int x, int y, int z, Random random) { }
	public void randomDisplayTick(World world, int x, int y, int z, Random random) { b(world, x, y, z, random); }
	public void b(World world, int x, int y, int z, Random random) { }
	public void onBlockDestroyedByPlayer(World world, int x, int y, int z, int meta) { b(world, x, y, z, meta); }
	public void b(World world, int x, int y, int z, int meta) { }
	public void onBlockDestroyedByExplosion(World world, int x, int y, int z) { b(world, x, y, z); }
	public void b(World world, int x, int y, int z) { }
	public void onBlockPlaced(World world, int x, int y, int z, int side) { c(world, x, y, z, side); }
	public void c(World world, int x, int y, int z, int side) { }
	public void onBlockPlacedBy(World world, int x, int y, int z, EntityLiving living) { a(world, x, y, z, living); }
	public void a(World world, int x, int y, int z, EntityLiving living) { }
	public void onBlockClicked(World world, int x, int y, int z, EntityPlayer player) { a(world, x, y, z, player); }
	public void a(World world, int x, int y, int z, EntityPlayer player) { }
	/** Right click on the block; true when the block used the click. */
	public boolean blockActivated(World world, int x, int y, int z, EntityPlayer player) { return b(world, x, y, z, player); }
	public boolean b(World world, int x, int y, int z, EntityPlayer player) { return false; }
	public void onEntityWalking(World world, int x, int y, int z, Entity entity) { b(world, x, y, z, entity); }
	public void b(World world, int x, int y, int z, Entity entity) { }
	public void onEntityCollidedWithBlock(World world, int x, int y, int z, Entity entity) { a(world, x, y, z, entity); }
	public void a(World world, int x, int y, int z, Entity entity) { }
	public void onFallenUpon(World world, int x, int y, int z, Entity entity, float distance) { a(world, x, y, z, entity, distance); }
	public void a(World world, int x, int y, int z, Entity entity, float distance) { }
	public void velocityToAddToEntity(World world, int x, int y, int z, Entity entity, Vec3D v) { a(world, x, y, z, entity, v); }
	public void a(World world, int x, int y, int z, Entity entity, Vec3D v) { }
	public boolean isIndirectlyPoweringTo(World world, int x, int y, int z, int side) { return e(world, x, y, z, side); }
	public boolean e(World world, int x, int y, int z, int side) { return false; }

	public boolean canPlaceBlockAt(World world, int x, int y, int z) { return e(world, x, y, z); }

	public boolean e(World world, int x, int y, int z)
	{
		Block there = blocksList[world.getBlockId(x, y, z)];
		return there == null || there.blockMaterial.isGroundCover();
	}

	public boolean canPlaceBlockOnSide(World world, int x, int y, int z, int side) { return d(world, x, y, z, side); }
	public boolean d(World world, int x, int y, int z, int side) { return canPlaceBlockAt(world, x, y, z); }
	public boolean canBlockStay(World world, int x, int y, int z) { return g(world, x, y, z); }
	public boolean g(World world, int x, int y, int z) { return true; }

	// ---- boxes and ray traces

	public AxisAlignedBB getCollisionBoundingBoxFromPool(World world, int x, int y, int z) { return c(world, x, y, z); }
	public AxisAlignedBB c(World world, int x, int y, int z) { return AxisAlignedBB.getBoundingBoxFromPool(x + minX, y + minY, z + minZ, x + maxX, y + maxY, z + maxZ); }
	public AxisAlignedBB getSelectedBoundingBoxFromPool(World world, int x, int y, int z) { return d(world, x, y, z); }
	public AxisAlignedBB d(World world, int x, int y, int z) { return AxisAlignedBB.getBoundingBoxFromPool(x + minX, y + minY, z + minZ, x + maxX, y + maxY, z + maxZ); }

	/** Adds the block's collision box to the list when it meets the mask. */
	public void addCollisionBoxesToList(World world, int x, int y, int z, AxisAlignedBB mask, ArrayList list) { a(world, x, y, z, mask, list); }
	public void getCollidingBoundingBoxes(World world, int x, int y, int z, AxisAlignedBB mask, ArrayList list) { a(world, x, y, z, mask, list); }

	public void a(World world, int x, int y, int z, AxisAlignedBB mask, ArrayList list)
	{
		AxisAlignedBB box = getCollisionBoundingBoxFromPool(world, x, y, z);
		if (box != null && mask.intersectsWith(box))
			list.add(box);
	}

	public MovingObjectPosition collisionRayTrace(World world, int x, int y, int z, Vec3D from, Vec3D to) { return a(world, x, y, z, from, to); }

	public MovingObjectPosition a(World world, int x, int y, int z, Vec3D from, Vec3D to)
	{
		setBlockBoundsBasedOnState(world, x, y, z);
		MovingObjectPosition hit = new AxisAlignedBB(x + minX, y + minY, z + minZ, x + maxX, y + maxY, z + maxZ).calculateIntercept(from, to);
		return hit == null ? null : new MovingObjectPosition(x, y, z, hit.sideHit, hit.hitVec);
	}

	// ---- Forge hooks

	public boolean isBlockSolidOnSide(World world, int x, int y, int z, int side) { return blockMaterial.isOpaque() && renderAsNormalBlock(); }
	public int getLightValue(IBlockAccess world, int x, int y, int z) { return lightValue[blockID]; }
	/**
	 * Derives flammability from the material, giving 20 or 0, unlike Forge, which reads the
	 * per-block table that the fire block fills. The fire spread speed below works the same way,
	 * giving 5 or 0.
	 */
	public int getFlammability(IBlockAccess world, int x, int y, int z, int meta, int face) { return blockMaterial.getCanBurn() ? 20 : 0; }
	public boolean isFlammable(IBlockAccess world, int x, int y, int z, int meta, int face) { return getFlammability(world, x, y, z, meta, face) > 0; }
	public int getFireSpreadSpeed(World world, int x, int y, int z, int meta, int face) { return blockMaterial.getCanBurn() ? 5 : 0; }
	public void addCreativeItems(ArrayList list) { list.add(new ItemStack(this)); }

	// ---- obfuscated property names

	public Block c(float h) { return setHardness(h); }
	public Block b(float r) { return setResistance(r); }
	public Block m() { return setBlockUnbreakable(); }
	public Block a(vj sound) { return setStepSound(sound); }
	public Block f(int o) { return setLightOpacity(o); }
	public Block a(float v) { return setLightValue(v); }
	public Block a(String name) { return setBlockName(name); }
	public Block a(boolean b) { return setTickRandomly(b); }
	public Block k() { return setRequiresSelfNotify(); }
	public Block u() { return disableStats(); }
	public void a(float x0, float y0, float z0, float x1, float y1, float z1) { setBlockBounds(x0, y0, z0, x1, y1, z1); }
	public float n() { return getHardness(); }
	public boolean o() { return getTickRandomly(); }
	public boolean p() { return hasTileEntity(); }
	public String s() { return getBlockName(); }
	public String r() { return translateBlockName(); }
	public ItemStack b(int meta) { return createStackedBlock(meta); }
	public float a(Entity e) { return getExplosionResistance(e); }
}
