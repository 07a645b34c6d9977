/*
 * Taint block whose behaviour is picked by the value world.e returns for its position (md). md 10
 * is a seed backed by a TileTaintSeed, which getBlockEntity creates and which the two entity
 * callbacks and the player callback mark as deflating. Living entities on other md values may be
 * replaced by tainted counterparts, with a chance read from the aura chunk's taint. The texture
 * index d, the item a, the value c and quantityDropped all branch on the same md bands: 10, below
 * 5 or 15, and the rest. The random-tick hook hands off to ThaumCraftCore.handleTaintedPlants.
 */
package thaumcraft.world;

import forge.ITextureProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

import thaumcraft.Config;
import thaumcraft.SIAuraChunk;

import unnamed.ThaumCraftCore;
import unnamed.EntityList;
import unnamed.Material;
import unnamed.EntityLiving;
import unnamed.BlockContainer;
import unnamed.IBlockAccess;
import unnamed.cu;
import unnamed.ed;
import unnamed.TileEntity;
import unnamed.mod_ThaumCraft;
import unnamed.Entity;
import unnamed.qr;
import unnamed.rd;
import unnamed.un;
import unnamed.World;
import unnamed.yd;
import unnamed.EntityPlayer;

public class BlockTaint extends BlockContainer implements ITextureProvider
{

    public BlockTaint(int i)
    {
        super(i, Material.c);
        a("tcbtaint");
        c(5F);
        b(10F);
        a(0.15F);
        a(new CustomStepSound("gore", 1.0F, 1.0F));
        k();
        a(true);
    }

    public boolean isBlockSolidOnSide(World world, int i, int j, int k, int l)
    {
        int md = world.e(i, j, k);
        if(md == 10)
            return false;
        return true;
    }

    public void a(World world, int i, int j, int k, Entity entity)
    {
        int md = world.e(i, j, k);
        if(md == 10)
        {
        	TileEntity te = world.b(i, j, k);
        	if(te != null && te instanceof TileTaintSeed)
        	{
        		((TileTaintSeed)te).deflating = true;
        	}
        }
    }

    @Override
    public void b(World world, int i, int j, int k, Entity entity)
    {
        int md = world.e(i, j, k);
        // Only living entities on non-seed taint can be converted; anything touching a seed instead
        // deflates it.
        if(md != 10 && (entity instanceof EntityLiving))
        {
        	// Block coordinates shift right by 4 to give the chunk key; the arithmetic shift
        	// floors negatives, so i = -1 gives -1, not 0.
        	int auraX = i >> 4;
        	int auraZ = k >> 4;
        	SIAuraChunk ac = (SIAuraChunk)mod_ThaumCraft.AuraHM.get(Arrays.asList(auraX,auraZ,ThaumCraftCore.getDimension(world)));
        	int chance = 0;
        	if(ac!=null)
        	{
        		// Taint is scaled so that a taint equal to auraMax gives about 30; e.g. auraMax
        		// 3000 makes the divisor 100, and taint 1500 gives chance 15.
        		chance = ac.taint/(Config.auraMax/30); 
        	}
            // nextInt(100) yields 0 to 99 and conversion goes on only when the roll is at most
            // chance, so chance 15 passes 16 times in 100, and a missing chunk (chance 0) still
            // passes 1 in 100.
            if (world.r.nextInt(100) > chance)
            {
                return;
            }
            Entity newentity = null;
            if (entity instanceof EntityWisp)
            {
                ((EntityWisp)entity).type=5;
            }
            // These checks are not chained with else, so if an entity matched several types the
            // last match decides newentity.
            if ((entity instanceof qr))
            {
                newentity = EntityList.a("Tainted Pig", world);
            }
            if ((entity instanceof rd))
            {
                newentity = EntityList.a("Tainted Chicken", world);
            }
            if ((entity instanceof yd))
            {
                newentity = EntityList.a("Tainted Creeper", world);
            }
            if ((entity instanceof cu))
            {
                newentity = EntityList.a("Tainted Sheep", world);
            }
            if ((entity instanceof un))
            {
                newentity = EntityList.a("Tainted Cow", world);
            }
            if ((entity instanceof ed))
            {
                newentity = EntityList.a("Tainted Villager", world);
            }
            if (newentity != null)
            {
                // The replacement takes the old entity's position and rotation before the old one
                // is removed and the new one is added.
                newentity.c(entity.o, entity.p, entity.q, entity.rotationYaw, entity.rotationPitch);
                entity.A();
                world.a(newentity);
            }
        } else
        if(md == 10)
        {
        	TileEntity te = world.b(i, j, k);
        	if(te != null && te instanceof TileTaintSeed)
        	{
        		((TileTaintSeed)te).deflating = true;
        	}
        }
    }

    @Override
    public void a(World world, int i, int j, int k, EntityPlayer entityplayer)
    {
        super.a(world, i, j, k, entityplayer);
        int md = world.e(i, j, k);
        if(md == 10)
        {
        	TileEntity te = world.b(i, j, k);
        	if(te != null && te instanceof TileTaintSeed)
        	{
        		((TileTaintSeed)te).deflating = true;
        	}
        }
    }

    @Override
    public TileEntity u_()
    {
        return null;
    }

    @Override
    public TileEntity getBlockEntity(int md)
    {
       	// Only md 10 gets a TileTaintSeed; u_ returns null and every other md goes to the parent.
       	if(md == 10)
    	{
    		return new TileTaintSeed();
    	}
        return super.getBlockEntity(md);
    }

    public String getTextureFile()
    {
        return "/thaumcraft/resources/blocks.png";
    }

	public void addCreativeItems(ArrayList itemList) 
	{
	}
	
    public int a_(int i)
    {
    	return 204;
    }

    public boolean b()
    {
        return false;
    }

    public boolean a()
    {
        return false;
    }

    @Override
    public int d(IBlockAccess iblockaccess, int i, int j, int k, int l)
    {
        int md = iblockaccess.e(i, j, k);
        if(md==10)
        {
            return 255;
        }
        if ((md<5 || md==15))
        {
            // Seeding from l + j + i*k makes a given position and side give the same index on
            // every redraw; 75 of 100 rolls give 204, the rest 204 to 207.
            Random r = new Random(l+j+i*k);
            int q = r.nextInt(100);
            if (q<75)
                return 204;
            else
                return 204+r.nextInt(4);
        } else
        {
            // md here is 5 to 14 except 10, all above 4, so these blocks get 203.
            if (md>4)
            {
                return 203;
            } else
            {
                return super.d(iblockaccess, i, j, k, l);
            }
        }
    }

    @Override
    public int a(int i, Random random, int j)
    {
        // md 10 gives the itemArtifactTainted id, md below 5 or 15 gives 0, the rest give the
        // itemComponents id; c follows the same bands with 4, 0 and 12.
        if (i==10)
        {
            return mod_ThaumCraft.itemArtifactTainted.bQ;
        } else
        if ((i<5 || i==15))
        {
            return 0;
        } else
        {
            return mod_ThaumCraft.itemComponents.bQ;
        }
    }

    protected int c(int meta)
    {
        if(meta==10)
        {
            return 4;
        } else
        if ((meta<5 || meta==15))
        {
            return 0;
        } else
        {
            return 12;
        }
    }

    public int quantityDropped(int i, int j, Random random)
    {
        if(i==10)
        {
            // nextInt(15) gives 0 to 14, so j = 0 returns 1 once in 15 and j of 14 or more always
            // returns 1.
            if(random.nextInt(15) <= j)
            {
                return 1;
            } else
            {
                return 0;
            }
        }
        if ((i<5 || i==15))
        {
            return 0;
        } else
        {
            // Here i is 5 to 14 (not 10), so the chance is (i + j) / 16: md 5 with j 0 gives 5 in
            // 16, and i + j of 16 or more always gives 1.
            if(random.nextInt(16) < i+j)
            {
                return 1;
            } else
            {
                return 0;
            }
        }
    }

    @Override
    public void a(World world, int i, int j, int k, Random random)
    {
        // Nothing happens while world.F is set; otherwise the tick goes to handleTaintedPlants.
        if(world.F)
        {
            return;
        } else
        {
        	ThaumCraftCore.handleTaintedPlants(world, i, j, k);
            return;
        }
    }
}
