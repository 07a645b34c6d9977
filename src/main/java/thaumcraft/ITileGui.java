/*
 * Contract for objects that can supply a GUI screen for a given player.
 */
package thaumcraft;

import unnamed.GuiScreen;
import unnamed.EntityPlayer;

public abstract interface ITileGui
{
  public abstract GuiScreen getGui(EntityPlayer player);
}
