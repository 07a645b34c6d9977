// Stand-in for the game's NBT short tag (NBTTagShort, obfuscated ow).
package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagShort extends NBTBase
{
	public short data;

	public NBTTagShort(String name)
	{
		super(name);
	}

	public NBTTagShort(String name, short data)
	{
		super(name);
		this.data = data;
	}

	public byte getId() { return 2; }
	void write(DataOutput out) throws IOException { out.writeShort(data); }
	void load(DataInput in) throws IOException { data = in.readShort(); }
	public NBTBase copy() { return new NBTTagShort(getName(), data); }

	public boolean equals(Object o)
	{
		return super.equals(o) && ((NBTTagShort) o).data == data;
	}

	public int hashCode()
	{
		return super.hashCode() ^ data;
	}

	public String toString()
	{
		return "" + data;
	}
}
