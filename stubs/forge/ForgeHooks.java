// Stand-in for Forge's game hooks (forge.ForgeHooks): the arrow, hoe, bone meal and grass-plant hooks.
package forge;

import java.util.Random;

import unnamed.Block;
import unnamed.EntityPlayer;
import unnamed.ItemStack;
import unnamed.World;

/** No other mod registers handlers here, so each hook answers "not handled". */
public class ForgeHooks
{
	/** True when a handler took over the loosed arrow; none does. */
	public static boolean onArrowLoose(ItemStack bow, World world, EntityPlayer player, int charge)
	{
		return false;
	}

	/** True when a handler tilled the block; none does. */
	public static boolean onUseHoe(ItemStack hoe, EntityPlayer player, World world, int x, int y, int z)
	{
		return false;
	}

	/** True when a handler used the bone meal on the block; none does. */
	public static boolean onUseBonemeal(World world, int blockId, int x, int y, int z)
	{
		return false;
	}

	/** Places a random grass plant (the game's flowers, yellow twice as likely as red). */
	public static void plantGrassPlant(World world, int x, int y, int z)
	{
		// Draws from a fresh Random each call, unlike Forge, which uses the world's random.
		Random rand = new Random();
		Block plant = rand.nextInt(3) == 0 ? Block.ae : Block.ad;
		world.setBlockWithNotify(x, y, z, plant.blockID);
	}
}
