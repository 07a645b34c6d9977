// Stand-in for the game's GUI scale calculation (ScaledResolution, obfuscated agd), as the game computes it.
package unnamed;

public class ScaledResolution
{
	public int scaledWidth, d;
	public int scaledHeight, e;
	public int scaleFactor, c;

	public ScaledResolution(GameSettings settings, int width, int height)
	{
		int scale = 1;
		// Settings ignored; the game caps at a nonzero guiScale.
		while (scale < 1000 && width / (scale + 1) >= 320 && height / (scale + 1) >= 240)
		{
			scale++;
		}
		scaleFactor = c = scale;
		scaledWidth = d = width / scale;
		scaledHeight = e = height / scale;
	}

	public int getScaledWidth()
	{
		return scaledWidth;
	}

	public int a()
	{
		return getScaledWidth();
	}

	public int getScaledHeight()
	{
		return scaledHeight;
	}

	public int b()
	{
		return getScaledHeight();
	}
}
