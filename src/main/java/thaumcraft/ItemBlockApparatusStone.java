/*
 * Item form of the stone apparatus blocks. It uses the shared blocks.png texture, one rarity for
 * every variant, and a name chosen from the value of itemstack.i().
 */
package thaumcraft;

import forge.ITextureProvider;

import unnamed.ItemStack;
import unnamed.EnumRarity;
import unnamed.ItemBlock;

public class ItemBlockApparatusStone extends ItemBlock
  implements ITextureProvider
{
  public ItemBlockApparatusStone(int id)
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
    // Any value outside 1 to 8 falls back to the name for 0.
    switch (itemstack.i())
    {
    case 0:
    default:
      return "Arcane Seal";
    case 1:
      return "Thaumic Infuser";
    case 2:
      return "Dark Infuser";
    case 3:
      return "Thaumic Enchanter";
    case 4:
      return "Quaesitum";
    case 5:
      return "Eldritch Stone";
    case 6:
      return "Darkness Generator";
    case 7:
      return "Occultic Enchanter";
    case 8:
      return "Everfull Urn";
    }  
  }
}
