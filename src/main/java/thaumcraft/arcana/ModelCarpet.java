/*
 * Builds and draws a flat carpet mesh that ripples in a travelling wave. The constructor lays
 * seven identical 40×2×8 slabs edge to edge along Z and puts four small tilted cubes at the ends
 * of the strip. render() then draws each slab lifted by its own sine offset. The offset is driven
 * by the local player's tick count, so this model needs a live player to draw. Each slab's phase
 * runs one tick ahead of the one before it, and the end slabs also draw the corner tassels under a
 * vertical stretch.
 */
package thaumcraft.arcana;

import org.lwjgl.opengl.GL11;

import unnamed.MathHelper;
import unnamed.ModelBase;
import unnamed.ModelRenderer;
import unnamed.ModLoader;

public class ModelCarpet extends ModelBase
{
  //fields
    public ModelRenderer[] carpetSections = new ModelRenderer[7];
    /**
     * Corner cubes at X ±20 and Z ±28; indices 0 and 1 sit at the -28 end, and 2 and 3 at the +28
     * end.
     */
    public ModelRenderer[] carpetTassle = new ModelRenderer[4];
  
  public ModelCarpet()
  {
    textureWidth = 256;
    textureHeight = 128;
    
      // Each slab takes its own texture strip, starting 10 pixels further down the 256×128 sheet:
      // v = 0, 10, … 60.
      carpetSections[0] = new ModelRenderer(this, 0, 0);
      carpetSections[0].addBox(-20F, 0F, 0F, 40, 2, 8);
      carpetSections[0].setRotationPoint(0F, 0F, 20F);
      carpetSections[0].setTextureSize(256, 128);
      carpetSections[0].mirror = true;
      carpetSections[1] = new ModelRenderer(this, 0, 10);
      carpetSections[1].addBox(-20F, 0F, 0F, 40, 2, 8);
      carpetSections[1].setRotationPoint(0F, 0F, 12F);
      carpetSections[1].setTextureSize(256, 128);
      carpetSections[1].mirror = true;
      carpetSections[2] = new ModelRenderer(this, 0, 20);
      carpetSections[2].addBox(-20F, 0F, 0F, 40, 2, 8);
      carpetSections[2].setRotationPoint(0F, 0F, 4F);
      carpetSections[2].setTextureSize(256, 128);
      carpetSections[2].mirror = true;
      carpetSections[3] = new ModelRenderer(this, 0, 30);
      carpetSections[3].addBox(-20F, 0F, 0F, 40, 2, 8);
      carpetSections[3].setRotationPoint(0F, 0F, -4F);
      carpetSections[3].setTextureSize(256, 128);
      carpetSections[3].mirror = true;
      carpetSections[4] = new ModelRenderer(this, 0, 40);
      carpetSections[4].addBox(-20F, 0F, 0F, 40, 2, 8);
      carpetSections[4].setRotationPoint(0F, 0F, -12F);
      carpetSections[4].setTextureSize(256, 128);
      carpetSections[4].mirror = true;
      carpetSections[5] = new ModelRenderer(this, 0, 50);
      carpetSections[5].addBox(-20F, 0F, 0F, 40, 2, 8);
      carpetSections[5].setRotationPoint(0F, 0F, -20F);
      carpetSections[5].setTextureSize(256, 128);
      carpetSections[5].mirror = true;
      carpetSections[6] = new ModelRenderer(this, 0, 60);
      carpetSections[6].addBox(-20F, 0F, 0F, 40, 2, 8);
      carpetSections[6].setRotationPoint(0F, 0F, -28F);
      carpetSections[6].setTextureSize(256, 128);
      carpetSections[6].mirror = true;
      // All four tassels share the texture patch at v = 70 and differ only in rotation point.
      carpetTassle[0] = new ModelRenderer(this, 0, 70);
      carpetTassle[0].addBox(0F, 0F, 0F, 2, 2, 2);
      carpetTassle[0].setRotationPoint(20F, 1F, -28F);
      carpetTassle[0].setTextureSize(256, 128);
      carpetTassle[0].mirror = true;
      // The same tilt about X and Z, of about 0.7071 rad each, is given to every tassel.
      setRotation(carpetTassle[0], -0.7071F, 0F, 0.7071F);
      carpetTassle[1] = new ModelRenderer(this, 0, 70);
      carpetTassle[1].addBox(0F, 0F, 0F, 2, 2, 2);
      carpetTassle[1].setRotationPoint(-20F, 1F, -28F);
      carpetTassle[1].setTextureSize(256, 128);
      carpetTassle[1].mirror = true;
      setRotation(carpetTassle[1], -0.7071F, 0F, 0.7071F);
      carpetTassle[2] = new ModelRenderer(this, 0, 70);
      carpetTassle[2].addBox(0F, 0F, 0F, 2, 2, 2);
      carpetTassle[2].setRotationPoint(20F, 1F, 28F);
      carpetTassle[2].setTextureSize(256, 128);
      carpetTassle[2].mirror = true;
      setRotation(carpetTassle[2], -0.7071F, 0F, 0.7071F);
      carpetTassle[3] = new ModelRenderer(this, 0, 70);
      carpetTassle[3].addBox(0F, 0F, 0F, 2, 2, 2);
      carpetTassle[3].setRotationPoint(-20F, 1F, 28F);
      carpetTassle[3].setTextureSize(256, 128);
      carpetTassle[3].mirror = true;
      setRotation(carpetTassle[3], -0.7071F, 0F, 0.7071F);
  }
  
  private void setRotation(ModelRenderer model, float x, float y, float z)
  {
    model.rotateAngleX = x;
    model.rotateAngleY = y;
    model.rotateAngleZ = z;
  }
  
  public void render()
  { 
	  // The tick count is the wave clock; it is copied into a local so the per-slab increment
	  // below does not touch the player.
	  int count = ModLoader.getMinecraftInstance().thePlayer.ticksExisted;
	  for (int a=0;a<7;a++)
	  {
		  // The lift ranges from 0 to 0.5. For example, count = 0 gives sin 0 · 0.25 + 0.25 =
		  // 0.25, its midpoint.
		  float t=MathHelper.sin(count/4F)*0.25F+0.25F;
		  GL11.glPushMatrix();
		  GL11.glTranslatef(0F,t,0F);
		  carpetSections[a].render(0.0625F);
		  
		  // The drop of 0.25 and the 5× Y scale affect only what is drawn after the slab, inside
		  // the same push/pop, so they stretch the tassels without moving the slab.
		  GL11.glTranslatef(0F,-0.25F,0F);
		  GL11.glScalef(1, 5, 1);
		  // Slab 6 sits at Z -28, where tassels 0 and 1 are. Slab 0 ends at Z 28, where tassels 2
		  // and 3 are. This way each tassel pair rises and falls with its own edge.
		  if (a==6)
		  {
			  carpetTassle[0].render(0.0625F);
			  carpetTassle[1].render(0.0625F); 
		  }
		  else if (a==0)
		  {
			  carpetTassle[2].render(0.0625F);
			  carpetTassle[3].render(0.0625F);
		  }
		  GL11.glPopMatrix();
	 	  // Advancing the clock once per slab gives slab a the phase (count + a) / 4, so the
	 	  // ripple travels along the strip.
	 	  count++;
	  }
      
  }
  
  /**
   * Left empty, so the only motion comes from the lift in render().
   */
  @Override
  public void setRotationAngles(float f, float f1, float f2, float f3, float f4, float f5)
  {
  }

}
