// Stand-in for BuildCraft's six directions plus unknown (buildcraft.api.Orientations).
package buildcraft.api;

public enum Orientations
{
	YNeg, YPos, ZNeg, ZPos, XNeg, XPos, Unknown;

	public Orientations reverse()
	{
		switch (this)
		{
			case YNeg: return YPos;
			case YPos: return YNeg;
			case ZNeg: return ZPos;
			case ZPos: return ZNeg;
			case XNeg: return XPos;
			case XPos: return XNeg;
			default: return Unknown;
		}
	}
}
