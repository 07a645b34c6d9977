// Stand-in for the game's item stack (ItemStack, obfuscated aan).
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ItemStack
{
	public int stackSize;
	public int animationsToGo;
	public int itemID;
	/**
	 * In the game, itemID and c are one field. Here they are two ints that the constructor and
	 * readFromNBT set together. A direct write to itemID leaves c stale, and every method here
	 * reads itemID.
	 */
	public int c;
	public NBTTagCompound stackTagCompound;
	public int itemDamage;

	public ItemStack(Block block) { this(block, 1); }
	public ItemStack(Block block, int size) { this(block.blockID, size, 0); }
	public ItemStack(Block block, int size, int damage) { this(block.blockID, size, damage); }
	public ItemStack(Item item) { this(item.shiftedIndex, 1, 0); }
	public ItemStack(Item item, int size) { this(item.shiftedIndex, size, 0); }
	public ItemStack(Item item, int size, int damage) { this(item.shiftedIndex, size, damage); }

	public ItemStack(int id, int size, int damage)
	{
		itemID = c = id;
		stackSize = size;
		itemDamage = damage;
	}

	private ItemStack() {}

	public static ItemStack loadItemStackFromNBT(NBTTagCompound tag)
	{
		ItemStack stack = new ItemStack();
		stack.readFromNBT(tag);
		return stack.getItem() != null ? stack : null;
	}
	public static ItemStack a(NBTTagCompound tag) { return loadItemStackFromNBT(tag); }

	public Item getItem()
	{
		Item item = Item.itemsList[itemID];
		// In the game, getItem only indexes itemsList. Here, a block id from 1 to 255 that has a
		// block but no item gets an ItemBlock made on the first call. Its constructor stores it at
		// itemsList[itemID], so later calls, including loadItemStackFromNBT's null check, find it
		// there.
		if (item == null && itemID > 0 && itemID < 256 && Block.blocksList[itemID] != null) {
			item = new ItemBlock(itemID - 256);
		}
		return item;
	}
	public Item a() { return getItem(); }

	public ItemStack splitStack(int n)
	{
		ItemStack part = new ItemStack(itemID, n, itemDamage);
		if (stackTagCompound != null) part.stackTagCompound = (NBTTagCompound)stackTagCompound.copy();
		stackSize -= n;
		return part;
	}
	public ItemStack a(int n) { return splitStack(n); }

	public boolean useItem(EntityPlayer player, World world, int x, int y, int z, int side)
	{
		// In the game, a true result also adds a use stat for the player. The stub only passes the
		// result on.
		boolean used = getItem().onItemUse(this, player, world, x, y, z, side);
		return used;
	}
	public boolean a(EntityPlayer player, World world, int x, int y, int z, int side) { return useItem(player, world, x, y, z, side); }

	public float getStrVsBlock(Block block) { return getItem().getStrVsBlock(this, block); }
	public float a(Block block) { return getStrVsBlock(block); }

	public ItemStack useItemRightClick(World world, EntityPlayer player) { return getItem().onItemRightClick(this, world, player); }
	public ItemStack a(World world, EntityPlayer player) { return useItemRightClick(world, player); }

	public ItemStack onFoodEaten(World world, EntityPlayer player) { return getItem().onFoodEaten(this, world, player); }
	public ItemStack b(World world, EntityPlayer player) { return onFoodEaten(world, player); }

	public void onPlayerStoppedUsing(World world, EntityPlayer player, int ticksLeft) { getItem().onPlayerStoppedUsing(this, world, player, ticksLeft); }
	public void b(World world, EntityPlayer player, int ticksLeft) { onPlayerStoppedUsing(world, player, ticksLeft); }

	public NBTTagCompound writeToNBT(NBTTagCompound tag)
	{
		tag.setShort("id", (short)itemID);
		tag.setByte("Count", (byte)stackSize);
		tag.setShort("Damage", (short)itemDamage);
		if (stackTagCompound != null) tag.setTag("tag", stackTagCompound);
		return tag;
	}
	public NBTTagCompound b(NBTTagCompound tag) { return writeToNBT(tag); }

	public void readFromNBT(NBTTagCompound tag)
	{
		itemID = c = tag.getShort("id");
		stackSize = tag.getByte("Count");
		itemDamage = tag.getShort("Damage");
		stackTagCompound = tag.hasKey("tag") ? tag.getCompoundTag("tag") : null;
	}
	public void c(NBTTagCompound tag) { readFromNBT(tag); }

	public int getMaxStackSize() { return getItem().getItemStackLimit(); }
	public int c() { return getMaxStackSize(); }

	public boolean isStackable() { return getMaxStackSize() > 1 && (!isItemStackDamageable() || !isItemDamaged()); }
	public boolean d() { return isStackable(); }

	public boolean isItemStackDamageable() { return getItem().getMaxDamage() > 0; }
	public boolean e() { return isItemStackDamageable(); }

	public boolean getHasSubtypes() { return getItem().getHasSubtypes(); }
	public boolean f() { return getHasSubtypes(); }

	public boolean isItemDamaged() { return isItemStackDamageable() && itemDamage > 0; }
	public boolean g() { return isItemDamaged(); }

	public int getItemDamageForDisplay() { return itemDamage; }
	public int h() { return getItemDamageForDisplay(); }

	public int getItemDamage() { return itemDamage; }
	public int i() { return getItemDamage(); }

	public void setItemDamage(int damage) { itemDamage = damage; }
	public void b(int damage) { setItemDamage(damage); }

	public int getMaxDamage() { return Item.itemsList[itemID].getMaxDamage(); }
	public int j() { return getMaxDamage(); }

	/** Wears the stack; at more than its max damage the stack breaks (size drops, damage resets). */
	public void damageItem(int amount, EntityLiving living)
	{
		// The living argument is not used in this stub. In the game, the holder is also told when
		// the stack breaks.
		if (!isItemStackDamageable()) return;
		itemDamage += amount;
		if (itemDamage > getMaxDamage()) {
			stackSize--;
			if (stackSize < 0) stackSize = 0;
			itemDamage = 0;
		}
	}
	public void a(int amount, EntityLiving living) { damageItem(amount, living); }

	public void hitEntity(EntityLiving target, EntityPlayer player)
	{
		// The hook's result is dropped here, whereas in the game a true result adds a use stat for
		// the player. onDestroyBlock does the same.
		boolean hit = Item.itemsList[itemID].hitEntity(this, target, player);
	}
	public void a(EntityLiving target, EntityPlayer player) { hitEntity(target, player); }

	public void onDestroyBlock(int blockId, int x, int y, int z, EntityPlayer player)
	{
		boolean hit = Item.itemsList[itemID].onBlockDestroyed(this, blockId, x, y, z, player);
	}
	public void a(int blockId, int x, int y, int z, EntityPlayer player) { onDestroyBlock(blockId, x, y, z, player); }

	public int getDamageVsEntity(Entity entity) { return Item.itemsList[itemID].getDamageVsEntity(entity); }
	public int a(Entity entity) { return getDamageVsEntity(entity); }

	public boolean canHarvestBlock(Block block) { return Item.itemsList[itemID].canHarvestBlock(block); }
	public boolean b(Block block) { return canHarvestBlock(block); }

	public void useItemOnEntity(EntityLiving living) { Item.itemsList[itemID].useItemOnEntity(this, living); }
	public void a(EntityLiving living) { useItemOnEntity(living); }

	public ItemStack copy()
	{
		ItemStack stack = new ItemStack(itemID, stackSize, itemDamage);
		if (stackTagCompound != null) stack.stackTagCompound = (NBTTagCompound)stackTagCompound.copy();
		return stack;
	}
	public ItemStack k() { return copy(); }

	public static ItemStack copyItemStack(ItemStack stack) { return stack == null ? null : stack.copy(); }
	public static ItemStack b(ItemStack stack) { return copyItemStack(stack); }

	private static boolean tagsEqual(ItemStack a, ItemStack b)
	{
		return a.stackTagCompound == null ? b.stackTagCompound == null : a.stackTagCompound.equals(b.stackTagCompound);
	}

	public static boolean areItemStacksEqual(ItemStack a, ItemStack b)
	{
		if (a == null || b == null) return a == b;
		return a.isItemStackEqual(b);
	}
	public static boolean b(ItemStack a, ItemStack b) { return areItemStacksEqual(a, b); }

	public static boolean func_46154_a(ItemStack a, ItemStack b)
	{
		if (a == null || b == null) return a == b;
		return tagsEqual(a, b);
	}
	public static boolean a(ItemStack a, ItemStack b) { return func_46154_a(a, b); }

	/** Same id, size, damage and tag. */
	public boolean isItemStackEqual(ItemStack other)
	{
		return stackSize == other.stackSize && itemID == other.itemID && itemDamage == other.itemDamage && tagsEqual(this, other);
	}
	public boolean d(ItemStack other) { return isItemStackEqual(other); }

	/** Same id and damage. */
	public boolean isItemEqual(ItemStack other) { return other != null && itemID == other.itemID && itemDamage == other.itemDamage; }
	public boolean a(ItemStack other) { return isItemEqual(other); }

	public boolean isStackEqual(ItemStack other) { return isItemStackEqual(other); }
	public boolean c(ItemStack other) { return isStackEqual(other); }

	/** Display name first, then the item's own lines, then one line per enchantment. */
	public List getItemNameandInformation()
	{
		List list = new ArrayList();
		Item item = getItem();
		list.add(item.getItemDisplayName(this));
		item.addInformation(this, list);
		NBTTagList ench = getEnchantmentTagList();
		for (int i = 0; ench != null && i < ench.tagCount(); i++) {
			NBTTagCompound tag = (NBTTagCompound)ench.tagAt(i);
			Enchantment e = Enchantment.enchantmentsList[tag.getShort("id")];
			if (e != null) list.add(e.getTranslatedName(tag.getShort("lvl")));
		}
		return list;
	}
	public List q() { return getItemNameandInformation(); }
	public List getTooltip() { return getItemNameandInformation(); }

	public String getItemName() { return Item.itemsList[itemID].getItemNameIS(this); }

	public void updateAnimation(World world, Entity entity, int slot, boolean held)
	{
		if (animationsToGo > 0) animationsToGo--;
		Item.itemsList[itemID].onUpdate(this, world, entity, slot, held);
	}
	public void a(World world, Entity entity, int slot, boolean held) { updateAnimation(world, entity, slot, held); }

	/**
	 * The count is ignored here. In the game, it is added to the player's crafting stat for this
	 * item before onCreated runs.
	 */
	public void onCrafting(World world, EntityPlayer player, int count) { Item.itemsList[itemID].onCreated(this, world, player); }
	public void a(World world, EntityPlayer player, int count) { onCrafting(world, player, count); }

	public int getMaxItemUseDuration() { return getItem().getMaxItemUseDuration(this); }
	public int l() { return getMaxItemUseDuration(); }

	public EnumAction getItemUseAction() { return getItem().getItemUseAction(this); }
	public EnumAction m() { return getItemUseAction(); }

	public boolean hasTagCompound() { return stackTagCompound != null; }
	public boolean n() { return hasTagCompound(); }

	public NBTTagCompound getTagCompound() { return stackTagCompound; }
	public NBTTagCompound o() { return getTagCompound(); }

	public void setTagCompound(NBTTagCompound tag) { stackTagCompound = tag; }
	public void d(NBTTagCompound tag) { setTagCompound(tag); }

	public NBTTagList getEnchantmentTagList()
	{
		return stackTagCompound == null ? null : (NBTTagList)stackTagCompound.getTag("ench");
	}
	public NBTTagList p() { return getEnchantmentTagList(); }

	public boolean hasEffect() { return getItem().hasEffect(this); }
	public boolean r() { return hasEffect(); }

	public EnumRarity getRarity() { return getItem().getRarity(this); }
	public EnumRarity s() { return getRarity(); }

	public boolean isItemEnchantable() { return getItem().isItemTool(this) && !isItemEnchanted(); }
	public boolean t() { return isItemEnchantable(); }

	public boolean isItemEnchanted() { return stackTagCompound != null && stackTagCompound.hasKey("ench"); }
	public boolean u() { return isItemEnchanted(); }

	/** Adds an enchantment entry {id, lvl} to the tag's "ench" list. */
	public void addEnchantment(Enchantment ench, int level)
	{
		if (stackTagCompound == null) setTagCompound(new NBTTagCompound());
		if (!stackTagCompound.hasKey("ench")) stackTagCompound.setTag("ench", new NBTTagList("ench"));
		NBTTagList list = (NBTTagList)stackTagCompound.getTag("ench");
		NBTTagCompound entry = new NBTTagCompound();
		entry.setShort("id", (short)ench.effectId);
		entry.setShort("lvl", (short)(byte)level);
		list.appendTag(entry);
	}
	public void a(Enchantment ench, int level) { addEnchantment(ench, level); }

	public String toString() { return stackSize + "x" + getItemNameSafe() + "@" + itemDamage; }

	private String getItemNameSafe()
	{
		Item item = getItem();
		return item == null ? "?" + itemID : item.getItemName();
	}
}
