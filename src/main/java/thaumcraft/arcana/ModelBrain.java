/*
 * Builds a three-box model on a 128 by 64 texture: a 12 by 10 by 16 main block, an 8 by 3 by 7
 * slab starting where the main block ends in Y, and a thin 2 by 6 by 2 post tilted about X. The
 * entity render path passes posing to setRotationAngles and draws each box at the caller's scale.
 * The no-argument render draws the boxes at 0.0625, one sixteenth, for callers that have no
 * entity.
 */
package thaumcraft.arcana;

import unnamed.Entity;
import unnamed.ModelBase;
import unnamed.ModelRenderer;

public class ModelBrain extends ModelBase
{
  //fields
    ModelRenderer Shape1;
    ModelRenderer Shape2;
    ModelRenderer Shape3;
  
  public ModelBrain()
  {
    textureWidth = 128; 
    textureHeight = 64;
    
      // Texture offsets 0,0, then 64,0, then 0,32 give each box its own area of the 128 by 64
      // sheet.
      Shape1 = new ModelRenderer(this, 0, 0);
      Shape1.addBox(0F, 0F, 0F, 12, 10, 16);
      Shape1.setRotationPoint(-6F, 8F, -8F);
      Shape1.setTextureSize(128, 64);
      Shape1.mirror = true;
      setRotation(Shape1, 0F, 0F, 0F);
      Shape2 = new ModelRenderer(this, 64, 0);
      Shape2.addBox(0F, 0F, 0F, 8, 3, 7);
      Shape2.setRotationPoint(-4F, 18F, 0F);
      Shape2.setTextureSize(128, 64);
      Shape2.mirror = true;
      setRotation(Shape2, 0F, 0F, 0F);
      Shape3 = new ModelRenderer(this, 0, 32);
      Shape3.addBox(0F, 0F, 0F, 2, 6, 2);
      Shape3.setRotationPoint(-1F, 18F, -2F);
      Shape3.setTextureSize(128, 64);
      Shape3.mirror = true;
      // 0.4089647 radians is about 23.4 degrees about the X axis.
      setRotation(Shape3, 0.4089647F, 0F, 0F);
  }
  
  public void render(Entity entity, float f, float f1, float f2, float f3, float f4, float f5){
	  super.render(entity, f, f1, f2, f3, f4, f5);
    setRotationAngles(f, f1, f2, f3, f4, f5);
    Shape1.render(f5);
    Shape2.render(f5);
    Shape3.render(f5);
  }
  
  public void render(){
	    
	    Shape1.render(0.0625f);
	    Shape2.render(0.0625f);
	    Shape3.render(0.0625f);
	  }
  
  private void setRotation(ModelRenderer model, float x, float y, float z)
  {
    model.rotateAngleX = x;
    model.rotateAngleY = y;
    model.rotateAngleZ = z;
  }

  public void setRotationAngles(float f, float f1, float f2, float f3, float f4, float f5)
  {
    // This adds no posing of its own, so the boxes keep the fixed rotations set in the
    // constructor.
    super.setRotationAngles(f, f1, f2, f3, f4, f5);
  }

}
