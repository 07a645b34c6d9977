// Stand-in for the game's wander AI task (EntityAIWander, obfuscated acu).
package unnamed;

public class acu extends rc
{
	/** The settings it was made with. */
	public final float speed;

	public acu(EntityLiving entity, float speed)
	{
		super(entity);
		this.speed = speed;
	}
}
