// Stand-in for the game's block material (Material, obfuscated acn).
package unnamed;

public class Material
{
	public static final Material air = new Material(false, false, false).setGroundCover();
	public static final Material grass = new Material(true, false, false);
	public static final Material ground = new Material(true, false, false);
	public static final Material wood = new Material(true, false, false).setBurning();
	public static final Material rock = new Material(true, false, false).setNoHarvest();
	public static final Material iron = new Material(true, false, false).setNoHarvest();
	public static final Material water = new Material(false, true, false).setGroundCover();
	public static final Material lava = new Material(false, true, false).setGroundCover();
	public static final Material leaves = new Material(true, false, true).setBurning();
	public static final Material plants = new Material(false, false, true);
	public static final Material vine = new Material(false, false, true).setBurning().setGroundCover();
	public static final Material sponge = new Material(true, false, false);
	public static final Material cloth = new Material(true, false, false).setBurning();
	public static final Material fire = new Material(false, false, true).setGroundCover();
	public static final Material sand = new Material(true, false, false);
	public static final Material circuits = new Material(false, false, true);
	public static final Material glass = new Material(true, false, true);
	public static final Material redstoneLight = new Material(true, false, false);
	public static final Material tnt = new Material(true, false, true).setBurning();
	public static final Material unused = new Material(true, false, false);
	public static final Material ice = new Material(true, false, true);
	public static final Material snow = new Material(false, false, true).setGroundCover().setNoHarvest();
	public static final Material craftedSnow = new Material(true, false, false).setNoHarvest();
	public static final Material cactus = new Material(true, false, true);
	public static final Material clay = new Material(true, false, false);
	public static final Material pumpkin = new Material(true, false, false);
	public static final Material dragonEgg = new Material(true, false, false);
	public static final Material portal = new Material(false, false, true);
	public static final Material cake = new Material(true, false, false);
	/**
	 * In the game the web material stays solid and blocks grass, and only blocksMovement answers
	 * false; here its solid flag is false, so isSolid, getCanBlockGrass and blocksMovement all
	 * answer false for web.
	 */
	public static final Material web = new Material(false, false, true).setNoHarvest();
	public static final Material piston = new Material(true, false, false);
	public static final Material a = air, b = grass, c = ground, d = wood, e = rock, f = iron, g = water, h = lava,
		i = leaves, j = plants, k = vine, l = sponge, m = cloth, n = fire, o = sand, p = circuits, q = glass,
		r = redstoneLight, s = tnt, t = unused, u = ice, v = snow, w = craftedSnow, x = cactus, y = clay,
		z = pumpkin, A = dragonEgg, B = portal, C = cake, D = web, E = piston;

	private final boolean solid, liquid, translucent;
	private boolean canBurn, groundCover, canHarvest = true;

	public Material(boolean solid, boolean liquid, boolean translucent)
	{
		this.solid = solid;
		this.liquid = liquid;
		this.translucent = translucent;
	}

	protected Material setBurning() { canBurn = true; return this; }
	protected Material setGroundCover() { groundCover = true; return this; }
	protected Material setNoHarvest() { canHarvest = false; return this; }

	public boolean isSolid() { return solid; }
	public boolean isLiquid() { return liquid; }
	/**
	 * The game lets material subclasses answer blocksMovement and getCanBlockGrass apart from
	 * isSolid; this stub ties both to the one solid flag.
	 */
	public boolean blocksMovement() { return solid; }
	public boolean getCanBlockGrass() { return solid; }
	public boolean getCanBurn() { return canBurn; }
	public boolean isGroundCover() { return groundCover; }
	public boolean isOpaque() { return solid && !translucent; }
	public boolean isHarvestable() { return canHarvest; }

	public boolean a() { return isSolid(); }
	public boolean b() { return getCanBlockGrass(); }
	public boolean c() { return blocksMovement(); }
	public boolean d() { return isLiquid(); }
	public boolean g() { return getCanBurn(); }
	public boolean i() { return isGroundCover(); }
	public boolean j() { return isOpaque(); }
	public boolean k() { return isHarvestable(); }
}
