// Stand-in for the game's sword (ItemSword, obfuscated lx).
package unnamed;

public class ItemSword extends Item
{
	public int a;
	public final EnumToolMaterial b;

	public ItemSword(int id, EnumToolMaterial material)
	{
		super(id);
		b = material;
		bR = 1;
		setMaxDamage(material.getMaxUses());
		a = 4 + material.getDamageVsEntity() * 2;
	}

	public float a(ItemStack stack, Block block) { return block.blockID == Block.web.blockID ? 15.0F : 1.5F; }

	public boolean a(ItemStack stack, EntityLiving target, EntityLiving attacker)
	{
		stack.damageItem(1, attacker);
		return true;
	}

	public boolean a(ItemStack stack, int blockId, int x, int y, int z, EntityLiving living)
	{
		stack.damageItem(2, living);
		return true;
	}

	public int a(Entity entity) { return a; }
	public boolean a() { return true; }
	public EnumAction c(ItemStack stack) { return EnumAction.block; }
	public int b(ItemStack stack) { return 72000; }

	public ItemStack a(ItemStack stack, World world, EntityPlayer player)
	{
		player.setItemInUse(stack, getMaxItemUseDuration(stack));
		return stack;
	}

	public boolean a(Block block) { return block.blockID == Block.web.blockID; }
	public int b() { return b.getEnchantability(); }
}
