// Stand-in for the game's NBT list tag (NBTTagList, obfuscated no).
package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class NBTTagList extends NBTBase
{
	public List tagList = new ArrayList();
	public byte tagType;

	public NBTTagList()
	{
		super("");
	}

	public NBTTagList(String name)
	{
		super(name);
	}

	public byte getId() { return 9; }

	void write(DataOutput out) throws IOException
	{
		tagType = tagList.isEmpty() ? 1 : ((NBTBase) tagList.get(0)).getId();
		out.writeByte(tagType);
		out.writeInt(tagList.size());
		for (int i = 0; i < tagList.size(); i++)
			((NBTBase) tagList.get(i)).write(out);
	}

	void load(DataInput in) throws IOException
	{
		tagType = in.readByte();
		int n = in.readInt();
		tagList = new ArrayList();
		for (int i = 0; i < n; i++)
		{
			// With an element id of 0, newTag gives null in this stub, so a non-empty list of that
			// type fails here. The game makes end tags, which read no payload.
			NBTBase tag = newTag(tagType, null);
			tag.load(in);
			tagList.add(tag);
		}
	}

	public void appendTag(NBTBase tag)
	{
		tagType = tag.getId();
		tagList.add(tag);
	}

	public NBTBase tagAt(int i)
	{
		return (NBTBase) tagList.get(i);
	}

	public int tagCount()
	{
		return tagList.size();
	}

	public NBTBase copy()
	{
		NBTTagList l = new NBTTagList(getName());
		l.tagType = tagType;
		for (int i = 0; i < tagList.size(); i++)
			l.tagList.add(((NBTBase) tagList.get(i)).copy());
		return l;
	}

	public boolean equals(Object o)
	{
		return super.equals(o) && tagList.equals(((NBTTagList) o).tagList);
	}

	public int hashCode()
	{
		return super.hashCode() ^ tagList.hashCode();
	}

	public String toString()
	{
		return tagList.size() + " entries";
	}

	public void a(NBTBase tag) { appendTag(tag); }
	public NBTBase a(int i) { return tagAt(i); }
	public int d() { return tagCount(); }
}
