// Stand-in for Forestry's backpack item lists (forestry.api.storage.BackpackManager).
package forestry.api.storage;

import java.util.ArrayList;

/** Forestry is absent: the lists stay null unless a caller sets them. */
public class BackpackManager
{
	/** One list of ItemStacks per EnumBackpackType ordinal. */
	public static ArrayList[] backpackItems;
}
