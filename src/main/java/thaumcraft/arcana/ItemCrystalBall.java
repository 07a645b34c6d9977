/*
 * Opens the crystal-ball screen over the world's shared SealData, which is stored under the key
 * ThaumSeals and created on first use. Used in the air, the screen opens with no runes chosen (0,
 * -1, -1). Used on a TileSeal, it first records that seal's three-rune combination if it is new,
 * showing a message. It then opens the screen on those three runes.
 */
package thaumcraft.arcana;

import forge.ITextureProvider;

import thaumcraft.SealData;

import unnamed.ModLoader;
import unnamed.ItemStack;
import unnamed.EnumRarity;
import unnamed.TileEntity;
import unnamed.World;
import unnamed.Item;
import unnamed.EntityPlayer;

public class ItemCrystalBall extends Item implements ITextureProvider
{
    public ItemCrystalBall(int i)
    {
        super(i);
        this.bR = 1;
        this.a(false);
        g(0);
    }

    public EnumRarity f(ItemStack itemstack)
    {
        return EnumRarity.b;
    }

    @Override    
    public String getTextureFile()
    {
        return "/thaumcraft/resources/items.png";
    }
    
    @Override
    public ItemStack a(ItemStack itemstack, World world, EntityPlayer entityplayer)
    {
    	
    	// Both handlers look up and create the data the same way, so whichever runs first
    	// registers the one instance that the other later finds.
    	SealData sd = (SealData) world.a(SealData.class, "ThaumSeals");
    	if (sd==null){
    		sd = new SealData("ThaumSeals");
    		world.a("ThaumSeals", sd);
    	}
        world.a(entityplayer, "thaumcraft.rune_set", 0.3F , 1.0F);
        ModLoader.openGUI(entityplayer, new GuiCrystalBall((byte)0,(byte)-1,(byte)-1,sd));
        return super.a(itemstack, world, entityplayer);
    }

    @Override
    public boolean onItemUseFirst(ItemStack itemstack, EntityPlayer entityplayer, World world, int i, int j, int k, int l)
    {
    	TileEntity ent = world.b(i, j, k);
    	if (ent instanceof TileSeal){
    		TileSeal ts = (TileSeal) ent;
    		SealData sd = (SealData) world.a(SealData.class, "ThaumSeals");
        	if (sd==null){
        		sd = new SealData("ThaumSeals");
        		world.a("ThaumSeals", sd);
        	}
        	// Only unknown combinations are added, so the message appears the first time each
        	// combination is seen and not after.
        	if ((!sd.knownCombination(ts.runes[0],ts.runes[1],ts.runes[2]))){
        		sd.addCombination(ts.runes[0],ts.runes[1],ts.runes[2]);
        		ModLoader.getMinecraftInstance().w.a("You have learned a new seal combination!");
        	}
            world.a(entityplayer, "thaumcraft.rune_set", 0.3F , 1.0F);
            ModLoader.openGUI(entityplayer, new GuiCrystalBall(ts.runes[0],ts.runes[1],ts.runes[2],sd));
            return true;
    	}
        // Targets that are not seals go to the superclass handler.
        return super.a(itemstack, entityplayer, world, i, j, k, l);
    }

}
