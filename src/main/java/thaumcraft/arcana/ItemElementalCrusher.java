/*
 * Defines a tool item that uses fixed mining speeds for some blocks, knocks back what it hits,
 * breaks matching neighbours of a mined block, and on use points a wisp at a nearby block with the
 * highest crucible value. onBlockStartBreak stores the id and metadata found at the mined position
 * in two fields, and the five-argument a reads them afterwards, so the code relies on that call
 * order. The right-click a scans a 17x17x17 cube around the player, keeps every block tied for the
 * top value above 1, and aims an FXGuideWisp at the closest one.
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
import unnamed.Material;
import unnamed.EntityLiving;
import unnamed.Vec3D;
import unnamed.ItemTool;
import unnamed.EnumRarity;
import unnamed.mod_ThaumCraft;
import unnamed.Block;
import unnamed.EnumToolMaterial;
import unnamed.World;
import unnamed.EntityPlayer;

public class ItemElementalCrusher extends ItemTool implements ITextureProvider, IVisRepairable
{
    private static Block blocksEffectiveAgainst[] = {
        Block.u, Block.v, Block.E, Block.F, Block.aS, Block.aU, Block.aW, 
        Block.aA, Block.bc, Block.by, Block.w, Block.aj, Block.ak, Block.t, 
        Block.Q, Block.ao, Block.H, Block.ai, Block.I, Block.ah, 
        Block.G, Block.aw, Block.ax, Block.aT, Block.bb, Block.N, Block.O, 
        Block.aN, Block.aO, Block.aG, Block.U, Block.T
    };
    /**
     * Written by onBlockStartBreak and read by the five-argument a; kept on the item object, not
     * on an ItemStack.
     */
    private int targetBlockId;
    private int targetMetadata;

    public ItemElementalCrusher(int i, EnumToolMaterial toolMaterial)
    {
        super(i, 2, toolMaterial, blocksEffectiveAgainst);
    }

    @Override
    public float visRepairCost()
    {
        return 1.0F;
    }

    @Override
    public float a(ItemStack itemstack, Block block)
    {
        // Checked in order: 40 for a block with Block.ap's bO, 20 for taint, the inherited field a
        // for Material.f or Material.e, and the ItemTool result otherwise.
        if (block.bO == Block.ap.bO) return 40F;
        if (block.bO == mod_ThaumCraft.blockTaint.bO) return 20F; 
        if (block != null && (block.cd == Material.f|| block.cd == Material.e)) return a;
        return super.a(itemstack, block);
    }

    public String getTextureFile()
    {
        return "/thaumcraft/resources/items.png";
    }

    /**
     * Costs one point of the stack via itemstack.a(1, target), then hands target.a the attacker, 6
     * and the horizontal offset from target to attacker. Example: attacker at o=10, q=5 and target
     * at o=9, q=5 give dx=1, dz=0.
     */
    public boolean a(ItemStack itemstack, EntityLiving target, EntityLiving attacker)
    {
        itemstack.a(1, target);
        double dx = attacker.o - target.o;

        double dz;

        // Pick a random small direction if the two entities are on top of each other
        for (dz = attacker.q - target.q; dx * dx + dz * dz < 0.0001D; dz = (Math.random() - Math.random()) * 0.01D)
        {
            dx = (Math.random() - Math.random()) * 0.01D;
        }

        // By here dx*dx+dz*dz is at least 0.0001, so target.a never receives a zero offset.
        target.a(attacker, 6, dx, dz);
        return true;
    }

    public EnumRarity f(ItemStack itemstack)
    {
        return EnumRarity.c;
    }

    /**
     * Block.aS and Block.aU always pass, the listed blocks need a minimum b.d(), and anything else
     * passes only for Material.e or Material.f. Example: with b.d() of 1, Block.ai passes but
     * Block.ah, which needs 2, does not.
     */
    public boolean a(Block block)
    {
        if (block == Block.aS) return true;
        if (block == Block.aU) return true;
        if (block == Block.ap) return b.d() == 3;
        if (block == Block.ax || block == Block.aw) return b.d() >= 2;
        if (block == Block.ah || block == Block.G) return b.d() >= 2;
        if (block == Block.ai || block == Block.H) return b.d() >= 1;
        if (block == Block.O  || block == Block.N) return b.d() >= 1;
        if (block == Block.aN || block == Block.aO) return b.d() >= 2;
        if (block.cd == Material.e) return true; 
        return block.cd == Material.f;
    }

	public boolean onBlockStartBreak(ItemStack itemstack, int i, int j, int k, EntityPlayer player)
	{
		World world = ModLoader.getMinecraftInstance().f;
		
		// Recorded before the block goes so the later a can compare neighbours with it; nothing
		// else is done and false is returned.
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
    		// With Config.toolShift off, a player whose V() is true gets plain breaking; with it
    		// on, one whose V() is false does. Non-player entities always reach the area code.
    		if ((!Config.toolShift && ((EntityPlayer)entityliving).V()) || (Config.toolShift && !((EntityPlayer)entityliving).V())) 
    			{
    				return super.a(itemstack, i, j, k, l, entityliving);
    			}
    		}
    	
    	// Break matching blocks in the 3x3x3 area around the mined block
    	boolean boom = false;
    	// Block.m is indexed by the recorded targetBlockId, so this depends on onBlockStartBreak
    	// having run for the same break.
    	if ((Block.m[targetBlockId].cd == Material.e || Block.m[targetBlockId].cd == Material.c || 
    			targetBlockId==Block.F.bO || 
    			targetBlockId==Block.aW.bO || 
    			targetBlockId==Block.bc.bO || 
    			targetBlockId==Block.u.bO || 
    			Block.m[targetBlockId].cd == Material.o))
    	{
			// j, k and l are each offset by -1 to 1, giving 27 positions including the centre.
			for(int x = j - 1; x <= j + 1; x++)
	            {
	    			for(int y = k - 1; y <= k + 1; y++)
		            {
		            	for(int z = l - 1; z <= l + 1; z++)
		            	{
		            		// Any exception for one position is swallowed, so that position is
		            		// skipped and the loops go on.
		            		try{
		            		// A neighbour is removed only if it has the same id and metadata as
		            		// the mined block, is not unbreakable (hardness -1) and scores below
		            		// 10 for this entity, and is not taint.
		            		if ((world.a(x, y, z) == targetBlockId) && world.e(x, y, z)==targetMetadata &&
		            				(Block.m[world.a(x, y, z)].getHardness(world.e(x, y, z))!=-1) && 
		            				(Block.m[world.a(x, y, z)].a(entityliving)<10) && 
		            				(world.a(x, y, z))!=mod_ThaumCraft.blockTaint.bO)
		            		{
		            			itemstack.a(1, entityliving);
		            			ThaumCraftCore.poof(world, x, y, z);
		            			// The block's a runs before world.g sets the position to 0,
		            			// because that block is found by reading the id still stored
		            			// there.
		            			Block.m[world.a(x, y, z)].a(world, x, y, z, world.e(x, y, z), 0);
		            			world.g(x, y, z, 0);
		        				boom = true;
		            		}
		            		}
		            		catch (Exception e){}
		                }
		            }
	            }
		}
    	
    	if (boom)
    	 {
    	 // Once i() reaches j() the selected slot ap.c is set to null; the sound pitch lies
    	 // between 1.0 and 1.2.
    	 if (itemstack.i() >= itemstack.j())
 		{
  		((EntityPlayer)entityliving).ap.a(((EntityPlayer)entityliving).ap.c, (ItemStack)null);
 		}
    	 
         world.a(j, k, l, "random.explode", 0.2F, 1.0F + world.r.nextFloat() * 0.2F);
    	 }
		
        return super.a(itemstack, i, j, k, l, entityliving);
	}


    @Override
    public ItemStack a(ItemStack item, World world, EntityPlayer player)
    {
    	// Each use costs 10 points before anything is searched.
    	item.a(10, player);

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
    		// Layers below 0 or at or above world.b() are skipped, clipping the cube vertically.
    		if (r<0||r>=world.b()) continue;
    	
			int bi = world.a(q, r, v);
			int bm = world.e(q,r,v);
			
			float value = RecipesCrucible.smelting().getSmeltingResult(new ItemStack(bi, 1, bm), true, true);
			
			// Ore crystals score 50 when the crucible gives them no value.
			if (value==0f && bi==mod_ThaumCraft.blockOreCrystals.bO) value = 50f; 
			
			// Values of 1 or less are ignored; a tie appends and a higher value clears the list
			// first. Example: values 3, 5, 5 in scan order leave two points and fval 5.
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
    			 double dist = player.g(p.a,p.b,p.c);
    			 // Strict < keeps the earliest point in scan order when distances tie.
    			 if (dist < ldist)
    			 {
    				 ldist = dist;
    				 fx = p.a;
    				 fy = p.b;
    				 fz = p.c;
    			 }
    		 }
    		 
		     // Starts 0.3 along vec3d from the player and aims at the centre of the chosen block,
		     // hence +0.5 on each axis.
		     FXGuideWisp wisp = new FXGuideWisp(world, player.o+vec3d.a*0.3f,player.p+vec3d.b*0.3f, player.q+vec3d.c*0.3f,fx+0.5d,fy+0.5d,fz+0.5d,0.3f,0,4,true); 
	         ModLoader.getMinecraftInstance().j.a(wisp);  
	        } 	
		return super.a(item, world, player);    

    }




	
}
