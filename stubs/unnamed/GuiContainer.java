// Stand-in for the game's container screen (GuiContainer, obfuscated gb): keeps its size and the container it shows; drawing does nothing.
package unnamed;

/**
 * Clicks reach only the buttons; the game's container screen also moves items between slots.
 */
public class GuiContainer extends GuiScreen
{
	protected static tw itemRenderer = new tw(), a = itemRenderer;
	// The panel size under both names; the mod writes one or the other (xSize/ySize or b/c): getXSize/getYSize read the one that was changed.
	public int xSize = 176, b = 176;
	public int ySize = 166, c = 166;
	// The container shown, set together by the constructor (GuiVoidInterface later swaps inventorySlots alone).
	public dd inventorySlots, d;
	private final dd shown;
	public int guiLeft, e;
	public int guiTop, f;

	public GuiContainer(dd container)
	{
		inventorySlots = d = shown = container;
	}

	public int getXSize()
	{
		return xSize != 176 ? xSize : b;
	}

	public int getYSize()
	{
		return ySize != 166 ? ySize : c;
	}

	// The container now shown: whichever name was last pointed at a new one.
	public dd getContainer()
	{
		return inventorySlots != shown ? inventorySlots : d;
	}

	public void c()
	{
		super.c();
		guiLeft = e = (width - getXSize()) / 2;
		guiTop = f = (height - getYSize()) / 2;
	}

	// Draws the background layer, the buttons, then the foreground layer.
	public void a(int mouseX, int mouseY, float partialTicks)
	{
		drawDefaultBackground();
		drawGuiContainerBackgroundLayer(partialTicks, mouseX, mouseY);
		super.a(mouseX, mouseY, partialTicks);
		drawGuiContainerForegroundLayer();
	}

	protected void drawGuiContainerForegroundLayer()
	{
		d();
	}

	protected void d()
	{
	}

	protected void drawGuiContainerBackgroundLayer(float partialTicks, int mouseX, int mouseY)
	{
		a(partialTicks, mouseX, mouseY);
	}

	protected void a(float partialTicks, int mouseX, int mouseY)
	{
	}

	// Escape or the inventory key closes the screen.
	protected void a(char c, int key)
	{
		if (key == 1 || key == mc.gameSettings.keyBindInventory.keyCode)
		{
			mc.displayGuiScreen(null);
			mc.setIngameFocus();
		}
	}

	public boolean b()
	{
		return false;
	}

	// Closing hands the container its close (items left in crafting grids go back).
	public void e()
	{
		if (mc != null && mc.thePlayer != null && getContainer() != null)
		{
			getContainer().onCraftGuiClosed(mc.thePlayer);
		}
	}
}
