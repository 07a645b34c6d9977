// Stand-in for the game's entity model base (ModelBase, obfuscated ho): keeps its boxes; rendering draws nothing.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ModelBase
{
	// Every ModelRenderer made for this model (host boxList / j, one list).
	public final List boxList = new ArrayList(), j = boxList;
	public float onGround, h;
	public boolean isRiding, i;
	public boolean isChild = true, k = true;
	// Texture size under both names; the mod writes one or the other, nothing reads it.
	public int textureWidth = 64, l = 64;
	public int textureHeight = 32, m = 32;

	public void render(Entity entity, float limbSwing, float limbAmount, float age, float yaw, float pitch, float scale)
	{
		// Poses only; the game's base method is empty, each model drawing its parts itself.
		a(entity, limbSwing, limbAmount, age, yaw, pitch, scale);
	}

	// Sets the pose; nothing is drawn.
	public void a(Entity entity, float limbSwing, float limbAmount, float age, float yaw, float pitch, float scale)
	{
		setRotationAngles(limbSwing, limbAmount, age, yaw, pitch, scale);
	}

	public void setRotationAngles(float limbSwing, float limbAmount, float age, float yaw, float pitch, float scale)
	{
		a(limbSwing, limbAmount, age, yaw, pitch, scale);
	}

	public void a(float limbSwing, float limbAmount, float age, float yaw, float pitch, float scale)
	{
	}

	public void setLivingAnimations(EntityLiving entity, float limbSwing, float limbAmount, float partialTicks)
	{
		a(entity, limbSwing, limbAmount, partialTicks);
	}

	public void a(EntityLiving entity, float limbSwing, float limbAmount, float partialTicks)
	{
	}
}
