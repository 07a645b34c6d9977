// Stand-in for the game's hostile-mob marker (IMob, obfuscated xf).
package unnamed;

public interface xf
{
}
