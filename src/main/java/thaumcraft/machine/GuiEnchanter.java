package thaumcraft.machine;

import org.lwjgl.opengl.GL11;

import unnamed.GuiContainer;
import unnamed.InventoryPlayer;
import unnamed.World;

/**
 * Screen for the Thaumic Enchanter: the item slot, the three offered levels beside it (a click
 * chooses one, as on the host's enchanting screen) and the progress of the vis paid for it.
 */
public class GuiEnchanter extends GuiContainer
{
	public TileEnchanter te;

	public GuiEnchanter(InventoryPlayer inventoryplayer, World world, TileEnchanter tile)
	{
		super(new ContainerEnchanter(inventoryplayer, world, tile));
		te = tile;
		// The player's inventory starts at y 100, 16 pixels lower than on the default panel.
		c = 182;
	}

	/**
	 * The offers are 108 by 19 pixels, stacked from (60,14); the tile ignores an empty one.
	 */
	@Override
	protected void a(int mx, int my, int l)
	{
		super.a(mx, my, l);
		int left = (q - b) / 2;
		int top = (r - c) / 2;
		for (int n = 0; n < 3; n++)
		{
			// These are the click's offsets from offer n's top-left corner. For example, offer 2
			// starts 14 + 2 * 19 = 52 pixels below the panel top.
			int x = mx - (left + 60);
			int y = my - (top + 14 + 19 * n);
			// The 19-pixel bands do not overlap, so one click reaches enchantItem at most once.
			if (x >= 0 && y >= 0 && x < 108 && y < 19)
			{
				te.enchantItem(n);
			}
		}
	}

	protected void a(float partialTicks, int mx, int my)
	{
		int background = p.p.b("/thaumcraft/resources/guienchanter.png");
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		p.p.b(background);
		int left = (q - b) / 2;
		int top = (r - c) / 2;
		b(left, top, 0, 0, b, c);
		for (int n = 0; n < 3; n++)
		{
			// Offers of level 0 or less draw no number.
			if (te.enchantLevels[n] > 0)
			{
				// The level at the right end of its offer.
				String s = "" + te.enchantLevels[n];
				// The number is right-aligned with its right end at 166, inside the offer, which
				// spans 60 to 168.
				u.b(s, left + 166 - u.a(s), top + 20 + 19 * n, 8453920);
			}
		}
		// The progress bar, up to 108 pixels wide, under the offers.
		b(left + 60, top + 75, 0, c, te.getProgressScaled(108), 5);
	}
}
