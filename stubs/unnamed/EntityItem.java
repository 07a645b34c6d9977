// Stand-in for the game's dropped item entity (EntityItem, obfuscated fq).
package unnamed;

public class EntityItem extends Entity
{
	/** The stack it holds (item; obfuscated a: the mod uses item). */
	public ItemStack item;
	/** Ticks before a player may pick it up (delayBeforeCanPickup). */
	public int delayBeforeCanPickup;
	public int age;

	public EntityItem(World world)
	{
		super(world);
		setSize(0.25F, 0.25F);
	}

	public EntityItem(World world, double x, double y, double z, ItemStack stack)
	{
		this(world);
		setPosition(x, y, z);
		item = stack;
		rotationYaw = (float)(Math.random() * 360.0D);
		this.r = Math.random() * 0.2D - 0.1D;
		this.s = 0.2D;
		this.t = Math.random() * 0.2D - 0.1D;
	}

	/** Moves by motion; gone after 6000 ticks or with an empty stack. */
	public void J_()
	{
		super.J_();
		if (delayBeforeCanPickup > 0)
		{
			delayBeforeCanPickup--;
		}
		moveEntity(this.r, this.s, this.t);
		this.r *= 0.98D;
		this.s *= 0.98D;
		this.t *= 0.98D;
		if (++age >= 6000 || item == null || item.stackSize <= 0)
		{
			setDead();
		}
	}

	public boolean a(DamageSource source, int amount)
	{
		// Any damage destroys it here; the game's item loses health and goes only at zero.
		setDead();
		return false;
	}

	/** A touching player takes the stack into its inventory. */
	public void a(EntityPlayer player)
	{
		if (delayBeforeCanPickup == 0 && item != null && player.inventory.addItemStackToInventory(item) && item.stackSize <= 0)
		{
			setDead();
		}
	}

	protected void writeEntityToNBT(NBTTagCompound nbt)
	{
		nbt.setShort("Age", (short)age);
		if (item != null)
		{
			nbt.setCompoundTag("Item", item.writeToNBT(new NBTTagCompound()));
		}
		super.writeEntityToNBT(nbt);
	}

	protected void readEntityFromNBT(NBTTagCompound nbt)
	{
		age = nbt.getShort("Age");
		item = ItemStack.loadItemStackFromNBT(nbt.getCompoundTag("Item"));
		super.readEntityFromNBT(nbt);
	}
}
