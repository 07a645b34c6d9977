// Stand-in for the game's leap-at-target AI task (EntityAILeapAtTarget, obfuscated bu).
package unnamed;

public class bu extends rc
{
	/** The settings it was made with. */
	public final float leapMotionY;

	public bu(EntityLiving entity, float leapMotionY)
	{
		super(entity);
		this.leapMotionY = leapMotionY;
	}
}
