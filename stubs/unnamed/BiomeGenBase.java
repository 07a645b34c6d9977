// Stand-in for the game's biome (BiomeGenBase, obfuscated abn).
package unnamed;

public class BiomeGenBase
{
	public static final BiomeGenBase[] biomeList = new BiomeGenBase[256];
	/**
	 * Each biome here is a plain BiomeGenBase with only an id and a name, unlike the game's biome
	 * subclasses, which also carry temperature, rainfall, top and filler blocks and a decorator.
	 */
	public static final BiomeGenBase ocean = new BiomeGenBase(0, "Ocean");
	public static final BiomeGenBase plains = new BiomeGenBase(1, "Plains");
	public static final BiomeGenBase desert = new BiomeGenBase(2, "Desert");
	public static final BiomeGenBase extremeHills = new BiomeGenBase(3, "Extreme Hills");
	public static final BiomeGenBase forest = new BiomeGenBase(4, "Forest");
	public static final BiomeGenBase taiga = new BiomeGenBase(5, "Taiga");
	public static final BiomeGenBase swampland = new BiomeGenBase(6, "Swampland");
	public static final BiomeGenBase river = new BiomeGenBase(7, "River");
	public static final BiomeGenBase hell = new BiomeGenBase(8, "Hell");
	public static final BiomeGenBase sky = new BiomeGenBase(9, "Sky");
	public static final BiomeGenBase frozenOcean = new BiomeGenBase(10, "FrozenOcean");
	public static final BiomeGenBase frozenRiver = new BiomeGenBase(11, "FrozenRiver");
	public static final BiomeGenBase icePlains = new BiomeGenBase(12, "Ice Plains");
	public static final BiomeGenBase iceMountains = new BiomeGenBase(13, "Ice Mountains");
	public static final BiomeGenBase mushroomIsland = new BiomeGenBase(14, "MushroomIsland");
	public static final BiomeGenBase mushroomIslandShore = new BiomeGenBase(15, "MushroomIslandShore");
	public static final BiomeGenBase beach = new BiomeGenBase(16, "Beach");
	public static final BiomeGenBase desertHills = new BiomeGenBase(17, "DesertHills");
	public static final BiomeGenBase forestHills = new BiomeGenBase(18, "ForestHills");
	public static final BiomeGenBase taigaHills = new BiomeGenBase(19, "TaigaHills");
	public static final BiomeGenBase extremeHillsEdge = new BiomeGenBase(20, "Extreme Hills Edge");
	public static final BiomeGenBase jungle = new BiomeGenBase(21, "Jungle");
	public static final BiomeGenBase jungleHills = new BiomeGenBase(22, "JungleHills");
	public static final BiomeGenBase a[] = biomeList;
	public static final BiomeGenBase b = ocean, c = plains, d = desert, e = extremeHills, f = forest, g = taiga,
		h = swampland, i = river, j = hell, k = sky, l = frozenOcean, m = frozenRiver, n = icePlains,
		o = iceMountains, p = mushroomIsland, q = mushroomIslandShore, r = beach, s = desertHills,
		t = forestHills, u = taigaHills, v = extremeHillsEdge, w = jungle, x = jungleHills;

	public final int biomeID, M;
	public String biomeName, y;

	public BiomeGenBase(int id)
	{
		// This stub gives a default name, unlike the game, which leaves the name null until
		// setBiomeName is called.
		this(id, "Biome " + id);
	}

	protected BiomeGenBase(int id, String name)
	{
		biomeID = M = id;
		biomeName = y = name;
		biomeList[id] = this;
	}

	public BiomeGenBase setBiomeName(String name)
	{
		biomeName = y = name;
		return this;
	}

	public BiomeGenBase a(String name) { return setBiomeName(name); }
}
