/*
 * Builds a structure in the world around and below a tile entity, and stores two byte fields that
 * only the NBT methods read or write. generate makes three passes. First it walks a three-by-three
 * column from just below the tile down to height 14. Next it walks the eight-level, 15-by-15
 * layout table at fixed heights 6 to 13. Last it handles the ring at the tile's own height. Each
 * layout code decides which world call a cell gets: chest cells go through
 * generateEldritchChestContents, lock cells get an orientation, and interface cells are registered
 * as special tiles and linked.
 */
package thaumcraft.world;

import java.util.HashMap;
import java.util.Map;

import thaumcraft.SISpecialTile;
import thaumcraft.arcana.TileVoidChest;
import thaumcraft.arcana.TileVoidInterface;

import unnamed.ItemStack;
import unnamed.ModLoader;
import unnamed.NBTTagCompound;
import unnamed.TileEntity;
import unnamed.mod_ThaumCraft;
import unnamed.World;

/**
 * The tile's position is the anchor for x and z only. The layout's heights are absolute, so the
 * structure lands at heights 6 to 13 whatever yCoord is.
 */
public class TileVoidCube extends TileEntity {

	/**
	 * Returning false reports that this tile needs no per-tick updates. Its work happens in the
	 * one-off generate call and in NBT persistence.
	 */
	public boolean canUpdate() {
		return false;
	}

	@Override
	public void readFromNBT(NBTTagCompound nbttagcompound) {
		super.readFromNBT(nbttagcompound);
		// These keys must match the ones writeToNBT uses, or saved values are not found on reload.
		this.runes = nbttagcompound.getByteArray("runes");
		this.placed = nbttagcompound.getByte("placed");
	}

	@Override
	public void writeToNBT(NBTTagCompound nbttagcompound) {
		// super runs first so the base tile data is written into the same compound as these two
		// fields.
		super.writeToNBT(nbttagcompound);
		nbttagcompound.setByteArray("runes", this.runes);
		nbttagcompound.setByte("placed", this.placed);
	}



	/**
	 * Four bytes, each starting at -1, saved under "runes". Nothing in this class reads them
	 * except NBT persistence.
	 */
	public byte[] runes = new byte[] { -1, -1, -1, -1 };

	/**
	 * Starts at -1 and is only touched by readFromNBT and writeToNBT.
	 */
	public byte placed = -1;


	
	/**
	 * Needs worldObj set, since every step calls into it. The ring pass runs last, so whatever the
	 * shaft and layout passes left at height y is what it inspects.
	 */
	public void generate() {
		
		int x = this.xCoord;
		int y = this.yCoord;
		int z = this.zCoord;

		// shaft from the cube down to the structure
		for (int a = -1;a<=1;a++)
		{
			// Runs from y-1 down to 14 inclusive. With the tile at y 20 that is six layers, 19 to
			// 14; at y 14 or lower the body never runs. Height 14 sits directly above layout level
			// 7, which lands at 13. The centre column lines up with the 0 cells at the centre of
			// levels 6 and 7.
			for (int b=y-1;b>=14;b--)
			{
				for (int c=-1;c<=1;c++)
				{
					// The centre column gets d with 0. The else-if is true for all eight other
					// cells of the three-by-three, so each of them gets b with blockAppStone's id
					// and 5.
					if (a==0 && c==0)
					{
						worldObj.d(x+a, b, z+c, 0);
					}else
					if (Math.abs(a)==1 || Math.abs(c)==1)
					{
						worldObj.b(x+a, b, z+c, mod_ThaumCraft.blockAppStone.blockID, 5);
					}
				}
			}
		}

		// a and c are x and z offsets from -7 to 7, turned into indices 0 to 14 by adding 7. b is
		// the level index and lands at height b+6, so level 0 is y 6 and level 7 is y 13. b is the
		// outer loop, so each level is finished before the next one starts.
		for (int a = -7;a<=7;a++)
		{
			for (int b=0;b<=7;b++)
			{
				for (int c=-7;c<=7;c++)
				{
					// Only codes 0, 1, 2, 4 and 5 to 8 have cases. outerShell (3) and EMPTY (-1)
					// match nothing, so those cells get no world call.
					switch (layout[b][a+7][c+7])
					{
						case 0:
							worldObj.d(x+a, b+6, z+c, 0);
							break;
						case 1:
							worldObj.b(x+a, b+6, z+c, mod_ThaumCraft.blockAppStone.blockID, 5);
							break;
						case 2:
							// One roll in four gives the chest cell d with 0 instead. Each of the
							// four chest cells on level 2 is decided independently, with a 3/4
							// chance of a chest.
							if (worldObj.rand.nextInt(4)==0)
							{
								worldObj.d(x+a, b+6, z+c, 0);
							}else
							{
								worldObj.b(x+a, b+6, z+c, mod_ThaumCraft.blockAppMetal.blockID, 8);
								// The block is set first so the filler can find the chest's tile
								// entity at these coordinates. The filler does nothing if that
								// tile entity is missing or of another type.
								TileVoidCube.generateEldritchChestContents(worldObj,x+a, b+6, z+c);
							}
							break;
						case 5:
						case 6:
						case 7:
						case 8:
							worldObj.b(x+a, b+6, z+c, mod_ThaumCraft.blockHidden.blockID, 4);
							// The cast only succeeds if b with blockHidden and 4 has left a
							// TileVoidLock at this spot.
							TileVoidLock tvl = (TileVoidLock)worldObj.getBlockTileEntity(x+a, b+6, z+c);
							// Codes 5 to 8 become orientations 0 to 3. All four locks sit on level
							// 3 (height 9): code 5 at a=-6,c=0 gives 0, code 6 at a=6,c=0 gives 1,
							// code 7 at a=0,c=-6 gives 2, and code 8 at a=0,c=6 gives 3.
							tvl.orientation = (byte)(layout[b][a+7][c+7]-5);
							break;
						case 4:
							// The four network cells on level 3 sit directly above the four chest
							// cells on level 2, at the same a and c. So the i check at b+5
							// inspects a cell the chest case has already settled. &&
							// short-circuits, so nextInt is only drawn when i is false, and that
							// shifts every later random draw.
							if (!worldObj.i(x+a, b+5, z+c) && worldObj.rand.nextInt(8)==0)
							{
								worldObj.b(x+a, b+6, z+c, mod_ThaumCraft.blockAppMetal.blockID, 9);
								TileVoidInterface tvi = (TileVoidInterface)worldObj.getBlockTileEntity(x+a, b+6, z+c);
								// The interface setup is skipped if no TileVoidInterface is found,
								// and the cell keeps what b just gave it.
								if (tvi!=null)
								{
									// network is drawn from 0 to 5.
									tvi.network = (byte) worldObj.rand.nextInt(6);
									// The record holds the cell's coordinates, the network, a byte
									// cast from ModLoader.getMinecraftInstance().h.aB and a
									// constant 1. It is handed to mod_ThaumCraft through
									// AddSpecialTileToList before the links are touched.
									SISpecialTile specialTile = new SISpecialTile(x + a, b + 6, z + c, tvi.network,
											(byte) ModLoader.getMinecraftInstance().h.aB, (byte) 1);
									mod_ThaumCraft.AddSpecialTileToList(specialTile);
									// network is assigned before either link call, and
									// invalidateLinks runs before establishLinks.
									tvi.invalidateLinks();
									tvi.establishLinks();
								}
							}else
							{
								// Reached when the i check is true or the 1-in-8 roll misses, so
								// most network cells end up with d and 0.
								worldObj.d(x+a, b+6, z+c, 0);
							}
							break;

					}
				}
			}
		}

		// The id check reads each cell before the b call below can overwrite it, so a cell holding
		// blockHidden is first passed to c with 14. The centre, the tile's own cell, is checked
		// but never given b.
		for (int a = -1;a<=1;a++)
		{
			for (int c=-1;c<=1;c++)
			{
				if (worldObj.getBlockId(x+a, y, z+c)==mod_ThaumCraft.blockHidden.blockID)
				{
					worldObj.c(x+a, y, z+c, 14);
				}
				if (a!=0 || c!=0)
				{
					worldObj.b(x+a, y, z+c, mod_ThaumCraft.blockAppStone.blockID, 5);
				}
			}
		}

	}
	

	/**
	 * Fills only the empty slots of a TileVoidChest at x,y,z. A fresh weighted table is built on
	 * every call, with keys 0 to 340 mapped to stacks; a kind appears more often the more keys it
	 * owns. Artifact damage 0 and 1 own 100 keys each, damage 2 and 3 own 33 each, damage 4 owns
	 * 11 and damage 5 owns 5. Component damage 8 and 11 own 17 each, and appStone damage 5 owns
	 * 25. Total: 341.
	 */
	public static void generateEldritchChestContents(World world,int x,int y,int z)
	{
		Map<Integer, ItemStack> loot = new HashMap<>();
		// count is both the next free key and, once the table is built, the number of entries,
		// 341.
		int count = 0;
		boolean added = false;

		for (int a=0;a<100;a++)
		{
			for (int b=0;b<2;b++)
			{
				// The inner loop alternates damage 0 and 1, so even keys from 0 to 198 hold damage
				// 0 and odd keys hold damage 1.
				loot.put(count, new ItemStack(mod_ThaumCraft.itemArtifactEldritch,1,b));
				count++;
			}
		}

		// Integer division: 100/3 is 33 here, 100/9 below is 11 and 100/20 is 5.
		for (int a=0;a<(100/3);a++)
		{
			for (int b=2;b<4;b++)
			{
				loot.put(count, new ItemStack(mod_ThaumCraft.itemArtifactEldritch,1,b));
				count++;
			}
		}


		for (int a=0;a<(100/9);a++)
		{
			loot.put(count, new ItemStack(mod_ThaumCraft.itemArtifactEldritch,1,4));
			count++;
		}


		for (int a=0;a<(100/20);a++)
		{
			loot.put(count, new ItemStack(mod_ThaumCraft.itemArtifactEldritch,1,5));
			count++;
		}


		for (int a=0;a<17;a++)
		{
			// The stack size, 1 or 2, is rolled once per key while the table is built, not when a
			// slot is filled.
			loot.put(count, new ItemStack(mod_ThaumCraft.itemComponents,1+world.rand.nextInt(2),8));
			count++;
		}


		for (int a=0;a<17;a++)
		{
			loot.put(count, new ItemStack(mod_ThaumCraft.itemComponents,1+world.rand.nextInt(2),11));
			count++;
		}


		for (int a=0;a<25;a++)
		{
			// Sizes 1 to 4 are rolled per key in the same way.
			loot.put(count, new ItemStack(mod_ThaumCraft.blockAppStone,1+world.rand.nextInt(4),5));
			count++;
		}


		// get chest; only about one roll in six hits an entry of the loot table
		TileEntity te = world.getBlockTileEntity(x,y,z);
		if(te != null && te instanceof TileVoidChest){
			TileVoidChest tec = (TileVoidChest)te;
			for(int a = 0; a < tec.getSizeInventory(); a++){
				// Slots that already hold a stack are skipped and draw no random number.
				if (tec.getStackInSlot(a)==null)
				{
					// Rolls 0 to 2045 (341 times 6). Only 0 to 340 exist as keys, so HashMap.get
					// returns null for the rest and the slot is set to null. Per empty slot,
					// artifact damage 0 comes up 100 times in 2046 and damage 5 only 5 times in
					// 2046.
					int chance = world.rand.nextInt(count*6);
					tec.setInventorySlotContents(a, loot.get(chance));
				}
			}
		}
	
	
	}
	
	
	
	/**
	 * Cell codes for layout. Its initializer reads them by simple name, so they must stay declared
	 * above it. As instance fields, these codes and the whole 8-by-15-by-15 table are allocated
	 * again for every TileVoidCube.
	 */
	private int innerShell = 1;
	private int chestSlot = 2;
	private int networkSlot = 4;
	private int outerShell = 3;
	/**
	 * EMPTY and outerShell both fall outside the switch in generate, so both leave the world cell
	 * as it is. Code 0 is the one that explicitly calls d with 0.
	 */
	private int EMPTY = -1;
	// structure blueprint indexed [level][x][z]; values 5-8 are void locks with orientation value-5
	private int[][][] layout =
		{
					{ {EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY},
					  {EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, outerShell, outerShell, outerShell, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY},
					  {EMPTY, EMPTY, EMPTY, EMPTY, outerShell, outerShell, outerShell, outerShell, outerShell, outerShell, outerShell, EMPTY, EMPTY, EMPTY, EMPTY},
					  {EMPTY, EMPTY, EMPTY, outerShell, outerShell, outerShell, outerShell, outerShell, outerShell, outerShell, outerShell, outerShell, EMPTY, EMPTY, EMPTY},
					  {EMPTY, EMPTY, outerShell, outerShell, outerShell, outerShell, outerShell, outerShell, outerShell, outerShell, outerShell, outerShell, outerShell, EMPTY, EMPTY},
					  {EMPTY, EMPTY, outerShell, outerShell, outerShell, outerShell, outerShell, outerShell, outerShell, outerShell, outerShell, outerShell, outerShell, EMPTY, EMPTY},
					  {EMPTY, outerShell, outerShell, outerShell, outerShell, outerShell, outerShell, outerShell, outerShell, outerShell, outerShell, outerShell, outerShell, outerShell, EMPTY},
					  {EMPTY, outerShell, outerShell, outerShell, outerShell, outerShell, outerShell, outerShell, outerShell, outerShell, outerShell, outerShell, outerShell, outerShell, EMPTY},
					  {EMPTY, outerShell, outerShell, outerShell, outerShell, outerShell, outerShell, outerShell, outerShell, outerShell, outerShell, outerShell, outerShell, outerShell, EMPTY},
					  {EMPTY, EMPTY, outerShell, outerShell, outerShell, outerShell, outerShell, outerShell, outerShell, outerShell, outerShell, outerShell, outerShell, EMPTY, EMPTY},
					  {EMPTY, EMPTY, outerShell, outerShell, outerShell, outerShell, outerShell, outerShell, outerShell, outerShell, outerShell, outerShell, outerShell, EMPTY, EMPTY},
					  {EMPTY, EMPTY, EMPTY, outerShell, outerShell, outerShell, outerShell, outerShell, outerShell, outerShell, outerShell, outerShell, EMPTY, EMPTY, EMPTY},
					  {EMPTY, EMPTY, EMPTY, EMPTY, outerShell, outerShell, outerShell, outerShell, outerShell, outerShell, outerShell, EMPTY, EMPTY, EMPTY, EMPTY},
					  {EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, outerShell, outerShell, outerShell, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY},
					  {EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY} },
						//level 2
					{ {EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY},
					  {EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, outerShell, outerShell, outerShell, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY},
					  {EMPTY, EMPTY, EMPTY, EMPTY, outerShell, outerShell, innerShell, innerShell, innerShell, outerShell, outerShell, EMPTY, EMPTY, EMPTY, EMPTY},
					  {EMPTY, EMPTY, EMPTY, outerShell, innerShell, innerShell, innerShell, innerShell, innerShell, innerShell, innerShell, outerShell, EMPTY, EMPTY, EMPTY},
					  {EMPTY, EMPTY, outerShell, innerShell, innerShell, innerShell, innerShell, innerShell, innerShell, innerShell, innerShell, innerShell, outerShell, EMPTY, EMPTY},
					  {EMPTY, EMPTY, outerShell, innerShell, innerShell, innerShell, innerShell, innerShell, innerShell, innerShell, innerShell, innerShell, outerShell, EMPTY, EMPTY},
					  {EMPTY, outerShell, innerShell, innerShell, innerShell, innerShell, innerShell, innerShell, innerShell, innerShell, innerShell, innerShell, innerShell, outerShell, EMPTY},
					  {EMPTY, outerShell, innerShell, innerShell, innerShell, innerShell, innerShell, innerShell, innerShell, innerShell, innerShell, innerShell, innerShell, outerShell, EMPTY},
					  {EMPTY, outerShell, innerShell, innerShell, innerShell, innerShell, innerShell, innerShell, innerShell, innerShell, innerShell, innerShell, innerShell, outerShell, EMPTY},
					  {EMPTY, EMPTY, outerShell, innerShell, innerShell, innerShell, innerShell, innerShell, innerShell, innerShell, innerShell, innerShell, outerShell, EMPTY, EMPTY},
					  {EMPTY, EMPTY, outerShell, innerShell, innerShell, innerShell, innerShell, innerShell, innerShell, innerShell, innerShell, innerShell, outerShell, EMPTY, EMPTY},
					  {EMPTY, EMPTY, EMPTY, outerShell, innerShell, innerShell, innerShell, innerShell, innerShell, innerShell, innerShell, outerShell, EMPTY, EMPTY, EMPTY},
					  {EMPTY, EMPTY, EMPTY, EMPTY, outerShell, outerShell, innerShell, innerShell, innerShell, outerShell, outerShell, EMPTY, EMPTY, EMPTY, EMPTY},
					  {EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, outerShell, outerShell, outerShell, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY},
					  {EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY} },
						//level 3
					{ {EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, outerShell, outerShell, outerShell, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY},
					  {EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, outerShell, innerShell, innerShell, innerShell, outerShell, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY},
					  {EMPTY, EMPTY, EMPTY, EMPTY, outerShell, innerShell, 0, 0, 0, innerShell, outerShell, EMPTY, EMPTY, EMPTY, EMPTY},
					  {EMPTY, EMPTY, EMPTY, outerShell, innerShell, innerShell, 0, 0, 0, innerShell, innerShell, outerShell, EMPTY, EMPTY, EMPTY},
					  {EMPTY, EMPTY, outerShell, innerShell, 0, 0, 0, 0, 0, 0, 0, innerShell, outerShell, EMPTY, EMPTY},
					  {EMPTY, outerShell, innerShell, innerShell, 0, chestSlot, 0, 0, 0, chestSlot, 0, innerShell, innerShell, outerShell, EMPTY}, //chest slots
					  {outerShell, innerShell, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, innerShell, outerShell},
					  {outerShell, innerShell, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, innerShell, outerShell},
					  {outerShell, innerShell, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, innerShell, outerShell},
					  {EMPTY, outerShell, innerShell, innerShell, 0, chestSlot, 0, 0, 0, chestSlot, 0, innerShell, innerShell, outerShell, EMPTY}, //chest slots
					  {EMPTY, EMPTY, outerShell, innerShell, 0, 0, 0, 0, 0, 0, 0, innerShell, outerShell, EMPTY, EMPTY},
					  {EMPTY, EMPTY, EMPTY, outerShell, innerShell, innerShell, 0, 0, 0, innerShell, innerShell, outerShell, EMPTY, EMPTY, EMPTY},
					  {EMPTY, EMPTY, EMPTY, EMPTY, outerShell, innerShell, 0, 0, 0, innerShell, outerShell, EMPTY, EMPTY, EMPTY, EMPTY},
					  {EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, outerShell, innerShell, innerShell, innerShell, outerShell, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY},
					  {EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, outerShell, outerShell, outerShell, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY} },
						//level 4
					{ {EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, outerShell, innerShell, outerShell, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY},
					  {EMPTY, EMPTY, EMPTY, EMPTY, outerShell, outerShell, innerShell, 5, innerShell, outerShell, outerShell, EMPTY, EMPTY, EMPTY, EMPTY},
					  {EMPTY, EMPTY, EMPTY, outerShell, innerShell, innerShell, 0, 0, 0, innerShell, innerShell, outerShell, EMPTY, EMPTY, EMPTY},
					  {EMPTY, EMPTY, outerShell, innerShell, 0, 0, 0, 0, 0, 0, 0, innerShell, outerShell, EMPTY, EMPTY},
					  {EMPTY, outerShell, innerShell, 0, 0, 0, 0, 0, 0, 0, 0, 0, innerShell, outerShell, EMPTY},
					  {EMPTY, outerShell, innerShell, 0, 0, networkSlot, 0, 0, 0, networkSlot, 0, 0, innerShell, outerShell, EMPTY},
					  {outerShell, innerShell, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, innerShell, outerShell},
					  {innerShell, 7, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 8, innerShell},
					  {outerShell, innerShell, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, innerShell, outerShell},
					  {EMPTY, outerShell, innerShell, 0, 0, networkSlot, 0, 0, 0, networkSlot, 0, 0, innerShell, outerShell, EMPTY},
					  {EMPTY, outerShell, innerShell, 0, 0, 0, 0, 0, 0, 0, 0, 0, innerShell, outerShell, EMPTY},
					  {EMPTY, EMPTY, outerShell, innerShell, 0, 0, 0, 0, 0, 0, 0, innerShell, outerShell, EMPTY, EMPTY},
					  {EMPTY, EMPTY, EMPTY, outerShell, innerShell, innerShell, 0, 0, 0, innerShell, innerShell, outerShell, EMPTY, EMPTY, EMPTY},
					  {EMPTY, EMPTY, EMPTY, EMPTY, outerShell, outerShell, innerShell, 6, innerShell, outerShell, outerShell, EMPTY, EMPTY, EMPTY, EMPTY},
					  {EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, outerShell, innerShell, outerShell, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY} },

					//level 5
					{ {EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, outerShell, outerShell, outerShell, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY},
					  {EMPTY, EMPTY, EMPTY, EMPTY, outerShell, outerShell, innerShell, innerShell, innerShell, outerShell, outerShell, EMPTY, EMPTY, EMPTY, EMPTY},
					  {EMPTY, EMPTY, EMPTY, outerShell, innerShell, innerShell, 0, 0, 0, innerShell, innerShell, outerShell, EMPTY, EMPTY, EMPTY},
					  {EMPTY, EMPTY, outerShell, innerShell, 0, 0, 0, 0, 0, 0, 0, innerShell, outerShell, EMPTY, EMPTY},
					  {EMPTY, outerShell, innerShell, 0, 0, 0, 0, 0, 0, 0, 0, 0, innerShell, outerShell, EMPTY},
					  {EMPTY, outerShell, innerShell, 0, 0, 0, 0, 0, 0, 0, 0, 0, innerShell, outerShell, EMPTY},
					  {outerShell, innerShell, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, innerShell, outerShell},
					  {outerShell, innerShell, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, innerShell, outerShell},
					  {outerShell, innerShell, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, innerShell, outerShell},
					  {EMPTY, outerShell, innerShell, 0, 0, 0, 0, 0, 0, 0, 0, 0, innerShell, outerShell, EMPTY},
					  {EMPTY, outerShell, innerShell, 0, 0, 0, 0, 0, 0, 0, 0, 0, innerShell, outerShell, EMPTY},
					  {EMPTY, EMPTY, outerShell, innerShell, 0, 0, 0, 0, 0, 0, 0, innerShell, outerShell, EMPTY, EMPTY},
					  {EMPTY, EMPTY, EMPTY, outerShell, innerShell, innerShell, 0, 0, 0, innerShell, innerShell, outerShell, EMPTY, EMPTY, EMPTY},
					  {EMPTY, EMPTY, EMPTY, EMPTY, outerShell, outerShell, innerShell, innerShell, innerShell, outerShell, outerShell, EMPTY, EMPTY, EMPTY, EMPTY},
					  {EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, outerShell, outerShell, outerShell, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY} },
					//level 6
					{ {EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY},
					  {EMPTY, EMPTY, EMPTY, EMPTY, outerShell, outerShell, outerShell, outerShell, outerShell, outerShell, outerShell, EMPTY, EMPTY, EMPTY, EMPTY},
					  {EMPTY, EMPTY, EMPTY, outerShell, innerShell, innerShell, innerShell, innerShell, innerShell, innerShell, innerShell, outerShell, EMPTY, EMPTY, EMPTY},
					  {EMPTY, EMPTY, outerShell, innerShell, 0, 0, 0, 0, 0, 0, 0, innerShell, outerShell, EMPTY, EMPTY},
					  {EMPTY, outerShell, innerShell, 0, 0, 0, 0, 0, 0, 0, 0, 0, innerShell, outerShell, EMPTY},
					  {EMPTY, outerShell, innerShell, 0, 0, 0, 0, 0, 0, 0, 0, 0, innerShell, outerShell, EMPTY},
					  {EMPTY, outerShell, innerShell, 0, 0, 0, 0, 0, 0, 0, 0, 0, innerShell, outerShell, EMPTY},
					  {EMPTY, outerShell, innerShell, 0, 0, 0, 0, 0, 0, 0, 0, 0, innerShell, outerShell, EMPTY},
					  {EMPTY, outerShell, innerShell, 0, 0, 0, 0, 0, 0, 0, 0, 0, innerShell, outerShell, EMPTY},
					  {EMPTY, outerShell, innerShell, 0, 0, 0, 0, 0, 0, 0, 0, 0, innerShell, outerShell, EMPTY},
					  {EMPTY, outerShell, innerShell, 0, 0, 0, 0, 0, 0, 0, 0, 0, innerShell, outerShell, EMPTY},
					  {EMPTY, EMPTY, outerShell, innerShell, 0, 0, 0, 0, 0, 0, 0, innerShell, outerShell, EMPTY, EMPTY},
					  {EMPTY, EMPTY, EMPTY, outerShell, innerShell, innerShell, innerShell, innerShell, innerShell, innerShell, innerShell, outerShell, EMPTY, EMPTY, EMPTY},
					  {EMPTY, EMPTY, EMPTY, EMPTY, outerShell, outerShell, outerShell, outerShell, outerShell, outerShell, outerShell, EMPTY, EMPTY, EMPTY, EMPTY},
					  {EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY} },
					//level 7
					{ {EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY},
					  {EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, outerShell, outerShell, outerShell, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY},
					  {EMPTY, EMPTY, EMPTY, EMPTY, outerShell, outerShell, innerShell, innerShell, innerShell, outerShell, outerShell, EMPTY, EMPTY, EMPTY, EMPTY},
					  {EMPTY, EMPTY, EMPTY, outerShell, innerShell, innerShell, innerShell, innerShell, innerShell, innerShell, innerShell, outerShell, EMPTY, EMPTY, EMPTY},
					  {EMPTY, EMPTY, outerShell, innerShell, innerShell, innerShell, innerShell, innerShell, innerShell, innerShell, innerShell, innerShell, outerShell, EMPTY, EMPTY},
					  {EMPTY, EMPTY, outerShell, innerShell, innerShell, innerShell, innerShell, innerShell, innerShell, innerShell, innerShell, innerShell, outerShell, EMPTY, EMPTY},
					  {EMPTY, outerShell, innerShell, innerShell, innerShell, innerShell, innerShell, innerShell, innerShell, innerShell, innerShell, innerShell, innerShell, outerShell, EMPTY},
					  {EMPTY, outerShell, innerShell, innerShell, innerShell, innerShell, innerShell, 0, innerShell, innerShell, innerShell, innerShell, innerShell, outerShell, EMPTY},
					  {EMPTY, outerShell, innerShell, innerShell, innerShell, innerShell, innerShell, innerShell, innerShell, innerShell, innerShell, innerShell, innerShell, outerShell, EMPTY},
					  {EMPTY, EMPTY, outerShell, innerShell, innerShell, innerShell, innerShell, innerShell, innerShell, innerShell, innerShell, innerShell, outerShell, EMPTY, EMPTY},
					  {EMPTY, EMPTY, outerShell, innerShell, innerShell, innerShell, innerShell, innerShell, innerShell, innerShell, innerShell, innerShell, outerShell, EMPTY, EMPTY},
					  {EMPTY, EMPTY, EMPTY, outerShell, innerShell, innerShell, innerShell, innerShell, innerShell, innerShell, innerShell, outerShell, EMPTY, EMPTY, EMPTY},
					  {EMPTY, EMPTY, EMPTY, EMPTY, outerShell, outerShell, innerShell, innerShell, innerShell, outerShell, outerShell, EMPTY, EMPTY, EMPTY, EMPTY},
					  {EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, outerShell, outerShell, outerShell, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY},
					  {EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY} },
					//level 8
					{ {EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY},
					  {EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, outerShell, outerShell, outerShell, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY},
					  {EMPTY, EMPTY, EMPTY, EMPTY, outerShell, outerShell, outerShell, outerShell, outerShell, outerShell, outerShell, EMPTY, EMPTY, EMPTY, EMPTY},
					  {EMPTY, EMPTY, EMPTY, outerShell, outerShell, outerShell, outerShell, outerShell, outerShell, outerShell, outerShell, outerShell, EMPTY, EMPTY, EMPTY},
					  {EMPTY, EMPTY, outerShell, outerShell, outerShell, outerShell, outerShell, outerShell, outerShell, outerShell, outerShell, outerShell, outerShell, EMPTY, EMPTY},
					  {EMPTY, EMPTY, outerShell, outerShell, outerShell, outerShell, outerShell, outerShell, outerShell, outerShell, outerShell, outerShell, outerShell, EMPTY, EMPTY},
					  {EMPTY, outerShell, outerShell, outerShell, outerShell, outerShell, innerShell, innerShell, innerShell, outerShell, outerShell, outerShell, outerShell, outerShell, EMPTY},
					  {EMPTY, outerShell, outerShell, outerShell, outerShell, outerShell, innerShell, 0, innerShell, outerShell, outerShell, outerShell, outerShell, outerShell, EMPTY},
					  {EMPTY, outerShell, outerShell, outerShell, outerShell, outerShell, innerShell, innerShell, innerShell, outerShell, outerShell, outerShell, outerShell, outerShell, EMPTY},
					  {EMPTY, EMPTY, outerShell, outerShell, outerShell, outerShell, outerShell, outerShell, outerShell, outerShell, outerShell, outerShell, outerShell, EMPTY, EMPTY},
					  {EMPTY, EMPTY, outerShell, outerShell, outerShell, outerShell, outerShell, outerShell, outerShell, outerShell, outerShell, outerShell, outerShell, EMPTY, EMPTY},
					  {EMPTY, EMPTY, EMPTY, outerShell, outerShell, outerShell, outerShell, outerShell, outerShell, outerShell, outerShell, outerShell, EMPTY, EMPTY, EMPTY},
					  {EMPTY, EMPTY, EMPTY, EMPTY, outerShell, outerShell, outerShell, outerShell, outerShell, outerShell, outerShell, EMPTY, EMPTY, EMPTY, EMPTY},
					  {EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, outerShell, outerShell, outerShell, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY},
					  {EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY} }
		};
}
