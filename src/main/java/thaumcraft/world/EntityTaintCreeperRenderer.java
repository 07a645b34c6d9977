/*
 * Builds fe with a new ModelCreeper and a 0.5 shadow size.
 */
package thaumcraft.world;

import unnamed.ModelCreeper;
import unnamed.fe;

public class EntityTaintCreeperRenderer extends fe
{
	public EntityTaintCreeperRenderer()
	{
		super(new ModelCreeper(), 0.5F);
	}
}
