// Stand-in for the game's dimension provider (WorldProvider, obfuscated alb).
package unnamed;

public class WorldProvider
{
	public World worldObj, a;
	public int worldType, g;
	public boolean isHellWorld, d;
	public boolean hasNoSky, e;

	public WorldProvider(int dimension)
	{
		worldType = g = dimension;
		isHellWorld = d = dimension == -1;
		hasNoSky = e = dimension != 0;
	}

	public void registerWorld(World world) { worldObj = a = world; }
	public int getDimensionId() { return worldType; }
	public boolean isSurfaceWorld() { return worldType == 0; }
	public boolean getWorldHasNoSky() { return hasNoSky; }
	public boolean canRespawnHere() { return worldType == 0; }
	public int getAverageGroundLevel() { return 64; }
	public float calculateCelestialAngle(long time, float partial)
	{
		float f = ((int) (time % 24000L) + partial) / 24000.0F - 0.25F;
		if (f < 0.0F) f++;
		if (f > 1.0F) f--;
		// This stub returns the plain linear fraction of the day, while the game's provider also
		// eases it along a cosine curve before returning it.
		return f;
	}
	public int getMoonPhase(long time, float partial) { return (int) (time / 24000L) % 8; }

	public void a(World world) { registerWorld(world); }
	public boolean j() { return getWorldHasNoSky(); }
	public boolean d() { return canRespawnHere(); }
	public int h() { return getAverageGroundLevel(); }
	public float a(long time, float partial) { return calculateCelestialAngle(time, partial); }
	public int b(long time, float partial) { return getMoonPhase(time, partial); }
}
