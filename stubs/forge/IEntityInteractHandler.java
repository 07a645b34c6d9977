// Stand-in for Forge's player-entity interaction handler (forge.IEntityInteractHandler).
package forge;

import unnamed.Entity;
import unnamed.EntityPlayer;

public interface IEntityInteractHandler
{
	/** Returns false to cancel the interaction (or attack, when isAttack). */
	public boolean onEntityInteract(EntityPlayer player, Entity entity, boolean isAttack);
}
