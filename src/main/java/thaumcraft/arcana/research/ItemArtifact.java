package thaumcraft.arcana.research;

import forge.ITextureProvider;

import java.util.ArrayList;

import unnamed.aan;
import unnamed.fo;
import unnamed.yr;

/**
 * Base class for artifact items, with damage values 0 to 5 selecting the variant. Each variant
 * takes its icon at its offset from the base index.
 */
public class ItemArtifact extends yr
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
  public String d(aan itemstack)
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
      itemList.add(new aan(this, 1, a));
  }

  /**
   * Rarity tier from the damage value: 2 and 3 share one tier, 4 and 5 each have their own, and
   * everything else gets the default.
   */
  public fo f(aan itemstack)
  {
    switch (itemstack.i()) {
    case 2:
    case 3:
      return fo.b;
    case 4:
      return fo.c;
    case 5:
      return fo.d;
    }
    return fo.a;
  }

  public String getTextureFile()
  {
    return "/thaumcraft/resources/items.png";
  }
}
