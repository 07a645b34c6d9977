/*
 * Runs idle charging and block breaking in one server-side tick loop. While idle, with a focus and
 * a target, updateEntity draws at most 1 pure vis per tick into charge. Once charge reaches CHARGE
 * it resets to 0 and a run of maxDuration ticks starts. During the run, dig breaks the current
 * target on every DIG_TICKS boundary, hands the drops to placeInForgeContainer at the block behind
 * the bore, and wears the focus. The one-slot inventory uses TileInfuser's shared helpers.
 */
package thaumcraft.machine;

import forge.ISidedInventory;

import java.util.ArrayList;

import thaumcraft.ITileGui;
import thaumcraft.api.IRotatable;
import thaumcraft.api.TileVisUser;

import unnamed.Block;
import unnamed.EntityItem;
import unnamed.EntityPlayer;
import unnamed.GuiContainer;
import unnamed.IInventory;
import unnamed.ItemStack;
import unnamed.NBTTagCompound;
import unnamed.ThaumCraftCore;

/**
 * Arcane Bore: with a focus in slot 0 and a breakable block ahead (along orientation, 0..5 =
 * -y, +y, -z, +z, -x, +x), it pays CHARGE pure vis and runs for maxDuration ticks, breaking the
 * next block ahead every DIG_TICKS ticks. Air is skipped; blocks of hardness below 0 and the
 * world's edge stop it. Each broken block wears the focus by 1; the drops go into an inventory
 * behind the bore, else they are dropped where the block was.
 */
public class TileBore extends TileVisUser implements IInventory, ISidedInventory, IRotatable, ITileGui {
	/**
	 * Indexed by orientation, these three tables give the unit step ahead; for example,
	 * orientation 3 steps (0, 0, +1).
	 */
	static final int[] DX = {0, 0, 0, 0, -1, 1};
	static final int[] DY = {-1, 1, 0, 0, 0, 0};
	static final int[] DZ = {0, 0, -1, 1, 0, 0};
	static final float CHARGE = 5.0F;
	static final int DIG_TICKS = 20;
	static final int RANGE = 64;

	public int duration;
	public int maxDuration = 200;
	public int orientation = 2;
	/** Distance of the last block broken. */
	public int digDepth;
	public float charge;
	private ItemStack[] itemStacks = new ItemStack[1];

	public TileBore() {
	}

	@Override
	public GuiContainer getGui(EntityPlayer player) {
		return new GuiBore(player.inventory, this);
	}

	public boolean rotate() {
		// Cycles 0 to 5, then wraps back to 0.
		orientation = (orientation + 1) % 6;
		return true;
	}

	private boolean hasFocus() {
		return itemStacks[0] != null && itemStacks[0].getItem() instanceof ItemFocus;
	}

	/** Distance of the next block to break ahead, or 0 when there is none. */
	public int findTarget() {
		for (int d = 1; d <= RANGE; d++) {
			int x = xCoord + DX[orientation] * d;
			int y = yCoord + DY[orientation] * d;
			int z = zCoord + DZ[orientation] * d;
			// Leaving the world vertically ends the search with 0; such positions are not skipped.
			if (y < 0 || y >= worldObj.getHeight()) return 0;
			int id = worldObj.getBlockId(x, y, z);
			// Air is passed over, and the first non-air block decides the result. An unknown id or
			// a hardness below 0 stops the search; any other block's distance becomes the target.
			if (id == 0) continue;
			Block b = Block.blocksList[id];
			if (b == null || b.getHardness(worldObj.getBlockMetadata(x, y, z)) < 0) return 0;
			return d;
		}
		return 0;
	}

	@Override
	public void updateEntity() {
		super.updateEntity();
		if (worldObj.isRemote) return;
		if (duration <= 0) {
			duration = 0;
			if (!hasFocus() || findTarget() == 0) return;
			// Asks only for the shortfall, capped at 1. For example, charge 4.5 asks for 0.5, so a
			// full charge takes at least 5 ticks.
			if (charge < CHARGE) charge += getAvailablePureVis(Math.min(1.0F, CHARGE - charge));
			if (charge >= CHARGE) {
				charge = 0;
				duration = maxDuration;
			}
			// Returns even after starting a run, so the countdown begins on the next tick.
			return;
		}
		duration--;
		// With maxDuration 200, digging happens at duration 180, 160, … 0, which gives 10 digs per
		// run.
		if (duration % DIG_TICKS == 0 && hasFocus()) {
			int d = findTarget();
			if (d > 0) dig(d);
		}
	}

	private void dig(int d) {
		int x = xCoord + DX[orientation] * d;
		int y = yCoord + DY[orientation] * d;
		int z = zCoord + DZ[orientation] * d;
		int id = worldObj.getBlockId(x, y, z);
		int md = worldObj.getBlockMetadata(x, y, z);
		// Drops are read before the block is set to air, since the id at that spot is 0
		// afterwards.
		ArrayList drops = Block.blocksList[id].getBlockDropped(worldObj, x, y, z, md, 0);
		worldObj.setBlockWithNotify(x, y, z, 0);
		digDepth = d;
		// The block one step behind the bore, opposite the digging direction, receives the drops.
		int bx = xCoord - DX[orientation];
		int by = yCoord - DY[orientation];
		int bz = zCoord - DZ[orientation];
		if (drops != null) {
			for (Object o : drops) {
				EntityItem ei = new EntityItem(worldObj, x + 0.5D, y + 0.5D, z + 0.5D, (ItemStack)o);
				ei.setVelocity(0.0D, 0.0D, 0.0D);
				if (!ThaumCraftCore.placeInForgeContainer(worldObj, ei, bx, by, bz, orientation)) {
					worldObj.spawnEntityInWorld(ei);
				}
			}
		}
		ItemStack focus = itemStacks[0];
		// Damage beyond getMaxDamage removes the focus. An ItemFocus (max 250) therefore lasts 251
		// digs.
		focus.setItemDamage(focus.getItemDamage() + 1);
		if (focus.getItemDamage() > focus.getMaxDamage()) itemStacks[0] = null;
		worldObj.playSoundEffect(x + 0.5D, y + 0.5D, z + 0.5D, "thaumcraft.zap", 0.3F, 1.0F);
	}

	@Override
	public void readFromNBT(NBTTagCompound nbt) {
		super.readFromNBT(nbt);
		itemStacks = TileInfuser.readItems(nbt, 1);
		duration = nbt.getInteger("duration");
		orientation = nbt.getInteger("orientation");
		digDepth = nbt.getInteger("digDepth");
		charge = nbt.getFloat("charge");
	}

	@Override
	public void writeToNBT(NBTTagCompound nbt) {
		super.writeToNBT(nbt);
		TileInfuser.writeItems(nbt, itemStacks);
		nbt.setInteger("duration", duration);
		nbt.setInteger("orientation", orientation);
		nbt.setInteger("digDepth", digDepth);
		nbt.setFloat("charge", charge);
	}

	public int getSizeInventory() {
		return 1;
	}

	public ItemStack getStackInSlot(int i) {
		return itemStacks[i];
	}

	public ItemStack decrStackSize(int i, int j) {
		return TileInfuser.decr(itemStacks, i, j);
	}

	public ItemStack getStackInSlotOnClosing(int i) {
		return TileInfuser.take(itemStacks, i);
	}

	public void setInventorySlotContents(int i, ItemStack stack) {
		itemStacks[i] = stack;
		// Clamps any stack placed here to a single item.
		if (stack != null && stack.stackSize > 1) stack.stackSize = 1;
	}

	public String getInvName() {
		return "Arcane Bore";
	}

	public int getInventoryStackLimit() {
		return 1;
	}

	public boolean canInteractWith(EntityPlayer player) {
		return TileInfuser.canReach(this, player);
	}

	public boolean isUseableByPlayer(EntityPlayer player) {
		return canInteractWith(player);
	}

	/**
	 * Every side exposes only slot 0.
	 */
	public int getStartInventorySide(int side) {
		return 0;
	}

	public int getSizeInventorySide(int side) {
		return 1;
	}
}
