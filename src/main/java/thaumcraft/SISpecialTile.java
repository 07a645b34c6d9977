package thaumcraft;

import java.io.Serializable;

/**
 * Position tracked for the whole world, saved in mod_ThaumCraft.SpecialTileHM under
 * Arrays.asList(x, y, z, dimension, type). Types: 0 seal of magic and air, 1 void interface
 * (rune is its network), 2 monolith, 3 seal of magic and earth.
 */
public class SISpecialTile implements Serializable
{
	/**
	 * Changing this value makes maps saved with the current class fail to deserialize with Java
	 * serialization.
	 */
	private static final long serialVersionUID = 1L;

	public int x;
	public int y;
	public int z;
	/**
	 * The key leaves rune out, so the network can change without moving the entry.
	 */
	public byte rune;
	public byte dimension;
	public byte type;

	public SISpecialTile(int x, int y, int z, byte rune, byte dimension, byte type)
	{
		this.x = x;
		this.y = y;
		this.z = z;
		this.rune = rune;
		this.dimension = dimension;
		this.type = type;
	}
}
