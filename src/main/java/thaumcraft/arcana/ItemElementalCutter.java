/*
 * Defines a weapon item that chains lightning to nearby creatures on a hit, slows the holder's
 * fall, pulls entities toward the player while in use, and spawns an EntityHiddenChopper after
 * breaking a block of Material.d. onBlockStartBreak stores the id and metadata at the mined
 * position in fields that the five-argument a reads afterwards. The right-click a starts use
 * through entityplayer.c with b's 72000, and onUsingItemTick then runs the pull on each call,
 * wearing the player's current item.
 */
package thaumcraft.arcana;

import forge.ITextureProvider;

import java.util.List;

import thaumcraft.Config;
import thaumcraft.FXWisp;
import thaumcraft.api.IVisRepairable;
import thaumcraft.codechicken.LightningBolt;

import unnamed.ModLoader;
import unnamed.ThaumCraftCore;
import unnamed.ItemStack;
import unnamed.EnumAction;
import unnamed.Material;
import unnamed.EntityLiving;
import unnamed.Vec3D;
import unnamed.EnumRarity;
import unnamed.EntityItem;
import unnamed.MathHelper;
import unnamed.mod_ThaumCraft;
import unnamed.Entity;
import unnamed.nx;
import unnamed.Block;
import unnamed.EnumToolMaterial;
import unnamed.AxisAlignedBB;
import unnamed.World;
import unnamed.EntityPlayer;

public class ItemElementalCutter extends nx implements ITextureProvider, IVisRepairable
{
    private int weaponDamage;

    private int targetBlockId;
    private int targetMetadata;
    
    
    public ItemElementalCutter(int i, EnumToolMaterial toolMaterial)
    {
        super(i, toolMaterial);
        // Fixed at construction as 4 plus toolMaterial.c(), and returned unchanged by a(Entity).
        weaponDamage = 4 + toolMaterial.c();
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
	public boolean a(ItemStack itemstack, EntityLiving entityliving,
			EntityLiving entityliving1)
	{
    	World world = ModLoader.getMinecraftInstance().f;
    	
    	world.a(entityliving1.o, entityliving1.p, entityliving1.q, "thaumcraft.swing", 0.5F, 1.0F);
    	
    	// The box reaches 4 blocks horizontally and 2 vertically around entityliving; players,
    	// traveling trunks and carpets are left out below.
    	List list = world.b(entityliving, AxisAlignedBB.b(entityliving.o - 4.0D, entityliving.p - 2.0D, entityliving.q - 4.0D, entityliving.o + 4.0D, entityliving.p + 2.0D, entityliving.q + 4.0D));

    	// Chain lightning to nearby living entities
    	for (int i = 0; i < list.size(); i++)
        {
    		if(list.get(i) instanceof EntityLiving && !(list.get(i) instanceof EntityPlayer) && !(list.get(i) instanceof EntityTravelingTrunk) && !(list.get(i) instanceof EntityCarpet))
    		{
    		   EntityLiving entityliving2 = (EntityLiving)list.get(i);
    		   world.a(entityliving2.o, entityliving2.p, entityliving2.q, "thaumcraft.zap", 0.5F, 1.0F);
    	       // Each bolt runs from half of J above the bottom of entityliving's box to the same
    	       // height on the other entity, and entityliving1 is set as its wrapper with damage 4
    	       // before finalizeBolt.
    	       LightningBolt fb = new LightningBolt(world, entityliving.o, entityliving.boundingBox.b + entityliving.J/2,entityliving.q, entityliving2.o, entityliving2.boundingBox.b + entityliving2.J/2,entityliving2.q, world.r.nextLong(), 6,5f,4);	
    	       fb.defaultFractal();
    	       fb.setWrapper(entityliving1);
    	       fb.setType(2);
    	       fb.setDamage(4);
    	       fb.finalizeBolt();
    	       ThaumCraftCore.poof(world, (float) entityliving2.o-0.5f, (float) entityliving2.p-0.5f+entityliving2.J/2, (float) entityliving2.q-0.5f);
    		} 
        }

    	
        return super.a(itemstack, entityliving, entityliving1);
	}



	public int a(Entity entity)
    {
        return weaponDamage;
    }

    public float a(ItemStack itemstack, Block block)
    {
        if (block.bO == Block.W.bO) return 15F;
        if (block.bO ==mod_ThaumCraft.blockTaint.bO) return 10F;
        // 15 for Block.W, 10 for taint, the field a for Material.d, and 1.5 for anything else.
        return block != null && (block.cd == Material.d) ? a : 1.5F;
    }

    public boolean a()
    {
        return true;
    }

    public EnumAction c(ItemStack itemstack)
    {
        return EnumAction.d;
    }

    public int b(ItemStack itemstack)
    {
        return 72000;
    }

	public void a(ItemStack is, World world,
			Entity entity, int slot, boolean inHand)
	{
        // Slow the fall while held
        if (entity.s < 0 && inHand)
        {
            // Applied on every call while s stays negative, so s=-0.5 becomes -0.45 and M is cut
            // to three quarters.
            entity.M *= (float) (3.0/4f);
            entity.s *= 0.9D;
        }
	}



	@Override
	public void onUsingItemTick(ItemStack stack, EntityPlayer player,
			int count)
	{
	    	World world = ModLoader.getMinecraftInstance().f;
	    	boolean pulled = false;
	    	
	    	// Pull nearby entities toward the point in front of the player
	    	List list = world.a(Entity.class, AxisAlignedBB.b(player.o - 10f, player.p - 10.0f, player.q - 10f, player.o + 10f, player.p + 10f, player.q +10f));
	     	for (int i = 0; i < list.size(); i++)
	        {
	    		Entity entity = (Entity)list.get(i);
	    		if(!(entity instanceof EntityPlayer) && !(entity instanceof EntityTravelingTrunk) && !(entity instanceof EntityCarpet))
	    		{
		    		Vec3D look = player.k(1.0F);
					// For an EntityItem look is halved, so the item is drawn toward the player
					// plus look rather than the player plus twice look.
					if (entity instanceof EntityItem)
					{
						look.a = look.a/2;
						look.b = look.b/2;
						look.c = look.c/2;
					}	

					
		    		double dirx = entity.o - player.o-look.a*2;		    		
		    		double diry = entity.p - player.p + player.J/2f-look.b*2;
		    		double dirz = entity.q - player.q-look.c*2;
		    		
		    		// dir points from that target point to the entity; after normalising, 0.3 of
		    		// it is taken off r, s and t, so an entity straight along o from the point
		    		// loses 0.3 from r.
		    		double distance = (double)MathHelper.a((dirx * dirx + diry *diry +  dirz * dirz));
		    		dirx=dirx/distance;
		    		diry=diry/distance;
		    		dirz=dirz/distance;
		    		
		    		double redux = 0.3D;
		    		entity.r -= dirx*redux;
					entity.s -= diry*redux;
					entity.t -= dirz*redux;	
					// Each velocity component is then clamped to -0.3..0.3.
					if (entity.r > 0.3D) entity.r = 0.3D;
					if (entity.r < -0.3D) entity.r = -0.3D;	
					if (entity.s > 0.3D) entity.s = 0.3D;
					if (entity.s < -0.3D) entity.s = -0.3D;	
					if (entity.t > 0.3D) entity.t = 0.3D;
					if (entity.t < -0.3D) entity.t = -0.3D;	
					pulled = true;

	    				boolean spawn = true;
						
						// With Config.lowGfx on, a wisp spawns for about half of the pulled
						// entities.
						if (Config.lowGfx)
							spawn = world.r.nextBoolean();
						if (spawn)
						{
							FXWisp fx = new FXWisp(world, (float) entity.l, (float) entity.m+0.1f + (float)entity.J/2,(float) entity.n, 0.4f,2);
				    		fx.shrink = true;
				    		fx.blendmode = 1;
					    	ModLoader.getMinecraftInstance().j.a(fx);
						}
	    		
	    		}
	        }
	     	// With anything pulled, one point is taken from player.ap.b() half the time; slot ap.c
	     	// is cleared once stack.i() reaches stack.j().
	     	if (pulled && world.r.nextBoolean())  
	     		{
		    		player.ap.b().a(1, player);
	     		}
	     	if (stack.i() >= stack.j())
	     		{
	     		player.ap.a(player.ap.c, (ItemStack)null);
	     		}
		super.onUsingItemTick(stack, player, count);
	}


	public ItemStack a(ItemStack itemstack, World world, EntityPlayer entityplayer)
    {
    	// Passes the stack and b(itemstack) to entityplayer.c and returns the same stack.
    	entityplayer.c(itemstack, b(itemstack));
        return itemstack;
    }





    /**
     * Returns the enchantability of the tool material.
     */
    public int b()
    {
        return b.e();
    }

    public boolean a(Block block)
    {
        // Only Block.W passes this harvest check.
        return block.bO ==Block.W.bO;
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
    		// Same V() and Config.toolShift gate as the crusher: in the excluded state breaking is
    		// plain.
    		if ((!Config.toolShift && ((EntityPlayer)entityliving).V()) || (Config.toolShift && !((EntityPlayer)entityliving).V())) 
    			{
    				return super.a(itemstack, i, j, k, l, entityliving);
    			}
    		}
    	
    	// Uses the recorded id, so onBlockStartBreak must have run first; the chopper gets the
    	// position, id, metadata and the player's ap.c.
    	if ((Block.m[targetBlockId].cd == Material.d))
    	{
    		EntityHiddenChopper et = new EntityHiddenChopper(world, j, k, l,targetBlockId,targetMetadata,((EntityPlayer)entityliving).ap.c);
    		world.a(et);
    	}
		
        return super.a(itemstack, i, j, k, l, entityliving);
	}


	@Override
	public float visRepairCost() {
		return 1;
	}




}
