/*
 * A consumable. Used once the day is past tick 6000, it arms a dawn by setting
 * mod_ThaumCraft.dawnInc to 999 and destDawn to the start of the next 24000-tick day, and uses up
 * one stone. In every case it then hands off to the superclass.
 */
package thaumcraft.arcana;

import forge.ITextureProvider;

import unnamed.ItemStack;
import unnamed.EnumRarity;
import unnamed.mod_ThaumCraft;
import unnamed.World;
import unnamed.Item;
import unnamed.EntityPlayer;

public class ItemDawnStone extends Item implements ITextureProvider
{

    public ItemDawnStone(int i)
    {
        super(i);
        this.bR = 16;
        this.a(false);
        g(0);
    }
    
    @Override    
    public String d(ItemStack itemStack)
    {
        return "Dawnstone";
    }
    
    public EnumRarity f(ItemStack itemstack)
    {
        return EnumRarity.c;
    }

    @Override    
    public String getTextureFile()
    {
        return "/thaumcraft/resources/items.png";
    }

    @Override
    public int b(int i)
    {
        return this.bS;
    }
    
    @Override
    public ItemStack a(ItemStack itemstack, World world, EntityPlayer player) {

    	// Schedule the next dawn when used after morning
    	if (mod_ThaumCraft.dawnInc==0 && world.w() % 24000L >= 6000L)
    	{
    		mod_ThaumCraft.dawnInc = 999;
	    	long nextDay = world.w() + 24000L;
			mod_ThaumCraft.destDawn = nextDay - nextDay % 24000L;
			itemstack.stackSize--;
			world.a(player, "thaumcraft.recover", 1.0F, 1.0F);
        }
        return super.a(itemstack, world, player);
    }

}
