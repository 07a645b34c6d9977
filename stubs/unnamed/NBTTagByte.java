// Stand-in for the game's NBT byte tag (NBTTagByte, obfuscated mf).
package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagByte extends NBTBase
{
	public byte data;

	public NBTTagByte(String name)
	{
		super(name);
	}

	public NBTTagByte(String name, byte data)
	{
		super(name);
		this.data = data;
	}

	public byte getId() { return 1; }
	void write(DataOutput out) throws IOException { out.writeByte(data); }
	void load(DataInput in) throws IOException { data = in.readByte(); }
	public NBTBase copy() { return new NBTTagByte(getName(), data); }

	public boolean equals(Object o)
	{
		return super.equals(o) && ((NBTTagByte) o).data == data;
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
