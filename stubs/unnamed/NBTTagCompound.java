// Stand-in for the game's NBT compound tag (NBTTagCompound, obfuscated ady).
package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class NBTTagCompound extends NBTBase
{
	/**
	 * Insertion-ordered here, so write and copy keep the order in which tags were set. The game
	 * keeps its tags in a plain hash map, whose iteration order is not fixed.
	 */
	public Map tagMap = new LinkedHashMap();

	public NBTTagCompound()
	{
		super("");
	}

	public NBTTagCompound(String name)
	{
		super(name);
	}

	public byte getId() { return 10; }

	void write(DataOutput out) throws IOException
	{
		for (Iterator it = tagMap.values().iterator(); it.hasNext();)
			writeNamedTag((NBTBase) it.next(), out);
		out.writeByte(0);
	}

	void load(DataInput in) throws IOException
	{
		tagMap.clear();
		NBTBase tag;
		while ((tag = readNamedTag(in)) != null)
			tagMap.put(tag.getName(), tag);
	}

	public Collection getTags() { return tagMap.values(); }

	public void setTag(String key, NBTBase tag) { tagMap.put(key, tag.setName(key)); }
	public void setByte(String key, byte v) { setTag(key, new NBTTagByte(key, v)); }
	public void setShort(String key, short v) { setTag(key, new NBTTagShort(key, v)); }
	public void setInteger(String key, int v) { setTag(key, new NBTTagInt(key, v)); }
	public void setLong(String key, long v) { setTag(key, new NBTTagLong(key, v)); }
	public void setFloat(String key, float v) { setTag(key, new NBTTagFloat(key, v)); }
	public void setDouble(String key, double v) { setTag(key, new NBTTagDouble(key, v)); }
	public void setString(String key, String v) { setTag(key, new NBTTagString(key, v)); }
	public void setByteArray(String key, byte[] v) { setTag(key, new NBTTagByteArray(key, v)); }
	public void setIntArray(String key, int[] v) { setTag(key, new NBTTagIntArray(key, v)); }
	public void setCompoundTag(String key, NBTTagCompound v) { setTag(key, v); }
	public void setBoolean(String key, boolean v) { setByte(key, (byte) (v ? 1 : 0)); }

	public NBTBase getTag(String key) { return (NBTBase) tagMap.get(key); }
	public boolean hasKey(String key) { return tagMap.containsKey(key); }
	public byte getByte(String key) { return tagMap.containsKey(key) ? ((NBTTagByte) tagMap.get(key)).data : 0; }
	public short getShort(String key) { return tagMap.containsKey(key) ? ((NBTTagShort) tagMap.get(key)).data : 0; }
	public int getInteger(String key) { return tagMap.containsKey(key) ? ((NBTTagInt) tagMap.get(key)).data : 0; }
	public long getLong(String key) { return tagMap.containsKey(key) ? ((NBTTagLong) tagMap.get(key)).data : 0L; }
	public float getFloat(String key) { return tagMap.containsKey(key) ? ((NBTTagFloat) tagMap.get(key)).data : 0F; }
	public double getDouble(String key) { return tagMap.containsKey(key) ? ((NBTTagDouble) tagMap.get(key)).data : 0D; }
	public String getString(String key) { return tagMap.containsKey(key) ? ((NBTTagString) tagMap.get(key)).data : ""; }
	public byte[] getByteArray(String key) { return tagMap.containsKey(key) ? ((NBTTagByteArray) tagMap.get(key)).data : new byte[0]; }
	public int[] getIntArray(String key) { return tagMap.containsKey(key) ? ((NBTTagIntArray) tagMap.get(key)).data : new int[0]; }
	public NBTTagCompound getCompoundTag(String key) { return tagMap.containsKey(key) ? (NBTTagCompound) tagMap.get(key) : new NBTTagCompound(key); }
	public NBTTagList getTagList(String key) { return tagMap.containsKey(key) ? (NBTTagList) tagMap.get(key) : new NBTTagList(key); }
	public boolean getBoolean(String key) { return getByte(key) != 0; }

	public NBTBase copy()
	{
		NBTTagCompound c = new NBTTagCompound(getName());
		for (Iterator it = tagMap.values().iterator(); it.hasNext();)
		{
			NBTBase tag = (NBTBase) it.next();
			c.setTag(tag.getName(), tag.copy());
		}
		return c;
	}

	public boolean equals(Object o)
	{
		return super.equals(o) && tagMap.equals(((NBTTagCompound) o).tagMap);
	}

	public int hashCode()
	{
		return super.hashCode() ^ tagMap.hashCode();
	}

	public String toString()
	{
		return tagMap.size() + " entries";
	}

	public Collection d() { return getTags(); }
	public void a(String key, NBTBase v) { setTag(key, v); }
	public void a(String key, byte v) { setByte(key, v); }
	public void a(String key, short v) { setShort(key, v); }
	public void a(String key, int v) { setInteger(key, v); }
	public void a(String key, long v) { setLong(key, v); }
	public void a(String key, float v) { setFloat(key, v); }
	public void a(String key, double v) { setDouble(key, v); }
	public void a(String key, String v) { setString(key, v); }
	public void a(String key, byte[] v) { setByteArray(key, v); }
	public void a(String key, int[] v) { setIntArray(key, v); }
	public void a(String key, NBTTagCompound v) { setCompoundTag(key, v); }
	public void a(String key, boolean v) { setBoolean(key, v); }
	public NBTBase b(String key) { return getTag(key); }
	public boolean c(String key) { return hasKey(key); }
	public byte d(String key) { return getByte(key); }
	public short e(String key) { return getShort(key); }
	public int f(String key) { return getInteger(key); }
	public long g(String key) { return getLong(key); }
	public float h(String key) { return getFloat(key); }
	public double i(String key) { return getDouble(key); }
	public String j(String key) { return getString(key); }
	public byte[] k(String key) { return getByteArray(key); }
	public int[] l(String key) { return getIntArray(key); }
	public NBTTagCompound m(String key) { return getCompoundTag(key); }
	public NBTTagList n(String key) { return getTagList(key); }
	public boolean o(String key) { return getBoolean(key); }
}
