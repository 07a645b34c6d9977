// Stand-in for the game's client options (GameSettings, obfuscated hu).
package unnamed;

public class GameSettings
{
	// Fancy graphics under its three names (host fancyGraphics / j; graphicsLevel as the mod reads it), set together by setFancyGraphics.
	public boolean fancyGraphics = true, j = true, graphicsLevel = true;
	public int renderDistance, e;
	public int thirdPersonView, E;
	public boolean hideGUI, D;
	public float brightness;
	public KeyBinding keyBindForward = new KeyBinding("key.forward", 17);
	public KeyBinding keyBindLeft = new KeyBinding("key.left", 30);
	public KeyBinding keyBindBack = new KeyBinding("key.back", 31);
	public KeyBinding keyBindRight = new KeyBinding("key.right", 32);
	public KeyBinding keyBindJump = new KeyBinding("key.jump", 57);
	public KeyBinding keyBindInventory = new KeyBinding("key.inventory", 18);
	public KeyBinding keyBindDrop = new KeyBinding("key.drop", 16);
	public KeyBinding keyBindChat = new KeyBinding("key.chat", 20);
	public KeyBinding keyBindSneak = new KeyBinding("key.sneak", 42);

	public void setFancyGraphics(boolean fancy)
	{
		fancyGraphics = j = graphicsLevel = fancy;
	}

	public void setRenderDistance(int distance)
	{
		renderDistance = e = distance;
	}

	public void setThirdPersonView(int view)
	{
		thirdPersonView = E = view;
	}

	public void setHideGUI(boolean hide)
	{
		hideGUI = D = hide;
	}
}
