/*
 * Implements a family of plants whose metadata picks the variant, which in turn sets light level,
 * particles, drops and sheared item. On random server ticks, variant 3 may replace itself with a
 * large tree from WorldGenGreatwood. That needs bright light above and a chunk aura rich in vis,
 * read from mod_ThaumCraft.AuraHM by chunk coordinates and dimension. Shearing sets metadata 15, a
 * shorn state with texture 255 that cannot be sheared again.
 */
package thaumcraft.world;

import forge.IShearable;
import forge.ITextureProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

import thaumcraft.Config;
import thaumcraft.FXWisp;
import thaumcraft.SIAuraChunk;

import unnamed.Block;
import unnamed.BlockFlower;
import unnamed.IBlockAccess;
import unnamed.ItemStack;
import unnamed.Material;
import unnamed.ModLoader;
import unnamed.ThaumCraftCore;
import unnamed.World;
import unnamed.mod_ThaumCraft;

public class BlockCustomPlants extends BlockFlower implements ITextureProvider, IShearable
{

	public BlockCustomPlants(int i, int j)
	{
		super(i, j, Material.plants);
    	setTickRandomly(true);
        setBlockName("tcbcplants");
        setHardness(0);
        setStepSound(soundGrassFootstep);
        
        float f = 0.4F;
        // The bounds span 0.1 to 0.9 on both horizontal axes and 0 to 0.8 in height.
        setBlockBounds(0.5F - f, 0.0F, 0.5F - f, 0.5F + f, 0.8F, 0.5F + f);
	}

	
	public String getTextureFile() {return "/thaumcraft/resources/blocks.png";}

    protected boolean canThisPlantGrowOnThisBlockID(int i)
    {
        return i == mod_ThaumCraft.blockTaint.blockID || i == Block.grass.blockID || i == Block.dirt.blockID || i == Block.sand.blockID;
    }
	
    public int getBlockTextureFromSideAndMetadata(int i, int j)
    {
    	// Metadata 15 uses texture 255; the other variants sit side by side in the sheet, so
    	// metadata 2 uses blockIndexInTexture + 2.
    	if (j == 15) return 255;
    	return blockIndexInTexture + j;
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
        
        // Only variant 3 grows, with light 9 or more above it and a 1 in 25 chance per random
        // tick.
        if (md==3 && world.getBlockLightValue(i, j+1, k) >= 9 && random.nextInt(25)==0)
        {
        	// Shifting by 4 turns block coordinates into chunk coordinates and floors negatives: i
        	// = -17 gives -2, i = 40 gives 2.
        	int x = i >> 4;
        	int z = k >> 4;
        	byte dim = ThaumCraftCore.getDimension(world);

        	SIAuraChunk ac = (SIAuraChunk) mod_ThaumCraft.AuraHM.get(Arrays.asList(x,z,dim));
        	// A missing aura chunk blocks growth; otherwise vis must exceed half of
        	// Config.auraMax.
        	if (ac!=null && ac.vis > (Config.auraMax*0.5F))
        	{
        	  growGreatTree(world, i, j, k, random);   
        	}
        }
	}
     
    public void growGreatTree(World world, int i, int j, int k, Random random)
    {
        // The plant is cleared first so the generator can build on this spot; if generation fails,
        // the plant is put back with metadata 3.
        world.setBlock(i, j, k, 0);
    	WorldGenGreatwood generator = new WorldGenGreatwood(true);
        if(!generator.generate(world, random, i, j, k))
        {

        	world.setBlockAndMetadata(i, j, k, blockID, 3);
        }
    }    
    
    
    public int idDropped(int i, Random random, int j)
    {
        return 0;
    }

    
    public void dropBlockAsItemWithChance(World world, int i, int j, int k, int l, float f, int i1)
    {

    	// Because idDropped returns 0, the items come from the metadata checks below; variants 2
    	// and 4 give a tainted artifact only 1 time in 10.
    	super.dropBlockAsItemWithChance(world, i, j, k, l, f, i1);

    	if (!world.isRemote && l==0) dropBlockAsItem_do(world, i, j, k, new ItemStack(mod_ThaumCraft.itemPlants,1,0) );
    	if (!world.isRemote && l==1) dropBlockAsItem_do(world, i, j, k, new ItemStack(mod_ThaumCraft.itemComponents,1,2) );
    	if (!world.isRemote && l==3) dropBlockAsItem_do(world, i, j, k, new ItemStack(mod_ThaumCraft.itemPlants,1,3) );
    	if (!world.isRemote && (l==2 || l==4) && world.rand.nextInt(10)==0)
    		dropBlockAsItem_do(world, i, j, k, new ItemStack(mod_ThaumCraft.itemArtifactTainted,1,0) );
    }


    
    public void randomDisplayTick(World world, int i, int j, int k, Random random)
    {

        int md = world.getBlockMetadata(i, j, k);

        // Variant 0 makes a wisp on about half the display ticks, with red 0.3 to 0.6, green and
        // blue 0.7 to 1.0 and tinkle turned off.
        if (md==0 && random.nextBoolean())
        {

        	float cr = 0.3F+(world.rand.nextFloat() * 0.3F);
        	float cg = 0.7F+(world.rand.nextFloat() * 0.3F);
        	float cb = 0.7F+(world.rand.nextFloat() * 0.3F);
        	// The difference of two random floats lies in (-1, 1), so each particle lands within
        	// 0.1 of a point at the plant's centre, 0.6 above its base.
        	float xr = (float)i+0.5F+(world.rand.nextFloat()-world.rand.nextFloat())*0.1F;
        	float yr = (float)j+0.6F+(world.rand.nextFloat()-world.rand.nextFloat())*0.1F;
        	float zr = (float)k+0.5F+(world.rand.nextFloat()-world.rand.nextFloat())*0.1F;

        	FXWisp ef = new FXWisp(world, xr,yr,zr, 0.25F, cr,cg,cb);
        	ef.tinkle = false;
        	ModLoader.getMinecraftInstance().effectRenderer.addEffect(ef);
        }

        if (md==1)
        {
        	float xr = (float)i+0.5F+(world.rand.nextFloat()-world.rand.nextFloat())*0.1F;
        	float yr = (float)j+0.6F+(world.rand.nextFloat()-world.rand.nextFloat())*0.1F;
        	float zr = (float)k+0.5F+(world.rand.nextFloat()-world.rand.nextFloat())*0.1F;


        	world.spawnParticle("smoke", xr,yr,zr, 0.0D, 0.0D, 0.0D);
        	world.spawnParticle("flame", xr,yr,zr, 0.0D, 0.0D, 0.0D);

        }
        
    }

    public int getLightValue(IBlockAccess blockAccess, int x, int y, int z)
    {
    	int md = blockAccess.getBlockMetadata(x, y, z);

    	// Variants 0 and 2 give light 7 and variant 1 gives 10; the rest use the inherited value.
    	if (md==0 || md==2) return 7;
    	if (md==1) return 10;

    	return super.getLightValue(blockAccess, x, y, z);
    }
    
    

	public boolean isShearable(ItemStack item, World world, int x, int y, int z) 
	{
		return world.getBlockMetadata(x, y, z) != 15;
	}

	
	public ArrayList onSheared(ItemStack item, World world, int x, int y, int z, int fortune)
	{
	       ArrayList ret = new ArrayList();
	       // The sheared item carries the current metadata, so variant 1 yields itemPlants damage
	       // 1 here, not the component it drops when broken.
	       ret.add(new ItemStack(mod_ThaumCraft.itemPlants,1,world.getBlockMetadata(x, y, z)));
	       
	       // Setting metadata 15 makes isShearable refuse any further shearing.
	       world.setBlockMetadataWithNotify(x, y, z, 15);
	       
	       return ret;
	}
    
    
    
    
}
