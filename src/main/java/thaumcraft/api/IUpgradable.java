package thaumcraft.api;

/**
 * A tile or entity that takes upgrades (itemUpgrades damage values) into a fixed number of
 * slots; an empty slot holds -1.
 */
public interface IUpgradable
{
	public boolean canAcceptUpgrade(byte upgrade);

	public int getUpgradeLimit();

	/**
	 * Length is the upgrade limit; -1 marks an empty slot, so it is never a valid upgrade.
	 */
	public byte[] getUpgrades();

	public boolean hasUpgrade(byte upgrade);

	/** Puts the upgrade into the first empty slot; false when it does not fit. */
	public boolean setUpgrade(byte upgrade);

	/** Empties the slot; false when it was already empty. */
	public boolean clearUpgrade(int slot);
}
