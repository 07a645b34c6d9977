// Stand-in for the game's NBT double tag (NBTTagDouble, obfuscated ahl).
package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagDouble extends NBTBase
{
	public double data;

	public NBTTagDouble(String name)
	{
		super(name);
	}

	public NBTTagDouble(String name, double data)
	{
		super(name);
		this.data = data;
	}

	public byte getId() { return 6; }
	void write(DataOutput out) throws IOException { out.writeDouble(data); }
	void load(DataInput in) throws IOException { data = in.readDouble(); }
	public NBTBase copy() { return new NBTTagDouble(getName(), data); }

	public boolean equals(Object o)
	{
		return super.equals(o) && ((NBTTagDouble) o).data == data;
	}

	public int hashCode()
	{
		// Only the low 32 bits of the value's bits feed the hash here, while the game also folds
		// in the high half.
		return super.hashCode() ^ (int) Double.doubleToLongBits(data);
	}

	public String toString()
	{
		return "" + data;
	}
}
