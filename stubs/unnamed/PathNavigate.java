// Stand-in for the game's path navigator (PathNavigate, obfuscated rh); it keeps its settings only.
package unnamed;

public class PathNavigate
{
	public boolean avoidsWater, breakDoors;

	public void setAvoidsWater(boolean flag) { avoidsWater = flag; }
	public void a(boolean flag) { setAvoidsWater(flag); }
	public void setBreakDoors(boolean flag) { breakDoors = flag; }
	public void b(boolean flag) { setBreakDoors(flag); }
	public void clearPathEntity() {}
	public void f() { clearPathEntity(); }
	/**
	 * Always true here; the game's tracks a real path.
	 */
	public boolean noPath() { return true; }
	public boolean e() { return noPath(); }
}
