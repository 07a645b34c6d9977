// Stand-in for the game's screen button (GuiButton, obfuscated abp): position, size, text and id; drawing does nothing.
package unnamed;

import net.minecraft.client.Minecraft;

public class GuiButton extends Gui
{
	public int width, height, xPosition, yPosition, id;
	public String displayString;
	public boolean enabled = true, drawButton = true;

	public GuiButton(int id, int x, int y, String text)
	{
		this(id, x, y, 200, 20, text);
	}

	public GuiButton(int id, int x, int y, int width, int height, String text)
	{
		this.id = id;
		this.xPosition = x;
		this.yPosition = y;
		this.width = width;
		this.height = height;
		this.displayString = text;
	}

	public void drawButton(Minecraft mc, int mouseX, int mouseY)
	{
	}

	public boolean mousePressed(Minecraft mc, int mouseX, int mouseY)
	{
		return enabled && drawButton && mouseX >= xPosition && mouseY >= yPosition && mouseX < xPosition + width && mouseY < yPosition + height;
	}

	public boolean c(Minecraft mc, int mouseX, int mouseY)
	{
		return mousePressed(mc, mouseX, mouseY);
	}
}
