/*
 * A conduit that draws tainted vis out of the flow and releases it into the world aura as taint,
 * running only on the server. Each tick it refreshes its display values and keeps its taint
 * suction at 15 or more. It equalizes with neighbours while it has suction, then moves tainted vis
 * into taintedStore 0.025 at a time. The store holds 40 units plus 4 for each filter stacked
 * directly above. Once full, it adds one point of taint to the aura chunk and empties. With two
 * filters above, that is 48 units, or 1.2 tainted vis per taint point.
 */
package thaumcraft.machine;

import java.util.Arrays;

import thaumcraft.FXWisp;
import thaumcraft.SIAuraChunk;
import thaumcraft.api.HelperFacing;
import thaumcraft.api.IConnection;

import unnamed.MathHelper;
import unnamed.ModLoader;
import unnamed.NBTTagCompound;
import unnamed.TileEntity;
import unnamed.ThaumCraftCore;
import unnamed.mod_ThaumCraft;

public class TileFilter extends TileConduit implements IConnection {

	public short taintedStore;
	public short filtersAbove;
	
	@Override
	public void updateEntity()
	{
		if (worldObj.isRemote) return;
		
		// A block update is sent only when a rounded display value changes, which keeps update
		// traffic down.
		if (Math.round(prevdisplayPure)!=Math.round(displayPure) || Math.round(prevdisplayTaint)!=Math.round(displayTaint)) {
			worldObj.markBlockForUpdate(xCoord, yCoord, zCoord);
			prevdisplayPure = displayPure;
			prevdisplayTaint = displayTaint;
        }
		
		calculateSuction();	
		if (taintSuction<15) setTaintSuction(15);
		if (getSuction(null)>0) {
			equalizeWithNeighbours();
		}
		
		// The display keeps the larger of its prior value and the current amount clamped to [0,
		// maxVis].
		displayTaint = Math.max(displayTaint,MathHelper.clamp(taintedVis,0,maxVis));
		displayPure = Math.max(displayPure,MathHelper.clamp(pureVis,0,maxVis));			
		// Once both display values fall below 0.1 combined, they snap to zero.
		if (displayTaint+displayPure<0.1f) {
			displayTaint=0;
			displayPure=0;
		}
		
		if (taintedStore<40+(filtersAbove*4) && taintedVis>=0.025f) {
			taintedStore++;
			taintedVis-=0.025f;
			
			// count the filters stacked directly above this one
			filtersAbove = 0;
			TileEntity te = worldObj.getBlockTileEntity(xCoord,yCoord+1,zCoord);
			// The loop stops at the world's height limit so it never reads above the world.
			while (te!=null && te instanceof TileFilter && yCoord+1+filtersAbove<worldObj.getHeight()) {
				filtersAbove++;
				te = worldObj.getBlockTileEntity(xCoord,yCoord+1+filtersAbove,zCoord);
			}
			// A wisp is shown for every 16 units absorbed.
			if (taintedStore%16==0) {
				FXWisp ef = new FXWisp(worldObj, xCoord + 0.5f, yCoord + 0.8f+filtersAbove, zCoord + 0.5f, xCoord + 0.5f + (worldObj.rand.nextFloat() - worldObj.rand.nextFloat()), yCoord + 3.0f+filtersAbove+worldObj.rand.nextFloat(), zCoord + 0.5f + (worldObj.rand.nextFloat() - worldObj.rand.nextFloat()),0.5f,5);
				ModLoader.getMinecraftInstance().effectRenderer.addEffect(ef);	
			}
		}
		
		// a full store is released as taint into the local aura chunk
		if (taintedStore>=40+(filtersAbove*4)) {
			int auraX = this.xCoord >> 4;
			int auraZ = this.zCoord >> 4;
			SIAuraChunk ac = (SIAuraChunk) mod_ThaumCraft.AuraHM.get(Arrays.asList(new Number[] {auraX, auraZ, ThaumCraftCore.getDimension(this.worldObj)}));
			// If the aura chunk isn't loaded, the store stays full and the release is retried next
			// tick.
			if (ac!=null) {
				taintedStore=0;
				ac.taint++;
			}
		}
	}

	@Override
	public void readFromNBT(NBTTagCompound nbttagcompound)
    {
        super.readFromNBT(nbttagcompound);
        // filtersAbove isn't saved. It stays 0 after loading until the next absorption recounts it.
        taintedStore = nbttagcompound.getShort("taintedStore");

    }
	@Override
	public void writeToNBT(NBTTagCompound nbttagcompound)
    {
        super.writeToNBT(nbttagcompound);
        nbttagcompound.setShort("taintedStore", taintedStore);
    }
	@Override
	public boolean getConnectable(HelperFacing face) {
		// No face connects when the block below is blockAppFragile with the same metadata as this
		// one. Otherwise every face except the top connects.
		if (worldObj.getBlockId(xCoord,yCoord-1,zCoord)==mod_ThaumCraft.blockAppFragile.blockID && 
				worldObj.getBlockMetadata(xCoord,yCoord-1,zCoord)==this.getBlockMetadata()) {
			return false;
		}		
		
		switch(face){
			case NEGY:return true;
            case NEGX:return true;
			case POSX:return true;			
            case NEGZ:return true;
			case POSZ:return true;
		}
		return false;		
	}	
}
