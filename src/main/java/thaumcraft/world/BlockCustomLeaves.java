/*
 * Defines a leaf block whose texture and dropped damage come from the low two metadata bits.
 * setGraphicsLevel switches it between see-through and opaque rendering, and random ticks hand
 * tainted leaves to ThaumCraftCore.handleTaintedPlants.
 */
package thaumcraft.world;

import forge.ITextureProvider;

import java.util.ArrayList;
import java.util.Random;

import unnamed.BlockContainer;
import unnamed.IBlockAccess;
import unnamed.ItemStack;
import unnamed.Material;
import unnamed.TileEntity;
import unnamed.ThaumCraftCore;
import unnamed.World;

/**
 * Leaves of the mod's trees: metadata &3 is 0 Greatwood, 1 Silverwood, 2 Tainted. Tainted leaves
 * carry a TileMemory of the block they replaced, so this is a BlockContainer without a default tile.
 */
public class BlockCustomLeaves extends BlockContainer implements ITextureProvider
{
	private int textureIndex;
	/**
	 * Starts true; isOpaqueCube and shouldSideBeRendered read it.
	 */
	private boolean fancy = true;

    public BlockCustomLeaves(int i, int j)
    {
        super(i, j, Material.leaves);
        textureIndex = j;
        setBlockName("tcbcleaves");
        setHardness(0.2F);
        setLightOpacity(1);
        setStepSound(soundGrassFootstep);
        setTickRandomly(true);
    }

    public TileEntity getBlockEntity()
    {
        return null;
    }

	public String getTextureFile() {return "/thaumcraft/resources/blocks.png";}

    public void setGraphicsLevel(boolean fancy)
    {
        this.fancy = fancy;
    }

    public boolean isOpaqueCube()
    {
        return !fancy;
    }

    public boolean shouldSideBeRendered(IBlockAccess iblockaccess, int i, int j, int k, int l)
    {
        // In opaque mode, faces between two of these blocks are hidden.
        if (!fancy && iblockaccess.getBlockId(i, j, k) == blockID) return false;
        return super.shouldSideBeRendered(iblockaccess, i, j, k, l);
    }

    public int getBlockTextureFromSideAndMetadata(int side, int meta)
    {
        // Example: meta 6 gives 6 & 3 = 2, the tainted texture at textureIndex + 2.
        return textureIndex + (meta & 3);
    }

    protected int damageDropped(int meta)
    {
        // Higher metadata bits never reach the dropped item.
        return meta & 3;
    }

    public void addCreativeItems(ArrayList itemList)
    {
        // One stack for each of the three leaf types.
        itemList.add(new ItemStack(this, 1, 0));
        itemList.add(new ItemStack(this, 1, 1));
        itemList.add(new ItemStack(this, 1, 2));
    }

    /**
     * Tainted leaves tick like tainted wood.
     */
    public void updateTick(World world, int i, int j, int k, Random random)
    {
        // Other types ignore the random tick.
        if ((world.getBlockMetadata(i, j, k) & 3) == 2)
        {
            ThaumCraftCore.handleTaintedPlants(world, i, j, k);
        }
    }
}
