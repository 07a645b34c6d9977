package thaumcraft.arcana;

import org.lwjgl.opengl.GL11;

import unnamed.Entity;
import unnamed.Render;
import unnamed.adz;
import unnamed.mod_ThaumCraft;

/**
 * Draws the thrown potion as a camera-facing square of the icon its potion damage gives.
 */
public class EntityCustomSplashpotionRenderer extends Render
{
	public void a(Entity entity, double x, double y, double z, float yaw, float partialTicks)
	{
		int icon = mod_ThaumCraft.itemPotion.b(((EntityCustomSplashPotion)entity).getPotionDamage());
		GL11.glPushMatrix();
		GL11.glTranslatef((float)x, (float)y, (float)z);
		// drawIcon's square is one unit wide, so at half scale the potion appears half a block
		// across.
		GL11.glScalef(0.5F, 0.5F, 0.5F);
		a("/thaumcraft/resources/items.png");
		EntitySingularityRenderer.drawIcon(adz.a, icon, renderManager.playerViewY, renderManager.playerViewX);
		GL11.glPopMatrix();
	}
}
