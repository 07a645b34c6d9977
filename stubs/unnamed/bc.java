// Stand-in for the game's animal (EntityAnimal, obfuscated bc).
package unnamed;

public abstract class bc extends EntityCreature
{
	public bc(World world)
	{
		super(world);
	}
}
