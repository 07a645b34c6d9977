// Stand-in for the game's entity data watcher (DataWatcher, obfuscated aim): values by id.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class DataWatcher
{
	private final Map values = new HashMap();

	/**
	 * The game throws on a repeated id, an id above 31 or an unsupported type; this stub just
	 * stores the value.
	 */
	public void addObject(int id, Object value) { values.put(Integer.valueOf(id), value); }
	public void a(int id, Object value) { addObject(id, value); }
	public void updateObject(int id, Object value) { values.put(Integer.valueOf(id), value); }
	public void b(int id, Object value) { updateObject(id, value); }
	public Object getWatchedObject(int id) { return values.get(Integer.valueOf(id)); }
	public byte getWatchableObjectByte(int id) { return ((Number)getWatchedObject(id)).byteValue(); }
	public byte a(int id) { return getWatchableObjectByte(id); }
	public short getWatchableObjectShort(int id) { return ((Number)getWatchedObject(id)).shortValue(); }
	public short b(int id) { return getWatchableObjectShort(id); }
	public int getWatchableObjectInt(int id) { return ((Number)getWatchedObject(id)).intValue(); }
	public int c(int id) { return getWatchableObjectInt(id); }
	public String getWatchableObjectString(int id) { return (String)getWatchedObject(id); }
	public String d(int id) { return getWatchableObjectString(id); }
}
