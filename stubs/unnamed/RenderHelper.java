// Stand-in for the game's lighting helper (RenderHelper, obfuscated tf): no-op.
package unnamed;

public class RenderHelper
{
	public static void disableStandardItemLighting()
	{
	}

	public static void a()
	{
		disableStandardItemLighting();
	}

	public static void enableStandardItemLighting()
	{
	}

	public static void b()
	{
		enableStandardItemLighting();
	}

	public static void enableGUIStandardItemLighting()
	{
	}

	public static void c()
	{
		enableGUIStandardItemLighting();
	}
}
