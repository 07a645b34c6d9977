/*
 * Mob with its own texture, itemArtifactTainted drops and its own fuse handling in J_(). While M()
 * holds, fuseTime follows ag() within 0..30; reaching 30 with k.F unset calls k.a with 4.0 or 2.0
 * depending on af(), adds taint to the aura chunk, calls increaseTaintedPlants around the
 * position, bursts 100 particles and calls A(). Every call may also add one idle particle before
 * super.J_() runs.
 */
package thaumcraft.world;

import java.util.Arrays;

import thaumcraft.FXWisp;
import thaumcraft.SIAuraChunk;

import unnamed.ModLoader;
import unnamed.ThaumCraftCore;
import unnamed.ItemStack;
import unnamed.mod_ThaumCraft;
import unnamed.World;
import unnamed.yd;

public class EntityTaintCreeper extends yd
{
    int fuseTime;
    int lastFuseTime;

	public EntityTaintCreeper(World world)
	{
		super(world);
		this.bm = "/thaumcraft/resources/creeper.png";
	}

	public int d() 
	{
        return 30;
    }

    protected boolean c_()
    {
        return false;
    }


	protected int f()
	{
		return mod_ThaumCraft.itemArtifactTainted.bQ;
	}
	
    protected void a(boolean flag, int i)
    {
    	if (k.r.nextInt(3) == 0)
    	{
			a(new ItemStack(mod_ThaumCraft.itemArtifactTainted,1,0), 1.0F);
    	}
    	else
    	if (k.r.nextInt(3) == 0)
    	{
			a(new ItemStack(mod_ThaumCraft.itemArtifactTainted,1,1), 1.0F);
    	}
    	else
    	if (k.r.nextInt(50) == 0)
    	{
			a(new ItemStack(mod_ThaumCraft.itemArtifactTainted,1,5), 1.0F);
    	}
    }
    
    
    @Override
    public void J_()
    {
        if (this.M())
        {
            // lastFuseTime keeps the value from before this call's change.
            this.lastFuseTime = this.fuseTime;
            int fuseDelta = this.ag();

            // The fuse sound plays only when counting starts from 0 with a positive ag(); with
            // ag() at 1 each call it plays once and fuseTime reaches 30 after 30 calls.
            if (fuseDelta > 0 && this.fuseTime == 0)
            {
                k.a(this, "random.fuse", 1.0F, 0.5F);
            }

            fuseTime += fuseDelta;

            if (fuseTime < 0)
            {
                fuseTime = 0;
            }

            if (fuseTime >= 30)
            {
                fuseTime = 30;

                if (!k.F)
                {
                	int auraX = (int) o >> 4;
                	int auraZ = (int) q >> 4;
                	SIAuraChunk ac  = (SIAuraChunk)mod_ThaumCraft.AuraHM.get(Arrays.asList(auraX,auraZ,ThaumCraftCore.getDimension(k)));
                	{
	                    if (af())
	                    {
	                        k.a(this, o, p, q, 4F);
	                        // Taint added is 200 to 399 here and 100 to 199 in the other branch,
	                        // since nextInt(n) returns 0 to n - 1; a missing chunk gets none.
	                        if(ac!=null) ac.taint += 200+k.r.nextInt(200);
	                    } else
	                    {
	                        k.a(this, o, p, q, 2.0F);
	                        if(ac!=null) ac.taint += 100+k.r.nextInt(100);
	                    }
	                    int x = (int)o;
			        	int y = (int)p;
			        	int z = (int)q;
			        	
			        	// Visits the 5 x 5 x 5 cube of 125 positions around the truncated
			        	// position, skipping those below y 0 and those where g returns more than
			        	// 2.0.
			        	for(int xx=x-2;xx<=x+2;xx++)
			        	{
			        		for(int yy=y-2;yy<=y+2;yy++)
			        		{
				        		for(int zz=z-2;zz<=z+2;zz++)
				        		{
				        			if(yy<0 || g(xx, yy, zz)>2.0) continue;
			        		    	ThaumCraftCore.increaseTaintedPlants(k, xx, yy, zz);				        			
				        		}
			        		}
			        	}
			        	
	                    for(int particleIndex = 0; particleIndex < 100; particleIndex++)
	                    {
	                    	// Burst particles fan out up to 8 on x and z and 0 to 8 upward, with
	                    	// gravity 0.1 and shrink set.
	                    	FXWisp ef = new FXWisp(k, o, p + J/2, q, o + ((k.r.nextFloat() - k.r.nextFloat()) * 8f), p + (k.r.nextFloat() * 8f), q + ((k.r.nextFloat() - k.r.nextFloat()) * 8f), 1.0F,5);
	                    	ef.setGravity(0.1f);
	                    	ef.shrink=true;
	                    	ModLoader.getMinecraftInstance().j.a(ef);
	                    }
	
	                    // Execution continues after A(): the idle particle roll and super.J_()
	                    // below still run on this call.
	                    A();
                    }
                }
            }
            
        }
        if(k.r.nextInt(5)==0)
        {
        	FXWisp ef = new FXWisp(k, o, p + J/2, q, o + ((k.r.nextFloat() - k.r.nextFloat()) * 2f), p + ((k.r.nextFloat() - k.r.nextFloat()) * 2f) + J/2, q + ((k.r.nextFloat() - k.r.nextFloat()) * 2f), 0.3F,5);
        	ModLoader.getMinecraftInstance().j.a(ef);
        }
        super.J_();
    }
}
