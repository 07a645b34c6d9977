// Stand-in for the game's shears (ItemShears, obfuscated ahj) with Forge's shearing of IShearable blocks.
package unnamed;

import java.util.ArrayList;

import forge.IShearable;

public class ItemShears extends Item
{
	/**
	 * Lacks the game's fast breaking of webs, leaves and wool.
	 */
	public ItemShears(int id)
	{
		super(id);
		setMaxStackSize(1);
		setMaxDamage(238);
	}

	/** Shears a shearable block: its stacks drop where it stands, the shears take 1 damage; the block is then broken as usual. */
	public boolean onBlockStartBreak(ItemStack stack, int x, int y, int z, EntityPlayer player)
	{
		World world = player.k;
		Block block = Block.blocksList[world.getBlockId(x, y, z)];
		if (!world.isRemote && block instanceof IShearable && ((IShearable)block).isShearable(stack, world, x, y, z))
		{
			ArrayList drops = ((IShearable)block).onSheared(stack, world, x, y, z, 0);
			for (int i = 0; i < drops.size(); i++)
			{
				EntityItem item = new EntityItem(world, x + 0.5D, y + 0.5D, z + 0.5D, (ItemStack)drops.get(i));
				item.delayBeforeCanPickup = 10;
				world.spawnEntityInWorld(item);
			}
			stack.damageItem(1, player);
		}
		return false;
	}
}
