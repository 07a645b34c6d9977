package thaumcraft.arcana;

import forge.ITextureProvider;

import java.util.ArrayList;

import thaumcraft.Config;
import thaumcraft.FXGuideWisp;
import thaumcraft.api.IVisRepairable;
import thaumcraft.api.RecipesCrucible;

import unnamed.ModLoader;
import unnamed.ThaumCraftCore;
import unnamed.aan;
import unnamed.acq;
import unnamed.ais;
import unnamed.au;
import unnamed.bo;
import unnamed.dy;
import unnamed.fo;
import unnamed.fq;
import unnamed.mod_ThaumCraft;
import unnamed.pb;
import unnamed.uk;
import unnamed.xd;
import unnamed.yw;

public class ItemElementalPickFire extends au implements ITextureProvider, IVisRepairable
{

	private int targetBlockId;
    private int targetMetadata;
	
	
    public ItemElementalPickFire(int i, uk toolMaterial)
    {
        super(i, toolMaterial);
        // Raises the base harvest value set by the super constructor by one.
        a+=1;
    }

    public String getTextureFile()
    {
        return "/thaumcraft/resources/items.png";
    }

    public fo f(aan itemstack)
    {
        return fo.c;
    }

    @Override
	public float visRepairCost()
	{
		return 0.7f;
	}

	@Override
	public boolean a(aan itemstack, acq entityliving,
			acq entityliving1)
	{
    	xd world = ModLoader.getMinecraftInstance().f;
		
		world.a(entityliving,"fire.ignite", 1.0F, d.nextFloat() * 0.4F + 0.8F);
		entityliving.e(3); 
		
    	
        return super.a(itemstack, entityliving, entityliving1);
	}

	public boolean onBlockStartBreak(aan itemstack, int i, int j, int k, yw player)
	{
		xd world = ModLoader.getMinecraftInstance().f;
		
		targetBlockId = world.a(i, j, k);
		// This block is treated as its paired variant so that drops and smelting use one id.
		if (targetBlockId == pb.aO.bO) targetBlockId = pb.aN.bO;
        targetMetadata = world.e(i, j, k);
        
        ArrayList<aan> items = pb.m[targetBlockId].getBlockDropped(world, i, j, k, targetMetadata, ais.e(player.ap));
        
        // Replace the drops with their smelted results
        if (items!= null && items.size()!= 0 && (Config.toolShift || !player.V()) && (!Config.toolShift || player.V()) )
        {
        	
        	 for (aan item : items)
        	    {
        		// If any drop has no furnace result, normal breaking runs; drops handled before
        		// that have already consumed the block and durability.
        		if (dy.a().getSmeltingResult(item) == null ) return false;
        		 
        		aan dropped = new aan(dy.a().getSmeltingResult(item).a(),dy.a().getSmeltingResult(item).a,dy.a().getSmeltingResult(item).i());
        	
		        ThaumCraftCore.poofSmelt(world, i, j, k);
		        world.a((float)i + 0.5F, (float)j + 0.5F, (float)k + 0.5F, pb.m[targetBlockId].cb.a(), (pb.m[targetBlockId].cb.b() + 1.0F) / 2.0F, pb.m[targetBlockId].cb.c() * 0.8F);
		        // The block is removed before the smelted item spawns, so the original drops never
		        // appear.
		        world.g(i, j, k, 0);
		            
		        float spread = 0.7F;
		        // Spread 0.7 puts each offset between 0.15 and 0.85 inside the block.
		        double vx = (double)(world.r.nextFloat() * spread) + (double)(1.0F - spread) * 0.5D;
		        double vy = (double)(world.r.nextFloat() * spread) + (double)(1.0F - spread) * 0.5D;
		        double vz = (double)(world.r.nextFloat() * spread) + (double)(1.0F - spread) * 0.5D;
		        fq entityitem = new fq(world, (double)i + vx, (double)j + vy, (double)k + vz, dropped);
		        // Short pickup delay for the spawned item.
		        entityitem.c = 10;
		
		        world.a(entityitem);
		        
		    	// Each smelted drop costs one durability; the tool is removed when it reaches its
		    	// maximum.
		    	itemstack.a(1, player);
	    		if (itemstack.i() >= itemstack.j())
	    		{
	    		player.ap.a(player.ap.c, (aan)null);
	    		world.a(player, "random.break", 0.5F, 1.0F);
	    		}
        		}
        	 return true;
        }
        return false;
	}


    @Override
    public aan a(aan item, xd world, yw player)
    {
    	// Each scan costs 8 durability, less than the crusher's 10.
    	item.a(8, player);

        int x = (int) player.o;
        int y = (int) player.p;
        int z = (int) player.q;
        
        bo vec3d = player.k(5);

        boolean found = false;
        float fval = 0;
        ArrayList<bo> points = new ArrayList<bo>();
            
        world.a(player, "fire.ignite", 1.0F, d.nextFloat() * 0.4F + 0.8F);
        
        // Collect the most valuable nearby blocks
        for (int q = x - 8; q <= x + 8; q++)
        {
    	for (int r = y - 8; r <= y + 8; r++)
        {
    	for (int v = z - 8; v <= z + 8; v++)
        {
    		if (r<0||r>=world.b()) continue;
    	
			int bi = world.a(q, r, v);
			int bm = world.e(q,r,v);
			
			float value = RecipesCrucible.smelting().getSmeltingResult(new aan(bi, 1, bm), true, true);
			
			if (value==0f && bi==mod_ThaumCraft.blockOreCrystals.bO) value = 50f; 
			
			// Same as the crusher: keep every block that shares the highest value above 1, and
			// restart the list when a higher value turns up.
			if (value>1 && value==fval)
			{
				found = true;
				fval=value;	            				
				points.add(bo.b(q,r,v));
			}
			else
			if (value>1 && value>fval)
			{
				points.clear();
				found = true;
				fval=value;	            				
				points.add(bo.b(q,r,v));		            				
			}
			
        }
        }
        }
        
        // Guide a wisp to the closest of them
        if (found)
	        {
    		 double fx = 0;
    		 double fy = 0;
    		 double fz = 0;
    		 double ldist = Double.MAX_VALUE;
    		 for (bo p : points)
    		 {
    			 double dist = player.g(p.a,p.b,p.c);
    			 if (dist < ldist)
    			 {
    				 ldist = dist;
    				 fx = p.a;
    				 fy = p.b;
    				 fz = p.c;
    			 }
    		 }
    		 
		     // The wisp starts in front of the player and aims at the centre of the nearest best
		     // block.
		     FXGuideWisp wisp = new FXGuideWisp(world, player.o+vec3d.a*0.3f,player.p+vec3d.b*0.3f, player.q+vec3d.c*0.3f,fx+0.5d,fy+0.5d,fz+0.5d,0.3f,0,4,true); 
	         ModLoader.getMinecraftInstance().j.a(wisp);  
	        } 	
		return super.a(item, world, player);    

    }




	
	
}
