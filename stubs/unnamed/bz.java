// Stand-in for the game's experience orb (EntityXPOrb, obfuscated bz).
package unnamed;

public class bz extends Entity
{
	public int xpValue;
	public int xpOrbAge;

	public bz(World world)
	{
		super(world);
		setSize(0.5F, 0.5F);
	}

	public bz(World world, double x, double y, double z, int value)
	{
		this(world);
		setPosition(x, y, z);
		xpValue = value;
	}

	public int getXpValue() { return xpValue; }

	public int h() { return getXpValue(); }

	/**
	 * This stub only moves the orb by its motion and ages it, while the game's orb also falls and
	 * drifts toward a nearby player.
	 */
	public void J_()
	{
		super.J_();
		moveEntity(this.r, this.s, this.t);
		if (++xpOrbAge >= 6000)
		{
			setDead();
		}
	}

	/** A touching player takes the experience. */
	public void a(EntityPlayer player)
	{
		// This stub gives the experience at once, while the game's orb first checks a pickup delay
		// and the player's cooldown.
		player.addExperience(xpValue);
		setDead();
	}

	protected void writeEntityToNBT(NBTTagCompound nbt)
	{
		nbt.setShort("Age", (short)xpOrbAge);
		nbt.setShort("Value", (short)xpValue);
		super.writeEntityToNBT(nbt);
	}

	protected void readEntityFromNBT(NBTTagCompound nbt)
	{
		xpOrbAge = nbt.getShort("Age");
		xpValue = nbt.getShort("Value");
		super.readEntityFromNBT(nbt);
	}
}
