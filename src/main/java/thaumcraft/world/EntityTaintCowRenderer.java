/*
 * Passes the given model and shadow size unchanged to fe.
 */
package thaumcraft.world;

import unnamed.ModelBase;
import unnamed.fe;

public class EntityTaintCowRenderer extends fe
{
	public EntityTaintCowRenderer(ModelBase modelBase, float shadowSize)
	{
		super(modelBase, shadowSize);
	}
}
