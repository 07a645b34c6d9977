/*
 * Static helpers for a mod's world logic. They cover chunk generation (starting aura values,
 * tainted patches, treasure chests, crystal and custom ores, monoliths, flowers and trees), block
 * changes that spread or remove taint or turn a chunk greener or drier, searches for tile entities
 * and entities around a tile, moving dropped items into inventories or pipes, and client-side
 * particle and sound effects. Aura state is shared through mod_ThaumCraft.AuraHM, keyed by a list
 * of chunk x, chunk z and the byte from getDimension; generation, taint spread and taint spilling
 * all read or change the SIAuraChunk stored under that key. Tainting and restoring work in pairs:
 * blocks become taint blocks whose metadata records what they were, and replaced logs and leaves
 * keep their old id and metadata in a TileMemory that the restoring methods read back. Several
 * helpers read the client Minecraft instance and its world rather than the world passed in.
 */
package unnamed;

import buildcraft.api.EntityPassiveItem;
import buildcraft.api.IPipeEntry;
import buildcraft.api.ISpecialInventory;
import buildcraft.api.Orientations;

import forge.MinecraftForge;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.client.Minecraft;

import org.lwjgl.opengl.GL11;

import thaumcraft.Config;
import thaumcraft.FXSparkle;
import thaumcraft.FXWisp;
import thaumcraft.SIAuraChunk;
import thaumcraft.SISpecialTile;
import thaumcraft.TileMemory;
import thaumcraft.api.IConnection;
import thaumcraft.api.RecipesCrucible;
import thaumcraft.api.RecipesInfuser;
import thaumcraft.world.TileCrystalOre;
import thaumcraft.world.WorldGenCustomFlowers;
import thaumcraft.world.WorldGenGreatwood;
import thaumcraft.world.WorldGenMonolith;
import thaumcraft.world.WorldGenSilverwood;

/**
 * Every member is static except the private translateFromOrientation, so callers use the class
 * without creating instances.
 */
public class ThaumCraftCore
{
    /**
     * Picks a new chunk's starting vis and taint from biome bands and registers them as an
     * SIAuraChunk. The default band runs from auraMax/5 to auraMax/3. The biome lists are tested
     * in order, so a biome found in several lists takes the first match. With auraMax 10000 and a
     * default biome, vis falls in 2000..3332 and taint starts at a third of that, 666..1110.
     */
    public static void GenerateAura(World world, Random random, int x, int z) {
        int upper = Config.auraMax / 3;
        int lower = Config.auraMax / 5;
        boolean extraTaint = false;
        int bio = world.getWorldChunkManager().getBiomeGenAt(x, z).biomeID;
        // Low-aura biomes drop to auraMax/20..auraMax/8, and swampland in this list is also
        // flagged for the 1.5x taint multiplier applied further down.
        if (mod_ThaumCraft.BIOME_LOWAURA.contains(bio)) {
            upper = Config.auraMax / 8;
            lower = Config.auraMax / 20;
            if (bio == BiomeGenBase.swampland.biomeID)
                extraTaint = true;
        } else if (mod_ThaumCraft.BIOME_HIGHAURA.contains(bio)) {
            upper = (int) (Config.auraMax * 0.6F);
            lower = Config.auraMax / 3;
        } else if (mod_ThaumCraft.BIOME_EXTREMEAURA.contains(bio)) {
            upper = (int) (Config.auraMax * 0.7F);
            lower = Config.auraMax / 2;
        } else if (mod_ThaumCraft.BIOME_HIGHAURATAINTED.contains(bio)) {
            upper = (int) (Config.auraMax * 0.5F);
            lower = Config.auraMax / 3;
            extraTaint = true;
        }
        // nextInt needs upper - lower to be positive, so auraMax must be large enough for every
        // band's bounds to differ; the upper bound itself is never reached.
        short auraStrength = (short) (lower + random.nextInt(upper - lower));
        short auraTaint = (short) (auraStrength / 3);
        // taintSpawn 0 turns tainted areas off, 2 gives a 1 in 300 chance per chunk, and any other
        // positive value gives 1 in 2200.
        int tchance = Config.taintSpawn == 2 ? 300 : 2200;
        // On a hit, vis is rolled again and halved, and taint is replaced with 80..100% of auraMax
        // in mode 2 or 50..70% otherwise (nextInt excludes its top value), before the surrounding
        // land is tainted as well.
        if (Config.taintSpawn > 0 && random.nextInt(tchance) == 0) {
            auraStrength = (short) ((lower + random.nextInt(upper - lower)) / 2);
            if (Config.taintSpawn == 2)
                auraTaint = (short) (Config.auraMax * 0.8F + random.nextInt((int) (Config.auraMax * 0.2F)));
            else
                auraTaint = (short) (Config.auraMax * 0.5F + random.nextInt((int) (Config.auraMax * 0.2F)));
            // The +8 centres the sampled area on the middle of the chunk.
            GenerateTaintedArea(world, random, x + 8, z + 8, auraTaint);
        }
        // Applied after the spawn roll, so a swamp that also rolled a tainted area gets 1.5 times
        // the already high taint; the short cast wraps anything above 32767.
        if (extraTaint)
            auraTaint = (short) (auraTaint * 1.5D);
        SIAuraChunk ac = new SIAuraChunk();
        ac.vis = auraStrength;
        ac.taint = auraTaint;
        // Shifting by 4 turns block coordinates into chunk coordinates, the same form every AuraHM
        // lookup in this class builds with x >> 4 and z >> 4.
        ac.x = x >> 4;
        ac.z = z >> 4;
        ac.dimension = getDimension(world);
        mod_ThaumCraft.AddAuraToList(ac);
    }

    /**
     * Scatters taint around a point: 500 samples, each offset by nextInt(31) - nextInt(31) on x
     * and z, so offsets run from -30 to 30 and cluster near the centre. Each sample tries to taint
     * blocks around the surface there and, if that column's chunk has an aura entry whose taint is
     * below 80% of auraTaint, raises it to between 80% and 105% of auraTaint.
     */
    public static void GenerateTaintedArea(World world, Random random, int x, int z, short auraTaint) {
        for (int i = 0; i < 500; i++) {
            int xx = x + random.nextInt(31) - random.nextInt(31);
            int zz = z + random.nextInt(31) - random.nextInt(31);
            // getHeightValue gives the surface height of the column; increaseTaintedPlants then
            // changes at most one block in the 3x3x3 cube around it.
            increaseTaintedPlants(world, xx, world.getHeightValue(xx, zz), zz);
            int auraX = xx >> 4;
            int auraZ = zz >> 4;
            // Chunks with no entry in AuraHM are left unchanged, since the lookup returns null for
            // them.
            SIAuraChunk ac = (SIAuraChunk) mod_ThaumCraft.AuraHM.get(Arrays.asList(auraX, auraZ, ThaumCraftCore.getDimension(world)));
            if (ac != null)
                if (ac.taint < auraTaint * 0.8F)
                    ac.taint = (short) (auraTaint * (0.8F + random.nextFloat() * 0.25F));
        }
    }

    /**
     * Returns the byte held in the client player's aB field; if reading it throws, for example a
     * NullPointerException when there is no client player, the world provider's dimension id is
     * used instead. The result forms the third element of every aura and special-tile key.
     */
    public static byte getDimension(World world) {
        try {
            return (byte) ModLoader.getMinecraftInstance().thePlayer.aB;
        } catch (Exception e) {
            return (byte) world.provider.getDimensionId();
        }
    }

    /**
     * Tries to place a loot chest in a covered spot inside the chunk whose corner is x, z, with a
     * 1 in 10 chance once a spot is found. The chest sits on a 3x3 floor of plain or mossy
     * cobblestone, with the eight blocks beside it and the 3x3 layer above cleared to air. Returns
     * true only when the chest was placed.
     */
    public static boolean GenerateTreasureFeature(World world, Random random, int x, int z) {
        int xx = x + random.nextInt(16);
        int zz = z + random.nextInt(16);
        int yy = 0;
        // Scans upward from y 5 for the first block that has two air blocks directly above it.
        for (yy = 5; yy < world.getHeight(); yy++) {
            if (world.isAirBlock(xx, yy + 1, zz) && world.isAirBlock(xx, yy + 2, zz))
                break;
        }
        // After the break, yy is the block below that two-high gap, and the increment moves it
        // onto the lower air block where the chest goes; if no gap exists the loop ends at world
        // height and yy becomes height plus one.
        yy++;
        boolean foundstone = false;
        // Stone anywhere higher in the column counts, so the chest only goes where stone lies
        // somewhere overhead.
        for (int qq = yy + 1; qq < world.getHeight(); qq++) {
            if (world.getBlockId(xx, qq, zz) == Block.stone.blockID)
                foundstone = true;
        }
        if (foundstone && random.nextInt(10) == 0) {
            world.setBlock(xx, yy, zz, Block.chest.blockID);
            TileEntityChest chest = (TileEntityChest) world.getBlockTileEntity(xx, yy, zz);
            if (chest != null)
                for (int attempt = 0; attempt < MinecraftForge.getDungeonLootTries(); attempt++) {
                    ItemStack loot = MinecraftForge.getRandomDungeonLoot(random);
                    if (loot != null)
                        chest.setInventorySlotContents(random.nextInt(chest.getSizeInventory()), loot);
                }
            // The floor layer below the chest: each of the 9 blocks is cobblestone or mossy
            // cobblestone with even odds.
            for (int i = -1; i < 2; i++) {
                for (int j = -1; j < 2; j++)
                    if (random.nextBoolean())
                        world.setBlockId(xx + i, yy - 1, zz + j, Block.cobblestone.blockID);
                    else
                        world.setBlockId(xx + i, yy - 1, zz + j, Block.cobblestoneMossy.blockID);
            }
            // Clears the 8 blocks around the chest at its own level and leaves the chest itself in
            // place.
            for (int i = -1; i < 2; i++) {
                for (int j = -1; j < 2; j++) {
                    if (i != 0 || j != 0)
                        world.setBlockId(xx + i, yy, zz + j, 0);
                }
            }
            // Clears the full 3x3 layer above the chest so the gap is at least two blocks high.
            for (int i = -1; i < 2; i++) {
                for (int j = -1; j < 2; j++)
                    world.setBlockId(xx + i, yy + 1, zz + j, 0);
            }
            return true;
        }
        return false;
    }

    /**
     * Fills empty slots of every chest in a chunk from a weighted table held in a map from index
     * to stack. The table has 361 entries: 6 elemental tools, 15 component stacks, 200 lost and
     * forbidden artifacts of metadata 0 and 1, 100 of metadata 2 and 3, 24 of metadata 4, 12 of
     * metadata 5, and 4 eldritch artifacts. Returns true when at least one empty slot was visited.
     */
    public static boolean GenerateTreasure(World world, Random random, int x, int z) {
        Map loot = new HashMap();
        int count = 0;
        boolean added = false;
        loot.put(Integer.valueOf(count), new ItemStack(mod_ThaumCraft.itemElementalSwordAir));
        count++;
        loot.put(Integer.valueOf(count), new ItemStack(mod_ThaumCraft.itemElementalAxeWater));
        count++;
        loot.put(Integer.valueOf(count), new ItemStack(mod_ThaumCraft.itemElementalPickFire));
        count++;
        loot.put(Integer.valueOf(count), new ItemStack(mod_ThaumCraft.itemElementalShovelEarth));
        count++;
        loot.put(Integer.valueOf(count), new ItemStack(mod_ThaumCraft.itemElementalHoeMagic));
        count++;
        loot.put(Integer.valueOf(count), new ItemStack(mod_ThaumCraft.itemElementalBowBone));
        count++;
        // Fifteen entries of itemComponents metadata 6, each with its own size of 1 to 3.
        for (int i = 0; i < 15; i++) {
            loot.put(Integer.valueOf(count), new ItemStack(mod_ThaumCraft.itemComponents, 1 + random.nextInt(3), 6));
            count++;
        }
        // Within each artifact kind, metadata 0 and 1 get 50 entries each, 2 and 3 get 25, 4 gets
        // 12 and 5 gets 6, so the odds halve roughly at each step.
        for (int i = 0; i < 50; i++) {
            for (int j = 0; j < 2; j++) {
                loot.put(Integer.valueOf(count), new ItemStack(mod_ThaumCraft.itemArtifactLost, 1, j));
                count++;
                loot.put(Integer.valueOf(count), new ItemStack(mod_ThaumCraft.itemArtifactForbidden, 1, j));
                count++;
            }
        }
        for (int i = 0; i < 25; i++) {
            for (int j = 2; j < 4; j++) {
                loot.put(Integer.valueOf(count), new ItemStack(mod_ThaumCraft.itemArtifactLost, 1, j));
                count++;
                loot.put(Integer.valueOf(count), new ItemStack(mod_ThaumCraft.itemArtifactForbidden, 1, j));
                count++;
            }
        }
        for (int i = 0; i < 12; i++) {
            loot.put(Integer.valueOf(count), new ItemStack(mod_ThaumCraft.itemArtifactLost, 1, 4));
            count++;
            loot.put(Integer.valueOf(count), new ItemStack(mod_ThaumCraft.itemArtifactForbidden, 1, 4));
            count++;
        }
        for (int i = 0; i < 6; i++) {
            loot.put(Integer.valueOf(count), new ItemStack(mod_ThaumCraft.itemArtifactLost, 1, 5));
            count++;
            loot.put(Integer.valueOf(count), new ItemStack(mod_ThaumCraft.itemArtifactForbidden, 1, 5));
            count++;
        }
        for (int i = 0; i < 3; i++) {
            // The metadata of these eldritch entries is rolled once when the table is built, so
            // all slots filled in one call that hit the same index receive the same stack
            // instance.
            loot.put(Integer.valueOf(count), new ItemStack(mod_ThaumCraft.itemArtifactEldritch, 1, random.nextInt(2)));
            count++;
        }
        loot.put(Integer.valueOf(count), new ItemStack(mod_ThaumCraft.itemArtifactEldritch, 1, 2 + random.nextInt(2)));
        count++;
        // x and z are the block coordinates of the chunk's corner, as generateSurface passes them.
        Chunk c = world.getChunkFromBlockCoords(x, z);
        // Walks every tile entity stored in the chunk and acts only on chests.
        for (Iterator iterator = c.chunkTileEntityMap.values().iterator(); iterator.hasNext();) {
            TileEntity te = (TileEntity) iterator.next();
            if (te != null &&
                (te instanceof TileEntityChest)) {
                TileEntityChest tec = (TileEntityChest) te;
                for (int i = 0; i < tec.getSizeInventory(); i++) {
                    // Occupied slots are never touched, so calling this twice on the same chest
                    // only fills slots that stayed empty.
                    if (tec.getStackInSlot(i) == null) {
                        // rolls range over three times the loot entries, so most slots stay empty
                        int chance = random.nextInt(count * 3);
                        // Rolls of 361 to 1082 miss the map and set null, so each empty slot gets
                        // an item with chance 361 in 1083, which is one third; a specific tool
                        // appears with chance 1 in 1083.
                        tec.setInventorySlotContents(i, (ItemStack) loot.get(Integer.valueOf(chance)));
                        // Set for every empty slot visited, even when the roll wrote null and the
                        // slot stays empty.
                        added = true;
                    }
                }
            }
        }
        return added;
    }

    /**
     * Chooses a crystal type 0..5 by weighted roll. Each of the five element weights starts at 1
     * and gains 1 when the biome is in that element's list; the last weight starts at darkAmount
     * and gains 1 only when darkAmount is positive and the biome is in the taint list.
     */
    public static int getCrystalByBiome(World world, int x, int z, int darkAmount) {
        int magic = 1;
        int air = 1;
        int water = 1;
        int earth = 1;
        int fire = 1;
        int dark = darkAmount;
        int bio = world.getWorldChunkManager().getBiomeGenAt(x, z).biomeID;
        if (mod_ThaumCraft.BIOME_MAGIC.contains(bio))
            magic++;
        if (mod_ThaumCraft.BIOME_AIR.contains(bio))
            air++;
        if (mod_ThaumCraft.BIOME_WATER.contains(bio))
            water++;
        if (mod_ThaumCraft.BIOME_EARTH.contains(bio))
            earth++;
        if (mod_ThaumCraft.BIOME_FIRE.contains(bio))
            fire++;
        if (darkAmount > 0 && mod_ThaumCraft.BIOME_TAINT.contains(bio))
            dark++;
        // Example: a fire biome with darkAmount 1 gives weights 1,1,1,1,2,1 and a total of 7;
        // rolls 0..3 give types 0..3, rolls 4 and 5 give type 4, and roll 6 gives type 5. With
        // darkAmount 0 that last weight is 0 and type 5 never comes up. The roll uses world.rand,
        // not a Random passed by a caller.
        int type = world.rand.nextInt(magic + air + water + earth + fire + dark);
        if (type < magic) {
            type = 0;
        } else if (type < magic + air) {
            type = 1;
        } else if (type < magic + air + water) {
            type = 2;
        } else if (type < magic + air + water + earth) {
            type = 3;
        } else if (type < magic + air + water + earth + fire) {
            type = 4;
        } else if (type < magic + air + water + earth + fire + dark) {
            type = 5;
        }
        return type;
    }

    /**
     * Seeds crystal ore and a custom ore into the chunk whose corner is x, z. It makes 25 tries
     * for crystals in the lowest third of the world and 15 tries for the custom ore in the lowest
     * fifth, and each try replaces only plain stone.
     */
    public static void GenerateOre(World world, Random random, int x, int z) {
        for (int i = 0; i < 25; i++) {
            int randPosX = x + random.nextInt(16);
            // y falls in 0..height/3 - 1; for a world 256 high that is 0..84.
            int randPosY = random.nextInt(world.getHeight() / 3);
            int randPosZ = z + random.nextInt(16);
            int levels = world.getHeight() / 12;
            if (world.getBlockId(randPosX, randPosY, randPosZ) == Block.stone.blockID) {
                // The type depends on the biome at the chunk corner, not at the chosen block, so
                // all crystals in one call share the same weights; darkAmount 1 keeps type 5
                // possible.
                int type = getCrystalByBiome(world, x, z, 1);
                // isAdjacentTo reads the client world, not the world passed in, when it checks for
                // a stone neighbour.
                if (isAdjacentTo(randPosX, randPosY, randPosZ, Block.stone.blockID)) {
                    world.setBlockAndMetadataWithNotify(randPosX, randPosY, randPosZ, mod_ThaumCraft.blockOreCrystals.blockID, type);
                    TileCrystalOre tco = (TileCrystalOre) world.getBlockTileEntity(randPosX, randPosY, randPosZ);
                    // -1 marks that no face has been chosen yet, which keeps the loop below
                    // running.
                    tco.orientation = -1;
                    int tries = 0;
                    // Picks random faces until the chosen neighbour is stone: 0 means stone above,
                    // 1 below, 2 at z+1, 3 at z-1, 4 at x+1 and 5 at x-1.
                    while (tco.orientation == -1 && tries < 50) {
                        switch (world.rand.nextInt(6))
                            {
                            case 0:
                                if (world.getBlockId(randPosX, randPosY + 1, randPosZ) == Block.stone.blockID)
                                    tco.orientation = 0;
                                break;
                            case 1:
                                if (world.getBlockId(randPosX, randPosY - 1, randPosZ) == Block.stone.blockID)
                                    tco.orientation = 1;
                                break;
                            case 2:
                                if (world.getBlockId(randPosX, randPosY, randPosZ + 1) == Block.stone.blockID)
                                    tco.orientation = 2;
                                break;
                            case 3:
                                if (world.getBlockId(randPosX, randPosY, randPosZ - 1) == Block.stone.blockID)
                                    tco.orientation = 3;
                                break;
                            case 4:
                                if (world.getBlockId(randPosX + 1, randPosY, randPosZ) == Block.stone.blockID)
                                    tco.orientation = 4;
                                break;
                            case 5:
                                if (world.getBlockId(randPosX - 1, randPosY, randPosZ) == Block.stone.blockID)
                                    tco.orientation = 5;
                                break;
                            }

                        tries++;
                    }
                    // After 50 misses the orientation is any of the six values, whether or not
                    // stone lies on that side.
                    if (tries >= 50) {
                        tco.orientation = (short) world.rand.nextInt(6);
                    }
                    // Each placed crystal cluster gets between 1 and 4 crystals.
                    tco.crystals = ((short) (1 + world.rand.nextInt(4)));
                }
            }
        }
        // The custom ore replaces single stone blocks; no neighbour check is made here.
        for (int i = 0; i < 15; i++) {
            int randPosX = x + random.nextInt(16);
            int randPosY = random.nextInt(world.getHeight() / 5);
            int randPosZ = z + random.nextInt(16);
            if (world.getBlockId(randPosX, randPosY, randPosZ) == Block.stone.blockID)
                world.setBlockId(randPosX, randPosY, randPosZ, mod_ThaumCraft.blockCustomOre.blockID);
        }
    }

    /**
     * Attempts a monolith at the centre of the chunk, one block below the surface. Surface values
     * under 20 are rejected, and then a 1 in 50 roll must pass and no other recorded monolith may
     * lie within 300 blocks.
     */
    public static boolean GenerateMonolith(World world, Random random, int coordX, int coordZ) {
        int x = coordX + 8;
        int z = coordZ + 8;
        int y = world.getHeightValue(x, z) - 1;
        if (y < 20) {
            return false;
        }
        // The random check comes first so the scan of every special tile only runs on the 1 in 50
        // calls that pass it.
        if (random.nextInt(50) == 0 && distanceToNearestMonolith(world, x, y, z) > 300.0D) {
            return new WorldGenMonolith().generate(world, random, x, y, z);
        }
        return false;
    }

    /**
     * Straight-line distance to the closest special tile of type 2 in the world's dimension.
     * Squared distances are compared in the loop and the square root is taken only once at the
     * end.
     */
    public static double distanceToNearestMonolith(World w, int x, int y, int z) {
        Collection pp = mod_ThaumCraft.SpecialTileHM.values();
        double distance = Double.MAX_VALUE;
        for (Iterator iterator = pp.iterator(); iterator.hasNext();) {
            SISpecialTile pd = (SISpecialTile) iterator.next();
            // Tiles of any other type, or in another dimension, are skipped.
            if (pd.type != 2 ||
                    pd.dimension != getDimension(w))
                continue;
            double dx = (double) pd.x - x;
            double dy = (double) pd.y - y;
            double dz = (double) pd.z - z;
            double d = dx * dx + dy * dy + dz * dz;
            if (d < distance) {
                distance = d;
            }
        }
        // With no matching tile the result is the square root of Double.MAX_VALUE, about 1.34e154,
        // which passes any distance threshold.
        return Math.sqrt(distance);
    }

    /**
     * Tries a patch of custom flowers with metadata 1 at a random column. The chunk's vis must
     * exceed auraMax/9, a 1 in 4 roll must pass, and the biome must be in the fire-flower list; a
     * chunk with no aura entry never gets flowers.
     */
    public static boolean GenerateFireFlower(World world, Random random, int coordX, int coordZ) {
        int x = coordX + random.nextInt(16);
        int z = coordZ + random.nextInt(16);
        int y = world.getHeightValue(x, z);
        int bio = world.getWorldChunkManager().getBiomeGenAt(x, z).biomeID;
        int auraX = x >> 4;
        int auraZ = z >> 4;
        SIAuraChunk ac = (SIAuraChunk) mod_ThaumCraft.AuraHM.get(Arrays.asList(auraX, auraZ, ThaumCraftCore.getDimension(world)));
        if ((ac != null) &&
            (ac.vis > Config.auraMax / 9) && random.nextInt(4) == 0 && mod_ThaumCraft.BIOME_FIREFLOWER.contains(bio)) {
            WorldGenerator flowers = new WorldGenCustomFlowers(mod_ThaumCraft.blockCustomPlants.blockID, 1);
            return flowers.generate(world, random, x, y, z);
        }
        return false;
    }

    /**
     * Tries a silverwood tree at a random column when vis exceeds 58.5% of auraMax and the biome
     * is listed, and surrounds a tree that grew with custom flowers of metadata 0. Returns whether
     * the tree grew; the flower result is ignored.
     */
    public static boolean GenerateSilverwood(World world, Random random, int coordX, int coordZ) {
        int x = coordX + random.nextInt(16);
        int z = coordZ + random.nextInt(16);
        int y = world.getHeightValue(x, z);
        int bio = world.getWorldChunkManager().getBiomeGenAt(x, z).biomeID;
        int auraX = x >> 4;
        int auraZ = z >> 4;
        SIAuraChunk ac = (SIAuraChunk) mod_ThaumCraft.AuraHM.get(Arrays.asList(auraX, auraZ, ThaumCraftCore.getDimension(world)));
        if ((ac != null) &&
            (ac.vis > Config.auraMax * 0.585F) && mod_ThaumCraft.BIOME_SILVERWOOD.contains(bio)) {
            boolean success = new WorldGenSilverwood(false).generate(world, random, x, y, z);
            if (success) {
                WorldGenerator flowers = new WorldGenCustomFlowers(mod_ThaumCraft.blockCustomPlants.blockID, 0);
                flowers.generate(world, random, x, y, z);
                return true;
            }
        }
        return false;
    }

    /**
     * Tries a greatwood tree at a random column when vis exceeds 53% of auraMax and the biome is
     * listed; the generator's result is returned.
     */
    public static boolean GenerateGreatwood(World world, Random random, int coordX, int coordZ) {
        int x = coordX + random.nextInt(16);
        int z = coordZ + random.nextInt(16);
        int y = world.getHeightValue(x, z);
        int bio = world.getWorldChunkManager().getBiomeGenAt(x, z).biomeID;
        int auraX = x >> 4;
        int auraZ = z >> 4;
        SIAuraChunk ac = (SIAuraChunk) mod_ThaumCraft.AuraHM.get(Arrays.asList(auraX, auraZ, ThaumCraftCore.getDimension(world)));
        if ((ac != null) &&
            (ac.vis > Config.auraMax * 0.53F) && mod_ThaumCraft.BIOME_GREATWOOD.contains(bio)) {
            return new WorldGenGreatwood(false).generate(world, random, x, y, z);
        }
        return false;
    }

    /**
     * Takes block coordinates, converts them to chunk coordinates, and loads that chunk only when
     * the provider does not already have it.
     */
    public static void loadChunk(World worldObj, int x, int z) {
        x >>= 4;
        z >>= 4;
        if (!worldObj.chunkProvider.chunkExists(x, z))
            worldObj.chunkProvider.loadChunk(x, z);
    }

    /**
     * Casts a ray through blocks from the centre of the tile's block to a point on the entity
     * raised by its eye height; the entity counts as seen only when nothing is hit and the trace
     * returns null.
     */
    public static boolean canEntityBeSeen(Entity entity, TileEntity te) {
        return te.worldObj.rayTraceBlocks(Vec3D.createVector(te.xCoord + 0.5D, te.yCoord + 0.5D, te.zCoord + 0.5D), Vec3D.createVector(entity.o, entity.p + entity.getEyeHeight(), entity.q), true) == null;
    }

    // metadata of the taint block that replaces the given block id, or -1 if it cannot be tainted
    public static int isBlockTaintable(int bi) {
        // Bedrock, dirt and grass share metadata 0, and restoreTaintBlock maps 0 to dirt, so
        // tainted bedrock and grass both come back as dirt.
        if ((bi == Block.bedrock.blockID) || (bi == Block.dirt.blockID) || (bi == Block.grass.blockID))
            return 0;
        if ((bi == Block.sand.blockID) || (bi == Block.gravel.blockID))
            return 1;
        if (bi == Block.stone.blockID)
            return 2;
        if (bi == Block.oreCoal.blockID)
            return 3;
        if (bi == Block.oreIron.blockID)
            return 4;
        if (bi == Block.oreGold.blockID)
            return 5;
        if (bi == Block.oreDiamond.blockID)
            return 6;
        if (bi == Block.oreRedstone.blockID)
            return 7;
        if (bi == Block.oreLapis.blockID)
            return 8;
        if (bi == Block.oreEmerald.blockID)
            return 9;
        if (bi == Block.oreQuartz.blockID)
            return 11;
        if (bi == mod_ThaumCraft.blockCustomOre.blockID)
            return 12;
        // All listed plants share metadata 15, which restoreTaintBlock turns back into air rather
        // than into the plant.
        if ((bi == Block.bush.blockID) || (bi == Block.fern.blockID) || (bi == Block.shrub.blockID) || (bi == Block.bush.blockID) ||
                (bi == Block.sugarCane.blockID) || (bi == Block.pumpkin.blockID) || (bi == Block.melon.blockID) || (bi == Block.cactus.blockID) || (bi == Block.vine.blockID) || (bi == Block.waterlily.blockID)) {
            return 15;
        }
        return -1;
    }

    /**
     * Maps taint-block metadata back to the block id it replaced, following isBlockTaintable's
     * table. Metadata 0 and any value not listed fall through to dirt.
     */
    public static int restoreTaintBlock(int md) {
        if (md == 1)
            return Block.sand.blockID;
        if (md == 2)
            return Block.stone.blockID;
        if (md == 3)
            return Block.oreCoal.blockID;
        if (md == 4)
            return Block.oreIron.blockID;
        if (md == 5)
            return Block.oreGold.blockID;
        if (md == 6)
            return Block.oreDiamond.blockID;
        if (md == 7)
            return Block.oreRedstone.blockID;
        if (md == 8)
            return Block.oreLapis.blockID;
        if (md == 9)
            return Block.oreEmerald.blockID;
        if (md == 11)
            return Block.oreQuartz.blockID;
        if (md == 12)
            return mod_ThaumCraft.blockCustomOre.blockID;
        // 15 marked a plant, and id 0 clears the spot to air.
        if (md == 15)
            return 0;
        return Block.dirt.blockID;
    }

    /**
     * Picks a random block below the surface of a random column in the chunk and lets
     * increaseTaintedPlants change one block in the 3x3x3 cube around it. Returns true only when a
     * block changed.
     */
    public static boolean taintifyChunk(World world, SIAuraChunk ac) {
        int x = (ac.x << 4) + world.rand.nextInt(16);
        int z = (ac.z << 4) + world.rand.nextInt(16);
        // When the height map reads 0, y is drawn from 0..255 instead.
        int y = world.rand.nextInt(world.getHeightValue(x, z) > 0 ? world.getHeightValue(x, z) : 256);
        int bi = world.getBlockId(x, y, z);
        int md = world.getBlockMetadata(x, y, z);
        if (increaseTaintedPlants(world, x, y, z)) {
            return true;
        }
        return false;
    }

    /**
     * Makes one random change that pushes a chunk toward a lusher state at a random block below
     * the surface of a random column. Logs high enough off the ground sprout a ring of leaves,
     * dried custom wood is restored, and sand, dirt, grass, tall grass and dead bushes each step
     * one stage greener. Returns true only for the ground and plant steps.
     */
    public static boolean greenifyChunk(World world, SIAuraChunk ac) {
        int x = (ac.x << 4) + world.rand.nextInt(16);
        int z = (ac.z << 4) + world.rand.nextInt(16);
        // When the height map reads 0, y is drawn from 0..127 instead.
        int y = world.rand.nextInt(world.getHeightValue(x, z) > 0 ? world.getHeightValue(x, z) : 128);
        int bio = world.getWorldChunkManager().getBiomeGenAt(x, z).biomeID;
        int bi = world.getBlockId(x, y, z);
        int md = world.getBlockMetadata(x, y, z);
        // A vanilla log grows leaves only when the three blocks below it are air, logs or leaves,
        // which keeps the new leaves off trunks near the ground.
        if (bi == Block.wood.blockID) {
            int q;
            // The loop stops at the first block below that breaks the rule, or at q 5; q ends
            // above 3 only when y-1, y-2 and y-3 all passed.
            for (q = 1; q < 5 && y - q >= 0 &&
                (world.isAirBlock(x, y - q, z) || world.getBlockId(x, y - q, z) == Block.wood.blockID || world.getBlockId(x, y - q, z) == Block.leaves.blockID); q++);
            if (q > 3) {
                for (int aa = -1; aa <= 1; aa++) {
                    for (int bb = 0; bb <= 1; bb++) {
                        for (int cc = -1; cc <= 1; cc++) {
                            // Fills air in a 3x3x2 box at the log's level and the one above,
                            // skipping any spot whose block below is grass or dirt so leaves are
                            // not placed on the ground.
                            if ((world.getBlockId(x + aa, y + bb - 1, z + cc) != Block.grass.blockID) && (world.getBlockId(x + aa, y + bb - 1, z + cc) != Block.dirt.blockID) &&
                                    (world.isAirBlock(x + aa, y + bb, z + cc))) {
                                // The leaves take the log's own metadata, so the wood variant
                                // carries over.
                                world.setBlockAndMetadata(x + aa, y + bb, z + cc, Block.leaves.blockID, md);
                            }
                        }
                    }
                }
            }
        }
        // Custom logs with metadata 5..9 get the same treatment but always receive custom leaves
        // of metadata 0.
        if ((bi == mod_ThaumCraft.blockCustomWood.blockID) && (md >= 5) && (md <= 9)) {
            int q;
            for (q = 1; q < 5 && y - q >= 0 &&
                (world.isAirBlock(x, y - q, z) || world.getBlockId(x, y - q, z) == mod_ThaumCraft.blockCustomWood.blockID || world.getBlockId(x, y - q, z) == mod_ThaumCraft.blockCustomLeaves.blockID); q++);
            if (q > 3) {
                for (int aa = -1; aa <= 1; aa++) {
                    for (int bb = 0; bb <= 1; bb++) {
                        for (int cc = -1; cc <= 1; cc++) {
                            if ((world.getBlockId(x + aa, y + bb - 1, z + cc) != Block.grass.blockID) && (world.getBlockId(x + aa, y + bb - 1, z + cc) != Block.dirt.blockID) &&
                                    (world.isAirBlock(x + aa, y + bb, z + cc)))
                                world.setBlockAndMetadata(x + aa, y + bb, z + cc, mod_ThaumCraft.blockCustomLeaves.blockID, 0);
                        }
                    }
                }
            }
        }
        // Metadata 14 is the dried log that desertifyChunk creates; its TileMemory holds the
        // original id and metadata, and without one a plain vanilla log is placed.
        if ((bi == mod_ThaumCraft.blockCustomWood.blockID) && ((md == 14))) {
            TileEntity te = world.getBlockTileEntity(x, y, z);
            if (te != null && ((te instanceof TileMemory))) {
                world.setBlockAndMetadata(x, y, z, ((TileMemory) te).oldblock, ((TileMemory) te).oldmeta);
            } else {
                world.setBlock(x, y, z, Block.wood.blockID);
            }
        }
        // These steps test bi as read at the start, so a block that took one of the log branches
        // above cannot also match here.
        if (bi == Block.sand.blockID) {
            world.setBlock(x, y, z, Block.dirt.blockID);
            return true;
        }
        if ((bi == Block.dirt.blockID) && (world.isAirBlock(x, y + 1, z))) {
            world.setBlock(x, y, z, Block.grass.blockID);
            return true;
        }
        // Grass with air above has a 1 in 10 chance to grow tall grass of metadata 1 on top of it.
        if ((bi == Block.grass.blockID) && (world.isAirBlock(x, y + 1, z)) && (world.rand.nextInt(10) == 0)) {
            world.setBlockAndMetadata(x, y + 1, z, Block.tallGrass.blockID, 1);
            return true;
        }
        // Tall grass has a 1 in 20 chance to change: a dead bush half the time, otherwise a brown
        // mushroom or a flower of metadata 0..2 with a quarter each.
        if ((bi == Block.tallGrass.blockID) && (world.rand.nextInt(20) == 0)) {
            if (world.rand.nextBoolean())
                world.setBlock(x, y, z, Block.deadBush.blockID);
            else if (world.rand.nextBoolean())
                world.setBlock(x, y, z, Block.mushroomBrown.blockID);
            else
                world.setBlockAndMetadata(x, y, z, Block.flower.blockID, world.rand.nextInt(3));
            return true;
        }
        if (((bi == Block.deadBush.blockID) || (bi == Block.deadBush.blockID)) && (world.rand.nextInt(20) == 0)) {
            int chance = 5;
            if (bio == BiomeGenBase.desert.biomeID)
                chance = 10;
            // A dead bush that passes its 1 in 20 roll becomes a custom plant: metadata 0 with
            // chance 5 in 20, or 10 in 20 in desert, and metadata 1 otherwise.
            if (world.rand.nextInt(20) < chance)
                world.setBlockAndMetadata(x, y, z, mod_ThaumCraft.blockCustomPlants.blockID, 0);
            else
                world.setBlockAndMetadata(x, y, z, mod_ThaumCraft.blockCustomPlants.blockID, 1);
            return true;
        }
        return false;
    }

    /**
     * Makes one random change that pushes a chunk toward a drier state, mirroring greenifyChunk:
     * dirt becomes sand, grass with air above becomes dirt, tall grass sometimes resets to
     * metadata 0, and logs become dried custom wood. Returns true when a block changed.
     */
    public static boolean desertifyChunk(World world, SIAuraChunk ac) {
        int x = (ac.x << 4) + world.rand.nextInt(16);
        int z = (ac.z << 4) + world.rand.nextInt(16);
        int y = world.rand.nextInt(world.getHeightValue(x, z) > 0 ? world.getHeightValue(x, z) : 128);
        int bi = world.getBlockId(x, y, z);
        int md = world.getBlockMetadata(x, y, z);
        if ((bi == Block.dirt.blockID)) {
            world.setBlock(x, y, z, Block.sand.blockID);
            return true;
        }
        if ((bi == Block.grass.blockID) && (world.isAirBlock(x, y + 1, z))) {
            world.setBlock(x, y, z, Block.dirt.blockID);
            return true;
        }
        if ((bi == Block.tallGrass.blockID) && (world.rand.nextInt(10) == 0)) {
            world.setBlockAndMetadata(x, y, z, Block.tallGrass.blockID, 0);
            return true;
        }
        // Vanilla logs and custom logs of metadata 5..9 become custom wood metadata 14, the value
        // greenifyChunk looks for to restore them.
        if ((bi == Block.wood.blockID) || (((bi == mod_ThaumCraft.blockCustomWood.blockID) && (md >= 5) && (md <= 9)))) {
            world.setBlockAndMetadata(x, y, z, mod_ThaumCraft.blockCustomWood.blockID, 14);
            // The TileMemory keeps the replaced id and metadata so greenifyChunk can put the exact
            // log back.
            world.setBlockTileEntity(x, y, z, new TileMemory(bi, md, 0, null));
            return true;
        }
        return false;
    }

    /**
     * Decides whether a tainted plant at a position spreads or recedes, based on its chunk's aura.
     * With taint under 25% of auraMax, vis above 30% always removes taint, vis in (20%, 30%]
     * removes it with chance 1/5 + 4/5 * 1/10 = 0.28, since a failed first roll falls through to
     * the next test, vis in (10%, 20%] removes it 1 time in 10, and lower vis does nothing. Chunks
     * with no aura entry are ignored.
     */
    public static void handleTaintedPlants(World world, int x, int y, int z) {
        int auraX = x >> 4;
        int auraZ = z >> 4;
        SIAuraChunk ac = (SIAuraChunk) mod_ThaumCraft.AuraHM.get(Arrays.asList(auraX, auraZ, ThaumCraftCore.getDimension(world)));
        if (ac != null) {
            if (((ac.taint < Config.auraMax * 0.25F) && (ac.vis > Config.auraMax * 0.3F))) {
                decreaseTaintedPlants(world, x, y, z);
            } else if (((ac.taint < Config.auraMax * 0.25F) && (ac.vis > Config.auraMax * 0.2F) && (world.rand.nextInt(5) == 0))) {
                decreaseTaintedPlants(world, x, y, z);
            } else if (((ac.taint < Config.auraMax * 0.25F) && (ac.vis > Config.auraMax * 0.1F) && (world.rand.nextInt(10) == 0))) {
                decreaseTaintedPlants(world, x, y, z);
            } else {
                // Reached when taint is under 25% but no removal roll passed; nothing spreads in
                // that case.
                if (ac.taint < Config.auraMax * 0.25F)
                    return;
                // The two gates stack: taint in [25%, 37.5%) must pass both the 1 in 6 and the 1
                // in 3 roll, so it spreads with chance 1/18; taint in [37.5%, 50%) spreads 1 time
                // in 3, and from 50% up it spreads on every call.
                if (((ac.taint < Config.auraMax * 0.375F) && (world.rand.nextInt(6) != 0)))
                    return;
                if (((ac.taint < Config.auraMax * 0.5F) && (world.rand.nextInt(3) != 0)))
                    return;
                increaseTaintedPlants(world, x, y, z);
            }
        }
    }

    /**
     * Scans the cube of side 2*area+1 around the point in x, y, z order and stops after the first
     * block that decreaseTaintedPlants reverts, so at most one block changes per call.
     */
    public static void decreaseTaintedPlantsInArea(World world, int x, int y, int z, int area) {
        for (int xx = -area; xx <= area; xx++) {
            for (int yy = -area; yy <= area; yy++) {
                for (int zz = -area; zz <= area; zz++)
                    if (decreaseTaintedPlants(world, x + xx, y + yy, z + zz))
                        return;
            }
        }
    }

    /**
     * Reverts one tainted block at the given position and returns whether anything changed.
     */
    public static boolean decreaseTaintedPlants(World world, int x, int y, int z) {
        int bi = world.getBlockId(x, y, z);
        int md = world.getBlockMetadata(x, y, z);
        // Only taint blocks with metadata below 10 are turned back into the block their metadata
        // names.
        if ((bi == mod_ThaumCraft.blockTaint.blockID) && (md < 10)) {
            world.setBlock(x, y, z, restoreTaintBlock(md));
            return true;
        }
        // Metadata-10 taint is cleared to air with chance 1 in 3, and the custom plants of
        // metadata 2 and 4 that increaseTaintedPlants sprouts are always cleared.
        if (((bi == mod_ThaumCraft.blockTaint.blockID) && (md == 10) && (world.rand.nextInt(3) == 0)) ||
                ((bi == mod_ThaumCraft.blockCustomPlants.blockID) && ((md == 2) || (md == 4)))) {
            world.setBlock(x, y, z, 0);
            return true;
        }
        // Tainted logs (custom wood metadata 1) and tainted leaves (custom leaves whose low two
        // bits are 2) get their recorded block back from the TileMemory, or turn to air if it is
        // missing.
        if ((md == 1) && (bi == mod_ThaumCraft.blockCustomWood.blockID) ||
                (((md & 0x3) == 2) && (bi == mod_ThaumCraft.blockCustomLeaves.blockID))) {
            TileEntity te = world.getBlockTileEntity(x, y, z);
            if (te != null && ((te instanceof TileMemory))) {
                world.setBlockAndMetadata(x, y, z, ((TileMemory) te).oldblock, ((TileMemory) te).oldmeta);
            } else {
                world.setBlock(x, y, z, 0);
            }
            return true;
        }
        return false;
    }

    /**
     * Spreads taint by at most one block in the 3x3x3 cube around the point. The first qualifying
     * block in x, then y, then z order from -1 is changed, a quiet sound plays, and true is
     * returned. Nothing spreads within 3 blocks of custom wood metadata 0 or the other wood block
     * with metadata 3.
     */
    public static boolean increaseTaintedPlants(World world, int x, int y, int z) {
        if (isNear(x, y, z, 3, new int[] { mod_ThaumCraft.blockCustomWood.blockID, mod_ThaumCraft.blockAppWood.blockID }, new int[] { 0, 3 })) {
            return false;
        }
        int auraX = x >> 4;
        int auraZ = z >> 4;
        int taint = 0;
        // A chunk with no aura entry counts as taint 0, which only disables the metadata-10 growth
        // step further down.
        SIAuraChunk ac = (SIAuraChunk) mod_ThaumCraft.AuraHM.get(Arrays.asList(auraX, auraZ, ThaumCraftCore.getDimension(world)));
        if (ac != null) {
            taint = ac.taint;
        }
        for (int xx = -1; xx <= 1; xx++) {
            for (int yy = -1; yy <= 1; yy++) {
                for (int zz = -1; zz <= 1; zz++) {
                    int bi = world.getBlockId(x + xx, y + yy, z + zz);
                    int md = world.getBlockMetadata(x + xx, y + yy, z + zz);
                    int ta = isBlockTaintable(bi);
                    // A taintable block turns into a taint block only when it touches air (id 0)
                    // or an open neighbour, so buried blocks are not converted from inside.
                    if ((ta >= 0) &&
                            ((isAdjacentTo(x + xx, y + yy, z + zz, 0)) || (isAdjacentToOpenBlock(x + xx, y + yy, z + zz)))) {
                        world.setBlockAndMetadata(x + xx, y + yy, z + zz, mod_ThaumCraft.blockTaint.blockID, ta);
                        badSound(world, (float) x + xx, (float) y + yy, (float) z + zz);
                        return true;
                    }

                    // Crystal ore of any type is turned into metadata 5, the value
                    // getCrystalByBiome gives its last weighted type.
                    if (bi == mod_ThaumCraft.blockOreCrystals.blockID) {
                        world.setBlockMetadata(x + xx, y + yy, z + zz, 5);
                        badSound(world, (float) x + xx, (float) y + yy, (float) z + zz);
                        return true;
                    }
                    // Logs become custom wood metadata 1, the value decreaseTaintedPlants reverts,
                    // with the original id and metadata kept in a TileMemory.
                    if ((bi == Block.wood.blockID) || ((bi == mod_ThaumCraft.blockCustomWood.blockID) && (md >= 5) && (md <= 9))) {
                        world.setBlockAndMetadata(x + xx, y + yy, z + zz, mod_ThaumCraft.blockCustomWood.blockID, 1);
                        world.setBlockTileEntity(x + xx, y + yy, z + zz, new TileMemory(bi, md, 0, null));
                        badSound(world, (float) x + xx, (float) y + yy, (float) z + zz);
                        return true;
                    }
                    // Leaves change only within 2 blocks of any custom wood, such as a log tainted
                    // by the step above; they become custom leaves metadata 2 and keep their
                    // original block in a TileMemory.
                    if (((bi == Block.leaves.blockID) || ((bi == mod_ThaumCraft.blockCustomLeaves.blockID) && ((md & 0x3) == 0))) &&
                            (isNear(x + xx, y + yy, z + zz, 2, mod_ThaumCraft.blockCustomWood.blockID))) {
                        world.setBlockAndMetadata(x + xx, y + yy, z + zz, mod_ThaumCraft.blockCustomLeaves.blockID, 2);
                        world.setBlockTileEntity(x + xx, y + yy, z + zz, new TileMemory(bi, md, 0, null));
                        badSound(world, (float) x + xx, (float) y + yy, (float) z + zz);
                        return true;
                    }

                    // Above 66% taint, a surface taint block has a 1 in 50 chance (nextInt(50)
                    // equal to 1) to grow a metadata-10 taint block on top, provided no other
                    // metadata-10 block lies within 10 blocks.
                    if ((taint > Config.auraMax * 0.66F) && (world.rand.nextInt(50) == 1) &&
                            (bi == mod_ThaumCraft.blockTaint.blockID) && (md < 10) &&
                            (world.isAirBlock(x + xx, y + yy + 1, z + zz)) && (!isNear(x + xx, y + yy + 1, z + zz, 10, new int[] { mod_ThaumCraft.blockTaint.blockID }, new int[] { 10 }))) {
                        world.setBlockAndMetadata(x + xx, y + yy + 1, z + zz, mod_ThaumCraft.blockTaint.blockID, 10);
                        badSound(world, (float) x + xx, (float) y + yy + 1.0F, (float) z + zz);
                        return true;
                    }

                    // Otherwise a surface taint block sprouts a custom plant above it, metadata 2
                    // one time in 4 and 4 otherwise, unless another such plant is within 3 blocks.
                    if (((bi == mod_ThaumCraft.blockTaint.blockID) && (md < 10))) {
                        // Both array entries use the same block id, pairing it with metadata 2 and
                        // 4 so either plant counts as nearby.
                        if ((world.isAirBlock(x + xx, y + yy + 1, z + zz)) && (!isNear(x + xx, y + yy + 1, z + zz, 3, new int[] { mod_ThaumCraft.blockCustomPlants.blockID, mod_ThaumCraft.blockCustomPlants.blockID }, new int[] { 2, 4 }))) {
                            world.setBlockAndMetadata(x + xx, y + yy + 1, z + zz, mod_ThaumCraft.blockCustomPlants.blockID, world.rand.nextInt(4) == 0 ? 2 : 4);
                            badSound(world, (float) x + xx, (float) y + yy + 1.0F, (float) z + zz);

                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Makes a power-1 explosion at the block centre with no source entity, then calls
     * increaseTaintedPlants at each of the 125 positions in the 5x5x5 cube, so up to 125 blocks
     * can change. Finally it adds 100 wisp particles to the client effect renderer, scattered up
     * to about 2 blocks from the centre with light gravity.
     */
    public static void taintExplosion(World w, int x, int y, int z) {
        w.createExplosion(null, x + 0.5F, y + 0.5F, z + 0.5F, 1.0F);
        for (int xx = x - 2; xx <= x + 2; xx++) {
            for (int yy = y - 2; yy <= y + 2; yy++) {
                for (int zz = z - 2; zz <= z + 2; zz++) {
                    increaseTaintedPlants(w, xx, yy, zz);
                }
            }
        }
        for (int q = 0; q < 100; q++) {
            FXWisp ef = new FXWisp(w, x + 0.5F, y + 0.5F, z + 0.5F, x + 0.5F + (w.rand.nextFloat() - w.rand.nextFloat()) * 2.0F, y + 0.5F + (w.rand.nextFloat() - w.rand.nextFloat()) * 2.0F, z + 0.5F + (w.rand.nextFloat() - w.rand.nextFloat()) * 2.0F, 1.0F, 5);
            ef.setGravity(0.02F);
            ef.shrink = true;
            ModLoader.getMinecraftInstance().effectRenderer.addEffect(ef);
        }
    }

    /**
     * Decides whether a point should count as visible to an entity, for client-side effects.
     * Points under 2 blocks away always pass. In first person the block centre must lie within an
     * angle of the view direction and inside a render range; in third person only the range is
     * checked.
     */
    public static boolean isVisibleTo(float fov, Entity ent, double x, double y, double z)
    {
        double dist = ent.getDistance(x, y, z);
        if (dist < 2.0D) {
            return true;
        }
        Minecraft mc = ModLoader.getMinecraftInstance();
        // fov plus half the brightness setting is compared directly with the angle from Math.acos,
        // which is in radians.
        double vT = fov + mc.gameSettings.brightness / 2.0F;
        // Addition binds tighter than shift, so this is 64 << (3 - renderDistance): setting 0
        // gives 512, capped to 400 below, 1 gives 256, 2 gives 128 and 3 gives 64.
        int j = 64 << 3 - mc.gameSettings.renderDistance;
        if (j > 400) {
            j = 400;
        }
        // Low graphics halves the range with integer division, so 400 becomes 200.
        double rD = Config.lowGfx ? j / 2 : j;

        // 0.01745329 converts degrees to radians and 3.141593 is pi; the four values build the
        // unit look vector (lx, ly, lz) from yaw and pitch.
        float f1 = MathHelper.cos(-ent.rotationYaw * 0.01745329F - 3.141593F);
        float f3 = MathHelper.sin(-ent.rotationYaw * 0.01745329F - 3.141593F);
        float f5 = -MathHelper.cos(-ent.rotationPitch * 0.01745329F);
        float f7 = MathHelper.sin(-ent.rotationPitch * 0.01745329F);
        double lx = f3 * f5;
        double ly = f7;
        double lz = f1 * f5;
        double dx = x + 0.5D - ent.o;
        double dy = y + 0.5D - ent.p - ent.getEyeHeight();
        double dz = z + 0.5D - ent.q;
        double len = Math.sqrt(dx * dx + dy * dy + dz * dz);
        // dot is the cosine of the angle between the look vector and the normalised direction to
        // the block centre; acos turns it into an angle that is 0 when looking straight at it.
        double dot = dx / len * lx + dy / len * ly + dz / len * lz;
        double angle = Math.acos(dot);

        return angle < vT && mc.gameSettings.thirdPersonView == 0 && dist < rD || mc.gameSettings.thirdPersonView > 0 && dist < rD;
    }

    /**
     * Releases the tainted vis held by a connected tile into its chunk's aura. The amount is
     * truncated to an int and added to the chunk's taint, a fizz sound plays, and up to 50 rising
     * wisps appear. Tiles that are not IConnection, have no tainted vis, or sit in a chunk without
     * an aura entry are left alone.
     */
    public static void spillTaint(World world, int i, int j, int k) {
        TileEntity tc = world.getBlockTileEntity(i, j, k);
        if (tc != null && ((tc instanceof IConnection))) {
            IConnection ic = (IConnection) tc;
            if (ic.getTaintedVis() > 0.0F) {
                int at = (int) ic.getTaintedVis();
                int auraX = i >> 4;
                int auraZ = k >> 4;
                SIAuraChunk ac = (SIAuraChunk) mod_ThaumCraft.AuraHM.get(Arrays.asList(auraX, auraZ, ThaumCraftCore.getDimension(world)));
                if (ac != null) {
                    // The compound += narrows the sum back to a short, so totals above 32767 wrap.
                    ac.taint += at;
                    world.playSoundEffect(i, j, k, "random.fizz", 0.2F, 2.0F + world.rand.nextFloat() * 0.4F);
                    // One wisp per point of taint, capped at 50, so spilling 7 shows 7 wisps and
                    // spilling 200 shows 50.
                    for (int n = 0; n < Math.min(at, 50); n++) {
                        float x = i + world.rand.nextFloat();
                        float y = j + world.rand.nextFloat();
                        float z = k + world.rand.nextFloat();
                        FXWisp ef = new FXWisp(world, x, y, z, x, y + 1.0F, z, 0.5F, 5);
                        ef.tinkle = false;
                        ModLoader.getMinecraftInstance().effectRenderer.addEffect(ef);
                    }
                }
            }
        }
    }

    /**
     * True when the given block id occurs anywhere in the cube of side 2*range+1 centred on the
     * point. It reads the client's world, not a world passed by the caller, and skips layers
     * outside 0..height-1.
     */
    public static boolean isNear(int x, int y, int z, int range, int blockId) {
        // Every call site in this class uses this client world for its lookups, even when the
        // caller itself holds another World.
        World world = ModLoader.getMinecraftInstance().theWorld;
        for (int a = -range; a < range + 1; a++) {
            for (int b = -range; b < range + 1; b++) {
                for (int c = -range; c < range + 1; c++) {
                    if ((b + y >= 0) && (b + y < world.getHeight())) {
                        // x + a >> 4 shifts the sum, since addition binds tighter, giving the
                        // chunk of the probed column; columns in unloaded chunks are skipped so no
                        // block is read from them.
                        if (!isChunkLoaded(x + a >> 4, z + c >> 4))
                            continue;
                        if (blockId == world.getBlockId(x + a, y + b, z + c))
                            return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Like the single-id version but matches id and metadata pairs: blockId[q] is paired with
     * md[q], so blockId must have at least as many entries as md.
     */
    public static boolean isNear(int x, int y, int z, int range, int[] blockId, int[] md) {
        World world = ModLoader.getMinecraftInstance().theWorld;
        for (int a = -range; a <= range; a++) {
            for (int b = -range; b <= range; b++) {
                for (int c = -range; c <= range; c++) {
                    if ((b + y >= 0) && (b + y < world.getHeight())) {
                        if (!isChunkLoaded(x + a >> 4, z + c >> 4))
                            continue;
                        // The loop length comes from md, and the first pair that matches returns
                        // true.
                        for (int q = 0; q < md.length; q++) {
                            if ((blockId[q] == world.getBlockId(x + a, y + b, z + c)) && (md[q] == world.getBlockMetadata(x + a, y + b, z + c)))
                                return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * True when any of the six face neighbours in the client world has the given id. Any exception
     * thrown while reading blocks is swallowed and gives false.
     */
    public static boolean isAdjacentTo(int x, int y, int z, int id) {
        World world = ModLoader.getMinecraftInstance().theWorld;
        try {
            if ((world.getBlockId(x, y, z + 1) == id) || (world.getBlockId(x, y, z - 1) == id) ||
                    (world.getBlockId(x + 1, y, z) == id) || (world.getBlockId(x - 1, y, z) == id) || (world.getBlockId(x, y + 1, z) == id) ||
                    (world.getBlockId(x, y - 1, z) == id)) {
                return true;
            }
        } catch (Exception e) {}
        return false;
    }

    /**
     * True when some face neighbour in the client world is not solid and is either not a taint
     * block or a metadata-10 taint block. Ordinary taint blocks therefore do not count as open, so
     * taint stops spreading inward from their sides.
     */
    public static boolean isAdjacentToOpenBlock(int x, int y, int z) {
        World world = ModLoader.getMinecraftInstance().theWorld;

        for (int a = 0; a < 6; a++) {
            int xx = 0;int yy = 0;int zz = 0;
            switch (a) {
            case 0:
                yy++;break;
            case 1:
                yy--;break;
            case 2:
                zz++;break;
            case 3:
                zz--;break;
            case 4:
                xx++;break;
            case 5:
                // The last case needs no break because it falls out of the switch anyway.
                xx--;
            }
            if ((!world.isBlockSolid(x + xx, y + yy, z + zz)) &&
                    ((world.getBlockId(x + xx, y + yy, z + zz) != mod_ThaumCraft.blockTaint.blockID) || (world.getBlockId(x + xx, y + yy, z + zz) == mod_ThaumCraft.blockTaint.blockID) && (world.getBlockMetadata(x + xx, y + yy, z + zz) == 10)))
                return true;
        }

        return false;
    }

    /**
     * Takes chunk coordinates, not block coordinates, and asks the client world's chunk provider.
     */
    public static boolean isChunkLoaded(int x, int z) {
        return ModLoader.getMinecraftInstance().theWorld.chunkProvider.chunkExists(x, z);
    }

    /**
     * Counts bookshelves and one fragile block type with metadata 4 on a ring two blocks out from
     * a research spot, at its level and one above. Returns {bookshelves, brains}. A ring position
     * counts only when the column between it and the centre is air at both heights, so 32
     * positions (16 ring spots at 2 heights) are the most that can be counted.
     */
    public static int[] calculateResearchBoosters(World world, int x, int y, int z) {
        int bookshelves = 0;
        int brains = 0;
        for (int dz = -1; dz <= 1; dz++) {
            for (int dx = -1; dx <= 1; dx++) {
                // The centre column and any neighbour column that is not clear at both y and y+1
                // are skipped, which also hides the ring blocks behind it.
                if ((dz == 0) && (dx == 0) ||
                    (!world.isAirBlock(x + dx, y, z + dz)) || (!world.isAirBlock(x + dx, y + 1, z + dz))) {
                    continue;
                }
                // Straight out: twice the step, so the orthogonal gap (1,0) checks (2,0) and the
                // diagonal gap (1,1) checks the corner (2,2).
                if (world.getBlockId(x + dx * 2, y, z + dz * 2) == Block.bookShelf.blockID)
                    bookshelves++;
                if ((world.getBlockId(x + dx * 2, y, z + dz * 2) == mod_ThaumCraft.blockAppFragile.blockID) && ((world.getBlockMetadata(x + dx * 2, y, z + dz * 2) == 4)))
                    brains++;
                if (world.getBlockId(x + dx * 2, y + 1, z + dz * 2) == Block.bookShelf.blockID)
                    bookshelves++;
                if ((world.getBlockId(x + dx * 2, y + 1, z + dz * 2) == mod_ThaumCraft.blockAppFragile.blockID) && ((world.getBlockMetadata(x + dx * 2, y + 1, z + dz * 2) == 4)))
                    brains++;
                // Only diagonal gaps also look at the two ring spots beside the corner, (2,1) and
                // (1,2) for gap (1,1), so each of the 16 ring spots is checked from exactly one
                // gap.
                if ((dx == 0) || (dz == 0)) continue;
                if (world.getBlockId(x + dx * 2, y, z + dz) == Block.bookShelf.blockID)
                    bookshelves++;
                if ((world.getBlockId(x + dx * 2, y, z + dz) == mod_ThaumCraft.blockAppFragile.blockID) && ((world.getBlockMetadata(x + dx * 2, y, z + dz) == 4))) brains++;
                if (world.getBlockId(x + dx * 2, y + 1, z + dz) == Block.bookShelf.blockID)
                    bookshelves++;
                if ((world.getBlockId(x + dx * 2, y + 1, z + dz) == mod_ThaumCraft.blockAppFragile.blockID) && ((world.getBlockMetadata(x + dx * 2, y + 1, z + dz) == 4))) brains++;
                if (world.getBlockId(x + dx, y, z + dz * 2) == Block.bookShelf.blockID)
                    bookshelves++;
                if ((world.getBlockId(x + dx, y, z + dz * 2) == mod_ThaumCraft.blockAppFragile.blockID) && ((world.getBlockMetadata(x + dx, y, z + dz * 2) == 4))) brains++;
                if (world.getBlockId(x + dx, y + 1, z + dz * 2) == Block.bookShelf.blockID)
                    bookshelves++;
                // Written as a negated test with continue, so brains grows only when the block
                // above the second side spot is the fragile block with metadata 4.
                if ((world.getBlockId(x + dx, y + 1, z + dz * 2) != mod_ThaumCraft.blockAppFragile.blockID) || ((world.getBlockMetadata(x + dx, y + 1, z + dz * 2) != 4)))
                    continue;
                brains++;
            }
        }

        return new int[] { bookshelves, brains };
    }

    /**
     * Collects every tile entity in a box that reaches range blocks to each side and 2*range
     * blocks in the direction chosen by orientation: 0 down, 1 up, 2 toward -z, 3 toward +z, 4
     * toward -x, 5 toward +x. Example: range 2 and orientation 0 cover x and z from -2 to 2 and y
     * from -4 to 0, which is 125 positions. Any other orientation leaves all bounds 0, so only the
     * tile's own position is checked.
     */
    public static ArrayList getTileEntities(World world, TileEntity te, int range, int orientation) {
        int xm = 0;int xp = 0;int ym = 0;int yp = 0;int zm = 0;int zp = 0;
        if (orientation == 0) {
            xm = zm = -range;
            zp = range;
            xp = range;
            ym = -(range * 2);
        } else if (orientation == 1) {
            xm = zm = -range;
            zp = range;
            xp = range;
            yp = range * 2;
        } else if (orientation == 2) {
            xm = ym = -range;
            yp = range;
            xp = range;
            zm = -(range * 2);
        } else if (orientation == 3) {
            xm = ym = -range;
            yp = range;
            xp = range;
            zp = range * 2;
        } else if (orientation == 4) {
            zm = ym = -range;
            yp = range;
            zp = range;
            xm = -(range * 2);
        } else if (orientation == 5) {
            zm = ym = -range;
            yp = range;
            zp = range;
            xp = range * 2;
        }
        ArrayList al = new ArrayList();
        for (int x = xm; x <= xp; x++) {
            for (int y = ym; y <= yp; y++) {
                for (int z = zm; z <= zp; z++) {
                    // The box includes the tile's own position, so te itself is in the result
                    // whenever the world returns it there.
                    TileEntity tt = world.getBlockTileEntity(te.xCoord + x, te.yCoord + y, te.zCoord + z);
                    if (tt != null) {
                        al.add(tt);
                    }
                }
            }
        }
        return al;
    }

    /**
     * Nausea, no attack target, and the entity's tasks replaced by the ones added here.
     */
    public static void confuseEntity(World world, EntityLiving entity) {
        // Nausea for 40 ticks, two seconds at 20 ticks per second, at amplifier 0.
        entity.addPotionEffect(new PotionEffect(Potion.confusion.id, 40, 0));
        entity.setAttackTarget(null);
        // A fresh EntityAITasks is stored in bU before the clears, so the old bU is dropped and
        // both task lists start empty.
        entity.bU = new EntityAITasks();
        entity.tasks.clear();
        entity.bU.clear();
        // Creatures get a tempt task at priority 4; other living entities get a melee task against
        // players at priority 2.
        if ((entity instanceof EntityCreature)) {
            entity.tasks.addTask(4, new EntityAITempt(entity, 0.23F, 1, 60));
        } else {
            entity.tasks.addTask(2, new EntityAIAttackOnCollide(entity, EntityPlayer.class, 0.23F, false));
        }
        // Added to bU for every entity, targeting players within 16 blocks.
        entity.bU.addTask(2, new EntityAINearestAttackableTarget(entity, EntityPlayer.class, 16.0F, 0, true));
    }

    /**
     * Returns entities inside a box around a tile, shaped like getTileEntities' box but in doubles
     * and stretched by 1 on the positive side so the tile's own block is covered. Example: range 2
     * and orientation 1 give the box from (tx-2, ty, tz-2) to (tx+3, ty+5, tz+3). With
     * visibleonly, entities that a block ray from the tile centre cannot reach are dropped.
     */
    public static List getEntities(World world, TileEntity te, float range, int orientation, boolean visibleonly) {
        double xm = 0.0D;double xp = 0.0D;double ym = 0.0D;double yp = 0.0D;double zm = 0.0D;double zp = 0.0D;
        if (orientation == 0) {
            xm = zm = -range;
            xp = zp = range;
            ym = -(range * 2.0F);
        } else if (orientation == 1) {
            xm = zm = -range;
            xp = zp = range;
            yp = range * 2.0F;
        } else if (orientation == 2) {
            xm = ym = -range;
            xp = yp = range;
            zm = -(range * 2.0F);
        } else if (orientation == 3) {
            xm = ym = -range;
            xp = yp = range;
            zp = range * 2.0F;
        } else if (orientation == 4) {
            zm = ym = -range;
            zp = yp = range;
            xm = -(range * 2.0F);
        } else if (orientation == 5) {
            zm = ym = -range;
            zp = yp = range;
            xp = range * 2.0F;
        }

        List list = world.getEntitiesWithinAABB(Entity.class, AxisAlignedBB.getBoundingBox(te.xCoord + xm, te.yCoord + ym, te.zCoord + zm, te.xCoord + 1.0D + xp, te.yCoord + 1.0D + yp, te.zCoord + 1.0D + zp));
        if (visibleonly)
            for (int q = 0; q < list.size(); q++) {
                if (!canEntityBeSeen((Entity) list.get(q), te)) {
                    list.remove(q);
                    q--;
                }
            }
        return list;
    }

    /**
     * Returns the entities from getEntities ordered by squared distance from the tile, nearest
     * first.
     */
    public static List getEntitiesSorted(World world, TileEntity te, int range, int orientation, boolean visibleonly) {
        List ws = getEntities(world, te, range, orientation, visibleonly);
        boolean didSort = false;
        do {
            didSort = false;
            // On the first neighbouring pair that is out of order, the farther entity is moved to
            // the end of the list and the scan restarts from the front; the do-while ends after a
            // full pass finds every neighbour in order.
            for (int a = 0; a < ws.size() - 1; a++) {
                Entity entity = (Entity) ws.get(a);
                double dist = te.getDistanceSq(entity.o, entity.p, entity.q);
                Entity entity2 = (Entity) ws.get(a + 1);
                double dist2 = te.getDistanceSq(entity2.o, entity2.p, entity2.q);
                if (dist > dist2) {
                    ws.remove(a);
                    ws.add(entity);
                    didSort = true;
                    break;
                }
            }
        } while (didSort);
        return ws;
    }

    /**
     * Finds the entity the player looks at within range. A ray runs from the player's position
     * along the look vector for range blocks, and each collidable entity's box, grown by its
     * collision border, is tested against it. The closest hit is returned, or null when the ray
     * hits nothing.
     */
    public static Entity getPointedEntity(World world, EntityPlayer entityplayer, double range)
    {
        Entity pointedEntity = null;

        double d = range;
        Vec3D vec3d = entityplayer.getPosition(1.0F);
        Vec3D vec3d1 = entityplayer.getLook(1.0F);
        Vec3D vec3d2 = vec3d.addVector(vec3d1.xCoord * d, vec3d1.yCoord * d, vec3d1.zCoord * d);
        float f1 = 1.0F;
        // Candidates come from the player's box stretched along the whole ray and grown by 1 in
        // each direction, with the player excluded.
        List list = world.getEntitiesWithinAABBExcludingEntity(entityplayer, entityplayer.boundingBox.addCoord(vec3d1.xCoord * d, vec3d1.yCoord * d, vec3d1.zCoord * d).expand(f1, f1, f1));
        double d2 = 0.0D;
        for (int i = 0; i < list.size(); i++) {
            Entity entity = (Entity) list.get(i);
            if (!entity.canBeCollidedWith())
                continue;
            float f2 = entity.getCollisionBorderSize();
            AxisAlignedBB axisalignedbb = entity.boundingBox.expand(f2, f2, f2);
            MovingObjectPosition movingobjectposition = axisalignedbb.calculateIntercept(vec3d, vec3d2);
            // When the ray start is already inside an entity's box, that entity is taken at
            // distance 0, the closest value possible.
            if (axisalignedbb.isVecInside(vec3d)) {
                if ((0.0D < d2) || (d2 == 0.0D)) {
                    pointedEntity = entity;
                    d2 = 0.0D;
                }
                continue;
            }
            // No intercept means the ray misses this box within range.
            if (movingobjectposition == null)
                continue;
            double d3 = vec3d.distanceTo(movingobjectposition.hitVec);
            // d2 equal to 0 means nothing has been chosen yet, so the first intercept is taken;
            // after that only a nearer hit replaces it.
            if ((d3 < d2) || (d2 == 0.0D)) {
                pointedEntity = entity;
                d2 = d3;
            }
        }

        return pointedEntity;
    }

    /**
     * Moves a dropped item's stack into an inventory, scanning slots in order. An empty slot or a
     * matching stack with room for all of it takes the whole stack, kills the entity and returns
     * true. A matching stack with only partial room is filled to its maximum, the rest stays on
     * the entity, and the scan goes on. Returns false when something is left over; the coordinates
     * are not used.
     */
    public static boolean putIntoChest(int x, int y, int z, IInventory ii, EntityItem entity) {
        for (int a = 0; a < ii.getSizeInventory(); a++)
            if (ii.getStackInSlot(a) == null) {
                ii.setInventorySlotContents(a, entity.item);
                entity.setDead();
                return true;
            }
            else if ((ii.getStackInSlot(a).isItemEqual(entity.item)) && (ii.getStackInSlot(a).getMaxStackSize() >= entity.item.stackSize + ii.getStackInSlot(a).stackSize)) {
                // The slot's count is added to the entity's stack and that stack object is put in
                // the slot; for example 20 in the slot plus 30 dropped gives one stack of 50.
                entity.item.stackSize += ii.getStackInSlot(a).stackSize;
                ii.setInventorySlotContents(a, entity.item);
                entity.setDead();
                return true;
            }
            else if ((ii.getStackInSlot(a).isItemEqual(entity.item)) && (ii.getStackInSlot(a).getMaxStackSize() > ii.getStackInSlot(a).stackSize) && (ii.getStackInSlot(a).getMaxStackSize() < entity.item.stackSize + ii.getStackInSlot(a).stackSize)) {
                // Example with a maximum of 64: a slot holding 60 and an incoming 10 give diff 6,
                // so the slot becomes 64 and 6 stay on the entity.
                int diff = entity.item.stackSize + ii.getStackInSlot(a).stackSize - ii.getStackInSlot(a).getMaxStackSize();
                ii.getStackInSlot(a).stackSize = ii.getStackInSlot(a).getMaxStackSize();
                entity.item.stackSize = diff;
            }
        return false;
    }

    /**
     * Delivers a dropped item to the block at x, y, z, trying three ways in order: a special
     * inventory, then a pipe that accepts items, then a plain inventory and its four horizontal
     * neighbours. Returns true once the item is fully placed and the entity killed.
     */
    public static boolean placeInForgeContainer(World worldObj, EntityItem entity, int x, int y, int z, int orientation) {
        TileEntity te = worldObj.getBlockTileEntity(x, y, z);
        if ((te instanceof ISpecialInventory)) {
            boolean redo = false;
            do {
                redo = false;
                ISpecialInventory si = (ISpecialInventory) te;
                // addItem is called again while it reports success, and the method returns as soon
                // as the stack size reaches 0.
                if (si.addItem(entity.item, true, Orientations.Unknown)) {
                    if (entity.item.stackSize == 0) {
                        entity.setDead();
                        return true;
                    }
                    redo = true;
                }
            } while (redo);
        }

        if ((te instanceof IPipeEntry)) {
            IPipeEntry pe = (IPipeEntry) te;
            if (pe.acceptItems()) {
                Orientations or = Orientations.Unknown;
                // Maps orientation to the direction handed to the pipe and moves the spawn point
                // one block the other way; orientation 0 gives YPos with y - 1, and 5 gives XNeg
                // with x + 1.
                switch (orientation) {
                    case 0:
                        or = Orientations.YPos;
                        y--;
                        break;
                    case 1:
                        or = Orientations.YNeg;
                        y++;
                        break;
                    case 2:
                        or = Orientations.ZPos;
                        z--;
                        break;
                    case 3:
                        or = Orientations.ZNeg;
                        z++;
                        break;
                    case 4:
                        or = Orientations.XPos;
                        x--;
                        break;
                    case 5:
                        or = Orientations.XNeg;
                        x++;
                }

                // The passive item is placed at the centre of the shifted block before the pipe
                // takes it.
                EntityPassiveItem epi = new EntityPassiveItem(worldObj, x, y, z, entity.item);
                epi.posX += 0.5D;
                epi.posY += 0.5D;
                epi.posZ += 0.5D;
                pe.entityEntering(epi, or);
                entity.setDead();
                return true;
            }
        }
        // The pipe branch returns before this point whenever it changes x, y or z, so the
        // inventory is looked up at the original coordinates.
        if ((te instanceof IInventory)) {
            IInventory ii = (IInventory) te;
            if (putIntoChest(x, y, z, ii, entity)) {
                return true;
            }
            for (int xx = -1; xx < 2; xx++) {
                for (int zz = -1; zz < 2; zz++) {
                    // Picks only the four horizontal neighbours that share a side: exactly one of
                    // xx and zz is non-zero.
                    if (((xx != 0) || (zz != 0)) && ((xx == 0) || (zz == 0))) {
                        TileEntity te2 = worldObj.getBlockTileEntity(x + xx, y, z + zz);
                        if ((te2 instanceof IInventory)) {
                            IInventory ii2 = (IInventory) te2;
                            if (putIntoChest(x + xx, y, z + zz, ii2, entity)) {
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * The three fog colour getters read the client entity renderer's current fog colour, one
     * channel each.
     */
    public static float fColorR() {
        return ModLoader.getMinecraftInstance().entityRenderer.fogColorRed;
    }

    public static float fColorB() {
        return ModLoader.getMinecraftInstance().entityRenderer.fogColorBlue;
    }

    public static float fColorG() {
        return ModLoader.getMinecraftInstance().entityRenderer.fogColorGreen;
    }

    /**
     * Pushes the GL matrix, then moves and rotates to draw on the face given by orientation: 0 and
     * 1 turn 90 degrees about x in opposite directions, 2 to 5 offset by width past the block face
     * and turn about y. The matrix is pushed twice in total, so a caller needs two matching
     * glPopMatrix calls.
     */
    private void translateFromOrientation(double x, double y, double z, float width, int orientation) {
        GL11.glPushMatrix();
        if (orientation == 0) {
            GL11.glTranslatef((float) x, (float) y, (float) z);
            GL11.glRotatef(-90.0F, 1.0F, 0.0F, 0.0F);
        } else if (orientation == 1) {
            GL11.glTranslatef((float) x, (float) y, (float) z);
            GL11.glRotatef(90.0F, 1.0F, 0.0F, 0.0F);
        } else if (orientation == 2) {
            GL11.glTranslatef((float) x, (float) y, (float) z + 1.0F + width);
        } else if (orientation == 3) {
            GL11.glTranslatef((float) x + 1.0F, (float) y, (float) z - width);
            GL11.glRotatef(180.0F, 0.0F, 1.0F, 0.0F);
        } else if (orientation == 4) {
            GL11.glTranslatef((float) x + 1.0F + width, (float) y, (float) z + 1.0F);
            GL11.glRotatef(90.0F, 0.0F, 1.0F, 0.0F);
        } else if (orientation == 5) {
            GL11.glTranslatef((float) x - width, (float) y, (float) z);
            GL11.glRotatef(-90.0F, 0.0F, 1.0F, 0.0F);
        }
        GL11.glPushMatrix();
    }

    /**
     * Spawns 6 explode particles at random points inside the unit cube from x, y, z, or 3 when
     * fancy graphics is off or Config.lowGfx is set.
     */
    public static void poof(World worldObj, float x, float y, float z) {
        int puffs = 6;
        if ((!ModLoader.getMinecraftInstance().gameSettings.fancyGraphics) || (Config.lowGfx)) {
            puffs = 3;
        }
        for (int a = 0; a < puffs; a++) {
            worldObj.spawnParticle("explode", x + worldObj.rand.nextFloat(), y + worldObj.rand.nextFloat(), z + worldObj.rand.nextFloat(), -0.0D, -0.0D, -0.0D);
        }
    }

    /**
     * Like poof, but each puff also adds a flame particle at its own random point, so 12 or 6
     * particles in all.
     */
    public static void poofSmelt(World worldObj, float x, float y, float z) {
        int puffs = 6;
        if ((!ModLoader.getMinecraftInstance().gameSettings.fancyGraphics) || (Config.lowGfx)) {
            puffs = 3;
        }
        for (int a = 0; a < puffs; a++) {
            worldObj.spawnParticle("explode", x + worldObj.rand.nextFloat(), y + worldObj.rand.nextFloat(), z + worldObj.rand.nextFloat(), -0.0D, -0.0D, -0.0D);
            EntityFlameFX ef = new EntityFlameFX(worldObj, x + worldObj.rand.nextFloat(), y + worldObj.rand.nextFloat(), z + worldObj.rand.nextFloat(), 0.0D, 0.0D, 0.0D);
            ModLoader.getMinecraftInstance().effectRenderer.addEffect(ef);
        }
    }

    /**
     * Same as the five-argument version with sound off.
     */
    public static void poofGood(World w, float x, float y, float z) {
        poofGood(w, x, y, z, false);
    }

    public static void poofBad(World w, float x, float y, float z) {
        poofBad(w, x, y, z, false);
    }

    /**
     * Spawns 16 sparkles, or 5 in low graphics, at random x and z in the block, moving from y up
     * by a random 0..0.5.
     */
    public static void sparkleUp(World w, int x, int y, int z, int color) {
        int puffs = 16;
        if ((!ModLoader.getMinecraftInstance().gameSettings.fancyGraphics) || (Config.lowGfx)) {
            puffs = 5;
        }
        for (int a = 0; a < puffs; a++) {
            float xx = x + w.rand.nextFloat();
            float zz = z + w.rand.nextFloat();
            FXSparkle ef = new FXSparkle(w, xx, y, zz, xx, y + w.rand.nextFloat() * 0.5F, zz, 2.0F, color, 5);
            ef.tinkle = true;
            ModLoader.getMinecraftInstance().effectRenderer.addEffect(ef);
        }
    }

    /**
     * Mirror of sparkleUp: sparkles start up to 0.5 above y and move down to y.
     */
    public static void sparkleDown(World w, int x, int y, int z, int color) {
        int puffs = 16;
        if ((!ModLoader.getMinecraftInstance().gameSettings.fancyGraphics) || (Config.lowGfx)) {
            puffs = 5;
        }
        for (int a = 0; a < puffs; a++) {
            float xx = x + w.rand.nextFloat();
            float zz = z + w.rand.nextFloat();
            FXSparkle ef = new FXSparkle(w, xx, y + w.rand.nextFloat() * 0.5F, zz, xx, y, zz, 2.0F, color, 5);
            ef.tinkle = true;
            ModLoader.getMinecraftInstance().effectRenderer.addEffect(ef);
        }
    }

    /**
     * Each of the 10 rounds, or 5 in low graphics, puts one sparkle just outside each of the six
     * faces (0.1 beyond the block), so 60 or 30 sparkles in all, each lasting 3 to 5.
     */
    public static void blockSparkle(World w, int x, int y, int z, int color) {
        int puffs = 10;
        if ((!ModLoader.getMinecraftInstance().gameSettings.fancyGraphics) || (Config.lowGfx)) {
            puffs = 5;
        }
        for (int a = 0; a < puffs; a++) {
            FXSparkle ef = new FXSparkle(w, x + 1.1F, y + w.rand.nextFloat(), z + w.rand.nextFloat(), 1.5F, color, 3 + w.rand.nextInt(3));
            ModLoader.getMinecraftInstance().effectRenderer.addEffect(ef);
            ef = new FXSparkle(w, x + w.rand.nextFloat(), y + w.rand.nextFloat(), z + 1.1F, 1.5F, color, 3 + w.rand.nextInt(3));
            ModLoader.getMinecraftInstance().effectRenderer.addEffect(ef);
            ef = new FXSparkle(w, x - 0.1F, y + w.rand.nextFloat(), z + w.rand.nextFloat(), 1.5F, color, 3 + w.rand.nextInt(3));
            ModLoader.getMinecraftInstance().effectRenderer.addEffect(ef);
            ef = new FXSparkle(w, x + w.rand.nextFloat(), y + w.rand.nextFloat(), z - 0.1F, 1.5F, color, 3 + w.rand.nextInt(3));
            ModLoader.getMinecraftInstance().effectRenderer.addEffect(ef);
            ef = new FXSparkle(w, x + w.rand.nextFloat(), y - 0.1F, z + w.rand.nextFloat(), 1.5F, color, 3 + w.rand.nextInt(3));
            ModLoader.getMinecraftInstance().effectRenderer.addEffect(ef);
            ef = new FXSparkle(w, x + w.rand.nextFloat(), y + 1.1F, z + w.rand.nextFloat(), 1.5F, color, 3 + w.rand.nextInt(3));
            ModLoader.getMinecraftInstance().effectRenderer.addEffect(ef);
        }
    }

    /**
     * Spawns 10 shrinking wisps, or 5 in low graphics, rising from y to between 0.5 and 1.5 above
     * it at random x and z in the block.
     */
    public static void poofUpwards(World w, int x, int y, int z, int color) {
        int puffs = 10;
        if ((!ModLoader.getMinecraftInstance().gameSettings.fancyGraphics) || (Config.lowGfx)) {
            puffs = 5;
        }
        for (int a = 0; a < puffs; a++) {
            float xx = x + w.rand.nextFloat();
            float zz = z + w.rand.nextFloat();
            FXWisp ef = new FXWisp(w, xx, y, zz, xx, y + 0.5F + w.rand.nextFloat(), zz, 0.3F, color);
            ef.tinkle = false;
            ef.shrink = true;
            ModLoader.getMinecraftInstance().effectRenderer.addEffect(ef);
        }
    }

    /**
     * Spawns 10 wisps of color 0, or 5 in low graphics, within about one block of the block
     * centre, optionally playing the recover sound with pitch 0.8..1.2.
     */
    public static void poofGood(World w, float x, float y, float z, boolean sound) {
        int puffs = 10;
        if ((!ModLoader.getMinecraftInstance().gameSettings.fancyGraphics) || (Config.lowGfx)) {
            puffs = 5;
        }
        if (sound) {
            w.playSoundEffect(x + 0.5F, y + 0.5F, z + 0.5F, "thaumcraft.recover", 1.0F, 0.8F + w.rand.nextFloat() * 0.4F);
        }
        for (int a = 0; a < puffs; a++) {
            FXWisp ef = new FXWisp(w, x + 0.5F + w.rand.nextFloat() - w.rand.nextFloat(), y + 0.5F + w.rand.nextFloat() - w.rand.nextFloat(), z + 0.5F + w.rand.nextFloat() - w.rand.nextFloat(), 0.3F, 0);
            ef.tinkle = false;
            ModLoader.getMinecraftInstance().effectRenderer.addEffect(ef);
        }
    }

    /**
     * The same quiet roots sound as poofBad, at volume 0.05 and pitch 1.1..1.3, centred on the
     * block.
     */
    public static void badSound(World w, float x, float y, float z) {
        w.playSoundEffect(x + 0.5F, y + 0.5F, z + 0.5F, "thaumcraft.roots", 0.05F, 1.1F + w.rand.nextFloat() * 0.2F);
    }

    /**
     * Same as poofGood but with wisp color 5 and the roots sound.
     */
    public static void poofBad(World w, float x, float y, float z, boolean sound) {
        int puffs = 10;
        if ((!ModLoader.getMinecraftInstance().gameSettings.fancyGraphics) || (Config.lowGfx)) {
            puffs = 5;
        }
        if (sound) {
            w.playSoundEffect(x + 0.5F, y + 0.5F, z + 0.5F, "thaumcraft.roots", 0.05F, 1.1F + w.rand.nextFloat() * 0.2F);
        }
        for (int a = 0; a < puffs; a++) {
            FXWisp ef = new FXWisp(w, x + 0.5F + w.rand.nextFloat() - w.rand.nextFloat(), y + 0.5F + w.rand.nextFloat() - w.rand.nextFloat(), z + 0.5F + w.rand.nextFloat() - w.rand.nextFloat(), 0.3F, 5);
            ef.tinkle = false;
            ModLoader.getMinecraftInstance().effectRenderer.addEffect(ef);
        }
    }

    /**
     * Registers crucible values for items listed in Forge's ore dictionary under fixed names; the
     * null checks skip names with no ore class. Silver, brass and bronze ingots also get infusion
     * recipes.
     */
    static void addForgeOres() {
        if (MinecraftForge.getOreClass("oreTin") != null) {
            for (ItemStack temp : MinecraftForge.getOreClass("oreTin")) {
                RecipesCrucible.smelting().addSmelting(temp.getItem().id, temp.getItemDamage(), 4.0F);
            }
        }

        if (MinecraftForge.getOreClass("oreCopper") != null) {
            for (ItemStack temp : MinecraftForge.getOreClass("oreCopper")) {
                RecipesCrucible.smelting().addSmelting(temp.getItem().id, temp.getItemDamage(), 4.0F);
            }
        }

        if (MinecraftForge.getOreClass("oreSilver") != null) {
            for (ItemStack temp : MinecraftForge.getOreClass("oreSilver")) {
                RecipesCrucible.smelting().addSmelting(temp.getItem().id, temp.getItemDamage(), 9.0F);
            }
        }
        if (MinecraftForge.getOreClass("ingotSilver") != null) {
            for (ItemStack temp : MinecraftForge.getOreClass("ingotSilver")) {
                RecipesCrucible.smelting().addSmelting(temp.getItem().id, temp.getItemDamage(), 10.0F);
                for (int a = 0; a < 5; a++) {
                    // For each crystal metadata 0 to 4, adds an infusion making one itemComponents
                    // of metadata 6 from that crystal plus one ingot, passing 1 as the second
                    // argument here; brass and bronze below pass 5.
                    RecipesInfuser.infusing().addInfusing(new ItemStack(mod_ThaumCraft.itemComponents, 1, 6), 1, new ItemStack[] {
                            new ItemStack(mod_ThaumCraft.itemCrystals, 1, a), new ItemStack(temp.getItem(), 1, temp.getItemDamage()) });
                }
            }
        }

        if (MinecraftForge.getOreClass("ingotTin") != null) {
            for (ItemStack temp : MinecraftForge.getOreClass("ingotTin")) {
                RecipesCrucible.smelting().addSmelting(temp.getItem().id, temp.getItemDamage(), 5.0F);
            }
        }

        if (MinecraftForge.getOreClass("ingotCopper") != null) {
            for (ItemStack temp : MinecraftForge.getOreClass("ingotCopper")) {
                RecipesCrucible.smelting().addSmelting(temp.getItem().id, temp.getItemDamage(), 5.0F);
            }
        }

        if (MinecraftForge.getOreClass("ingotBrass") != null) {
            for (ItemStack temp : MinecraftForge.getOreClass("ingotBrass")) {
                RecipesCrucible.smelting().addSmelting(temp.getItem().id, temp.getItemDamage(), 5.0F);
                for (int a = 0; a < 5; a++) {
                    RecipesInfuser.infusing().addInfusing(new ItemStack(mod_ThaumCraft.itemComponents, 1, 6), 5, new ItemStack[] {
                            new ItemStack(mod_ThaumCraft.itemCrystals, 1, a), new ItemStack(temp.getItem(), 1, temp.getItemDamage()) });
                }
            }
        }

        if (MinecraftForge.getOreClass("ingotBronze") != null) {
            for (ItemStack temp : MinecraftForge.getOreClass("ingotBronze")) {
                RecipesCrucible.smelting().addSmelting(temp.getItem().id, temp.getItemDamage(), 5.0F);
                for (int a = 0; a < 5; a++) {
                    RecipesInfuser.infusing().addInfusing(new ItemStack(mod_ThaumCraft.itemComponents, 1, 6), 5, new ItemStack[] {
                            new ItemStack(mod_ThaumCraft.itemCrystals, 1, a), new ItemStack(temp.getItem(), 1, temp.getItemDamage()) });
                }
            }
        }

        if (MinecraftForge.getOreClass("ingotRefinedIron") != null) {
            for (ItemStack temp : MinecraftForge.getOreClass("ingotRefinedIron")) {
                RecipesCrucible.smelting().addSmelting(temp.getItem().id, temp.getItemDamage(), 6.0F);
            }
        }

        if (MinecraftForge.getOreClass("dyeBlue") != null) {
            for (ItemStack temp : MinecraftForge.getOreClass("dyeBlue")) {
                RecipesCrucible.smelting().addSmelting(temp.getItem().id, temp.getItemDamage(), 4.0F);
            }
        }

        if (MinecraftForge.getOreClass("gemRuby") != null) {
            for (ItemStack temp : MinecraftForge.getOreClass("gemRuby")) {
                RecipesCrucible.smelting().addSmelting(temp.getItem().id, temp.getItemDamage(), 25.0F);
            }
        }

        if (MinecraftForge.getOreClass("gemEmerald") != null) {
            for (ItemStack temp : MinecraftForge.getOreClass("gemEmerald")) {
                RecipesCrucible.smelting().addSmelting(temp.getItem().id, temp.getItemDamage(), 25.0F);
            }
        }

        if (MinecraftForge.getOreClass("gemSapphire") != null) {
            for (ItemStack temp : MinecraftForge.getOreClass("gemSapphire")) {
                RecipesCrucible.smelting().addSmelting(temp.getItem().id, temp.getItemDamage(), 25.0F);
            }
        }

        if (MinecraftForge.getOreClass("woodRubber") != null) {
            for (ItemStack temp : MinecraftForge.getOreClass("woodRubber")) {
                RecipesCrucible.smelting().addSmelting(temp.getItem().id, temp.getItemDamage(), 1.0F);
            }
        }

        if (MinecraftForge.getOreClass("itemRubber") != null)
            for (ItemStack temp : MinecraftForge.getOreClass("itemRubber")) {
                RecipesCrucible.smelting().addSmelting(temp.getItem().id, temp.getItemDamage(), 1.0F);
            }
    }

    /**
     * Delegates to curePotionEffects with the given effect.
     */
    public static void finishPotionEffect(EntityLiving e, PotionEffect p) {
        e.curePotionEffects(p);
    }

    /**
     * A normal flame particle with its red channel set to 0.
     */
    public static void createGreenFlameFX(World world, float i, float j, float k) {
        EntityFlameFX ef = new EntityFlameFX(world, i, j, k, 0.0D, 0.0D, 0.0D);
        ef.particleRed = 0.0F;
        ModLoader.getMinecraftInstance().effectRenderer.addEffect(ef);
    }

    /**
     * The green flame again, shrunk to scale 0.1.
     */
    public static void createSmallGreenFlameFX(World world, float i, float j, float k) {
        EntityFlameFX ef = new EntityFlameFX(world, i, j, k, 0.0D, 0.0D, 0.0D);
        ef.particleRed = 0.0F;
        ef.particleScale = 0.1F;
        ModLoader.getMinecraftInstance().effectRenderer.addEffect(ef);
    }

    /**
     * Red and blue share one random value in 0..0.3 with green at 0, so the tint is a dim purple
     * of varying strength.
     */
    public static void createPurpleSpellFX(World world, float i, float j, float k) {
        EntitySpellParticleFX ef = new EntitySpellParticleFX(world, i, j, k, 0.0D, 0.0D, 0.0D);
        float r = world.rand.nextFloat() * 0.3F;
        ef.particleRed = r;
        ef.particleBlue = r;
        ef.particleGreen = 0.0F;
        ef.particleScale = 0.8F;
        ModLoader.getMinecraftInstance().effectRenderer.addEffect(ef);
    }

    /**
     * Red and blue share a value in 0.5..0.8 with green 0, drawn at scale 3.
     */
    public static void createPurpleDustFX(World world, float i, float j, float k) {
        EntityReddustFX ef = new EntityReddustFX(world, i, j, k, 0.0F, 0.0F, 0.0F);
        float r = world.rand.nextFloat() * 0.3F;
        ef.particleRed = (r + 0.5F);
        ef.particleBlue = (r + 0.5F);
        ef.particleGreen = 0.0F;
        ef.particleScale = 3.0F;
        ModLoader.getMinecraftInstance().effectRenderer.addEffect(ef);
    }

    /**
     * Clears entity flag 2 through setFlag.
     */
    public static void disableSit(Entity e) {
        e.setFlag(2, false);
    }

    /**
     * Sets the client player's ground speed, air speed and step height to absolute values.
     */
    public static void setPlayerSpeed(EntityPlayerSP player, float walk, float jump, float step) {
        player.speedOnGround = walk;
        player.speedInAir = jump;
        player.stepHeight = step;
    }

    /**
     * Multiplies the current ground speed, so repeated calls compound: two calls with 1.5 give
     * 2.25 times the speed.
     */
    public static void boostPlayerSpeed(EntityPlayerSP player, float walk) {
        player.speedOnGround *= walk;
    }

    /**
     * Removes one item with the given id and damage from the client player's main inventory, using
     * the first matching slot. Returns false and changes nothing when no slot matches.
     */
    public static boolean consumeInventoryItem(int it, int md) {
        EntityPlayer player = ModLoader.getMinecraftInstance().thePlayer;
        int slot = -1;
        for (int i = 0; i < player.inventory.mainInventory.length; i++) {
            if ((player.inventory.mainInventory[i] != null) && (player.inventory.mainInventory[i].itemID == it) && (player.inventory.mainInventory[i].getItemDamage() == md)) {
                slot = i;
                break;
            }
        }
        if (slot < 0) {
            return false;
        }
        // The count is decremented first, so a stack of 1 drops to 0 and the slot is cleared to
        // null.
        if (--player.inventory.mainInventory[slot].stackSize <= 0) {
            player.inventory.mainInventory[slot] = null;
        }
        return true;
    }
}
