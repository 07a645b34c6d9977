/*
 * Each server tick looks up this column's aura chunk, keyed by chunk x, chunk z and dimension, and
 * then either condenses or recovers. The IConnection members expose pureVis so that conduits can
 * pull it out, while the condenser reports zero suction and no tainted vis. Two upgrade bytes,
 * where -1 means empty, change the wear rate and the capacity.
 */
package thaumcraft.machine;

import java.util.Arrays;

import thaumcraft.ITileGui;
import thaumcraft.SIAuraChunk;
import thaumcraft.api.HelperFacing;
import thaumcraft.api.IConnection;
import thaumcraft.api.IUpgradable;

import unnamed.EntityPlayer;
import unnamed.GuiContainer;
import unnamed.NBTTagCompound;
import unnamed.ThaumCraftCore;
import unnamed.TileEntity;
import unnamed.mod_ThaumCraft;

/**
 * Vis Condenser (wooden apparatus 0): turns the vis of its chunk's aura into network vis. Each
 * working tick condenses 0.1 vis (one aura vis per 10 ticks) and raises degredation by 1; at
 * 4550 it stops until idle ticks, each lowering degredation by 1, let it recover. A vis source:
 * suction 0, connected on every side but the top. Upgrade 1 spares 15 % of the wear, upgrade 5
 * doubles the store.
 */
public class TileCondenser extends TileEntity implements IConnection, IUpgradable, ITileGui
{
	public static final int DEGREDATION_MAX = 4550;

	public float pureVis;
	public int degredation;
	private int condensed;
	/**
	 * Two slots, each -1 when empty; hasUpgrade and setUpgrade scan this array.
	 */
	private byte[] upgrades = {-1, -1};

	public TileCondenser()
	{
	}

	public GuiContainer getGui(EntityPlayer player)
	{
		return new GuiCondenser(player.inventory, this);
	}

	public boolean canInteractWith(EntityPlayer player)
	{
		if (worldObj.getBlockTileEntity(xCoord, yCoord, zCoord) != this) return false;
		// 64 is 8 blocks squared, measured to the block centre.
		return player.getDistanceSq(xCoord + 0.5D, yCoord + 0.5D, zCoord + 0.5D) <= 64D;
	}

	@Override
	public void updateEntity()
	{
		if (worldObj.isRemote) return;
		// Shifting by 4 gives the chunk coordinate; the shift floors, so x = -5 gives chunk -1.
		SIAuraChunk ac = (SIAuraChunk)mod_ThaumCraft.AuraHM.get(Arrays.asList(new Number[] {xCoord >> 4, zCoord >> 4, ThaumCraftCore.getDimension(worldObj)}));
		// A tick condenses only with room for a full 0.1 step, wear below the limit, and an aura
		// chunk with vis left. Failing any check counts as an idle tick.
		if (pureVis + 0.1F <= getMaxVis() && degredation < DEGREDATION_MAX && ac != null && ac.vis > 0)
		{
			pureVis += 0.1F;
			condensed++;
			// The aura loses 1 vis on every tenth step, matching the 10 × 0.1 gained.
			if (condensed >= 10)
			{
				condensed = 0;
				ac.vis--;
			}
			// With upgrade 1, a roll below 0.15 skips the wear, so on average 85 of every 100
			// steps add wear.
			if (!hasUpgrade((byte)1) || worldObj.rand.nextFloat() >= 0.15F) degredation++;
		}
		else if (degredation > 0)
		{
			degredation--;
		}
	}

	@Override
	public void readFromNBT(NBTTagCompound nbttagcompound)
	{
		super.readFromNBT(nbttagcompound);
		pureVis = nbttagcompound.getFloat("pureVis");
		degredation = nbttagcompound.getInteger("degredation");
		byte[] saved = nbttagcompound.getByteArray("upgrades");
		// Only a saved array of length 2 replaces the default, so a missing or odd tag leaves both
		// slots empty.
		if (saved != null && saved.length == upgrades.length) upgrades = saved;
	}

	@Override
	public void writeToNBT(NBTTagCompound nbttagcompound)
	{
		super.writeToNBT(nbttagcompound);
		nbttagcompound.setFloat("pureVis", pureVis);
		nbttagcompound.setInteger("degredation", degredation);
		nbttagcompound.setByteArray("upgrades", upgrades);
	}

	// IConnection: a source, never drawing.

	public boolean getConnectable(HelperFacing face)
	{
		return face != HelperFacing.POSY;
	}

	public float getPureVis()
	{
		return pureVis;
	}

	public void setPureVis(float amount)
	{
		pureVis = amount;
	}

	public float getTaintedVis()
	{
		return 0.0F;
	}

	public void setTaintedVis(float amount)
	{
	}

	public float getMaxVis()
	{
		return hasUpgrade((byte)5) ? 50.0F : 25.0F;
	}

	public int getVisSuction(HelperFacing face)
	{
		return 0;
	}

	public void setVisSuction(int suction)
	{
	}

	public int getTaintSuction(HelperFacing face)
	{
		return 0;
	}

	public void setTaintSuction(int suction)
	{
	}

	public int getSuction(HelperFacing face)
	{
		return 0;
	}

	// IUpgradable: two slots, upgrades 1 and 5, once each.

	public boolean canAcceptUpgrade(byte upgrade)
	{
		// Accepts only ids 1 and 5, each once, so the two slots can hold at most one of each.
		return (upgrade == 1 || upgrade == 5) && !hasUpgrade(upgrade);
	}

	public int getUpgradeLimit()
	{
		return 2;
	}

	public byte[] getUpgrades()
	{
		return upgrades;
	}

	public boolean hasUpgrade(byte upgrade)
	{
		for (int i = 0; i < upgrades.length; i++)
		{
			if (upgrades[i] == upgrade) return true;
		}
		return false;
	}

	public boolean setUpgrade(byte upgrade)
	{
		if (!canAcceptUpgrade(upgrade)) return false;
		for (int i = 0; i < upgrades.length; i++)
		{
			if (upgrades[i] < 0)
			{
				upgrades[i] = upgrade;
				return true;
			}
		}
		// False when no slot holds -1.
		return false;
	}

	public boolean clearUpgrade(int slot)
	{
		if (slot < 0 || slot >= upgrades.length || upgrades[slot] < 0) return false;
		upgrades[slot] = -1;
		// Removing upgrade 5 drops the cap from 50 to 25, so any vis above it is cut; for example,
		// 40 becomes 25.
		if (pureVis > getMaxVis()) pureVis = getMaxVis();
		return true;
	}
}
