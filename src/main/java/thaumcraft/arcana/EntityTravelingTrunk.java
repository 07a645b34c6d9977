package thaumcraft.arcana;

import unnamed.EntityLiving;
import unnamed.EntityPlayer;
import unnamed.IInventory;
import unnamed.ItemStack;
import unnamed.ModLoader;
import unnamed.NBTTagCompound;
import unnamed.World;
import unnamed.mod_ThaumCraft;

/**
 * Traveling trunk: a chest of 27 slots on legs that follows its owner, the client's player,
 * and never despawns. The wand of reversal packs it back into its block item.
 */
public class EntityTravelingTrunk extends EntityLiving
{
	/** The trunk's 27 slots. The entity cannot be the inventory itself: the host's obfuscated
	 * member names of the two clash. */
	public final TrunkInventory inventory = new TrunkInventory();

	public EntityTravelingTrunk(World world)
	{
		super(world);
		bm = "/thaumcraft/resources/trunk.png";
		setSize(0.8F, 0.8F);
	}

	protected boolean canDespawn()
	{
		return false;
	}

	/**
	 * Walks toward the owner while more than 3 blocks away, otherwise stands still.
	 */
	protected void updateEntityActionState()
	{
		super.updateEntityActionState();
		EntityPlayer owner = ModLoader.getMinecraftInstance().thePlayer;
		// Both are zeroed before any check, so they stay 0 unless a far enough owner is found
		// below.
		r = 0.0D;
		t = 0.0D;
		// With no player, or one whose k differs from this trunk's, nothing more is done.
		if (owner == null || owner.k != k) return;
		double dx = owner.o - o;
		double dz = owner.q - q;
		double dist = Math.sqrt(dx * dx + dz * dz);
		// The distance test is squared and 3D (9 is 3 blocks), but dist is horizontal only.
		// Requiring dist > 0 avoids dividing by zero when the player is straight above or below.
		if (getDistanceSqToEntity(owner) > 9.0D && dist > 0.0D)
		{
			// dx/dist and dz/dist form a horizontal unit vector, here scaled to 0.2. For example,
			// an owner 6 along x and 8 along z gives dist 10 and values 0.12 and 0.16.
			r = dx / dist * 0.2D;
			t = dz / dist * 0.2D;
			// atan2 is the angle from +x in degrees, less 90. For example, dx 0 and dz 1 give 90 -
			// 90 = 0.
			rotationYaw = (float)(Math.atan2(dz, dx) * 180.0D / Math.PI) - 90.0F;
		}
	}

	/**
	 * Right-click opens the trunk, unless the player holds the wand of reversal, whose own use
	 * on the entity then packs it up.
	 */
	public boolean interact(EntityPlayer player)
	{
		ItemStack held = player.inventory.getCurrentItem();
		// Returning false leaves the click to the wand's own use on the trunk.
		if (held != null && held.itemID == mod_ThaumCraft.itemWandReversal.shiftedIndex) return false;
		// The chest screen opens only where the world is not remote, yet both sides report the
		// click as handled.
		if (!k.isRemote) player.displayGUIChest(inventory);
		return true;
	}

	/** Drops every stack it holds where it stands and empties itself. */
	public void dropLoot()
	{
		for (int i = 0; i < inventory.getSizeInventory(); i++)
		{
			// Taking the stack on closing empties the slot, so nothing can be dropped twice.
			ItemStack stack = inventory.getStackInSlotOnClosing(i);
			if (stack != null) entityDropItem(stack, 0.0F);
		}
	}

	protected void dropFewItems(boolean recentlyHit, int looting)
	{
		// On death the whole contents drop.
		dropLoot();
	}

	protected void writeEntityToNBT(NBTTagCompound nbt)
	{
		super.writeEntityToNBT(nbt);
		// This uses the same "Items" layout as the brazier and void chest.
		TileSoulBrazier.writeItems(nbt, inventory.stacks);
	}

	protected void readEntityFromNBT(NBTTagCompound nbt)
	{
		super.readEntityFromNBT(nbt);
		// Saved slots past 27 are ignored, and slots missing from the tag come back empty.
		inventory.stacks = TileSoulBrazier.readItems(nbt, inventory.getSizeInventory());
	}

	/** The trunk's slots. */
	public class TrunkInventory implements IInventory
	{
		private ItemStack stacks[] = new ItemStack[27];

		public int getSizeInventory()
		{
			return stacks.length;
		}

		public ItemStack getStackInSlot(int i)
		{
			return stacks[i];
		}

		public ItemStack decrStackSize(int i, int j)
		{
			if (stacks[i] == null) return null;
			// Asking for at least the whole stack hands over the stack itself and clears the slot.
			if (stacks[i].stackSize <= j)
			{
				ItemStack stack = stacks[i];
				stacks[i] = null;
				return stack;
			}
			ItemStack stack = stacks[i].splitStack(j);
			if (stacks[i].stackSize == 0) stacks[i] = null;
			return stack;
		}

		public ItemStack getStackInSlotOnClosing(int i)
		{
			ItemStack stack = stacks[i];
			stacks[i] = null;
			return stack;
		}

		public void setInventorySlotContents(int i, ItemStack stack)
		{
			stacks[i] = stack;
		}

		public String getInvName()
		{
			return "Traveling Trunk";
		}

		/** Usable while the trunk lives and the player is within 8 blocks. */
		public boolean isUseableByPlayer(EntityPlayer player)
		{
			return !G && player.getDistanceSqToEntity(EntityTravelingTrunk.this) <= 64.0D;
		}
	}
}
