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

/**
 * Air sword: hits chain lightning to nearby mobs, holding it slows falling, and right-click pushes
 * the pointed entity or throws the player forward.
 */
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
    	world.playSoundEffect(ep.posX, ep.posY, ep.posZ, "thaumcraft.swing", 0.5f, 1.0f);

		// Box is 4 wide and 2 tall around the struck entity; that entity is left out, and so are
		// players, carpets and trunks below.
		List list = world.getEntitiesWithinAABBExcludingEntity(el, AxisAlignedBB.getBoundingBox(el.posX - 2d, el.posY - 1d, el.posZ - 2d, el.posX + 2d, el.posY + 1d, el.posZ + 2d));

        for(int a =0;a<list.size();a++) {
        	if (list.get(a) instanceof EntityLiving && !(list.get(a) instanceof EntityPlayer) && !(list.get(a) instanceof EntityCarpet) && !(list.get(a) instanceof EntityTravelingTrunk)) {

        		EntityLiving etl = (EntityLiving) list.get(a);


        		world.playSoundEffect(etl.posX,etl.posY,etl.posZ, "thaumcraft.zap", 0.5f, 1.0f);

        		// Each bolt starts at the middle height of the struck entity and ends at the
        		// middle height of the other one; the bolt is credited to the attacker.
        		LightningBolt bolt = new LightningBolt(world, 
        	    		el.posX, 
        	    		el.boundingBox.minY + (double)(el.height / 2.0F),
        	    		el.posZ, 
        	    		etl.posX,
        	    		etl.boundingBox.minY + (double)(etl.height / 2.0F),
        	    		etl.posZ, 
        	    		world.rand.nextLong(),
        	    		6,
        	    		5f,
        	    		4);
        		bolt.defaultFractal();
        		bolt.setWrapper(ep);
        	    bolt.setType(2);
        	    bolt.setDamage(4); 
        	    
        		bolt.finalizeBolt();  
        		
        		ThaumCraftCore.poof(world, (float)etl.posX - 0.5F, (float)etl.posY - 0.5F + (float)(etl.height / 2.0F), (float)etl.posZ - 0.5F);
        	}
        }
        
    	return super.hitEntity(itemstack, el, ep);
    }
    
    /**
     * Time in wall-clock milliseconds before another jump is allowed; it lives on the Item, so all
     * holders share it.
     */
    long lastJump=0;

	public void onUpdate(ItemStack itemstack, World world, Entity entity, int slot, boolean held)
    {
    	// Only while falling and held: fall distance shrinks by a quarter each tick and downward
    	// speed by a tenth.
    	if (entity.motionY<0 && held) {
    		entity.fallDistance*=0.75;
			entity.motionY*=0.9;
    	}

    }


    public ItemStack onItemRightClick(ItemStack itemstack, World world, EntityPlayer entityplayer)
    {

    	
 

    	Vec3D vec3d = entityplayer.getLook(10F);
    	Entity pointedEntity;
    	pointedEntity = ThaumCraftCore.getPointedEntity(world, entityplayer, 25D);


        if (pointedEntity != null) {
        	// Push grows with range: at 16 blocks dist is 2, so the lift is 1.
        	float dist = entityplayer.getDistanceToEntity(pointedEntity)/8f;
        	// Horizontal motion is subtracted along the look vector, so the target is drawn toward
        	// the player.
        	pointedEntity.motionX-=vec3d.xCoord*dist;
        	pointedEntity.motionY+=dist/2.0f;
        	pointedEntity.motionZ-=vec3d.zCoord*dist;
        	ThaumCraftCore.poof(world, (float)pointedEntity.posX - 0.5F, (float)pointedEntity.posY - 0.5F + (float)(pointedEntity.height / 2.0F), (float)pointedEntity.posZ - 0.5F);
        	world.playSoundAtEntity(entityplayer, "thaumcraft.swing", 0.5f, 1.0f);

        } else {
	        //jump
	    	if (lastJump<System.currentTimeMillis()) {
	    		entityplayer.motionX = vec3d.xCoord*3D;
	    		// Jump speed is 3 times the look direction sideways plus a base 0.5 upward.
	    		entityplayer.motionY =  0.5d+vec3d.yCoord*1.0D;
	    		entityplayer.motionZ = vec3d.zCoord*3D;
	        	entityplayer.fallDistance=0;
	        	world.playSoundEffect(entityplayer.posX+entityplayer.motionX*2D, entityplayer.posY+entityplayer.motionY*2D, entityplayer.posZ+entityplayer.motionZ*2D, "thaumcraft.swing", 0.25f, 0.5f);
	        	// Cooldown of 1.5 seconds between jumps.
	        	lastJump = System.currentTimeMillis()+1500;
	        	ThaumCraftCore.poof(world, (float)entityplayer.posX - 0.5F, (float)entityplayer.posY - 1F, (float)entityplayer.posZ - 0.5F);
	    	}
    	}
    	
      	// Durability drops by 1 on every right-click, even if the jump was still cooling down.
      	itemstack.damageItem(1, entityplayer);
        return itemstack;
    }
    
    public float visRepairCost()
    {
        return 0.7F;
    }


}
