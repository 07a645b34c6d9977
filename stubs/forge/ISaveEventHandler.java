// Stand-in for Forge's world and chunk load/save handler (forge.ISaveEventHandler).
package forge;

import unnamed.Chunk;
import unnamed.NBTTagCompound;
import unnamed.World;

public interface ISaveEventHandler
{
	public void onWorldLoad(World world);

	public void onWorldSave(World world);

	public void onChunkLoad(World world, Chunk chunk);

	public void onChunkUnload(World world, Chunk chunk);

	public void onChunkSaveData(World world, Chunk chunk, NBTTagCompound data);

	public void onChunkLoadData(World world, Chunk chunk, NBTTagCompound data);
}
