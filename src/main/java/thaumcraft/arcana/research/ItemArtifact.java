/*
 * Base item for artifacts with damage values 0 to 5. Each value gets its own icon, offset from bS,
 * plus a creative menu entry and a rarity; textures come from items.png.
 */
package thaumcraft.arcana.research;

import forge.ITextureProvider;

import java.util.ArrayList;

import unnamed.ItemStack;
import unnamed.EnumRarity;
import unnamed.Item;

public class ItemArtifact extends Item
  implements ITextureProvider
{
  public ItemArtifact(int i)
  {
    super(i);
    a(true);
    g(0);
    f(64);
  }

  @Override
  public String d(ItemStack itemstack)
  {
    return super.d(itemstack);
  }

  @Override
  public int b(int i)
  {
    return this.bS + i;
  }

  public void addCreativeItems(ArrayList itemList) {
    for (int a = 0; a < 6; a++)
      itemList.add(new ItemStack(this, 1, a));
  }

  /**
   * Damage 2 and 3 map to EnumRarity.b, 4 to c, and 5 to d; 0, 1 and any other value get
   * EnumRarity.a.
   */
  public EnumRarity f(ItemStack itemstack)
  {
    switch (itemstack.i()) {
    case 2:
    case 3:
      return EnumRarity.b;
    case 4:
      return EnumRarity.c;
    case 5:
      return EnumRarity.d;
    }
    return EnumRarity.a;
  }

  public String getTextureFile()
  {
    return "/thaumcraft/resources/items.png";
  }
}
