package thaumcraft.world;

import unnamed.kw;

/**
 * Tile entity with no state of its own.
 */
public class TileMonolithGenerator extends kw
{

}
