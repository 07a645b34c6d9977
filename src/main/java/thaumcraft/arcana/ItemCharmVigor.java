/*
 * Gives the holding player up to two effects per update, at most once a second. When aF().c()
 * holds, it raises aF()'s a() value by one and plays the eat sound. When the player's Y() is below
 * 150, it calls g(300) and plays the breath sound. Each effect calls a(1, entity) on the stack in
 * the slot. Once the stack's i() reaches j(), the slot is cleared with a break sound.
 */
package thaumcraft.arcana;

import forge.ITextureProvider;

import java.util.ArrayList;

import thaumcraft.api.IEnchantableItem;
import thaumcraft.api.IVisRepairable;

import unnamed.ItemStack;
import unnamed.EntityLiving;
import unnamed.EnumRarity;
import unnamed.Entity;
import unnamed.World;
import unnamed.Item;
import unnamed.EntityPlayer;

public class ItemCharmVigor extends Item implements IEnchantableItem, ITextureProvider,IVisRepairable
{

    public ItemCharmVigor(int i)
    {
        super(i);
        this.bR = 1;
        this.g(100);
    }
    
    public int b() {
        return 5;
    }
    
    public float visRepairCost(){
    	return 0.5f;
    }

    @Override
    public ArrayList acceptableEnchants()
    {
        ArrayList enchants = new ArrayList();
        enchants.add("enchantment.repair");
        return enchants;
    }
    
    public EnumRarity f(ItemStack itemstack)
    {
        return EnumRarity.c;
    }

    @Override
    public String getTextureFile()
    {
        return "/thaumcraft/resources/items.png";
    }

    /**
     * Wall-clock deadline in milliseconds; update does nothing until the current time passes it.
     * It is held on the item object, not on the stack.
     */
    private long timing = 0;

    @Override
    public void a(ItemStack itemstack, World world, Entity entity, int slot, boolean f)
    {
        // Runs at most once per second
        if (this.timing < System.currentTimeMillis())
        {
            // The deadline moves before the holder's type is checked, so a call for a holder that
            // is not a player still uses up the second.
            this.timing = System.currentTimeMillis()+1000;
            if (entity instanceof EntityPlayer)
            {
                EntityPlayer entityplayer = (EntityPlayer)entity;

                if (entityplayer.aF().c())
                {
                    entityplayer.aF().a(entityplayer.aF().a()+1);
                    world.a(entityplayer, "random.eat", 0.25F, world.r.nextFloat() * 0.5F + 0.5F);                
                    entityplayer.ap.k_(slot).a(1, (EntityLiving)entity);
                }

                // Checked between the two effects so a stack used up by the first is removed at
                // once; the return keeps the second effect from running on the cleared slot.
                if (itemstack.i() >= itemstack.j())
                {
                    entityplayer.ap.a(slot, null);
                    world.a(entityplayer, "random.break", 0.5F, 1.0F);
                    return;
                }

                if (entityplayer.Y() < 150)
                {
                    entityplayer.g(300);
                    world.a(entityplayer, "random.breath", 0.8F,0.5F*((world.r.nextFloat() - world.r.nextFloat()) * 0.6F + 2.0F));                
                    entityplayer.ap.k_(slot).a(1, (EntityLiving)entity);
                }
                
                // The same check again after the second effect, for a stack that only ran out
                // there.
                if (itemstack.i() >= itemstack.j())
                {
                    entityplayer.ap.a(slot, null);
                    world.a(entityplayer, "random.break", 0.5F, 1.0F);
                }
            }            
        }
    }
    
}
