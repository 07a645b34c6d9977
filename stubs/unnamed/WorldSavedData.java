// Stand-in for the game's named saved world data (WorldSavedData, obfuscated zk).
package unnamed;

public abstract class WorldSavedData
{
	public final String mapName;
	private boolean dirty;

	public WorldSavedData(String name)
	{
		mapName = name;
	}

	public void readFromNBT(NBTTagCompound tag) { a(tag); }
	public void writeToNBT(NBTTagCompound tag) { b(tag); }
	/**
	 * These are empty in this stub, while the game's class leaves both abstract for each kind of
	 * saved data to fill in.
	 */
	public void a(NBTTagCompound tag) { }
	public void b(NBTTagCompound tag) { }

	public void markDirty() { setDirty(true); }
	public void setDirty(boolean d) { dirty = d; }
	public boolean isDirty() { return dirty; }
	public void a() { markDirty(); }
	public void a(boolean d) { setDirty(d); }
	public boolean b() { return isDirty(); }
}
