/*
 * Runs a thrown vial whose potionDamage picks an aura effect where it lands, working only when
 * k.isRemote is false. Value 0 adds 150 vis to the aura chunk under the impact. Value 1 adds 25
 * badVibes and calls increaseTaintedPlants across a 7×7×7 cube; value 2 adds 25 goodVibes and
 * calls decreaseTaintedPlants across a 9×9×9 cube. Aura chunks come from mod_ThaumCraft.AuraHM,
 * keyed by chunk X, chunk Z and dimension. Every impact then plays aux effect 2002 with
 * potionDamage and removes the vial.
 */
package thaumcraft.arcana;

import java.util.Arrays;

import thaumcraft.SIAuraChunk;

import unnamed.ThaumCraftCore;
import unnamed.EntityLiving;
import unnamed.EntityThrowable;
import unnamed.MathHelper;
import unnamed.mod_ThaumCraft;
import unnamed.MovingObjectPosition;
import unnamed.World;

public class EntityCustomSplashPotion extends EntityThrowable
{
    /** The damage value of the thrown potion that this EntityPotion represents. */
    public int potionDamage;

    public EntityCustomSplashPotion(World world)
    {
        super(world);
    }

    public EntityCustomSplashPotion(World world, EntityLiving thrower, int damage)
    {
        super(world, thrower);
        potionDamage = damage;
    }

    public EntityCustomSplashPotion(World world, double x, double y, double z, int damage)
    {
        super(world, x, y, z);
        potionDamage = damage;
    }

    protected float func_40075_e()
    {
        return 0.05F;
    }

    protected float func_40077_c()
    {
        return 0.5F;
    }

    protected float func_40074_d()
    {
        return -20.0F;
    }

    public int getPotionDamage()
    {
        return potionDamage;
    }

    /**
     * Called when this EntityPotion hits a block or entity.
     */
    protected void onImpact(MovingObjectPosition hit)
    {
        if (!k.isRemote)
        {
        	// X and Z are floored, so -2.5 becomes -3, the block the vial landed in.
        	int ax = MathHelper.floor_double(o);
        	// The cast truncates toward zero instead of flooring like X and Z.
        	int ay = (int) p;
        	int az = MathHelper.floor_double(q);
        	if (potionDamage == 0){
        		// Arithmetic shift by 4 floors to the chunk index: x = 37 gives 2, and x = −3
        		// gives −1.
        		int chunkX=ax>>4;
        		int chunkZ=az>>4;
        		// The key is a list of boxed Integers, so lookups depend on list equality. A
        		// missing chunk skips the aura change, but the tainted-plant loop still runs.
        		SIAuraChunk ac=(SIAuraChunk) mod_ThaumCraft.AuraHM.get(Arrays.asList(
        				new Number[] {chunkX,chunkZ,ThaumCraftCore.getDimension(this.k)}));
        		if (ac != null) ac.vis+=150;
        	}else
        	if (potionDamage == 1){
        		int chunkX=ax>>4;
        		int chunkZ=az>>4;
        		SIAuraChunk ac=(SIAuraChunk) mod_ThaumCraft.AuraHM.get(Arrays.asList(
        				new Number[] {chunkX,chunkZ,ThaumCraftCore.getDimension(this.k)}));
        		if (ac != null) ac.badVibes+=25;
        		for (int x=ax-3;x<=ax+3;x++)
        		for (int y=ay-3;y<=ay+3;y++)
        		for (int z=az-3;z<=az+3;z++)
        		{
        			// Each cell below y = 0 is skipped, as is any cell whose getDensityAt exceeds
        			// 3.0; up to 343 cells are visited.
        			if (y>=0 && !(getDensityAt(x,y,z)>3.0 )) ThaumCraftCore.increaseTaintedPlants(this.k, x, y, z);
        		}
        	}else
    		if (potionDamage == 2){
    			int chunkX=ax>>4;
    			int chunkZ=az>>4;
    			SIAuraChunk ac=(SIAuraChunk) mod_ThaumCraft.AuraHM.get(Arrays.asList(
    					new Number[] {chunkX,chunkZ,ThaumCraftCore.getDimension(this.k)}));
    			if (ac != null) ac.goodVibes+=25;
    			for (int x=ax-4;x<=ax+4;x++)
    			for (int y=ay-4;y<=ay+4;y++)
    			for (int z=az-4;z<=az+4;z++)
    			{
    				// The wider radius 4 covers up to 729 cells, with a density cut-off of 4.0.
    				if (y>=0 && !(getDensityAt(x,y,z)>4.0 )) ThaumCraftCore.decreaseTaintedPlants(this.k, x, y, z);
    			}
	        }

        	this.k.playAuxSFX(2002, (int)Math.round(this.o), (int)Math.round(this.p), (int)Math.round(this.q), this.potionDamage);

            this.setDead();
        }
    }
}
