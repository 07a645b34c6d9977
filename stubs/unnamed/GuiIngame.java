// Stand-in for the game's in-game overlay (GuiIngame, obfuscated aiy): keeps the chat messages it is given, draws nothing.
package unnamed;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

public class GuiIngame extends Gui
{
	public Minecraft mc, i;
	public final List<String> chatMessageList = new ArrayList<String>(), e = chatMessageList;

	public GuiIngame(Minecraft minecraft)
	{
		mc = i = minecraft;
	}

	public void addChatMessage(String message)
	{
		chatMessageList.add(message);
	}

	public void a(String message)
	{
		addChatMessage(message);
	}

	public void clearChatMessages()
	{
		chatMessageList.clear();
	}
}
