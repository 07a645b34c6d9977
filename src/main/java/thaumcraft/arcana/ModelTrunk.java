/*
 * Builds two boxes that share pivot height 14. The lid's pivot sits on the back edge at z 7, and
 * its box reaches 14 forward from there, so a turn of the lid would hinge it at the back.
 */
package thaumcraft.arcana;

import unnamed.Entity;
import unnamed.ModelBase;
import unnamed.ModelRenderer;

/**
 * Chest-shaped box model of the traveling trunk: body and lid on a 64x64 texture.
 */
public class ModelTrunk extends ModelBase
{
	ModelRenderer chest;
	ModelRenderer lid;

	public ModelTrunk()
	{
		textureWidth = 64;
		textureHeight = 64;
		chest = new ModelRenderer(this, 0, 19);
		chest.addBox(-7F, 0F, -7F, 14, 10, 14);
		chest.setRotationPoint(0F, 14F, 0F);
		chest.setTextureSize(64, 64);
		lid = new ModelRenderer(this, 0, 0);
		lid.addBox(-7F, -5F, -14F, 14, 5, 14);
		lid.setRotationPoint(0F, 14F, 7F);
		lid.setTextureSize(64, 64);
	}

	/**
	 * Draws both boxes at scale f5 without posing them. The other arguments are not read.
	 */
	public void a(Entity entity, float f, float f1, float f2, float f3, float f4, float f5)
	{
		chest.render(f5);
		lid.render(f5);
	}
}
