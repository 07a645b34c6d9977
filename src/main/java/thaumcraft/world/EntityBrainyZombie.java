/*
 * Mob with its own texture, fixed values from d and au, an extra death-drop roll in a(boolean,
 * int), and an i() check that returns false in three biomes before deferring to the parent.
 */
package thaumcraft.world;

import unnamed.ItemStack;
import unnamed.BiomeGenBase;
import unnamed.ajg;
import unnamed.mod_ThaumCraft;
import unnamed.World;
import unnamed.Item;

public class EntityBrainyZombie extends ajg
{
    public EntityBrainyZombie(World world)
    {
        super(world);
        bm = "/thaumcraft/resources/bzombie.png";
        cj = 0.7F;
        c = 5;
    }

    public int d()
    {
        return 25;
    }

    public int au()
    {
        return 3;
    }

    protected void a(boolean flag, int i)
    {
        // Each death rolls separately for rotten flesh, then for one of two mod items with
        // chance 1/3, then 2/9.
        if(k.r.nextBoolean())
            b(Item.bm.bQ, 1);
        if(k.r.nextInt(3) == 0)
            a(new ItemStack(mod_ThaumCraft.itemComponents, 1, 1), 2.0F);
        else
        if(k.r.nextInt(3) == 0)
            a(new ItemStack(mod_ThaumCraft.itemArtifactForbidden, 1, 1), 2.0F);
    }

    @Override
    public boolean i()
    {
        int biomeId = k.i().a((int)o, (int)q).M;
        // Only these three biome ids are refused; any other id leaves the answer to the parent's
        // i().
        if( biomeId == BiomeGenBase.j.M ||  biomeId == BiomeGenBase.p.M ||  biomeId == BiomeGenBase.q.M)
            return false;
        else
            return super.i();
    }
}
