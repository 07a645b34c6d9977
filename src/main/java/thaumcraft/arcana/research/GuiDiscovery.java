/*
 * Draws one research project's page and picks its background and layout by
 * ThaumCraftApi.getProjectRecipeType: types 0 and 1 show a 3 by 3 crafting grid, 2 and 3 place
 * ingredients at fixed points around the result, and 4 shows only text. The crafting grid is built
 * once by generateShapedGrid or generateShapelessGrid into cgrid and ctext, and a null ctext marks
 * it as not yet built.
 */
package thaumcraft.arcana.research;

import java.util.List;

import org.lwjgl.opengl.GL11;

import thaumcraft.api.ThaumCraftApi;

import unnamed.ModLoader;
import unnamed.aai;
import unnamed.ItemStack;
import unnamed.KeyBinding;
import unnamed.aif;
import unnamed.es;
import unnamed.RenderHelper;
import unnamed.tw;
import unnamed.GuiScreen;
import unnamed.Slot;

class GuiDiscovery extends GuiScreen 
{

	private int project;

	public GuiDiscovery(int project) {
		this.project=project;
	}

	protected void a(char keyChar, int keyCode) 
	{
		// Closes on key code 1 or on the key bound to key.inventory, passing null to p.a and then
		// calling p.g.
		boolean inv = KeyBinding.b.a(keyCode) != null ? ((KeyBinding) KeyBinding.b.a(keyCode)).c.equals("key.inventory") : false;
		if (keyCode == 1 || inv) {
			p.a((GuiScreen) null);
			p.g();
		}
	}

	@Override
	public void a(int i, int j, float f) 
	{	
		super.a(i,j,f);
		int xSize=256;
		int ySize=256;
		// Panel origin: q 456 gives xx 100, so the 256-wide panel spans 100 to 356.
		int xx = (q - xSize) / 2;
		int yy = (r - ySize) / 2;

		int back=0;
		int rt = ThaumCraftApi.getProjectRecipeType(project);
		// Types 0 and 1 share one background, and any other value leaves back at 0.
		switch (rt){
		case 0:
		case 1:back= p.p.b("/thaumcraft/resources/guiscrollcraft.png");break;	
		case 2:back= p.p.b("/thaumcraft/resources/guiscrollinf.png");break;	
		case 3:back= p.p.b("/thaumcraft/resources/guiscrollinfdark.png");break;	
		case 4:back= p.p.b("/thaumcraft/resources/guiscrollench.png");break;	
		}

		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		p.p.b(back);
		b(xx, yy, 0, 0, xSize, ySize);
		
		ItemStack[] ingredients = ThaumCraftApi.getProjectInfusionIngredients(project);

		//crafting
		if (ctext==null){
			// The grid is built only while ctext is null. For types other than 0 and 1 it stays
			// null, so this check repeats on every call.
			if (rt==0){
				generateShapedGrid();
			} else

				if (rt==1){
					generateShapelessGrid();
				}
		}

		if (rt<=1 && ctext!=null){
			for (int w=0;w<3;w++){
				for (int h=0;h<3;h++){
					if (ctext[w][h].length()>0){
						// This is the mouse offset from the slot centre plus 8, so 0 to 15 is a
						// 16-pixel square around the centre. With centre 100 and mouse 93 the
						// result is 1, which is inside.
						int relX=(i-(xx+88+w*24))+8;
						int relY=(j-(yy+56+h*24))+8;
						if (relX>=0 && relY>=0 && relX<16 && relY<16)
						{
							String text=ctext[w][h];
							int halfWidth = u.a(text) / 2;
							u.a(text, q / 2 - halfWidth, r / 2, 0xf0f0f0);
						}
					}
				}
			}
			int relX=(i-(xx+176))+8;
			int relY=(j-(yy+80))+8;
			if (relX>=0 && relY>=0 && relX<16 && relY<16)
			{
				String text=(String)ThaumCraftApi.getProjectResult(project).q().get(0);
				int halfWidth = u.a(text) / 2;
				u.a(text, q / 2 - halfWidth, r / 2, 0xf0f0f0);
			}
		} else

			if (rt==2 || rt==3){
				for (int a=0;a<ingredients.length;a++){
					// Ingredient a sits at entry a of pos2 for type 2 or of pos3 for type 3. Its
					// label is offset 20 or -5 from r/2.
					int relX=(i-(xx+(rt==2?pos2[a][0]:pos3[a][0])))+8;
					int relY=(j-(yy+(rt==2?pos2[a][1]:pos3[a][1])))+8;
					if (relX>=0 && relY>=0 && relX<16 && relY<16)
					{
						String text=(String)ingredients[a].q().get(0);
						int halfWidth = u.a(text) / 2;
						u.a(text, q / 2 - halfWidth,(rt==2?20:-5)+ r / 2, 0xf0f0f0);
					}
				}
				int relX=(i-(xx+128))+8;
				int relY=(j-(yy+(rt==2?93:98)))+8;
				if (relX>=0 && relY>=0 && relX<16 && relY<16)
				{
					String text=(String)ThaumCraftApi.getProjectResult(project).q().get(0);
					int halfWidth = u.a(text) / 2;
					u.a(text, q / 2 - halfWidth,(rt==2?20:-5)+ r / 2, 0xf0f0f0);
				}
				
				List projectData = (List) ThaumCraftApi.researchProjects.get(project);
	            if (projectData != null)
	            {
	                // Element 3 of the project data holds the cost at index 1.
	                Object[] comp = (Object[])projectData.get(3);
	                if (rt==2)
	                { 
	        			int cost = (Integer) comp[1]; 
	        			String text= cost + " Vis";
	        			int halfWidth = u.a(text) / 2;
						u.a(text, q / 2 - halfWidth, r / 2 - 20, 0xf0f0f0);
	                } else
	                {	                	
	                	// Type 3 splits the cost into two thirds Vis and one third Taint by
	                	// integer division: 30 gives 20 and 10, and 10 gives 6 and 3.
	                	int cost1 = (((Integer) comp[1]).intValue() * 2) / 3; 
	                	int cost2 = ((Integer) comp[1]).intValue() / 3;
	                	String text= cost1 + " Vis / " +cost2 + " Taint";
	                	int halfWidth = u.a(text) / 2;
						u.a(text, q / 2 - halfWidth, r / 2 - 20, 0xf0f0f0);
	                }
	            }
			}
		

		// general text
		String text=ThaumCraftApi.getProjectName(project);
		u.a(text, q / 2 - 80, r / 2 - 110, 0xf0f0f0);
		int ypos=42+ r / 2;
		int wpos=164;
		// Type 4 narrows wrapping to 156 and moves ypos up from r/2 by half of (w / wpos) times
		// u.b, at least u.b/2. With w 624 and u.b 9 this gives r/2 minus 18.
		if (rt==4) {wpos=156; int w=u.a(String.valueOf(ThaumCraftApi.getProjectText(project)));	ypos= r / 2 - Math.max((w/wpos*u.b)/2,u.b/2);}
		int xpos= q / 2-wpos/2;
		u.a(String.valueOf(ThaumCraftApi.getProjectText(project)),xpos, ypos,wpos,0x252525);

		// items
		RenderHelper.c();
		GL11.glPushMatrix();
		// Icons are drawn after translating to xx, yy, so their positions are panel-relative,
		// matching the xx-based hover tests.
		GL11.glTranslatef((float)xx, (float)yy, 0.0F);
		GL11.glColor4f(1,1,1,1);
		GL11.glEnable(32826);
		Slot slot = null;
		short lightmapU = 240;
		short lightmapV = 240;
		es.a(es.b, (float)lightmapU / 1.0F, (float)lightmapV / 1.0F);
		GL11.glColor4f(1,1,1,1);	
		if (rt<=1){
			for (int w=0;w<3;w++){
				for (int h=0;h<3;h++){
					if (cgrid[w][h]!=null){
						drawItem(new int[]{88+w*24,56+h*24}, cgrid[w][h]);
					}
				}
			}
			drawItem(new int[]{176,80}, ThaumCraftApi.getProjectResult(project));
		} else if (rt!=4){
			for (int a=0;a<ingredients.length;a++){
				drawItem(rt==2?pos2[a]:pos3[a], ingredients[a]);
			}
			drawItem(new int[]{128,rt==2?93:98}, ThaumCraftApi.getProjectResult(project));
		}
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
	 * Takes the first aai in recipeList whose b().a(src) holds and reads its private fields 0, 1
	 * and 2 as w, h and a flat item array. Cell (i, j) comes from index i+j*w, clipped to 3 by 3,
	 * so with w 2 cell (1, 2) reads index 5. A failed read is printed and the search goes on; with
	 * no match ctext stays all blank.
	 */
	private void generateShapedGrid() {
		ctext = new String[][]{{"","",""},{"","",""},{"","",""}};
		ItemStack src = ThaumCraftApi.getProjectResult(project);
		for(int q=0;q<ThaumCraftApi.recipeList.size();q++)
		{	
			if (ThaumCraftApi.recipeList.get(q) instanceof aai){
				aai shape = (aai) ThaumCraftApi.recipeList.get(q);
				if (shape.b().a(src))
				{
					try{		
						int w = ((Integer) ModLoader.getPrivateValue(aai.class, shape, 0)).intValue();
						int h = ((Integer) ModLoader.getPrivateValue(aai.class, shape, 1)).intValue();
						ItemStack[] stack = (ItemStack[]) ModLoader.getPrivateValue(aai.class, shape, 2);

						for (int i=0;i<w&&i<3;i++){
							for (int j=0;j<h&&j<3;j++){
								if (stack[i+j*w]!=null){
									cgrid[i][j]=stack[i+j*w];
									ctext[i][j]=(String)cgrid[i][j].q().get(0);
								}
							}
						}
						break;
					}catch(Exception e){
						e.printStackTrace();
					}
				}
			}
		}
	}

	/**
	 * Runs the same search over aif recipes, but private field 1 is a list. It is laid out row by
	 * row, skipping nulls and reading at most nine entries: four items fill (0,0), (1,0), (2,0)
	 * and (0,1).
	 */
	private void generateShapelessGrid() {
		ctext = new String[][]{{"","",""},{"","",""},{"","",""}};
		ItemStack src = ThaumCraftApi.getProjectResult(project);
		for(int q=0;q<ThaumCraftApi.recipeList.size();q++)
		{
			if (ThaumCraftApi.recipeList.get(q) instanceof aif){
				aif shape = (aif) ThaumCraftApi.recipeList.get(q);
				if (shape.b().a(src))
				{	
					try{
						List stack = (List) ModLoader.getPrivateValue(aif.class, shape, 1);

						int i=0;
						int j=0;
						for (int cc=0;cc<stack.size()&&cc<9;cc++){
							if (stack.get(cc)!=null){
								cgrid[i][j]=(ItemStack) stack.get(cc);
								ctext[i][j]=(String)cgrid[i][j].q().get(0);
								i++;
								if (i>2){
									i=0;j++;
								}
							}
						}
						break;
					}catch(Exception e){
						e.printStackTrace();
					}
				}
			}
		}
	}

	/**
	 * Panel-relative icon centres for type 2 (six) and type 3 (five) ingredients.
	 */
	int[][] pos2 = new int[][]{{128,26},{71,126},{185,126},{95,74},{160,74},{128,131}};
	int[][] pos3 = new int[][]{{128,35},{188,79},{164,150},{93,149},{67,78}};
	/**
	 * Indexed [column][row], like ctext.
	 */
	ItemStack[][] cgrid=new ItemStack[][]{{null,null,null},{null,null,null},{null,null,null}};
	String[][] ctext = null;
	protected static tw itemRenderer = new tw();

	private void drawItem(int[] pos, ItemStack stack)
	{
		// pos is the icon centre, so 8 is subtracted to get a 16-pixel icon's corner.
		int xpos = pos[0]-8;
		int ypos = pos[1]-8;
		boolean restoreLightmapTextureEnabled = false;

		// g and itemRenderer.b are 100 only while this item is drawn, then reset to 0.
		g = 100.0F;
		itemRenderer.b = 100.0F;

		if (!restoreLightmapTextureEnabled)
		{
			itemRenderer.a(u, p.p, stack, xpos, ypos);
			itemRenderer.b(u, p.p, stack, xpos, ypos);
		}
		itemRenderer.b = 0.0F;
		g = 0.0F;
	}

	public boolean b() {
		return false;
	}
	
	
    @Override
    public void e()
    {
        super.e();
    }

}
