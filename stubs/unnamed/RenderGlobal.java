// Stand-in for the game's world render listener (RenderGlobal, obfuscated l): holds the world it is pointed at, draws and plays nothing.
package unnamed;

import net.minecraft.client.Minecraft;

public class RenderGlobal
{
	public Minecraft mc, r;
	public RenderEngine renderEngine, j;
	public World worldObj, i;

	public RenderGlobal(Minecraft minecraft, RenderEngine engine)
	{
		mc = r = minecraft;
		renderEngine = j = engine;
	}

	public void setWorld(World world)
	{
		worldObj = i = world;
	}

	public void changeWorld(World world)
	{
		setWorld(world);
	}

	public void playSound(String name, double x, double y, double z, float volume, float pitch)
	{
		a(name, x, y, z, volume, pitch);
	}

	/**
	 * Empty here; the game plays the sound through its sound manager. The particle, effect, record
	 * and cloud calls below are empty too.
	 */
	public void a(String name, double x, double y, double z, float volume, float pitch)
	{
	}

	public void spawnParticle(String name, double x, double y, double z, double vx, double vy, double vz)
	{
		a(name, x, y, z, vx, vy, vz);
	}

	public void a(String name, double x, double y, double z, double vx, double vy, double vz)
	{
	}

	public void playAuxSFX(EntityPlayer player, int type, int x, int y, int z, int data)
	{
		a(player, type, x, y, z, data);
	}

	public void a(EntityPlayer player, int type, int x, int y, int z, int data)
	{
	}

	public void playRecord(String name, int x, int y, int z)
	{
		a(name, x, y, z);
	}

	public void a(String name, int x, int y, int z)
	{
	}

	public void updateClouds()
	{
		d();
	}

	public void d()
	{
	}

	public void renderClouds(float partialTicks)
	{
		b(partialTicks);
	}

	public void b(float partialTicks)
	{
	}

	public void renderCloudsFancy(float partialTicks)
	{
		c(partialTicks);
	}

	public void c(float partialTicks)
	{
	}
}
