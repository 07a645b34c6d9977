// Stand-in for the game's NBT int-array tag (NBTTagIntArray, obfuscated gc).
package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagIntArray extends NBTBase
{
	public int[] data;

	public NBTTagIntArray(String name)
	{
		super(name);
	}

	public NBTTagIntArray(String name, int[] data)
	{
		super(name);
		this.data = data;
	}

	public byte getId() { return 11; }
	void write(DataOutput out) throws IOException { out.writeInt(data.length); for (int v : data) out.writeInt(v); }
	void load(DataInput in) throws IOException { data = new int[in.readInt()]; for (int i = 0; i < data.length; i++) data[i] = in.readInt(); }
	public NBTBase copy() { return new NBTTagIntArray(getName(), data.clone()); }

	public boolean equals(Object o)
	{
		return super.equals(o) && java.util.Arrays.equals(((NBTTagIntArray) o).data, data);
	}

	public int hashCode()
	{
		return super.hashCode() ^ java.util.Arrays.hashCode(data);
	}

	public String toString()
	{
		return "[" + data.length + " ints]";
	}
}
