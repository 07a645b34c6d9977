// Stand-in for the game's watch-closest AI task (EntityAIWatchClosest, obfuscated ob).
package unnamed;

public class ob extends rc
{
	/** The settings it was made with. */
	public final Class watched;
	public final float distance;

	public ob(EntityLiving entity, Class watched, float distance)
	{
		super(entity);
		this.watched = watched;
		this.distance = distance;
	}
}
