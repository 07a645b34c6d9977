/*
 * Makes 64 attempts to place the configured block and metadata at random spots near the given
 * point, each only in air where that block can stay, and reports whether any attempt succeeded.
 */
package thaumcraft.world;

import java.util.Random;

import unnamed.Block;
import unnamed.World;
import unnamed.WorldGenerator;

/**
 * Scatters one kind of the mod's plants around a point, as the game scatters flowers.
 */
public class WorldGenCustomFlowers extends WorldGenerator
{
    private int plantBlockId;
    private int plantBlockMeta;

    public WorldGenCustomFlowers(int i, int md)
    {
        plantBlockId = i;
        plantBlockMeta = md;
    }

    public boolean generate(World world, Random random, int i, int j, int k)
    {
        boolean placed = false;
        for (int l = 0; l < 64; l++)
        {
            // Each horizontal offset is nextInt(8) - nextInt(8), so it runs from -7 to 7 with 0
            // most likely; the vertical one runs from -3 to 3. A spot filled earlier is no longer
            // air and is skipped.
            int x = (i + random.nextInt(8)) - random.nextInt(8);
            int y = (j + random.nextInt(4)) - random.nextInt(4);
            int z = (k + random.nextInt(8)) - random.nextInt(8);
            if (world.isAirBlock(x, y, z) && Block.blocksList[plantBlockId].canBlockStay(world, x, y, z))
            {
                world.setBlockAndMetadata(x, y, z, plantBlockId, plantBlockMeta);
                placed = true;
            }
        }
        return placed;
    }
}
