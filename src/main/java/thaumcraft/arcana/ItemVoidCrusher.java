package thaumcraft.arcana;

import forge.ITextureProvider;

import unnamed.aan;
import unnamed.acn;
import unnamed.acq;
import unnamed.da;
import unnamed.fo;
import unnamed.mod_ThaumCraft;
import unnamed.pb;
import unnamed.uk;

public class ItemVoidCrusher extends da
    implements ITextureProvider
{

    public ItemVoidCrusher(int i, uk enumtoolmaterial)
    {
        // The static block list is already initialized when this runs, because class
        // initialization finishes before any instance is built.
        super(i, 2, enumtoolmaterial, blocksEffectiveAgainst);
    }

    @Override
	public float a(aan par1ItemStack, pb par2Block)
    {
        // Fixed speeds for specific blocks are checked first, so they win over the material-based
        // rule below.
        if(par2Block.bO == pb.ap.bO)
        {
            return 40F;
        }
        if(par2Block.bO == mod_ThaumCraft.blockTaint.bO)
        {
            return 10F;
        }
        return par2Block != null && (par2Block.cd == acn.f || par2Block.cd == acn.e) ? a : super.a(par1ItemStack, par2Block);
    }

    public String getTextureFile()
    {
        return "/thaumcraft/resources/items.png";
    }

    @Override
	public boolean a(aan par1ItemStack, acq par2EntityLiving, acq par3EntityLiving)
    {
        par1ItemStack.a(1, par2EntityLiving);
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
	public fo f(aan itemstack)
    {
        return fo.c;
    }

    /**
     * Some blocks always pass, others need b.d() to reach a tier: exactly 3 for pb.ap, at least 2
     * or at least 1 for the listed pairs. Any other block passes only by material.
     */
    public boolean a(pb par1Block)
    {
        if(par1Block == pb.aS)
        {
            return true;
        }
        if(par1Block == pb.aU)
        {
            return true;
        }
        if(par1Block == pb.ap)
        {
            return b.d() == 3;
        }
        if(par1Block == pb.ax || par1Block == pb.aw)
        {
            return b.d() >= 2;
        }
        if(par1Block != pb.ah && par1Block != pb.G)
        {
            if(par1Block != pb.ai && par1Block != pb.H)
            {
                if(par1Block != pb.O && par1Block != pb.N)
                {
                    if(par1Block != pb.aN && par1Block != pb.aO)
                    {
                        if(par1Block.cd == acn.e)
                        {
                            return true;
                        }
                        return par1Block.cd == acn.f;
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

    private static pb blocksEffectiveAgainst[] =
        {
        pb.u, pb.v, pb.E, pb.F, pb.aS, pb.aU, pb.aW, pb.aA, pb.bc, pb.by, 
        pb.w, pb.aj, pb.ak, pb.t, pb.Q, pb.ao, pb.H, pb.ai, pb.I, pb.ah, 
        pb.G, pb.aw, pb.ax, pb.aT, pb.bb, pb.N, pb.O, pb.aN, pb.aO, pb.aG, 
        pb.U, pb.T
    };
}
