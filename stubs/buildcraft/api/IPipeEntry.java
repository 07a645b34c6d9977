// Stand-in for BuildCraft's pipe-entrance interface (buildcraft.api.IPipeEntry).
package buildcraft.api;

public interface IPipeEntry
{
	/** The item enters the pipe travelling in the given direction. */
	public void entityEntering(EntityPassiveItem item, Orientations orientation);

	public boolean acceptItems();
}
