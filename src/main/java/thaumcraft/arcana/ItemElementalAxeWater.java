/*
 * A tool built on nx with two behaviours. Breaking a block is split over two calls:
 * onBlockStartBreak saves the block's id and meta into fields, and the later a(...) callback reads
 * them. That callback spawns an EntityHiddenChopper when the saved block's material is Material.d,
 * unless the player's V() state and Config.toolShift say to break plainly. Right-click pulls
 * dropped items within 8 blocks toward the player with wisp effects, and wears the tool one time
 * in three on average.
 */
package thaumcraft.arcana;

import forge.ITextureProvider;

import java.util.List;

import thaumcraft.Config;
import thaumcraft.FXWisp;
import thaumcraft.api.IVisRepairable;

import unnamed.ModLoader;
import unnamed.ItemStack;
import unnamed.Material;
import unnamed.EntityLiving;
import unnamed.EnumRarity;
import unnamed.EntityItem;
import unnamed.MathHelper;
import unnamed.nx;
import unnamed.Block;
import unnamed.EnumToolMaterial;
import unnamed.AxisAlignedBB;
import unnamed.World;
import unnamed.EntityPlayer;

public class ItemElementalAxeWater extends nx implements ITextureProvider,IVisRepairable
{
    /**
     * Written by onBlockStartBreak and read by the next a(...) call, so the two must run in that
     * order for the same block.
     */
    private int blockId;
    private int metadata;

    public ItemElementalAxeWater(int i, EnumToolMaterial enumtoolmaterial)
    {
        super(i, enumtoolmaterial);
    }
    
    @Override
    public String getTextureFile()
    {
        return "/thaumcraft/resources/items.png";
    }

    
    public EnumRarity f(ItemStack itemstack)
    {
        return EnumRarity.c;
    }

	@Override
	public boolean onBlockStartBreak(ItemStack itemstack, int i, int j, int k, EntityPlayer player)
	{
        // This callback gets no World parameter, so the world comes from the client instance.
        World w = ModLoader.getMinecraftInstance().f;
        this.blockId = w.a(i, j, k);
        this.metadata = w.e(i, j, k);
		return false;
	}
    
	@Override
	public boolean a(ItemStack itemstack, int i, int j, int k, int l, EntityLiving entityliving)
	{
        World w = ModLoader.getMinecraftInstance().f;
        
        // With toolShift off, V() true means plain breaking; with it on, V() false does. Either
        // way the chopper is skipped.
        if ((entityliving instanceof EntityPlayer) && ((!Config.toolShift && ((EntityPlayer)entityliving).V()) || (Config.toolShift && !((EntityPlayer)entityliving).V())))
        {
        	return super.a(itemstack, i, j, k, l, entityliving);
        }

        // Reads the id saved at break start, not the current block, which may already be gone. The
        // chopper is given j, k and l, the second to fourth parameters.
        if (Block.m[blockId].cd == Material.d)
        {
        	EntityHiddenChopper ec = new EntityHiddenChopper(w,j,k,l,this.blockId,this.metadata,((EntityPlayer)entityliving).ap.c);
        	w.a(ec);
        }

        return super.a(itemstack, i, j, k, l, entityliving);
	}
	
	@Override
	public float visRepairCost(){
		return 0.7f;
	}
	
    public ItemStack a(ItemStack itemstack,World world,EntityPlayer p){
        // Pull nearby dropped items towards the player
        List list = world.a(EntityItem.class, AxisAlignedBB.b(p.o - 8D, p.p - 8D, p.q - 8D, p.o + 8D, p.p + 8D, p.q + 8D));
        for (int i = 0; i < list.size(); i++)
        {
            EntityItem entity = (EntityItem)list.get(i);
            if (entity instanceof EntityItem){
	            // The direction from player to item is normalised, with half of the player's J
	            // added to the vertical part. Then 0.3 of it is taken from the item's velocity, so
	            // an item 4 blocks east loses 0.3 of eastward speed. After that, each component is
	            // clamped to plus or minus 0.35.
	            double d6 = (entity.o - p.o);
	            double d8 = (entity.p - p.p) + p.J / 2.0F;
	            double d10 = (entity.q - p.q);
	            double d11 = MathHelper.a(d6 * d6 + d8 * d8 + d10 * d10);
	            d6 /= d11;
	            d8 /= d11;
	            d10 /= d11;
	            double d13 = 0.3D;
	            
	            entity.r -= d6 * d13;
	            entity.s -= d8 * d13;
	            entity.t -= d10 * d13;

	            if (entity.r > 0.35D) entity.r = 0.35D;
	            if (entity.r < -0.35D) entity.r = -0.35D;
	            if (entity.s > 0.35D) entity.s = 0.35D;
	            if (entity.s < -0.35D) entity.s = -0.35D;
	            if (entity.t > 0.35D) entity.t = 0.35D;
	            if (entity.t < -0.35D) entity.t = -0.35D;
	            
                boolean dp = true;                
                // With Config.lowGfx on, each item has an even chance of showing a wisp.
                if (Config.lowGfx)
                {
                    dp = world.r.nextBoolean();
                }
                if (dp)
                {	                
	                FXWisp ef = new FXWisp(world, (float) entity.l, (float) entity.m+0.1f, (float) entity.n, 0.4f, 2);
	                ef.shrink = true;
	                ef.blendmode = 1;
	                ModLoader.getMinecraftInstance().j.a(ef);
                }
            }
        }
        // Wear is random: nextInt(3) hits 0 once in three uses on average.
        if (world.r.nextInt(3)==0) itemstack.a(1,p);        
    	return itemstack;
    }
    
}
