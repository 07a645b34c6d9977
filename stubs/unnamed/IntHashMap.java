// Stand-in for the game's int-keyed hash map (IntHashMap, obfuscated abh).
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class IntHashMap
{
	private final Map<Integer, Object> map = new HashMap<Integer, Object>();

	public Object lookup(int key)
	{
		return map.get(key);
	}

	public Object a(int key)
	{
		return lookup(key);
	}

	public void addKey(int key, Object value)
	{
		map.put(key, value);
	}

	public void a(int key, Object value)
	{
		addKey(key, value);
	}

	public boolean containsItem(int key)
	{
		return map.containsKey(key);
	}

	public Object removeObject(int key)
	{
		return map.remove(key);
	}

	public void clearMap()
	{
		map.clear();
	}
}
