// Stand-in for the game's creature attribute (EnumCreatureAttribute, obfuscated bk).
package unnamed;

public enum bk
{
	UNDEFINED, UNDEAD, ARTHROPOD;

	public static final bk a = UNDEFINED, b = UNDEAD, c = ARTHROPOD;
}
