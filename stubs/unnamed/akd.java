// Stand-in for the game's shovel (ItemSpade, obfuscated akd).
package unnamed;

public class akd extends ItemTool
{
	public akd(int id, EnumToolMaterial material)
	{
		super(id, 1, material, new Block[0]);
	}

	/** Effective on the blocks of its kind, by material. */
	public float a(ItemStack stack, Block block)
	{
		if (block != null && (block.blockMaterial == Material.ground || block.blockMaterial == Material.grass || block.blockMaterial == Material.sand)) return a;
		return super.a(stack, block);
	}

	public boolean a(Block block)
	{
		return block.blockID == Block.snow.blockID || block.blockID == Block.blockSnow.blockID;
	}
}
