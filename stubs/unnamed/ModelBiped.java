// Stand-in for the game's biped model (ModelBiped, obfuscated xg): head, body, arms and legs; posing sets angles, nothing is drawn.
package unnamed;

public class ModelBiped extends ModelBase
{
	// Head, headwear, body, right arm, left arm (host bipedHead ... bipedLeftArm).
	public ModelRenderer c, d, e, f, g;
	// Right leg, left leg, ears, cloak (host bipedRightLeg, bipedLeftLeg, bipedEars, bipedCloak).
	public ModelRenderer n, o, p, q;
	public int r, s;
	public boolean t, u;

	public ModelBiped()
	{
		this(0.0F);
	}

	public ModelBiped(float scale)
	{
		this(scale, 0.0F);
	}

	public ModelBiped(float scale, float offsetY)
	{
		q = part(0, 0, -5.0F, 0.0F, -1.0F, 10, 16, 1, scale, 0.0F, 0.0F, 0.0F);
		p = part(24, 0, -3.0F, -6.0F, -1.0F, 6, 6, 1, scale, 0.0F, 0.0F, 0.0F);
		c = part(0, 0, -4.0F, -8.0F, -4.0F, 8, 8, 8, scale, 0.0F, offsetY, 0.0F);
		d = part(32, 0, -4.0F, -8.0F, -4.0F, 8, 8, 8, scale + 0.5F, 0.0F, offsetY, 0.0F);
		e = part(16, 16, -4.0F, 0.0F, -2.0F, 8, 12, 4, scale, 0.0F, offsetY, 0.0F);
		f = part(40, 16, -3.0F, -2.0F, -2.0F, 4, 12, 4, scale, -5.0F, 2.0F + offsetY, 0.0F);
		g = part(40, 16, -1.0F, -2.0F, -2.0F, 4, 12, 4, scale, 5.0F, 2.0F + offsetY, 0.0F);
		g.i = g.mirror = true;
		n = part(0, 16, -2.0F, 0.0F, -2.0F, 4, 12, 4, scale, -2.0F, 12.0F + offsetY, 0.0F);
		o = part(0, 16, -2.0F, 0.0F, -2.0F, 4, 12, 4, scale, 2.0F, 12.0F + offsetY, 0.0F);
		o.i = o.mirror = true;
	}

	private ModelRenderer part(int u, int v, float x, float y, float z, int w, int h, int dp, float scale, float px, float py, float pz)
	{
		ModelRenderer part = new ModelRenderer(this, u, v);
		part.a(x, y, z, w, h, dp, scale);
		part.a(px, py, pz);
		return part;
	}

	// Head follows yaw and pitch, arms and legs swing in opposite pairs.
	public void a(float limbSwing, float limbAmount, float age, float yaw, float pitch, float scale)
	{
		// Unlike the game's biped, this ignores held items, sneaking, bow aim, arm swing and idle
		// arm sway.
		c.g = d.g = yaw / (180.0F / (float)Math.PI);
		c.f = d.f = pitch / (180.0F / (float)Math.PI);
		f.f = (float)Math.cos(limbSwing * 0.6662F + Math.PI) * 2.0F * limbAmount * 0.5F;
		g.f = (float)Math.cos(limbSwing * 0.6662F) * 2.0F * limbAmount * 0.5F;
		n.f = (float)Math.cos(limbSwing * 0.6662F) * 1.4F * limbAmount;
		o.f = (float)Math.cos(limbSwing * 0.6662F + Math.PI) * 1.4F * limbAmount;
	}
}
