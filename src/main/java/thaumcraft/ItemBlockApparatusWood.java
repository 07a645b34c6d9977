/*
 * Item form of the wooden apparatus blocks. All variants share blocks.png and one rarity, and d
 * picks a display name from the value of itemstack.i().
 */
package thaumcraft;

import forge.ITextureProvider;

import unnamed.ItemStack;
import unnamed.EnumRarity;
import unnamed.ItemBlock;

public class ItemBlockApparatusWood extends ItemBlock
  implements ITextureProvider
{
  public ItemBlockApparatusWood(int id)
  {
    super(id);
    this.bR = 64;

    a(true);
  }
  public String getTextureFile()
  {
    return "/thaumcraft/resources/blocks.png";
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
  public EnumRarity f(ItemStack itemstack) {
    return EnumRarity.b;
  }
  public String d(ItemStack itemstack)
  {
    // Values outside 1 to 4 share the default name with 0.
    switch (itemstack.i())
    {
    case 0:
    default:
      return "Vis Condenser";
    case 1:
      return "Thaumic Duplicator";
    case 2:
      return "Thaumic Restorer";
    case 3:
      return "Totem of Dawn";
    case 4:
      return "Totem of Dusk";
    }
  }
}
