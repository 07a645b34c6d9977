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

	private int weaponDamage;
	
    public ItemVoidCutter(int i, EnumToolMaterial enumtoolmaterial)
    {
        super(i, enumtoolmaterial);
        // Damage is a base of 4 plus the material's bonus; for example, a bonus of 2 gives 6.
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
	public boolean a(ItemStack par1ItemStack, EntityLiving par2EntityLiving, EntityLiving par3EntityLiving)
    {
        par1ItemStack.a(1, par3EntityLiving);
        // Each hit also applies an effect to the struck entity for 60 ticks at level 1.
        par2EntityLiving.b(new PotionEffect(Potion.t.H, 60, 1));
        return true;
    }

    @Override
	public int a(Entity par1Entity)
    {
        return weaponDamage;
    }
    
    @Override
	public float a(ItemStack par1ItemStack, Block par2Block)
    {
        if(par2Block.bO == Block.W.bO)
        {
            return 15F;
        }
        if(par2Block.bO == mod_ThaumCraft.blockTaint.bO)
        {
            return 10F;
        }
        // Blocks that are not handled above and not of this material all mine at a flat 1.5.
        return par2Block != null && par2Block.cd == Material.d ? a : 1.5F;
    }

    public boolean a()
    {
        return true;
    }

    public EnumAction c(ItemStack par1ItemStack)
    {
        return EnumAction.d;
    }

    public int b(ItemStack par1ItemStack)
    {
        return 72000;
    }

    @Override
	public ItemStack a(ItemStack par1ItemStack, World par2World, EntityPlayer par3EntityPlayer)
    {
        // Use starts with the full 72000-tick duration from b(stack), so holding the item is
        // limited only by the player releasing it.
        par3EntityPlayer.c(par1ItemStack, b(par1ItemStack));
        return par1ItemStack;
    }

    public int b()
    {
        return b.e();
    }

    public boolean a(Block par1Block)
    {
        // Blocks are compared by id, so only the pb.W block type counts as harvestable.
        return par1Block.bO == Block.W.bO;
    }
}
