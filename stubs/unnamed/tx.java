// Stand-in for the game's restrict-open-door AI task (EntityAIRestrictOpenDoor, obfuscated tx).
package unnamed;

public class tx extends rc
{
	public tx(EntityLiving entity)
	{
		super(entity);
	}
}
