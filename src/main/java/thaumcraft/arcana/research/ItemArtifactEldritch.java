/*
 * Gives the six eldritch artifact damage values their names and a one-line grade tooltip on top of
 * ItemArtifact.
 */
package thaumcraft.arcana.research;

import java.util.List;

import unnamed.ItemStack;

public class ItemArtifactEldritch extends ItemArtifact
{
  public ItemArtifactEldritch(int i)
  {
    super(i);
  }

  /**
   * Damage 0, and any value outside 1 to 5, takes the name "Shard of strange metal".
   */
  @Override
  public String d(ItemStack itemstack)
  {
    switch (itemstack.i()) {
    case 1:
      return "Eldritch Mechanism";
    case 2:
      return "Opalescent Eye";
    case 3:
      return "Disturbing Mirror";
    case 4:
      return "Glowing Eldritch Device";
    case 5:
      return "Eldritch Repository";
    }
    return "Shard of strange metal";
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
      list.add("Common Eldritch Artifact");
      break;
    case 1:
      list.add("Common Eldritch Artifact");
      break;
    case 2:
      list.add("Uncommon Eldritch Artifact");
      break;
    case 3:
      list.add("Uncommon Eldritch Artifact");
      break;
    case 4:
      list.add("Rare Eldritch Artifact");
      break;
    case 5:
      list.add("Exceptional Eldritch Artifact");
    }
  }
}
