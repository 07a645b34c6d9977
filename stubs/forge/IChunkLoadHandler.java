// Stand-in for Forge's chunk keep-loading handler (forge.IChunkLoadHandler).
package forge;

import java.util.Set;

import unnamed.Chunk;
import unnamed.Entity;
import unnamed.World;

public interface IChunkLoadHandler
{
	/** Adds the chunks (sj, ChunkCoordIntPair) the handler keeps loaded in this world. */
	public void addActiveChunks(World world, Set activeChunks);

	public boolean canUnloadChunk(Chunk chunk);

	public boolean canUpdateEntity(Entity entity);
}
