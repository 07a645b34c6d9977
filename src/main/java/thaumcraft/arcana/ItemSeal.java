/*
 * Places a seal: the clicked position is moved to the chosen side, then checks run on stack size,
 * permission, height and placement. If they pass, it sets blockAppStone with metadata 0 and
 * attaches a new TileSeal. It then runs the block's placement callbacks, plays a stone step sound
 * and consumes one item. Every damage value shares one name and icon.
 */
package thaumcraft.arcana;

import forge.ITextureProvider;

import unnamed.Block;
import unnamed.EnumAction;
import unnamed.Item;
import unnamed.ItemStack;
import unnamed.EntityPlayer;
import unnamed.World;
import unnamed.mod_ThaumCraft;

public class ItemSeal extends Item implements ITextureProvider
{
    public ItemSeal(int i)
    {
        super(i);
        bR = 16;
        this.setHasSubtypes(true);
        this.setMaxDamage(0);
    }

    @Override
    public String getItemName(ItemStack itemStack) {
    	return "Arcane Seal";
    }
    

    public EnumAction getItemUseAction(ItemStack itemstack)
    {
        return EnumAction.BOW;
    }
    
    public String getTextureFile()
    {
        return "/thaumcraft/resources/blocks.png";
    }
    
	public int getIconFromDamage(int i) {
		return iconIndex;
	}
	
    public boolean onItemUseFirst(ItemStack itemstack, EntityPlayer player, World world, int i, int j, int k, int l)
    {
        int blockId = world.getBlockId(i, j, k);
        // Clicking a workbench keeps the position and forces side 0; clicking snow keeps both
        // position and side.
        if(blockId == Block.workbench.blockID)
        {
            l = 0;
        } else
        if(blockId != Block.snow.blockID)
        {
            // move the target position to the clicked side
            if(l == 0)
            {
                j--;
            }
            if(l == 1)
            {
                j++;
            }
            if(l == 2)
            {
                k--;
            }
            if(l == 3)
            {
                k++;
            }
            if(l == 4)
            {
                i--;
            }
            if(l == 5)
            {
                i++;
            }
        }
        if(itemstack.stackSize == 0)
        {
            return false;
        }
        // A null player skips the permission check.
        if(player != null && !player.canPlayerEdit(i, j, k))
        {
            return false;
        }
        // The topmost layer, world height minus 1, is refused.
        if(j == world.getHeight() - 1)
        {
            return false;
        }
        if(world.canPlaceEntityOnSide(mod_ThaumCraft.blockAppStone.blockID, i, j, k, false, l))
        {
            Block block = Block.blocksList[mod_ThaumCraft.blockAppStone.blockID];
            // The tile entity is attached right after the block is set and before the callbacks
            // run, so they find a TileSeal already in place.
            if (world.setBlockAndMetadata(i, j, k, mod_ThaumCraft.blockAppStone.blockID, 0)) {
	            TileSeal ts = new TileSeal();
    			 world.setBlockTileEntity(i, j, k, ts);
	            if(world.getBlockId(i, j, k) == mod_ThaumCraft.blockAppStone.blockID)
	            {
	                Block.blocksList[mod_ThaumCraft.blockAppStone.blockID].onBlockPlaced(world, i, j, k, l);
	                Block.blocksList[mod_ThaumCraft.blockAppStone.blockID].onBlockPlacedBy(world, i, j, k, player);
	            }
	            // Volume is (step volume + 1) / 2 and pitch is step pitch * 0.8.
	            world.playSoundEffect((float)i + 0.5F, (float)j + 0.5F, (float)k + 0.5F, "step.stone",(block.stepSound.getVolume() + 1.0F) / 2.0F, block.stepSound.getPitch() * 0.8F);
	            itemstack.stackSize--;
            }
            
            
           
           
            
           
            // True is returned even if setting the block failed; in that case no item is consumed.
            return true;
        }
        else
        {
            return super.onItemUseFirst(itemstack, player, world, i, j, k, l);
        }
    }
}
