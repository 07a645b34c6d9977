// Stand-in for the game's villager model (ModelVillager, obfuscated vb): head, body, arms and legs; nothing is drawn.
package unnamed;

/**
 * Unlike the game, whose villager model overrides render to draw each part, render here only sets
 * the angles.
 */
public class ModelVillager extends ModelBase
{
	// Head, body, folded arms, right leg, left leg.
	public ModelRenderer a, b, c, d, e;

	public ModelVillager(float scale)
	{
		this(scale, 0.0F);
	}

	public ModelVillager(float scale, float offsetY)
	{
		a = part(0, 0, -4.0F, -10.0F, -4.0F, 8, 10, 8, scale, 0.0F, offsetY, 0.0F);
		b = part(16, 20, -4.0F, 0.0F, -3.0F, 8, 12, 6, scale, 0.0F, offsetY, 0.0F);
		c = part(44, 22, -8.0F, -2.0F, -2.0F, 16, 4, 4, scale, 0.0F, offsetY + 2.0F, 0.0F);
		d = part(0, 22, -2.0F, 0.0F, -2.0F, 4, 12, 4, scale, -2.0F, 12.0F + offsetY, 0.0F);
		e = part(0, 22, -2.0F, 0.0F, -2.0F, 4, 12, 4, scale, 2.0F, 12.0F + offsetY, 0.0F);
	}

	private ModelRenderer part(int u, int v, float x, float y, float z, int w, int h, int dp, float scale, float px, float py, float pz)
	{
		ModelRenderer part = new ModelRenderer(this, u, v);
		part.a(x, y, z, w, h, dp, scale);
		part.a(px, py, pz);
		return part;
	}

	public void a(float limbSwing, float limbAmount, float age, float yaw, float pitch, float scale)
	{
		a.g = yaw / (180.0F / (float)Math.PI);
		a.f = pitch / (180.0F / (float)Math.PI);
		c.f = -0.75F;
		d.f = (float)Math.cos(limbSwing * 0.6662F) * 1.4F * limbAmount * 0.5F;
		e.f = (float)Math.cos(limbSwing * 0.6662F + Math.PI) * 1.4F * limbAmount * 0.5F;
	}
}
