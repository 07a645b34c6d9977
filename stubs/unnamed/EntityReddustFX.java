// Stand-in for the game's redstone dust particle (EntityReddustFX, obfuscated aab).
package unnamed;

public class EntityReddustFX extends rt
{
	public float reddustParticleScale, a;

	public EntityReddustFX(World world, double x, double y, double z, float red, float green, float blue)
	{
		this(world, x, y, z, 1.0F, red, green, blue);
	}

	public EntityReddustFX(World world, double x, double y, double z, float scale, float red, float green, float blue)
	{
		super(world, x, y, z, 0.0D, 0.0D, 0.0D);
		r *= 0.1D;
		s *= 0.1D;
		t *= 0.1D;
		if (red == 0.0F)
		{
			red = 1.0F;
		}
		float shade = (float)Math.random() * 0.4F + 0.6F;
		// Unlike the game, no extra random 0.8 to 1.0 factor per colour channel.
		setRBGColorF(red * shade, green * shade, blue * shade);
		particleScale = am = particleScale * 0.75F * scale;
		reddustParticleScale = a = particleScale;
		e = (int)((8.0D / (Math.random() * 0.8D + 0.2D)) * scale);
		S = false;
	}
}
