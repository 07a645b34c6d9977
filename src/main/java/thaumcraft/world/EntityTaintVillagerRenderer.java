/*
 * Builds fe with a new ModelVillager(0.0F) and a 0.5 shadow size.
 */
package thaumcraft.world;

import unnamed.ModelVillager;
import unnamed.fe;

public class EntityTaintVillagerRenderer extends fe
{
	public EntityTaintVillagerRenderer()
	{
		super(new ModelVillager(0.0F), 0.5F);
	}
}
