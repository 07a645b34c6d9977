// Stand-in for the game's store of named saved world data (MapStorage, obfuscated za).
package unnamed;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class MapStorage
{
	private final SaveHandler saveHandler;
	private final Map loadedDataMap = new HashMap();

	public MapStorage(SaveHandler saveHandler)
	{
		this.saveHandler = saveHandler;
	}

	/** The data saved under name, read from the world's data folder the first time; null if none. */
	public WorldSavedData loadData(Class type, String name)
	{
		WorldSavedData data = (WorldSavedData) loadedDataMap.get(name);
		if (data != null || saveHandler == null)
			return data;
		File file = saveHandler.getMapFileFromName(name);
		if (!file.exists())
			return null;
		try
		{
			data = (WorldSavedData) type.getConstructor(String.class).newInstance(name);
			data.readFromNBT(CompressedStreamTools.read(file).getCompoundTag("data"));
		}
		catch (Exception e)
		{
			// A failed read throws here; the game's store prints the stack trace and goes on
			// without the data.
			throw new RuntimeException("cannot load " + file, e);
		}
		loadedDataMap.put(name, data);
		return data;
	}

	public void setData(String name, WorldSavedData data)
	{
		loadedDataMap.put(name, data);
	}

	/** Writes every dirty piece of data to the world's data folder. */
	public void saveAllData()
	{
		for (Iterator it = loadedDataMap.values().iterator(); it.hasNext();)
		{
			WorldSavedData data = (WorldSavedData) it.next();
			if (data.isDirty() && saveHandler != null)
			{
				NBTTagCompound inner = new NBTTagCompound();
				data.writeToNBT(inner);
				NBTTagCompound root = new NBTTagCompound();
				root.setCompoundTag("data", inner);
				try
				{
					CompressedStreamTools.write(root, saveHandler.getMapFileFromName(data.mapName));
				}
				catch (java.io.IOException e)
				{
					throw new RuntimeException(e);
				}
				data.setDirty(false);
			}
		}
	}
}
