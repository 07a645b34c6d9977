// Stand-in for the game's dragon base (EntityDragonBase, obfuscated ajn).
package unnamed;

public abstract class ajn extends EntityLiving
{
	public ajn(World world)
	{
		super(world);
	}

	public int d() { return 200; }
}
