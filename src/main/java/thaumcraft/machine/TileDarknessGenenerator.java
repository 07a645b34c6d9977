/*
 * A machine block with two item slots that links itself to a stack of monoliths found near it and
 * slowly turns input items into component items. On its first call, n_ searches for the nearest
 * monolith and stores the bottom one's position. On every call after that, n_ adds to progress
 * while slot 0 holds one of four accepted items, sometimes firing a harmless lightning bolt from
 * the monolith to this block. At 90000 it takes one input and adds one component to slot 1.
 * Progress and both slots are saved to NBT and read back.
 */
package thaumcraft.machine;

import forge.ISidedInventory;

import thaumcraft.ITileGui;
import thaumcraft.codechicken.LightningBolt;
import thaumcraft.codechicken.WRVector3;
import thaumcraft.world.TileMonolith;

import unnamed.ItemStack;
import unnamed.NBTTagCompound;
import unnamed.IInventory;
import unnamed.TileEntity;
import unnamed.mod_ThaumCraft;
import unnamed.NBTTagList;
import unnamed.GuiScreen;
import unnamed.Item;
import unnamed.EntityPlayer;

public class TileDarknessGenenerator extends TileEntity implements IInventory, ISidedInventory, ITileGui
{
    /**
     * Work done toward 90000. It drops to 0 whenever the link or an accepted input is missing, and
     * is held at 89999 while slot 1 cannot take more.
     */
    public int progress;

    /**
     * Slot 0 is the input and slot 1 is the output. On load the array is rebuilt with length a().
     */
    private ItemStack itemStacks[];

    public TileDarknessGenenerator()
    {
        itemStacks = new ItemStack[2];
    }
    
    @Override
    public GuiScreen getGui(EntityPlayer player)
    {
    	return new GuiDarkGen(player.ap, this);
    }

    /**
     * Position of the bottom linked monolith, meaningful only when valid is true.
     */
    private int sx=0,sy=0,sz=0;
    /**
     * Not saved, so the search runs once per instance. A monolith placed after that first call is
     * never linked.
     */
    private boolean first=true;
    private boolean valid=false;

	@Override
	public void n_()
    {
		// search once for a nearby monolith to draw bolts from
		if (first)
		{
			first=false;
			// The label lets the break leave all three loops at the first hit. Offsets run from -5
			// to 5 on each axis, an 11x11x11 cube.
			Searching:
			for (int a=-5;a<=5;a++)
			{
				for (int b=-5;b<=5;b++)
				{
					for (int c=-5;c<=5;c++)
					{					
						// Skips offsets that would make k+b negative.
						if (k+b>=0)
						{						
							TileEntity tile=i.b(j+a,k+b,l+c);
							if (tile!=null && tile instanceof TileMonolith)
							{
								// Walks down through stacked monoliths. After the loop depth is one
								// past the lowest one, so the +1 below lands on the bottom
								// monolith. Example: two more monoliths below the found one gives
								// depth 3 and sy = k+b-2.
								int depth=1;
								do
								{
									tile=i.b(j+a,k+b-depth,l+c);
									if (tile instanceof TileMonolith) depth++;
								}
								while (tile!=null && tile instanceof TileMonolith);
								valid=true;
								sx=j+a;
								sy=k+b-depth+1;
								sz=l+c;
								break Searching;
							}
						}
					}
				}
			}
		}

        // The four accepted inputs are matched by comparing bQ values.
        if ((valid) && (itemStacks[0]!=null) && (itemStacks[0].a().bQ==Item.S.bQ || itemStacks[0].a().bQ==Item.bh.bQ || itemStacks[0].a().bQ==Item.bg.bQ || itemStacks[0].a().bQ==Item.br.bQ))
        {
        	// If i.d(5.0F) returns 4, this part is 0; if it returns 0, it is 16. Progress then
        	// gains 32 minus the total penalty per call. With a penalty of 0, reaching 90000 takes
        	// 2813 calls.
        	int penalty=Math.abs(i.d(5.0F)-4)*4;
        	int light = i.o(j, k, l); //reverse light sensitive
            
        	penalty+=light;
        	
            progress+=32-penalty;
            
            // A bolt fires with a chance of 1 in 50+penalty, so a higher penalty makes bolts
            // rarer. Its start rises a random amount, up to r, above sy+0.75.
            if (i.r.nextInt(50+penalty)==0){
	            int r=4;
	        	LightningBolt lightningbolt;
	        	lightningbolt = new LightningBolt(i, new WRVector3(sx + 0.5D, sy + 0.75D  + i.r.nextFloat() * r, sz + 0.5D), new WRVector3(j + 0.5F, k + 0.75F, l + 0.5F), i.r.nextLong());
	            lightningbolt.setMultiplier(2F);
	            lightningbolt.defaultFractal();
	            lightningbolt.setType(5);
	            lightningbolt.setNonLethal();
	            lightningbolt.finalizeBolt();	
            }

        }
        else
        {
            progress=0;
        }

        // The input is checked again because slot 0 must still hold an accepted item when the
        // output is made.
        if ((valid) && (progress>=90000) && (itemStacks[0]!=null) && (itemStacks[0].a().bQ==Item.S.bQ || itemStacks[0].a().bQ==Item.bh.bQ || itemStacks[0].a().bQ==Item.bg.bQ || itemStacks[0].a().bQ==Item.br.bQ))
        {
        	
        	if (itemStacks[1] != null && itemStacks[1].a(new ItemStack(mod_ThaumCraft.itemComponents, 1, 8)))
            {
                // When the count reaches d(), progress is held just under the threshold and the
                // input is kept, so the next call tries again.
                if (itemStacks[1].stackSize >= this.d())
                {
                	progress = 89999;
                	return;
                }
                itemStacks[1].stackSize++;
            }
            else if (itemStacks[1] == null)
            {
                itemStacks[1] = new ItemStack(mod_ThaumCraft.itemComponents, 1, 8);
            }
            else
            {
                // Another item in the output slot holds progress and keeps the input the same way.
                progress = 89999;
                return;
            }
            
            // The input is used only after the output is placed. An emptied stack is set to null.
            itemStacks[0].stackSize--;
            if (itemStacks[0].stackSize==0)
            {
            	itemStacks[0] = null;
            }
            progress=0;            
        }

    }

    @Override
    public void a(NBTTagCompound nbttagcompound)
    {
        super.a(nbttagcompound);
        NBTTagList nbttaglist = nbttagcompound.n("Items");
        itemStacks = new ItemStack[a()];
        for (int i = 0; i < nbttaglist.d(); i++)
        {
            NBTTagCompound nbttagcompound1 = (NBTTagCompound)nbttaglist.a(i);
            byte slot = nbttagcompound1.d("Slot");
            // Slot bytes outside the array are ignored.
            if (slot >= 0 && slot < itemStacks.length)
            {
            	itemStacks[slot] = ItemStack.a(nbttagcompound1);
            }
        }

        progress=nbttagcompound.f("progress");

    }

    @Override
    public void b(NBTTagCompound nbttagcompound)
    {
        super.b(nbttagcompound);
        // Each non-null slot is written as its own compound tagged with its byte index.
        nbttagcompound.a("progress", progress);
        NBTTagList nbttaglist = new NBTTagList();
        for (int i = 0; i < itemStacks.length; i++)
        {
            if (itemStacks[i] != null)
            {
                NBTTagCompound nbttagcompound1 = new NBTTagCompound();
                nbttagcompound1.a("Slot", (byte)i);
                itemStacks[i].b(nbttagcompound1);
                nbttaglist.a(nbttagcompound1);
            }
        }

        nbttagcompound.a("Items", nbttaglist);
    }

    @Override
    public ItemStack decrStackSize(int i, int j)
    {
        if (itemStacks[i] != null)
        {
            // A request for at least the whole count hands back the stored stack itself. Otherwise
            // a(j) supplies the result, and the slot is cleared if its count drops to 0.
            if (itemStacks[i].stackSize <= j)
            {
                ItemStack itemstack = itemStacks[i];
                itemStacks[i] = null;
                return itemstack;
            }
            ItemStack itemstack1 = itemStacks[i].a(j);
            if (itemStacks[i].stackSize == 0)
            {
            	itemStacks[i] = null;
            }
            return itemstack1;
        }
        else
        {
            return null;
        }
    }

    @Override
    public void setInventorySlotContents(int i, ItemStack itemstack)
    {
    	itemStacks[i] = itemstack;
        // Counts above d() are lowered to d().
        if (itemstack != null && itemstack.stackSize > d())
        {
        	itemstack.stackSize = d();
        }
    }

    public String getInvName()
    {
        return "Darkness Generator";
    }

    public int getInventoryStackLimit()
    {
        return 64;
    }

    public boolean isUseableByPlayer(EntityPlayer entityplayer)
    {
        // Returns false if this tile is no longer the one at its own position.
        if (i.b(j, k, l) != this)
        {
            return false;
        }
        return entityplayer.f((double)j + 0.5D, (double)k + 0.5D, (double)l + 0.5D) <= 64D;
    }

	@Override
	public int getSizeInventory() {
		return itemStacks.length;
	}

	@Override
	public int getStartInventorySide(int side) {
        // Sides 0 and 1 reach the input slot and every other side reaches the output slot, one
        // slot each.
        if (side<=1)
        	return 0;
        return 1;
	}

	@Override
	public int getSizeInventorySide(int side) {
		return 1;
	}

	@Override
	public ItemStack getStackInSlot(int slot) {
		return itemStacks[slot];
	}

	public void openChest()
    {
    }

	public void closeChest()
    {
    }

	@Override
	public ItemStack getStackInSlotOnClosing(int slot) {
		// Empties the slot and returns what it held, or null if it was empty.
		if (this.itemStacks[slot] != null)
        {
            ItemStack stack = this.itemStacks[slot];
            this.itemStacks[slot] = null;
            return stack;
        }
        else
        {
            return null;
        }
	}
}
