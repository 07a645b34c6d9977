/*
 * Gives an air-element sword three effects. On a hit, a lightning bolt chains from the struck
 * entity to each nearby living non-player entity. Right-clicking either shoves the entity the
 * player points at within 25 blocks, or launches the player at most once per 1.5 s. While held,
 * onUpdate damps the o/s fields.
 */
package thaumcraft.arcana;

import forge.ITextureProvider;

import java.util.List;

import thaumcraft.api.IVisRepairable;
import thaumcraft.codechicken.LightningBolt;

import unnamed.AxisAlignedBB;
import unnamed.EnumAction;
import unnamed.Entity;
import unnamed.ItemStack;
import unnamed.ItemSword;
import unnamed.EntityLiving;
import unnamed.ModLoader;
import unnamed.EntityPlayer;
import unnamed.ThaumCraftCore;
import unnamed.EnumToolMaterial;
import unnamed.Vec3D;
import unnamed.World;

public class ItemElementalSwordAir extends ItemSword implements ITextureProvider, IVisRepairable
{

    public ItemElementalSwordAir(int i, EnumToolMaterial enumtoolmaterial)
    {
        super(i, enumtoolmaterial);
    }


    public String getTextureFile()
    {
        return "/thaumcraft/resources/items.png";
    }
    
    public EnumAction getItemUseAction(ItemStack itemstack)
    {
        return EnumAction.BLOCK;
    }
    

    public boolean hitEntity(ItemStack itemstack, EntityLiving el, EntityLiving ep)
    {
        World world = ModLoader.getMinecraftInstance().theWorld;
    	world.playSoundEffect(ep.o, ep.p, ep.q, "thaumcraft.swing", 0.5f, 1.0f);

		// The search box reaches 2 on o and q and 1 on p around el, and leaves el itself out.
		List list = world.getEntitiesWithinAABBExcludingEntity(el, AxisAlignedBB.getBoundingBox(el.o - 2d, el.p - 1d, el.q - 2d, el.o + 2d, el.p + 1d, el.q + 2d));

        for(int a =0;a<list.size();a++) {
        	// Players, carpets and traveling trunks are skipped, so the chain only hits other
        	// living entities.
        	if (list.get(a) instanceof EntityLiving && !(list.get(a) instanceof EntityPlayer) && !(list.get(a) instanceof EntityCarpet) && !(list.get(a) instanceof EntityTravelingTrunk)) {

        		EntityLiving etl = (EntityLiving) list.get(a);


        		world.playSoundEffect(etl.o,etl.p,etl.q, "thaumcraft.zap", 0.5f, 1.0f);

        		// Both ends sit at boundingBox.minY plus half of J for their entity.
        		LightningBolt bolt = new LightningBolt(world, 
        	    		el.o, 
        	    		el.boundingBox.minY + (double)(el.J / 2.0F),
        	    		el.q, 
        	    		etl.o,
        	    		etl.boundingBox.minY + (double)(etl.J / 2.0F),
        	    		etl.q, 
        	    		world.rand.nextLong(),
        	    		6,
        	    		5f,
        	    		4);
        		bolt.defaultFractal();
        		// The wrapper, type and damage must be set before finalizeBolt. The damage of 4 is
        		// applied per chained entity.
        		bolt.setWrapper(ep);
        	    bolt.setType(2);
        	    bolt.setDamage(4); 
        	    
        		bolt.finalizeBolt();  
        		
        		ThaumCraftCore.poof(world, (float)etl.o - 0.5F, (float)etl.p - 0.5F + etl.J / 2.0F, (float)etl.q - 0.5F);
        	}
        }
        
    	return super.hitEntity(itemstack, el, ep);
    }
    
    /**
     * This is a millisecond timestamp kept on the item object, not the stack. Starting at 0 allows
     * the first jump at once.
     */
    long lastJump=0;

	public void onUpdate(ItemStack itemstack, World world, Entity entity, int slot, boolean held)
    {
    	// Each update, while held and while s is negative, M is scaled by 0.75 and s by 0.9.
    	if (entity.s<0 && held) {
    		entity.M*=0.75;
			entity.s*=0.9;
    	}

    }


    public ItemStack onItemRightClick(ItemStack itemstack, World world, EntityPlayer entityplayer)
    {

    	
 

    	Vec3D vec3d = entityplayer.getLook(10F);
    	Entity pointedEntity;
    	pointedEntity = ThaumCraftCore.getPointedEntity(world, entityplayer, 25D);


        if (pointedEntity != null) {
        	// The push grows with distance/8. For example, at 16 blocks dist is 2, so r drops by
        	// 2*look.x, s rises by 1 and t drops by 2*look.z.
        	float dist = entityplayer.getDistanceToEntity(pointedEntity)/8f;
        	pointedEntity.r-=vec3d.xCoord*dist;
        	pointedEntity.s+=dist/2.0f;
        	pointedEntity.t-=vec3d.zCoord*dist;
        	ThaumCraftCore.poof(world, (float)pointedEntity.o - 0.5F, (float)pointedEntity.p - 0.5F + pointedEntity.J / 2.0F, (float)pointedEntity.q - 0.5F);
        	world.playSoundAtEntity(entityplayer, "thaumcraft.swing", 0.5f, 1.0f);

        } else {
	        //jump
	    	if (lastJump<System.currentTimeMillis()) {
	    		// r and t are set to three times the look components and s to 0.5 plus look.y,
	    		// with M zeroed.
	    		entityplayer.r = vec3d.xCoord*3D;
	    		entityplayer.s =  0.5d+vec3d.yCoord*1.0D;
	    		entityplayer.t = vec3d.zCoord*3D;
	        	entityplayer.M=0;
	        	world.playSoundEffect(entityplayer.o+entityplayer.r*2D, entityplayer.p+entityplayer.s*2D, entityplayer.q+entityplayer.t*2D, "thaumcraft.swing", 0.25f, 0.5f);
	        	// The next jump is allowed 1500 ms later.
	        	lastJump = System.currentTimeMillis()+1500;
	        	ThaumCraftCore.poof(world, (float)entityplayer.o - 0.5F, (float)entityplayer.p - 1F, (float)entityplayer.q - 0.5F);
	    	}
    	}
    	
      	// One durability is spent on every right-click, including clicks made during the cooldown.
      	itemstack.damageItem(1, entityplayer);
        return itemstack;
    }
    
    public float visRepairCost()
    {
        return 0.7F;
    }


}
