// Stand-in for the game's hurt-by-target AI task (EntityAIHurtByTarget, obfuscated zy).
package unnamed;

public class zy extends rc
{
	/** The settings it was made with. */
	public final boolean alertOthers;

	public zy(EntityLiving entity, boolean alertOthers)
	{
		super(entity);
		this.alertOthers = alertOthers;
	}
}
