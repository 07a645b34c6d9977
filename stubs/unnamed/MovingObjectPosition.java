// Stand-in for the game's ray-trace hit (MovingObjectPosition, obfuscated pl).
package unnamed;

public class MovingObjectPosition
{
	public EnumMovingObjectType typeOfHit, a;
	public int blockX, blockY, blockZ, sideHit;
	public int b, c, d, e;
	public Vec3D hitVec, f;
	public Entity entityHit, g;

	public MovingObjectPosition(int x, int y, int z, int side, Vec3D hit)
	{
		typeOfHit = a = EnumMovingObjectType.TILE;
		blockX = b = x;
		blockY = c = y;
		blockZ = d = z;
		sideHit = e = side;
		hitVec = f = new Vec3D(hit.xCoord, hit.yCoord, hit.zCoord);
	}

	public MovingObjectPosition(Entity entity)
	{
		typeOfHit = a = EnumMovingObjectType.ENTITY;
		entityHit = g = entity;
		hitVec = f = new Vec3D(entity.o, entity.p, entity.q);
	}
}
