/*
 * A mutable vector of three doubles; add, sub and scale change this instance in place and return
 * it for chaining, so call copy() first to keep the original.
 */
package thaumcraft.codechicken;

/**
 * A point or direction in world space.
 */
public class WRVector3
{
	public double x;
	public double y;
	public double z;

	public WRVector3(double x, double y, double z)
	{
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public WRVector3 copy()
	{
		return new WRVector3(x, y, z);
	}

	public WRVector3 add(WRVector3 v)
	{
		x += v.x;
		y += v.y;
		z += v.z;
		return this;
	}

	public WRVector3 sub(WRVector3 v)
	{
		x -= v.x;
		y -= v.y;
		z -= v.z;
		return this;
	}

	public WRVector3 scale(double f)
	{
		x *= f;
		y *= f;
		z *= f;
		return this;
	}

	public double length()
	{
		// Euclidean length; for example (3, 4, 0) gives 5.
		return Math.sqrt(x * x + y * y + z * z);
	}
}
