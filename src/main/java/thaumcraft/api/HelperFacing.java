package thaumcraft.api;

/**
 * A side of a block, in the order of the game's side numbers 0..5 (-y, +y, -z, +z, -x, +x), so
 * values()[side] gives the facing of a side; POSY is the top.
 */
public enum HelperFacing
{
	NEGY(0, -1, 0), POSY(0, 1, 0), NEGZ(0, 0, -1), POSZ(0, 0, 1), NEGX(-1, 0, 0), POSX(1, 0, 0);

	public final int offsetX;
	public final int offsetY;
	public final int offsetZ;

	private HelperFacing(int x, int y, int z)
	{
		offsetX = x;
		offsetY = y;
		offsetZ = z;
	}

	public HelperFacing getOpposite()
	{
		// Opposite sides are adjacent pairs (0/1, 2/3, 4/5), so flipping the low bit gives the
		// opposite; reordering breaks this.
		return values()[ordinal() ^ 1];
	}
}
