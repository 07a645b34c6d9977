/*
 * Builds a tree model whose limb count, lengths, pivots and tilts all come from a Random seeded
 * with the constructor's seed, so equal seeds give identical trees; rendering draws the trunk and
 * then each limb at the given scale and ignores the pose arguments.
 */
package thaumcraft.world;

import java.util.Random;

import unnamed.Entity;
import unnamed.ModelBase;
import unnamed.ModelRenderer;

/**
 * Tainted tree model: a trunk and a few crooked limbs, laid out from the seed (0..9) so that
 * each variant differs.
 */
public class ModelETree extends ModelBase
{
	ModelRenderer trunk;
	ModelRenderer[] limbs;

	public ModelETree(int seed)
	{
		Random random = new Random(seed);
		textureWidth = 64;
		textureHeight = 32;
		trunk = new ModelRenderer(this, 0, 0);
		trunk.addBox(-3F, -16F, -3F, 6, 16, 6);
		trunk.setRotationPoint(0F, 24F, 0F);
		// Two to four limbs, from 2 + nextInt(3).
		limbs = new ModelRenderer[2 + random.nextInt(3)];
		for (int i = 0; i < limbs.length; i++)
		{
			limbs[i] = new ModelRenderer(this, 24, 0);
			limbs[i].addBox(-1F, -8F - random.nextInt(4), -1F, 2, 8, 2);
			// Pivots lie within 2 units of the trunk axis in x and z and at heights 7 to 10, each
			// box is raised by 0 to 3 more, and each tilt stays within ±0.8 radians.
			limbs[i].setRotationPoint(random.nextInt(5) - 2F, 10F - random.nextInt(4), random.nextInt(5) - 2F);
			limbs[i].rotateAngleX = (random.nextFloat() - 0.5F) * 1.6F;
			limbs[i].rotateAngleZ = (random.nextFloat() - 0.5F) * 1.6F;
		}
	}

	public void a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float headYaw, float headPitch, float scale)
	{
		trunk.render(scale);
		for (int i = 0; i < limbs.length; i++)
		{
			limbs[i].render(scale);
		}
	}
}
