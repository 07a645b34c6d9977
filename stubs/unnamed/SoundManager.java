// Stand-in for the game's sound system (SoundManager, obfuscated sd): records the sounds added and played, plays nothing.
package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SoundManager
{
	public final Map<String, File> sounds = new LinkedHashMap<String, File>();
	public final List<String> played = new ArrayList<String>();

	public void addSound(String name, File file)
	{
		sounds.put(name, file);
	}

	public void a(String name, File file)
	{
		addSound(name, file);
	}

	/**
	 * Records only the name; the game plays the sound at that position, volume and pitch.
	 */
	public void playSound(String name, float x, float y, float z, float volume, float pitch)
	{
		played.add(name);
	}

	public void b(String name, float x, float y, float z, float volume, float pitch)
	{
		playSound(name, x, y, z, volume, pitch);
	}

	public void playSoundFX(String name, float volume, float pitch)
	{
		played.add(name);
	}

	public void a(String name, float volume, float pitch)
	{
		playSoundFX(name, volume, pitch);
	}
}
