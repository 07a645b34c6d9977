// Stand-in for the game's NBT tag base (NBTBase, obfuscated gh).
package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public abstract class NBTBase
{
	private String name;

	protected NBTBase(String name)
	{
		this.name = name == null ? "" : name;
	}

	public abstract byte getId();
	abstract void write(DataOutput out) throws IOException;
	abstract void load(DataInput in) throws IOException;
	public abstract NBTBase copy();

	public String getName()
	{
		return name;
	}

	public NBTBase setName(String name)
	{
		this.name = name == null ? "" : name;
		return this;
	}

	public byte a() { return getId(); }
	public NBTBase b() { return copy(); }
	public String c() { return getName(); }
	public NBTBase a(String name) { return setName(name); }

	public static NBTBase newTag(byte id, String name)
	{
		switch (id)
		{
		case 1: return new NBTTagByte(name);
		case 2: return new NBTTagShort(name);
		case 3: return new NBTTagInt(name);
		case 4: return new NBTTagLong(name);
		case 5: return new NBTTagFloat(name);
		case 6: return new NBTTagDouble(name);
		case 7: return new NBTTagByteArray(name);
		case 8: return new NBTTagString(name);
		case 9: return new NBTTagList(name);
		case 10: return new NBTTagCompound(name);
		case 11: return new NBTTagIntArray(name);
		default: return null;
		}
	}

	public static void writeNamedTag(NBTBase tag, DataOutput out) throws IOException
	{
		out.writeByte(tag.getId());
		out.writeUTF(tag.getName());
		tag.write(out);
	}

	public static NBTBase readNamedTag(DataInput in) throws IOException
	{
		byte id = in.readByte();
		// For an id of 0, this gives null, and newTag has no case for 0. The game returns an end
		// tag in both places, so loops here stop on null rather than on an end tag.
		if (id == 0)
			return null;
		NBTBase tag = newTag(id, in.readUTF());
		if (tag == null)
			throw new IOException("unknown tag id " + id);
		tag.load(in);
		return tag;
	}

	public boolean equals(Object o)
	{
		return o instanceof NBTBase && ((NBTBase) o).getId() == getId() && ((NBTBase) o).name.equals(name);
	}

	public int hashCode()
	{
		return name.hashCode() ^ getId();
	}
}
