/*
 * Gives the six ancient artifact damage values their names and a one-line grade tooltip on top of
 * ItemArtifact.
 */
package thaumcraft.arcana.research;

import java.util.List;

import unnamed.ItemStack;

public class ItemArtifactAncient extends ItemArtifact
{
  public ItemArtifactAncient(int i)
  {
    super(i);
  }

  /**
   * Damage 0, and any value outside 1 to 5, takes the name "Ancient Pottery".
   */
  @Override
  public String d(ItemStack itemstack)
  {
    switch (itemstack.i()) {
    case 1:
      return "Tarnished Chalice";
    case 2:
      return "Worn Statuette";
    case 3:
      return "Ancient Weapon";
    case 4:
      return "Ancient Seal";
    case 5:
      return "Ancient Stone Tablet";
    }
    return "Ancient Pottery";
  }

  /**
   * Adds one grade line for damage 0 to 5, with 0 and 1 both Common; any other value adds nothing.
   */
  public void a(ItemStack itemstack, List list)
  {
    switch (itemstack.i()) {
    default:
      break;
    case 0:
      list.add("Common Ancient Artifact");
      break;
    case 1:
      list.add("Common Ancient Artifact");
      break;
    case 2:
      list.add("Uncommon Ancient Artifact");
      break;
    case 3:
      list.add("Uncommon Ancient Artifact");
      break;
    case 4:
      list.add("Rare Ancient Artifact");
      break;
    case 5:
      list.add("Exceptional Ancient Artifact");
    }
  }
}
