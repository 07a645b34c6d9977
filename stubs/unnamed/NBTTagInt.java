// Stand-in for the game's NBT int tag (NBTTagInt, obfuscated afn).
package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagInt extends NBTBase
{
	public int data;

	public NBTTagInt(String name)
	{
		super(name);
	}

	public NBTTagInt(String name, int data)
	{
		super(name);
		this.data = data;
	}

	public byte getId() { return 3; }
	void write(DataOutput out) throws IOException { out.writeInt(data); }
	void load(DataInput in) throws IOException { data = in.readInt(); }
	public NBTBase copy() { return new NBTTagInt(getName(), data); }

	public boolean equals(Object o)
	{
		return super.equals(o) && ((NBTTagInt) o).data == data;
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
