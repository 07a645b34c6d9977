// Stand-in for the game's village (Village, obfuscated kd).
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class kd
{
	public final World worldObj;
	private final uh center;
	private final int radius;
	private final List agressors = new ArrayList();

	public kd(World world, uh center, int radius)
	{
		worldObj = world;
		this.center = center;
		this.radius = radius;
	}

	public uh getCenter() { return center; }
	public int getVillageRadius() { return radius; }
	public boolean isInRange(int x, int y, int z) { return center.getDistanceSquared(x, y, z) < (float) (radius * radius); }
	/**
	 * This stub keeps each entity once with no time, while the game's village timestamps
	 * aggressors and drops stale ones.
	 */
	public void addOrRenewAgressor(EntityLiving entity) { if (!agressors.contains(entity)) agressors.add(entity); }
	public List getAgressors() { return agressors; }

	public uh a() { return getCenter(); }
	public int b() { return getVillageRadius(); }
	public boolean a(int x, int y, int z) { return isInRange(x, y, z); }
	public void a(EntityLiving entity) { addOrRenewAgressor(entity); }
}
