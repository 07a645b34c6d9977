// Stand-in for the game's NBT byte-array tag (NBTTagByteArray, obfuscated zl).
package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagByteArray extends NBTBase
{
	public byte[] data;

	public NBTTagByteArray(String name)
	{
		super(name);
	}

	public NBTTagByteArray(String name, byte[] data)
	{
		super(name);
		this.data = data;
	}

	public byte getId() { return 7; }
	void write(DataOutput out) throws IOException { out.writeInt(data.length); out.write(data); }
	void load(DataInput in) throws IOException { data = new byte[in.readInt()]; in.readFully(data); }
	public NBTBase copy() { return new NBTTagByteArray(getName(), data.clone()); }

	public boolean equals(Object o)
	{
		return super.equals(o) && java.util.Arrays.equals(((NBTTagByteArray) o).data, data);
	}

	public int hashCode()
	{
		return super.hashCode() ^ java.util.Arrays.hashCode(data);
	}

	public String toString()
	{
		return "[" + data.length + " bytes]";
	}
}
