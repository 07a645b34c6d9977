// Stand-in for the game's player abilities (PlayerCapabilities, obfuscated qu).
package unnamed;

public class PlayerCapabilities
{
	/** The mod reads these under their obfuscated names: disableDamage, isFlying, allowFlying, isCreativeMode. */
	public boolean a, b, c, d;
}
