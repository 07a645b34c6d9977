// Stand-in for the game's bow (ItemBow, obfuscated mm).
package unnamed;

public class mm extends Item
{
	public mm(int id)
	{
		super(id);
		bR = 1;
		setMaxDamage(384);
	}

	public int b(ItemStack stack) { return 72000; }
	public EnumAction c(ItemStack stack) { return EnumAction.bow; }

	/** Starts drawing when the player has an arrow. */
	public ItemStack a(ItemStack stack, World world, EntityPlayer player)
	{
		// The game also lets a creative-mode player draw with no arrow.
		if (player.inventory.hasItem(Item.l.shiftedIndex)) {
			player.setItemInUse(stack, getMaxItemUseDuration(stack));
		}
		return stack;
	}

	public int b() { return 1; }
}
