// Stand-in for the game's potion spell particle (EntitySpellParticleFX, obfuscated px).
package unnamed;

public class EntitySpellParticleFX extends rt
{
	public EntitySpellParticleFX(World world, double x, double y, double z, double vx, double vy, double vz)
	{
		super(world, x, y, z, vx, vy, vz);
		s *= 0.2D;
		if (vx == 0.0D && vz == 0.0D)
		{
			r *= 0.1D;
			t *= 0.1D;
		}
		particleScale = am = particleScale * 0.75F;
		e = (int)(8.0D / (Math.random() * 0.8D + 0.2D));
		S = false;
		setParticleTextureIndex(128);
	}
}
