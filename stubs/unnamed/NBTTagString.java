// Stand-in for the game's NBT string tag (NBTTagString, obfuscated ald).
package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagString extends NBTBase
{
	public String data;

	public NBTTagString(String name)
	{
		super(name);
	}

	public NBTTagString(String name, String data)
	{
		super(name);
		this.data = data;
	}

	public byte getId() { return 8; }
	void write(DataOutput out) throws IOException { out.writeUTF(data == null ? "" : data); }
	void load(DataInput in) throws IOException { data = in.readUTF(); }
	public NBTBase copy() { return new NBTTagString(getName(), data); }

	public boolean equals(Object o)
	{
		return super.equals(o) && java.util.Objects.equals(((NBTTagString) o).data, data);
	}

	public int hashCode()
	{
		return super.hashCode() ^ java.util.Objects.hashCode(data);
	}

	public String toString()
	{
		return data;
	}
}
