// Stand-in for the game's enderman (EntityEnderman, obfuscated jg).
package unnamed;

public class jg extends yy
{
	// Declared in the game's order: the mod sets field 2 (teleportDelay) by index through ModLoader.
	private static boolean[] canCarryBlocks = new boolean[256];
	public boolean isAttacking;
	private int teleportDelay;

	public jg(World world)
	{
		super(world);
		bm = "/mob/enderman.png";
		c = 7;
	}

	public int d() { return 40; }
}
