package thaumcraft.api;

import java.util.ArrayList;

/**
 * An item that takes only the enchantments named in acceptableEnchants(), by their names
 * ("enchantment.repair", ...).
 */
public interface IEnchantableItem
{
	/**
	 * Entries are enchantment name strings; a name not in the list is refused.
	 */
	public ArrayList acceptableEnchants();
}
