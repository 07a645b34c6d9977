/*
 * Holds a 63-slot inventory that does no per-tick work. Its container comes from getGui, and void
 * interfaces reach it through their linked-chest lookup. Changes made through decrStackSize and
 * setInventorySlotContents report onInventoryChanged; closing the chest plays a stone sound.
 * Saving and loading reuse the brazier's slot-tagged item list.
 */
package thaumcraft.arcana;

import thaumcraft.ITileGui;

import unnamed.EntityPlayer;
import unnamed.GuiContainer;
import unnamed.IInventory;
import unnamed.ItemStack;
import unnamed.NBTTagCompound;
import unnamed.TileEntity;

/**
 * Void chest: 63 slots, seven rows of nine. Void interfaces on the same network reach it from
 * afar.
 */
public class TileVoidChest extends TileEntity implements IInventory, ITileGui
{
	private ItemStack itemStacks[] = new ItemStack[63];

	public TileVoidChest()
	{
	}

	@Override
	public GuiContainer getGui(EntityPlayer player)
	{
		return new GuiVoidChest(player.inventory, this);
	}

	public boolean canUpdate()
	{
		// The chest only reacts to calls and never ticks.
		return false;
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
	 * Follows the same split rule as the brazier, but reports the change after either branch. An
	 * empty slot returns null and changes nothing.
	 */
	public ItemStack decrStackSize(int i, int j)
	{
		if (itemStacks[i] != null)
		{
			if (itemStacks[i].stackSize <= j)
			{
				ItemStack itemstack = itemStacks[i];
				itemStacks[i] = null;
				onInventoryChanged();
				return itemstack;
			}
			ItemStack itemstack1 = itemStacks[i].splitStack(j);
			if (itemStacks[i].stackSize == 0)
			{
				itemStacks[i] = null;
			}
			onInventoryChanged();
			return itemstack1;
		}
		return null;
	}

	/**
	 * Empties the slot without reporting a change.
	 */
	public ItemStack getStackInSlotOnClosing(int i)
	{
		ItemStack stack = itemStacks[i];
		itemStacks[i] = null;
		return stack;
	}

	public void setInventorySlotContents(int i, ItemStack itemstack)
	{
		itemStacks[i] = itemstack;
		if (itemstack != null && itemstack.stackSize > getInventoryStackLimit())
		{
			itemstack.stackSize = getInventoryStackLimit();
		}
		onInventoryChanged();
	}

	public String getInvName()
	{
		return "Void Chest";
	}

	public int getInventoryStackLimit()
	{
		return 64;
	}

	public boolean isUseableByPlayer(EntityPlayer entityplayer)
	{
		return canInteractWith(entityplayer);
	}

	public boolean canInteractWith(EntityPlayer entityplayer)
	{
		// 64 is the squared distance: within 8 blocks of the block centre.
		return worldObj.getBlockTileEntity(xCoord, yCoord, zCoord) == this && entityplayer.getDistanceSq((double)xCoord + 0.5D, (double)yCoord + 0.5D, (double)zCoord + 0.5D) <= 64.0D;
	}

	public void openChest() {}

	/**
	 * The close sound plays only once the tile sits in a world.
	 */
	public void closeChest()
	{
		if (worldObj != null)
		{
			worldObj.playSoundEffect(xCoord + 0.5f, yCoord + 0.5f, zCoord + 0.5f, "thaumcraft.stoneclose", 1.0F, 1.0F);
		}
	}

	@Override
	public void readFromNBT(NBTTagCompound nbttagcompound)
	{
		super.readFromNBT(nbttagcompound);
		// Stacks saved in slots 63 and above are dropped when loading.
		itemStacks = TileSoulBrazier.readItems(nbttagcompound, getSizeInventory());
	}

	@Override
	public void writeToNBT(NBTTagCompound nbttagcompound)
	{
		super.writeToNBT(nbttagcompound);
		TileSoulBrazier.writeItems(nbttagcompound, itemStacks);
	}
}
