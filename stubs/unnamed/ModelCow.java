// Stand-in for the game's cow model (ModelCow, obfuscated ze).
package unnamed;

public class ModelCow extends kf
{
	public ModelCow()
	{
		super(12, 0.0F);
		a = new ModelRenderer(this, 0, 0);
		a.a(-4.0F, -4.0F, -6.0F, 8, 8, 6, 0.0F);
		// Unlike the game's cow, no horns or udder.
		a.a(0.0F, 4.0F, -8.0F);
		b = new ModelRenderer(this, 18, 4);
		b.a(-6.0F, -10.0F, -7.0F, 12, 18, 10, 0.0F);
		b.a(0.0F, 5.0F, 2.0F);
	}
}
