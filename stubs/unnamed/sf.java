// Stand-in for the game's ranged attack AI task (EntityAIArrowAttack, obfuscated sf).
package unnamed;

public class sf extends rc
{
	/** The settings it was made with. */
	public final float speed;
	public final int type;
	public final int delay;

	public sf(EntityLiving entity, float speed, int type, int delay)
	{
		super(entity);
		this.speed = speed;
		this.type = type;
		this.delay = delay;
	}
}
