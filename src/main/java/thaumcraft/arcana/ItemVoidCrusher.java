package thaumcraft.arcana;

import forge.ITextureProvider;

import unnamed.ItemStack;
import unnamed.Material;
import unnamed.EntityLiving;
import unnamed.ItemTool;
import unnamed.EnumRarity;
import unnamed.mod_ThaumCraft;
import unnamed.Block;
import unnamed.EnumToolMaterial;

public class ItemVoidCrusher extends ItemTool
    implements ITextureProvider
{

    public ItemVoidCrusher(int i, EnumToolMaterial enumtoolmaterial)
    {
        // The static block list is already initialized when this runs, because class
        // initialization finishes before any instance is built.
        super(i, 2, enumtoolmaterial, blocksEffectiveAgainst);
    }

    @Override
	public float a(ItemStack par1ItemStack, Block par2Block)
    {
        // Fixed speeds for specific blocks are checked first, so they win over the material-based
        // rule below.
        if(par2Block.bO == Block.ap.bO)
        {
            return 40F;
        }
        if(par2Block.bO == mod_ThaumCraft.blockTaint.bO)
        {
            return 10F;
        }
        return par2Block != null && (par2Block.cd == Material.f || par2Block.cd == Material.e) ? a : super.a(par1ItemStack, par2Block);
    }

    public String getTextureFile()
    {
        return "/thaumcraft/resources/items.png";
    }

    @Override
	public boolean a(ItemStack par1ItemStack, EntityLiving par2EntityLiving, EntityLiving par3EntityLiving)
    {
        par1ItemStack.a(1, par3EntityLiving);
        double dX = par3EntityLiving.o - par2EntityLiving.o;
        double dZ;
        // The loop rerolls a small random direction until the horizontal offset is at least 0.01
        // long (squared 0.0001). A target standing exactly on the attacker would otherwise give a
        // zero vector. Example: dX=0.003, dZ=0.004 gives 0.000025, so it rerolls.
        for(dZ = par3EntityLiving.q - par2EntityLiving.q; dX * dX + dZ * dZ < 0.00010000000000000001D; dZ = (Math.random() - Math.random()) * 0.01D)
        {
            dX = (Math.random() - Math.random()) * 0.01D;
        }

        par2EntityLiving.a(par3EntityLiving, 4, dX, dZ);
        return true;
    }

    @Override
	public EnumRarity f(ItemStack itemstack)
    {
        return EnumRarity.c;
    }

    /**
     * Some blocks always pass, others need b.d() to reach a tier: exactly 3 for pb.ap, at least 2
     * or at least 1 for the listed pairs. Any other block passes only by material.
     */
    public boolean a(Block par1Block)
    {
        if(par1Block == Block.aS)
        {
            return true;
        }
        if(par1Block == Block.aU)
        {
            return true;
        }
        if(par1Block == Block.ap)
        {
            return b.d() == 3;
        }
        if(par1Block == Block.ax || par1Block == Block.aw)
        {
            return b.d() >= 2;
        }
        if(par1Block != Block.ah && par1Block != Block.G)
        {
            if(par1Block != Block.ai && par1Block != Block.H)
            {
                if(par1Block != Block.O && par1Block != Block.N)
                {
                    if(par1Block != Block.aN && par1Block != Block.aO)
                    {
                        if(par1Block.cd == Material.e)
                        {
                            return true;
                        }
                        return par1Block.cd == Material.f;
                    } else
                    {
                        return b.d() >= 2;
                    }
                } else
                {
                    return b.d() >= 1;
                }
            } else
            {
                return b.d() >= 1;
            }
        } else
        {
            return b.d() >= 2;
        }
    }

    private static Block blocksEffectiveAgainst[] =
        {
        Block.u, Block.v, Block.E, Block.F, Block.aS, Block.aU, Block.aW, Block.aA, Block.bc, Block.by, 
        Block.w, Block.aj, Block.ak, Block.t, Block.Q, Block.ao, Block.H, Block.ai, Block.I, Block.ah, 
        Block.G, Block.aw, Block.ax, Block.aT, Block.bb, Block.N, Block.O, Block.aN, Block.aO, Block.aG, 
        Block.U, Block.T
    };
}
