package thaumcraft.world;

import unnamed.EntityLiving;
import unnamed.fe;
import unnamed.ModelBase;
import unnamed.Entity;

public class EntityTaintSheepRenderer extends fe
{
    public EntityTaintSheepRenderer(ModelBase par1ModelBase, ModelBase par2ModelBase, float par3)
    {
        super(par1ModelBase, par3);
        a(par2ModelBase);
    }

    protected int setWoolColorAndRender(EntityTaintSheep par1EntitySheep, int par2, float par3)
    {
        // Only render pass 0 of an unsheared sheep draws the fur texture and returns 1. Every
        // other pass, and any sheared sheep, returns -1.
        if (par2 == 0 && !par1EntitySheep.getSheared())
        {
            a("/thaumcraft/resources/sheep_fur.png");
            float alpha = 1.0F;
            return 1;
        }
        else
        {
            return -1;
        }
    }

    public void func_40271_a(EntityTaintSheep par1EntitySheep, double par2, double par4, double par6, float par8, float par9)
    {
        super.a(par1EntitySheep, par2, par4, par6, par8, par9);
    }

    protected int b(EntityLiving par1EntityLiving, int par2, float par3)
    {
        return setWoolColorAndRender((EntityTaintSheep)par1EntityLiving, par2, par3);
    }

    @Override
    public void a(EntityLiving par1EntityLiving, double par2, double par4, double par6, float par8, float par9)
    {
        // Every render entry point casts to EntityTaintSheep, so this renderer throws
        // ClassCastException for any other entity.
        func_40271_a((EntityTaintSheep)par1EntityLiving, par2, par4, par6, par8, par9);
    }

    public void a(Entity par1Entity, double par2, double par4, double par6, float par8, float par9)
    {
        func_40271_a((EntityTaintSheep)par1Entity, par2, par4, par6, par8, par9);
    }
}
