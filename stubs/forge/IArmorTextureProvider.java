// Stand-in for Forge's armour texture interface (forge.IArmorTextureProvider).
package forge;

import unnamed.ItemStack;

public interface IArmorTextureProvider
{
	public String getArmorTextureFile(ItemStack itemstack);
}
