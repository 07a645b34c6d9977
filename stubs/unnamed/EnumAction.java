// Stand-in for the game's item use action (EnumAction, obfuscated aaq).
package unnamed;

public enum EnumAction
{
	none, eat, drink, block, bow;

	public static final EnumAction a = none, b = eat, c = drink, d = block, e = bow;
	public static final EnumAction NONE = none, EAT = eat, DRINK = drink, BLOCK = block, BOW = bow;
}
