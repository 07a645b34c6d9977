// Stand-in for the game's restrict-sun AI task (EntityAIRestrictSun, obfuscated ajt).
package unnamed;

public class ajt extends rc
{
	public ajt(EntityLiving entity)
	{
		super(entity);
	}
}
