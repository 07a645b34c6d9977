// Stand-in for the game's NBT float tag (NBTTagFloat, obfuscated m).
package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagFloat extends NBTBase
{
	public float data;

	public NBTTagFloat(String name)
	{
		super(name);
	}

	public NBTTagFloat(String name, float data)
	{
		super(name);
		this.data = data;
	}

	public byte getId() { return 5; }
	void write(DataOutput out) throws IOException { out.writeFloat(data); }
	void load(DataInput in) throws IOException { data = in.readFloat(); }
	public NBTBase copy() { return new NBTTagFloat(getName(), data); }

	public boolean equals(Object o)
	{
		return super.equals(o) && ((NBTTagFloat) o).data == data;
	}

	public int hashCode()
	{
		return super.hashCode() ^ Float.floatToIntBits(data);
	}

	public String toString()
	{
		return "" + data;
	}
}
