package thaumcraft.world;

import unnamed.EntityLiving;
import unnamed.MathHelper;
import unnamed.mod_ThaumCraft;
import unnamed.Block;
import unnamed.rc;
import unnamed.World;

/**
 * AI task that makes a living entity convert the block it stands in or on into taint, on a 40-tick timer.
 */
public class EntityAIConvertGrass extends rc
{
    private EntityLiving theEntity;
    private World theWorld;
    int convertTimer;

    public EntityAIConvertGrass(EntityLiving entity)
    {
        convertTimer = 0;
        theEntity = entity;
        theWorld = entity.k;
        a(7);
    }

    public boolean a()
    {
        // Starts on roughly 1 call in 250, and only when standing in a tall grass block with metadata 1
        // or on a grass block.
        if(theEntity.aO().nextInt(250) != 0)
        {
            return false;
        }
        int x = MathHelper.c(theEntity.o);
        int y = MathHelper.c(theEntity.p);
        int z = MathHelper.c(theEntity.q);
        return  ((theWorld.a(x, y, z) == Block.X.bO) && (theWorld.e(x, y, z) == 1)) || (theWorld.a(x, y - 1, z) == Block.u.bO);
    }

    public void c()
    {
        convertTimer = 40;
        // Status byte 10 is sent to the entity before it stops its current path.
        theWorld.a(theEntity, (byte)10);
        theEntity.aM().f();
    }

    public void d()
    {
        convertTimer = 0;
    }

    public boolean b()
    {
        return convertTimer > 0;
    }

    public int getConvertTimer()
    {
        return convertTimer;
    }

    public void e()
    {
        // The block changes only at tick 4 of the countdown; the block is checked again then,
        // since it may have changed since the task began.
        convertTimer = Math.max(0, convertTimer - 1);
        if(convertTimer == 4)
        {
            int x = MathHelper.c(theEntity.o);
            int y = MathHelper.c(theEntity.p);
            int z = MathHelper.c(theEntity.q);
            if(theWorld.a(x, y, z) == Block.X.bO)
            {
            	// The 4096 offset packs metadata 1 into the effect data along with the block id.
            	theWorld.g(2001, x, y, z, Block.X.bO + 4096);
            	theWorld.g(x, y, z, 0);
            	// The tall grass is removed and the block below it becomes taint, not the tall grass
            	// position itself.
            	theWorld.d(x, y - 1, z, mod_ThaumCraft.blockTaint.bO, 0);
                theEntity.v();
            } else
            	if(theWorld.a(x, y - 1, z) == Block.u.bO)
            	{
                	theWorld.g(2001, x, y - 1, z, Block.u.bO);
                	theWorld.d(x, y - 1, z, mod_ThaumCraft.blockTaint.bO, 0);
                    theEntity.v();            		
            	}
        }
    }
}
