/*
 * Breaks connected blocks of one id and metadata through a chain of invisible, zero-size entities
 * that never collide and trail the client player. Each tick the chopper copies the player's
 * position into o, p, q. Once its delay runs out, it scans the 27 cells around its start block and
 * breaks the first match. Drops go into the player's inventory or are spilled beside the player,
 * the item in stackSlot takes one point of wear, and a new chopper is spawned at the broken block.
 * A chopper dies when no match remains or the tool is missing or worn through.
 */
package thaumcraft.arcana;

import java.util.ArrayList;

import unnamed.ModLoader;
import unnamed.ItemStack;
import unnamed.NBTTagCompound;
import unnamed.EntityItem;
import unnamed.Vec3D;
import unnamed.DamageSource;
import unnamed.Entity;
import unnamed.Block;
import unnamed.World;
import unnamed.EntityPlayer;

public class EntityHiddenChopper extends Entity
{
    private int startX;
    private int startY;
    private int startZ;
    private int blockid;
    private int meta;
    /**
     * Static, so each constructor call overwrites it and every chopper works in the most recently
     * passed world.
     */
    private static World world;
    private int stackSlot;
    private EntityPlayer player;
    public int delay;

    public EntityHiddenChopper(World par1World) {
        super(par1World);
        this.preventEntitySpawning = true;
        world=par1World;
        this.setSize(0.0F, 0.0F);
        // The acting player is always the client's own player, read from the Minecraft instance.
        player=ModLoader.getMinecraftInstance().thePlayer;
    }


    public EntityHiddenChopper(World par1World,int x,int y,int z,int id,int m,int stack){
        this(par1World);
        startX=x;
        startY=y;
        startZ=z;
        o=ModLoader.getMinecraftInstance().thePlayer.o;
        p=ModLoader.getMinecraftInstance().thePlayer.p;
        q=ModLoader.getMinecraftInstance().thePlayer.q;
        blockid=id;
        meta=m;
        stackSlot=stack;
    }

    @Override
    public void onUpdate()
    {
        // An empty slot, or damage exactly at max, just ends this chopper (the final else). Damage
        // beyond max clears the slot and plays the break sound instead.
        if (player.inventory.getStackInSlot(stackSlot)!=null &&
                player.inventory.getStackInSlot(stackSlot).getItemDamage()!=player.inventory.getStackInSlot(stackSlot).getMaxDamage()){
        if (this.player.inventory.getStackInSlot(stackSlot)!=null &&
                this.player.inventory.getStackInSlot(stackSlot).getItemDamage()<=player.inventory.getStackInSlot(stackSlot).getMaxDamage()){
        this.l=o;
        this.m=p;
        this.n=q;
        o=ModLoader.getMinecraftInstance().thePlayer.o;
        p=ModLoader.getMinecraftInstance().thePlayer.p;
        q=ModLoader.getMinecraftInstance().thePlayer.q;

        // A chopper keeps trailing the player while it waits. New ones wait 2 ticks and a chopper
        // that has just broken a block waits 4, which paces the chain.
        if (delay>0){delay--;return;}

        // Scans x, then y, then z from −1 to 1, start cell included. Only the first match is
        // broken each tick, so a chopper takes at most one block per pass.
        for (int xx=-1;xx<2;xx++){
            for (int yy=-1;yy<2;yy++){
                for (int zz=-1;zz<2;zz++){
                    // Only y from 0 up to and including world.getHeight() is checked.
                    if (startY+yy>=0 && startY+yy<=world.getHeight()){
                        if (world.getBlockId(startX+xx, startY+yy, startZ+zz)==blockid &&
                                world.getBlockMetadata(startX+xx, startY+yy, startZ+zz)==meta){
                            if (this.player.inventory.getStackInSlot(stackSlot)!=null &&
                                    this.player.inventory.getStackInSlot(stackSlot).getItemDamage()!=this.player.inventory.getStackInSlot(stackSlot).getMaxDamage())
                            {
                            if (this.player.inventory.getStackInSlot(stackSlot)!=null &&
                                    this.player.inventory.getStackInSlot(stackSlot).getItemDamage()<=player.inventory.getStackInSlot(stackSlot).getMaxDamage()){
                            // Drops come from the stored id and meta, not the world, and are taken
                            // before the block is set to 0.
                            this.dropBlockAsItem(startX+xx, startY+yy, startZ+zz);
                            world.setBlock(startX+xx, startY+yy, startZ+zz,0);
                            this.player.inventory.getStackInSlot(stackSlot).damageItem(1, player);
                            k.spawnParticle("explode", startX+xx+0.5, startY+yy+0.5, startZ+zz+0.5, -0.0, -0.0, -0.0);

                            world.playSound(startX+xx+0.5, startY+yy+0.5, startZ+zz+0.5,"thaumcraft.swing", 0.3F, 1.0F);
                            world.playSound(startX+xx+0.5, startY+yy+0.5, startZ+zz+0.5,"step.wood", 0.5F, 1.0F);
                            // The child starts at the broken block, so the felling spreads outward
                            // one block per link. This chopper stays and rescans its own start
                            // area after 4 ticks.
                            EntityHiddenChopper et=new EntityHiddenChopper(world,startX+xx,startY+yy,startZ+zz,blockid,meta,stackSlot);
                            et.delay=2;
                            world.spawnEntityInWorld(et);
                            delay=4;
                            return;
                            }else{
                                this.player.inventory.setInventorySlotContents(stackSlot, null);
                                world.playSoundAtEntity(player, "random.break", 0.5F, 1.0F);
                                this.setDead();
                                return;
                            }
                            }else{
                            // Reached when the tool is gone or at exactly max damage in the middle
                            // of the scan.
                            this.setDead();
                            return;
                            }

                        }
                    }
                }
            }
        }
            // No matching block is left around the start cell, so this link of the chain ends.
            this.setDead();
        }else{
            this.player.inventory.setInventorySlotContents(stackSlot, null);
            world.playSoundAtEntity(player, "random.break", 0.5F, 1.0F);
            this.setDead();
        }
        }else{
            this.setDead();
        }
    }
    /**
     * Asks the stored block type for its drops at fortune 0. Each drop that
     * addItemStackToInventory refuses becomes an EntityItem one block above the player, with
     * pickup delay 0 and an explode particle.
     */
    private void dropBlockAsItem(int x,int y,int z){
        ArrayList<ItemStack> list = Block.blocksList[blockid].getBlockDropped(world, x, y, z, meta, 0);

		for (ItemStack drop : list)
        {
            EntityPlayer p=ModLoader.getMinecraftInstance().thePlayer;
            if (!p.inventory.addItemStackToInventory(drop)){
        	EntityItem entityitem=new EntityItem(world,p.o,p.p+1,p.q,drop);
        	k.spawnParticle("explode", p.o, p.p+1, p.q, -0.0, -0.0, -0.0);
        	entityitem.delayBeforeCanPickup=0;
        	world.spawnEntityInWorld(entityitem);
            }
        }
    }
    /**
     * Nothing is tracked or saved, so a reloaded chopper has no start block, id or slot.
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
     * Ignores collisions and damage, so nothing in the world can interrupt the chain.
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
