/*
 * Draws a glowing textured quad that moves, shrinks with age and sheds FXSparkle effects, and
 * calls A() on its first contact. Each J_ tick copies o, p, q into l, m, n, then counts age,
 * moves, tests for a living entity inside a 0.3-block box and then checks the material at the new
 * block, changing blocks before calling A(). The render method a blends between l, m, n and o, p,
 * q by partialticks. moteParticleScale keeps the starting size so the render can rescale am each
 * frame without compounding.
 */
package thaumcraft.arcana;

import forge.MinecraftForgeClient;

import java.util.List;

import org.lwjgl.opengl.GL11;

import thaumcraft.Config;
import thaumcraft.FXSparkle;
import thaumcraft.ThaumCraftEvents;

import unnamed.ModLoader;
import unnamed.Material;
import unnamed.EntityLiving;
import unnamed.adg;
import unnamed.adz;
import unnamed.Vec3D;
import unnamed.MathHelper;
import unnamed.jg;
import unnamed.DamageSource;
import unnamed.Entity;
import unnamed.Block;
import unnamed.rt;
import unnamed.wd;
import unnamed.AxisAlignedBB;
import unnamed.World;
import unnamed.EntityPlayer;

public class EntityWaterOrb extends rt {

	float moteParticleScale;

	/**
	 * super gets zero for the last three arguments; r, s and t are then set to half of each color
	 * component plus jitter within ±0.033. e is 48 divided by a value in [0.7, 1.0), so after
	 * truncation it lies from 48 (random near 1) to 68 (random 0: 48/0.7 = 68.57).
	 */
	public EntityWaterOrb(World world, double x, double y, double z,Vec3D color) {
        super(world, x, y, z, 0.0D, 0.0D, 0.0D);
        
        
        ao = 0.2f;
        ap = 0.2f;
        aq = 0.7f + world.r.nextFloat() * 0.3f;
        an = 0.10f;
        r = color.a/2 + (world.r.nextFloat() - world.r.nextFloat()) * 0.033f;
        s = color.b/2 + (world.r.nextFloat() - world.r.nextFloat()) * 0.033f;
        t = color.c/2 + (world.r.nextFloat() - world.r.nextFloat()) * 0.033f;
        am = 1.0F;
        // Saved before any render changes am, so a always scales from this value.
        this.moteParticleScale = am;
        e = (int)(48.0D / (Math.random() * 0.3D + 0.7D));
        S = true;
    }

	
	/**
	 * Plays "random.fizz" at the block centre with pitch 2.6 ± 0.8, then eight "largesmoke"
	 * effects at random x and z inside the block, 1.2 above its base.
	 */
	protected void triggerLavaMixEffects(int x, int y, int z)
    {

        
            this.k.a((double)((float)x + 0.5F), (double)((float)y + 0.5F), (double)((float)z + 0.5F), "random.fizz", 0.5F, 2.6F + (this.k.r.nextFloat() - this.k.r.nextFloat()) * 0.8F);

            for (int i = 0; i < 8; ++i)
            {
                this.k.a("largesmoke", x + Math.random(), y + 1.2D, z + Math.random(), 0.0D, 0.0D, 0.0D);
            }
        
    }
	
	 @Override
	public void a(adz tessellator, float partialticks, float rotX, float rotXZ, float rotZ, float rotYZ, float rotXY)
	    {


	        float agescale = 0;

	        // Fraction of e reached by d; any value below 0.2 becomes 0.1, so with e = 60 and d =
	        // 6 the scale is 0.1, while d = 30 gives 0.5.
	        agescale = (float)this.d/this.e;
	        if (agescale<0.2f) agescale = 0.1f;

	        this.am = this.moteParticleScale*agescale;

	        // a() comes before the GL state changes, b() then a() wrap this quad, and b() runs
	        // again once state and texture are restored; keep that order when adding drawing
	        // steps.
	        tessellator.a();
    	    GL11.glPushMatrix();
    	    GL11.glDepthMask(false);
    	    GL11.glEnable(GL11.GL_BLEND);
    	    // GL_SRC_ALPHA with GL_ONE gives additive blending, and the depth mask is off so the
    	    // quad does not hide what lies behind it.
    	    GL11.glBlendFunc(770, 1);
    	    MinecraftForgeClient.bindTexture("/thaumcraft/resources/p_large.png");
    	    GL11.glColor4f(1.0F, 1.0F, 1.0F, 0.75F);
    	    float halfSize = 0.5f*am;
	        // l, m, n hold the values o, p, q had at the start of the last J_, so this blends from
	        // there to the current ones.
	        float x = (float)(this.l + (this.o - this.l) * (double)partialticks - ar);
	        float y = (float)(this.m + (this.p - this.m) * (double)partialticks - as);
	        float z = (float)(this.n + (this.q - this.n) * (double)partialticks - at);
	        tessellator.b();
	        tessellator.b(240);
	        tessellator.a(ao, ap, aq, 0.5F);
	        tessellator.a((double)(x - rotX * halfSize - rotYZ * halfSize), (double)(y - rotXZ * halfSize), (double)(z - rotZ * halfSize - rotXY * halfSize), 0, 1);
	        tessellator.a((double)(x - rotX * halfSize + rotYZ * halfSize), (double)(y + rotXZ * halfSize), (double)(z - rotZ * halfSize + rotXY * halfSize), 1, 1);
	        tessellator.a((double)(x + rotX * halfSize + rotYZ * halfSize), (double)(y + rotXZ * halfSize), (double)(z + rotZ * halfSize + rotXY * halfSize), 1, 0);
	        tessellator.a((double)(x + rotX * halfSize - rotYZ * halfSize), (double)(y - rotXZ * halfSize), (double)(z + rotZ * halfSize - rotXY * halfSize), 0, 0);
	        tessellator.a();
	        GL11.glDisable(GL11.GL_BLEND);
	        GL11.glDepthMask(true);
	        GL11.glPopMatrix();
	        GL11.glBindTexture(GL11.GL_TEXTURE_2D, ModLoader.getMinecraftInstance().p.b("/particles.png"));
	        tessellator.b();
	}
    
    public void setGravity(float grav)
    {
    	this.an = grav;
    }
    
    @Override
    public void J_()
    {
    	EntityPlayer player = ModLoader.getMinecraftInstance().h;
    	int visibleDistance = 50;
    	// The limit drops to 25 when that option flag is false or Config.lowGfx is set.
    	if (! ModLoader.getMinecraftInstance().A.j || Config.lowGfx) {visibleDistance=25;}
    	
		if (player.g(o, p, q )>visibleDistance){
			// A() does not return from J_, so the rest of the tick still runs.
			this.A();
		}
    	 
    	 
        this.l = this.o;
        this.m = this.p;
        this.n = this.q;

        // The post-increment compares the value before it is raised.
        if (this.d++ >= this.e)
        {
            this.A();
        }


        // One tick in five on average adds a sparkle within ±0.1 of o, p, q, aimed along r, s, t.
        if (U.nextInt(5)==0) {
	        double xx = o+(U.nextFloat()-U.nextFloat())*0.1f;
	        double yy = p+(U.nextFloat()-U.nextFloat())*0.1f;
	        double zz = q+(U.nextFloat()-U.nextFloat())*0.1f;
        	FXSparkle sparkle = new FXSparkle(this.k, xx, yy, zz, xx+this.r, yy+this.s, zz+this.t, 0.5f, U.nextBoolean() ? 2 : 6, 2+U.nextInt(2));
        	sparkle.setGravity(0.05f);
        	ModLoader.getMinecraftInstance().j.a(sparkle);
        }

        
        // setGravity changes how much s falls each tick; with the default an of 0.1 it drops by
        // 0.004.
        this.s -= 0.04D * (double)this.an;
        this.b(this.r, this.s, this.t);
        
        if (this.z)
        {
            this.r *= 0.699999988079071D;
            this.t *= 0.699999988079071D;
        }
        
        // collide with entity
        List hits = this.k.b(this, AxisAlignedBB.b(this.o - 0.15d, this.p - 0.15d, this.q - 0.15d, this.o + 0.15d, this.p + 0.15d, this.q + 0.15d));
        // Only the first entry in the list is examined, and it must be living but not a player, an
        // EntityTravelingTrunk or a wd.
        if (hits.size()>0 && hits.get(0) instanceof EntityLiving && !(hits.get(0) instanceof EntityPlayer) && !(hits.get(0) instanceof EntityTravelingTrunk) && !(hits.get(0) instanceof wd)) {
        	int damage = 1;
        	if (hits.get(0) instanceof adg || hits.get(0) instanceof jg) damage = 5;
        	try {
        		// Sets field index 2 of the jg to 0 by reflection; any exception is ignored, so
        		// damage still follows.
        		if (hits.get(0) instanceof jg) ModLoader.setPrivateValue(jg.class, (jg)hits.get(0), 2, 0);
			} catch (Exception e) {
				
			}
        	
        	
        	((Entity)hits.get(0)).a(DamageSource.a(ModLoader.getMinecraftInstance().h), damage);
        	// Registers the hit entity with ThaumCraftEvents using 1, 4000, 1, 1 before A() is
        	// called.
        	ThaumCraftEvents.addEntityToWatchList((EntityLiving) hits.get(0), 1, 1000*4, 1,1);
        	this.A();
        }
        
        
        
        Material mat = this.k.f(MathHelper.c(this.o), MathHelper.c(this.p), MathHelper.c(this.q));
        // mat.d() is tested before mat.a(), so a material for which both hold takes this branch.
        if (mat.d())
        {
        	int meta = this.k.e(MathHelper.c(this.o), MathHelper.c(this.p), MathHelper.c(this.q));
        	if (mat == Material.h )
        	{
        		// Metadata 0 gives Block.ap and 1 to 4 give Block.w; higher values leave the block
        		// unchanged, but the fizz and smoke still play.
        		if (meta == 0) this.k.g(MathHelper.c(this.o), MathHelper.c(this.p), MathHelper.c(this.q),Block.ap.bO);
        		else if (meta<=4) this.k.g(MathHelper.c(this.o), MathHelper.c(this.p), MathHelper.c(this.q),Block.w.bO);
        		triggerLavaMixEffects(MathHelper.c(this.o), MathHelper.c(this.p), MathHelper.c(this.q));
        	}
        	else if (mat == Material.g )
        	{
        		if (meta == 0) this.k.g(MathHelper.c(this.o), MathHelper.c(this.p), MathHelper.c(this.q),Block.aT.bO);
        		else this.k.d(MathHelper.c(this.o), MathHelper.c(this.p), MathHelper.c(this.q),Block.A.bO,9);
        	}
        	this.A();
        }
        else 
        if (mat.a())
        {
        	// Material at the block from the previous tick, which the fallback cases below change
        	// instead of the current block.
        	Material prevMat = this.k.f(MathHelper.c(this.l), MathHelper.c(this.m), MathHelper.c(this.n));
        	
        	
        	if (this.k.a(MathHelper.c(this.o), MathHelper.c(this.p), MathHelper.c(this.q))==Block.aA.bO)
        	{
        		this.k.f(MathHelper.c(this.o), MathHelper.c(this.p), MathHelper.c(this.q),7);
        		this.k.a("splash", MathHelper.c(this.o) + U.nextFloat(), (double)(MathHelper.c(this.p) + 1), MathHelper.c(this.q) + U.nextFloat(), 0.0D, 0.0D, 0.0D);
        	} 
        	else
        	if (mat == Material.o)
        	{
        		this.k.g(MathHelper.c(this.o), MathHelper.c(this.p), MathHelper.c(this.q),Block.v.bO);
        		this.k.a("splash", MathHelper.c(this.o) + U.nextFloat(), (double)(MathHelper.c(this.p) + 1), MathHelper.c(this.q) + U.nextFloat(), 0.0D, 0.0D, 0.0D);
        	} 
        	else 
        	{
	        	// Block.A with value 9 is placed where the orb was on the previous tick.
	        	if (prevMat==Material.a && mat != Material.u)
	        	{
	        		this.k.d(MathHelper.c(this.l), MathHelper.c(this.m), MathHelper.c(this.n),Block.A.bO,9);
	        		this.k.a((double)(MathHelper.c(this.l) + 0.5F), (double)(MathHelper.c(this.m) + 0.5F), (double)((float)MathHelper.c(this.n) + 0.5F), "random.splash", 0.3F, 1.0F + (this.U.nextFloat() - this.U.nextFloat()) * 0.4F);
	        	}
	        	else if (prevMat==Material.n)
	        	{
		        	this.k.g(MathHelper.c(this.l), MathHelper.c(this.m), MathHelper.c(this.n),0);
		        	this.k.a((double)(MathHelper.c(this.l) + 0.5F), (double)(MathHelper.c(this.m) + 0.5F), (double)((float)MathHelper.c(this.n) + 0.5F), "random.splash", 0.3F, 1.0F + (this.U.nextFloat() - this.U.nextFloat()) * 0.4F);
	        	}
        	}
        	this.A();
        }        
    }    
}
