// Stand-in for the game's biped renderer (RenderBiped, obfuscated tg).
package unnamed;

public class RenderBiped extends fe
{
	protected ModelBiped modelBipedMain, c;

	public RenderBiped(ModelBiped model, float shadow)
	{
		super(model, shadow);
		modelBipedMain = c = model;
	}
}
