// Stand-in for the game's kind of ray-trace hit (EnumMovingObjectType, obfuscated aat).
package unnamed;

public enum EnumMovingObjectType
{
	TILE, ENTITY;

	public static final EnumMovingObjectType a = TILE;
	public static final EnumMovingObjectType b = ENTITY;
}
