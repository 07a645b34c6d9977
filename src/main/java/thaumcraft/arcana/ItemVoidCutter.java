package thaumcraft.arcana;

import forge.ITextureProvider;

import unnamed.aan;
import unnamed.nn;
import unnamed.aad;
import unnamed.alg;
import unnamed.acq;
import unnamed.aaq;
import unnamed.acn;
import unnamed.fo;
import unnamed.mod_ThaumCraft;
import unnamed.nx;
import unnamed.pb;
import unnamed.uk;
import unnamed.xd;
import unnamed.yw;

public class ItemVoidCutter extends nx
    implements ITextureProvider
{

	private int weaponDamage;
	
    public ItemVoidCutter(int i, uk enumtoolmaterial)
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
	public fo f(aan itemstack)
    {
        return fo.c;
    }

    @Override
	public boolean a(aan par1ItemStack, acq par2EntityLiving, acq par3EntityLiving)
    {
        par1ItemStack.a(1, par3EntityLiving);
        // Each hit also applies an effect to the struck entity for 60 ticks at level 1.
        par2EntityLiving.b(new alg(aad.t.H, 60, 1));
        return true;
    }

    @Override
	public int a(nn par1Entity)
    {
        return weaponDamage;
    }
    
    @Override
	public float a(aan par1ItemStack, pb par2Block)
    {
        if(par2Block.bO == pb.W.bO)
        {
            return 15F;
        }
        if(par2Block.bO == mod_ThaumCraft.blockTaint.bO)
        {
            return 10F;
        }
        // Blocks that are not handled above and not of this material all mine at a flat 1.5.
        return par2Block != null && par2Block.cd == acn.d ? a : 1.5F;
    }

    public boolean a()
    {
        return true;
    }

    public aaq c(aan par1ItemStack)
    {
        return aaq.d;
    }

    public int b(aan par1ItemStack)
    {
        return 72000;
    }

    @Override
	public aan a(aan par1ItemStack, xd par2World, yw par3EntityPlayer)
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

    public boolean a(pb par1Block)
    {
        // Blocks are compared by id, so only the pb.W block type counts as harvestable.
        return par1Block.bO == pb.W.bO;
    }
}
