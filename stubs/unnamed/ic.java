// Stand-in for the game's hoe (ItemHoe, obfuscated ic).
package unnamed;

public class ic extends Item
{
	public ic(int id, EnumToolMaterial material)
	{
		super(id);
		bR = 1;
		setMaxDamage(material.getMaxUses());
	}

	/** Tills grass or dirt with air above into farmland. */
	public boolean a(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side)
	{
		int id = world.getBlockId(x, y, z);
		int above = world.getBlockId(x, y + 1, z);
		if ((side == 0 || above != 0 || id != Block.grass.blockID) && id != Block.dirt.blockID) return false;
		if (above != 0) return false;
		world.setBlockWithNotify(x, y, z, Block.tilledField.blockID);
		stack.damageItem(1, player);
		return true;
	}

	public boolean a() { return true; }
}
