// Stand-in for the game's idle look AI task (EntityAILookIdle, obfuscated bd).
package unnamed;

public class bd extends rc
{
	public bd(EntityLiving entity)
	{
		super(entity);
	}
}
