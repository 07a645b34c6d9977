// Stand-in for the game's particle base (EntityFX, obfuscated rt): position, motion, colour, scale and age; a tick ages and moves it, rendering draws nothing.
package unnamed;

public class rt extends Entity
{
	public int particleTextureIndex, a;
	public float b, c;
	// Age and lifetime; the tick reads these, so they carry the one name the mod uses (d, e), as gravity (an).
	public int d, e;
	public float an;
	// Scale and colour under both names: the mod writes one or the other, nothing reads them.
	public float particleScale, am;
	public float particleRed, ao, particleGreen, ap, particleBlue, aq;
	public static double interpPosX, ar, interpPosY, as, interpPosZ, at;

	public rt(World world, double x, double y, double z)
	{
		super(world);
		setSize(0.2F, 0.2F);
		yOffset = J / 2.0F;
		setPosition(x, y, z);
		particleRed = ao = particleGreen = ap = particleBlue = aq = 1.0F;
		particleScale = am = (U.nextFloat() * 0.5F + 0.5F) * 2.0F;
		e = (int)(4.0F / (U.nextFloat() * 0.9F + 0.1F));
	}

	public rt(World world, double x, double y, double z, double vx, double vy, double vz)
	{
		this(world, x, y, z);
		// The game adds random spread to this motion and rescales it; here it stays as given.
		r = vx;
		s = vy;
		t = vz;
	}

	// Ages the particle (dead past its lifetime), falls by its gravity and moves by its motion.
	public void J_()
	{
		l = o;
		m = p;
		n = q;
		if (d++ >= e)
		{
			setDead();
		}
		s -= 0.04D * an;
		moveEntity(r, s, t);
		// The game also slows x and z by 0.7 on the ground; this stub does not.
		r *= 0.98D;
		s *= 0.98D;
		t *= 0.98D;
	}

	public void renderParticle(adz tessellator, float partialTicks, float rotX, float rotXZ, float rotZ, float rotYZ, float rotXY)
	{
		a(tessellator, partialTicks, rotX, rotXZ, rotZ, rotYZ, rotXY);
	}

	public void a(adz tessellator, float partialTicks, float rotX, float rotXZ, float rotZ, float rotYZ, float rotXY)
	{
	}

	public int getFXLayer()
	{
		return n();
	}

	public int n()
	{
		return 0;
	}

	public void setRBGColorF(float r, float g, float bl)
	{
		particleRed = ao = r;
		particleGreen = ap = g;
		particleBlue = aq = bl;
	}

	public void b(float r, float g, float bl)
	{
		setRBGColorF(r, g, bl);
	}

	public void setParticleTextureIndex(int index)
	{
		particleTextureIndex = a = index;
	}

	public void c(int index)
	{
		setParticleTextureIndex(index);
	}

	public rt multiplyVelocity(float factor)
	{
		r *= factor;
		s = (s - 0.1D) * factor + 0.1D;
		t *= factor;
		return this;
	}

	public rt c(float factor)
	{
		return multiplyVelocity(factor);
	}

	public rt func_405_d(float scale)
	{
		setSize(0.2F * scale, 0.2F * scale);
		particleScale = am = particleScale * scale;
		return this;
	}

	public rt d(float scale)
	{
		return func_405_d(scale);
	}

	public boolean canTriggerWalking()
	{
		return false;
	}

	public boolean canAttackWithItem()
	{
		return false;
	}
}
