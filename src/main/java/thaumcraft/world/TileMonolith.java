/*
 * Tile entity that plays the monolith sound from its block's center every 450 to 599 ticks, unless
 * blockHidden sits below it.
 */
package thaumcraft.world;

import unnamed.TileEntity;
import unnamed.mod_ThaumCraft;

public class TileMonolith extends TileEntity
{
	int soundDelay = 0;

	@Override
	public void n_()
	{
		super.n_();

		if (soundDelay > 0)
			soundDelay--;

		if (soundDelay == 0 && i.a(j, k-1, l) != mod_ThaumCraft.blockHidden.bO)
		{
			i.a(j + 0.5F, k + 0.5F, l + 0.5F, "thaumcraft.monolith", 0.4F, 1.0F);
			soundDelay = 450+i.r.nextInt(150);
		}
	}



}
