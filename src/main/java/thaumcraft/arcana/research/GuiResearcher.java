/*
 * Draws the researcher container screen for a TileResearcher, using a ContainerResearcher for the
 * slots. Its bars read the tile's research timer and its success, failure and loss chances. When
 * slot 0 holds an ItemTheory, the screen also shows the theory's progress column and a failure
 * bar. On each frame, percentage labels appear beside the three chance icons when the pointer is
 * over them.
 */
package thaumcraft.arcana.research;

import org.lwjgl.opengl.GL11;

import unnamed.InventoryPlayer;
import unnamed.GuiContainer;
import unnamed.RenderHelper;

public class GuiResearcher extends GuiContainer
{
  private TileResearcher inventory;

  public GuiResearcher(InventoryPlayer inventoryplayer, TileResearcher tileEntity)
  {
    super(new ContainerResearcher(inventoryplayer, tileEntity));
    this.inventory = tileEntity;
    this.c = 178;
  }

  protected void d()
  {
    this.u.b("Quaesitum", 15, 6, 4210752);
  }

  protected void a(float f, int i, int j)
  {
    int texture = this.p.p.b("/thaumcraft/resources/guiresearch.png");
    GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
    this.p.p.b(texture);
    int k = (this.q - this.b) / 2;
    int l = (this.r - this.c) / 2;
    b(k, l, 0, 0, this.b, this.c);
    // The bar is 50 pixels when full; e.g. researchTime 30 of 60 gives 25 pixels.
    int a = (int)((float)this.inventory.researchTime / this.inventory.researchMaxTime * 50.0F);
    b(k + 53, l + 69, 176, 0, a, 10);

    // Width moves in 4-pixel steps: success 50 gives (55 / 100 * 5) = 2.75, truncated to 2, so 8
    // pixels; 95 or more gives 20.
    a = (int)((this.inventory.success + 5.0F) / 100.0F * 5.0F) * 4;
    b(k + 81, l + 28, 176, 40, a, 4);

    a = (int)((this.inventory.loss + 5.0F) / 100.0F * 5.0F) * 4;
    b(k + 81, l + 52, 176, 40, a, 4);

    // Without an ItemTheory in slot 0 this returns early, so neither the theory column nor the
    // failure bar is drawn.
    if ((this.inventory.k_(0) == null) || (!(this.inventory.k_(0).a() instanceof ItemTheory))) {
      return;
    }

    b(k + 12, l + 24, 190, 14, 8, 20);

    // Each progress step is 4 pixels; the column grows upward from l + 42 by copying the matching
    // bottom part of the source texture.
    int progress = ItemTheory.getProgress(this.inventory.k_(0).i()) * 4;

    b(k + 14, l + 42 - progress, 176, 32 - progress, 4, progress);

    a = (int)((this.inventory.failure + 5.0F) / 100.0F * 5.0F) * 4;
    b(k + 81, l + 40, 176, 40, a, 4);
  }

  @Override
  public void a(int i, int j, float f)
  {
    super.a(i, j, f);

    int x = (this.q - this.b) / 2;
    int y = (this.r - this.c) / 2;

    GL11.glDisable(32826);
    RenderHelper.a();
    GL11.glDisable(2896);
    GL11.glDisable(2929);

    this.g = 300.0F;
    GuiResearcher.a.b = 300.0F;

    // The three hover boxes share x offset 67 and lie 12 pixels apart at y offsets 25, 37 and 49;
    // each label is drawn 10 pixels to the right of the pointer.
    int relX = i - (x + 67);
    int relY = j - (y + 25);
    if ((relX >= 0) && (relY >= 0) && (relX < 10) && (relY <= 10)) {
      this.u.a("Success " + this.inventory.success + "%", i + 10, j, 15790320);
    }
    relX = i - (x + 67);
    relY = j - (y + 37);
    if ((relX >= 0) && (relY >= 0) && (relX < 10) && (relY <= 10)) {
      this.u.a("Failure " + this.inventory.failure + "%", i + 10, j, 15790320);
    }

    relX = i - (x + 67);
    relY = j - (y + 49);
    if ((relX >= 0) && (relY >= 0) && (relX < 10) && (relY <= 10)) {
      this.u.a("Loss " + this.inventory.loss + "%", i + 10, j, 15790320);
    }

    this.g = 0.0F;
    GuiResearcher.a.b = 0.0F;

    GL11.glEnable(2896);
    GL11.glEnable(2929);
  }
}
