// Stand-in for the game's watch-closest AI task (EntityAIWatchClosest2, obfuscated vi).
package unnamed;

public class vi extends rc
{
	/** The settings it was made with. */
	public final Class watched;
	public final float distance;
	public final float chance;

	public vi(EntityLiving entity, Class watched, float distance, float chance)
	{
		super(entity);
		this.watched = watched;
		this.distance = distance;
		this.chance = chance;
	}
}
