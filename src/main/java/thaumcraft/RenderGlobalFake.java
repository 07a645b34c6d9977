/*
 * RenderGlobal subclass whose six methods all have empty bodies, so any call routed to them does
 * nothing. Only the constructor does work, forwarding both arguments to the parent.
 */
package thaumcraft;

import net.minecraft.client.Minecraft;

import unnamed.RenderEngine;
import unnamed.RenderGlobal;
import unnamed.EntityPlayer;

public class RenderGlobalFake extends RenderGlobal
{
  public RenderGlobalFake(Minecraft par1Minecraft, RenderEngine par2RenderEngine)
  {
    super(par1Minecraft, par2RenderEngine);
  }

  public void a(String par1Str, double par2, double par4, double par6, float par8, float par9)
  {
  }

  public void d() {
  }

  public void a(EntityPlayer par1EntityPlayer, int par2, int par3, int par4, int par5, int par6) {
  }

  public void b(float par1) {
  }

  public void c(float par1) {
  }

  public void a(String par1Str, int par2, int par3, int par4)
  {
  }
}
