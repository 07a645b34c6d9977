/*
 * Gives the six forbidden artifact damage values their names and a one-line grade tooltip on top
 * of ItemArtifact.
 */
package thaumcraft.arcana.research;

import java.util.List;

import unnamed.ItemStack;

public class ItemArtifactForbidden extends ItemArtifact
{
  public ItemArtifactForbidden(int i)
  {
    super(i);
  }

  /**
   * Damage 0, and any value outside 1 to 5, takes the name "Cracked Wisp Shell".
   */
  @Override
  public String d(ItemStack itemstack)
  {
    switch (itemstack.i()) {
    case 1:
      return "Distorted Skull";
    case 2:
      return "Inhuman Skull";
    case 3:
      return "Darkened Crystal Eye";
    case 4:
      return "Knotted Spite";
    case 5:
      return "Tome of Forbidden Knowledge";
    }
    return "Cracked Wisp Shell";
  }

  /**
   * Adds one grade line for damage 0 to 5, with 0 and 1 both Common; any other value leaves the
   * list unchanged.
   */
  public void a(ItemStack itemstack, List list)
  {
    switch (itemstack.i()) {
    default:
      break;
    case 0:
      list.add("Common Forbidden Artifact");
      break;
    case 1:
      list.add("Common Forbidden Artifact");
      break;
    case 2:
      list.add("Uncommon Forbidden Artifact");
      break;
    case 3:
      list.add("Uncommon Forbidden Artifact");
      break;
    case 4:
      list.add("Rare Forbidden Artifact");
      break;
    case 5:
      list.add("Exceptional Forbidden Artifact");
    }
  }
}
