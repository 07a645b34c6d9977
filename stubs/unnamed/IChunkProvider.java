// Stand-in for the game's chunk source of a world (IChunkProvider, obfuscated ca).
package unnamed;

public interface IChunkProvider
{
	boolean chunkExists(int cx, int cz);
	Chunk provideChunk(int cx, int cz);
	Chunk loadChunk(int cx, int cz);

	default boolean a(int cx, int cz) { return chunkExists(cx, cz); }
	default Chunk b(int cx, int cz) { return provideChunk(cx, cz); }
	default Chunk c(int cx, int cz) { return loadChunk(cx, cz); }
}
