/*
 * A single-slot enchanting machine that spends pure vis to enchant the item in slot 0, and
 * animates a floating brain that turns toward the nearest player. Selections live in the parallel
 * arrays enchantLevels and enchantIds. calcEnchantentCost sums them into calcLevels. Once
 * enchantmentCost is positive, updateEntity adds vis to progress each tick until it reaches the
 * cost, then enchantItem applies every selected enchantment and adds bad vibes to the local aura
 * chunk. onCraftMatrixChanged rebuilds the cost and the offered enchantmentList. It runs on the
 * first tick, after every inventory change (which first clears the selection) and after every
 * upgrade change.
 */
package thaumcraft.machine;

import forge.ISidedInventory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.Random;

import thaumcraft.FXWisp;
import thaumcraft.ITileGui;
import thaumcraft.SIAuraChunk;
import thaumcraft.api.HelperFacing;
import thaumcraft.api.IUpgradable;
import thaumcraft.api.TileVisUser;

import unnamed.Enchantment;
import unnamed.EnchantmentData;
import unnamed.GuiContainer;
import unnamed.IInventory;
import unnamed.Item;
import unnamed.ItemStack;
import unnamed.ModLoader;
import unnamed.NBTTagCompound;
import unnamed.NBTTagList;
import unnamed.EntityPlayer;
import unnamed.TCEnchantmentHelper;
import unnamed.ThaumCraftCore;
import unnamed.mod_ThaumCraft;

public class TileEnchanterAdvanced extends TileVisUser implements IInventory, ISidedInventory, ITileGui, IUpgradable {
	
	public int bobbin;
    public float field_40063_b;
    public float jitter;
    public float nearTime;
    public float rota;
    public float rotb;
    public float targetRotation;
    private static Random rand = new Random();
    private ItemStack itemStacks[];
	/**
	 * Slot a is selected when enchantLevels[a] is non-zero, and its enchantment is then
	 * enchantIds[a]. onInventoryChanged sets empty slots to level 0 and id -1.
	 */
	public int enchantLevels[] = new int[4];
	public int enchantIds[] = new int[4];
	public float progress;
	public int enchantmentCost;
	/**
	 * Sum of getMinEnchantability over the selected slots. It is compared against maxLevel through
	 * getCapacityScaled.
	 */
	public int calcLevels;
	public int maxEnchants = 3;
	/**
	 * Holds a single upgrade slot, matching getUpgradeLimit. A negative value marks it empty.
	 */
	private byte upgrades[] = {-1};
	private GuiContainer gui;
	
	public TileEnchanterAdvanced()
    {
        itemStacks = new ItemStack[1];
        rand = new Random();
        progress=0.0f;
        enchantmentCost=0;
    }
	
	@Override
	public GuiContainer getGui(EntityPlayer player) {
		// The GUI is kept so onInventoryChanged can reset its scroll position.
		gui=new GuiEnchanterAdvanced(player.inventory, worldObj, this);
		return gui;
	}
	
	@Override
	public void readFromNBT(NBTTagCompound nbttagcompound)
    {
        super.readFromNBT(nbttagcompound);
		progress = nbttagcompound.getFloat("progress");
		enchantmentCost = nbttagcompound.getInteger("enchantmentCost");
		
		enchantLevels[0] = nbttagcompound.getInteger("enchantment0");
		enchantLevels[1] = nbttagcompound.getInteger("enchantment1");
		enchantLevels[2] = nbttagcompound.getInteger("enchantment2");
		enchantLevels[3] = nbttagcompound.getInteger("enchantment3");
		enchantIds[0] = nbttagcompound.getInteger("enchantmentid0");
		enchantIds[1] = nbttagcompound.getInteger("enchantmentid1");
		enchantIds[2] = nbttagcompound.getInteger("enchantmentid2");
		enchantIds[3] = nbttagcompound.getInteger("enchantmentid3");
		// Saves without the key keep the default one-slot empty array.
		if (nbttagcompound.hasKey("upgrades")) upgrades = nbttagcompound.getByteArray("upgrades");
        NBTTagList nbttaglist = nbttagcompound.getTagList("Items");
        // The array is reallocated at the current inventory size, and saved slots outside that
        // range are dropped.
        itemStacks = new ItemStack[getSizeInventory()];
        for (int i = 0; i < nbttaglist.tagCount(); i++)
        {
            NBTTagCompound nbttagcompound1 = (NBTTagCompound)nbttaglist.tagAt(i);
            byte slot = nbttagcompound1.getByte("Slot");
            if (slot >= 0 && slot < itemStacks.length)
            {
                itemStacks[slot] = ItemStack.loadItemStackFromNBT(nbttagcompound1);
            }
        }

    }

	@Override
    public void writeToNBT(NBTTagCompound nbttagcompound)
    {
        super.writeToNBT(nbttagcompound);
		nbttagcompound.setFloat("progress",progress);
		nbttagcompound.setInteger("enchantmentCost",enchantmentCost);
		nbttagcompound.setInteger("enchantment0",enchantLevels[0]);
		nbttagcompound.setInteger("enchantment1",enchantLevels[1]);
		nbttagcompound.setInteger("enchantment2",enchantLevels[2]);
		nbttagcompound.setInteger("enchantment3",enchantLevels[3]);
		nbttagcompound.setInteger("enchantmentid0",enchantIds[0]);
		nbttagcompound.setInteger("enchantmentid1",enchantIds[1]);
		nbttagcompound.setInteger("enchantmentid2",enchantIds[2]);
		nbttagcompound.setInteger("enchantmentid3",enchantIds[3]);
		nbttagcompound.setByteArray("upgrades", upgrades);
		
        NBTTagList nbttaglist = new NBTTagList();
        for (int i = 0; i < itemStacks.length; i++)
        {
            if (itemStacks[i] != null)
            {
                NBTTagCompound nbttagcompound1 = new NBTTagCompound();
                nbttagcompound1.setByte("Slot", (byte)i);
                itemStacks[i].writeToNBT(nbttagcompound1);
                nbttaglist.appendTag(nbttagcompound1);
            }
        }

        nbttagcompound.setTag("Items", nbttaglist);

    }
    
	protected int soundDelay=0;
	
	boolean first=true;
	@Override
	public void updateEntity() {
		super.updateEntity();

		// Neither enchantmentList nor calcLevels is saved, so both are rebuilt on the first tick
		// after loading.
		if (first) {
			this.onCraftMatrixChanged(this);//initial calculation on the first tick
			first=false;
		}

		rotateBrain();
		if (soundDelay>0) soundDelay--;
		
		if (hasUpgrade((byte)6)) {
			maxEnchants = 4;
		}else{
			// Without upgrade 6 the fourth slot is forced empty every tick, so it is never costed
			// or applied.
			maxEnchants = 3;
			enchantLevels[3]=0;
			enchantIds[3]=-1;
		}
		
		// Completion is checked before accrual, so the item is enchanted on the tick after
		// progress first reaches the cost.
		if (progress>=enchantmentCost && enchantmentCost>0) {
			enchantItem();
			enchantmentCost=0;
			progress=0;
		} 	
		
		
        
		if (progress<enchantmentCost && enchantmentCost>0) {			
            float prog = getAvailablePureVis(10.0f);
			progress+=prog;				
			// The difference of two random floats lies in (-1, 1), so the wisp spawns within 0.4
			// of the block centre on x and z.
			float xx = xCoord + 0.5f - (worldObj.rand.nextFloat()-worldObj.rand.nextFloat()) * 0.4f;
			float yy = yCoord + 0.5f;
			float zz = zCoord + 0.5f - (worldObj.rand.nextFloat()-worldObj.rand.nextFloat()) * 0.4f;
			FXWisp ef = new FXWisp(worldObj,xx,yy,zz,xx,yy+worldObj.rand.nextFloat()*0.8f,zz,0.1f,4+worldObj.rand.nextInt(2));
			ModLoader.getMinecraftInstance().effectRenderer.addEffect(ef);	
			
			// The whisper sound plays at most once per 80 ticks, and only while a meaningful
			// amount of vis (0.025 or more) arrived this tick.
			if (soundDelay==0 && prog>=0.025f) {
				worldObj.playSoundEffect(xCoord + 0.5f, yCoord + 0.5f, zCoord + 0.5f, "thaumcraft.whisper",0.2F, 1.0F);	
				soundDelay=80;
			}
		} 	
    }
   
	/**
	 * Gives progress as a share of i. For example, progress 5, cost 20 and i 24 give 6.
	 */
	public int getProgressScaled(int i)
    {
        return (int) (progress * i / enchantmentCost);
    }

	/**
	 * Integer division: calcLevels 15, maxLevel 30 and i 50 give 25.
	 */
	public int getCapacityScaled(int i)
    {
        return calcLevels * i / maxLevel;
    }
	
	private void rotateBrain()
    {
        // Keeps the previous tick's angle alongside the new one.
        rotb = rota;
        EntityPlayer entityplayer = this.worldObj.getClosestPlayer(xCoord + 0.5f, yCoord + 0.5f, zCoord + 0.5f, 5D);
        if(entityplayer != null)
        {
            double dx = entityplayer.o - (xCoord + 0.5f);
            double dz = entityplayer.q - (zCoord + 0.5f);
            // atan2(dz, dx) gives the horizontal angle from the block centre to the player.
            targetRotation = (float)Math.atan2(dz, dx);
            // nearTime only grows in this method, so jitter runs every tick for roughly the first
            // five ticks near a player.
            nearTime += 0.1F;
            // Jitter runs every tick while nearTime is below 0.5, then on about 1 tick in 40.
            if(nearTime < 0.5F || rand.nextInt(40) == 0)
            {
                float oldJitter = jitter;
                // The two draws can cancel out, so the loop repeats until jitter actually changes.
                do
                {
                    jitter += rand.nextInt(4) - rand.nextInt(4);
                }
                while(oldJitter == jitter);
            }
        } else
        {
            // With no player within 5 blocks, the target drifts 0.01 radians per tick, so the
            // brain slowly spins.
            targetRotation += 0.01F;
        }
        // These loops wrap both angles into [-π, π).
        for(; rota >= 3.141593F; rota -= 6.283185F) { }
        for(; rota < -3.141593F; rota += 6.283185F) { }
        for(; targetRotation >= 3.141593F; targetRotation -= 6.283185F) { }
        for(; targetRotation < -3.141593F; targetRotation += 6.283185F) { }
        float turn = targetRotation - rota;
        // Wrapping the difference picks the shorter direction. With rota 3.0 and target -3.0, turn
        // starts at -6.0 and becomes about +0.28, so the brain crosses the seam instead of turning
        // back.
        for(; turn >= 3.141593F; turn -= 6.283185F) { }
        for(; turn < -3.141593F; turn += 6.283185F) { }
        // Each tick closes 4% of the remaining gap, easing toward the target.
        rota += turn * 0.04F;
        bobbin++;
    }
	
	@Override
	public boolean getConnectable(HelperFacing face) {
		// Every face except the top (POSY) accepts a connection.
		switch(face){
			case POSX:return true;
			case POSZ:return true;
			case NEGX:return true;
			case NEGZ:return true;
			case NEGY:return true;
		}
		return false;		
	}
	
	public void onCraftMatrixChanged(IInventory iinventory)
    {       
		calcEnchantentCost();
		
		//UPDATE ENCHANTLIST		
		enchantmentList = new ArrayList<EnchantmentData>();

        ItemStack itemstack = iinventory.getStackInSlot(0);
        // The list is only built when worldObj is not remote, so on the client it stays empty.
        if (itemstack != null && itemstack.isItemEnchantable() && !worldObj.isRemote)
        {        	        	        
	    	int[] boosters = ThaumCraftCore.calculateResearchBoosters(worldObj, xCoord, yCoord, zCoord);
	    	// Example: boosters 3 and 2 give (3 + 8) * 0.666 = 7.326, truncated to 7.
	    	int boost = (int)((boosters[0] + boosters[1]*4)*0.666f);
        	createItemStackEnchantList(boost,itemstack);
        }
    }
	
	public void calcEnchantentCost() {
		//CALCULATE COST
		calcLevels=0;
		for (int a=0;a<maxEnchants;a++) {
			if (enchantLevels[a]!=0) {
				// Enchantment.enchantmentsList is indexed by the stored id, and only slots below
				// maxEnchants with a non-zero level are counted.
				calcLevels+= Enchantment.enchantmentsList[enchantIds[a]].getMinEnchantability(enchantLevels[a]);
			}
		}
	}
	
	public ArrayList<EnchantmentData> enchantmentList = new ArrayList<EnchantmentData>();
	public int maxLevel = 1;
	
	public void createItemStackEnchantList(int boost, ItemStack itemStack) {
		    	  
  	  	enchantmentList = new ArrayList<EnchantmentData>();
  	  	Item item = itemStack.getItem();
  	  	int enchantbonus = item.getItemEnchantability();
  	  	// Items with no enchantability leave the list empty and maxLevel unchanged.
  	  	if (enchantbonus<=0) return;
  	  	
  	  	// Example: boost 7 and enchantability 10 give 17 * 2 = 34, or 42 (42.5 truncated) with
  	  	// upgrade 5.
  	  	this.maxLevel = (int)((boost+enchantbonus)*(hasUpgrade((byte)5)?2.5f:2.0f));
      
        //Creating Enchantment list
	    Map eList = TCEnchantmentHelper.mapEnchantmentDataAdvanced(boost, enchantbonus, itemStack); 
		if (eList==null || eList.isEmpty()) return;

	    for (Object o: eList.values()) {
	    	
	    	EnchantmentData ed = (EnchantmentData)o;
	    
	    	// Each offered enchantment is expanded into one entry per level. Maximum level 3 with
	    	// minimum level 1 yields levels 1, 2 and 3.
	    	for (int level=ed.enchantmentobj.getMinLevel();level<=ed.enchantmentLevel;level++) {
	    		 enchantmentList.add(new EnchantmentData(ed.enchantmentobj,level));
	    	}            	
	    }	
    }	
	
	
	/**
	 * Applies every selected slot to the item in slot 0. It returns true only if at least one was
	 * applied, and then onInventoryChanged clears the selection and rebuilds the list for the
	 * enchanted item.
	 */
	public boolean enchantItem()
    {
		ItemStack itemstack = this.getStackInSlot(0);
		if (itemstack != null && !worldObj.isRemote) {
			boolean worked=false;
			for (int a=0;a<maxEnchants;a++) {
				if (enchantLevels[a]!=0) {
					itemstack.addEnchantment(Enchantment.enchantmentsList[enchantIds[a]], enchantLevels[a]);
					// Shifting by 4 turns block coordinates into 16-block chunk coordinates. The
					// aura map is keyed by chunk x, chunk z and dimension.
					int auraX = this.xCoord >> 4;
					int auraZ = this.zCoord >> 4;
					SIAuraChunk ac = (SIAuraChunk) mod_ThaumCraft.AuraHM.get(Arrays.asList(new Number[] {auraX, auraZ, ThaumCraftCore.getDimension(this.worldObj)}));
					if (ac!=null) {
						// Integer division: a minimum enchantability of 20 adds 6 bad vibes per
						// applied enchantment.
						ac.badVibes+=Enchantment.enchantmentsList[enchantIds[a]].getMinEnchantability(enchantLevels[a])/3;					
					}
					worked=true;
				}
			}
			
			if (worked) {
				onInventoryChanged();
				return true;
			}
		}
		return false;
    }
	
	@Override
    public ItemStack decrStackSize(int i, int j)
    {
        if (itemStacks[i] != null)
        {
            // Asking for the whole stack or more removes and returns the stack itself rather than
            // a split copy.
            if (itemStacks[i].stackSize <= j)
            {
                ItemStack itemstack = itemStacks[i];
                itemStacks[i] = null;
                return itemstack;
            }
            ItemStack itemstack1 = itemStacks[i].splitStack(j);
            if (itemStacks[i].stackSize == 0)
            {
                itemStacks[i] = null;
            }
            return itemstack1;
        } else
        {
            return null;
        }
    }
    

	@Override
    public void setInventorySlotContents(int i, ItemStack itemstack)
    {
        itemStacks[i] = itemstack;
        // Incoming stacks are trimmed to getStackLimit, which is 1.
        if (itemstack != null && itemstack.stackSize > getStackLimit())
        {
            itemstack.stackSize = getStackLimit();
        }
    }

	public String getName() {
		return "Advanced Thaumic Enchanter";
	}

	public int getStackLimit() {
		return 1;
	}
	
	@Override
	public void onInventoryChanged() {
		super.onInventoryChanged();	
		
		// Fresh arrays replace the old ones, so the selection, cost and progress all restart.
		enchantLevels = new int[]{0,0,0,0};
		enchantIds = new int[]{-1,-1,-1,-1};
		enchantmentCost = 0;
		progress = 0;
		if (gui != null)
			((GuiEnchanterAdvanced)gui).scroll = 0;
		
		// Rebuilding here reflects the new contents of slot 0.
		onCraftMatrixChanged(this);
	}

	public boolean isUsableByPlayer(EntityPlayer entityplayer) {
		if (worldObj.getBlockTileEntity(xCoord, yCoord, zCoord) != this)
        {
            return false;
        }
        // 64 is 8 squared, so players must be within 8 blocks of the centre.
        return entityplayer.getDistanceSq((double)xCoord + 0.5D, (double)yCoord + 0.5D, (double)zCoord + 0.5D) <= 64D;
	}

	@Override
	public int getSizeInventory() {
		return itemStacks.length;
	}

	/**
	 * Every side maps to the single slot 0.
	 */
	public int getStartInventorySide(int side) {
		return 0;
	}

	public int getSizeInventorySide(int side) {
		return 1;
	}

	@Override
	public ItemStack getStackInSlot(int i) {
		return itemStacks[i];
	}

	public void openInventory() {
	}

	public void closeInventory() {
	}

	@Override
	public ItemStack getStackInSlotOnClosing(int slot) {
		// Empties the slot and hands its stack back.
		if (itemStacks[slot] != null)
        {
            ItemStack stack = itemStacks[slot];
            itemStacks[slot] = null;
            return stack;
        }
        else
        {
            return null;
        }
	}

	@Override
	public boolean canAcceptUpgrade(byte upgrade) {
		// Only upgrade ids 1, 5 and 6 are accepted, and never one already installed.
		if (upgrade != 1 && upgrade != 5 && upgrade != 6) return false;
		if (hasUpgrade(upgrade)) return false;
		return true;
	}

	@Override
	public int getUpgradeLimit() {		
		return 1;
	}

	@Override
	public byte[] getUpgrades() {
		return  upgrades;
	}

	@Override
	public boolean hasUpgrade(byte upgrade) {
		// An empty array loaded from NBT would otherwise make the loop index out of range.
		if (upgrades.length < 1) return false;
		
		for (int i = 0; i < getUpgradeLimit(); i++) {
			if (upgrades[i] == upgrade) return true;
		}
		return false;
	}

	@Override
	public boolean setUpgrade(byte upgrade) {
		for (int i = 0; i < getUpgradeLimit(); i++) {
			// Fills the first empty (negative) slot.
			if (upgrades[i] < 0 && canAcceptUpgrade(upgrade)) {
				upgrades[i] = upgrade;
				// Rebuilt because upgrade 5 changes maxLevel.
				onCraftMatrixChanged(this);
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean clearUpgrade(int i) {
		// Only clears an occupied slot, then rebuilds the list for the changed upgrades.
		if (upgrades[i] >= 0) {
			upgrades[i] = -1;
			onCraftMatrixChanged(this);
			return true;
		}
		return false;
	}
	
	
}
