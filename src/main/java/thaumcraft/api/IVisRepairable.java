package thaumcraft.api;

/**
 * An item the self repair enchantment may mend with aura vis, at the returned vis per point.
 */
public interface IVisRepairable
{
	/**
	 * Vis drawn from the aura for each durability point mended.
	 */
	public float visRepairCost();
}
