// Stand-in for the game's tempt AI task (EntityAITempt, obfuscated akz).
package unnamed;

public class EntityAITempt extends rc
{
	/** The settings it was made with. */
	public final float speed;
	public final int itemId;
	public final int delay;

	public EntityAITempt(EntityLiving entity, float speed, int itemId, int delay)
	{
		super(entity);
		this.speed = speed;
		this.itemId = itemId;
		this.delay = delay;
	}
}
