// Stand-in for the game's player (EntityPlayer, obfuscated yw).
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class EntityPlayer extends EntityLiving
{
	public final InventoryPlayer inventory = new InventoryPlayer(this), ap = inventory;
	/** The player's own container: armor slots, then the 36 main slots. */
	public final dd inventorySlots = new dd() {}, aq = inventorySlots;
	public final FoodStats foodStats = new FoodStats();
	public final PlayerCapabilities capabilities = new PlayerCapabilities(), aT = capabilities;
	public String username = "Player";
	/** The dimension the player is in (obfuscated aB; the mod uses that name most). */
	public int aB;
	public int experienceLevel, experienceTotal;
	public float experience;
	/** Facing as 0 south, 1 west, 2 north, 3 east, kept in step with the yaw on each tick. */
	public int facing;
	public ItemStack itemInUse;
	public int itemInUseCount;
	/** Chat lines the player was sent. */
	public final List chatMessages = new ArrayList();

	public EntityPlayer(World world)
	{
		super(world);
		for (int i = 0; i < 4; i++)
		{
			inventorySlots.addSlot(new Slot(inventory, inventory.getSizeInventory() - 1 - i, 8, 8 + i * 18));
		}
		for (int i = 0; i < 36; i++)
		{
			inventorySlots.addSlot(new Slot(inventory, i, 8 + i % 9 * 18, 84 + i / 9 * 18));
		}
		bx = 20;
		yOffset = 1.62F;
	}

	// The player's position already stands at eye level (yOffset 1.62), so the eye is 0.12 above it.
	@Override
	public float I() { return 0.12F; }

	public int d() { return 20; }

	public void J_()
	{
		facing = (int)Math.floor(rotationYaw * 4.0F / 360.0F + 0.5D) & 3;
		if (itemInUse != null)
		{
			if (itemInUse != inventory.getCurrentItem())
			{
				clearItemInUse();
			}
			else
			{
				// Forge's hook: the held item acts on each tick of use.
				itemInUse.getItem().onUsingItemTick(itemInUse, this, itemInUseCount);
				if (--itemInUseCount <= 0)
				{
					onItemUseFinish();
				}
			}
		}
		super.J_();
	}

	/** As the game's living update of a player: the carried items' updates first. */
	public void e()
	{
		inventory.decrementAnimations();
		super.e();
	}

	public ItemStack getCurrentEquippedItem() { return inventory.getCurrentItem(); }

	public ItemStack av() { return getCurrentEquippedItem(); }

	public ItemStack ae() { return getCurrentEquippedItem(); }

	public void destroyCurrentEquippedItem() { inventory.setInventorySlotContents(inventory.currentItem, null); }

	public void aw() { destroyCurrentEquippedItem(); }

	public void setItemInUse(ItemStack stack, int duration)
	{
		if (stack != itemInUse)
		{
			itemInUse = stack;
			itemInUseCount = duration;
		}
	}

	public void c(ItemStack stack, int duration) { setItemInUse(stack, duration); }

	public ItemStack getItemInUse() { return itemInUse; }

	public ItemStack ah() { return getItemInUse(); }

	public int getItemInUseCount() { return itemInUseCount; }

	public int ai() { return getItemInUseCount(); }

	public boolean isUsingItem() { return itemInUse != null; }

	public boolean aj() { return isUsingItem(); }

	public int getItemInUseDuration() { return isUsingItem() ? itemInUse.getMaxItemUseDuration() - itemInUseCount : 0; }

	public int al() { return getItemInUseDuration(); }

	/** Lets go of the item in use, telling the item how long it was held. */
	public void stopUsingItem()
	{
		if (itemInUse != null)
		{
			itemInUse.onPlayerStoppedUsing(this.k, this, itemInUseCount);
		}
		clearItemInUse();
	}

	public void am() { stopUsingItem(); }

	public void clearItemInUse()
	{
		itemInUse = null;
		itemInUseCount = 0;
	}

	public void an() { clearItemInUse(); }

	protected void onItemUseFinish()
	{
		if (itemInUse != null)
		{
			ItemStack left = itemInUse.getItem().onFoodEaten(itemInUse, this.k, this);
			if (left != null && left.stackSize == 0)
			{
				left = null;
			}
			inventory.setInventorySlotContents(inventory.currentItem, left);
		}
		clearItemInUse();
	}

	public void addChatMessage(String text) { chatMessages.add(text); }

	public void b(String text) { addChatMessage(text); }

	public FoodStats getFoodStats() { return foodStats; }

	public FoodStats aF() { return getFoodStats(); }

	public void addExhaustion(float amount) { foodStats.addExhaustion(amount); }

	public void c(float amount) { addExhaustion(amount); }

	public boolean canPlayerEdit(int x, int y, int z) { return true; }

	public boolean e(int x, int y, int z) { return canPlayerEdit(x, y, z); }

	public void addExperience(int amount)
	{
		experienceTotal += amount;
		experience += amount / 10.0F;
		while (experience >= 1.0F)
		{
			experience--;
			experienceLevel++;
		}
	}

	public void i(int amount) { addExperience(amount); }

	public void attackTargetEntityWithCurrentItem(Entity target)
	{
		if (!forge.MinecraftForge.onEntityInteract(this, target, true)) return;
		ItemStack stack = getCurrentEquippedItem();
		// Only the item's own damage is dealt here; the game also adds critical hits and
		// knockback.
		int damage = stack == null ? 1 : stack.getDamageVsEntity(target);
		target.attackEntityFrom(DamageSource.causePlayerDamage(this), damage);
		if (stack != null && target instanceof EntityLiving)
		{
			stack.hitEntity((EntityLiving)target, this);
		}
	}

	public void k(Entity target) { attackTargetEntityWithCurrentItem(target); }

	/**
	 * Empty in this stub; the game starts the arm-swing animation.
	 */
	public void swingItem() {}

	public void ax() { swingItem(); }

	public boolean isPlayer() { return true; }

	public boolean aH() { return isPlayer(); }

	/**
	 * Drops the item in place here; the game throws it forward from the eyes.
	 */
	public EntityItem dropPlayerItem(ItemStack stack) { return entityDropItem(stack, 1.32F); }

	public EntityItem a(ItemStack stack) { return dropPlayerItem(stack); }

	/** The chest screen's inventory (displayGUIChest): the stand-in draws no screen, it keeps the opened inventory. */
	public IInventory chestInventory;

	public void displayGUIChest(IInventory inv) { chestInventory = inv; inv.openChest(); }

	protected void writeEntityToNBT(NBTTagCompound nbt)
	{
		super.writeEntityToNBT(nbt);
		nbt.setTag("Inventory", inventory.writeToNBT(new NBTTagList()));
		nbt.setInteger("Dimension", this.aB);
		nbt.setInteger("XpLevel", experienceLevel);
		nbt.setInteger("XpTotal", experienceTotal);
		nbt.setFloat("XpP", experience);
		foodStats.writeNBT(nbt);
	}

	protected void readEntityFromNBT(NBTTagCompound nbt)
	{
		super.readEntityFromNBT(nbt);
		inventory.readFromNBT(nbt.getTagList("Inventory"));
		this.aB = nbt.getInteger("Dimension");
		experienceLevel = nbt.getInteger("XpLevel");
		experienceTotal = nbt.getInteger("XpTotal");
		experience = nbt.getFloat("XpP");
		foodStats.readNBT(nbt);
	}
}
