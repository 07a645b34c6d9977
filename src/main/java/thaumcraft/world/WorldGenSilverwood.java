/*
 * Grows a one-block trunk 7 to 10 high after canGrow checks that column. It wraps the trunk's top
 * in layers of leaves placed only into replaceable cells, then lays the trunk through them and
 * turns the block under it to dirt.
 */
package thaumcraft.world;

import java.util.Random;

import unnamed.Block;
import unnamed.World;
import unnamed.WorldGenerator;
import unnamed.mod_ThaumCraft;

/**
 * A single-trunk Silverwood tree: logs of blockCustomWood meta 0, leaves meta 1.
 */
public class WorldGenSilverwood extends WorldGenerator
{
    public WorldGenSilverwood(boolean flag)
    {
        super(flag);
    }

    public boolean generate(World world, Random random, int x, int y, int z)
    {
        int height = 7 + random.nextInt(4);
        if (!WorldGenGreatwood.canGrow(world, x, y, z, 1, height + 3)) return false;
        int wood = mod_ThaumCraft.blockCustomWood.blockID;
        int leaves = mod_ThaumCraft.blockCustomLeaves.blockID;
        for (int yy = y + height - 4; yy <= y + height + 1; yy++)
        {
            int r = yy > y + height - 1 ? 1 : 2;
            for (int xx = -r; xx <= r; xx++)
                for (int zz = -r; zz <= r; zz++)
                    if (Math.abs(xx) + Math.abs(zz) <= r + 1 && WorldGenGreatwood.isReplaceable(world, x + xx, yy, z + zz))
                        setBlockAndMetadata(world, x + xx, yy, z + zz, leaves, 1);
        }
        for (int yy = y; yy < y + height; yy++)
        {
            setBlockAndMetadata(world, x, yy, z, wood, 0);
        }
        world.setBlock(x, y - 1, z, Block.dirt.blockID);
        return true;
    }
}
