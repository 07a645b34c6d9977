// Stand-in for the game's axe (ItemAxe, obfuscated nx).
package unnamed;

public class nx extends ItemTool
{
	public nx(int id, EnumToolMaterial material)
	{
		super(id, 3, material, new Block[0]);
	}

	/** Effective on the blocks of its kind, by material. */
	public float a(ItemStack stack, Block block)
	{
		if (block != null && (block.blockMaterial == Material.wood)) return a;
		return super.a(stack, block);
	}
}
