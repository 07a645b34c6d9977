// Stand-in for the game's pig (EntityPig, obfuscated qr).
package unnamed;

public class qr extends bc
{
	public qr(World world)
	{
		super(world);
		bm = "/mob/pig.png";
	}

	public int d() { return 10; }
}
