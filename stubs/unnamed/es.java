// Stand-in for the game's multitexture helper (OpenGlHelper, obfuscated es): no-op.
package unnamed;

public class es
{
	public static int defaultTexUnit = 33984, a = 33984;
	public static int lightmapTexUnit = 33985, b = 33985;

	public static void setLightmapTextureCoords(int unit, float u, float v)
	{
	}

	public static void a(int unit, float u, float v)
	{
		setLightmapTextureCoords(unit, u, v);
	}

	public static void setActiveTexture(int unit)
	{
	}

	public static void a(int unit)
	{
		setActiveTexture(unit);
	}
}
