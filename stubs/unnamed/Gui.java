// Stand-in for the game's base of screens and overlays (Gui, obfuscated oo): the draw helpers draw nothing.
package unnamed;

public class Gui
{
	// The depth drawing uses (host zLevel).
	protected float g;

	public static void drawRect(int left, int top, int right, int bottom, int color) {}
	public static void a(int left, int top, int right, int bottom, int color) { drawRect(left, top, right, bottom, color); }
	public void drawHorizontalLine(int x1, int x2, int y, int color) {}
	public void a(int x1, int x2, int y, int color) { drawHorizontalLine(x1, x2, y, color); }
	public void drawVerticalLine(int x, int y1, int y2, int color) {}
	public void b(int x, int y1, int y2, int color) { drawVerticalLine(x, y1, y2, color); }
	public void drawGradientRect(int left, int top, int right, int bottom, int color1, int color2) {}
	public void a(int left, int top, int right, int bottom, int color1, int color2) { drawGradientRect(left, top, right, bottom, color1, color2); }
	public void drawCenteredString(FontRenderer font, String text, int x, int y, int color) {}
	public void a(FontRenderer font, String text, int x, int y, int color) { drawCenteredString(font, text, x, y, color); }
	public void drawString(FontRenderer font, String text, int x, int y, int color) {}
	public void b(FontRenderer font, String text, int x, int y, int color) { drawString(font, text, x, y, color); }
	public void drawTexturedModalRect(int x, int y, int u, int v, int width, int height) {}
	public void b(int x, int y, int u, int v, int width, int height) { drawTexturedModalRect(x, y, u, v, width, height); }
}
