// Stand-in for the game's text renderer (FontRenderer, obfuscated nl): measures text at a fixed 6 pixels a character, draws nothing.
package unnamed;

public class FontRenderer
{
	public static final int CHAR_WIDTH = 6;
	public int FONT_HEIGHT = 9, b = 9;

	public int getStringWidth(String text)
	{
		return text == null ? 0 : text.length() * CHAR_WIDTH;
	}

	public int a(String text)
	{
		return getStringWidth(text);
	}

	public int drawStringWithShadow(String text, int x, int y, int color)
	{
		return x + getStringWidth(text);
	}

	public int a(String text, int x, int y, int color)
	{
		return drawStringWithShadow(text, x, y, color);
	}

	public void drawString(String text, int x, int y, int color)
	{
	}

	public void b(String text, int x, int y, int color)
	{
		drawString(text, x, y, color);
	}

	public void drawSplitString(String text, int x, int y, int width, int color)
	{
	}

	public void a(String text, int x, int y, int width, int color)
	{
		drawSplitString(text, x, y, width, color);
	}

	/**
	 * Ignores the game's word wrapping: lines are text width over wrap width, rounded up (20
	 * characters, width 50: 27).
	 */
	public int splitStringWidth(String text, int width)
	{
		return FONT_HEIGHT * Math.max(1, (getStringWidth(text) + width - 1) / Math.max(1, width));
	}

	public int b(String text, int width)
	{
		return splitStringWidth(text, width);
	}
}
