// Stand-in for the game's key binding (KeyBinding, obfuscated afu): description and key code, kept in a table by key code.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class KeyBinding
{
	public static final List keybindArray = new ArrayList(), a = keybindArray;
	// The bindings by key code (host hash / b, one table).
	public static final IntHashMap hash = new IntHashMap(), b = hash;
	public String keyDescription, c;
	public int keyCode, d;
	public boolean pressed, e;
	public int pressTime, f;

	public KeyBinding(String description, int code)
	{
		keyDescription = c = description;
		keyCode = d = code;
		keybindArray.add(this);
		hash.addKey(code, this);
	}

	public static void setKeyBindState(int code, boolean down)
	{
		KeyBinding binding = (KeyBinding)hash.lookup(code);
		if (binding != null)
		{
			binding.pressed = binding.e = down;
		}
	}

	public static void a(int code, boolean down)
	{
		setKeyBindState(code, down);
	}
}
