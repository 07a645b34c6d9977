package thaumcraft;

import java.io.Serializable;

/**
 * Aura of one chunk, saved in mod_ThaumCraft.AuraHM under Arrays.asList(x, z, dimension): the
 * types of x, z and dimension (int, int, byte) must match the lookups, or keys never match.
 */
public class SIAuraChunk implements Serializable
{
	/**
	 * Changing this value makes maps saved with the current class fail to deserialize with Java
	 * serialization.
	 */
	private static final long serialVersionUID = 1L;

	public int x;
	public int z;
	public byte dimension;
	public short vis;
	public short taint;
	public short goodVibes;
	public short badVibes;
	/** Values before the last aura update, for the detector's trend. */
	public short previousVis;
	public short previousTaint;
	public short boost;
	/** Set once the chunk had its turn in the current update cycle. */
	public boolean updated;
}
