// Stand-in for ExtraBiomes' biome table (extrabiomes.api.BiomeManager).
package extrabiomes.api;

import unnamed.BiomeGenBase;

/** ExtraBiomes is absent: every biome stays null unless a caller sets it. */
public class BiomeManager
{
	public static BiomeGenBase alpine;
	public static BiomeGenBase autumnwoods;
	public static BiomeGenBase birchforest;
	public static BiomeGenBase extremejungle;
	public static BiomeGenBase forestedhills;
	public static BiomeGenBase forestedisland;
	public static BiomeGenBase glacier;
	public static BiomeGenBase greenhills;
	public static BiomeGenBase greenswamp;
	public static BiomeGenBase icewasteland;
	public static BiomeGenBase marsh;
	public static BiomeGenBase meadow;
	public static BiomeGenBase minijungle;
	public static BiomeGenBase mountaindesert;
	public static BiomeGenBase mountainridge;
	public static BiomeGenBase mountaintaiga;
	public static BiomeGenBase pineforest;
	public static BiomeGenBase rainforest;
	public static BiomeGenBase redwoodforest;
	public static BiomeGenBase redwoodlush;
	public static BiomeGenBase savanna;
	public static BiomeGenBase shrubland;
	public static BiomeGenBase snowforest;
	public static BiomeGenBase snowyrainforest;
	public static BiomeGenBase temperaterainforest;
	public static BiomeGenBase tundra;
	public static BiomeGenBase wasteland;
	public static BiomeGenBase woodlands;
}
