// Stand-in for the game's world save folder handler (SaveHandler, obfuscated eg).
package unnamed;

import java.io.File;

public class SaveHandler
{
	private final File saveDirectory;

	public SaveHandler(File saveDirectory)
	{
		this.saveDirectory = saveDirectory;
		// Makes the folder only; the game also writes a session lock.
		saveDirectory.mkdirs();
	}

	public File getWorldDirectory() { return saveDirectory; }
	public File getSaveDirectory() { return saveDirectory; }
	public String getSaveDirectoryName() { return saveDirectory.getName(); }
	public File getMapFileFromName(String name) { return new File(new File(saveDirectory, "data"), name + ".dat"); }
	public File a() { return getSaveDirectory(); }
	public String d() { return getSaveDirectoryName(); }
	public File a(String name) { return getMapFileFromName(name); }
}
