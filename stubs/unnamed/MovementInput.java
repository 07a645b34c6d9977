// Stand-in for the game's movement keys (MovementInput, obfuscated oy).
package unnamed;

public class MovementInput
{
	/** moveStrafe, moveForward. */
	public float a, b;
	/** jump, sneak: one field each, under the obfuscated names the mod reads most. */
	public boolean d, e;
}
