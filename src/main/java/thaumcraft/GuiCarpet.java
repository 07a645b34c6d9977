/*
 * Draws a horizontal endurance bar at the top centre of the screen from guidetector.png, with a
 * filled length proportional to the given endurance out of 600. render gets the game instance
 * through ModLoader and computes the scaled screen width. It then sets up blending and a white
 * colour, binds the texture, and draws a filled segment followed by an empty one.
 */
package thaumcraft;

import net.minecraft.client.Minecraft;

import org.lwjgl.opengl.GL11;

import unnamed.ModLoader;
import unnamed.Gui;
import unnamed.FontRenderer;
import unnamed.ItemRenderer;
import unnamed.ScaledResolution;
import unnamed.RenderHelper;
import unnamed.EntityPlayerSP;
import unnamed.World;

public class GuiCarpet extends Gui {

   private static ItemRenderer itemRenderer = new ItemRenderer();
   protected FontRenderer fontRenderer;

   public GuiCarpet() {

   }

   public void render(int endurance) {
      Minecraft minecraft = ModLoader.getMinecraftInstance();
      World worldObj = minecraft.f;
      EntityPlayerSP ep = minecraft.h;
			ScaledResolution scaledResolution = new ScaledResolution(minecraft.A, minecraft.d, minecraft.e);
			int scaledWidth = scaledResolution.a();
			scaledResolution.b();
			minecraft.u.b();
			GL11.glEnable(GL11.GL_BLEND);
			GL11.glEnable(32826);
			RenderHelper.b();
			RenderHelper.a();
			GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
      GL11.glBindTexture(GL11.GL_TEXTURE_2D, minecraft.p.b("/thaumcraft/resources/guidetector.png"));
			this.g = -90.0F;
      
      // filled part of the 96 pixel endurance bar
      int dm = (int)(96f * ((float)endurance / 600f));
      
      // With endurance 300, dm is 48. The filled part is drawn from texture row 104 at x =
      // width/2-48, 48 pixels wide. The empty part starts 48 pixels further right, taken from row
      // 112 with width 96-48 = 48, so together they always span 96 pixels.
      this.b(scaledWidth / 2 - 48, 5, 0, 104, dm, 8);
      this.b(scaledWidth / 2 - 48+dm, 5, dm, 112, 96-dm, 8);
			// Turns off the capability enabled before drawing, so it does not carry over into
			// later rendering.
			GL11.glDisable(32826);
      GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
   }
}
