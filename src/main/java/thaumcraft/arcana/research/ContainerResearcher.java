/*
 * Lays out container slots over a TileResearcher and the player's inventory, and a(int) moves a
 * slot's stack between the tile's slots and the player's.
 */
package thaumcraft.arcana.research;

import thaumcraft.SlotThaumcraft;

import unnamed.InventoryPlayer;
import unnamed.ItemStack;
import unnamed.dd;
import unnamed.Slot;
import unnamed.EntityPlayer;

public class ContainerResearcher extends dd
{
    private TileResearcher researcher;

    public ContainerResearcher(InventoryPlayer inventoryplayer, TileResearcher tileEntity)
    {
    	researcher = tileEntity;
    	
    	a(new Slot(tileEntity, 0, 24, 26));
    	a(new Slot(tileEntity, 1, 24, 49));
    	a(new Slot(tileEntity, 2, 24, 71));
    	a(new Slot(tileEntity, 3, 134, 12));
    	
    	// Container indices 4 to 12 map to tile slots 4 to 12 in a 3 by 3 grid, and each slot is
    	// also given inventoryplayer.d.
    	for (int i = 0; i < 3; i++)
        {
            for (int k = 0; k < 3; k++)
            {
                a(new SlotThaumcraft(inventoryplayer.d, tileEntity, 4 + (k + i * 3), 116 + k * 18, 13 + i * 18+22));
            }
        }
    	
    	// Player slots 9 to 35 become container indices 13 to 39.
    	for (int i = 0; i < 3; i++)
        {
            for (int k = 0; k < 9; k++)
            {
                a(new Slot(inventoryplayer, k + i * 9 + 9, 8 + k * 18, 75 + i * 18+22));
            }
        }

        // Player slots 0 to 8 become container indices 40 to 48, in one row at y 155.
        for (int j = 0; j < 9; j++)
        {
            a(new Slot(inventoryplayer, j, 8 + j * 18, 155));
        }
    }
    
	@Override
	public void a() {
		super.a();
	}
	
	public boolean b(EntityPlayer entityplayer)
	{
		return researcher.canInteractWith(entityplayer);
	}

	public ItemStack a(int i)
    {
        ItemStack itemstack = null;
        Slot slot = (Slot)e.get(i);

        if (slot != null && slot.c())
        {
        	ItemStack itemstack1 = slot.b();
            itemstack = itemstack1.k();

            // Tile slots (indices 0 to 12) go to indices 13 to 39, since the end bound 40 is
            // exclusive. Indices 13 to 39 go only to tile slots 0 to 3. Index 40 and up go back to
            // 13 to 39.
            if ((i < 13))
            {
                if (!a(itemstack1, 13, 40, true)){return null;}
            }
            else
            if ((i>=13)&&(i < 40))
            {
                if (!a(itemstack1, 0, 4, false)){return null;}
            }
            else
            {
            	if (!a(itemstack1, 13, 40, false)){return null;}
            }

            if (itemstack1.stackSize == 0)
            {
                slot.d((ItemStack)null);
            }
            else
            {
                slot.d();
            }

            // An unchanged size means nothing was moved, so null is returned instead of the copy.
            if (itemstack1.stackSize == itemstack.stackSize)
            {
                return null;
            }

            slot.b(itemstack1);
        }

        return itemstack;
    }

}
