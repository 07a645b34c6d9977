// Stand-in for Forge's side-aware inventory interface (forge.ISidedInventory).
package forge;

public interface ISidedInventory
{
	/** First slot reached from this side (0 bottom, 1 top, 2-5 the four faces). */
	public int getStartInventorySide(int side);

	/** Number of slots reached from this side. */
	public int getSizeInventorySide(int side);
}
