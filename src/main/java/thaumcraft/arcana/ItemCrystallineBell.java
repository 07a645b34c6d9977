/*
 * A single-stack tool used on a TileCrystalOre: each strike takes one crystal from the cluster. It
 * drops that crystal as an itemCrystals stack, whose kind is the tile's i() value, moving toward
 * the player. Each strike costs the bell one a(1, player) call. canRepair and isRepairable are
 * both set false, while visRepairCost and the repair and durability enchantments are offered.
 */
package thaumcraft.arcana;

import forge.ITextureProvider;

import java.util.ArrayList;
import java.util.Arrays;

import thaumcraft.SIAuraChunk;
import thaumcraft.api.IEnchantableItem;
import thaumcraft.api.IVisRepairable;
import thaumcraft.world.TileCrystalOre;

import unnamed.ThaumCraftCore;
import unnamed.ItemStack;
import unnamed.EnumRarity;
import unnamed.EntityItem;
import unnamed.TileEntity;
import unnamed.mod_ThaumCraft;
import unnamed.World;
import unnamed.Item;
import unnamed.EntityPlayer;

public class ItemCrystallineBell extends Item implements IEnchantableItem, ITextureProvider,IVisRepairable
{

    public ItemCrystallineBell(int i)
    {
        super(i);
        this.bR = 1;
        this.g(100);
        this.canRepair = false;

    }

    @Override
    public boolean a()
    {
        return true;
    };

    public int b() {
        return 5;
    }
    
    @Override
    public ArrayList acceptableEnchants()
    {
        ArrayList enchants = new ArrayList();
        enchants.add("enchantment.repair");
        enchants.add("enchantment.durability");
        return enchants;
    }
    
    @Override
    public String getTextureFile()
    {
        return "/thaumcraft/resources/items.png";
    }

    public EnumRarity f(ItemStack itemstack)
    {
        return EnumRarity.b;
    }

    public boolean isRepairable()
    {
        return false;
    }
    
    @Override
    public int b(int i)
    {
        return this.bS;
    }

    @Override
    public boolean a(ItemStack itemstack, EntityPlayer player, World world, int i, int j, int k, int l)
    {
        // An empty stack is refused before the target is looked at.
        if (itemstack.stackSize == 0)
        {
            return false;
        }
        else
        {

            TileEntity te  = world.b(i, j, k);
            if (te!=null && te instanceof TileCrystalOre)
            {
                // A cluster with one crystal is left alone and the call returns false, so a strike
                // never takes the last crystal this way.
                if (((TileCrystalOre)te).crystals==1) return false;
                
                // The pitch uses the count before it drops: 4 crystals gives 0.8 + 0.4 = 1.2, so
                // fuller clusters ring higher.
                world.a(i+0.5F, j+0.5F, k+0.5F, "random.orb",0.5F, 0.8F + ((TileCrystalOre)te).crystals*0.1F);
                
                ((TileCrystalOre)te).crystals--;
                if (((TileCrystalOre)te).crystals == 0)
                {
                    world.g(i, j, k, 0);
                    int auraX = i >> 4;
                    int auraZ = k >> 4;            
                    SIAuraChunk ac = (SIAuraChunk)mod_ThaumCraft.AuraHM.get(Arrays.asList(new Number[] {auraX, auraZ, ThaumCraftCore.getDimension(world)}));
                    if (ac!=null)
                    {
                        if (te.i()==5)
                        {   
                            ac.goodVibes += 2;
                        }
                        else
                        {
                            ac.badVibes += 2;
                        }
                    }
                }
                // Drop a crystal moving towards the player
                EntityItem entityitem = new EntityItem(world, i + 0.5F, j + 0.5F, k + 0.5F, new ItemStack(mod_ThaumCraft.itemCrystals, 1,te.i()));                
                // Each axis gets a tenth of the gap from the drop point to the player, so a gap of
                // 5 on one axis gives 0.5 on that axis.
                entityitem.r = (player.o - entityitem.o) * 0.10000000149011612D;
                entityitem.s = (player.p - entityitem.p) * 0.10000000149011612D;
                entityitem.t = (player.q - entityitem.q) * 0.10000000149011612D;
                world.a(entityitem);
                itemstack.a(1, player);
                world.l(i, j, k);

                return true;
            }
        }
        return super.onItemUseFirst(itemstack, player, world, i, j, k, l);
    }
    
    @Override
    public float visRepairCost(){
    	return 0.5f;
    }
}
