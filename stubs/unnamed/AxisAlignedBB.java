// Stand-in for the game's axis-aligned bounding box (AxisAlignedBB, obfuscated wu).
package unnamed;

public class AxisAlignedBB
{
	public double minX, minY, minZ, maxX, maxY, maxZ;
	/**
	 * Second names for the same bounds, kept in step only by setBounds; a direct write to one name
	 * leaves the other stale, whereas the game's class has one field per bound.
	 */
	public double a, b, c, d, e, f;

	public AxisAlignedBB(double x0, double y0, double z0, double x1, double y1, double z1)
	{
		setBounds(x0, y0, z0, x1, y1, z1);
	}

	public static AxisAlignedBB getBoundingBox(double x0, double y0, double z0, double x1, double y1, double z1) { return new AxisAlignedBB(x0, y0, z0, x1, y1, z1); }
	/**
	 * Allocates a fresh box on each call, where the game hands out reused boxes from a shared
	 * pool, so a box returned here is never overwritten by a later pool call.
	 */
	public static AxisAlignedBB getBoundingBoxFromPool(double x0, double y0, double z0, double x1, double y1, double z1) { return new AxisAlignedBB(x0, y0, z0, x1, y1, z1); }
	public static AxisAlignedBB a(double x0, double y0, double z0, double x1, double y1, double z1) { return getBoundingBox(x0, y0, z0, x1, y1, z1); }
	public static AxisAlignedBB b(double x0, double y0, double z0, double x1, double y1, double z1) { return getBoundingBoxFromPool(x0, y0, z0, x1, y1, z1); }

	public AxisAlignedBB setBounds(double x0, double y0, double z0, double x1, double y1, double z1)
	{
		minX = a = x0;
		minY = b = y0;
		minZ = c = z0;
		maxX = d = x1;
		maxY = e = y1;
		maxZ = f = z1;
		return this;
	}

	public void setBB(AxisAlignedBB o) { setBounds(o.minX, o.minY, o.minZ, o.maxX, o.maxY, o.maxZ); }
	public AxisAlignedBB copy() { return new AxisAlignedBB(minX, minY, minZ, maxX, maxY, maxZ); }

	public AxisAlignedBB addCoord(double x, double y, double z)
	{
		return new AxisAlignedBB(x < 0 ? minX + x : minX, y < 0 ? minY + y : minY, z < 0 ? minZ + z : minZ,
			x > 0 ? maxX + x : maxX, y > 0 ? maxY + y : maxY, z > 0 ? maxZ + z : maxZ);
	}

	public AxisAlignedBB expand(double x, double y, double z) { return new AxisAlignedBB(minX - x, minY - y, minZ - z, maxX + x, maxY + y, maxZ + z); }
	public AxisAlignedBB contract(double x, double y, double z) { return new AxisAlignedBB(minX + x, minY + y, minZ + z, maxX - x, maxY - y, maxZ - z); }
	public AxisAlignedBB getOffsetBoundingBox(double x, double y, double z) { return new AxisAlignedBB(minX + x, minY + y, minZ + z, maxX + x, maxY + y, maxZ + z); }

	public AxisAlignedBB offset(double x, double y, double z)
	{
		return setBounds(minX + x, minY + y, minZ + z, maxX + x, maxY + y, maxZ + z);
	}

	public boolean intersectsWith(AxisAlignedBB o)
	{
		return o.maxX > minX && o.minX < maxX && o.maxY > minY && o.minY < maxY && o.maxZ > minZ && o.minZ < maxZ;
	}

	public boolean isVecInside(Vec3D v)
	{
		return v.xCoord > minX && v.xCoord < maxX && v.yCoord > minY && v.yCoord < maxY && v.zCoord > minZ && v.zCoord < maxZ;
	}

	public double getAverageEdgeLength() { return (maxX - minX + maxY - minY + maxZ - minZ) / 3.0D; }

	public double calculateXOffset(AxisAlignedBB o, double dx)
	{
		if (o.maxY <= minY || o.minY >= maxY || o.maxZ <= minZ || o.minZ >= maxZ) return dx;
		if (dx > 0 && o.maxX <= minX && minX - o.maxX < dx) return minX - o.maxX;
		if (dx < 0 && o.minX >= maxX && maxX - o.minX > dx) return maxX - o.minX;
		return dx;
	}

	public double calculateYOffset(AxisAlignedBB o, double dy)
	{
		if (o.maxX <= minX || o.minX >= maxX || o.maxZ <= minZ || o.minZ >= maxZ) return dy;
		if (dy > 0 && o.maxY <= minY && minY - o.maxY < dy) return minY - o.maxY;
		if (dy < 0 && o.minY >= maxY && maxY - o.minY > dy) return maxY - o.minY;
		return dy;
	}

	public double calculateZOffset(AxisAlignedBB o, double dz)
	{
		if (o.maxX <= minX || o.minX >= maxX || o.maxY <= minY || o.minY >= maxY) return dz;
		if (dz > 0 && o.maxZ <= minZ && minZ - o.maxZ < dz) return minZ - o.maxZ;
		if (dz < 0 && o.minZ >= maxZ && maxZ - o.minZ > dz) return maxZ - o.minZ;
		return dz;
	}

	public boolean isVecInYZ(Vec3D v) { return v != null && v.yCoord >= minY && v.yCoord <= maxY && v.zCoord >= minZ && v.zCoord <= maxZ; }
	public boolean isVecInXZ(Vec3D v) { return v != null && v.xCoord >= minX && v.xCoord <= maxX && v.zCoord >= minZ && v.zCoord <= maxZ; }
	public boolean isVecInXY(Vec3D v) { return v != null && v.xCoord >= minX && v.xCoord <= maxX && v.yCoord >= minY && v.yCoord <= maxY; }

	/** Where the segment from -> to first enters this box, with the side it crosses, or null. */
	public MovingObjectPosition calculateIntercept(Vec3D from, Vec3D to)
	{
		Vec3D[] hits = {
			from.getIntermediateWithXValue(to, minX), from.getIntermediateWithXValue(to, maxX),
			from.getIntermediateWithYValue(to, minY), from.getIntermediateWithYValue(to, maxY),
			from.getIntermediateWithZValue(to, minZ), from.getIntermediateWithZValue(to, maxZ) };
		int[] sides = { 4, 5, 0, 1, 2, 3 };
		Vec3D best = null;
		int side = -1;
		for (int i = 0; i < 6; i++)
		{
			Vec3D v = hits[i];
			boolean in = i < 2 ? isVecInYZ(v) : (i < 4 ? isVecInXZ(v) : isVecInXY(v));
			if (in && (best == null || from.squareDistanceTo(v) < from.squareDistanceTo(best)))
			{
				best = v;
				side = sides[i];
			}
		}
		if (best == null) return null;
		return new MovingObjectPosition(0, 0, 0, side, best);
	}

	public String toString()
	{
		return "box[" + minX + ", " + minY + ", " + minZ + " -> " + maxX + ", " + maxY + ", " + maxZ + "]";
	}

	public AxisAlignedBB c(double x0, double y0, double z0, double x1, double y1, double z1) { return setBounds(x0, y0, z0, x1, y1, z1); }
	public void b(AxisAlignedBB o) { setBB(o); }
	public AxisAlignedBB d() { return copy(); }
	public AxisAlignedBB a(double x, double y, double z) { return addCoord(x, y, z); }
	public AxisAlignedBB b(double x, double y, double z) { return expand(x, y, z); }
	public AxisAlignedBB e(double x, double y, double z) { return contract(x, y, z); }
	public AxisAlignedBB c(double x, double y, double z) { return getOffsetBoundingBox(x, y, z); }
	public AxisAlignedBB d(double x, double y, double z) { return offset(x, y, z); }
	public boolean a(AxisAlignedBB o) { return intersectsWith(o); }
	public boolean a(Vec3D v) { return isVecInside(v); }
	public double c() { return getAverageEdgeLength(); }
	public double a(AxisAlignedBB o, double dx) { return calculateXOffset(o, dx); }
	public double b(AxisAlignedBB o, double dy) { return calculateYOffset(o, dy); }
	public double c(AxisAlignedBB o, double dz) { return calculateZOffset(o, dz); }
	public boolean b(Vec3D v) { return isVecInYZ(v); }
	public boolean c(Vec3D v) { return isVecInXZ(v); }
	public boolean d(Vec3D v) { return isVecInXY(v); }
	public MovingObjectPosition a(Vec3D from, Vec3D to) { return calculateIntercept(from, to); }
}
