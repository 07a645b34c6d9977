/*
 * Replaces blocks of one id and metadata with another, spreading outward from a start block while
 * the player holds a damageable item in a fixed slot. Each update scans the 27 positions around
 * the start block for a matching block next to open space, as checked by
 * ThaumCraftCore.isAdjacentToOpenBlock. For the first match, if a target item can be taken from
 * the inventory, it gives the old block's drops to the player, places the target block, damages
 * the held item and spawns a new instance at that position to continue the spread. A static
 * counter shared by all instances caps the total number of replacements, and an instance dies once
 * it finds nothing to convert.
 */
package thaumcraft.arcana;

import java.util.ArrayList;
import java.util.Iterator;

import unnamed.Block;
import unnamed.DamageSource;
import unnamed.Entity;
import unnamed.EntityItem;
import unnamed.ItemStack;
import unnamed.ModLoader;
import unnamed.NBTTagCompound;
import unnamed.EntityPlayer;
import unnamed.TCEnchantmentHelper;
import unnamed.ThaumCraftCore;
import unnamed.Vec3D;
import unnamed.World;

public class EntityHiddenTrader extends Entity
{
    private int startX;
    private int startY;
    private int startZ;
    /**
     * The block id and metadata that qualify for replacement, fixed for the whole chain because
     * each spawned instance is given the same values.
     */
    private int blockid;
    private int meta;
    /**
     * The block placed instead, also the id and metadata of the item consumed from the inventory
     * for each replacement.
     */
    private int targetblockid;
    private int targetmeta;
    /**
     * Static, so every instance uses the world passed to the most recently constructed one.
     */
    private static World world;
    private int heldSlot;
    private EntityPlayer player;
    /**
     * Shared by all instances and only incremented here, so the limit applies to the sum of
     * replacements across the whole chain.
     */
    public static int blockCount = 0;
    public int maxCount = 16;
    public int delay;
    
    public EntityHiddenTrader(final World par1World) {
        super(par1World);
        this.S = true;
        EntityHiddenTrader.world = par1World;
        this.setSize(0.0f, 0.0f);
        this.player = ModLoader.getMinecraftInstance().thePlayer;
    }
    
    /**
     * The position starts as a copy of the player's o, p and q values, and the cap is computed
     * from the held item.
     */
    public EntityHiddenTrader(final World world, final int x, final int y, final int z, final int blockId, final int meta, final int targetId, final int targetMeta, final int heldSlot) {
        this(world);
        this.startX = x;
        this.startY = y;
        this.startZ = z;
        this.o = ModLoader.getMinecraftInstance().thePlayer.o;
        this.p = ModLoader.getMinecraftInstance().thePlayer.p;
        this.q = ModLoader.getMinecraftInstance().thePlayer.q;
        this.blockid = blockId;
        this.meta = meta;
        this.targetblockid = targetId;
        this.targetmeta = targetMeta;
        this.heldSlot = heldSlot;
        final int potency = TCEnchantmentHelper.getPotency(this.player.inventory.getStackInSlot(this.heldSlot));
        // For example, a potency of 2 gives a cap of 16 + 2 * 8 = 32 replacements.
        this.maxCount += potency * 8;
    }
    
    @Override
    public void onUpdate() {
        if (EntityHiddenTrader.blockCount >= this.maxCount) {
            this.setDead();
            return;
        }
        // An empty slot or an item whose damage has reached its maximum clears the slot, plays the
        // break sound and stops the chain.
        if (this.player.inventory.getStackInSlot(this.heldSlot) == null || this.player.inventory.getStackInSlot(this.heldSlot).getItemDamage() >= this.player.inventory.getStackInSlot(this.heldSlot).getMaxDamage()) {
            this.player.inventory.setInventorySlotContents(this.heldSlot, (ItemStack)null);
            EntityHiddenTrader.world.playSoundAtEntity(this.player, "random.break", 0.5f, 1.0f);
            this.setDead();
            return;
        }
        // Keeps the last values in l, m and n before refreshing o, p and q from the player, so
        // this tracking runs even during the delay below.
        this.l = this.o;
        this.m = this.p;
        this.n = this.q;
        this.o = ModLoader.getMinecraftInstance().thePlayer.o;
        this.p = ModLoader.getMinecraftInstance().thePlayer.p;
        this.q = ModLoader.getMinecraftInstance().thePlayer.q;
        if (this.delay > 0) {
            --this.delay;
            return;
        }
        // Scan the 3x3x3 neighbourhood around the start block
        final int[] scanMatrix = { 0, 1, -1 };
        // Because the offset order is 0, 1, -1, the first position tested is the start block
        // itself, for example (0,0,0), then (0,0,1) and (0,0,-1).
        for (int a = 0; a <= 2; ++a) {
            for (int b = 0; b <= 2; ++b) {
                for (int c = 0; c <= 2; ++c) {
                    final int x = scanMatrix[a];
                    final int y = scanMatrix[b];
                    final int z = scanMatrix[c];
                    // The height test accepts y from 0 up to and including getHeight, and the
                    // block must match both id and metadata.
                    if (this.startY + y >= 0 && this.startY + y <= EntityHiddenTrader.world.getHeight() && EntityHiddenTrader.world.getBlockId(this.startX + x, this.startY + y, this.startZ + z) == this.blockid && EntityHiddenTrader.world.getBlockMetadata(this.startX + x, this.startY + y, this.startZ + z) == this.meta && ThaumCraftCore.isAdjacentToOpenBlock(this.startX + x, this.startY + y, this.startZ + z)) {
                        // The held item is checked again because it may have been used up since
                        // the check at the top of this update.
                        if (this.player.inventory.getStackInSlot(this.heldSlot) == null || this.player.inventory.getStackInSlot(this.heldSlot).getItemDamage() >= this.player.inventory.getStackInSlot(this.heldSlot).getMaxDamage()) {
                            this.player.inventory.setInventorySlotContents(this.heldSlot, (ItemStack)null);
                            EntityHiddenTrader.world.playSoundAtEntity(this.player, "random.break", 0.5f, 1.0f);
                            this.setDead();
                            return;
                        }
                        // If no target item can be consumed, the scan moves on to the next
                        // position, and the instance dies after all 27 positions fail.
                        if (ThaumCraftCore.consumeInventoryItem(this.targetblockid, this.targetmeta)) {
                            ++EntityHiddenTrader.blockCount;
                            this.dropBlockAsItem(this.startX + x, this.startY + y, this.startZ + z);
                            EntityHiddenTrader.world.setBlockAndMetadataWithNotify(this.startX + x, this.startY + y, this.startZ + z, this.targetblockid, this.targetmeta);
                            this.player.inventory.getStackInSlot(this.heldSlot).damageItem(1, this.player);
                            ThaumCraftCore.blockSparkle(this.k, this.startX + x, this.startY + y, this.startZ + z, 3);
                            EntityHiddenTrader.world.playSoundEffect(this.startX + x + 0.5, this.startY + y + 0.5, this.startZ + z + 0.5, "thaumcraft.zap", 0.25f, 1.0f);
                            // Continue the replacement from the block just converted
                            final EntityHiddenTrader et = new EntityHiddenTrader(EntityHiddenTrader.world, this.startX + x, this.startY + y, this.startZ + z, this.blockid, this.meta, this.targetblockid, this.targetmeta, this.heldSlot);
                            // The child waits 2 updates and this instance waits 4, so it rescans
                            // its own neighbourhood only after the child has had its first turn.
                            et.delay = 2;
                            EntityHiddenTrader.world.spawnEntityInWorld(et);
                            this.delay = 4;
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when no position qualified during this update.
        this.setDead();
    }
    
    private void dropBlockAsItem(final int x, final int y, final int z) {
        // Drops are requested for the stored metadata with a last argument of 0.
        final ArrayList<ItemStack> idroppedlist = Block.blocksList[this.blockid].getBlockDropped(EntityHiddenTrader.world, x, y, z, this.meta, 0);
        final Iterator<ItemStack> iterator1 = idroppedlist.iterator();
        while (iterator1.hasNext()) {
            final ItemStack itemstack1 = iterator1.next();
            // Any stack that does not fit in the inventory is spawned as an item just above the
            // player and can be picked up at once.
            if (!this.player.inventory.addItemStackToInventory(itemstack1)) {
                final EntityItem entityitem = new EntityItem(EntityHiddenTrader.world, this.player.o, this.player.p + 1.0, this.player.q, itemstack1);
                this.k.spawnParticle("explode", this.player.o, this.player.p + 1.0, this.player.q, -0.0, -0.0, -0.0);
                entityitem.delayBeforeCanPickup = 0;
                EntityHiddenTrader.world.spawnEntityInWorld(entityitem);
            }
        }
    }
    
    protected void entityInit() {
    }
    
    public float getEyeHeight() {
        return 0.0f;
    }
    
    @Override
    public boolean canBeCollidedWith() {
        return false;
    }
    
    @Override
    public boolean attackEntityFrom(final DamageSource par1DamageSource, final int par2) {
        return false;
    }
    
    /**
     * Always true, so rendering is never culled by distance.
     */
    public boolean isInRangeToRenderVec3(final Vec3D v) {
        return true;
    }
    
    protected void readEntityFromNBT(final NBTTagCompound nbt) {
    }
    
    protected void writeEntityToNBT(final NBTTagCompound nbt) {
    }
}
