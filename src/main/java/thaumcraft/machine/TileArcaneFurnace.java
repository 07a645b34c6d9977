package thaumcraft.machine;

import unnamed.EntityItem;
import unnamed.FurnaceRecipes;
import unnamed.ItemStack;
import unnamed.NBTTagCompound;
import unnamed.ThaumCraftCore;
import unnamed.TileEntity;

/**
 * Arcane Furnace: items thrown onto it that have a furnace result are taken in (absorbItem, called
 * by the block on collision) and smelted one every 80 ticks (40 while boosted by bellows), without
 * fuel. Each result goes into an inventory below, else it is dropped beside the furnace.
 */
public class TileArcaneFurnace extends TileEntity {
	public ItemStack held;
	public int progress;
	public int boost;

	public TileArcaneFurnace() {
	}

	static ItemStack result(ItemStack stack) {
		return stack == null ? null : FurnaceRecipes.smelting().getSmeltingResult(stack);
	}

	/** Takes what fits of the item into the furnace; true if anything was taken. */
	public boolean absorbItem(EntityItem ei) {
		ItemStack stack = ei.item;
		// Refused on the client side, and for dead entities, empty stacks and items with no
		// furnace result.
		if (worldObj.isRemote || !ei.isEntityAlive() || stack == null || stack.stackSize <= 0 || result(stack) == null) return false;
		if (held == null) {
			// An empty furnace takes the whole stack and zeroes the thrown one.
			held = stack.copy();
			stack.stackSize = 0;
		} else if (held.isItemEqual(stack) && held.stackSize < held.getMaxStackSize()) {
			// Only as many as fit are moved. For example, with 60 held of 64 and 10 thrown, 4 move
			// and 6 stay on the ground.
			int moved = Math.min(stack.stackSize, held.getMaxStackSize() - held.stackSize);
			held.stackSize += moved;
			stack.stackSize -= moved;
		} else {
			return false;
		}
		// The entity is removed only when its stack is used up.
		if (stack.stackSize <= 0) ei.setDead();
		return true;
	}

	@Override
	public void updateEntity() {
		if (worldObj.isRemote) return;
		// Boost counts down every tick, even while the furnace is empty.
		if (boost > 0) boost--;
		if (held == null) {
			progress = 0;
			return;
		}
		progress++;
		// An item takes 80 ticks, or 40 while boost is above 0.
		if (progress >= (boost > 0 ? 40 : 80)) {
			progress = 0;
			// The result is looked up before held shrinks, since held may become null.
			ItemStack out = result(held);
			held.stackSize--;
			if (held.stackSize <= 0) held = null;
			if (out != null) {
				// A copy is dropped, not the stack the recipe lookup returned.
				out = out.copy();
				EntityItem ei = new EntityItem(worldObj, xCoord + 0.5D, yCoord - 0.5D, zCoord + 0.5D, out);
				// The result first goes to the inventory below. Failing that, it is dropped 0.2
				// outside a random side with a small outward push. For example, side 0 gives dx
				// 1.2 and an x speed of 0.07.
				if (!ThaumCraftCore.placeInForgeContainer(worldObj, ei, xCoord, yCoord - 1, zCoord, 0)) {
					int side = worldObj.rand.nextInt(4);
					double dx = side == 0 ? 1.2D : side == 1 ? -0.2D : 0.5D;
					double dz = side == 2 ? 1.2D : side == 3 ? -0.2D : 0.5D;
					ei = new EntityItem(worldObj, xCoord + dx, yCoord + 0.3D, zCoord + dz, out);
					ei.setVelocity((dx - 0.5D) * 0.1D, 0.1D, (dz - 0.5D) * 0.1D);
					worldObj.spawnEntityInWorld(ei);
				}
				worldObj.playSoundEffect(xCoord + 0.5D, yCoord + 0.5D, zCoord + 0.5D, "random.fizz", 0.2F, 1.0F);
			}
		}
	}

	@Override
	public void readFromNBT(NBTTagCompound nbt) {
		super.readFromNBT(nbt);
		held = nbt.hasKey("held") ? ItemStack.loadItemStackFromNBT(nbt.getCompoundTag("held")) : null;
		progress = nbt.getInteger("progress");
		boost = nbt.getInteger("boost");
	}

	@Override
	public void writeToNBT(NBTTagCompound nbt) {
		super.writeToNBT(nbt);
		if (held != null) {
			NBTTagCompound c = new NBTTagCompound();
			held.writeToNBT(c);
			nbt.setTag("held", c);
		}
		nbt.setInteger("progress", progress);
		nbt.setInteger("boost", boost);
	}
}
