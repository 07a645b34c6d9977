// Stand-in for the game's creeper (EntityCreeper, obfuscated yd).
package unnamed;

public class yd extends yy
{
	/** -1 idle, 1 while a player is within 3 blocks (the fuse burns); powered by lightning. */
	public int creeperState = -1;
	public boolean powered;

	public yd(World world)
	{
		super(world);
		bm = "/mob/creeper.png";
	}

	public int d() { return 20; }

	public int getCreeperState() { return creeperState; }

	public int ag() { return getCreeperState(); }

	public void setCreeperState(int state) { creeperState = state; }

	public void d(int state) { setCreeperState(state); }

	public boolean getPowered() { return powered; }

	public boolean af() { return getPowered(); }

	public void e()
	{
		EntityPlayer player = k.getClosestVulnerablePlayerToEntity(this, 3.0D);
		// No fuse burns down here; the game's creeper explodes when its fuse runs out.
		setCreeperState(player != null ? 1 : -1);
		super.e();
	}
}
