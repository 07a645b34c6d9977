// Stand-in for the game's tile entity (TileEntity, obfuscated kw).
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class TileEntity
{
	private static final Map nameToClassMap = new HashMap();
	private static final Map classToNameMap = new HashMap();

	public World worldObj, i;
	public int xCoord, yCoord, zCoord, j, k, l;
	public int blockMetadata = -1;
	public Block blockType;
	protected boolean tileEntityInvalid;

	/** Registers a tile entity class under the id it is saved with. */
	public static void addMapping(Class type, String id)
	{
		// Overwrites an id that is already taken; the game instead throws IllegalArgumentException
		// for a duplicate id.
		nameToClassMap.put(id, type);
		classToNameMap.put(type, id);
	}

	public static Map getMappings() { return nameToClassMap; }

	/** Reads the saved id and position; subclasses read their own fields too. */
	public void readFromNBT(NBTTagCompound tag) { a(tag); }
	public void writeToNBT(NBTTagCompound tag) { b(tag); }

	public void a(NBTTagCompound tag)
	{
		xCoord = j = tag.getInteger("x");
		yCoord = k = tag.getInteger("y");
		zCoord = l = tag.getInteger("z");
	}

	public void b(NBTTagCompound tag)
	{
		String id = (String) classToNameMap.get(getClass());
		if (id == null)
			throw new RuntimeException(getClass() + " is missing a mapping");
		tag.setString("id", id);
		tag.setInteger("x", xCoord);
		tag.setInteger("y", yCoord);
		tag.setInteger("z", zCoord);
	}

	/** A new tile entity of the saved id, loaded from the tag; null for an unknown id. */
	public static TileEntity createAndLoadEntity(NBTTagCompound tag)
	{
		// An unknown id returns null silently, where the game prints a skip message. A class that
		// fails to instantiate or load throws here, where the game prints the stack trace and
		// returns null.
		Class type = (Class) nameToClassMap.get(tag.getString("id"));
		if (type == null)
			return null;
		try
		{
			TileEntity te = (TileEntity) type.newInstance();
			te.readFromNBT(tag);
			return te;
		}
		catch (Exception e)
		{
			throw new RuntimeException(e);
		}
	}

	/** Called each world tick while canUpdate() holds. */
	public void updateEntity() { n_(); }
	public void n_() { }
	public boolean canUpdate() { return true; }

	public int getBlockMetadata()
	{
		if (blockMetadata == -1 && worldObj != null)
			blockMetadata = worldObj.getBlockMetadata(xCoord, yCoord, zCoord);
		return blockMetadata;
	}

	public Block getBlockType()
	{
		if (blockType == null && worldObj != null)
			blockType = Block.blocksList[worldObj.getBlockId(xCoord, yCoord, zCoord)];
		return blockType;
	}

	public void onInventoryChanged() { j(); }
	public void updateContainingBlockInfo() { b(); }
	public void invalidate() { h(); }
	public void validate() { m(); }
	public void onTileEntityPowered(int a, int b) { b(a, b); }

	/**
	 * Only rereads the metadata; the game also marks the chunk as changed so that it is saved.
	 */
	public void j()
	{
		if (worldObj != null)
			blockMetadata = worldObj.getBlockMetadata(xCoord, yCoord, zCoord);
	}

	public void b()
	{
		blockType = null;
		blockMetadata = -1;
	}

	public void h() { tileEntityInvalid = true; }
	public void m() { tileEntityInvalid = false; }
	public void b(int a, int b) { }

	public double getDistanceFrom(double x, double y, double z)
	{
		double dx = xCoord + 0.5D - x, dy = yCoord + 0.5D - y, dz = zCoord + 0.5D - z;
		return dx * dx + dy * dy + dz * dz;
	}

	public double getDistanceSq(double x, double y, double z) { return getDistanceFrom(x, y, z); }
	public boolean isInvalid() { return tileEntityInvalid; }

	public int i() { return getBlockMetadata(); }
	public Block k() { return getBlockType(); }
	public double a(double x, double y, double z) { return getDistanceFrom(x, y, z); }
	public boolean l() { return isInvalid(); }
	public static void a(Class type, String id) { addMapping(type, id); }
	public static TileEntity c(NBTTagCompound tag) { return createAndLoadEntity(tag); }
}
