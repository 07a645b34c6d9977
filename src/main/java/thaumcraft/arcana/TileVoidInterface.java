package thaumcraft.arcana;

import java.util.ArrayList;
import java.util.Iterator;

import thaumcraft.ITileGui;
import thaumcraft.SISpecialTile;

import unnamed.EntityPlayer;
import unnamed.GuiContainer;
import unnamed.IInventory;
import unnamed.NBTTagCompound;
import unnamed.TileEntity;
import unnamed.ThaumCraftCore;
import unnamed.mod_ThaumCraft;

/**
 * Void interface, set on top of a void chest: reaches every void chest that carries an
 * interface on the same network (0..5) in this dimension, one at a time.
 */
public class TileVoidInterface extends TileEntity implements ITileGui
{
	public byte network;
	/** Index of the linked chest on display. */
	public int current;
	/** Positions {x,y,z} of the linked chests, this interface's own first. */
	private ArrayList links = new ArrayList();

	public TileVoidInterface()
	{
	}

	@Override
	public GuiContainer getGui(EntityPlayer player)
	{
		// Chests may have been added since the last rebuild.
		invalidateLinks();
		// The list is rebuilt from scratch on every open.
		establishLinks();
		return new GuiVoidInterface(player.inventory, this);
	}

	public boolean canUpdate()
	{
		return false;
	}

	public void invalidateLinks()
	{
		links.clear();
	}

	/**
	 * Links the chest under every registered interface (type 1 special tile) of this network and
	 * dimension. Chunks are not loaded here; the list keeps the chunks of interfaces loaded.
	 */
	public void establishLinks()
	{
		links.clear();
		// Index 0 is always this interface's own chest, the block below it.
		links.add(new int[] {xCoord, yCoord - 1, zCoord});
		mod_ThaumCraft.LoadSpecialTileData();
		if (mod_ThaumCraft.SpecialTileHM != null)
		{
			byte dim = ThaumCraftCore.getDimension(worldObj);
			for (Iterator it = mod_ThaumCraft.SpecialTileHM.values().iterator(); it.hasNext();)
			{
				SISpecialTile st = (SISpecialTile)it.next();
				if (st.type != 1 || st.rune != network || st.dimension != dim) continue;
				// This interface is skipped so its chest is not listed twice.
				if (st.x == xCoord && st.y == yCoord && st.z == zCoord) continue;
				// Each linked chest is the block under its interface.
				links.add(new int[] {st.x, st.y - 1, st.z});
			}
		}
		int size = getLinkedSize();
		// With no chests, current becomes -1 and then 0.
		if (current >= size) current = size - 1;
		if (current < 0) current = 0;
	}

	/** The linked positions that hold a void chest now. */
	private ArrayList getLinkedChests()
	{
		ArrayList chests = new ArrayList();
		if (worldObj == null) return chests;
		for (int i = 0; i < links.size(); i++)
		{
			int[] pos = (int[])links.get(i);
			TileEntity te = worldObj.getBlockTileEntity(pos[0], pos[1], pos[2]);
			// Positions without a void chest now are left out, so current counts only the chests
			// found, not the raw list.
			if (te instanceof TileVoidChest) chests.add(te);
		}
		return chests;
	}

	public int getLinkedSize()
	{
		// Every call queries the world again for each link.
		return getLinkedChests().size();
	}

	/** The linked chest at current, or null when there is none. */
	public IInventory getLinkedInventory()
	{
		ArrayList chests = getLinkedChests();
		// A current outside the chests found gives null, not an error.
		if (current < 0 || current >= chests.size()) return null;
		return (IInventory)chests.get(current);
	}

	public boolean canInteractWith(EntityPlayer entityplayer)
	{
		// 64 is the squared distance: within 8 blocks of the block centre.
		return worldObj.getBlockTileEntity(xCoord, yCoord, zCoord) == this && entityplayer.getDistanceSq((double)xCoord + 0.5D, (double)yCoord + 0.5D, (double)zCoord + 0.5D) <= 64.0D;
	}

	@Override
	public void readFromNBT(NBTTagCompound nbttagcompound)
	{
		super.readFromNBT(nbttagcompound);
		// Only the network is saved, so current starts at 0 after loading.
		network = nbttagcompound.getByte("network");
	}

	@Override
	public void writeToNBT(NBTTagCompound nbttagcompound)
	{
		super.writeToNBT(nbttagcompound);
		nbttagcompound.setByte("network", network);
	}
}
