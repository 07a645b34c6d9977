// Stand-in for the game's world (World, obfuscated xd).
package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Map;
import java.util.Random;

/**
 * Blocks and metadata per position, kept in chunks made on first use with flat ground; tile
 * entities, entities, scheduled block ticks, world time and the save folder. Sounds and particles
 * are ignored.
 */
public class World implements IBlockAccess
{
	public final Random rand = new Random(), r = rand;
	/**
	 * This is always false here, so code that branches on it always takes the non-client path; in
	 * the game a client world has it set.
	 */
	public final boolean isRemote = false, F = false;
	public final WorldProvider worldProvider, provider, t;
	public final List loadedEntityList = new ArrayList(), b = loadedEntityList;
	public final List loadedTileEntityList = new ArrayList(), c = loadedTileEntityList;
	public final List playerEntities = new ArrayList(), d = playerEntities;
	public final VillageCollection villageCollectionObj = new VillageCollection(), A = villageCollectionObj;
	public final SaveHandler saveHandler, w;
	public final MapStorage mapStorage, z;
	/**
	 * These are two separate ints that both start at 2, so changing one leaves the other as it
	 * was, whereas in the game they are one field.
	 */
	public int difficultySetting = 2, q = 2;
	/** Chunk access by chunk coordinates; chunks are made on first use. */
	public final IChunkProvider chunkProvider = new IChunkProvider()
	{
		public boolean chunkExists(int cx, int cz) { return World.this.chunkExists(cx, cz); }
		public Chunk provideChunk(int cx, int cz) { return getChunkFromChunkCoords(cx, cz); }
		public Chunk loadChunk(int cx, int cz) { return getChunkFromChunkCoords(cx, cz); }
	};
	public final IChunkProvider v = chunkProvider;
	private final Map chunks = new HashMap();
	private final List scheduledTicks = new ArrayList();
	private final WorldChunkManager chunkManager = new WorldChunkManager(this);
	private long worldTime;
	private final long seed;

	public World(File saveDirectory)
	{
		this(new SaveHandler(saveDirectory), 0);
	}

	public World(SaveHandler saveHandler, int dimension)
	{
		this.saveHandler = w = saveHandler;
		mapStorage = z = new MapStorage(saveHandler);
		worldProvider = provider = t = new WorldProvider(dimension);
		worldProvider.registerWorld(this);
		// Each new World draws a fresh random seed, and nothing passed in or saved sets it, unlike
		// the game, which keeps the seed in its saved world data.
		seed = rand.nextLong();
	}

	// ---- chunks and blocks

	public Chunk getChunkFromChunkCoords(int cx, int cz)
	{
		Long key = Long.valueOf(sj.chunkXZ2Int(cx, cz));
		Chunk chunk = (Chunk) chunks.get(key);
		if (chunk == null)
		{
			chunk = new Chunk(this, cx, cz);
			chunk.generateFlatTerrain();
			chunks.put(key, chunk);
			forge.MinecraftForge.onChunkLoad(this, chunk);
		}
		return chunk;
	}

	public Chunk getChunkFromBlockCoords(int x, int z) { return getChunkFromChunkCoords(x >> 4, z >> 4); }
	public boolean chunkExists(int cx, int cz) { return chunks.containsKey(Long.valueOf(sj.chunkXZ2Int(cx, cz))); }
	public List getLoadedChunks() { return new ArrayList(chunks.values()); }
	/**
	 * This checks only the height range, so it is true even for chunks never made; the game's
	 * blockExists also needs the chunk to be loaded.
	 */
	public boolean blockExists(int x, int y, int z) { return y >= 0 && y < Chunk.HEIGHT; }

	public int getBlockId(int x, int y, int z)
	{
		return y < 0 || y >= Chunk.HEIGHT ? 0 : getChunkFromBlockCoords(x, z).getBlockID(x, y, z);
	}

	public int getBlockMetadata(int x, int y, int z)
	{
		return y < 0 || y >= Chunk.HEIGHT ? 0 : getChunkFromBlockCoords(x, z).getBlockMetadata(x, y, z);
	}

	public Block getBlock(int x, int y, int z) { return Block.blocksList[getBlockId(x, y, z)]; }

	public Material getBlockMaterial(int x, int y, int z)
	{
		Block block = getBlock(x, y, z);
		return block == null ? Material.air : block.blockMaterial;
	}

	public boolean isAirBlock(int x, int y, int z) { return getBlockId(x, y, z) == 0; }

	public boolean isBlockOpaqueCube(int x, int y, int z)
	{
		Block block = getBlock(x, y, z);
		return block != null && block.isOpaqueCube();
	}

	public boolean isBlockNormalCube(int x, int y, int z)
	{
		Block block = getBlock(x, y, z);
		return block != null && block.blockMaterial.isOpaque() && block.renderAsNormalBlock();
	}

	public boolean isBlockSolid(int x, int y, int z) { return getBlockMaterial(x, y, z).isSolid(); }

	/** Whether the block at x, y, z is solid on the given side (Forge hook of the block). */
	public boolean isBlockSolidOnSide(int x, int y, int z, int side)
	{
		Block block = getBlock(x, y, z);
		return block != null && block.isBlockSolidOnSide(this, x, y, z, side);
	}

	public int getHeight() { return Chunk.HEIGHT; }

	/** Sets id and metadata without telling the neighbours; the old block is removed and the new one added. */
	public boolean setBlockAndMetadata(int x, int y, int z, int id, int meta)
	{
		if (y < 0 || y >= Chunk.HEIGHT)
			return false;
		Chunk chunk = getChunkFromBlockCoords(x, z);
		int old = chunk.getBlockID(x, y, z), oldMeta = chunk.getBlockMetadata(x, y, z);
		if (old == id && oldMeta == (meta & 15))
			return false;
		// as the game's chunk: the old block's removal sees the new id and still the old metadata
		chunk.setBlockIDWithMetadata(x, y, z, id, oldMeta);
		if (old != id)
		{
			Block oldBlock = Block.blocksList[old];
			if (oldBlock != null)
				oldBlock.onBlockRemoval(this, x, y, z);
			if (oldBlock instanceof BlockContainer)
				removeBlockTileEntity(x, y, z);
		}
		chunk.setBlockMetadata(x, y, z, meta);
		if (old != id)
		{
			Block block = Block.blocksList[id];
			if (block != null)
				block.onBlockAdded(this, x, y, z);
		}
		Block block = Block.blocksList[getBlockId(x, y, z)];
		if (block instanceof BlockContainer && getBlockId(x, y, z) == id)
		{
			TileEntity te = getBlockTileEntity(x, y, z);
			if (te == null)
			{
				te = ((BlockContainer) block).getBlockEntity(meta);
				if (te != null)
					setBlockTileEntity(x, y, z, te);
			}
			else
				te.updateContainingBlockInfo();
		}
		return true;
	}

	public boolean setBlock(int x, int y, int z, int id) { return setBlockAndMetadata(x, y, z, id, 0); }
	public boolean setBlockId(int x, int y, int z, int id) { return setBlock(x, y, z, id); }

	public boolean setBlockMetadata(int x, int y, int z, int meta)
	{
		if (y < 0 || y >= Chunk.HEIGHT || !getChunkFromBlockCoords(x, z).setBlockMetadata(x, y, z, meta))
			return false;
		TileEntity te = getBlockTileEntity(x, y, z);
		if (te != null)
			te.updateContainingBlockInfo();
		return true;
	}

	public boolean setBlockAndMetadataWithNotify(int x, int y, int z, int id, int meta)
	{
		if (!setBlockAndMetadata(x, y, z, id, meta))
			return false;
		notifyBlockChange(x, y, z, id);
		return true;
	}

	public boolean setBlockWithNotify(int x, int y, int z, int id) { return setBlockAndMetadataWithNotify(x, y, z, id, 0); }
	public boolean setBlockToAir(int x, int y, int z) { return setBlockWithNotify(x, y, z, 0); }

	public void setBlockMetadataWithNotify(int x, int y, int z, int meta)
	{
		if (setBlockMetadata(x, y, z, meta))
			notifyBlockChange(x, y, z, getBlockId(x, y, z));
	}

	public void notifyBlockChange(int x, int y, int z, int id) { notifyBlocksOfNeighborChange(x, y, z, id); }

	public void notifyBlocksOfNeighborChange(int x, int y, int z, int id)
	{
		notifyBlockOfNeighborChange(x - 1, y, z, id);
		notifyBlockOfNeighborChange(x + 1, y, z, id);
		notifyBlockOfNeighborChange(x, y - 1, z, id);
		notifyBlockOfNeighborChange(x, y + 1, z, id);
		notifyBlockOfNeighborChange(x, y, z - 1, id);
		notifyBlockOfNeighborChange(x, y, z + 1, id);
	}

	public void notifyBlockOfNeighborChange(int x, int y, int z, int id)
	{
		Block block = getBlock(x, y, z);
		if (block != null)
			block.onNeighborBlockChange(this, x, y, z, id);
	}

	/** Nothing is drawn, so marking a block for a render or client update does nothing. */
	public void markBlockNeedsUpdate(int x, int y, int z) { }
	public void markBlockAsNeedsUpdate(int x, int y, int z) { }
	public void markBlockForUpdate(int x, int y, int z) { }
	public void markBlocksDirty(int x0, int y0, int z0, int x1, int y1, int z1) { }

	/** Whether block id may be placed at x, y, z against the given side (as an item would place it). */
	public boolean canBlockBePlacedAt(int id, int x, int y, int z, boolean ignoreEntities, int side)
	{
		Block current = getBlock(x, y, z);
		Block block = Block.blocksList[id];
		if (current != null && !current.blockMaterial.isGroundCover())
			return false;
		if (block == null || id <= 0)
			return false;
		if (!ignoreEntities)
		{
			AxisAlignedBB box = block.getCollisionBoundingBoxFromPool(this, x, y, z);
			if (box != null && !getEntitiesWithinAABBExcludingEntity(null, box).isEmpty())
				return false;
		}
		return block.canPlaceBlockOnSide(this, x, y, z, side);
	}

	public boolean canPlaceEntityOnSide(int id, int x, int y, int z, boolean ignoreEntities, int side) { return canBlockBePlacedAt(id, x, y, z, ignoreEntities, side); }

	// ---- heights, light and biomes

	public int getHeightValue(int x, int z) { return getChunkFromBlockCoords(x, z).getHeightValue(x & 15, z & 15); }
	public int getPrecipitationHeight(int x, int z) { return getHeightValue(x, z); }

	/** The y above the highest block that blocks movement or is liquid. */
	public int getTopSolidOrLiquidBlock(int x, int z)
	{
		for (int y = getHeightValue(x, z) - 1; y > 0; y--)
		{
			Material m = getBlockMaterial(x, y, z);
			if (m.blocksMovement() || m.isLiquid())
				return y + 1;
		}
		return -1;
	}

	public int getFirstUncoveredBlock(int x, int z)
	{
		int y = 63;
		while (!isAirBlock(x, y + 1, z))
			y++;
		return getBlockId(x, y, z);
	}

	public boolean canBlockSeeTheSky(int x, int y, int z) { return y >= getHeightValue(x, z); }

	/** Full daylight above the ground, dark below it; glowing blocks give their own light. */
	public int getBlockLightValue(int x, int y, int z)
	{
		if (y < 0)
			return 0;
		if (y >= Chunk.HEIGHT || canBlockSeeTheSky(x, y, z))
			return isDaytime() ? 15 : 4;
		Block block = getBlock(x, y, z);
		return block == null ? 0 : Block.lightValue[block.blockID];
	}

	public int getFullBlockLightValue(int x, int y, int z) { return getBlockLightValue(x, y, z); }
	/**
	 * The scale is linear here, so light 7 gives 7/15, about 0.47; the game looks the level up in
	 * a brightness table of the world provider instead.
	 */
	public float getLightBrightness(int x, int y, int z) { return getBlockLightValue(x, y, z) / 15.0F; }
	public float getBrightness(int x, int y, int z, int min) { return Math.max(getBlockLightValue(x, y, z), min) / 15.0F; }

	public BiomeGenBase getBiomeGenForCoords(int x, int z) { return getChunkFromBlockCoords(x, z).biome; }
	public void setBiomeGenForCoords(int x, int z, BiomeGenBase biome) { getChunkFromBlockCoords(x, z).biome = biome; }
	public WorldChunkManager getWorldChunkManager() { return chunkManager; }

	// ---- tile entities

	public TileEntity getBlockTileEntity(int x, int y, int z)
	{
		return y < 0 || y >= Chunk.HEIGHT ? null : getChunkFromBlockCoords(x, z).getChunkBlockTileEntity(x, y, z);
	}

	public TileEntity getTileEntity(int x, int y, int z) { return getBlockTileEntity(x, y, z); }

	public void setBlockTileEntity(int x, int y, int z, TileEntity te)
	{
		if (te == null || y < 0 || y >= Chunk.HEIGHT)
			return;
		removeBlockTileEntity(x, y, z);
		te.worldObj = te.i = this;
		te.xCoord = te.j = x;
		te.yCoord = te.k = y;
		te.zCoord = te.l = z;
		te.validate();
		getChunkFromBlockCoords(x, z).chunkTileEntityMap.put(Integer.valueOf(Chunk.index(x, y, z)), te);
		loadedTileEntityList.add(te);
	}

	public void removeBlockTileEntity(int x, int y, int z)
	{
		if (y < 0 || y >= Chunk.HEIGHT)
			return;
		TileEntity te = (TileEntity) getChunkFromBlockCoords(x, z).chunkTileEntityMap.remove(Integer.valueOf(Chunk.index(x, y, z)));
		if (te != null)
		{
			te.invalidate();
			loadedTileEntityList.remove(te);
		}
	}

	// ---- entities

	public boolean spawnEntityInWorld(Entity entity)
	{
		// This always accepts the entity, even where no chunk exists yet; the game refuses a
		// non-player entity whose chunk is not loaded and returns false.
		if (!loadedEntityList.contains(entity))
			loadedEntityList.add(entity);
		if (entity instanceof EntityPlayer && !playerEntities.contains(entity))
			playerEntities.add(entity);
		return true;
	}

	public void setEntityDead(Entity entity) { entity.setDead(); }
	public List getLoadedEntityList() { return loadedEntityList; }

	/** Entities of the class (or a subclass) whose boxes meet the box. */
	public List getEntitiesWithinAABB(Class type, AxisAlignedBB box)
	{
		List found = new ArrayList();
		for (Iterator it = loadedEntityList.iterator(); it.hasNext();)
		{
			Entity e = (Entity) it.next();
			if (type.isInstance(e) && !e.G && e.boundingBox != null && e.boundingBox.intersectsWith(box))
				found.add(e);
		}
		return found;
	}

	public List getEntitiesWithinAABBExcludingEntity(Entity except, AxisAlignedBB box)
	{
		List found = getEntitiesWithinAABB(Entity.class, box);
		found.remove(except);
		return found;
	}


	public Entity findNearestEntityWithinAABB(Class type, AxisAlignedBB box, Entity from)
	{
		Entity best = null;
		double bestDist = Double.MAX_VALUE;
		for (Iterator it = getEntitiesWithinAABB(type, box).iterator(); it.hasNext();)
		{
			Entity e = (Entity) it.next();
			double d = sq(e.o - from.o, e.p - from.p, e.q - from.q);
			if (e != from && d <= bestDist)
			{
				best = e;
				bestDist = d;
			}
		}
		return best;
	}

	public int countEntities(Class type)
	{
		int n = 0;
		for (Iterator it = loadedEntityList.iterator(); it.hasNext();)
			if (type.isInstance(it.next()))
				n++;
		return n;
	}

	private static double sq(double x, double y, double z) { return x * x + y * y + z * z; }

	/** The nearest player within range (any range when range is negative), or null. */
	public EntityPlayer getClosestPlayer(double x, double y, double z, double range)
	{
		EntityPlayer best = null;
		double bestDist = range < 0 ? Double.MAX_VALUE : range * range;
		for (Iterator it = playerEntities.iterator(); it.hasNext();)
		{
			EntityPlayer p = (EntityPlayer) it.next();
			double d = sq(p.o - x, p.p - y, p.q - z);
			if (d < bestDist || (range < 0 && best == null))
			{
				best = p;
				bestDist = d;
			}
		}
		return best;
	}

	public EntityPlayer getClosestPlayerToEntity(Entity e, double range) { return getClosestPlayer(e.o, e.p, e.q, range); }
	/**
	 * This is the same as getClosestPlayer here; the game's vulnerable variant skips players that
	 * cannot be damaged, such as those in creative mode.
	 */
	public EntityPlayer getClosestVulnerablePlayer(double x, double y, double z, double range) { return getClosestPlayer(x, y, z, range); }
	public EntityPlayer getClosestVulnerablePlayerToEntity(Entity e, double range) { return getClosestPlayerToEntity(e, range); }

	public EntityPlayer getPlayerEntityByName(String name)
	{
		for (Iterator it = playerEntities.iterator(); it.hasNext();)
		{
			EntityPlayer p = (EntityPlayer) it.next();
			if (name.equals(p.username))
				return p;
		}
		return null;
	}

	// ---- sounds, particles, explosions

	public void playSoundEffect(double x, double y, double z, String name, float volume, float pitch) { }
	public void playSound(double x, double y, double z, String name, float volume, float pitch) { }
	public void playSoundAtEntity(Entity e, String name, float volume, float pitch) { }
	public void playAuxSFX(int type, int x, int y, int z, int data) { }
	public void playAuxSFXAtEntity(EntityPlayer p, int type, int x, int y, int z, int data) { }
	public void playRecord(String name, int x, int y, int z) { }
	public void playNoteAt(int x, int y, int z, int instrument, int note) { }
	public void spawnParticle(String name, double x, double y, double z, double vx, double vy, double vz) { }

	/** Clears the blocks (bedrock and obsidian withstand it) within strength of the centre. */
	public void newExplosion(Entity source, double x, double y, double z, float strength, boolean flaming)
	{
		// Source and flaming are ignored: there is no fire, nothing drops, no entity is harmed,
		// and only bedrock and obsidian resist; the game's explosion casts rays that each block's
		// blast resistance weakens.
		int r = (int) Math.ceil(strength);
		for (int dx = -r; dx <= r; dx++)
			for (int dy = -r; dy <= r; dy++)
				for (int dz = -r; dz <= r; dz++)
				{
					int bx = MathHelper.floor_double(x) + dx, by = MathHelper.floor_double(y) + dy, bz = MathHelper.floor_double(z) + dz;
					int id = getBlockId(bx, by, bz);
					if (id != 0 && id != Block.bedrock.blockID && id != Block.obsidian.blockID
						&& sq(bx + 0.5D - x, by + 0.5D - y, bz + 0.5D - z) <= strength * strength)
						setBlockWithNotify(bx, by, bz, 0);
				}
	}

	public void createExplosion(Entity source, double x, double y, double z, float strength) { newExplosion(source, x, y, z, strength, false); }

	// ---- ray tracing

	public MovingObjectPosition rayTraceBlocks(Vec3D from, Vec3D to) { return rayTraceBlocks_do_do(from, to, false, false); }
	public MovingObjectPosition rayTraceBlocks(Vec3D from, Vec3D to, boolean liquids) { return rayTraceBlocks_do(from, to, liquids); }
	public MovingObjectPosition rayTraceBlocks_do(Vec3D from, Vec3D to, boolean liquids) { return rayTraceBlocks_do_do(from, to, liquids, false); }

	/** The first block hit on the way from -> to (in small steps), or null. */
	public MovingObjectPosition rayTraceBlocks_do_do(Vec3D from, Vec3D to, boolean liquids, boolean ignoreNoBox)
	{
		double len = from.distanceTo(to);
		// The ray is sampled at 20 points per block of length: a 2.5-block ray gives 50 steps 0.05
		// apart, so a block the ray only clips at a corner can be skipped; the game instead steps
		// from each block face the ray crosses to the next.
		int steps = Math.max(1, (int) (len * 20.0D));
		for (int s = 0; s <= steps; s++)
		{
			double t = (double) s / steps;
			int x = MathHelper.floor_double(from.xCoord + (to.xCoord - from.xCoord) * t);
			int y = MathHelper.floor_double(from.yCoord + (to.yCoord - from.yCoord) * t);
			int z = MathHelper.floor_double(from.zCoord + (to.zCoord - from.zCoord) * t);
			Block block = getBlock(x, y, z);
			if (block == null || !block.canCollideCheck(getBlockMetadata(x, y, z), liquids))
				continue;
			if (ignoreNoBox && block.getCollisionBoundingBoxFromPool(this, x, y, z) == null)
				continue;
			MovingObjectPosition hit = block.collisionRayTrace(this, x, y, z, from, to);
			if (hit != null)
				return hit;
		}
		return null;
	}

	// ---- time and ticks

	public long getWorldTime() { return worldTime; }
	public void setWorldTime(long time) { worldTime = time; }
	public long getSeed() { return seed; }
	public float getCelestialAngle(float partial) { return worldProvider.calculateCelestialAngle(worldTime, partial); }
	public int getMoonPhase(float partial) { return worldProvider.getMoonPhase(worldTime, partial); }
	/**
	 * Time alone decides here: tick 30000 is 6000 into the 24000 cycle, so it is day; the game
	 * calls it day while the sky light is dimmed by less than 4, which rain also changes.
	 */
	public boolean isDaytime() { return worldTime % 24000L < 12000L; }

	public void scheduleBlockUpdate(int x, int y, int z, int id, int delay)
	{
		// Every call adds an entry, so scheduling the same block and id twice runs its tick twice;
		// the game keeps one entry per position and id.
		scheduledTicks.add(new long[] { x, y, z, id, worldTime + delay });
	}

	/** One game tick: time, due block ticks, random block ticks, then tile entities and entities. */
	public void tick()
	{
		worldTime++;
		// as the game does, the chunks round each player are loaded
		for (int p = 0; p < playerEntities.size(); p++)
		{
			Entity player = (Entity) playerEntities.get(p);
			int pcx = MathHelper.floor_double(player.o) >> 4, pcz = MathHelper.floor_double(player.q) >> 4;
			for (int cx = pcx - 2; cx <= pcx + 2; cx++)
				for (int cz = pcz - 2; cz <= pcz + 2; cz++)
					getChunkFromChunkCoords(cx, cz);
		}
		tickUpdates();
		tickBlocksRandomly();
		updateEntities();
	}

	/**
	 * As the game does, 3 random positions per 16-high section of each loaded chunk within 7
	 * chunks of a player get a random tick.
	 */
	public void tickBlocksRandomly()
	{
		Set done = new HashSet();
		for (int p = 0; p < playerEntities.size(); p++)
		{
			Entity player = (Entity) playerEntities.get(p);
			int pcx = MathHelper.floor_double(player.o) >> 4, pcz = MathHelper.floor_double(player.q) >> 4;
			for (int cx = pcx - 7; cx <= pcx + 7; cx++)
				for (int cz = pcz - 7; cz <= pcz + 7; cz++)
				{
					Chunk chunk = (Chunk) chunks.get(Long.valueOf(sj.chunkXZ2Int(cx, cz)));
					if (chunk == null || !done.add(chunk)) continue;
					for (int n = 0; n < 3 * Chunk.HEIGHT / 16; n++)
					{
						int x = (cx << 4) + rand.nextInt(16), y = rand.nextInt(Chunk.HEIGHT), z = (cz << 4) + rand.nextInt(16);
						Block block = getBlock(x, y, z);
						if (block != null && block.getTickRandomly())
							block.updateTick(this, x, y, z, rand);
					}
				}
		}
	}

	/** Runs the scheduled block ticks that are due. */
	public boolean tickUpdates()
	{
		// Every due entry runs, in the order it was scheduled; the game runs them in order of due
		// time and at most 1000 per tick.
		List due = new ArrayList();
		for (Iterator it = scheduledTicks.iterator(); it.hasNext();)
		{
			long[] s = (long[]) it.next();
			if (s[4] <= worldTime)
			{
				due.add(s);
				it.remove();
			}
		}
		for (Iterator it = due.iterator(); it.hasNext();)
		{
			long[] s = (long[]) it.next();
			int x = (int) s[0], y = (int) s[1], z = (int) s[2];
			if (getBlockId(x, y, z) == (int) s[3] && s[3] > 0)
				Block.blocksList[(int) s[3]].updateTick(this, x, y, z, rand);
		}
		return !scheduledTicks.isEmpty();
	}

	public void updateEntities()
	{
		for (Iterator it = new ArrayList(loadedTileEntityList).iterator(); it.hasNext();)
		{
			TileEntity te = (TileEntity) it.next();
			if (te.isInvalid())
				loadedTileEntityList.remove(te);
			else if (te.canUpdate())
				te.updateEntity();
		}
		for (Iterator it = new ArrayList(loadedEntityList).iterator(); it.hasNext();)
		{
			Entity e = (Entity) it.next();
			// as in the game, an entity outside the loaded chunks waits there
			if (!e.G && chunkExists(MathHelper.floor_double(e.o) >> 4, MathHelper.floor_double(e.q) >> 4))
				e.onUpdate();
			if (e.G)
			{
				loadedEntityList.remove(e);
				playerEntities.remove(e);
			}
		}
	}

	// ---- saving

	public SaveHandler getSaveHandler() { return saveHandler; }

	public WorldSavedData loadItemData(Class type, String name) { return mapStorage.loadData(type, name); }
	public void setItemData(String name, WorldSavedData data) { mapStorage.setData(name, data); }

	/** Tells Forge's save handlers and writes the saved world data. */
	public void saveWorld()
	{
		forge.MinecraftForge.onWorldSave(this);
		mapStorage.saveAllData();
	}

	// ---- obfuscated names

	public Chunk d(int cx, int cz) { return getChunkFromChunkCoords(cx, cz); }
	public Chunk c(int x, int z) { return getChunkFromBlockCoords(x, z); }
	public boolean h(int cx, int cz) { return chunkExists(cx, cz); }
	public boolean j(int x, int y, int z) { return blockExists(x, y, z); }
	public boolean b(int x, int y, int z, int id, int meta) { return setBlockAndMetadata(x, y, z, id, meta); }
	public boolean d(int x, int y, int z, int id) { return setBlock(x, y, z, id); }
	public boolean c(int x, int y, int z, int meta) { return setBlockMetadata(x, y, z, meta); }
	public boolean d(int x, int y, int z, int id, int meta) { return setBlockAndMetadataWithNotify(x, y, z, id, meta); }
	public boolean g(int x, int y, int z, int id) { return setBlockWithNotify(x, y, z, id); }
	public void f(int x, int y, int z, int meta) { setBlockMetadataWithNotify(x, y, z, meta); }
	public void h(int x, int y, int z, int id) { notifyBlockChange(x, y, z, id); }
	public void j(int x, int y, int z, int id) { notifyBlocksOfNeighborChange(x, y, z, id); }
	public void m(int x, int y, int z, int id) { notifyBlockOfNeighborChange(x, y, z, id); }
	public void k(int x, int y, int z) { markBlockNeedsUpdate(x, y, z); }
	public void l(int x, int y, int z) { markBlockAsNeedsUpdate(x, y, z); }
	public boolean a(int id, int x, int y, int z, boolean ignoreEntities, int side) { return canBlockBePlacedAt(id, x, y, z, ignoreEntities, side); }
	public int e(int x, int z) { return getHeightValue(x, z); }
	public int f(int x, int z) { return getPrecipitationHeight(x, z); }
	public int g(int x, int z) { return getTopSolidOrLiquidBlock(x, z); }
	public int b(int x, int z) { return getFirstUncoveredBlock(x, z); }
	public boolean m(int x, int y, int z) { return canBlockSeeTheSky(x, y, z); }
	public int o(int x, int y, int z) { return getBlockLightValue(x, y, z); }
	public int n(int x, int y, int z) { return getFullBlockLightValue(x, y, z); }
	public float c(int x, int y, int z) { return getLightBrightness(x, y, z); }
	public float a(int x, int y, int z, int min) { return getBrightness(x, y, z, min); }
	public WorldChunkManager i() { return getWorldChunkManager(); }
	public void a(int x, int y, int z, TileEntity te) { setBlockTileEntity(x, y, z, te); }
	public void q(int x, int y, int z) { removeBlockTileEntity(x, y, z); }
	public boolean a(Entity entity) { return spawnEntityInWorld(entity); }
	public void b(Entity entity) { setEntityDead(entity); }
	public List s() { return getLoadedEntityList(); }
	public List a(Class type, AxisAlignedBB box) { return getEntitiesWithinAABB(type, box); }
	public List b(Entity except, AxisAlignedBB box) { return getEntitiesWithinAABBExcludingEntity(except, box); }
	public Entity a(Class type, AxisAlignedBB box, Entity from) { return findNearestEntityWithinAABB(type, box, from); }
	public int b(Class type) { return countEntities(type); }
	public EntityPlayer a(double x, double y, double z, double range) { return getClosestPlayer(x, y, z, range); }
	public EntityPlayer a(Entity e, double range) { return getClosestPlayerToEntity(e, range); }
	public EntityPlayer b(double x, double y, double z, double range) { return getClosestVulnerablePlayer(x, y, z, range); }
	public EntityPlayer b(Entity e, double range) { return getClosestVulnerablePlayerToEntity(e, range); }
	public EntityPlayer a(String name) { return getPlayerEntityByName(name); }
	public void a(double x, double y, double z, String name, float volume, float pitch) { playSoundEffect(x, y, z, name, volume, pitch); }
	public void a(Entity e, String name, float volume, float pitch) { playSoundAtEntity(e, name, volume, pitch); }
	public void g(int type, int x, int y, int z, int data) { playAuxSFX(type, x, y, z, data); }
	public void a(EntityPlayer p, int type, int x, int y, int z, int data) { playAuxSFXAtEntity(p, type, x, y, z, data); }
	public void a(String name, int x, int y, int z) { playRecord(name, x, y, z); }
	public void f(int x, int y, int z, int instrument, int note) { playNoteAt(x, y, z, instrument, note); }
	public void a(String name, double x, double y, double z, double vx, double vy, double vz) { spawnParticle(name, x, y, z, vx, vy, vz); }
	public void a(Entity source, double x, double y, double z, float strength, boolean flaming) { newExplosion(source, x, y, z, strength, flaming); }
	public void a(Entity source, double x, double y, double z, float strength) { createExplosion(source, x, y, z, strength); }
	public MovingObjectPosition a(Vec3D from, Vec3D to) { return rayTraceBlocks(from, to); }
	public MovingObjectPosition a(Vec3D from, Vec3D to, boolean liquids) { return rayTraceBlocks_do(from, to, liquids); }
	public MovingObjectPosition a(Vec3D from, Vec3D to, boolean liquids, boolean ignoreNoBox) { return rayTraceBlocks_do_do(from, to, liquids, ignoreNoBox); }
	public long w() { return getWorldTime(); }
	public void a(long time) { setWorldTime(time); }
	public long v() { return getSeed(); }
	public float c(float partial) { return getCelestialAngle(partial); }
	public int d(float partial) { return getMoonPhase(partial); }
	public boolean m() { return isDaytime(); }
	public void a(int x, int y, int z, int id, int delay) { scheduleBlockUpdate(x, y, z, id, delay); }
	public void c() { tick(); }
	public void n() { updateEntities(); }
	public SaveHandler A() { return getSaveHandler(); }
	public WorldSavedData a(Class type, String name) { return loadItemData(type, name); }
	public void a(String name, WorldSavedData data) { setItemData(name, data); }
}
