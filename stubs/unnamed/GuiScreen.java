// Stand-in for the game's screen (GuiScreen, obfuscated vp): keeps its client, size, font and buttons; drawing does nothing.
package unnamed;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

public class GuiScreen extends Gui
{
	// Set together by setWorldAndResolution (MCP and obfuscated names).
	public Minecraft mc, p;
	public int width, q;
	public int height, r;
	public FontRenderer fontRenderer, u;
	public final List controlList = new ArrayList(), s = controlList;
	public boolean allowUserInput, t;

	public void setWorldAndResolution(Minecraft minecraft, int w, int h)
	{
		mc = p = minecraft;
		fontRenderer = u = minecraft.fontRenderer;
		width = q = w;
		height = r = h;
		controlList.clear();
		initGui();
	}

	public void a(Minecraft minecraft, int w, int h)
	{
		setWorldAndResolution(minecraft, w, h);
	}

	public void initGui()
	{
		c();
	}

	public void c()
	{
	}

	public void drawScreen(int mouseX, int mouseY, float partialTicks)
	{
		a(mouseX, mouseY, partialTicks);
	}

	public void a(int mouseX, int mouseY, float partialTicks)
	{
		for (Object button : controlList)
		{
			((GuiButton)button).drawButton(mc, mouseX, mouseY);
		}
	}

	protected void keyTyped(char c, int key)
	{
		a(c, key);
	}

	// Escape closes the screen.
	protected void a(char c, int key)
	{
		if (key == 1)
		{
			mc.displayGuiScreen(null);
			mc.setIngameFocus();
		}
	}

	protected void mouseClicked(int mouseX, int mouseY, int button)
	{
		a(mouseX, mouseY, button);
	}

	// A left click on a button performs its action.
	protected void a(int mouseX, int mouseY, int button)
	{
		if (button != 0)
		{
			return;
		}
		for (Object o : new ArrayList(controlList))
		{
			GuiButton b = (GuiButton)o;
			// Unlike the game, no click sound plays and no selected button is kept.
			if (b.mousePressed(mc, mouseX, mouseY))
			{
				actionPerformed(b);
			}
		}
	}

	protected void actionPerformed(GuiButton button)
	{
		a(button);
	}

	protected void a(GuiButton button)
	{
	}

	public void updateScreen()
	{
		a();
	}

	public void a()
	{
	}

	public boolean doesGuiPauseGame()
	{
		return b();
	}

	public boolean b()
	{
		return true;
	}

	public void onGuiClosed()
	{
		e();
	}

	public void e()
	{
	}

	public void drawDefaultBackground()
	{
	}

	// For callers outside the package (the stand-in host, tests): a key press and a click.
	public void typeKey(char c, int key)
	{
		keyTyped(c, key);
	}

	public void clickMouse(int mouseX, int mouseY, int button)
	{
		mouseClicked(mouseX, mouseY, button);
	}
}
