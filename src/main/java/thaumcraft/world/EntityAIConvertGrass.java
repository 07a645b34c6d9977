package thaumcraft.world;

import unnamed.EntityLiving;
import unnamed.MathHelper;
import unnamed.mod_ThaumCraft;
import unnamed.Block;
import unnamed.rc;
import unnamed.World;

/**
 * AI task that makes an acq convert the block it stands in or on into taint, on a 40-tick timer.
 */
public class EntityAIConvertGrass extends rc
{
    private EntityLiving field_48397_b;
    private World field_48398_c;
    int field_48399_a;

    public EntityAIConvertGrass(EntityLiving entity)
    {
        field_48399_a = 0;
        field_48397_b = entity;
        field_48398_c = entity.k;
        a(7);
    }

    public boolean a()
    {
        // Starts on roughly 1 call in 250, and only when standing in a pb.X block with metadata 1
        // or on a pb.u block.
        if(field_48397_b.aO().nextInt(250) != 0)
        {
            return false;
        }
        int x = MathHelper.c(field_48397_b.o);
        int y = MathHelper.c(field_48397_b.p);
        int z = MathHelper.c(field_48397_b.q);
        return  ((field_48398_c.a(x, y, z) == Block.X.bO) && (field_48398_c.e(x, y, z) == 1)) || (field_48398_c.a(x, y - 1, z) == Block.u.bO);
    }

    public void c()
    {
        field_48399_a = 40;
        // Status byte 10 is sent to the entity before it stops its current path.
        field_48398_c.a(field_48397_b, (byte)10);
        field_48397_b.aM().f();
    }

    public void d()
    {
        field_48399_a = 0;
    }

    public boolean b()
    {
        return field_48399_a > 0;
    }

    public int func_48396_h()
    {
        return field_48399_a;
    }

    public void e()
    {
        // The block changes only at tick 4 of the countdown; the block is checked again then,
        // since it may have changed since the task began.
        field_48399_a = Math.max(0, field_48399_a - 1);
        if(field_48399_a == 4)
        {
            int x = MathHelper.c(field_48397_b.o);
            int y = MathHelper.c(field_48397_b.p);
            int z = MathHelper.c(field_48397_b.q);
            if(field_48398_c.a(x, y, z) == Block.X.bO)
            {
            	// The 4096 offset packs metadata 1 into the effect data along with the block id.
            	field_48398_c.g(2001, x, y, z, Block.X.bO + 4096);
            	field_48398_c.g(x, y, z, 0);
            	// The pb.X block is removed and the block below it becomes taint, not the pb.X
            	// position itself.
            	field_48398_c.d(x, y - 1, z, mod_ThaumCraft.blockTaint.bO, 0);
                field_48397_b.v();
            } else
            	if(field_48398_c.a(x, y - 1, z) == Block.u.bO)
            	{
                	field_48398_c.g(2001, x, y - 1, z, Block.u.bO);
                	field_48398_c.d(x, y - 1, z, mod_ThaumCraft.blockTaint.bO, 0);
                    field_48397_b.v();            		
            	}
        }
    }
}
