/*
 * Tile entity type with no state or behavior beyond TileEntity.
 */
package thaumcraft.world;

import unnamed.TileEntity;

public class TileMonolithGenerator extends TileEntity
{

}
