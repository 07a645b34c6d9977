// Stand-in for the game's slime model (ModelSlime, obfuscated ads): the outer body (texture row 0) or the inner body with eyes and mouth.
package unnamed;

public class ModelSlime extends ModelBase
{
	// Body, right eye, left eye, mouth (eyes and mouth only on the inner model).
	public ModelRenderer a, b, c, d;

	public ModelSlime(int textureRow)
	{
		a = new ModelRenderer(this, 0, textureRow);
		if (textureRow == 0)
		{
			a.addBox(-4.0F, 16.0F, -4.0F, 8, 8, 8);
		}
		else
		{
			a.addBox(-3.0F, 17.0F, -3.0F, 6, 6, 6);
			b = new ModelRenderer(this, 32, 0);
			b.addBox(-3.25F, 18.0F, -3.5F, 2, 2, 2);
			c = new ModelRenderer(this, 32, 4);
			c.addBox(1.25F, 18.0F, -3.5F, 2, 2, 2);
			d = new ModelRenderer(this, 32, 8);
			d.addBox(0.0F, 21.0F, -3.5F, 1, 1, 1);
		}
	}
}
