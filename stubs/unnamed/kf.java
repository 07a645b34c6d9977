// Stand-in for the game's four-legged model (ModelQuadruped, obfuscated kf): head, body and four legs; posing sets angles, nothing is drawn.
package unnamed;

public class kf extends ModelBase
{
	// Head, body, legs 1-4 (host head, body, leg1-leg4); subclasses replace them, so they carry these names only.
	public ModelRenderer a, b, c, d, e, f;
	public float g = 8.0F, n = 4.0F;

	public kf(int legHeight, float scale)
	{
		a = new ModelRenderer(this, 0, 0);
		a.a(-4.0F, -4.0F, -8.0F, 8, 8, 8, scale);
		a.a(0.0F, 18 - legHeight, -6.0F);
		b = new ModelRenderer(this, 28, 8);
		b.a(-5.0F, -10.0F, -7.0F, 10, 16, 8, scale);
		b.a(0.0F, 17 - legHeight, 2.0F);
		c = leg(-3.0F, 24 - legHeight, 7.0F, legHeight, scale);
		d = leg(3.0F, 24 - legHeight, 7.0F, legHeight, scale);
		e = leg(-3.0F, 24 - legHeight, -5.0F, legHeight, scale);
		f = leg(3.0F, 24 - legHeight, -5.0F, legHeight, scale);
	}

	private ModelRenderer leg(float x, float y, float z, int legHeight, float scale)
	{
		ModelRenderer leg = new ModelRenderer(this, 0, 16);
		leg.a(-2.0F, 0.0F, -2.0F, 4, legHeight, 4, scale);
		leg.a(x, y, z);
		return leg;
	}

	// Head follows yaw and pitch, the body lies flat, the legs swing in opposite pairs.
	public void a(float limbSwing, float limbAmount, float age, float yaw, float pitch, float scale)
	{
		a.f = pitch / (180.0F / (float)Math.PI);
		a.g = yaw / (180.0F / (float)Math.PI);
		b.f = (float)Math.PI / 2.0F;
		c.f = (float)Math.cos(limbSwing * 0.6662F) * 1.4F * limbAmount;
		d.f = (float)Math.cos(limbSwing * 0.6662F + Math.PI) * 1.4F * limbAmount;
		e.f = d.f;
		f.f = c.f;
	}
}
