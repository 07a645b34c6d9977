// Stand-in for the game's chicken (EntityChicken, obfuscated rd).
package unnamed;

public class rd extends bc
{
	public rd(World world)
	{
		super(world);
		bm = "/mob/chicken.png";
	}

	public int d() { return 4; }
}
