package thaumcraft.arcana;

import forge.ITextureProvider;

import java.util.ArrayList;

import thaumcraft.Config;
import thaumcraft.api.IEnchantableItem;
import thaumcraft.api.IVisRepairable;

import unnamed.ModLoader;
import unnamed.aan;
import unnamed.acq;
import unnamed.fo;
import unnamed.ic;
import unnamed.pb;
import unnamed.uk;
import unnamed.xd;
import unnamed.yw;

public class ItemElementalHoeMagic extends ic implements IEnchantableItem, ITextureProvider, IVisRepairable
{

    private int targetBlockId;
    private int targetMetadata;
    public ItemElementalHoeMagic(int i, uk toolMaterial)
    {
        super(i, toolMaterial);
    }

    public String getTextureFile()
    {
        return "/thaumcraft/resources/items.png";
    }

	/**
	 * Fixed enchantability of 5, whatever the material.
	 */
	public int b()
	{
		return 5;
	}
	
	@Override
	public ArrayList acceptableEnchants()
	{
		ArrayList l = new ArrayList();
		l.add("enchantment.repair");
		l.add("enchantment.durability");
		return l;
	}
	
    public fo f(aan itemstack)
    {
        return fo.c;
    }

    public boolean a(aan itemstack, yw player, xd world, int x, int y, int z, int side)
    {
        int blockId = world.a(x, y, z);
        int blockAbove = world.a(x, y + 1, z);

        // Tilling fails without edit permission at this spot or when the bottom face is clicked.
        if (!player.e(x, y, z) || side == 0)
        {
            return false;
        }
        else if (blockAbove == 0 && (blockId == pb.u.bO || blockId == pb.v.bO))
        {
            EntityHiddenTiller et = new EntityHiddenTiller(world,x, y, z,player.ap.c);
            et.blockCount = 0;
            world.a(et);    
            return true;
        }
        else
        {
            return false;
        }
    }


	public boolean onBlockStartBreak(aan itemstack, int i, int j, int k, yw player)
	{
		xd world = ModLoader.getMinecraftInstance().f;
		
		targetBlockId = world.a(i, j, k);
        targetMetadata = world.e(i, j, k);
        return false;
	}
    
    @Override
	public boolean a(aan itemstack, int i, int j, int k, int l, acq entityliving)
	{
    	xd world = ModLoader.getMinecraftInstance().f;
    	if (entityliving instanceof yw) 
    		{
    		if ((!Config.toolShift && ((yw)entityliving).V()) || (Config.toolShift && !((yw)entityliving).V())) 
    			{
    				return super.a(itemstack, i, j, k, l, entityliving);
    			}
    		}
    	// Harvesting only triggers on one crop at full growth (metadata 7) or on two other block
    	// kinds; the chopper takes the player's current slot.
    	if ((targetBlockId == pb.az.bO && targetMetadata==7) || (targetBlockId == pb.ba.bO) || (targetBlockId == pb.br.bO))
    	{
    		EntityHiddenChopper et = new EntityHiddenChopper(world, j, k, l,targetBlockId,targetMetadata,((yw)entityliving).ap.c);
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
