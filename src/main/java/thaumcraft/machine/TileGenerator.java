/*
 * Each server tick tops storedEnergy up toward energyMax with vis drawn through the shared
 * TileInfuser helper. energyMax is re-derived from upgrade 5 on every tick and after loading, and
 * upgrade 1 is passed to the draw. The two upgrade slots only store which upgrades are fitted.
 */
package thaumcraft.machine;

import thaumcraft.ITileGui;
import thaumcraft.api.IUpgradable;
import thaumcraft.api.TileVisUser;

import unnamed.EntityPlayer;
import unnamed.GuiScreen;
import unnamed.NBTTagCompound;

/**
 * Thaumic Generator: stores pure vis drawn from the network as energy, one unit per vis, up to
 * energyMax (doubled by the capacity upgrade 5; the efficiency upgrade 1 gives 15 % more energy
 * per vis).
 */
public class TileGenerator extends TileVisUser implements IUpgradable, ITileGui {
	public float storedEnergy;
	public float energyMax = 100.0F;
	/**
	 * There are two upgrade slots, both starting empty at -1.
	 */
	private byte[] upgrades = {-1, -1};

	public TileGenerator() {
	}

	@Override
	public GuiScreen getGui(EntityPlayer player) {
		return new GuiGenerator(this);
	}

	@Override
	public void updateEntity() {
		super.updateEntity();
		// This runs before the remote check, so both sides see the current capacity. Removing
		// upgrade 5 drops it to 100, and the next line then cuts storedEnergy to fit.
		energyMax = hasUpgrade((byte)5) ? 200.0F : 100.0F;
		if (worldObj.isRemote) return;
		if (storedEnergy > energyMax) storedEnergy = energyMax;
		if (storedEnergy < energyMax) {
			// It asks only for the gap with no boost; at capacity 100 and 70 stored it asks for
			// 30. The result is capped again in case the draw returns more than was asked.
			storedEnergy += TileInfuser.drawVis(this, energyMax - storedEnergy, 0, hasUpgrade((byte)1));
			if (storedEnergy > energyMax) storedEnergy = energyMax;
		}
	}

	@Override
	public void readFromNBT(NBTTagCompound nbt) {
		super.readFromNBT(nbt);
		storedEnergy = nbt.getFloat("storedEnergy");
		upgrades = TileInfuser.readUpgrades(nbt, upgrades);
		// Recomputed here from the loaded upgrades, so the capacity is right before the first
		// tick.
		energyMax = hasUpgrade((byte)5) ? 200.0F : 100.0F;
	}

	@Override
	public void writeToNBT(NBTTagCompound nbt) {
		super.writeToNBT(nbt);
		nbt.setFloat("storedEnergy", storedEnergy);
		nbt.setByteArray("upgrades", upgrades.clone());
	}

	public boolean canAcceptUpgrade(byte u) {
		// Only upgrades 1 and 5 are accepted, one of each.
		return (u == 1 || u == 5) && !hasUpgrade(u);
	}

	public int getUpgradeLimit() {
		return upgrades.length;
	}

	public byte[] getUpgrades() {
		return upgrades;
	}

	public boolean hasUpgrade(byte u) {
		return TileInfuser.hasUpgrade(upgrades, u);
	}

	public boolean setUpgrade(byte u) {
		return TileInfuser.setUpgrade(upgrades, u);
	}

	public boolean clearUpgrade(int i) {
		return TileInfuser.clearUpgrade(upgrades, i);
	}
}
