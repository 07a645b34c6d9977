/*
 * Adds nothing of its own: the model and shadow size go straight to the superclass.
 */
package thaumcraft.arcana;

import unnamed.fe;
import unnamed.ModelBase;

public class EntityTrunkRenderer extends fe
{
	public EntityTrunkRenderer(ModelBase modelBase, float shadowSize)
	{
		super(modelBase, shadowSize);
	}
}
