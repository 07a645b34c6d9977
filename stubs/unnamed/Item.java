// Stand-in for the game's item (Item, obfuscated yr): the item table, the vanilla items the mod names, the item hooks.
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class Item
{
	protected static Random d = new Random();
	protected static Random itemRand = d;
	protected static Random random = d;
	public static Item[] itemsList = new Item[32000];
	public static Item[] e = itemsList;

	// Vanilla items the mod refers to (obfuscated field names; id = game id - 256).
	public static final mm k = (mm)new mm(5).c(5, 1).a("bow");
	/**
	 * Apart from the bow, the cloth boots and the shears, every item here is a plain Item. The
	 * game gives foods, buckets, throwables, dyes, potions, records and similar items their own
	 * subclasses. Here their right-click returns the stack unchanged and their use on a block
	 * returns false.
	 */
	public static final Item l = new Item(6).c(5, 2).a("arrow");
	public static final Item m = new Item(7).c(7, 0).a(true).a("coal");
	public static final Item n = new Item(8).c(7, 3).a("emerald");
	public static final Item o = new Item(9).c(7, 1).a("ingotIron");
	public static final Item p = new Item(10).c(7, 2).a("ingotGold");
	public static final Item j = new Item(4).c(10, 0).a("apple");
	public static final Item D = new Item(24).c(5, 3).j().a("stick");
	public static final Item K = new Item(31).c(8, 0).a("string");
	public static final Item L = new Item(32).c(8, 1).a("feather");
	public static final Item M = new Item(33).c(8, 2).a("sulphur");
	public static final Item S = new Item(39).c(9, 0).a("seeds");
	public static final Item T = new Item(40).c(9, 1).a("wheat");
	public static final Item Y = new ItemArmor(45, EnumArmorMaterial.CLOTH, 0, 3).c(0, 3).a("bootsCloth");
	public static final Item ap = new Item(62).c(6, 0).a("flint");
	public static final Item aq = new Item(63).c(7, 5).a("porkchopRaw");
	public static final Item ar = new Item(64).c(8, 5).a("porkchopCooked");
	public static final Item at = new Item(66).c(11, 0).a("appleGold");
	public static final Item ax = new Item(70).c(12, 4).f(1).a("bucketWater");
	public static final Item ay = new Item(71).c(13, 4).f(1).a("bucketLava");
	public static final Item aA = new Item(73).c(8, 6).f(1).a("saddle");
	public static final Item aC = new Item(75).c(8, 3).a("redstone");
	public static final Item aD = new Item(76).c(14, 0).f(16).a("snowball");
	public static final Item aF = new Item(78).c(7, 6).a("leather");
	public static final Item aG = new Item(79).c(13, 4).f(1).a("milk");
	public static final Item aH = new Item(80).c(6, 1).a("brick");
	public static final Item aI = new Item(81).c(9, 3).a("clay");
	public static final Item aJ = new Item(82).c(11, 1).a("reeds");
	public static final Item aK = new Item(83).c(10, 3).a("paper");
	public static final Item aL = new Item(84).c(11, 3).a("book");
	public static final Item aM = new Item(85).c(14, 1).a("slimeball");
	public static final Item aP = new Item(88).c(12, 0).f(16).a("egg");
	public static final Item aQ = new Item(89).c(6, 3).a("compass");
	public static final Item aT = new Item(92).c(9, 4).a("yellowDust");
	public static final Item aU = new Item(93).c(9, 5).a("fishRaw");
	public static final Item aV = new Item(94).c(10, 5).a("fishCooked");
	public static final Item aW = new Item(95).c(14, 4).a(true).a("dyePowder");
	public static final Item aX = new Item(96).c(12, 1).j().a("bone");
	public static final Item shears = new ItemShears(103).c(13, 5).a("shears"), be = shears;
	public static final Item bf = new Item(104).c(13, 6).a("melon");
	public static final Item bg = new Item(105).c(13, 3).a("seeds_pumpkin");
	public static final Item bh = new Item(106).c(14, 3).a("seeds_melon");
	public static final Item bi = new Item(107).c(9, 6).a("beefRaw");
	public static final Item bj = new Item(108).c(10, 6).a("beefCooked");
	public static final Item bk = new Item(109).c(9, 7).a("chickenRaw");
	public static final Item bl = new Item(110).c(10, 7).a("chickenCooked");
	public static final Item bm = new Item(111).c(11, 5).a("rottenFlesh");
	public static final Item bn = new Item(112).c(11, 6).f(16).a("enderPearl");
	public static final Item bo = new Item(113).c(12, 6).a("blazeRod");
	public static final Item bp = new Item(114).c(11, 7).a("ghastTear");
	public static final Item bq = new Item(115).c(12, 7).a("goldNugget");
	public static final Item br = new Item(116).c(13, 7).a("netherStalkSeeds");
	public static final Item bs = new Item(117).c(13, 8).f(1).a(true).a("potion");
	public static final Item bt = new Item(118).c(12, 8).a("glassBottle");
	public static final Item bu = new Item(119).c(11, 8).a("spiderEye");
	public static final Item bw = new Item(121).c(13, 9).a("blazePowder");
	public static final Item bz = new Item(124).c(12, 9).a("cauldron");
	public static final Item bA = new Item(125).c(11, 9).a("eyeOfEnder");
	public static final Item bF = new Item(2000).c(0, 15).f(1).a("record");
	public static final Item bG = new Item(2001).c(1, 15).f(1).a("record");
	public static final Item bH = new Item(2002).c(2, 15).f(1).a("record");
	public static final Item bI = new Item(2003).c(3, 15).f(1).a("record");
	public static final Item bJ = new Item(2004).c(4, 15).f(1).a("record");
	public static final Item bK = new Item(2005).c(5, 15).f(1).a("record");
	public static final Item bL = new Item(2006).c(6, 15).f(1).a("record");
	public static final Item bM = new Item(2007).c(7, 15).f(1).a("record");
	public static final Item bN = new Item(2008).c(8, 15).f(1).a("record");
	public static final Item bO = new Item(2009).c(9, 15).f(1).a("record");
	public static final Item bP = new Item(2010).c(10, 15).f(1).a("record");
	public static final Item paper = aK;

	public final int bQ;
	public final int shiftedIndex;
	public final int id;
	public final int itemID;
	public int bR = 64;
	public int a = 0;
	// The mod only reads the icon index, under both names; the setters set both.
	public int bS, iconIndex;
	public boolean bT = false;
	public boolean bU = false;
	private Item b = null;
	protected boolean canRepair = true;
	private String bV;

	protected Item(int id)
	{
		bQ = shiftedIndex = this.id = itemID = 256 + id;
		if (itemsList[256 + id] != null) {
			System.out.println("CONFLICT @ " + id);
		}
		itemsList[256 + id] = this;
	}

	// Setters.
	public Item setIconIndex(int i) { bS = iconIndex = i; return this; }
	public Item e(int i) { return setIconIndex(i); }
	public Item setIconCoord(int col, int row) { bS = iconIndex = col + row * 16; return this; }
	public Item c(int col, int row) { return setIconCoord(col, row); }
	public Item setMaxStackSize(int n) { bR = n; return this; }
	public Item f(int n) { return setMaxStackSize(n); }
	public Item setMaxDamage(int n) { a = n; return this; }
	public Item g(int n) { return setMaxDamage(n); }
	public Item setHasSubtypes(boolean flag) { bU = flag; return this; }
	public Item a(boolean flag) { return setHasSubtypes(flag); }
	public Item setItemName(String name) { bV = "item." + name; return this; }
	public Item a(String name) { return setItemName(name); }
	public Item setContainerItem(Item item) { b = item; return this; }
	public Item a(Item item) { return setContainerItem(item); }
	public Item setFull3D() { bT = true; return this; }
	public Item j() { return setFull3D(); }
	public Item setNoRepair() { canRepair = false; return this; }

	// Hooks: the MCP name calls the obfuscated twin, which holds the default.
	public int getIconFromDamage(int damage) { return b(damage); }
	/**
	 * In the game, bS and iconIndex are one field. Here only bS is read, so writing iconIndex
	 * directly changes no icon; setIconIndex and setIconCoord write both.
	 */
	public int b(int damage) { return bS; }
	public int getIconIndex(ItemStack stack) { return g(stack); }
	public int g(ItemStack stack) { return getIconFromDamage(stack.getItemDamage()); }
	public int getIconIndex(ItemStack stack, int pass, EntityPlayer player, ItemStack using, int useRemaining) { return getIconIndex(stack); }
	public int getColorFromDamage(int damage, int pass) { return b(damage, pass); }
	public int b(int damage, int pass) { return 0xffffff; }
	public int getItemStackLimit() { return f(); }
	public int f() { return bR; }
	public int getMetadata(int damage) { return a(damage); }
	public int a(int damage) { return 0; }
	public boolean getHasSubtypes() { return g(); }
	public boolean g() { return bU; }
	public int getMaxDamage() { return h(); }
	public int h() { return a; }
	public boolean isDamageable() { return i(); }
	public boolean i() { return a > 0 && !bU; }
	public boolean isFull3D() { return a(); }
	public boolean a() { return bT; }
	public Item getContainerItem() { return l(); }
	public Item l() { return b; }
	public boolean hasContainerItem() { return m(); }
	public boolean m() { return b != null; }
	public int getItemEnchantability() { return b(); }
	public int b() { return 0; }
	public boolean isRepairable() { return canRepair && isDamageable(); }
	public boolean isItemTool(ItemStack stack) { return j(stack); }
	public boolean j(ItemStack stack) { return getItemStackLimit() == 1 && isDamageable(); }

	public String getItemName() { return e(); }
	public String e() { return bV; }
	public String getItemNameIS(ItemStack stack) { return a(stack); }
	public String a(ItemStack stack) { return getItemName(stack); }
	public String getItemName(ItemStack stack) { return bV; }
	public String getItemDisplayName(ItemStack stack) { return d(stack); }
	public String d(ItemStack stack) { String name = getItemNameIS(stack); return name == null ? "" : ModLoader.translate(name + ".name").trim(); }

	public float getStrVsBlock(ItemStack stack, Block block) { return a(stack, block); }
	public float a(ItemStack stack, Block block) { return 1.0F; }
	public boolean canHarvestBlock(Block block) { return a(block); }
	public boolean a(Block block) { return false; }
	public int getDamageVsEntity(Entity entity) { return a(entity); }
	public int a(Entity entity) { return 1; }

	public ItemStack onItemRightClick(ItemStack stack, World world, EntityPlayer player) { return a(stack, world, player); }
	public ItemStack a(ItemStack stack, World world, EntityPlayer player) { return stack; }
	public boolean onItemUse(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side) { return a(stack, player, world, x, y, z, side); }
	public boolean a(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side) { return false; }
	public void onUpdate(ItemStack stack, World world, Entity entity, int slot, boolean held) { a(stack, world, entity, slot, held); }
	public void a(ItemStack stack, World world, Entity entity, int slot, boolean held) {}
	public boolean hitEntity(ItemStack stack, EntityLiving target, EntityLiving attacker) { return a(stack, target, attacker); }
	public boolean a(ItemStack stack, EntityLiving target, EntityLiving attacker) { return false; }
	public boolean onBlockDestroyed(ItemStack stack, int blockId, int x, int y, int z, EntityLiving living) { return a(stack, blockId, x, y, z, living); }
	public boolean a(ItemStack stack, int blockId, int x, int y, int z, EntityLiving living) { return false; }
	public void onPlayerStoppedUsing(ItemStack stack, World world, EntityPlayer player, int ticksLeft) { a(stack, world, player, ticksLeft); }
	public void a(ItemStack stack, World world, EntityPlayer player, int ticksLeft) {}
	public ItemStack onFoodEaten(ItemStack stack, World world, EntityPlayer player) { return b(stack, world, player); }
	public ItemStack b(ItemStack stack, World world, EntityPlayer player) { return stack; }
	public void onCreated(ItemStack stack, World world, EntityPlayer player) { c(stack, world, player); }
	public void c(ItemStack stack, World world, EntityPlayer player) {}
	public void useItemOnEntity(ItemStack stack, EntityLiving living) { a(stack, living); }
	public void a(ItemStack stack, EntityLiving living) { interactWithEntity(stack, living); }
	public void interactWithEntity(ItemStack stack, EntityLiving living) {}
	public int getMaxItemUseDuration(ItemStack stack) { return b(stack); }
	public int b(ItemStack stack) { return 0; }
	public EnumAction getItemUseAction(ItemStack stack) { return c(stack); }
	public EnumAction c(ItemStack stack) { return EnumAction.none; }
	public boolean hasEffect(ItemStack stack) { return e(stack); }
	public boolean e(ItemStack stack) { return stack.isItemEnchanted(); }
	public EnumRarity getRarity(ItemStack stack) { return f(stack); }
	public EnumRarity f(ItemStack stack) { return stack.isItemEnchanted() ? EnumRarity.rare : EnumRarity.common; }
	public void addInformation(ItemStack stack, List list) { a(stack, list); }
	public void a(ItemStack stack, List list) {}

	// Forge hooks (one name).
	public boolean onItemUseFirst(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side) { return false; }
	public boolean onBlockStartBreak(ItemStack stack, int x, int y, int z, EntityPlayer player) { return false; }
	public void onUsingItemTick(ItemStack stack, EntityPlayer player, int count) {}
	public void addCreativeItems(ArrayList list) { list.add(new ItemStack(this)); }
}
