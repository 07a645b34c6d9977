// Stand-in for BuildCraft's shared API tables (buildcraft.api.BuildCraftAPI).
package buildcraft.api;

public class BuildCraftAPI
{
	/** Block ids that BuildCraft machines treat as passable, like air. */
	public static boolean[] softBlocks = new boolean[4096];
}
