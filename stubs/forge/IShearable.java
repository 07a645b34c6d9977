// Stand-in for Forge's shearable block or entity interface (forge.IShearable).
package forge;

import java.util.ArrayList;

import unnamed.ItemStack;
import unnamed.World;

public interface IShearable
{
	public boolean isShearable(ItemStack item, World world, int x, int y, int z);

	/** Returns the stacks dropped by shearing. */
	public ArrayList onSheared(ItemStack item, World world, int x, int y, int z, int fortune);
}
