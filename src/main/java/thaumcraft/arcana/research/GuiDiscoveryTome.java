/*
 * Shows a book screen that pages through the research projects of one category and draws the
 * recipe page for the current project. It also handles clicks on the page arrows and the category
 * bookmarks. getSortedProjectList turns ThaumCraftApi data into a list of project ids, with
 * researched projects first, each part sorted by name. The category and page live in the static
 * fields mod_ThaumCraft.tomeCategory and tomeIndex, so they persist between openings of the
 * screen. Each draw reads the id at tomeIndex, builds the crafting grid cache cgrid/ctext once per
 * page, then draws text and icons; a click that changes page or category clears that cache.
 */
package thaumcraft.arcana.research;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.lwjgl.opengl.GL11;

import thaumcraft.api.ThaumCraftApi;

import unnamed.ModLoader;
import unnamed.aai;
import unnamed.ItemStack;
import unnamed.KeyBinding;
import unnamed.aif;
import unnamed.es;
import unnamed.mod_ThaumCraft;
import unnamed.RenderHelper;
import unnamed.tw;
import unnamed.GuiScreen;
import unnamed.Slot;

class GuiDiscoveryTome extends GuiScreen
{
  /**
   * Id of the project on show, re-read from projects at the start of each draw; it is the
   * project's index in ThaumCraftApi.researchProjects.
   */
  private int project = 0;
  /**
   * Project ids as Integer in display order; mod_ThaumCraft.tomeIndex is a position in this list.
   */
  ArrayList projects = new ArrayList();
  /**
   * Bookmark labels; position matches the category number compared with
   * mod_ThaumCraft.tomeCategory, and both bookmark loops run over exactly these four.
   */
  private String[] categories = { "Lost", 
    "Forbidden", 
    "Tainted", "Eldritch" };

  /**
   * Static, so one instance is shared by every tome screen; drawItem is its only user here.
   */
  protected static tw itemRenderer = new tw();

  public GuiDiscoveryTome()
  {
    // The list is built up front so the first draw already has the pages of the saved category.
    this.projects = getSortedProjectList();
  }

  /**
   * Closes the screen on key code 1 or on the key bound to "key.inventory"; if the lookup returns
   * null the key counts as not the inventory key.
   */
  protected void a(char c, int i)
  {
    boolean inventoryKey = (KeyBinding.b.a(i) != null) ? ((KeyBinding)KeyBinding.b.a(i)).c.equals("key.inventory") : false;
    if ((i == 1) || (inventoryKey))
    {
      this.p.a((GuiScreen)null);
      this.p.g();
    }
  }

  /**
   * Draws in layers: book texture, four bookmarks, the scroll for the current project, hover
   * labels, cost and description text, then item icons inside a matrix translated to the page
   * corner.
   */
  @Override
  public void a(int i, int j, float f)
  {
    super.a(i, j, f);

    int xSize = 256;
    int ySize = 256;
    // xx and yy are the page corner; every slot, hover box and icon position below is an offset
    // from them.
    int xx = (this.q - xSize) / 2;
    int yy = (this.r - ySize) / 2;
    int back = this.p.p.b("/thaumcraft/resources/guiresearchbook.png");
    int front = 0;
    GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
    this.p.p.b(back);
    b(xx, yy, 0, 0, xSize, ySize);
    int bookmark = this.p.p.b("/thaumcraft/resources/particles.png");
    // Bookmarks are stacked 20 pixels apart, so bookmark 2 is drawn at r / 2 - 5; the selected one
    // gets its label drawn with u.a and colour 15790320, the rest with u.b.
    for (int a = 0; a < 4; a++)
    {
      GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
      this.p.p.b(bookmark);
      b(0, this.r / 2 - 45 + a * 20, 0, 120, 95, 18);
      if (mod_ThaumCraft.tomeCategory == a)
        this.u.a(this.categories[a], 15, this.r / 2 - 40 + a * 20, 15790320);
      else {
        this.u.b(this.categories[a], 15, this.r / 2 - 40 + a * 20, 2434341);
      }
    }

    // A category with no projects shows only the book and its bookmarks.
    if (this.projects.isEmpty()) return;
    this.project = ((Integer)this.projects.get(mod_ThaumCraft.tomeIndex)).intValue();

    int recipeType = ThaumCraftApi.getProjectRecipeType(this.project);
    // A project not yet in ThaumCraftApi.Research gets the blank scroll, and every later !hide
    // check skips its text and icons.
    boolean hide = true;
    if (ThaumCraftApi.Research.contains(this.project)) {
      hide = false;
    }
    // Types 0 and 1 share one texture; they differ only in which grid builder runs below.
    switch (recipeType) {
    case 0:
    case 1:
      front = this.p.p.b("/thaumcraft/resources/guiscrollcraft.png");
      break;
    case 2:
      front = this.p.p.b("/thaumcraft/resources/guiscrollinf.png");
      break;
    case 3:
      front = this.p.p.b("/thaumcraft/resources/guiscrollinfdark.png");
      break;
    case 4:
      front = this.p.p.b("/thaumcraft/resources/guiscrollench.png");
      break;
    default:
      break;
    }

    if (hide) {
      front = this.p.p.b("/thaumcraft/resources/guiscrollblank.png");
    }

    GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
    this.p.p.b(front);
    b(xx, yy, 0, 0, xSize, ySize);

    ItemStack[] infusionIngredients = ThaumCraftApi.getProjectInfusionIngredients(this.project);

    // ctext is null only until the grid is built for this page, and the click handler nulls it on
    // a page change, so the recipe search runs once per page rather than every frame; for types 2
    // to 4 it stays null.
    if (this.ctext == null) {
      if (recipeType == 0)
        generateShapedGrid();
      else if (recipeType == 1) {
        generateShapelessGrid();
      }
    }

    // Cells whose ctext is "" are empty and get no hover label; a hovered label is drawn centred
    // at the middle of the screen.
    if ((!hide) && (recipeType <= 1) && (this.ctext != null))
    {
      for (int w = 0; w < 3; w++)
      {
        for (int h = 0; h < 3; h++)
        {
          if (this.ctext[w][h].length() <= 0)
            continue;
          // The hover box is 16 pixels around the slot centre, e.g. slot (1,0) is centred at
          // xx+112, yy+56.
          int relX = i - (xx + 88 + w * 24) + 8;
          int relY = j - (yy + 56 + h * 24) + 8;
          if ((relX < 0) || (relY < 0) || (relX >= 16) || (relY >= 16))
            continue;
          String t = this.ctext[w][h];
          int ix = this.u.a(t) / 2;
          this.u.a(t, this.q / 2 - ix, this.r / 2, 15790320);
        }
      }

      // Hover box for the result icon, which is drawn at the same offset (176, 80).
      int relX = i - (xx + 176) + 8;
      int relY = j - (yy + 80) + 8;
      if ((relX >= 0) && (relY >= 0) && (relX < 16) && (relY < 16)) {
        String t = (String)ThaumCraftApi.getProjectResult(this.project).q().get(0);
        int ix = this.u.a(t) / 2;
        this.u.a(t, this.q / 2 - ix, this.r / 2, 15790320);
      }
    }
    else if ((!hide) && ((recipeType == 2) || (recipeType == 3)))
    {
      // Ingredient positions come from pos2 for type 2 and pos3 for type 3, so the ingredient
      // count must stay within 6 and 5 entries respectively.
      for (int a = 0; a < infusionIngredients.length; a++)
      {
        int relX = i - (xx + 
          (recipeType == 2 ? this.pos2[a][0] : this.pos3[a][0])) + 8;
        int relY = j - (yy + (
          recipeType == 2 ? this.pos2[a][1] : this.pos3[a][1])) + 8;
        if ((relX < 0) || (relY < 0) || (relX >= 16) || (relY >= 16))
          continue;
        String t = (String)infusionIngredients[a].q().get(0);
        int ix = this.u.a(t) / 2;
        this.u.a(t, this.q / 2 - ix, this.r / 2 + (recipeType == 2 ? 20 : -5), 15790320);
      }

      // The result sits at (128, 93) for type 2 and (128, 98) for type 3, the same offsets used
      // when drawing its icon.
      int relX = i - (xx + 128) + 8;
      int relY = j - (yy + (recipeType == 2 ? 93 : 98)) + 8;
      if ((relX >= 0) && (relY >= 0) && (relX < 16) && (relY < 16)) {
        String t = (String)ThaumCraftApi.getProjectResult(this.project).q().get(0);
        int ix = this.u.a(t) / 2;
        this.u.a(t, this.q / 2 - ix, this.r / 2 + (recipeType == 2 ? 20 : -5), 15790320);
      }

      // Each researchProjects entry is a List whose element 3 is an Object[] holding the Vis cost
      // as an Integer at index 1.
      List t = (List)ThaumCraftApi.researchProjects.get(this.project);
      if (t != null) {
        Object[] comp = (Object[])t.get(3);

        if (recipeType == 2) {
          int cost = ((Integer)comp[1]).intValue();
          String t1 = cost + " Vis";
          int ix = this.u.a(t1) / 2;
          this.u.a(t1, this.q / 2 - ix, this.r / 2 - 20, 15790320);
        } else {
          // Integer division splits the cost into two thirds and one third, e.g. cost 100 gives
          // 200 / 3 = 66 Vis and 100 / 3 = 33 Taint.
          int cost1 = ((Integer)comp[1]).intValue() * 2 / 3;
          int cost2 = ((Integer)comp[1]).intValue() / 3;
          String t1 = cost1 + " Vis / " + cost2 + " Taint";
          int ix = this.u.a(t1) / 2;
          this.u.a(t1, this.q / 2 - ix, this.r / 2 - 20, 15790320);
        }
      }
    }
    if (!hide) {
      String t = ThaumCraftApi.getProjectName(this.project);
      this.u.a(t, this.q / 2 - 80, this.r / 2 - 110, 15790320);
    }
    if (!hide) {
      // For type 4, which has no icons, the text block is 156 wide and raised by max(w / 156 * u.b
      // / 2, u.b / 2); w = 624 gives 4 * u.b / 2, and any w under 312 gives the minimum u.b / 2.
      int ypos = this.r / 2 + 42;
      int wpos = 164;
      if (recipeType == 4) {
        wpos = 156;
        int w = this.u.a(String.valueOf(ThaumCraftApi.getProjectText(this.project)));
        ypos = this.r / 2 - Math.max(w / wpos * this.u.b / 2, this.u.b / 2);
      }
      int xpos = this.q / 2 - wpos / 2;

      this.u.a(String.valueOf(ThaumCraftApi.getProjectText(this.project)), xpos, ypos, wpos, 2434341);
    }
    // The page counter is 1-based and right-aligned to q / 2 + 80, e.g. tomeIndex 0 of 7 projects
    // shows "1/7".
    String t = mod_ThaumCraft.tomeIndex + 1 + "/" + this.projects.size();
    this.u.b(t, this.q / 2 + 80 - this.u.a(t), this.r / 2 - 110, 2434341);

    // The translation to (xx, yy) lets drawItem take the same page offsets that the hover checks
    // use.
    RenderHelper.c();
    GL11.glPushMatrix();
    GL11.glTranslatef(xx, yy, 0.0F);
    GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
    GL11.glEnable(32826);
    Slot lightData = null;

    short lightX = 240;
    short lightY = 240;
    es.a(es.b, lightX / 1.0F, lightY / 1.0F);

    GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);

    if (!hide) {
      int a;
      if (recipeType <= 1)
      {
        for (int w = 0; w < 3; w++)
        {
          for (int h = 0; h < 3; h++)
          {
            // Null cells are empty grid slots.
            if (this.cgrid[w][h] == null) continue; drawItem(new int[] { 88 + w * 24, 56 + h * 24 }, this.cgrid[w][h]);
          }
        }

        drawItem(new int[] { 176, 80 }, ThaumCraftApi.getProjectResult(this.project));
      } else if (recipeType != 4) {
        for (a = 0; a < infusionIngredients.length; a++)
          drawItem(recipeType == 2 ? this.pos2[a] : 
            this.pos3[a], infusionIngredients[a]);
        drawItem(new int[] { 128, recipeType == 2 ? 93 : 98 }, 
          ThaumCraftApi.getProjectResult(this.project));
      }
    }

    // After the pop, super.a draws a second time without the page translation and with
    // capabilities 2896 and 2929 off; both are turned back on at the end.
    GL11.glDisable(32826);
    RenderHelper.a();
    GL11.glDisable(2896);
    GL11.glDisable(2929);
    GL11.glPopMatrix();
    super.a(i, j, f);
    GL11.glEnable(2896);
    GL11.glEnable(2929);
  }

  /**
   * Page arrows are 16-pixel boxes at page offsets (16, 120) and (224, 120); the index is clamped
   * to 0 and size - 1. A bookmark other than the selected one switches the category and goes back
   * to page 0. Any hit sets reset, which triggers a rebuild.
   */
  @Override
  protected void a(int i, int j, int k)
  {
    boolean reset = false;
    super.a(i, j, k);

    int sx = (this.q - 256) / 2;
    int sy = (this.r - 256) / 2;

    int relX = i - (sx + 16);
    int relY = j - (sy + 120);
    if ((relX >= 0) && (relY >= 0) && (relX < 16) && (relY <= 16)) {
      // Clicking previous on the first page still sets reset, so the sound plays and the list is
      // rebuilt.
      mod_ThaumCraft.tomeIndex -= 1;
      if (mod_ThaumCraft.tomeIndex < 0) {
        mod_ThaumCraft.tomeIndex = 0;
      }
      reset = true;
    }

    relX = i - (sx + 224);
    relY = j - (sy + 120);
    if ((relX >= 0) && (relY >= 0) && (relX < 16) && (relY <= 16)) {
      mod_ThaumCraft.tomeIndex += 1;
      // E.g. with 5 projects, index 4 + 1 = 5 is clamped back to 4.
      if (mod_ThaumCraft.tomeIndex >= this.projects.size()) {
        mod_ThaumCraft.tomeIndex = (this.projects.size() - 1);
      }
      reset = true;
    }

    // The selected bookmark is skipped, so clicking it keeps the current page; the hit box spans
    // 80 pixels across from x = 5 and 19 rows down from the bookmark top.
    for (int a = 0; a < 4; a++) {
      if (mod_ThaumCraft.tomeCategory == a)
        continue;
      relX = i - 5;
      relY = j - (this.r / 2 - 45 + a * 20);
      if ((relX < 0) || (relY < 0) || (relX >= 80) || (relY > 18))
        continue;
      mod_ThaumCraft.tomeCategory = a;
      mod_ThaumCraft.tomeIndex = 0;
      reset = true;
    }

    // cgrid must be cleared as well as ctext, because the grid builders only write non-empty cells
    // and would leave the last page's items in place.
    if (reset) {
      this.p.f.a(this.p.h, "thaumcraft.page", 1.0F, 1.0F);
      this.ctext = ((String[][])null);
      for (int x = 0; x < 3; x++) {
        for (int y = 0; y < 3; y++) {
          this.cgrid[x][y] = null;
        }
      }
      // The list is rebuilt because the category may have changed and research state decides the
      // order.
      this.projects = getSortedProjectList();
    }
  }

  /**
   * Uses the first aai recipe in recipeList whose e.b().a(src) check passes against the project's
   * result. Private fields 0, 1 and 2 are read as width, height and a row-major item array, so
   * cell (x, y) is items[x + y * width]; e.g. at width 2, cell (1, 1) reads index 3. Cells beyond
   * 3 by 3 are dropped. If a read throws, the trace is printed and the scan goes on to the next
   * recipe.
   */
  private void generateShapedGrid()
  {
    // ctext becomes non-null before the scan, so the render check does not run the search again
    // even when no recipe matches.
    this.ctext = new String[][] { { "", "", "" }, { "", "", "" }, 
      { "", "", "" } };

    ItemStack src = ThaumCraftApi.getProjectResult(this.project);

    for (int i = 0; i < ThaumCraftApi.recipeList.size(); i++) {
      if (!(ThaumCraftApi.recipeList.get(i) instanceof aai))
        continue;
      aai e = (aai)ThaumCraftApi.recipeList.get(i);
      if (!e.b().a(src))
        continue;
      try {
        int width = ((Integer)ModLoader.getPrivateValue(aai.class, e, 0)).intValue();
        int height = ((Integer)ModLoader.getPrivateValue(aai.class, e, 1)).intValue();
        ItemStack[] items = (ItemStack[])ModLoader.getPrivateValue(aai.class, e, 2);
        for (int x = 0; (x < width) && (x < 3); x++)
        {
          for (int y = 0; (y < height) && (y < 3); y++) {
            if (items[(x + y * width)] == null) continue; this.cgrid[x][y] = items[(x + y * width)];
            this.ctext[x][y] = ((String)this.cgrid[x][y].q().get(0));
          }
        }

        return;
      }
      catch (Exception ee) {
        ee.printStackTrace();
      }
    }
  }

  /**
   * Same scan as generateShapedGrid but over aif recipes, using private field 1 as a list of at
   * most 9 items laid out left to right, then down: the fifth item (cc = 4) lands at i = 1, j = 1.
   */
  private void generateShapelessGrid() {
    this.ctext = new String[][] { { "", "", "" }, { "", "", "" }, 
      { "", "", "" } };

    ItemStack src = ThaumCraftApi.getProjectResult(this.project);

    for (int aa = 0; aa < ThaumCraftApi.recipeList.size(); aa++) {
      if (!(ThaumCraftApi.recipeList.get(aa) instanceof aif))
        continue;
      aif e = (aif)ThaumCraftApi.recipeList.get(aa);
      if (!e.b().a(src))
        continue;
      try {
        List items = (List)ModLoader.getPrivateValue(aif.class, e, 1);
        int i = 0;
        int j = 0;
        for (int cc = 0; (cc < items.size()) && (cc < 9); cc++) {
          // A null entry does not advance i or j, so later items move into its cell.
          if (items.get(cc) == null) continue; this.cgrid[i][j] = ((ItemStack)items.get(cc));
          this.ctext[i][j] = ((String)this.cgrid[i][j].q().get(0));

          i++;
          if (i > 2) {
            i = 0;
            j++;
          }
        }

        return;
      }
      catch (Exception ee) {
        ee.printStackTrace();
      }
    }
  }

  /**
   * Page offsets of the icon centres for up to six ingredients of a type 2 recipe; the result sits
   * at (128, 93).
   */
  int[][] pos2 = { { 128, 26 }, { 71, 126 }, { 185, 126 }, 
    { 95, 74 }, { 160, 74 }, { 128, 131 } };

  /**
   * Page offsets for up to five ingredients of a type 3 recipe; the result sits at (128, 98).
   */
  int[][] pos3 = { { 128, 35 }, { 188, 79 }, { 164, 150 }, 
    { 93, 149 }, { 67, 78 } };

  /**
   * Indexed [column][row] and filled by the grid builders; it is cleared on each page change.
   */
  ItemStack[][] cgrid = { { null, null, null }, { null, null, null }, 
    { null, null, null } };

  /**
   * Hover labels parallel to cgrid; null means the grid has not been built for the current page.
   */
  String[][] ctext = (String[][])null;

  /**
   * position is the icon centre, so 8 is subtracted to place the 16-pixel icon. g and
   * itemRenderer.b are set to 100 only for the two draw calls and put back to 0 afterwards.
   */
  private void drawItem(int[] position, ItemStack item)
  {
    int x = position[0] - 8;
    int y = position[1] - 8;

    boolean skipRender = false;

    this.g = 100.0F;
    itemRenderer.b = 100.0F;

    if (!skipRender) {
      itemRenderer.a(this.u, this.p.p, item, x, y);
      itemRenderer.b(this.u, this.p.p, item, x, y);
    }

    itemRenderer.b = 0.0F;
    this.g = 0.0F;
  }

  public boolean b() {
    return false;
  }

  @Override
  public void e()
  {
    super.e();
  }

  /**
   * Collects [id, name] pairs for every project whose category equals mod_ThaumCraft.tomeCategory,
   * then orders them by name.
   */
  private ArrayList getSortedProjectList() {
    ArrayList sorted = new ArrayList();

    for (int i = 0; i < ThaumCraftApi.researchProjects.size(); i++) {
      if (mod_ThaumCraft.tomeCategory != ThaumCraftApi.getProjectCategory(i)) continue;
      sorted.add(Arrays.asList(new Serializable[] { Integer.valueOf(i), ThaumCraftApi.getProjectName(i) }));
    }

    // move the first entry that is out of order by name to the end, until none is
    boolean swap = false;
    // Each pass sends the first pair that is out of order to the end and starts over; e.g. C, A, B
    // becomes A, B, C, and the next pass finds no swap and stops.
    do {
      swap = false;
      int i = 0;
      while (i < sorted.size() - 1) {
        if (((String)((List)sorted.get(i)).get(1)).compareTo((String)((List)sorted.get(i + 1)).get(1)) <= 0)
        {
          i++;
          continue;
        }
        List a = (List)sorted.get(i);
        sorted.remove(i);
        sorted.add(a);
        swap = true;
        break;
      }
    }
    while (swap);

    // researched projects first, the rest after them
    ArrayList projs = new ArrayList();
    ArrayList todo = new ArrayList();

    // Researched ids keep their name order and come first; unresearched ids follow in name order.
    for (int i = 0; i < sorted.size(); i++) {
      if (!ThaumCraftApi.Research.contains(((Integer)((List)sorted.get(i)).get(0)).intValue()))
        todo.add((Integer)((List)sorted.get(i)).get(0));
      else {
        projs.add((Integer)((List)sorted.get(i)).get(0));
      }
    }

    for (Iterator iterator = todo.iterator(); iterator.hasNext(); ) { Integer s = (Integer)iterator.next();
      projs.add(s); }

    return projs;
  }
}
