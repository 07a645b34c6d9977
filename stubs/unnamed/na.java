// Stand-in for the game's flee-sun AI task (EntityAIFleeSun, obfuscated na).
package unnamed;

public class na extends rc
{
	/** The settings it was made with. */
	public final float speed;

	public na(EntityLiving entity, float speed)
	{
		super(entity);
		this.speed = speed;
	}
}
