// Stand-in for the game's melee attack AI task (EntityAIAttackOnCollide, obfuscated ax).
package unnamed;

public class EntityAIAttackOnCollide extends rc
{
	/** The settings it was made with. */
	public final Class target;
	public final float speed;
	public final boolean memory;

	public EntityAIAttackOnCollide(EntityLiving entity, Class target, float speed, boolean memory)
	{
		super(entity);
		this.target = target;
		this.speed = speed;
		this.memory = memory;
	}
}
