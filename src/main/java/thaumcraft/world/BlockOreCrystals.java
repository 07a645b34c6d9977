/*
 * Implements a crystal cluster fixed to a solid face of a neighbour. A TileCrystalOre keeps its
 * orientation and crystal count, while metadata 0 to 5 picks the type. On random server ticks,
 * crystals multiply and feed the chunk aura: type 5 goes with badVibes, the others with goodVibes.
 * Breaking reverses this. Every removal path copies the count into the static amount map first, so
 * getBlockDropped can drop that many crystals.
 */
package thaumcraft.world;

import forge.ITextureProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Random;

import thaumcraft.Config;
import thaumcraft.FXSparkle;
import thaumcraft.SIAuraChunk;

import unnamed.AxisAlignedBB;
import unnamed.Block;
import unnamed.BlockContainer;
import unnamed.IBlockAccess;
import unnamed.ItemStack;
import unnamed.Material;
import unnamed.ModLoader;
import unnamed.TileEntity;
import unnamed.ThaumCraftCore;
import unnamed.World;
import unnamed.mod_ThaumCraft;

public class BlockOreCrystals extends BlockContainer implements ITextureProvider
{
    public BlockOreCrystals(int i)
    {
        super(i, Material.rock);
        setResistance(2.5F);
        setHardness(0.75F);
        setStepSound(Block.soundGlassFootstep);
        setBlockName("tcbthaumore");
        setRequiresSelfNotify();
		setTickRandomly(true);
		setLightValue(0.8F);
    }

	public void randomDisplayTick(World world, int i, int j, int k, Random random)
    {
        // Only 1 display tick in 9 makes a sparkle; it sits at a random point inside the block and
        // is given the metadata.
        if(random.nextInt(9) != 0)
        {
            return;
        } else
        {

            int md = world.getBlockMetadata(i, j, k);
        
    		FXSparkle ef2 = new FXSparkle(world, (float)i+world.rand.nextFloat(), (float)j+world.rand.nextFloat(), (float)k+world.rand.nextFloat(), 1.0F, md,3);
    		ModLoader.getMinecraftInstance().effectRenderer.addEffect(ef2);
            return;
        }
    }
	
    public void addCreativeItems(ArrayList itemList)
    {
    	for (int a=0; a<6;a++)
    		itemList.add(new ItemStack(this, 1, a));
    }
	
	
    public int getBlockTextureFromSideAndMetadata(int i,int j)
    {
        // Type 0 uses texture 193 and type 5 uses 198, one slot per metadata.
        return 192+1+j;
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
    	int x = i >> 4;
    	int z = k >> 4;
    	int md = world.getBlockMetadata(i, j, k);
    	
    	SIAuraChunk ac = (SIAuraChunk) mod_ThaumCraft.AuraHM.get(Arrays.asList(x,z,ThaumCraftCore.getDimension(world)));
    	if (ac!=null)
    	{
    		// The count comes from the tile entity, which onBlockPlaced sets to 1.
    		int q = ((TileCrystalOre)world.getBlockTileEntity(i, j, k)).crystals;
    		if (md == 5)
    		{
				// With matching vibes present, growth up to 5 has a chance of 1 in 75 × q, e.g. 1
				// in 150 at q = 2. If that fails, a second roll of 1 in 150 × q applies only below
				// 3.
				if (q<5 && ac.badVibes > 0 && random.nextInt(75 * q) == 0)
				{
					((TileCrystalOre)world.getBlockTileEntity(i, j, k)).crystals++;
				}
	    		else if (q<3 && random.nextInt((150 * q)) == 0) ((TileCrystalOre)world.getBlockTileEntity(i, j, k)).crystals++;	
	    		
	    		// While taint stays under a tenth of Config.auraMax, the cluster adds 0 to q − 1
	    		// badVibes, so a single crystal adds none.
	    		if (ac.taint < Config.auraMax / 10) ac.badVibes += random.nextInt(q);
    		}
    		else
    		{   			
    			if (q<5 && ac.goodVibes > 0 && random.nextInt(75 * q) == 0)
	    			{
								((TileCrystalOre)world.getBlockTileEntity(i, j, k)).crystals++;
	    			}
	    		else if (q<3 && random.nextInt((150 * q)) == 0) ((TileCrystalOre)world.getBlockTileEntity(i, j, k)).crystals++;
	    		
	    		// Other types do the same, with vis as the limit and goodVibes as the target.
	    		if (ac.vis < Config.auraMax / 10) ac.goodVibes += random.nextInt(q);
    		}
    	}
	}
    
    public int idDropped(int i, Random random, int j)
    {
        return 0;
    }
    
    /**
     * Counts are keyed by a list of the block's coordinates. Lists compare by element, so a fresh
     * Arrays.asList(i,j,k) finds the entry. The map is static, so every instance shares it.
     */
    public static HashMap amount = new HashMap();

	public ArrayList getBlockDropped(World world, int i, int j, int k, int l, int i1) 
	{
		int q = 0;
		try 
		{
			// A missing entry makes the Integer unboxing throw, so the tile entity is read
			// instead. If that fails too, q stays 0 and null is returned.
			q = (Integer) amount.get(Arrays.asList(i,j,k));
		} 
		catch (Exception e) 
		{
			try 
			{
				q = ((TileCrystalOre)world.getBlockTileEntity(i, j, k)).crystals;
			} catch (Exception ignored) 
			{
			}
		}

		if (q > 0) 
		{
			// Each entry is used once, so a later break at the same coordinates can't reuse an old
			// count.
			amount.remove(Arrays.asList(i,j,k));
		
			ArrayList output = new ArrayList();

			for(int c = 0; c < q; ++c) 
			{
				// Each crystal becomes a stack of one whose damage is the block metadata: 3
				// crystals of type 2 give three itemCrystals stacks of damage 2.
				output.add(new ItemStack(mod_ThaumCraft.itemCrystals,1,l));
			}
			
			return output;
		} 
		else 
		{
			return null;
		}
	}
	
    public void onBlockRemoval(World world, int i, int j, int k)
    {
		try 
		{
			// The count is saved before super.onBlockRemoval runs, while the tile entity can still
			// be read.
			int q = ((TileCrystalOre)world.getBlockTileEntity(i, j, k)).crystals;
			amount.put(Arrays.asList(i,j,k),q);
			
			
	        int md = world.getBlockMetadata(i, j, k);
	        int x = i >> 4;
	    	int z = k >> 4;
	    	
	    	SIAuraChunk ac = (SIAuraChunk) mod_ThaumCraft.AuraHM.get(Arrays.asList(x,z,ThaumCraftCore.getDimension(world)));
	    	// Breaking releases 5 vibes per crystal of the kind opposite to growth: 3 crystals of
	    	// type 2 add 15 badVibes, while type 5 adds goodVibes. An exception skips both the
	    	// record and the aura change, but super still runs.
	    	for (int a=0;a<q;a++)
	    	{
		    	if (ac!=null) 			
		    	{
		    		if (md == 5) ac.goodVibes += 5;
		    		else ac.badVibes += 5;
		    	}
	    	}
		} 
		catch (Exception e) 
		{
		}

        super.onBlockRemoval(world, i, j, k);
    }

    protected int damageDropped(int i)
    {
       return i;
    }
   
    
    
   	public void addCollisionBoxesToList(World world, int i, int j, int k, AxisAlignedBB mask, ArrayList list)
	{

        // Bounds are set from the orientation before the inherited call builds the boxes, so
        // collision matches the cluster. This table must stay equal to the one in
        // setBlockBoundsBasedOnState.
        int orientation = ((TileCrystalOre)world.getBlockTileEntity(i, j, k)).orientation;
        
        // Each box is inset 0.25 on every face except the one toward the support, which reaches
        // the block edge: orientation 1 spans y 0 to 0.75 on a floor, orientation 0 spans y 0.25
        // to 1 under a ceiling.
        float thickness =  0.25F;
        if (orientation == 0) this.setBlockBounds(thickness, thickness, thickness,  1.0F - thickness, 1.0F, 1.0F - thickness);
        if (orientation == 1) this.setBlockBounds(thickness, 0.0F, thickness,  1.0F - thickness, 1.0F - thickness, 1.0F - thickness);
        if (orientation == 2) this.setBlockBounds(thickness, thickness, thickness,  1.0F - thickness, 1.0F - thickness, 1.0F);
        if (orientation == 3) this.setBlockBounds(thickness, thickness, 0.0F,  1.0F - thickness, 1.0F - thickness, 1.0F - thickness);
        if (orientation == 4) this.setBlockBounds(thickness, thickness, thickness,  1.0F, 1.0F - thickness, 1.0F - thickness);
        if (orientation == 5) this.setBlockBounds(0.0F, thickness, thickness,  1.0F - thickness, 1.0F - thickness, 1.0F - thickness);
        
        
		
		super.addCollisionBoxesToList(world, i, j, k, mask, list);
	}

    public void setBlockBoundsBasedOnState(IBlockAccess blockAccess, int i, int j, int k)
    {
        int orientation = ((TileCrystalOre)blockAccess.getBlockTileEntity(i, j, k)).orientation;
        
        float thickness =  0.25F;
        // Orientations outside 0 to 5 leave the bounds from the last call on this shared block
        // object.
        if (orientation == 0) this.setBlockBounds(thickness, thickness, thickness,  1.0F - thickness, 1.0F, 1.0F - thickness);
        if (orientation == 1) this.setBlockBounds(thickness, 0.0F, thickness,  1.0F - thickness, 1.0F - thickness, 1.0F - thickness);
        if (orientation == 2) this.setBlockBounds(thickness, thickness, thickness,  1.0F - thickness, 1.0F - thickness, 1.0F);
        if (orientation == 3) this.setBlockBounds(thickness, thickness, 0.0F,  1.0F - thickness, 1.0F - thickness, 1.0F - thickness);
        if (orientation == 4) this.setBlockBounds(thickness, thickness, thickness,  1.0F, 1.0F - thickness, 1.0F - thickness);
        if (orientation == 5) this.setBlockBounds(0.0F, thickness, thickness,  1.0F - thickness, 1.0F - thickness, 1.0F - thickness);
    }

        
        
      
    
	public String getTextureFile() {return "/thaumcraft/resources/blocks.png";}
    
    
    
    
    
    
    
    
    
    /**
     * The type of render function that is called for this block
     */
    public int getRenderType()
    {
        // Rendering uses the renderer registered under mod_ThaumCraft.renderCrystalsID instead of
        // a full cube.
        return mod_ThaumCraft.renderCrystalsID;
    }

    /**
     * Is this block (a) opaque and (b) a full 1m cube?  This determines whether or not to render the shared face of two
     * adjacent blocks and also whether the player can attach torches, redstone wire, etc to this block.
     */
    public boolean isOpaqueCube()
    {
        return false;
    }

    /**
     * If this block doesn't render as an ordinary block it will return False (examples: signs, buttons, stairs, etc)
     */
    public boolean renderAsNormalBlock()
    {
        return false;
    }

    
    public void onNeighborBlockChange(World world, int i, int j, int k, int l)
    {
        super.onNeighborBlockChange(world, i, j, k, l);

        // The cluster first needs any solid neighbour face at all; if it has none,
        // checkIfAttachedToBlock has already dropped and removed it.
        if (this.checkIfAttachedToBlock(world, i, j, k))
        {
	        int orientation = ((TileCrystalOre)world.getBlockTileEntity(i, j, k)).orientation;
            boolean flag = false;

            // Each orientation is held by one face: 5 by the block at i − 1, 4 by i + 1, 3 by k −
            // 1, 2 by k + 1, 1 below and 0 above. Losing that face detaches the cluster even when
            // other neighbours are solid.
            if (!world.isBlockSolidOnSide(i - 1, j, k, 5) && orientation == 5)
            {
                flag = true;
            }

            if (!world.isBlockSolidOnSide(i + 1, j, k, 4) && orientation == 4)
            {
                flag = true;
            }

            if (!world.isBlockSolidOnSide(i, j, k - 1, 3) && orientation == 3)
            {
                flag = true;
            }

            if (!world.isBlockSolidOnSide(i, j, k + 1, 2) && orientation == 2)
            {
                flag = true;
            }

            if (!world.isBlockSolidOnSide(i, j-1, k, 1) && orientation == 1)
            {
                flag = true;
            }

            if (!world.isBlockSolidOnSide(i, j+1, k, 0) && orientation == 0)
            {
                flag = true;
            }


            if (flag)
            {
            	//remember the crystal count for the drop
        		int q = ((TileCrystalOre)world.getBlockTileEntity(i, j, k)).crystals;
        		// The count must be stored before dropBlockAsItem, because getBlockDropped reads
        		// and deletes it during the drop.
        		amount.put(Arrays.asList(i,j,k),q);
        		
                this.dropBlockAsItem(world, i, j, k, world.getBlockMetadata(i, j, k), 0);
                
            	
            	// Clearing the block also runs onBlockRemoval, which releases the per-crystal aura
            	// here too.
            	world.setBlockWithNotify(i, j, k, 0);
            	// the removal stored the count again after the drop consumed it
            	amount.remove(Arrays.asList(i,j,k));
            }
        }
    }

    /**
     * Drops the block if it can no longer stay at the specified coordinates. Returns whether it stays.
     */
    private boolean checkIfAttachedToBlock(World world, int i, int j, int k)
    {
        // Any solid neighbour face is enough here. On failure, the count is stored, the block
        // dropped and cleared, and the entry deleted, in that order.
        if(!canPlaceBlockAt(world, i, j, k))
        {
    		int q = ((TileCrystalOre)world.getBlockTileEntity(i, j, k)).crystals;
    		amount.put(Arrays.asList(i,j,k),q);
    		
    		
            this.dropBlockAsItem(world, i, j, k, world.getBlockMetadata(i, j, k), 0);
            
            
        	world.setBlockWithNotify(i, j, k, 0);
        	amount.remove(Arrays.asList(i,j,k));
            return false;
        } else
        {
            return true;
        }
    }
    
    public boolean canPlaceBlockOnSide(World world, int i, int j, int k, int l)
    {
        // Side l holds only when the neighbour it points to is solid on the facing side; e.g. l =
        // 1 needs the block below solid on top.
        if(l == 0 && world.isBlockSolidOnSide(i, j + 1, k, 0))
        {
            return true;
        }

        if(l == 1 && world.isBlockSolidOnSide(i, j - 1, k, 1))
        {
            return true;
        }

        if(l == 2 && world.isBlockSolidOnSide(i, j, k + 1, 2))
        {
            return true;
        }

        if(l == 3 && world.isBlockSolidOnSide(i, j, k - 1, 3))
        {
            return true;
        }

        if(l == 4 && world.isBlockSolidOnSide(i + 1, j, k, 4))
        {
            return true;
        }

        return l == 5 && world.isBlockSolidOnSide(i - 1, j, k, 5);
    }

    /**
     * Checks to see if its valid to put this block at the specified coordinates. Args: world, x, y, z
     */
    public boolean canPlaceBlockAt(World world, int i, int j, int k)
    {
        // Placement is allowed when any of the six neighbours is solid on the side facing this
        // block.
        if(world.isBlockSolidOnSide(i - 1, j, k, 5))
        {
            return true;
        }

        if(world.isBlockSolidOnSide(i + 1, j, k, 4))
        {
            return true;
        }

        if(world.isBlockSolidOnSide(i, j, k - 1, 3))
        {
            return true;
        }

        if(world.isBlockSolidOnSide(i, j, k + 1, 2))
        {
            return true;
        }

        if(world.isBlockSolidOnSide(i, j-1, k, 1))
        {
            return true;
        }

        if(world.isBlockSolidOnSide(i, j+1, k, 0))
        {
            return true;
        } 

        else
        {
            return false;
        }
    }

    public void onBlockPlaced(World world, int i, int j, int k, int l)
    {
        
        // Orientation starts at 1, the floor, and keeps it when the clicked side has no solid
        // support.
        int orientation = 1;

        if (l == 0 && world.isBlockSolidOnSide(i, j+1, k, 0))
            orientation = 0;
        else if (l == 1 && world.isBlockSolidOnSide(i, j-1, k, 1))
            orientation = 1;
        else if (l == 2 && world.isBlockSolidOnSide(i, j, k+1, 2))
            orientation = 2;
        else if (l == 3 && world.isBlockSolidOnSide(i, j, k-1, 3))
            orientation = 3;
        else if (l == 4 && world.isBlockSolidOnSide(i+1, j, k, 4))
            orientation = 4;
        else if (l == 5 && world.isBlockSolidOnSide(i-1, j, k, 5))
            orientation = 5;
        
        
    	// Every new cluster starts with one crystal. If the tile entity can't be read as a
    	// TileCrystalOre, the exception is swallowed and neither value is set.
    	try
    	{
    		 TileCrystalOre tile = (TileCrystalOre)world.getBlockTileEntity(i, j, k);
    		 tile.orientation = (short) orientation;
    		 tile.crystals = 1;
    	}catch(Exception e)
    	{}
	}

	public TileEntity getBlockEntity()
	{
	    return new TileCrystalOre();
	}

}
