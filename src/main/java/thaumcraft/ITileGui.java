package thaumcraft;

import unnamed.GuiContainer;
import unnamed.PlayerEntity;

public abstract interface ITileGui
{
  /**
   * Supplies the container screen shown to the given player for this tile.
   */
  public abstract GuiContainer getGui(PlayerEntity player);
}
