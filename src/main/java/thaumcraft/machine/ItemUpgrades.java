/*
 * An upgrade's damage value selects it three times over: the icon (offset from the damage-0 icon),
 * the name, and the byte passed to IUpgradable.setUpgrade. Used on a block or creature that
 * accepts the upgrade, the item consumes one from the stack and plays a sound. Otherwise the
 * default Item behaviour runs.
 */
package thaumcraft.machine;

import forge.ITextureProvider;

import thaumcraft.api.IUpgradable;

import unnamed.EntityLiving;
import unnamed.EntityPlayer;
import unnamed.Item;
import unnamed.ItemStack;
import unnamed.ModLoader;
import unnamed.TileEntity;
import unnamed.World;

/**
 * Machine upgrades; the damage is the upgrade id (1 cuts vis cost, 5 enlarges the store, 6 adds a
 * fourth enchantment). Using one on an upgradable tile or creature installs it.
 */
public class ItemUpgrades extends Item implements ITextureProvider {
	/**
	 * Indexed by damage: 0 is Quicksilver and 6 is Wisdom. Any damage outside 0-6 shows as "Arcane
	 * Upgrade", the same name as damage 4.
	 */
	private static final String[] NAMES = {"Quicksilver Upgrade", "Efficiency Upgrade", "Rage Upgrade",
		"Evil Upgrade", "Arcane Upgrade", "Capacity Upgrade", "Wisdom Upgrade"};

	public ItemUpgrades(int id) {
		super(id);
		setMaxDamage(0);
		setHasSubtypes(true);
	}

	public String getTextureFile() {
		return "/thaumcraft/resources/items.png";
	}

	@Override
	public int getIconFromDamage(int damage) {
		// Damage 3 gives the damage-0 icon index plus 3, so the upgrade icons must lie
		// consecutively in the sheet.
		return super.getIconFromDamage(0) + damage;
	}

	@Override
	public String getItemDisplayName(ItemStack stack) {
		int d = stack.getItemDamage();
		return d >= 0 && d < NAMES.length ? NAMES[d] : "Arcane Upgrade";
	}

	@Override
	public boolean onItemUseFirst(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side) {
		TileEntity te = world.getBlockTileEntity(x, y, z);
		// The stack size is checked before setUpgrade, so an empty stack installs nothing. The
		// block is marked for update afterwards so the change in upgrades is sent out.
		if (te instanceof IUpgradable && stack.stackSize > 0 && ((IUpgradable)te).setUpgrade((byte)stack.getItemDamage())) {
			stack.stackSize--;
			world.playSoundEffect(x + 0.5D, y + 0.5D, z + 0.5D, "thaumcraft.upgrade", 0.5F, 1.0F);
			world.markBlockForUpdate(x, y, z);
			return true;
		}
		return super.onItemUseFirst(stack, player, world, x, y, z, side);
	}

	@Override
	public void interactWithEntity(ItemStack stack, EntityLiving ent) {
		if (ent instanceof IUpgradable && stack.stackSize > 0 && ((IUpgradable)ent).setUpgrade((byte)stack.getItemDamage())) {
			stack.stackSize--;
			ModLoader.getMinecraftInstance().theWorld.playSoundAtEntity(ent, "thaumcraft.upgrade", 0.5F, 1.0F);
			return;
		}
		super.interactWithEntity(stack, ent);
	}
}
