/*
 * Teleports the user on right-click to the nearest seal that holds runes 0 and 1 in its first two
 * slots and has waited out its delay. The search runs only on the server. It reloads the shared
 * special-tile map and keeps entries of type 0 in the player's dimension. For each, it confirms
 * that a TileSeal still stands at the position and keeps the one with the smallest squared
 * distance. The item does not stack and takes no damage.
 */
package thaumcraft.arcana;

import forge.ITextureProvider;

import java.util.Iterator;

import thaumcraft.SISpecialTile;

import unnamed.EntityPlayer;
import unnamed.Item;
import unnamed.ItemStack;
import unnamed.TileEntity;
import unnamed.World;
import unnamed.mod_ThaumCraft;

/**
 * Right-click takes the wearer to the nearest active seal of magic and air (special tile type 0)
 * in this world.
 */
public class ItemVoidBracelet extends Item implements ITextureProvider
{
	public ItemVoidBracelet(int i)
	{
		super(i);
		setMaxStackSize(1);
		setHasSubtypes(false);
		setMaxDamage(0);
	}

	@Override
	public String d(ItemStack itemstack)
	{
		return "Void Bracelet";
	}

	@Override
	public ItemStack onItemRightClick(ItemStack itemstack, World world, EntityPlayer player)
	{
		if (world.isRemote) return itemstack;
		// Reloads the shared special-tile map before the search reads it. If the map is still null
		// afterwards, the use ends with nothing done.
		mod_ThaumCraft.LoadSpecialTileData();
		if (mod_ThaumCraft.SpecialTileHM == null) return itemstack;
		TileSeal best = null;
		double bestDist = 0.0D;
		for (Iterator it = mod_ThaumCraft.SpecialTileHM.values().iterator(); it.hasNext();)
		{
			SISpecialTile st = (SISpecialTile)it.next();
			if (st.type != 0 || st.dimension != unnamed.ThaumCraftCore.getDimension(world)) continue;
			TileEntity te = world.getBlockTileEntity(st.x, st.y, st.z);
			// Registry entries whose position no longer holds a TileSeal are skipped.
			if (!(te instanceof TileSeal)) continue;
			TileSeal ts = (TileSeal)te;
			// A seal is inactive while its delay after a rune change runs.
			if (ts.runes[0] != 0 || ts.runes[1] != 1 || ts.delay > 0) continue;
			// Squared distance to the block centre is enough to compare seals: a seal 3 blocks
			// away scores 9 and beats one 4 away at 16.
			double dist = player.getDistanceSq(st.x + 0.5D, st.y + 0.5D, st.z + 0.5D);
			if (best == null || dist < bestDist)
			{
				best = ts;
				bestDist = dist;
			}
		}
		if (best != null)
		{
			world.playSoundEffect(player.o, player.p, player.q, "mob.endermen.portal", 1.0F, 1.0F);
			// Places the player at the seal's block centre, raised by the player's yOffset. The
			// sound plays at both the old and the new position.
			player.setPosition(best.xCoord + 0.5D, best.yCoord + player.yOffset, best.zCoord + 0.5D);
			world.playSoundEffect(player.o, player.p, player.q, "mob.endermen.portal", 1.0F, 1.0F);
		}
		return itemstack;
	}

	public String getTextureFile()
	{
		return "/thaumcraft/resources/items.png";
	}
}
