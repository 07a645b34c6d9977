// Stand-in for the game's villager (EntityVillager, obfuscated ed).
package unnamed;

public class ed extends EntityCreature
{
	public ed(World world)
	{
		super(world);
		bm = "/mob/villager/villager.png";
	}

	public int d() { return 20; }
}
