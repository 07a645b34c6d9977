/*
 * Defines a rock ore block with hardness 1.5 and resistance 5. It shows one fixed texture from the
 * shared block sheet on every side and drops itself when mined.
 */
package thaumcraft.world;

import forge.ITextureProvider;

import java.util.ArrayList;
import java.util.Random;

import unnamed.Block;
import unnamed.ItemStack;
import unnamed.Material;

public class BlockCustomOre extends Block implements ITextureProvider
{


    public BlockCustomOre(int i)
    {
        super(i, Material.rock);
        setResistance(5F);
        setHardness(1.5F);
        setStepSound(Block.soundStoneFootstep);
        setBlockName("tcbcinnabarore");
    }

    public void addCreativeItems(ArrayList itemList)
    {
    	itemList.add(new ItemStack(this));
    }

    public int getBlockTextureFromSide(int i)
    { 
        return 192;
    }


    public int idDropped(int i, Random random, int j)
    {
        // Returning the block's own id makes the mined block drop as itself.
        return blockID;
    }
    
	public String getTextureFile() {return "/thaumcraft/resources/blocks.png";}
    
    
}
