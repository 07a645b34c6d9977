// Stand-in for the game's sheep (EntitySheep, obfuscated cu).
package unnamed;

public class cu extends bc
{
	public cu(World world)
	{
		super(world);
		bm = "/mob/sheep.png";
	}

	public int d() { return 8; }
}
