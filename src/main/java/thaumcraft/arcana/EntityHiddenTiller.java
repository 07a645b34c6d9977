/*
 * Tills a patch of ground through a chain of invisible, non-colliding entities that trail the
 * client player. After its delay, each tiller scans the 3×3 cells at its start height. It tills
 * the first one for which ForgeHooks.onUseHoe returns true or which is grass or dirt under air. A
 * success wears the item in stackSlot by one, spawns a child tiller on that cell with delay 2,
 * makes this one wait 6 ticks and bumps the shared blockCount. A tiller dies when no cell
 * qualifies, the tool is worn or missing, or blockCount reaches 32.
 */
package thaumcraft.arcana;

import forge.ForgeHooks;

import unnamed.ModLoader;
import unnamed.ThaumCraftCore;
import unnamed.NBTTagCompound;
import unnamed.Vec3D;
import unnamed.DamageSource;
import unnamed.Entity;
import unnamed.Block;
import unnamed.World;
import unnamed.EntityPlayer;

public class EntityHiddenTiller extends Entity
{
    private int startX;
    private int startY;
    private int startZ;
    /**
     * Static, so every tiller uses the world from the most recent constructor call.
     */
    private static World world;
    private int stackSlot;
    private EntityPlayer player;
    /**
     * Shared by all tillers and only ever incremented here. Once 32 cells have been tilled in
     * total, each tiller dies on its next tick.
     */
    public static int blockCount=0;
    public int delay;

    public EntityHiddenTiller(World par1World) {
        super(par1World);
        this.preventEntitySpawning = true;
        world=par1World;
        this.setSize(0.0F, 0.0F);
        player=ModLoader.getMinecraftInstance().thePlayer;
    }


    public EntityHiddenTiller(World par1World,int x,int y,int z,int stack){
        this(par1World);
        startX=x;
        startY=y;
        startZ=z;
        o=ModLoader.getMinecraftInstance().thePlayer.o;
        p=ModLoader.getMinecraftInstance().thePlayer.p;
        q=ModLoader.getMinecraftInstance().thePlayer.q;
        stackSlot=stack;
    }

    @Override
    public void onUpdate()
    {
    	if (blockCount>=32){this.setDead();return;}
        // Damage must stay strictly below max. Otherwise, including when the slot is empty, the
        // slot is cleared and the break sound plays.
        if (player.inventory.getStackInSlot(stackSlot)!=null &&
                player.inventory.getStackInSlot(stackSlot).getItemDamage()<player.inventory.getStackInSlot(stackSlot).getMaxDamage())
        {
                this.l=o;
                this.m=p;
                this.n=q;
                o=ModLoader.getMinecraftInstance().thePlayer.o;
                p=ModLoader.getMinecraftInstance().thePlayer.p;
                q=ModLoader.getMinecraftInstance().thePlayer.q;

                // Waiting tillers still trail the player. Children wait 2 ticks and a tiller that
                // has just tilled waits 6.
                if (delay>0){delay--;return;}

                // Scans x, then z, at one y only, start cell included. Already-tilled farmland
                // fails the grass/dirt test, so the chain mostly spreads to untilled cells.
                for (int xx=-1;xx<2;xx++){
                   for (int zz=-1;zz<2;zz++){
                            if (player.inventory.getStackInSlot(stackSlot)!=null &&
                                    player.inventory.getStackInSlot(stackSlot).getItemDamage()<player.inventory.getStackInSlot(stackSlot).getMaxDamage()){
                               // When the hook returns true, the cell counts as tilled without
                               // this class changing the block itself.
                               if (ForgeHooks.onUseHoe(player.inventory.getStackInSlot(stackSlot), player, world, startX+xx, startY, startZ+zz)){
                            	   player.inventory.getStackInSlot(stackSlot).damageItem(1, player);
                            	   EntityHiddenTiller et=new EntityHiddenTiller(world,startX+xx,startY,startZ+zz,stackSlot);
                            	   et.delay=2;
                            	   world.spawnEntityInWorld(et);
                            	   delay=6;
                            	   blockCount++;
                            	   return;
                               }else{
                                   int id1=world.getBlockId(startX+xx, startY, startZ+zz);
                                   int id2=world.getBlockId(startX+xx, startY+1, startZ+zz);
                                   // Tills only grass or dirt with air (id 0) directly above.
                                   // Example: dirt under a flower is skipped.
                                   if (id2==0 && (id1==Block.grass.blockId || id1==Block.dirt.blockId)){
                                	   Block block = Block.farmland;
                                	   // Plays farmland's step sound at half volume and 0.8 pitch,
                                	   // centred on the cell.
                                	   world.playSound((double)((float)startX+xx + 0.5F), (double)((float)startY + 0.5F), (double)((float)startZ+zz + 0.5F), block.stepSound.getSoundName(), block.stepSound.getVolume() / 2.0F, block.stepSound.getPitch() * 0.8F);
                                	   ThaumCraftCore.sparkleUp(world, startX+xx, startY+1, startZ+zz,0);
                                	   world.setBlock(startX+xx, startY, startZ+zz,block.blockId);
                                	   player.inventory.getStackInSlot(stackSlot).damageItem(1, player);
                                	   EntityHiddenTiller et=new EntityHiddenTiller(world,startX+xx,startY,startZ+zz,stackSlot);
                                	   et.delay=2;
                                	   world.spawnEntityInWorld(et);
                                	   delay=6;
                                	   blockCount++;
                                	   return;
                                   }
                               }

                            }else{
                                // The tool broke during the scan: the slot is emptied and this
                                // tiller stops.
                                player.inventory.setInventorySlotContents(stackSlot, null);
                                world.playSoundAtEntity(player, "random.break", 0.5F, 1.0F);
                                this.setDead();
                        	    return;
                            }
                        }
                    }

            // No cell in the 3×3 ring could be tilled, so this link ends.
            this.setDead();
        }else{
            player.inventory.setInventorySlotContents(stackSlot, null);
            world.playSoundAtEntity(player, "random.break", 0.5F, 1.0F);
            this.setDead();
        }

    }

	/**
	 * Nothing is saved, so a reloaded tiller has no start cell or slot.
	 */
	protected void entityInit()
    {
    }

    protected void readEntityFromNBT(NBTTagCompound nbt)
    {

    }

    protected void writeEntityToNBT(NBTTagCompound nbt)
    {

    }

    public float getRiderEyeHeight()
    {
        return 0.0F;
    }

    /**
     * Ignores collisions and damage, so only the tool state, blockCount or a lack of work can end
     * it.
     */
    @Override
    public boolean canBeCollidedWith(){
    	return false;
    }

    @Override
    public boolean attackEntityFrom(DamageSource damagesource, int i)
    {
    	return false;
    }


	public boolean canRenderAt(Vec3D pos) {
		return true;
	}

}
