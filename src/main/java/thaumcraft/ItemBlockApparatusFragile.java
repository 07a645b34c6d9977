/*
 * Item form of a multi-variant block, where the value from stack.i() selects both the display name
 * and the use behaviour. Value 7 does not place a block. Instead, using it spawns a traveling
 * trunk entity above the clicked block and consumes one item.
 */
package thaumcraft;

import forge.ITextureProvider;

import thaumcraft.arcana.EntityTravelingTrunk;

import unnamed.ItemStack;
import unnamed.EnumRarity;
import unnamed.ItemBlock;
import unnamed.World;
import unnamed.EntityPlayer;

public class ItemBlockApparatusFragile extends ItemBlock
  implements ITextureProvider
{
  public ItemBlockApparatusFragile(int id)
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
  /**
   * Passes the variant value through unchanged, so each item variant maps to the matching variant
   * number.
   */
  public int a(int md)
  {
    return md;
  }

  @Override
  public boolean a(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side)
  {
    // Every value other than 7 falls back to the parent's normal block placement.
    if (stack.i() != 7) {
      return super.a(stack, player, world, x, y, z, side);
    }
    EntityTravelingTrunk ett = new EntityTravelingTrunk(world);
    // Passes the centre of the block above the clicked one (x+0.5, y+1, z+0.5) and a random angle
    // between 0 and 360.
    ett.c(x + 0.5F, y + 1, z + 0.5F, world.r.nextFloat() * 360.0F, 0.0F);
    world.a(ett);
    // One item is used per trunk spawned.
    stack.stackSize -=1;
    if (stack.stackSize == 0) {
      stack=null;
    }
    return true;
  }

  public EnumRarity f(ItemStack itemstack)
  {
    return EnumRarity.b;
  }

  public String d(ItemStack itemstack)
  {
    // Unlisted values fall through to the same name as case 0.
    switch (itemstack.i())
    {
    case 0:
    default:
      return "Vis Conduit";
    case 1:
      return "Vis Filter";
    case 6:
      return "Vis Purifier";
    case 2:
      return "Arcane Bellows";
    case 3:
      return "Vis Storage Tank";
    case 5:
      return "Vis Valve";
    case 8:
      return "Advanced Vis Valve";
    case 9:
      return "Vis Pump";
    case 4:
      return "Brain-in-a-Jar";
    case 7:
      return "Traveling Trunk";
    case 10:
      return "Glowing Nitor";
    }
      
  }
}
