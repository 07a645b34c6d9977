/*
 * ItemTool subclass whose speed, harvest and hit behavior single out specific Block constants and
 * materials. The constructor hands ItemTool a fixed 2 and the static blocksEffectiveAgainst array.
 * a(ItemStack, Block) picks a dig speed, and a(Block) decides harvestability from the material
 * tier b.d(). The hit method knocks the target away from the attacker.
 */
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
        // blocksEffectiveAgainst is static and set when the class is initialized, before any
        // constructor runs, so the array is already filled when it reaches ItemTool.
        super(i, 2, enumtoolmaterial, blocksEffectiveAgainst);
    }

    @Override
	public float a(ItemStack stack, Block block)
    {
        if(block.bO == Block.ap.bO)
        {
            return 40F;
        }
        if(block.bO == mod_ThaumCraft.blockTaint.bO)
        {
            return 10F;
        }
        return block != null && (block.cd == Material.f || block.cd == Material.e) ? a : super.a(stack, block);
    }

    public String getTextureFile()
    {
        return "/thaumcraft/resources/items.png";
    }

    @Override
	public boolean a(ItemStack stack, EntityLiving target, EntityLiving attacker)
    {
        stack.a(1, attacker);
        // dX and dZ point from target to attacker. If their squared length is under 1e-4, the loop
        // redraws both as random offsets in (-0.01, 0.01) until it is not. For example, 0.005 and
        // 0.005 give 5e-5, so new values are drawn. The pair handed to target.a is therefore never
        // near zero.
        double dX = attacker.o - target.o;
        double dZ;
        for(dZ = attacker.q - target.q; dX * dX + dZ * dZ < 0.00010000000000000001D; dZ = (Math.random() - Math.random()) * 0.01D)
        {
            dX = (Math.random() - Math.random()) * 0.01D;
        }

        // The attacker, a fixed 4 and the offset pair go to target.a, and the hit always reports
        // true.
        target.a(attacker, 4, dX, dZ);
        return true;
    }

    @Override
	public EnumRarity f(ItemStack itemstack)
    {
        return EnumRarity.c;
    }

    /**
     * Block.aS and Block.aU always pass and Block.ap needs b.d() equal to 3. The pairs ax/aw, ah/G
     * and aN/aO need at least 2, and ai/H and O/N need at least 1. Any other block passes only if
     * its cd is Material.e or Material.f. With b.d() at 2, Block.ap fails but Block.G passes.
     */
    public boolean a(Block block)
    {
        if(block == Block.aS)
        {
            return true;
        }
        if(block == Block.aU)
        {
            return true;
        }
        if(block == Block.ap)
        {
            return b.d() == 3;
        }
        if(block == Block.ax || block == Block.aw)
        {
            return b.d() >= 2;
        }
        if(block != Block.ah && block != Block.G)
        {
            if(block != Block.ai && block != Block.H)
            {
                if(block != Block.O && block != Block.N)
                {
                    if(block != Block.aN && block != Block.aO)
                    {
                        if(block.cd == Material.e)
                        {
                            return true;
                        }
                        return block.cd == Material.f;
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

    /**
     * Holds 32 entries and must stay static, because the constructor reads it inside its
     * super(...) call, where instance fields cannot be used.
     */
    private static Block blocksEffectiveAgainst[] =
        {
        Block.u, Block.v, Block.E, Block.F, Block.aS, Block.aU, Block.aW, Block.aA, Block.bc, Block.by, 
        Block.w, Block.aj, Block.ak, Block.t, Block.Q, Block.ao, Block.H, Block.ai, Block.I, Block.ah, 
        Block.G, Block.aw, Block.ax, Block.aT, Block.bb, Block.N, Block.O, Block.aN, Block.aO, Block.aG, 
        Block.U, Block.T
    };
}
