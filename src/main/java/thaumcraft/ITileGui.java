package thaumcraft;

import unnamed.GuiContainer;
import unnamed.EntityPlayer;

public abstract interface ITileGui
{
  /**
   * Supplies the container screen shown to the given player for this tile.
   */
  public abstract GuiContainer getGui(EntityPlayer player);
}
