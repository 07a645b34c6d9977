// Stand-in for BuildCraft's item travelling in a pipe (buildcraft.api.EntityPassiveItem).
package buildcraft.api;

import unnamed.ItemStack;
import unnamed.World;

public class EntityPassiveItem
{
	public World worldObj;
	public double posX;
	public double posY;
	public double posZ;
	public ItemStack item;

	public EntityPassiveItem(World world, double x, double y, double z, ItemStack item)
	{
		this.worldObj = world;
		this.posX = x;
		this.posY = y;
		this.posZ = z;
		this.item = item;
	}
}
