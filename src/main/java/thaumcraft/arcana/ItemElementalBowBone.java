/*
 * Built on mm: on release it fires an EntityBoneArrow whose power comes from how many ticks the
 * item was drawn, and it shows three draw icons as the pull grows. While drawing, onUsingItemTick
 * calls player.am() once past 18 ticks. On release, ForgeHooks may cancel the shot. Otherwise an
 * Item.l item must be in the inventory unless aT.d or a level of Enchantment.v is set. Enchantment
 * levels then adjust the arrow, the item takes one a(1, player) call, and an Item.l is removed
 * only when neither flag holds.
 */
package thaumcraft.arcana;

import forge.ForgeHooks;
import forge.ITextureProvider;

import thaumcraft.api.IVisRepairable;

import unnamed.ItemStack;
import unnamed.EnumAction;
import unnamed.ais;
import unnamed.EnumRarity;
import unnamed.Enchantment;
import unnamed.mm;
import unnamed.World;
import unnamed.Item;
import unnamed.EntityPlayer;

public class ItemElementalBowBone extends mm implements ITextureProvider,IVisRepairable
{

    public ItemElementalBowBone(int par1)
    {
        super(par1);
        this.bR = 1;
        this.g(440);
    }

    @Override
    public float visRepairCost(){
        return 0.6f;
    }
    
    @Override
    public String getTextureFile()
    {
        return "/thaumcraft/resources/items.png";
    }

    @Override
    public EnumRarity f(ItemStack itemstack)
    {
        return EnumRarity.c;
    }

    @Override
    public int getIconIndex(ItemStack stack, int renderPass, EntityPlayer player, ItemStack usingItem, int useRemaining)
    {
        // Only the first render pass of this same item while drawn changes icon. Here k is ticks
        // drawn: 10 or more gives 206, 6 to 9 gives 190, and 1 to 5 gives 174. At 0 ticks the
        // superclass icon is used.
        if (renderPass == 0 && usingItem != null && usingItem.a().bQ == bQ) {
            int k = usingItem.l() - useRemaining;

            if (k >= 10) {
                return 238 - 32;
            }

            if (k > 5) {
                return 222-32;
            }

            if (k > 0) {
                return 206-32;
            }
        }

        return super.getIconIndex(stack, renderPass, player, usingItem, useRemaining);
    }
    
	public void onUsingItemTick(ItemStack stack, EntityPlayer player, int count)
	{
        int ticks = b(stack) - count;
        // Past 18 ticks, am() is called on every tick of drawing.
        if (ticks>18) player.am();
	}

    public void a(ItemStack stack, World world, EntityPlayer player, int count)
    {
        int ticks = b(stack) - count;
        
        if (ForgeHooks.onArrowLoose(stack, world, player, ticks)) return;
		        
        // When flag is set, the shot needs no Item.l and none is removed; the arrow's a field is
        // cleared instead.
        boolean flag = player.aT.d || ais.a(Enchantment.v.w, stack) > 0;

        if (flag || player.ap.e(Item.l.bQ))
        {
            float f = ticks / 10F;
            // Charge curve: ticks=10 gives (1+2)/3 = 1.0, ticks=5 gives about 0.42, ticks=1 gives
            // 0.07 and fires nothing, so ticks=2 is the least that shoots.
            f = (f * f + f * 2.0F) / 3F;

            if (f < 0.1D)
            {
                return;
            }

            // Draws past 10 ticks are capped at 1, so the third constructor argument tops out at
            // 2.5.
            if (f > 1.0F)
            {
                f = 1.0F;
            }            
            EntityBoneArrow entityarrow = new EntityBoneArrow(world, player, f * 2.5F);
            
            int i = ais.a(Enchantment.s.w, stack);

            if (i > 0)
            {
                // Each level of Enchantment.s adds 0.5 to n(), plus a base of 0.5, so level 2
                // gives n() plus 1.5.
                entityarrow.b(entityarrow.n() + i * 0.5D + 0.5D);
            }

            int j1 = ais.a(Enchantment.t.w, stack);

            if (j1 > 0)
            {
                entityarrow.b(j1);
            }

            if (ais.a(Enchantment.u.w, stack) > 0)
            {
                // Any level of Enchantment.u calls e(100) on the arrow.
                entityarrow.e(100);
            }

            stack.a(1, player);
            world.a(player, "random.bow", 1.0F, 1.0F / (d.nextFloat() * 0.4F + 1.2F) + f * 0.5F);

            if (!flag)
            {
                player.ap.d(Item.l.bQ);
            }
            else
            {
                entityarrow.a = false;
            }

            // The arrow entity is added only when world.F is false; the sound and arrow use
            // happen either way.
            if (!world.F)
            {
                world.a(entityarrow);
            }
        }
    }

    @Override
    public boolean a()
    {
        return true;
    };

    @Override
    public EnumAction c(ItemStack stack)
    {
        return EnumAction.e;
    }

    @Override
    public int b() {
        return 5;
    }

    
}
