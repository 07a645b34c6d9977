/*
 * Block entity that ticks on the non-remote side. It plays a water sound once every 33 ticks and,
 * on every tick that passes the graphics throttle, spawns a rising wisp particle above the block.
 */
package thaumcraft.arcana;

import thaumcraft.Config;
import thaumcraft.FXWisp;

import unnamed.ModLoader;
import unnamed.TileEntity;

public class TileUrn extends TileEntity
{

    /**
     * Counts down from 33 to 0. At 0 it triggers the sound and is reset.
     */
    private int countdown=33;

    public boolean canUpdate()
    {
        return true;
    }

    @Override
    public void updateEntity()
    {
        super.updateEntity();
        if(!worldObj.isRemote) {
        	countdown--;
        	
        	if (countdown==0) {
        		// The sound comes from the block centre, with volume 0.2–0.4 and pitch 0.5–1.5.
        		worldObj.playSoundEffect((double)((float)xCoord + 0.5F), (double)((float)yCoord + 0.5F), (double)((float)zCoord + 0.5F), "liquid.water", worldObj.rand.nextFloat() * 0.2F + 0.2F, worldObj.rand.nextFloat() * 1.0F + 0.5F);
        		countdown=33;
        	}
            
            // On fast graphics or with lowGfx set, only ticks where countdown is a multiple of 3
            // spawn a wisp. That is 11 of the 33 values it takes.
            if ((!ModLoader.getMinecraftInstance().gameSettings.fancyGraphics || Config.lowGfx)  && countdown % 3 != 0) return; 
        	// The wisp starts at the block's top centre and heads for a point 4.5–5.5 blocks up,
        	// with up to ±1 block of horizontal scatter.
        	FXWisp wisp= new FXWisp(worldObj, xCoord + 0.5F, yCoord + 1, zCoord + 0.5F, (xCoord + 0.5F + worldObj.rand.nextFloat() - worldObj.rand.nextFloat()), (yCoord + 4.5F + worldObj.rand.nextFloat()), zCoord + 0.5F + worldObj.rand.nextFloat() - worldObj.rand.nextFloat(), 0.15f, 7);  
        	wisp.setGravity(0.2f);
        	wisp.S = false;
        	wisp.shrink = true;
        	ModLoader.getMinecraftInstance().effectRenderer.addEffect(wisp);    
        	      
        }
        
    }


}
