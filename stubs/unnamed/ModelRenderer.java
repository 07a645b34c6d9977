// Stand-in for the game's model part (ModelRenderer, obfuscated qp): keeps its boxes, pose and children; render draws nothing.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ModelRenderer
{
	public float textureWidth = 64.0F, a = 64.0F;
	public float textureHeight = 32.0F, b = 32.0F;
	// Pose under both names: the setters write both, direct writes (by the mod) only the one named.
	public float rotationPointX, c, rotationPointY, d, rotationPointZ, e;
	public float rotateAngleX, f, rotateAngleY, g, rotateAngleZ, h;
	public boolean mirror, i;
	public boolean showModel = true, j = true;
	public boolean isHidden, k;
	// The boxes, each {x, y, z, width, height, depth, inflate} (host cubeList / l, one list).
	public final List<float[]> cubeList = new ArrayList<float[]>(), l = cubeList;
	public List<ModelRenderer> childModels, m;
	public String boxName, n;
	public int textureOffsetX, o, textureOffsetY, p;
	public ModelBase baseModel, s;

	public ModelRenderer(ModelBase model, int u, int v)
	{
		this(model);
		setTextureOffset(u, v);
	}

	public ModelRenderer(ModelBase model)
	{
		baseModel = s = model;
		model.boxList.add(this);
		setTextureSize(model.textureWidth, model.textureHeight);
	}

	public ModelRenderer(ModelBase model, String name)
	{
		this(model);
		boxName = n = name;
	}

	public ModelRenderer setTextureOffset(int u, int v)
	{
		textureOffsetX = o = u;
		textureOffsetY = p = v;
		return this;
	}

	public ModelRenderer a(int u, int v)
	{
		return setTextureOffset(u, v);
	}

	public ModelRenderer addBox(float x, float y, float z, int width, int height, int depth)
	{
		addBox(x, y, z, width, height, depth, 0.0F);
		return this;
	}

	public ModelRenderer a(float x, float y, float z, int width, int height, int depth)
	{
		return addBox(x, y, z, width, height, depth);
	}

	public void addBox(float x, float y, float z, int width, int height, int depth, float inflate)
	{
		// The box is kept as bare numbers only, unlike the game, which builds a textured box from
		// the current texture offset and mirror flag; neither is read here.
		cubeList.add(new float[] {x, y, z, width, height, depth, inflate});
	}

	public void a(float x, float y, float z, int width, int height, int depth, float inflate)
	{
		addBox(x, y, z, width, height, depth, inflate);
	}

	public void setRotationPoint(float x, float y, float z)
	{
		rotationPointX = c = x;
		rotationPointY = d = y;
		rotationPointZ = e = z;
	}

	public void a(float x, float y, float z)
	{
		setRotationPoint(x, y, z);
	}

	public ModelRenderer setTextureSize(int width, int height)
	{
		textureWidth = a = width;
		textureHeight = b = height;
		return this;
	}

	public ModelRenderer b(int width, int height)
	{
		return setTextureSize(width, height);
	}

	public void addChild(ModelRenderer child)
	{
		if (childModels == null)
		{
			childModels = m = new ArrayList<ModelRenderer>();
		}
		childModels.add(child);
	}

	public void a(ModelRenderer child)
	{
		addChild(child);
	}

	/**
	 * render, renderWithRotation and postRender do nothing in this stub, unlike the game, which
	 * draws the boxes and applies the part's rotation point and angles.
	 */
	public void render(float scale) {}
	public void a(float scale) { render(scale); }
	public void renderWithRotation(float scale) {}
	public void b(float scale) { renderWithRotation(scale); }
	public void postRender(float scale) {}
	public void c(float scale) { postRender(scale); }
}
