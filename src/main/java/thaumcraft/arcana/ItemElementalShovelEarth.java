/*
 * Gives an earth-element shovel two behaviours. Right-clicking a block runs a bonemeal-like growth
 * effect and costs 8 durability when anything applied. Mining remembers the target block in
 * onBlockStartBreak, and onBlockDestroyed then clears matching neighbours in a 3x3 area. The
 * shared fields mean the start-break call must come before the destroyed call for the same block.
 * A sneak check against Config.toolShift chooses between normal breaking and the area break.
 */
package thaumcraft.arcana;

import forge.ForgeHooks;
import forge.ITextureProvider;

import thaumcraft.Config;
import thaumcraft.api.IVisRepairable;

import unnamed.Block;
import unnamed.BlockGrass;
import unnamed.BlockMushroom;
import unnamed.BlockSapling;
import unnamed.BlockTallGrass;
import unnamed.EnumAction;
import unnamed.ItemStack;
import unnamed.ItemTool;
import unnamed.EntityLiving;
import unnamed.ModLoader;
import unnamed.Material;
import unnamed.EntityPlayer;
import unnamed.ThaumCraftCore;
import unnamed.EnumToolMaterial;
import unnamed.World;
import unnamed.mod_ThaumCraft;

public class ItemElementalShovelEarth extends ItemTool implements ITextureProvider, IVisRepairable
{

    public ItemElementalShovelEarth(int i, EnumToolMaterial enumtoolmaterial)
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
    
    public float visRepairCost()
    {
        return 0.6F;
    }
    
    public float getStrVsBlock(ItemStack itemstack, Block block)
    {
        // Taint blocks get a fixed speed of 20 whatever the tool material; every other block uses
        // the material's normal speed.
        if (block.blockID == mod_ThaumCraft.blockTaint.blockID) {
        	return 20f;
        }
        return super.getStrVsBlock(itemstack,block);
    }
    
    public boolean onItemUse(ItemStack itemstack, EntityPlayer player, World world, int x, int y, int z, int side)
    {
        // The permission check comes first, so a refused edit neither grows anything nor costs
        // durability.
        if (!player.canPlayerEdit(x, y, z))
        {
            return false;
        }
        else
        {
        	int blockId = world.getBlockId(x, y, z);
        	boolean success = false;
        	// Branches are not exclusive: the Forge hook and a block-specific branch can both fire
        	// for one click, but success only counts once, so the cost stays 8.
        	if (ForgeHooks.onUseBonemeal(world, blockId, x, y, z))
            {
                success = true;
            }
        	// The vanilla growth branches run only where world.isRemote is false; elsewhere only
        	// the Forge hook can set success.
        	if (blockId == Block.grass.blockID && !world.isRemote)
            {
        		((BlockGrass)Block.grass).spread(world, x, y, z, world.rand);
                success = true;
            }
        	if ((blockId == Block.sapling.blockID || blockId == Block.mushroomBrown.blockID) && !world.isRemote)
            {
        		BlockSapling bs = (BlockSapling)Block.blocksList[blockId];
                if (bs.canBonemeal(world, x, y, z, world.rand))
                {
                	success = true;
                }
            }
        	if ((blockId == Block.doublePlant.blockID || blockId == Block.tallGrass.blockID) && !world.isRemote)
            {
                ((BlockTallGrass)Block.blocksList[blockId]).growTree(world, x, y, z);
                success = true;
            }
        	if (blockId == Block.mushroomRed.blockID && !world.isRemote)
            {
        		((BlockMushroom)Block.mushroomRed).fertilize(world, x, y, z);
                success = true;
            }
        	// Dirt counts as a success even if no spot gets planted, so it costs durability
        	// whenever the click is allowed.
        	if (blockId == Block.dirt.blockID && !world.isRemote)
            {
                success = true;
                // scatter plants on free spots around the target block
                int attempt;
                // There are 128 attempts, and each walks attempt/16 random steps, from 0 up to 7.
                // For example, attempt 40 walks 2 steps, and attempts 0 to 15 try the block
                // straight above the target.
                for (attempt = 0; attempt < 128; ++attempt)
                {
                    int plantX = x;
                    int plantY = y + 1;
                    int plantZ = z;
                    int step;
                    for (step = 0; step < attempt / 16; ++step)
                    {
                        plantX += random.nextInt(3) - 1;
                        // The vertical step is (-1, 0 or 1) * (0, 1 or 2) / 2 with integer
                        // division, so it is -1, 0 or 1. For example, 1*2/2 = 1 but 1*1/2 = 0, so
                        // a vertical move needs the second roll to be 2.
                        plantY += (random.nextInt(3) - 1) * random.nextInt(3) / 2;
                        plantZ += random.nextInt(3) - 1;
                        // The walk stops early if the block below is no longer dirt or the spot is
                        // solid, which keeps plants on dirt only.
                        if (world.getBlockId(plantX, plantY - 1, plantZ) != Block.dirt.blockID || world.isBlockSolid(plantX, plantY, plantZ))
                        {
                            break;
                        }
                    }

                    // A spot is used only when the walk finished all its steps without breaking
                    // out.
                    if (step == attempt / 16)
                    {
                        // Only air (id 0) is filled, so existing blocks are never replaced.
                        if (world.getBlockId(plantX, plantY, plantZ) == 0)
                        {
                        	// Nine in ten spots get grassPlant with metadata 1; the tenth goes
                        	// through Forge's grass-plant hook.
                        	if (random.nextInt(10)!=0) {
                        		world.setBlockAndMetadata(plantX, plantY, plantZ, Block.grassPlant.blockID, 1);
                        	} else {
                        		ForgeHooks.plantGrassPlant(world, plantX, plantY, plantZ);
                        	}

                        }
                    }
                }
            }
            
            if (success)
            {
            	// The cost is a flat 8, however many branches applied.
            	itemstack.damageItem(8, player);
            	world.playSoundAtEntity(player, "thaumcraft.recover", 1.0F, 1.0F);
            	return true;
            }
            else
            {
                return false;
            }
        }
    }
    
    
    /**
     * This id is written by onBlockStartBreak and read by onBlockDestroyed. It lives on the item
     * object, not the stack.
     */
    private int targetBlockId = 0;

    private int targetMeta = 0;
    
    // remembers the block being broken for the area break in onBlockDestroyed
    public boolean onBlockStartBreak(ItemStack itemstack, int i, int j, int k, EntityPlayer player)
    {

		// The block is read from the client world held by ModLoader, not from a passed world.
		// Returning false lets normal breaking go on.
		World w = ModLoader.getMinecraftInstance().theWorld;
    	targetBlockId = w.getBlockId(i, j, k);
    	targetMeta = w.getBlockMetadata(i, j, k);
        return false;
    }
    
    public boolean onBlockDestroyed(ItemStack itemstack, int i, int j, int k, int l, EntityLiving entityliving)
    {

    	 
     World w = ModLoader.getMinecraftInstance().theWorld;
     // The normal single break happens when sneaking differs from Config.toolShift; when they
     // match, or the breaker is not a player, the area break runs.
     if (entityliving instanceof EntityPlayer && ((!Config.toolShift && ((EntityPlayer)entityliving).isSneaking()) || (Config.toolShift && !((EntityPlayer)entityliving).isSneaking()) ))
        {
            return super.onBlockDestroyed(itemstack, i, j, k, l, entityliving);
        } else {
        	boolean boom = false;
            // The area break only applies to ground or sand material, or to leaves, web, vine and
            // dirt.
            if (Block.blocksList[this.targetBlockId].blockMaterial == Material.ground ||
             		this.targetBlockId == Block.leaves.blockID ||
             		this.targetBlockId == Block.web.blockID ||
             		this.targetBlockId == Block.vine.blockID ||
             		this.targetBlockId == Block.dirt.blockID ||
             		Block.blocksList[this.targetBlockId].blockMaterial == Material.sand) {
         		// The nine positions span j-1..j+1 and l-1..l+1 with k held fixed, using the
         		// parameters exactly as passed in.
         		for (int a = j-1; a<=j+1;a++) {
         			for (int c = l-1; c<=l+1;c++) {
         				// A neighbour must match both the remembered id and metadata, and taint is
         				// excluded. Each removed block costs 1 durability.
         				if (w.getBlockId(a, k, c) == this.targetBlockId && w.getBlockMetadata(a, k, c)==this.targetMeta && w.getBlockId(a, k, c)!=mod_ThaumCraft.blockTaint.blockID) {
         					itemstack.damageItem(1, entityliving);
         					ThaumCraftCore.poof(w, a, k, c);
         		        	// Drops are made before the block is cleared to 0, since the drop
         		        	// reads the block's id and metadata from the world.
         		        	Block.blocksList[w.getBlockId(a, k, c)].dropBlockAsItem(w, a, k, c, w.getBlockMetadata(a, k, c), 0);
         					w.setBlockWithNotify(a, k, c, 0);
         					boom = true;
         				}
                 		
                     }
                 }
             	
             }
         
         // When the area break has worn the tool out, the player's current inventory slot is
         // cleared.
         if (boom && (itemstack.getItemDamage()>=itemstack.getMaxDamage())) {
     		((EntityPlayer)entityliving).inventory.onItemDestroyed(((EntityPlayer)entityliving).inventory.currentItem, null);
         }
        } 
        return super.onBlockDestroyed(itemstack, i, j, k, l, entityliving);
    }
    

}
