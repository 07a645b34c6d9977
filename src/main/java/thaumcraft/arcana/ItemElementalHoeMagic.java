/*
 * Defines a hoe-based item that on use starts an EntityHiddenTiller on one of two ground blocks
 * with nothing above, and after breaking certain blocks starts an EntityHiddenChopper at the
 * position. onBlockStartBreak records the id and metadata that the five-argument a then checks, so
 * the two calls must happen in that order. Its vis repair cost is 0.5.
 */
package thaumcraft.arcana;

import forge.ITextureProvider;

import java.util.ArrayList;

import thaumcraft.Config;
import thaumcraft.api.IEnchantableItem;
import thaumcraft.api.IVisRepairable;

import unnamed.ModLoader;
import unnamed.ItemStack;
import unnamed.EntityLiving;
import unnamed.EnumRarity;
import unnamed.ic;
import unnamed.Block;
import unnamed.EnumToolMaterial;
import unnamed.World;
import unnamed.EntityPlayer;

public class ItemElementalHoeMagic extends ic implements IEnchantableItem, ITextureProvider, IVisRepairable
{

    private int targetBlockId;
    private int targetMetadata;
    public ItemElementalHoeMagic(int i, EnumToolMaterial toolMaterial)
    {
        super(i, toolMaterial);
    }

    public String getTextureFile()
    {
        return "/thaumcraft/resources/items.png";
    }

	/**
	 * Always 5, whatever the tool material.
	 */
	public int b()
	{
		return 5;
	}
	
	@Override
	public ArrayList acceptableEnchants()
	{
		// A new list on each call, holding two enchantment keys.
		ArrayList l = new ArrayList();
		l.add("enchantment.repair");
		l.add("enchantment.durability");
		return l;
	}
	
    public EnumRarity f(ItemStack itemstack)
    {
        return EnumRarity.c;
    }

    public boolean a(ItemStack itemstack, EntityPlayer player, World world, int x, int y, int z, int side)
    {
        int blockId = world.a(x, y, z);
        int blockAbove = world.a(x, y + 1, z);

        // Fails when player.e(x, y, z) is false or side is 0, and succeeds only when the block
        // above is 0 and the block is Block.u or Block.v.
        if (!player.e(x, y, z) || side == 0)
        {
            return false;
        }
        else if (blockAbove == 0 && (blockId == Block.u.bO || blockId == Block.v.bO))
        {
            EntityHiddenTiller et = new EntityHiddenTiller(world,x, y, z,player.ap.c);
            // blockCount starts at 0 before the tiller is added to the world.
            et.blockCount = 0;
            world.a(et);    
            return true;
        }
        else
        {
            return false;
        }
    }


	public boolean onBlockStartBreak(ItemStack itemstack, int i, int j, int k, EntityPlayer player)
	{
		World world = ModLoader.getMinecraftInstance().f;
		
		targetBlockId = world.a(i, j, k);
        targetMetadata = world.e(i, j, k);
        return false;
	}
    
    @Override
	public boolean a(ItemStack itemstack, int i, int j, int k, int l, EntityLiving entityliving)
	{
    	World world = ModLoader.getMinecraftInstance().f;
    	if (entityliving instanceof EntityPlayer) 
    		{
    		if ((!Config.toolShift && ((EntityPlayer)entityliving).V()) || (Config.toolShift && !((EntityPlayer)entityliving).V())) 
    			{
    				return super.a(itemstack, i, j, k, l, entityliving);
    			}
    		}
    	// Block.az qualifies only at metadata 7; Block.ba and Block.br at any metadata.
    	if ((targetBlockId == Block.az.bO && targetMetadata==7) || (targetBlockId == Block.ba.bO) || (targetBlockId == Block.br.bO))
    	{
    		EntityHiddenChopper et = new EntityHiddenChopper(world, j, k, l,targetBlockId,targetMetadata,((EntityPlayer)entityliving).ap.c);
    		world.a(et);
    	}
		
        return super.a(itemstack, i, j, k, l, entityliving);
	}

	@Override
	public float visRepairCost()
	{
		return 0.5f;
	}


}
