/*
 * Builds six parts at the same places as a sheep layout and each frame moves part a from the
 * entity's interpolated head values. The a method that receives the entity must run before the one
 * without it, because it caches the angle that the second one applies.
 */
package thaumcraft.world;

import unnamed.EntityLiving;
import unnamed.kf;
import unnamed.ModelRenderer;

/**
 * Fleece of the tainted sheep: the ModelTaintSheep2 layout with inflated boxes.
 */
public class ModelTaintSheep1 extends kf
{
	private float headRotationAngleX;

	public ModelTaintSheep1()
	{
		super(12, 0.0F);
		this.a = new ModelRenderer(this, 0, 0);
		this.a.a(-3.0F, -4.0F, -4.0F, 6, 6, 6, 0.6F);
		this.a.a(0.0F, 6.0F, -8.0F);
		this.b = new ModelRenderer(this, 28, 8);
		this.b.a(-4.0F, -10.0F, -7.0F, 8, 16, 6, 1.75F);
		this.b.a(0.0F, 5.0F, 2.0F);
		// Parts c to f share one box and this value and differ only in placement: x is -3 or 3,
		// and z is 7 or -5.
		float f = 0.5F;
		this.c = new ModelRenderer(this, 0, 16);
		this.c.a(-2.0F, 0.0F, -2.0F, 4, 6, 4, f);
		this.c.a(-3.0F, 12.0F, 7.0F);
		this.d = new ModelRenderer(this, 0, 16);
		this.d.a(-2.0F, 0.0F, -2.0F, 4, 6, 4, f);
		this.d.a(3.0F, 12.0F, 7.0F);
		this.e = new ModelRenderer(this, 0, 16);
		this.e.a(-2.0F, 0.0F, -2.0F, 4, 6, 4, f);
		this.e.a(-3.0F, 12.0F, -5.0F);
		this.f = new ModelRenderer(this, 0, 16);
		this.f.a(-2.0F, 0.0F, -2.0F, 4, 6, 4, f);
		this.f.a(3.0F, 12.0F, -5.0F);
	}

	@Override
	public void a(EntityLiving entity, float limbSwing, float limbSwingAmount, float partialTicks)
	{
		super.a(entity, limbSwing, limbSwingAmount, partialTicks);
		// A head value of 0 gives 6.0, the same y the constructor sets; a value of 1 gives 15.0.
		this.a.d = 6.0F + ((EntityTaintSheep)entity).getHeadRotationPointY(partialTicks) * 9.0F;
		this.headRotationAngleX = ((EntityTaintSheep)entity).getHeadRotationAngleX(partialTicks);
	}

	@Override
	public void a(float limbSwing, float limbSwingAmount, float ageInTicks, float headYaw, float headPitch, float scale)
	{
		super.a(limbSwing, limbSwingAmount, ageInTicks, headYaw, headPitch, scale);
		// Set after the super call, so this angle is the one that stands when the call returns.
		this.a.f = this.headRotationAngleX;
	}
}
