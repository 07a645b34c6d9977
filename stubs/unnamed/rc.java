// Stand-in for the game's AI task base (EntityAIBase, obfuscated rc).
package unnamed;

public abstract class rc
{
	/** The entity the task belongs to (null when a subclass keeps its own). */
	public EntityLiving owner;
	private int mutexBits;

	public rc()
	{
	}

	public rc(EntityLiving entity)
	{
		owner = entity;
	}

	// the mod overrides the obfuscated names, so the descriptive ones call them
	public boolean shouldExecute() { return a(); }
	public boolean continueExecuting() { return b(); }
	public void startExecuting() { c(); }
	public void resetTask() { d(); }
	public void updateTask() { e(); }
	public boolean isContinuous() { return f(); }
	public int getMutexBits() { return g(); }
	public void setMutexBits(int bits) { mutexBits = bits; }

	/** The stand-in's own tasks hold their settings and never start. */
	public boolean a() { return false; }
	public boolean b() { return a(); }
	public void c() {}
	public void d() {}
	public void e() {}
	public boolean f() { return true; }
	public int g() { return mutexBits; }
	public void a(int bits) { setMutexBits(bits); }
}
