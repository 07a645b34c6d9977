package thaumcraft.world;

import java.util.Random;

import thaumcraft.SISpecialTile;

import unnamed.ThaumCraftCore;
import unnamed.World;
import unnamed.WorldGenerator;
import unnamed.mod_ThaumCraft;

/**
 * A monolith on the surface: a column of hidden blocks holding TileMonolith (only the base, on
 * the ground, sounds), topped by the void cube from which the eldritch vault is built. The base is
 * recorded as a special tile of type 2, which the void compass and the darkness generator find.
 */
public class WorldGenMonolith extends WorldGenerator
{
    public boolean generate(World world, Random random, int x, int y, int z)
    {
        int hidden = mod_ThaumCraft.blockHidden.blockID;
        // Each of the five blocks from y + 1 to y + 5 gets its own TileMonolith.
        for (int yy = y + 1; yy <= y + 5; yy++)
        {
            world.setBlockAndMetadata(x, yy, z, hidden, 0);
            world.setBlockTileEntity(x, yy, z, new TileMonolith());
        }
        // The top block takes meta 3, unlike the column below it.
        world.setBlockAndMetadata(x, y + 6, z, hidden, 3);
        // The recorded point is the base at y + 1, not the top.
        mod_ThaumCraft.AddSpecialTileToList(new SISpecialTile(x, y + 1, z, (byte)-1, ThaumCraftCore.getDimension(world), (byte)2));
        // Always true: no ground or space is checked before building.
        return true;
    }
}
