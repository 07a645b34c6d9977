// Stand-in for the game's NBT long tag (NBTTagLong, obfuscated adb).
package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagLong extends NBTBase
{
	public long data;

	public NBTTagLong(String name)
	{
		super(name);
	}

	public NBTTagLong(String name, long data)
	{
		super(name);
		this.data = data;
	}

	public byte getId() { return 4; }
	void write(DataOutput out) throws IOException { out.writeLong(data); }
	void load(DataInput in) throws IOException { data = in.readLong(); }
	public NBTBase copy() { return new NBTTagLong(getName(), data); }

	public boolean equals(Object o)
	{
		return super.equals(o) && ((NBTTagLong) o).data == data;
	}

	public int hashCode()
	{
		// Only the low 32 bits feed the hash here, while the game also folds in the high half.
		return super.hashCode() ^ (int) data;
	}

	public String toString()
	{
		return "" + data;
	}
}
