/*
 * Mob with a contact hit and a rare drop: a(Entity, float) deals 2 through DamageSource.a(this)
 * and sets bE to 20, and the death hook gives an itemArtifactTainted with damage value 2 once in
 * 10.
 */
package thaumcraft.world;

import unnamed.ItemStack;
import unnamed.DamageSource;
import unnamed.mod_ThaumCraft;
import unnamed.Entity;
import unnamed.qn;
import unnamed.World;

public class EntityGrub extends qn
{

	public EntityGrub(World world)
	{
		super(world);
		this.bm = "/thaumcraft/resources/grub.png";
        this.bI = 0;
	}

    protected boolean c_()
    {
        return true;
    }

    protected void a(Entity entity, float f)
    {
        // Hits only when bE is 0 or less, f is under 2.0 and each box's b lies below the other's
        // e, so the 20 set below spaces hits apart.
        if(bE <= 0 && f < 2.0F && entity.boundingBox.e > boundingBox.b && entity.boundingBox.b < boundingBox.e)
        {
            bE = 20;
            entity.a(DamageSource.a(this), 2);
        }
    }

    @Override
    protected void y_()
    {
        if(cd < 10)
        {
            M = 0.0F;
        }
        super.y_();
        if(k.F)
        {
            return;
        } else
        {
            return;
        }
    }
    
    protected void a(boolean flag, int i)
    {
        if(k.r.nextInt(10) == 0)
        {
            a(new ItemStack(mod_ThaumCraft.itemArtifactTainted, 1, 2), 0.2F);
        }
    }

}
