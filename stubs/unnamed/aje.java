// Stand-in for the game's swimming AI task (EntityAISwimming, obfuscated aje).
package unnamed;

public class aje extends rc
{
	public aje(EntityLiving entity)
	{
		super(entity);
	}
}
