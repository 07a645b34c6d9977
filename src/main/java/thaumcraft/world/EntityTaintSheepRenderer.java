/*
 * Draws EntityTaintSheep with a body model plus a second fur model, calling a() with the fur
 * texture path on the first pass while the sheep still has its wool. Every entry point casts to
 * EntityTaintSheep and ends up in renderTaintSheep.
 */
package thaumcraft.world;

import unnamed.EntityLiving;
import unnamed.fe;
import unnamed.ModelBase;
import unnamed.Entity;

public class EntityTaintSheepRenderer extends fe
{
    public EntityTaintSheepRenderer(ModelBase bodyModel, ModelBase furModel, float shadowSize)
    {
        super(bodyModel, shadowSize);
        a(furModel);
    }

    protected int setWoolColorAndRender(EntityTaintSheep sheep, int pass, float partialTicks)
    {
        // Only pass 0 of an unsheared sheep returns 1. Any other pass, or any pass on a sheared
        // sheep, returns -1 without touching the texture.
        if (pass == 0 && !sheep.getSheared())
        {
            a("/thaumcraft/resources/sheep_fur.png");
            return 1;
        }
        else
        {
            return -1;
        }
    }

    public void renderTaintSheep(EntityTaintSheep sheep, double x, double y, double z, float yaw, float partialTicks)
    {
        // Calls through super so control does not land back in the a() overrides below, which
        // forward here and would recurse.
        super.a(sheep, x, y, z, yaw, partialTicks);
    }

    protected int b(EntityLiving entity, int pass, float partialTicks)
    {
        return setWoolColorAndRender((EntityTaintSheep)entity, pass, partialTicks);
    }

    @Override
    public void a(EntityLiving entity, double x, double y, double z, float yaw, float partialTicks)
    {
        renderTaintSheep((EntityTaintSheep)entity, x, y, z, yaw, partialTicks);
    }

    public void a(Entity entity, double x, double y, double z, float yaw, float partialTicks)
    {
        renderTaintSheep((EntityTaintSheep)entity, x, y, z, yaw, partialTicks);
    }
}
