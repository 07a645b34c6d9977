/*
 * A single-stack, repairable item that can take the repair and durability enchantments. When used
 * on a block, it acts according to the tile entity there. It rotates an IRotatable, empties a
 * TileCrucible, or toggles the mod's loaded-chunk display for a seal or void interface. Only a
 * rotation or ejection that reports success runs the follow-up calls and returns true. Every other
 * case falls through to the superclass.
 */
package thaumcraft.machine;

import forge.ITextureProvider;

import java.util.ArrayList;

import thaumcraft.api.IEnchantableItem;
import thaumcraft.api.IRotatable;
import thaumcraft.arcana.TileSeal;
import thaumcraft.arcana.TileVoidInterface;

import unnamed.ItemStack;
import unnamed.EnumRarity;
import unnamed.TileEntity;
import unnamed.mod_ThaumCraft;
import unnamed.World;
import unnamed.Item;
import unnamed.EntityPlayer;

public class ItemTool extends Item implements IEnchantableItem, ITextureProvider {
	public ItemTool(int id) {
		super(id);
		this.bR = 1;
		g(250);
		this.canRepair = true;
	}

	public boolean a() {
		return true;
	}

	@Override
	public int b()
    {
        return 5; 
    }

	@Override
	public ArrayList acceptableEnchants(){
		ArrayList ae=new ArrayList();
		ae.add("enchantment.repair");
		ae.add("enchantment.durability");
		return ae;
	}
    public String getTextureFile()
    {
        return "/thaumcraft/resources/items.png";
    }
	
	public EnumRarity f(ItemStack itemstack)
	{
		return EnumRarity.b;
	}

	@Override
	public int b(int damage) {
		return this.bS;
	}

	@Override
	public boolean onItemUseFirst(ItemStack itemstack, EntityPlayer entityplayer, World world, int x, int y, int z, int side)
	{
		world.a(x, y, z);
		world.e(x, y, z);
		// An empty stack is refused before the tile is looked up.
		if (itemstack.stackSize == 0) return false;
		boolean used = false;

		TileEntity te = world.b(x, y, z);
		// The checks run in order, so a tile that is both IRotatable and a TileCrucible only
		// rotates.
		if ((te != null) && ((te instanceof IRotatable)))
		{
			used = ((IRotatable)te).rotate();
		}
		else if ((te != null) && ((te instanceof TileCrucible)))
		{
			used = ((TileCrucible)te).ejectContents(entityplayer);
		}
		else if ((te != null) && (((te instanceof TileSeal)) || ((te instanceof TileVoidInterface))))
		{
			// The toggle alternates showLoadedChunks between 2400 (recording this y) and 0. It
			// never sets used, so this case still ends in the superclass call.
			if (mod_ThaumCraft.showLoadedChunks==0)
			{
        mod_ThaumCraft.showLoadedChunks=2400;
        mod_ThaumCraft.showLoadedChunksY=y;
			} else
			{
				mod_ThaumCraft.showLoadedChunks=0;
			}
		}

		if (used)
		{
			world.a(x + 0.5F, y + 0.5F, z + 0.5F, "thaumcraft.tool", 0.5F, 1.0F);
			itemstack.a(1, entityplayer);
			world.l(x, y, z);
			return true;
		}

		return super.onItemUseFirst(itemstack, entityplayer, world, x, y, z, side);
	}
}
