// Stand-in for the game's chicken model (ModelChicken, obfuscated ahp): its parts; nothing is drawn.
package unnamed;

public class ModelChicken extends ModelBase
{
	// Head, body, right and left leg, right and left wing, bill, chin.
	public ModelRenderer a, b, c, d, e, f, g, n;

	public ModelChicken()
	{
		a = part(0, 0, -2.0F, -6.0F, -2.0F, 4, 6, 3, 0.0F, 15.0F, -4.0F);
		g = part(14, 0, -2.0F, -4.0F, -4.0F, 4, 2, 2, 0.0F, 15.0F, -4.0F);
		n = part(14, 4, -1.0F, -2.0F, -3.0F, 2, 2, 2, 0.0F, 15.0F, -4.0F);
		b = part(0, 9, -3.0F, -4.0F, -3.0F, 6, 8, 6, 0.0F, 16.0F, 0.0F);
		c = part(26, 0, -1.0F, 0.0F, -3.0F, 3, 5, 3, -2.0F, 19.0F, 1.0F);
		d = part(26, 0, -1.0F, 0.0F, -3.0F, 3, 5, 3, 1.0F, 19.0F, 1.0F);
		e = part(24, 13, 0.0F, 0.0F, -3.0F, 1, 4, 6, -4.0F, 13.0F, 0.0F);
		f = part(24, 13, -1.0F, 0.0F, -3.0F, 1, 4, 6, 4.0F, 13.0F, 0.0F);
	}

	private ModelRenderer part(int u, int v, float x, float y, float z, int w, int h, int dp, float px, float py, float pz)
	{
		ModelRenderer part = new ModelRenderer(this, u, v);
		part.a(x, y, z, w, h, dp, 0.0F);
		part.a(px, py, pz);
		return part;
	}

	// The wings flap by the age argument (the renderer's wing angle), as the game does.
	public void a(float limbSwing, float limbAmount, float age, float yaw, float pitch, float scale)
	{
		a.f = g.f = n.f = pitch / (180.0F / (float)Math.PI);
		a.g = g.g = n.g = yaw / (180.0F / (float)Math.PI);
		b.f = (float)Math.PI / 2.0F;
		// Math.cos here, where the game uses its table-based cosine, so angles differ slightly.
		c.f = (float)Math.cos(limbSwing * 0.6662F) * 1.4F * limbAmount;
		d.f = (float)Math.cos(limbSwing * 0.6662F + Math.PI) * 1.4F * limbAmount;
		e.h = age;
		f.h = -age;
	}
}
