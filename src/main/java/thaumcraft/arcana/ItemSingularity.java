/*
 * Single-type item with no durability that always shows the enchanted glint. Right-clicking spawns
 * an EntitySingularity from the player and takes one item off the stack.
 */
package thaumcraft.arcana;

import forge.ITextureProvider;

import unnamed.EnumAction;
import unnamed.Item;
import unnamed.ItemStack;
import unnamed.EntityPlayer;
import unnamed.World;

public class ItemSingularity extends Item implements ITextureProvider
{
    public ItemSingularity(int i)
    {
        super(i);
        bR = 64;
        this.setHasSubtypes(false);
        this.setMaxDamage(0);
    }


    public EnumAction getItemUseAction(ItemStack itemstack)
    {
        return EnumAction.BOW;
    }
    
    /**
     * True for every stack, so the glint is always drawn.
     */
    public boolean hasEffect(ItemStack itemstack)
    {
        return true;
    }



    public ItemStack onItemRightClick(ItemStack itemstack, World world, EntityPlayer entityplayer)
    {
    	// Only the server side spawns the entity; the item is used up on both.
    	if (!world.isRemote) world.spawnEntityInWorld(new EntitySingularity(world, entityplayer));
        itemstack.stackSize--;
        return itemstack;
    }
    
    public String getTextureFile()
    {
    	return "/thaumcraft/resources/items.png";
    }


}
