// Stand-in for the game's nearest-target AI task (EntityAINearestAttackableTarget, obfuscated amf).
package unnamed;

public class EntityAINearestAttackableTarget extends rc
{
	/** The settings it was made with. */
	public final Class target;
	public final float distance;
	public final int chance;
	public final boolean visible;

	public EntityAINearestAttackableTarget(EntityLiving entity, Class target, float distance, int chance, boolean visible)
	{
		super(entity);
		this.target = target;
		this.distance = distance;
		this.chance = chance;
		this.visible = visible;
	}
}
