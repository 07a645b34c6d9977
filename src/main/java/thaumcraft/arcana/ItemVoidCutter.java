/*
 * Subclass of nx that adds its own weapon damage, a hit that applies a potion effect, custom dig
 * speeds and a held-use action. Right-clicking through a(ItemStack, World, EntityPlayer) hands the
 * player the duration from b(ItemStack), and c(ItemStack) supplies EnumAction.d for it.
 */
package thaumcraft.arcana;

import forge.ITextureProvider;

import unnamed.ItemStack;
import unnamed.Entity;
import unnamed.Potion;
import unnamed.PotionEffect;
import unnamed.EntityLiving;
import unnamed.EnumAction;
import unnamed.Material;
import unnamed.EnumRarity;
import unnamed.mod_ThaumCraft;
import unnamed.nx;
import unnamed.Block;
import unnamed.EnumToolMaterial;
import unnamed.World;
import unnamed.EntityPlayer;

public class ItemVoidCutter extends nx
    implements ITextureProvider
{

	/**
	 * Set once in the constructor to 4 plus enumtoolmaterial.c(), so a material whose c() is 2
	 * gives 6. a(Entity) returns it for every entity.
	 */
	private int weaponDamage;
	
    public ItemVoidCutter(int i, EnumToolMaterial enumtoolmaterial)
    {
        super(i, enumtoolmaterial);
        weaponDamage = 4 + enumtoolmaterial.c();
    }

    public String getTextureFile()
    {
        return "/thaumcraft/resources/items.png";
    }

    @Override
	public EnumRarity f(ItemStack itemstack)
    {
        return EnumRarity.c;
    }

    @Override
	public boolean a(ItemStack stack, EntityLiving target, EntityLiving attacker)
    {
        stack.a(1, attacker);
        // Every hit first calls stack.a(1, attacker), then applies an effect built from Potion.t's
        // H with the fixed values 60 and 1.
        target.b(new PotionEffect(Potion.t.H, 60, 1));
        return true;
    }

    @Override
	public int a(Entity entity)
    {
        return weaponDamage;
    }
    
    @Override
	public float a(ItemStack stack, Block block)
    {
        if(block.bO == Block.W.bO)
        {
            return 15F;
        }
        if(block.bO == mod_ThaumCraft.blockTaint.bO)
        {
            return 10F;
        }
        return block != null && block.cd == Material.d ? a : 1.5F;
    }

    public boolean a()
    {
        return true;
    }

    public EnumAction c(ItemStack stack)
    {
        return EnumAction.d;
    }

    /**
     * Returns a fixed 72000, which the right-click method passes to player.c.
     */
    public int b(ItemStack stack)
    {
        return 72000;
    }

    @Override
	public ItemStack a(ItemStack stack, World world, EntityPlayer player)
    {
        player.c(stack, b(stack));
        return stack;
    }

    /**
     * Delegates to e() on the field b.
     */
    public int b()
    {
        return b.e();
    }

    /**
     * Only blocks whose bO matches Block.W's pass.
     */
    public boolean a(Block block)
    {
        return block.bO == Block.W.bO;
    }
}
