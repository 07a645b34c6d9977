// Stand-in for the game's cow (EntityCow, obfuscated un).
package unnamed;

public class un extends bc
{
	public un(World world)
	{
		super(world);
		bm = "/mob/cow.png";
	}

	public int d() { return 10; }
}
