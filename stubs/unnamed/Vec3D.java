// Stand-in for the game's 3D vector (Vec3D, obfuscated bo).
package unnamed;

public class Vec3D
{
	/**
	 * a, b and c are separate copies of xCoord, yCoord and zCoord that only setComponents keeps
	 * equal, and every method reads only xCoord, yCoord and zCoord; in the game each pair is one
	 * field.
	 */
	public double xCoord, yCoord, zCoord;
	public double a, b, c;

	public Vec3D(double x, double y, double z)
	{
		setComponents(x, y, z);
	}

	/**
	 * This always makes a new vector here; the game's createVector takes one from a pool that it
	 * reuses, while createVectorHelper makes a new one.
	 */
	public static Vec3D createVector(double x, double y, double z) { return new Vec3D(x, y, z); }
	public static Vec3D createVectorHelper(double x, double y, double z) { return new Vec3D(x, y, z); }
	public static Vec3D b(double x, double y, double z) { return createVector(x, y, z); }
	public static Vec3D a(double x, double y, double z) { return createVectorHelper(x, y, z); }

	public Vec3D setComponents(double x, double y, double z)
	{
		xCoord = a = x;
		yCoord = b = y;
		zCoord = c = z;
		return this;
	}

	public Vec3D subtract(Vec3D v) { return new Vec3D(v.xCoord - xCoord, v.yCoord - yCoord, v.zCoord - zCoord); }
	public Vec3D addVector(double x, double y, double z) { return new Vec3D(xCoord + x, yCoord + y, zCoord + z); }
	public double dotProduct(Vec3D v) { return xCoord * v.xCoord + yCoord * v.yCoord + zCoord * v.zCoord; }
	public Vec3D crossProduct(Vec3D v) { return new Vec3D(yCoord * v.zCoord - zCoord * v.yCoord, zCoord * v.xCoord - xCoord * v.zCoord, xCoord * v.yCoord - yCoord * v.xCoord); }
	public double lengthVector() { return Math.sqrt(xCoord * xCoord + yCoord * yCoord + zCoord * zCoord); }
	public double squareDistanceTo(double x, double y, double z) { double dx = x - xCoord, dy = y - yCoord, dz = z - zCoord; return dx * dx + dy * dy + dz * dz; }
	public double squareDistanceTo(Vec3D v) { return squareDistanceTo(v.xCoord, v.yCoord, v.zCoord); }
	public double distanceTo(Vec3D v) { return Math.sqrt(squareDistanceTo(v)); }

	public Vec3D normalize()
	{
		double l = lengthVector();
		return l < 1.0E-4D ? new Vec3D(0, 0, 0) : new Vec3D(xCoord / l, yCoord / l, zCoord / l);
	}

	public void rotateAroundX(float angle)
	{
		double cos = Math.cos(angle), sin = Math.sin(angle);
		setComponents(xCoord, yCoord * cos + zCoord * sin, zCoord * cos - yCoord * sin);
	}

	public void rotateAroundY(float angle)
	{
		double cos = Math.cos(angle), sin = Math.sin(angle);
		setComponents(xCoord * cos + zCoord * sin, yCoord, zCoord * cos - xCoord * sin);
	}

	/** The point on the line to v where x equals the given value, or null outside the segment. */
	public Vec3D getIntermediateWithXValue(Vec3D v, double x)
	{
		double d = v.xCoord - xCoord;
		if (d * d < 1.0E-7D) return null;
		double t = (x - xCoord) / d;
		return t < 0.0D || t > 1.0D ? null : new Vec3D(xCoord + d * t, yCoord + (v.yCoord - yCoord) * t, zCoord + (v.zCoord - zCoord) * t);
	}

	public Vec3D getIntermediateWithYValue(Vec3D v, double y)
	{
		double d = v.yCoord - yCoord;
		if (d * d < 1.0E-7D) return null;
		double t = (y - yCoord) / d;
		return t < 0.0D || t > 1.0D ? null : new Vec3D(xCoord + (v.xCoord - xCoord) * t, yCoord + d * t, zCoord + (v.zCoord - zCoord) * t);
	}

	public Vec3D getIntermediateWithZValue(Vec3D v, double z)
	{
		double d = v.zCoord - zCoord;
		if (d * d < 1.0E-7D) return null;
		double t = (z - zCoord) / d;
		return t < 0.0D || t > 1.0D ? null : new Vec3D(xCoord + (v.xCoord - xCoord) * t, yCoord + (v.yCoord - yCoord) * t, zCoord + d * t);
	}

	public String toString()
	{
		return "(" + xCoord + ", " + yCoord + ", " + zCoord + ")";
	}

	public Vec3D a(Vec3D v) { return subtract(v); }
	public Vec3D c(double x, double y, double z) { return addVector(x, y, z); }
	public double b(Vec3D v) { return dotProduct(v); }
	public Vec3D c(Vec3D v) { return crossProduct(v); }
	public double d() { return lengthVector(); }
	public Vec3D c() { return normalize(); }
	public double d(double x, double y, double z) { return squareDistanceTo(x, y, z); }
	public double e(Vec3D v) { return squareDistanceTo(v); }
	public double d(Vec3D v) { return distanceTo(v); }
	public Vec3D e(double x, double y, double z) { return setComponents(x, y, z); }
	public void a(float angle) { rotateAroundX(angle); }
	public void b(float angle) { rotateAroundY(angle); }
	public Vec3D a(Vec3D v, double x) { return getIntermediateWithXValue(v, x); }
	public Vec3D b(Vec3D v, double y) { return getIntermediateWithYValue(v, y); }
	public Vec3D c(Vec3D v, double z) { return getIntermediateWithZValue(v, z); }
}
