// Stand-in for the game's zombie (EntityZombie, obfuscated ajg).
package unnamed;

public class ajg extends yy
{
	public ajg(World world)
	{
		super(world);
		bm = "/mob/zombie.png";
		cj = 0.23F;
		c = 4;
	}

	public int d() { return 20; }
	public int au() { return 2; }
	public bk s() { return bk.b; }
}
