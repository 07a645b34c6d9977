// Stand-in for the game's flame particle (EntityFlameFX, obfuscated mj).
package unnamed;

public class EntityFlameFX extends rt
{
	public float flameScale, a;

	public EntityFlameFX(World world, double x, double y, double z, double vx, double vy, double vz)
	{
		super(world, x, y, z, vx, vy, vz);
		r = r * 0.01D + vx;
		s = s * 0.01D + vy;
		t = t * 0.01D + vz;
		flameScale = a = particleScale;
		e = (int)(8.0D / (Math.random() * 0.8D + 0.2D)) + 4;
		S = true;
		setParticleTextureIndex(48);
	}
}
