// Stand-in for the game's open-door AI task (EntityAIOpenDoor, obfuscated acy).
package unnamed;

public class acy extends rc
{
	/** The settings it was made with. */
	public final boolean closeDoor;

	public acy(EntityLiving entity, boolean closeDoor)
	{
		super(entity);
		this.closeDoor = closeDoor;
	}
}
