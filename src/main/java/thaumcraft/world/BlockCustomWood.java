/*
 * Implements a wood block whose metadata picks the variant. Variants 0 and 1 shift the chunk's
 * aura, 6 to 9 are four facings of one placeable item, and 5 and 14 have their own textures. On
 * random server ticks, variant 0 moves the aura toward goodVibes. Variant 1 runs ThaumCraftCore's
 * taint handler and now and then moves the aura toward badVibes. Every variant except 14 burns.
 */
package thaumcraft.world;

import forge.ITextureProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

import thaumcraft.FXDrip;
import thaumcraft.SIAuraChunk;

import unnamed.BlockContainer;
import unnamed.EntityLiving;
import unnamed.IBlockAccess;
import unnamed.Material;
import unnamed.MathHelper;
import unnamed.ModLoader;
import unnamed.TileEntity;
import unnamed.ThaumCraftCore;
import unnamed.ItemStack;
import unnamed.World;
import unnamed.mod_ThaumCraft;

public class BlockCustomWood extends BlockContainer implements ITextureProvider
{

    public BlockCustomWood(int i)
    {
        super(i, Material.wood);
        setBlockName("tcbcwood");
        setHardness(2.5F);
        setRequiresSelfNotify();
		setTickRandomly(true);
    }

    public boolean getBlocksMovement(IBlockAccess iblockaccess, int i, int j, int k)
    {
        return true;
    }
    
    
    public TileEntity getBlockEntity()
    {
        // No tile entity is created for any metadata.
        return null;
    }
    
	public String getTextureFile() {return "/thaumcraft/resources/blocks.png";}

    public void addCreativeItems(ArrayList itemList)
    {
        // Any metadata not listed here, such as 2 to 4 or 10 to 13, renders with texture 255.
        itemList.add(new ItemStack(this, 1, 0));
        itemList.add(new ItemStack(this, 1, 1));
        itemList.add(new ItemStack(this, 1, 5));
        itemList.add(new ItemStack(this, 1, 6));
        itemList.add(new ItemStack(this, 1, 7));
        itemList.add(new ItemStack(this, 1, 8));
        itemList.add(new ItemStack(this, 1, 9));
        itemList.add(new ItemStack(this, 1, 14));        
    }
    
    public int getBlockTexture(IBlockAccess iblockaccess, int i, int j, int k, int l)
    {
        int md = iblockaccess.getBlockMetadata(i, j, k);

        if (md==1)
        {
        	if(l < 2) return 236;
        	// Each side picks texture 233 to 235 from the block's position, and Math.abs keeps
        	// Java's negative remainders in range. With i=2, k=3, j=64, side 2 gives 70 % 3 = 1
        	// (texture 234) and side 4 gives 71 % 3 = 2 (texture 235).
        	if(l == 2) return 233+Math.abs((j+(i*k))%3);
        	if(l == 3) return 233+Math.abs((3+j+(i*k))%3);
        	if(l == 4) return 233+Math.abs((1+j+(i*k))%3);
        	if(l == 5) return 233+Math.abs((2+j+(i*k))%3);

        	 return 233;
        }
        
        
        return super.getBlockTexture(iblockaccess,i,j,k,l);
    }
    
    public int getBlockTextureFromSideAndMetadata(int i, int j)
    {
    	// Sides 0 and 1 (bottom and top) take the end texture. For 6 to 9, one side shows 230 and
    	// a neighbouring side 229, turning with the facing: 230 sits on side 2 for 6, side 4 for
    	// 7, side 5 for 8 and side 3 for 9.
    	if (j==0)
    	{
        	if(i < 2) return 232;
    		return 231;
    	}
    	if (j==1)
    	{
	    	if(i < 2) return 236;
    		return 233;
    	}

    	if (j==5)
    	{
        	if(i < 2) return 237;
        	return 224;
    	}
    	if (j==6)
    	{
	    	if(i < 2) return 228;
	    	if(i == 2) return 230;
	    	if(i == 4) return 229;
	    	return 224;
    	}
    	if (j==7)
    	{
	    	if(i < 2) return 226;
	    	if(i == 4) return 230;
	    	if(i == 3) return 229;
	    	return 224;
    	}
    	if (j==8)
    	{
	    	if(i < 2) return 227;
	    	if(i == 5) return 230;
	    	if(i == 2) return 229;
	    	return 224;
    	}
    	if (j==9)
    	{
        	if(i < 2) return 225;
        	if(i == 3) return 230;
        	if(i == 5) return 229;
        	return 224;
    	}
    	if (j==14)
    	{
	    	if(i < 2) return 239;
	    	return 238;
    	}
    	
    	return 255;
    }

    protected int damageDropped(int i)
    {
        // Metadata 6 to 9 all drop as 9, so every facing returns to the one item that
        // onBlockPlacedBy turns again on placement.
        if(i > 5 && i <= 9)
        {
        	return 9;
        } else
        {
        	return i;
        }
    }
    
    public void onBlockPlacedBy(World world, int i, int j, int k, EntityLiving entityliving)
    {
        int md = world.getBlockMetadata(i, j, k);
        if(md > 5 && md <= 9)
        {
            // Yaw becomes a quarter turn: 0 gives 0 (metadata 6), 90 gives 1 (8), 180 gives 2 (9),
            // 270 gives 3 (7). Masking with 3 wraps negatives, so yaw -90 gives floor(-0.5) = -1,
            // which becomes 3.
            int l = MathHelper.floor_double((entityliving.rotationYaw * 4F) / 360F + 0.5D) & 3;
            if(l == 0)
            {
                world.setBlockMetadataWithNotify(i, j, k, 6);
            } 
            if(l == 1)
            {
                world.setBlockMetadataWithNotify(i, j, k, 8);
            }
            if(l == 2)
            {
                world.setBlockMetadataWithNotify(i, j, k, 9);
            }
            if(l == 3)
            {
                world.setBlockMetadataWithNotify(i, j, k, 7);
            }
        }
    }
    
    //Flammable stuff
    public int getFlammability(IBlockAccess world, int x, int y, int z, int metadata, int face)
    {
        // Variant 14 never catches fire; all others have flammability 75 and spread speed 2.
        return metadata != 14 ? 75 : 0;
    }

    public boolean isFlammable(IBlockAccess world, int x, int y, int z, int metadata, int face)
    {
        return metadata != 14;
    }

    public int getFireSpreadSpeed(World world, int x, int y, int z, int metadata, int face)
    {
        return metadata != 14 ? 2 : 0;
    }    
    
    /**
     * Ticks the block if it's been scheduled
     */
    public void updateTick(World world, int i, int j, int k, Random random)
    {
        if(world.isRemote)
        {
            return;
        }
        
        int md = world.getBlockMetadata(i, j, k);

        //alter aura            
        if (md==0)
    	{
        	// The chunk coordinates plus the dimension form the AuraHM key; without an entry the
        	// aura is left unchanged.
        	int x = i >> 4;
        	int z = k >> 4;
        	SIAuraChunk ac = (SIAuraChunk) mod_ThaumCraft.AuraHM.get(Arrays.asList(x,z,ThaumCraftCore.getDimension(world)));
        	if (ac!=null)
        	{
        		// A tick first wears down badVibes by one and adds a goodVibe only when none are
        		// left.
        		if (ac.badVibes>0) ac.badVibes--;
        		else ac.goodVibes++;
        	}
    	}
        if (md==1)
    	{
        	// The taint handler runs on every random tick, while the aura shift below happens 1
        	// time in 10 and mirrors variant 0 by wearing down goodVibes before adding badVibes.
        	ThaumCraftCore.handleTaintedPlants(world, i, j, k);
        	
            //alter aura            
        	int x = i >> 4;
        	int z = k >> 4;
        	SIAuraChunk ac = (SIAuraChunk) mod_ThaumCraft.AuraHM.get(Arrays.asList(x,z,ThaumCraftCore.getDimension(world)));
        	if (ac!=null && random.nextInt(10)==0)
        	{
        		
        		if (ac.goodVibes>0) ac.goodVibes--;
        		else ac.badVibes++;
        	}
    	}

	}
	

	public void randomDisplayTick(World world, int i, int j, int k, Random random)
    {

        int md = world.getBlockMetadata(i, j, k);

        // Only variant 1 drips, gated by the world.i check on the block below and a 1 in 10
        // chance. The drip starts at the block's base, at least 0.1 inside its edges.
        if (md==1 && world.i(i, j-1, k))
        {
        	if (random.nextInt(10)==0)
        	{
				FXDrip drip = new FXDrip(world, i+0.1F+(random.nextFloat()*0.8F), j, k+0.1F+(random.nextFloat()*0.8F) );
				drip.setRBGColorF(0.45f+(world.rand.nextFloat() * 0.2F), 0.15f+(world.rand.nextFloat() * 0.15f), 0.45f+(world.rand.nextFloat() * 0.2F));
				ModLoader.getMinecraftInstance().effectRenderer.addEffect(drip);
				
        	}
        }
        
    }
	
}
