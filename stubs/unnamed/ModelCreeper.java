// Stand-in for the game's creeper model (ModelCreeper, obfuscated gj): head, body and four legs; nothing is drawn.
package unnamed;

/**
 * Posing matches the game's creeper, but unlike the game, render here only sets the angles,
 * because no render override draws the parts.
 */
public class ModelCreeper extends ModelBase
{
	// Head, head overlay, body, legs 1-4.
	public ModelRenderer a, b, c, d, e, f, g;

	public ModelCreeper()
	{
		this(0.0F);
	}

	public ModelCreeper(float scale)
	{
		a = part(0, 0, -4.0F, -8.0F, -4.0F, 8, 8, 8, scale, 0.0F, 4.0F, 0.0F);
		b = part(32, 0, -4.0F, -8.0F, -4.0F, 8, 8, 8, scale + 0.5F, 0.0F, 4.0F, 0.0F);
		c = part(16, 16, -4.0F, 0.0F, -2.0F, 8, 12, 4, scale, 0.0F, 4.0F, 0.0F);
		d = part(0, 16, -2.0F, 0.0F, -2.0F, 4, 6, 4, scale, -2.0F, 16.0F, 4.0F);
		e = part(0, 16, -2.0F, 0.0F, -2.0F, 4, 6, 4, scale, 2.0F, 16.0F, 4.0F);
		f = part(0, 16, -2.0F, 0.0F, -2.0F, 4, 6, 4, scale, -2.0F, 16.0F, -4.0F);
		g = part(0, 16, -2.0F, 0.0F, -2.0F, 4, 6, 4, scale, 2.0F, 16.0F, -4.0F);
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
		d.f = g.f = (float)Math.cos(limbSwing * 0.6662F) * 1.4F * limbAmount;
		e.f = f.f = (float)Math.cos(limbSwing * 0.6662F + Math.PI) * 1.4F * limbAmount;
	}
}
