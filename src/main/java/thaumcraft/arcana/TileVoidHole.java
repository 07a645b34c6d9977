/*
 * Counts down on each update unless i.F is set, and at zero hands oldblock and oldmeta to i.d at
 * j, k, l and calls recreateTileEntity.
 */
package thaumcraft.arcana;

import thaumcraft.TileMemory;

import unnamed.TileEntity;

public class TileVoidHole extends TileMemory
{   
	private int countdown=200;
	
	public TileVoidHole(){}
	
	public TileVoidHole(int id,int md,int si,int length,TileEntity t)
	{
		super(id,md,si,t);
		// 20 per unit of length, with a minimum of 50: length 1 gives 50 and length 5 gives 100.
		countdown=Math.max(20*length, 50);
	}
	
	@Override
	public boolean canUpdate()
    {
        return true;
    }
    
    @Override
    public void n_()
    {
        super.n_();
        if (i.F)
        {
        	return;
        }
        countdown--;
        if(countdown==0){
        	i.d(j,k,l,oldblock,oldmeta);
        	recreateTileEntity();
        }
    }
}
