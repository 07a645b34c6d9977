// Stand-in for the game's pig model (ModelPig, obfuscated dl).
package unnamed;

public class ModelPig extends kf
{
	public ModelPig()
	{
		this(0.0F);
	}

	public ModelPig(float scale)
	{
		// Unlike the game's pig, no snout box is added.
		super(6, scale);
	}
}
