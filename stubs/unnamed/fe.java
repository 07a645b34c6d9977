// Stand-in for the game's living entity renderer (RenderLiving, obfuscated fe): holds its models; a render runs the hooks and model calls, drawing nothing.
package unnamed;

public class fe extends Render
{
	// The main model and the render pass model (host mainModel / renderPassModel).
	protected ModelBase a;
	protected ModelBase b;

	public fe(ModelBase model, float shadow)
	{
		a = model;
		shadowSize = g = shadow;
	}

	public void setRenderPassModel(ModelBase model)
	{
		a(model);
	}

	public void a(ModelBase model)
	{
		b = model;
	}

	public void a(Entity entity, double x, double y, double z, float yaw, float partialTicks)
	{
		doRenderLiving((EntityLiving)entity, x, y, z, yaw, partialTicks);
	}

	public void doRenderLiving(EntityLiving entity, double x, double y, double z, float yaw, float partialTicks)
	{
		a(entity, x, y, z, yaw, partialTicks);
	}

	public void a(EntityLiving entity, double x, double y, double z, float yaw, float partialTicks)
	{
		preRenderCallback(entity, partialTicks);
		float age = handleRotationFloat(entity, partialTicks);
		if (a != null)
		{
			// Limb swing, head yaw and pitch are passed as zero in this stub, while the game's
			// renderer works them out from the entity's motion and rotation.
			a.setLivingAnimations(entity, 0.0F, 0.0F, partialTicks);
			a.render(entity, 0.0F, 0.0F, age, 0.0F, 0.0F, 0.0625F);
		}
		for (int pass = 0; pass < 4; pass++)
		{
			if (shouldRenderPass(entity, pass, partialTicks) > 0 && b != null)
			{
				b.setLivingAnimations(entity, 0.0F, 0.0F, partialTicks);
				b.render(entity, 0.0F, 0.0F, age, 0.0F, 0.0F, 0.0625F);
			}
		}
	}

	protected void preRenderCallback(EntityLiving entity, float partialTicks)
	{
		a(entity, partialTicks);
	}

	protected void a(EntityLiving entity, float partialTicks)
	{
	}

	protected int shouldRenderPass(EntityLiving entity, int pass, float partialTicks)
	{
		return b(entity, pass, partialTicks);
	}

	protected int b(EntityLiving entity, int pass, float partialTicks)
	{
		return -1;
	}

	protected float handleRotationFloat(EntityLiving entity, float partialTicks)
	{
		return d(entity, partialTicks);
	}

	protected float d(EntityLiving entity, float partialTicks)
	{
		return entity.ticksExisted + partialTicks;
	}
}
