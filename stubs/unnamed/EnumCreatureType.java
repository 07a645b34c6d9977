// Stand-in for the game's creature kinds (EnumCreatureType, obfuscated acf).
package unnamed;

public enum EnumCreatureType
{
	monster, creature, waterCreature;

	/** The obfuscated names of the same constants. */
	public static final EnumCreatureType a = monster, b = creature, c = waterCreature;
}
