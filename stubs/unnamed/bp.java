// Stand-in for the game's move-indoors AI task (EntityAIMoveIndoors, obfuscated bp).
package unnamed;

public class bp extends rc
{
	public bp(EntityLiving entity)
	{
		super(entity);
	}
}
