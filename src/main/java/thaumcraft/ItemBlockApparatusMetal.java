/*
 * Item form of the metal apparatus blocks: d names each variant, and f gives value 8 a different
 * rarity from the rest. For value 9, onItemUseFirst only acts on a blockAppMetal block with value
 * 8 whose position above passes world.i. It puts blockAppMetal value 9 above it and gives the new
 * tile a random network. It then registers the tile in the mod's special-tile list and rebuilds
 * its links.
 */
package thaumcraft;

import forge.ITextureProvider;

import thaumcraft.arcana.TileVoidInterface;

import unnamed.ModLoader;
import unnamed.ItemStack;
import unnamed.EnumRarity;
import unnamed.mod_ThaumCraft;
import unnamed.ItemBlock;
import unnamed.World;
import unnamed.EntityPlayer;

public class ItemBlockApparatusMetal extends ItemBlock
  implements ITextureProvider
{
  public ItemBlockApparatusMetal(int id)
  {
    super(id);
    this.bR = 64;

    a(true);
  }
  public String getTextureFile()
  {
    return "/thaumcraft/resources/blocks.png";
  }

  public EnumRarity f(ItemStack itemstack)
  {
    if (itemstack.i() == 8) {
      return EnumRarity.c;
    }
    return EnumRarity.b;
  }

  public boolean a()
  {
    return true;
  }
  public int b(int i)
  {
    return 64;
  }
  public int a(int md)
  {
    return md;
  }
  public String d(ItemStack itemstack)
  {
    switch (itemstack.i())
    {
    case 0:
    default:
      return "Crucible";
    case 1:
      return "Crucible of Eyes";
    case 2:
      return "Thaumium Crucible";
    case 3:
      return "Crucible of Souls";
    case 4:
      return "Arcane Furnace";
    case 5:
      return "Thaumic Generator";
    case 6:
      return "Thaumic Crystalizer";
    case 7:
      return "Arcane Bore";
    case 10:
      return "Thaumium Reinforced Tank";
    case 8:
      return "Void Chest";
    case 9:
      return "Void Interface";
    case 11:
      return "Brazier of Souls";
    }
  }

  @Override
  public boolean onItemUseFirst(ItemStack item, EntityPlayer player, World world, int x, int y, int z, int side)
  {
    if (item.i() == 9) {
      // All three checks must hold: the clicked block is blockAppMetal, its value is 8, and
      // world.i accepts the position above.
      if ((world.a(x, y, z) == mod_ThaumCraft.blockAppMetal.bO) && (world.e(x, y, z) == 8) && (world.i(x, y + 1, z))) {
        world.d(x, y + 1, z, mod_ThaumCraft.blockAppMetal.bO, 9);
        TileVoidInterface tvi = (TileVoidInterface)world.b(x, y + 1, z);
        if (tvi != null) {
          // The network is a random byte from 0 to 5.
          tvi.network = (byte)world.r.nextInt(6);
          // Records position, network and two further bytes so that AddSpecialTileToList can track
          // this tile.
          SISpecialTile pd = new SISpecialTile(x, y + 1, z, tvi.network, (byte)ModLoader.getMinecraftInstance().h.aB, (byte)1);
          mod_ThaumCraft.AddSpecialTileToList(pd);
          world.a(player, "thaumcraft.attach", 1.0F, 1.0F);
          // Existing links are dropped before new ones are established, so the tile starts from a
          // fresh link set.
          tvi.invalidateLinks();
          tvi.establishLinks();
        }
        // One item is used whenever the target matched, even if no tile entity was found above.
        item.stackSize -=1;
      }
      // Value 9 always returns true here, so the parent handler is skipped even when the clicked
      // block did not match.
      return true;
    }return super.onItemUseFirst(item, player, world, x, y, z, side);
  }
}
