/*
 * Sheep-style model that gives its two parts, a and b, new boxes, and sets part a's d and f values
 * each frame from an EntityTaintSheep. The entity-taking a must run before the six-float a,
 * because it caches the angle that the latter applies.
 */
package thaumcraft.world;

import unnamed.EntityLiving;
import unnamed.kf;
import unnamed.ModelRenderer;

public class ModelTaintSheep2 extends kf
{
	private float headRotationAngleX;

	public ModelTaintSheep2()
	{
		super(12, 0.0F);
		this.a = new ModelRenderer(this, 0, 0);
		this.a.a(-3.0F, -4.0F, -6.0F, 6, 6, 8, 0.0F);
		this.a.a(0.0F, 6.0F, -8.0F);
		this.b = new ModelRenderer(this, 28, 8);
		this.b.a(-4.0F, -10.0F, -7.0F, 8, 16, 6, 0.0F);
		this.b.a(0.0F, 5.0F, 2.0F);
	}

	@Override
	public void a(EntityLiving entity, float limbSwing, float limbSwingAmount, float partialTicks)
	{
		super.a(entity, limbSwing, limbSwingAmount, partialTicks);
		// A point value of 0.5 gives 6 + 4.5 = 10.5; the cast fails for any entity that is not an
		// EntityTaintSheep.
		this.a.d = 6.0F + ((EntityTaintSheep)entity).getHeadRotationPointY(partialTicks) * 9.0F;
		this.headRotationAngleX = ((EntityTaintSheep)entity).getHeadRotationAngleX(partialTicks);
	}
	
	@Override
	public void a(float limbSwing, float limbSwingAmount, float ageInTicks, float headYaw, float headPitch, float scale)
	{
		super.a(limbSwing, limbSwingAmount, ageInTicks, headYaw, headPitch, scale);
		this.a.f = this.headRotationAngleX;
	}
}
