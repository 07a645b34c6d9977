// Stand-in for Forge's configuration entry (forge.Property).
package forge;

public class Property
{
	public String name;
	public String value;
	public String comment;

	public Property()
	{
	}

	public Property(String name, String value)
	{
		this.name = name;
		this.value = value;
	}

	public int getInt(int defaultValue)
	{
		try
		{
			return Integer.parseInt(value);
		}
		catch (NumberFormatException e)
		{
			return defaultValue;
		}
	}

	public boolean getBoolean(boolean defaultValue)
	{
		if ("true".equals(value)) return true;
		if ("false".equals(value)) return false;
		return defaultValue;
	}
}
