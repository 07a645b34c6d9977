// Stand-in for the game's list of a world's villages (VillageCollection, obfuscated ln).
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class VillageCollection
{
	private final List villageList = new ArrayList();
	private final List villagerPositions = new ArrayList();

	public void addVillage(kd village) { villageList.add(village); }
	public List getVillageList() { return villageList; }

	/** The nearest village whose centre lies within range of x, y, z (and within its own radius), or null. */
	public kd findNearestVillage(int x, int y, int z, int range)
	{
		kd best = null;
		float bestDist = Float.MAX_VALUE;
		for (Iterator it = villageList.iterator(); it.hasNext();)
		{
			kd v = (kd) it.next();
			float d = v.getCenter().getDistanceSquared(x, y, z);
			float r = range + v.getVillageRadius();
			if (d < bestDist && d <= r * r)
			{
				best = v;
				bestDist = d;
			}
		}
		return best;
	}

	/** Notes where a villager stands (the game gathers villages from these); kept, nothing more. */
	public void addVillagerPosition(int x, int y, int z)
	{
		// Duplicates are kept and the oldest is dropped past 64; the game skips duplicates and
		// stops adding.
		villagerPositions.add(new uh(x, y, z));
		if (villagerPositions.size() > 64)
			villagerPositions.remove(0);
	}

	public void a(int x, int y, int z) { addVillagerPosition(x, y, z); }
	public List b() { return getVillageList(); }
	public kd a(int x, int y, int z, int range) { return findNearestVillage(x, y, z, range); }
}
