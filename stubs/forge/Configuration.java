// Stand-in for Forge's configuration file (forge.Configuration), in a plain format of its own.
package forge;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.Block;

/**
 * The file holds one "[category]" line per category followed by its "key=value" lines; a
 * property's comment is written on "# " lines above it. Lines that fit neither form are ignored.
 */
public class Configuration
{
	public static final String CATEGORY_GENERAL = "general";
	public static final String CATEGORY_BLOCK = "block";
	public static final String CATEGORY_ITEM = "item";

	public File file;
	public Map<String, Map<String, Property>> categories = new LinkedHashMap<String, Map<String, Property>>();

	public Configuration(File file)
	{
		this.file = file;
	}

	public Map<String, Property> getCategory(String category)
	{
		Map<String, Property> props = categories.get(category);
		if (props == null)
		{
			props = new LinkedHashMap<String, Property>();
			categories.put(category, props);
		}
		return props;
	}

	public Property getOrCreateProperty(String key, String category, String defaultValue)
	{
		Map<String, Property> props = getCategory(category);
		Property prop = props.get(key);
		if (prop == null)
		{
			prop = new Property(key, defaultValue);
			props.put(key, prop);
		}
		return prop;
	}

	public Property getOrCreateIntProperty(String key, String category, int defaultValue)
	{
		Property prop = getOrCreateProperty(key, category, Integer.toString(defaultValue));
		try
		{
			Integer.parseInt(prop.value);
		}
		catch (NumberFormatException e)
		{
			prop.value = Integer.toString(defaultValue);
		}
		return prop;
	}

	public Property getOrCreateBooleanProperty(String key, String category, boolean defaultValue)
	{
		Property prop = getOrCreateProperty(key, category, Boolean.toString(defaultValue));
		if (!"true".equals(prop.value) && !"false".equals(prop.value)) prop.value = Boolean.toString(defaultValue);
		return prop;
	}

	/**
	 * A stored id is kept; otherwise the asked id if no block holds it and no other key of this
	 * file has it, else the nearest such free id in the game's block table.
	 */
	public Property getOrCreateBlockIdProperty(String key, int defaultId)
	{
		Map<String, Property> props = getCategory(CATEGORY_BLOCK);
		Property prop = props.get(key);
		// A stored value is returned unchecked in this stub; Forge parses it and falls back to the
		// default when it is not a number.
		if (prop != null) return prop;
		int size = Block.blocksList.length;
		// When the asked id is taken, this stub takes the nearest free id on either side, unlike
		// Forge, which takes the highest free id in the table.
		for (int d = 0; d < size; d++)
		{
			int up = defaultId + d;
			if (up > 0 && up < size && isFreeBlockId(up)) return getOrCreateIntProperty(key, CATEGORY_BLOCK, up);
			int down = defaultId - d;
			if (down > 0 && down < size && isFreeBlockId(down)) return getOrCreateIntProperty(key, CATEGORY_BLOCK, down);
		}
		throw new RuntimeException("No free block id for " + key);
	}

	private boolean isFreeBlockId(int id)
	{
		if (Block.blocksList[id] != null) return false;
		for (Property p : getCategory(CATEGORY_BLOCK).values())
			if (Integer.toString(id).equals(p.value)) return false;
		return true;
	}

	public void load()
	{
		if (file == null || !file.exists()) return;
		try
		{
			BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"));
			try
			{
				Map<String, Property> props = null;
				StringBuilder comment = null;
				String line;
				while ((line = in.readLine()) != null)
				{
					String t = line.trim();
					if (t.startsWith("#"))
					{
						String c = t.substring(1).trim();
						if (comment == null) comment = new StringBuilder(c);
						else comment.append('\n').append(c);
					}
					else if (t.startsWith("[") && t.endsWith("]"))
					{
						props = getCategory(t.substring(1, t.length() - 1).trim());
						comment = null;
					}
					else if (props != null && t.indexOf('=') > 0)
					{
						int eq = t.indexOf('=');
						Property prop = new Property(t.substring(0, eq).trim(), t.substring(eq + 1).trim());
						if (comment != null) prop.comment = comment.toString();
						props.put(prop.name, prop);
						comment = null;
					}
				}
			}
			finally
			{
				in.close();
			}
		}
		catch (IOException e)
		{
			throw new RuntimeException("Cannot read " + file, e);
		}
	}

	public void save()
	{
		if (file == null) return;
		try
		{
			File dir = file.getAbsoluteFile().getParentFile();
			if (dir != null) dir.mkdirs();
			PrintWriter out = new PrintWriter(new OutputStreamWriter(new FileOutputStream(file), "UTF-8"));
			try
			{
				for (Map.Entry<String, Map<String, Property>> cat : categories.entrySet())
				{
					out.println("[" + cat.getKey() + "]");
					for (Property prop : cat.getValue().values())
					{
						if (prop.comment != null)
							for (String c : prop.comment.split("\n")) out.println("# " + c);
						out.println(prop.name + "=" + (prop.value == null ? "" : prop.value.replace('\n', ' ')));
					}
					out.println();
				}
			}
			finally
			{
				out.close();
			}
		}
		catch (IOException e)
		{
			throw new RuntimeException("Cannot write " + file, e);
		}
	}
}
