/*
 * Defines a pickaxe-based item that replaces the drops of broken blocks with their furnace results
 * and, on use, guides a wisp toward the nearest top-valued block as the crusher does, at a cost of
 * 8 points. onBlockStartBreak does the whole break itself when every drop smelts: it removes the
 * block, spawns the smelted items and returns true; in every other case it returns false. Hits
 * play a fire sound and call e(3) on the struck entity.
 */
package thaumcraft.arcana;

import forge.ITextureProvider;

import java.util.ArrayList;

import thaumcraft.Config;
import thaumcraft.FXGuideWisp;
import thaumcraft.api.IVisRepairable;
import thaumcraft.api.RecipesCrucible;

import unnamed.ModLoader;
import unnamed.ThaumCraftCore;
import unnamed.ItemStack;
import unnamed.EntityLiving;
import unnamed.ais;
import unnamed.au;
import unnamed.Vec3D;
import unnamed.FurnaceRecipes;
import unnamed.EnumRarity;
import unnamed.EntityItem;
import unnamed.mod_ThaumCraft;
import unnamed.Block;
import unnamed.EnumToolMaterial;
import unnamed.World;
import unnamed.EntityPlayer;

public class ItemElementalPickFire extends au implements ITextureProvider, IVisRepairable
{

	private int targetBlockId;
    private int targetMetadata;
	
	
    public ItemElementalPickFire(int i, EnumToolMaterial toolMaterial)
    {
        super(i, toolMaterial);
        // Adds one to the inherited field a after the super constructor.
        a+=1;
    }

    public String getTextureFile()
    {
        return "/thaumcraft/resources/items.png";
    }

    public EnumRarity f(ItemStack itemstack)
    {
        return EnumRarity.c;
    }

    @Override
	public float visRepairCost()
	{
		return 0.7f;
	}

	@Override
	public boolean a(ItemStack itemstack, EntityLiving entityliving,
			EntityLiving entityliving1)
	{
    	World world = ModLoader.getMinecraftInstance().f;
		
		world.a(entityliving,"fire.ignite", 1.0F, d.nextFloat() * 0.4F + 0.8F);
		entityliving.e(3); 
		
    	
        return super.a(itemstack, entityliving, entityliving1);
	}

	public boolean onBlockStartBreak(ItemStack itemstack, int i, int j, int k, EntityPlayer player)
	{
		World world = ModLoader.getMinecraftInstance().f;
		
		targetBlockId = world.a(i, j, k);
		// Block.aO is handled as Block.aN, so its drops and sound come from Block.aN.
		if (targetBlockId == Block.aO.bO) targetBlockId = Block.aN.bO;
        targetMetadata = world.e(i, j, k);
        
        ArrayList<ItemStack> items = Block.m[targetBlockId].getBlockDropped(world, i, j, k, targetMetadata, ais.e(player.ap));
        
        // Replace the drops with their smelted results
        if (items!= null && items.size()!= 0 && (Config.toolShift || !player.V()) && (!Config.toolShift || player.V()) )
        {
        	
        	 // If any drop has no furnace result, normal breaking runs, so all drops are checked
        	 // before any is handled.
        	 for (ItemStack item : items) if (FurnaceRecipes.a().getSmeltingResult(item) == null) return false;
        	 // Every drop repeats the poof, sound, removal and one point of wear, so a block with
        	 // two drops costs two points.
        	 for (ItemStack item : items)
        	    {
        		// A new stack is built from the result's a(), stackSize and i().
        		ItemStack dropped = new ItemStack(FurnaceRecipes.a().getSmeltingResult(item).a(),FurnaceRecipes.a().getSmeltingResult(item).stackSize,FurnaceRecipes.a().getSmeltingResult(item).i());
        	
		        ThaumCraftCore.poofSmelt(world, i, j, k);
		        world.a(i + 0.5F, j + 0.5F, k + 0.5F, Block.m[targetBlockId].cb.a(), (Block.m[targetBlockId].cb.b() + 1.0F) / 2.0F, Block.m[targetBlockId].cb.c() * 0.8F);
		        world.g(i, j, k, 0);
		            
		        float spread = 0.7F;
		        // Each offset is nextFloat*0.7 + 0.15, keeping the item between 0.15 and 0.85
		        // inside the block.
		        double vx = (double)(world.r.nextFloat() * spread) + (double)(1.0F - spread) * 0.5D;
		        double vy = (double)(world.r.nextFloat() * spread) + (double)(1.0F - spread) * 0.5D;
		        double vz = (double)(world.r.nextFloat() * spread) + (double)(1.0F - spread) * 0.5D;
		        EntityItem entityitem = new EntityItem(world, i + vx, j + vy, k + vz, dropped);
		        entityitem.delayBeforeCanPickup = 10;
		
		        world.a(entityitem);
		        
		    	itemstack.a(1, player);
	    		// When i() reaches j() the slot ap.c is emptied and random.break plays.
	    		if (itemstack.i() >= itemstack.j())
	    		{
	    		player.ap.a(player.ap.c, (ItemStack)null);
	    		world.a(player, "random.break", 0.5F, 1.0F);
	    		}
        		}
        	 // true is returned after the drops are handled here.
        	 return true;
        }
        return false;
	}


    @Override
    public ItemStack a(ItemStack item, World world, EntityPlayer player)
    {
    	item.a(8, player);

        int x = (int) player.o;
        int y = (int) player.p;
        int z = (int) player.q;
        
        Vec3D vec3d = player.k(5.0F);

        boolean found = false;
        float fval = 0;
        ArrayList<Vec3D> points = new ArrayList<Vec3D>();
            
        world.a(player, "fire.ignite", 1.0F, d.nextFloat() * 0.4F + 0.8F);
        
        // Collect the most valuable nearby blocks
        for (int q = x - 8; q <= x + 8; q++)
        {
    	for (int r = y - 8; r <= y + 8; r++)
        {
    	for (int v = z - 8; v <= z + 8; v++)
        {
    		// Layers outside 0 to world.b()-1 are skipped.
    		if (r<0||r>=world.b()) continue;
    	
			int bi = world.a(q, r, v);
			int bm = world.e(q,r,v);
			
			float value = RecipesCrucible.smelting().getSmeltingResult(new ItemStack(bi, 1, bm), true, true);
			
			if (value==0f && bi==mod_ThaumCraft.blockOreCrystals.bO) value = 50f; 
			
			// Same ranking as the crusher: ties append, and a higher value above 1 clears the
			// list.
			if (value>1 && value==fval)
			{
				found = true;
				fval=value;	            				
				points.add(Vec3D.b(q,r,v));
			}
			else
			if (value>1 && value>fval)
			{
				points.clear();
				found = true;
				fval=value;	            				
				points.add(Vec3D.b(q,r,v));		            				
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
    		 for (Vec3D p : points)
    		 {
    			 // Strict < keeps the earliest of equally close points.
    			 double dist = player.g(p.a,p.b,p.c);
    			 if (dist < ldist)
    			 {
    				 ldist = dist;
    				 fx = p.a;
    				 fy = p.b;
    				 fz = p.c;
    			 }
    		 }
    		 
		     FXGuideWisp wisp = new FXGuideWisp(world, player.o+vec3d.a*0.3f,player.p+vec3d.b*0.3f, player.q+vec3d.c*0.3f,fx+0.5d,fy+0.5d,fz+0.5d,0.3f,0,4,true); 
	         ModLoader.getMinecraftInstance().j.a(wisp);  
	        } 	
		return super.a(item, world, player);    

    }




	
	
}
