// Stand-in for the game's entity render dispatcher (RenderManager, obfuscated ahu): the view angles and the renderer registered for an entity's class (ModLoader's table).
package unnamed;

import java.util.Map;

public class RenderManager
{
	public static final RenderManager instance = new RenderManager(), a = instance;
	// The renderers by entity class: the mods' addRenderer fills this map (ModLoader.entityRenderers).
	public final Map entityRenderMap = ModLoader.entityRenderers, o = entityRenderMap;
	public float playerViewY, i, playerViewX, j;
	public double renderPosX, b, renderPosY, c, renderPosZ, d;

	public void setPlayerView(float yaw, float pitch)
	{
		playerViewY = i = yaw;
		playerViewX = j = pitch;
	}

	// The renderer of the class or of its nearest superclass that has one.
	public Render getEntityClassRenderObject(Class entityClass)
	{
		Render render = (Render)entityRenderMap.get(entityClass);
		if (render == null && entityClass != Entity.class && entityClass.getSuperclass() != null)
		{
			// Unlike the game, the renderer found is not stored under this class.
			render = getEntityClassRenderObject(entityClass.getSuperclass());
		}
		if (render != null)
		{
			render.setRenderManager(this);
		}
		return render;
	}

	public Render a(Class entityClass)
	{
		return getEntityClassRenderObject(entityClass);
	}

	public Render getEntityRenderObject(Entity entity)
	{
		return getEntityClassRenderObject(entity.getClass());
	}

	public Render a(Entity entity)
	{
		return getEntityRenderObject(entity);
	}

	public void renderEntityWithPosYaw(Entity entity, double x, double y, double z, float yaw, float partialTicks)
	{
		Render render = getEntityRenderObject(entity);
		if (render != null)
		{
			render.doRender(entity, x, y, z, yaw, partialTicks);
		}
	}

	public void a(Entity entity, double x, double y, double z, float yaw, float partialTicks)
	{
		renderEntityWithPosYaw(entity, x, y, z, yaw, partialTicks);
	}
}
