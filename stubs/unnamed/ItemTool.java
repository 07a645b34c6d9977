// Stand-in for the game's digging tool (ItemTool, obfuscated da).
package unnamed;

public class ItemTool extends Item
{
	public Block[] c;
	public float a = 4.0F;
	public int bV;
	public EnumToolMaterial b;

	protected ItemTool(int id, int damageBonus, EnumToolMaterial material, Block[] blocks)
	{
		super(id);
		b = material;
		c = blocks;
		bR = 1;
		setMaxDamage(material.getMaxUses());
		a = material.getEfficiencyOnProperMaterial();
		bV = damageBonus + material.getDamageVsEntity();
	}

	/** A tool of the material with no block list and no extra damage. */
	protected ItemTool(int id, EnumToolMaterial material)
	{
		this(id, 0, material, new Block[0]);
	}

	public float a(ItemStack stack, Block block)
	{
		for (int i = 0; i < c.length; i++) {
			if (c[i] == block) return a;
		}
		return 1.0F;
	}

	public boolean a(ItemStack stack, EntityLiving target, EntityLiving attacker)
	{
		stack.damageItem(2, attacker);
		return true;
	}

	public boolean a(ItemStack stack, int blockId, int x, int y, int z, EntityLiving living)
	{
		stack.damageItem(1, living);
		return true;
	}

	public int a(Entity entity) { return bV; }
	public boolean a() { return true; }
	public int b() { return b.getEnchantability(); }
}
