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
	public void a(EntityLiving par1EntityLiving, float par2, float par3, float par4)
	{
		super.a(par1EntityLiving, par2, par3, par4);
		this.a.d = 6.0F + ((EntityTaintSheep)par1EntityLiving).getHeadRotationPointY(par4) * 9.0F;
		this.headRotationAngleX = ((EntityTaintSheep)par1EntityLiving).getHeadRotationAngleX(par4);
	}

	@Override
	public void a(float par1, float par2, float par3, float par4, float par5, float par6)
	{
		super.a(par1, par2, par3, par4, par5, par6);
		this.a.f = this.headRotationAngleX;
	}
}
