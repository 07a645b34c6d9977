package thaumcraft.api;

/**
 * A tile the tinkering tool can turn; returns true when it turned.
 */
public interface IRotatable
{
	/**
	 * The turn happens inside this call; false means the tile stayed as it was.
	 */
	public boolean rotate();
}
