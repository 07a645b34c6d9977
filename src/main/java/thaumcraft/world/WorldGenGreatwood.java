/*
 * Grows a Greatwood after canGrow accepts a 2x2 footprint, placing in order the crown cluster,
 * four limbs that each end in a smaller cluster, the 2x2 trunk, and two meta 5 logs rising from
 * one trunk corner into the crown. Leaves go only into replaceable cells, and the trunk is laid
 * last, through the clusters. canGrow and isReplaceable are static and are also used by
 * WorldGenSilverwood.
 */
package thaumcraft.world;

import java.util.Random;

import unnamed.Block;
import unnamed.World;
import unnamed.WorldGenerator;
import unnamed.mod_ThaumCraft;

/**
 * A Greatwood: a tall 2x2 trunk (blockCustomWood metas 6-9, bark faces out), limbs of meta 5
 * logs, and clusters of blockCustomLeaves meta 0.
 */
public class WorldGenGreatwood extends WorldGenerator
{
    public WorldGenGreatwood(boolean flag)
    {
        super(flag);
    }

    /**
     * Ground of grass or dirt under the whole base, and room (air, leaves or plants) above it.
     */
    static boolean canGrow(World world, int x, int y, int z, int width, int height)
    {
        // Rejects a base below y 1 and a tree whose top, plus one more block, would pass the world
        // height.
        if (y < 1 || y + height + 1 > world.getHeight()) return false;
        for (int xx = 0; xx < width; xx++)
            for (int zz = 0; zz < width; zz++)
            {
                int ground = world.getBlockId(x + xx, y - 1, z + zz);
                if (ground != Block.grass.blockID && ground != Block.dirt.blockID) return false;
                for (int yy = y; yy < y + height; yy++)
                    if (!isReplaceable(world, x + xx, yy, z + zz)) return false;
            }
        return true;
    }

    static boolean isReplaceable(World world, int x, int y, int z)
    {
        int id = world.getBlockId(x, y, z);
        // Air (id 0) counts as room; an id with no block in blocksList does not.
        if (id == 0) return true;
        Block b = Block.blocksList[id];
        return b != null && (b.blockMaterial == unnamed.Material.leaves || b.blockMaterial == unnamed.Material.plants);
    }

    private void leafCluster(World world, Random random, int x, int y, int z, int r)
    {
        int leaves = mod_ThaumCraft.blockCustomLeaves.blockID;
        for (int xx = -r; xx <= r; xx++)
            for (int yy = -1; yy <= 1; yy++)
                for (int zz = -r; zz <= r; zz++)
                    if (xx * xx + zz * zz + yy * yy * 4 <= r * r + random.nextInt(2) && isReplaceable(world, x + xx, y + yy, z + zz))
                        setBlockAndMetadata(world, x + xx, y + yy, z + zz, leaves, 0);
    }

    public boolean generate(World world, Random random, int x, int y, int z)
    {
        int height = 14 + random.nextInt(8);
        // Heights run from 14 to 21; checking height + 3 keeps the crown's upper layer and the two
        // top logs inside the checked space.
        if (!canGrow(world, x, y, z, 2, height + 3)) return false;
        int wood = mod_ThaumCraft.blockCustomWood.blockID;
        // crown, then four limbs with clusters, then the trunk through it all
        leafCluster(world, random, x, y + height, z, 4);
        for (int limb = 0; limb < 4; limb++)
        {
            int dx = limb == 0 ? -1 : limb == 1 ? 1 : 0;
            int dz = limb == 2 ? -1 : limb == 3 ? 1 : 0;
            int ly = y + height - 4 - random.nextInt(4);
            int len = 3 + random.nextInt(2);
            // Each limb starts from the trunk column on its own side: for limb 1 (dx 1), bx is x+1
            // and the first log lands at x+2, just outside the trunk. Logs rise one block every
            // two steps (n / 2), and the cluster sits one block above the last log.
            int bx = x + (dx > 0 ? 1 : 0), bz = z + (dz > 0 ? 1 : 0);
            for (int n = 1; n <= len; n++)
            {
                setBlockAndMetadata(world, bx + dx * n, ly + n / 2, bz + dz * n, wood, 5);
            }
            leafCluster(world, random, bx + dx * len, ly + len / 2 + 1, bz + dz * len, 3);
        }
        for (int yy = y; yy < y + height; yy++)
        {
            setBlockAndMetadata(world, x, yy, z, wood, 6);
            setBlockAndMetadata(world, x, yy, z + 1, wood, 7);
            setBlockAndMetadata(world, x + 1, yy, z, wood, 8);
            setBlockAndMetadata(world, x + 1, yy, z + 1, wood, 9);
        }
        for (int yy = y + height; yy < y + height + 2; yy++)
        {
            setBlockAndMetadata(world, x, yy, z, wood, 5);
        }
        return true;
    }
}
