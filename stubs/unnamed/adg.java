// Stand-in for the game's blaze (EntityBlaze, obfuscated adg).
package unnamed;

public class adg extends yy
{
	public adg(World world)
	{
		super(world);
		bm = "/mob/fire.png";
		isImmuneToFire = true;
		c = 6;
	}

	public int d() { return 20; }
}
