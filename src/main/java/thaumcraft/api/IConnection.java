package thaumcraft.api;

/**
 * A tile that holds vis and joins the vis network. Vis flows from low suction to high; sources
 * keep suction 0. A null face means any side.
 */
public interface IConnection
{
	/**
	 * face is the side asked about, null for any; vis moves only when both tiles allow the shared
	 * side.
	 */
	public boolean getConnectable(HelperFacing face);

	public float getPureVis();

	public void setPureVis(float amount);

	public float getTaintedVis();

	public void setTaintedVis(float amount);

	public float getMaxVis();

	public int getVisSuction(HelperFacing face);

	public void setVisSuction(int suction);

	public int getTaintSuction(HelperFacing face);

	public void setTaintSuction(int suction);

	/** The larger of the vis and taint suctions. */
	public int getSuction(HelperFacing face);
}
