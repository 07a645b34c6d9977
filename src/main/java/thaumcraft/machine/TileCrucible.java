package thaumcraft.machine;

import thaumcraft.api.HelperFacing;
import thaumcraft.api.IConnection;
import thaumcraft.api.RecipesCrucible;

import unnamed.EntityItem;
import unnamed.EntityPlayer;
import unnamed.ItemStack;
import unnamed.NBTTagCompound;
import unnamed.ThaumCraftCore;
import unnamed.TileEntity;

/**
 * Crucible (metal apparatus 0-3): items thrown in melt into vis at their crucible values. A share
 * of each melt becomes tainted vis, smaller for the better crucibles: 0 (and 3) hold 500 vis with
 * a quarter tainted, 1 (of Eyes) 750 with 15 %, 2 (Thaumium) 1000 with 10 %. A vis source:
 * suction 0, connected on every side but the top.
 */
public class TileCrucible extends TileEntity implements IConnection
{
	public float pureVis;
	public float taintedVis;
	private int lastLevel = -1;

	public TileCrucible()
	{
	}

	private int tier()
	{
		// With no world yet there is no metadata to read, so tier 0 is assumed and getMaxVis still
		// works.
		if (worldObj == null) return 0;
		int md = getBlockMetadata();
		// Metadata 3 or any other value counts as tier 0.
		return md == 1 || md == 2 ? md : 0;
	}

	/** The share of each melt that becomes tainted vis. */
	public float getTaintShare()
	{
		int t = tier();
		return t == 2 ? 0.1F : t == 1 ? 0.15F : 0.25F;
	}

	/**
	 * Called by the block for an item in its space: melts one item of the thrown stack if its
	 * value fits; the entity dies when its stack is used up. Items worth nothing stay. True if an
	 * item melted.
	 */
	public boolean absorbItem(EntityItem ei)
	{
		if (worldObj.isRemote || ei == null || !ei.isEntityAlive()) return false;
		ItemStack stack = ei.item;
		if (stack == null || stack.stackSize <= 0) return false;
		float value = RecipesCrucible.smelting().getSmeltingResult(stack, true, true);
		// An item is refused whole if it would overflow the crucible, e.g. an item worth 20 into
		// 490 of 500.
		if (value <= 0.0F || pureVis + taintedVis + value > getMaxVis()) return false;
		stack.stackSize--;
		// E.g. an item worth 8 in tier 0 gives 2 tainted and 6 pure.
		float taint = value * getTaintShare();
		taintedVis += taint;
		pureVis += value - taint;
		// One item melts per call; the rest of the stack stays in the world for later calls.
		if (stack.stackSize <= 0) ei.setDead();
		worldObj.playSoundEffect(xCoord + 0.5F, yCoord + 0.5F, zCoord + 0.5F, "thaumcraft.bubbling", 0.25F, 0.9F + worldObj.rand.nextFloat() * 0.2F);
		return true;
	}

	/**
	 * Empties the crucible with the tinkering tool: its tainted vis spills into the aura. False
	 * when it was empty.
	 */
	public boolean ejectContents(EntityPlayer player)
	{
		// An empty crucible spills nothing.
		if (pureVis + taintedVis <= 0.0F) return false;
		ThaumCraftCore.spillTaint(worldObj, xCoord, yCoord, zCoord);
		pureVis = 0.0F;
		taintedVis = 0.0F;
		worldObj.markBlockForUpdate(xCoord, yCoord, zCoord);
		return true;
	}

	@Override
	public void updateEntity()
	{
		if (worldObj.isRemote) return;
		// A lastLevel of -1 forces one client update after creation; after that only changes in
		// the rounded total are sent.
		int level = Math.round(pureVis + taintedVis);
		if (level != lastLevel)
		{
			lastLevel = level;
			worldObj.markBlockForUpdate(xCoord, yCoord, zCoord);
		}
	}

	@Override
	public void readFromNBT(NBTTagCompound nbttagcompound)
	{
		super.readFromNBT(nbttagcompound);
		pureVis = nbttagcompound.getFloat("pureVis");
		taintedVis = nbttagcompound.getFloat("taintedVis");
	}

	@Override
	public void writeToNBT(NBTTagCompound nbttagcompound)
	{
		super.writeToNBT(nbttagcompound);
		nbttagcompound.setFloat("pureVis", pureVis);
		nbttagcompound.setFloat("taintedVis", taintedVis);
	}

	public boolean getConnectable(HelperFacing face)
	{
		// Connects on every face except the top.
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
		return taintedVis;
	}

	public void setTaintedVis(float amount)
	{
		taintedVis = amount;
	}

	public float getMaxVis()
	{
		int t = tier();
		return t == 2 ? 1000.0F : t == 1 ? 750.0F : 500.0F;
	}

	public int getVisSuction(HelperFacing face)
	{
		// A source never pulls, so vis only ever leaves the crucible.
		return 0;
	}

	/**
	 * Ignored, so the suction stays 0 whatever a neighbour sets.
	 */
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
}
