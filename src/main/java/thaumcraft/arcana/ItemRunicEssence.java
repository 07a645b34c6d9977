/*
 * Defines rune items with six subtypes, damage 0 to 5, each with its own name and consecutive
 * icon. Using one on a seal block (blockAppStone with metadata 0) writes its damage value into the
 * first empty slot of the TileSeal's three runes and consumes it. The rune-set sound drops in
 * pitch for higher runes. Some rune pairs also register a special tile.
 */
package thaumcraft.arcana;

import forge.ITextureProvider;

import java.util.ArrayList;

import thaumcraft.SISpecialTile;

import unnamed.EnumAction;
import unnamed.Item;
import unnamed.ItemStack;
import unnamed.EntityPlayer;
import unnamed.World;
import unnamed.mod_ThaumCraft;

public class ItemRunicEssence extends Item implements ITextureProvider
{
    public ItemRunicEssence(int i)
    {
        super(i);
        bR = 16;
        this.setHasSubtypes(true);
        // With no max damage, the damage value serves purely as the rune index.
        this.setMaxDamage(0);
    }


    public EnumAction getItemUseAction(ItemStack itemstack)
    {
        return EnumAction.BOW;
    }
    
    public String getTextureFile()
    {
        return "/thaumcraft/resources/items.png";
    }

    public void addCreativeItems(ArrayList itemList) {
        // The creative list gives one stack for each damage 0 to 5, matching the named cases.
        for (int x = 0;x < 6;x++) {
            itemList.add(new ItemStack(this, 1, x));
        }
    }
    
	public int getIconFromDamage(int i) {
		// The icons sit in six consecutive slots after iconIndex.
		return iconIndex + i;
	}
    
    public String getItemName(ItemStack itemstack)
    {
    	// Damage 0 and any value outside 1 to 5 both read as Magic.
    	switch (itemstack.getItemDamage()) {
    		case 1: return "Runic Essence: Air";
    		case 2: return "Runic Essence: Water";
    		case 3: return "Runic Essence: Earth";
    		case 4: return "Runic Essence: Fire";
    		case 5: return "Runic Essence: Dark";
    		default: return "Runic Essence: Magic";
    	}
    }


    public boolean onItemUseFirst(ItemStack itemstack, EntityPlayer player, World world, int i, int j, int k, int l)
    {
    	int bi = world.getBlockId(i, j, k);
    	int meta = world.getBlockMetadata(i, j, k);
    	
        if (itemstack.stackSize == 0)
        {
            return false;
        }
        

        // Only seal blocks with metadata 0 take runes; anything else falls through to the parent.
        if (bi==mod_ThaumCraft.blockAppStone.blockID && meta==0) {
        	
        	
        	TileSeal ts = (TileSeal) world.getBlockTileEntity(i, j, k);
        	
        	if (ts!=null) {
        		boolean added=false;
        		int addPitch=0;
        		// put the rune into the first free slot of the seal
        		for (int q=0;q<3;q++) {
                	// A value of -1 marks an empty slot. The break fills at most one slot per use,
                	// and with all three full nothing is added and the parent handles the click.
                	if (ts.runes[q] == -1) {
                		ts.runes[q] = (byte) itemstack.getItemDamage();
                		added=true;
                		addPitch = ts.runes[q];
                		// Each added rune resets the seal's delay to 60.
                		ts.delay=60;
                		
                		// Rune pairs 0,1 and 0,3 register a special tile with type 0 or 3, using
                		// the dimension and the third rune, even if that is still -1.
                		if (ts.runes[0] == 0 &&  ts.runes[1] == 1) {
                			SISpecialTile pd = new SISpecialTile(ts.xCoord,ts.yCoord,ts.zCoord,ts.runes[2],unnamed.ThaumCraftCore.getDimension(world),(byte)0);
                			mod_ThaumCraft.AddSpecialTileToList(pd);
                		}
                		
                		if (ts.runes[0] == 0 &&  ts.runes[1] == 3) {
                			SISpecialTile pd = new SISpecialTile(ts.xCoord,ts.yCoord,ts.zCoord,ts.runes[2],unnamed.ThaumCraftCore.getDimension(world),(byte)3);
                			mod_ThaumCraft.AddSpecialTileToList(pd);
                		}
                		
                		
                		break;
                	}
                	
               }        		
        		
        		if (added) {
	    			// The pitch is 1.2 - 0.075 * rune; for example rune 0 gives 1.2 and rune 5
	    			// gives 0.825.
	    			world.playSoundEffect((float)i+0.5F, (float)j+0.5F, (float)k+0.5F, "thaumcraft.rune_set", 0.5f, 1.2F - addPitch*0.075F);
		            itemstack.stackSize--;
		            return true;
	    		}
        	}
        }

        return super.onItemUseFirst(itemstack, player, world, i, j, k, l);
    }


}
