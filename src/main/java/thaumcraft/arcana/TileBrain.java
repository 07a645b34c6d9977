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
	public float field_40063_b;
	public float field_40061_d;
	public float field_40059_f;
	public float rota;
	public float rotb;
	public float field_40066_q;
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
		rotb = rota;
		EntityPlayer entityplayer = worldObj.getClosestPlayer((float)xCoord + 0.5f, (float)yCoord + 0.5f, (float)zCoord + 0.5f, 5D);
		if (entityplayer != null)
		{
			double d = entityplayer.o - ((float)xCoord + 0.5f);
			double d1 = entityplayer.q - ((float)zCoord + 0.5f);
			field_40066_q = (float)Math.atan2(d1, d);
			field_40059_f += 0.1F;
			if (field_40059_f < 0.5F || rand.nextInt(40) == 0)
			{
				float f3 = field_40061_d;
				do
				{
					field_40061_d += (float)(rand.nextInt(4) - rand.nextInt(4));
				}
				while (f3 == field_40061_d);
			}
		} else
		{
			field_40066_q += 0.01F;
		}
		for (; rota >= 3.141593F; rota -= 6.283185F) { }
		for (; rota < -3.141593F; rota += 6.283185F) { }
		for (; field_40066_q >= 3.141593F; field_40066_q -= 6.283185F) { }
		for (; field_40066_q < -3.141593F; field_40066_q += 6.283185F) { }
		float f = field_40066_q - rota;
		for (; f >= 3.141593F; f -= 6.283185F) { }
		for (; f < -3.141593F; f += 6.283185F) { }
		rota += f * 0.04F;
		bobbin++;
	}
}
