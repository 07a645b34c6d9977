package thaumcraft.arcana;

import forge.ITextureProvider;

import unnamed.EntityPlayer;
import unnamed.Item;
import unnamed.ItemStack;
import unnamed.World;

/**
 * The flying carpet, rolled up. Its damage is the carpet's spent endurance (600 at most), which
 * the placed carpet carries on.
 */
public class ItemCarpet extends Item implements ITextureProvider
{
	public ItemCarpet(int i)
	{
		super(i);
		setMaxStackSize(1);
		setHasSubtypes(false);
		setMaxDamage(600);
	}

	@Override
	public String d(ItemStack itemstack)
	{
		return "Flying Carpet";
	}

	/** Lays the carpet out on top of the clicked block. */
	@Override
	public boolean onItemUse(ItemStack itemstack, EntityPlayer player, World world, int x, int y, int z, int side)
	{
		// An emptied stack places nothing.
		if (itemstack.stackSize == 0) return false;
		if (!world.isRemote)
		{
			// The carpet is centred on the block, one above the clicked one.
			EntityCarpet carpet = new EntityCarpet(world, x + 0.5D, y + 1.0D, z + 0.5D);
			// Wear passes from item damage to the carpet, so picking up and replacing does not
			// restore it.
			carpet.endurance = itemstack.getItemDamage();
			world.spawnEntityInWorld(carpet);
			// The stack shrinks only on the server, where the carpet is spawned.
			itemstack.stackSize--;
		}
		return true;
	}

	public String getTextureFile()
	{
		return "/thaumcraft/resources/items.png";
	}
}
