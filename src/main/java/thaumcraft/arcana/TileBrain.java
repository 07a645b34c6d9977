package thaumcraft.arcana;

import java.util.Random;

import unnamed.EntityPlayer;
import unnamed.TileEntity;

/**
 * Brain in a jar. Its part in research goes through the block; the tile only keeps the state the
 * renderer draws: the brain bobs and turns toward the nearest player within 5 blocks.
 */
public class TileBrain extends TileEntity
{
	public int bobbin;
	public float jitter;
	public float nearTime;
	public float rotation;
	public float prevRotation;
	public float targetRotation;
	private static Random rand = new Random();

	public TileBrain()
	{
	}

	public boolean canUpdate()
	{
		return true;
	}

	@Override
	public void updateEntity()
	{
		super.updateEntity();
		rotateBrain();
	}

	/**
	 * Turns the brain toward the nearest player within 5 blocks, or lets it drift 0.01 rad per
	 * tick when none is near; it eases by 4% of the remaining turn per tick.
	 */
	private void rotateBrain()
	{
		prevRotation = rotation;
		// Only a player within 5 blocks of the block centre counts.
		EntityPlayer entityplayer = worldObj.getClosestPlayer((float)xCoord + 0.5f, (float)yCoord + 0.5f, (float)zCoord + 0.5f, 5D);
		if (entityplayer != null)
		{
			double dx = entityplayer.o - ((float)xCoord + 0.5f);
			double dz = entityplayer.q - ((float)zCoord + 0.5f);
			// The target is in radians, from +x toward +z.
			targetRotation = (float)Math.atan2(dz, dx);
			// While a player stays near, nearTime grows 0.1 per tick, so jitter changes every tick
			// for roughly the first 5 ticks, then on 1 tick in 40.
			nearTime += 0.1F;
			if (nearTime < 0.5F || rand.nextInt(40) == 0)
			{
				float lastJitter = jitter;
				do
				{
					// Each pass adds a value in -3..3, and the loop repeats until jitter actually
					// changes.
					jitter += rand.nextInt(4) - rand.nextInt(4);
				}
				while (lastJitter == jitter);
			}
		} else
		{
			targetRotation += 0.01F;
		}
		// Both angles are wrapped into [-pi, pi).
		for (; rotation >= 3.141593F; rotation -= 6.283185F) { }
		for (; rotation < -3.141593F; rotation += 6.283185F) { }
		for (; targetRotation >= 3.141593F; targetRotation -= 6.283185F) { }
		for (; targetRotation < -3.141593F; targetRotation += 6.283185F) { }
		float turn = targetRotation - rotation;
		// The turn is wrapped too, so the brain goes the short way. For example, rotation 3.0 to
		// target -3.0 is +0.283, not -6.0.
		for (; turn >= 3.141593F; turn -= 6.283185F) { }
		for (; turn < -3.141593F; turn += 6.283185F) { }
		// Each tick covers 4% of what remains, so the turn eases out.
		rotation += turn * 0.04F;
		bobbin++;
	}
}
