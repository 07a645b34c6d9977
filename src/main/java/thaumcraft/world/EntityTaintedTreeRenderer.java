/*
 * Renders EntityTaintedTree by building ten ModelETree variants up front and selecting one per
 * tree from its modelSeed. While the tree's shudder count is above zero, the drawn position is
 * offset at random.
 */
package thaumcraft.world;

import unnamed.ModLoader;
import unnamed.EntityLiving;
import unnamed.fe;
import unnamed.ModelBase;
import unnamed.World;

public class EntityTaintedTreeRenderer extends fe
{
    private ModelETree treeModel[] = new ModelETree[10];

    public EntityTaintedTreeRenderer(ModelBase modelBase, float shadowSize)
    {
        super(modelBase, shadowSize);

        for(int i = 0; i < 10; i++)
        {
            treeModel[i] = new ModelETree(i);
        }
    }

    // pick the model variant matching the tree's seed
    protected void a(EntityLiving entity, float partialTicks)
    {
        EntityTaintedTree tree = (EntityTaintedTree)entity;
        // modelSeed must be from 0 to 9 or the array index throws. EntityTaintedTree sets it in
        // that range on construction and replaces a loaded -1.
        this.a = treeModel[tree.modelSeed];
    }

    @Override
    public void a(EntityLiving entity, double x, double y, double z, float yaw, float partialTicks)
    {
        EntityTaintedTree tree = (EntityTaintedTree)entity;
        World worldObj = ModLoader.getMinecraftInstance().f;
        // jitter the render position while the tree shudders
        float sX = 0F, sY = 0F, sZ = 0F;
        if(tree.shudder > 0)
        {
            // Each offset lies in (-0.15, 0.15) and is drawn again on every call, so the tree
            // jitters. The entity's own position is left untouched.
            sX = (worldObj.r.nextFloat() - worldObj.r.nextFloat()) * 0.15F;
            sY = (worldObj.r.nextFloat() - worldObj.r.nextFloat()) * 0.15F;
            sZ = (worldObj.r.nextFloat() - worldObj.r.nextFloat()) * 0.15F;
        }

        super.a(entity, x + sX, y + sY, z + sZ, yaw, partialTicks);
    }

}
