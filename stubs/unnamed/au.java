// Stand-in for the game's pickaxe (ItemPickaxe, obfuscated au).
package unnamed;

public class au extends ItemTool
{
	public au(int id, EnumToolMaterial material)
	{
		super(id, 2, material, new Block[0]);
	}

	/** Effective on the blocks of its kind, by material. */
	public float a(ItemStack stack, Block block)
	{
		if (block != null && (block.blockMaterial == Material.rock || block.blockMaterial == Material.iron)) return a;
		return super.a(stack, block);
	}

	public boolean a(Block block)
	{
		// Ignores the tool's tier, unlike the game, where ores and obsidian need a high enough
		// harvest level.
		return block.blockMaterial == Material.rock || block.blockMaterial == Material.iron;
	}
}
