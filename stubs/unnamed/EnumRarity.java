// Stand-in for the game's item rarity (EnumRarity, obfuscated fo).
package unnamed;

public enum EnumRarity
{
	common(15, "Common"), uncommon(14, "Uncommon"), rare(11, "Rare"), epic(13, "Epic");

	public static final EnumRarity a = common, b = uncommon, c = rare, d = epic;

	public final int rarityColor;
	public final int e;
	public final String rarityName;

	private EnumRarity(int color, String name)
	{
		rarityColor = e = color;
		rarityName = name;
	}
}
