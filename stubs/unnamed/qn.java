// Stand-in for the game's silverfish (EntitySilverfish, obfuscated qn).
package unnamed;

public class qn extends yy
{
	public qn(World world)
	{
		super(world);
		bm = "/mob/silverfish.png";
		c = 1;
	}

	public int d() { return 8; }
	public bk s() { return bk.c; }
}
