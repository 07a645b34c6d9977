/*
 * Keeps a one-slot inventory and a burn counter. Each server tick counts burnTime down. Once it
 * reaches 0, one matching soul fragment (itemComponents damage 19) is taken from the slot and the
 * counter restarts at 6000. getGui supplies the screen, and the inventory methods serve its
 * container. The static readItems and writeItems store any stack array as a slot-tagged "Items"
 * list, and the void chest and traveling trunk reuse them for their own saving.
 */
package thaumcraft.arcana;

import thaumcraft.ITileGui;

import unnamed.EntityPlayer;
import unnamed.GuiContainer;
import unnamed.IInventory;
import unnamed.ItemStack;
import unnamed.NBTTagCompound;
import unnamed.NBTTagList;
import unnamed.TileEntity;
import unnamed.mod_ThaumCraft;

/**
 * Brazier of souls: one slot for soul fragments; a fragment burns for 6000 ticks, the full
 * gauge of its screen.
 */
public class TileSoulBrazier extends TileEntity implements IInventory, ITileGui
{
	/**
	 * Ticks of burning left. A new fragment is taken only when this is 0.
	 */
	public int burnTime;
	private ItemStack itemStacks[] = new ItemStack[1];

	public TileSoulBrazier()
	{
	}

	@Override
	public GuiContainer getGui(EntityPlayer player)
	{
		return new GuiSoulBrazier(player.inventory, this);
	}

	public boolean canUpdate()
	{
		return true;
	}

	/**
	 * Burns down one tick at a time; when spent, takes the next soul fragment from the slot.
	 */
	@Override
	public void updateEntity()
	{
		super.updateEntity();
		// Only the server burns and consumes fragments; the client's copy is never counted down
		// here.
		if (worldObj.isRemote) return;
		if (burnTime > 0)
		{
			burnTime--;
		}
		else if (itemStacks[0] != null && itemStacks[0].isItemEqual(new ItemStack(mod_ThaumCraft.itemComponents, 1, 19)))
		{
			// Removes one fragment: a stack of 5 leaves 4, and taking the last one empties the
			// slot.
			decrStackSize(0, 1);
			burnTime = 6000;
			// Reports the change to the world after a fragment is used.
			onInventoryChanged();
		}
	}

	public int getSizeInventory()
	{
		return itemStacks.length;
	}

	public ItemStack getStackInSlot(int i)
	{
		return itemStacks[i];
	}

	/**
	 * Takes up to j items from slot i. If the slot holds j or fewer, the whole stack is returned
	 * and the slot is emptied; otherwise a split of j is returned. An empty slot gives null.
	 */
	public ItemStack decrStackSize(int i, int j)
	{
		if (itemStacks[i] != null)
		{
			if (itemStacks[i].stackSize <= j)
			{
				ItemStack itemstack = itemStacks[i];
				itemStacks[i] = null;
				return itemstack;
			}
			ItemStack itemstack1 = itemStacks[i].splitStack(j);
			// Clears the slot if the split left a stack of size zero.
			if (itemStacks[i].stackSize == 0)
			{
				itemStacks[i] = null;
			}
			return itemstack1;
		}
		return null;
	}

	public ItemStack getStackInSlotOnClosing(int i)
	{
		ItemStack stack = itemStacks[i];
		itemStacks[i] = null;
		return stack;
	}

	public void setInventorySlotContents(int i, ItemStack itemstack)
	{
		itemStacks[i] = itemstack;
		// Clamps an oversized stack to 64 on the very object the caller passed.
		if (itemstack != null && itemstack.stackSize > getInventoryStackLimit())
		{
			itemstack.stackSize = getInventoryStackLimit();
		}
	}

	public String getInvName()
	{
		return "Soul Brazier";
	}

	public int getInventoryStackLimit()
	{
		return 64;
	}

	public boolean isUseableByPlayer(EntityPlayer entityplayer)
	{
		return canInteractWith(entityplayer);
	}

	/**
	 * Also fails once the block no longer holds this tile, for example after it is broken.
	 */
	public boolean canInteractWith(EntityPlayer entityplayer)
	{
		// 64 is the squared distance: within 8 blocks of the block centre.
		return worldObj.getBlockTileEntity(xCoord, yCoord, zCoord) == this && entityplayer.getDistanceSq((double)xCoord + 0.5D, (double)yCoord + 0.5D, (double)zCoord + 0.5D) <= 64.0D;
	}

	public void openChest() {}
	public void closeChest() {}

	@Override
	public void readFromNBT(NBTTagCompound nbttagcompound)
	{
		super.readFromNBT(nbttagcompound);
		// Loading builds a fresh array the size of the current one (1), so saved stacks in higher
		// slots are dropped.
		itemStacks = readItems(nbttagcompound, getSizeInventory());
		burnTime = nbttagcompound.getInteger("burnTime");
	}

	@Override
	public void writeToNBT(NBTTagCompound nbttagcompound)
	{
		super.writeToNBT(nbttagcompound);
		writeItems(nbttagcompound, itemStacks);
		nbttagcompound.setInteger("burnTime", burnTime);
	}

	/** Reads the "Items" list (compounds with a "Slot" byte) into a new array of the given size. */
	static ItemStack[] readItems(NBTTagCompound nbttagcompound, int size)
	{
		ItemStack[] stacks = new ItemStack[size];
		NBTTagList nbttaglist = nbttagcompound.getTagList("Items");
		for (int i = 0; i < nbttaglist.tagCount(); i++)
		{
			NBTTagCompound nbttagcompound1 = (NBTTagCompound)nbttaglist.tagAt(i);
			// The 0xff mask reads the signed byte as 0..255, so a slot above 127 does not come
			// back negative.
			int slot = nbttagcompound1.getByte("Slot") & 0xff;
			// Saved slots beyond the array are skipped rather than raising an error.
			if (slot < stacks.length)
			{
				stacks[slot] = ItemStack.loadItemStackFromNBT(nbttagcompound1);
			}
		}
		return stacks;
	}

	/** Writes the non-empty stacks as the "Items" list. */
	static void writeItems(NBTTagCompound nbttagcompound, ItemStack[] stacks)
	{
		NBTTagList nbttaglist = new NBTTagList();
		for (int i = 0; i < stacks.length; i++)
		{
			// Empty slots are left out, so reading them back yields null.
			if (stacks[i] != null)
			{
				NBTTagCompound nbttagcompound1 = new NBTTagCompound();
				// The index is stored as a byte. readItems undoes this with the 0xff mask, so
				// indices up to 255 round-trip.
				nbttagcompound1.setByte("Slot", (byte)i);
				stacks[i].writeToNBT(nbttagcompound1);
				nbttaglist.appendTag(nbttagcompound1);
			}
		}
		nbttagcompound.setTag("Items", nbttaglist);
	}
}
