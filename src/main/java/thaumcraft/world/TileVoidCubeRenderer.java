package thaumcraft.world;

import org.lwjgl.opengl.GL11;

import unnamed.TileEntity;
import unnamed.TileEntitySpecialRenderer;
import unnamed.adz;

/**
 * Shared by the monolith, void cube, void chest and void lock tiles: a dark cube; a lock is
 * turned to its wall and shows whether it is open, a cube shows its runes.
 */
public class TileVoidCubeRenderer extends TileEntitySpecialRenderer
{
	public void a(TileEntity tile, double x, double y, double z, float partialTicks)
	{
		GL11.glPushMatrix();
		GL11.glTranslatef((float)x + 0.5F, (float)y + 0.5F, (float)z + 0.5F);
		a("/thaumcraft/resources/voidcube.png");
		if (tile instanceof TileVoidLock)
		{
			TileVoidLock lock = (TileVoidLock)tile;
			GL11.glRotatef(lock.orientation * 90.0F, 0.0F, 1.0F, 0.0F);
			// Half-size 0.501 sets the faces just outside the block's own; icon 1 once a key has
			// opened it, else 0.
			drawCube(0.501F, lock.unlocked > 0 ? 1 : 0);
		}
		else if (tile instanceof TileVoidCube)
		{
			TileVoidCube cube = (TileVoidCube)tile;
			for (int i = 0; i < cube.runes.length; i++)
			{
				// A negative rune is skipped; rune i gets a shell of half-size 0.3 + 0.05i, so
				// rune 2 sits at 0.4, outside rune 1.
				if (cube.runes[i] >= 0) drawCube(0.3F + 0.05F * i, 2 + cube.runes[i]);
			}
			// The core, at 0.25, stays inside every rune shell.
			drawCube(0.25F, 0);
		}
		else
		{
			drawCube(0.501F, 0);
		}
		GL11.glPopMatrix();
	}

	/**
	 * A cube of the given half-size round the current origin, every face showing the given icon of a 16x16 sheet.
	 */
	public static void drawCube(float halfSize, int icon)
	{
		// Icons run left to right, 16 a row; icon 17 starts at u 1/16, v 1/16.
		double u0 = (icon % 16) / 16.0D, u1 = u0 + 1 / 16.0D;
		double v0 = (icon / 16) / 16.0D, v1 = v0 + 1 / 16.0D;
		adz tessellator = adz.a;
		tessellator.b();
		for (int face = 0; face < 6; face++)
		{
			// Faces 0 and 1 lie on axis 0, 2 and 3 on axis 1, 4 and 5 on axis 2; even faces sit at
			// minus the half-size.
			int axis = face / 2;
			double d = face % 2 == 0 ? -halfSize : halfSize;
			double[][] c = {{-halfSize, -halfSize}, {halfSize, -halfSize}, {halfSize, halfSize}, {-halfSize, halfSize}};
			double[][] uv = {{u0, v1}, {u1, v1}, {u1, v0}, {u0, v0}};
			for (int k = 0; k < 4; k++)
			{
				// Mirroring the second corner coordinate on odd faces keeps both faces of a pair
				// wound alike as seen from outside.
				double a = c[k][0], b = face % 2 == 0 ? c[k][1] : -c[k][1];
				if (axis == 0) tessellator.a(a, d, b, uv[k][0], uv[k][1]);
				else if (axis == 1) tessellator.a(a, b, d, uv[k][0], uv[k][1]);
				else tessellator.a(d, a, b, uv[k][0], uv[k][1]);
			}
		}
		tessellator.a();
	}
}
