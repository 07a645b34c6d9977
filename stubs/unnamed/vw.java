// Stand-in for the game's move-to-home AI task (EntityAIMoveTwardsRestriction, obfuscated vw).
package unnamed;

public class vw extends rc
{
	/** The settings it was made with. */
	public final float speed;

	public vw(EntityLiving entity, float speed)
	{
		super(entity);
		this.speed = speed;
	}
}
