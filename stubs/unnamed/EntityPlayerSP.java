// Stand-in for the game's client player (EntityPlayerSP, obfuscated vq).
package unnamed;

public class EntityPlayerSP extends EntityPlayer
{
	public final MovementInput movementInput = new MovementInput(), a = movementInput;
	/** Ground and air speed factors the boots set. */
	public float speedOnGround = 0.1F, speedInAir = 0.02F;

	public EntityPlayerSP(World world)
	{
		super(world);
	}

	/** Walks by the movement keys at the walk speed, jumps from the ground, then the living update. */
	public void e()
	{
		float strafe = movementInput.a, forward = movementInput.b;
		if (strafe != 0.0F || forward != 0.0F)
		{
			float speed = this.z ? speedOnGround : speedInAir;
			double yaw = Math.toRadians(rotationYaw);
			this.r += (strafe * Math.cos(yaw) - forward * Math.sin(yaw)) * speed;
			this.t += (forward * Math.cos(yaw) + strafe * Math.sin(yaw)) * speed;
		}
		if (movementInput.d && this.z && jumpTicks == 0)
		{
			this.s = 0.42D;
			jumpTicks = 10;
		}
		super.e();
	}
}
