// Stand-in for the game's tameable animal (EntityTameable, obfuscated wd).
package unnamed;

public abstract class wd extends bc
{
	public wd(World world)
	{
		super(world);
	}
}
