/*
 * Runs the mod's per-tick and event work through the client Minecraft instance. pollAura selects
 * the player's aura chunk from mod_ThaumCraft.AuraHM, which is keyed by (x, z, dimension) lists,
 * and updateAura evolves those chunks in budgeted passes. checkInventory condenses worn and
 * carried items into a short[5] that handleBoots reads, while handleEnchants applies armor
 * enchantments and spends aura vis on repairs. Attacks reported to onEntityInteract queue entities
 * in the static entityWatchList, which handleWatchedEntities works through until each entry
 * expires. The chunk-load callbacks keep chunks around special tiles in SpecialTileHM active and
 * refuse to unload them.
 */
package thaumcraft;

import forge.IChunkLoadHandler;
import forge.IEntityInteractHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.client.Minecraft;

import thaumcraft.api.IVisRepairable;
import thaumcraft.world.EntitySkeletonAlly;

import unnamed.ModLoader;
import unnamed.TCEnchantmentHelper;
import unnamed.ThaumCraftCore;
import unnamed.Potion;
import unnamed.ItemStack;
import unnamed.EntityList;
import unnamed.Chunk;
import unnamed.EntityLiving;
import unnamed.ais;
import unnamed.ajn;
import unnamed.PotionEffect;
import unnamed.dd;
import unnamed.MathHelper;
import unnamed.mod_ThaumCraft;
import unnamed.Entity;
import unnamed.sj;
import unnamed.EntityPlayerSP;
import unnamed.AxisAlignedBB;
import unnamed.World;
import unnamed.EntityPlayer;

/**
 * The instance fields keep jump and fall state between handleBoots calls, so the same instance
 * must be reused from tick to tick.
 */
public class ThaumCraftEvents implements IEntityInteractHandler,IChunkLoadHandler
{
	
	/**
	 * Uses the player's ae and ag values as chunk coordinates and makes the matching aura chunk of
	 * this dimension currentAura. When no chunk is found, it asks GenerateAura for one and reads
	 * the map a second time.
	 */
	public void pollAura(World world, EntityPlayer entityPlayer)
	{
		if (mod_ThaumCraft.currentAura==null)
		{
			mod_ThaumCraft.currentAura = new SIAuraChunk();
		}
		int auraX = entityPlayer.ae;
		int auraZ = entityPlayer.ag;
		SIAuraChunk ac = (SIAuraChunk)mod_ThaumCraft.AuraHM.get(Arrays.asList(auraX,auraZ,ThaumCraftCore.getDimension(world)));
		if (ac!=null)
		{
			mod_ThaumCraft.currentAura = ac;
		}else
		{
			// Shifting by 4 turns chunk coordinates into block coordinates, e.g. chunk 3 becomes
			// block 48. The key built with Arrays.asList matches map keys by list equality of the
			// Integers.
			ThaumCraftCore.GenerateAura(world, world.r, auraX<<4, auraZ<<4);
			mod_ThaumCraft.currentAura = (SIAuraChunk)mod_ThaumCraft.AuraHM.get(Arrays.asList(auraX,auraZ,ThaumCraftCore.getDimension(world)));

		}
		
	}
	
	/**
	 * This is the minimum vis gap before vis flows in from a neighbour; with an auraMax of 750 it
	 * would be 100. Taint uses three quarters of it.
	 */
	public short margin = (short)(Config.auraMax/7.5f) ;
	private float targetFog;
	
	/**
	 * Runs a round-robin pass over the aura chunks of the current dimension. Each chunk is handled
	 * once per pass and then flagged updated, and a new pass starts only when a call finds no
	 * unflagged chunk. The method returns at once while the Minecraft instance's o flag is set.
	 */
	public void updateAura(World worldObj)
	{
		if (ModLoader.getMinecraftInstance().o) return;
		Collection ap = mod_ThaumCraft.AuraHM.values();
		boolean noupdates = true;
		// This is the chunk budget per call, size/200: 1000 chunks give 5. Below 200 chunks it is
		// 0, yet the pre-decrement test below still lets exactly one chunk through.
		int counter = mod_ThaumCraft.AuraHM.size()/200;
		Iterator iter = ap.iterator(); 
		while (iter.hasNext()) 
		{ 
			SIAuraChunk auraChunk = (SIAuraChunk)iter.next();
			
			if (auraChunk.updated || auraChunk.dimension!=ThaumCraftCore.getDimension(worldObj)) continue;
			noupdates = false;
			
			auraChunk.updated = true;
			// The snapshot is taken before any change, so the previous values hold the state at
			// the start of this chunk's update.
			auraChunk.previousVis = auraChunk.vis;
			auraChunk.previousTaint = auraChunk.taint;
			
			// Vibes are capped at 100 because each is compared with nextInt(100) as a percentage
			// chance.
			if (auraChunk.goodVibes>100) auraChunk.goodVibes = 100;
			if (auraChunk.badVibes>100) auraChunk.badVibes = 100;
			
			// Strong bad vibes with no good vibes drain one vis and five bad vibes per pass.
			if (auraChunk.badVibes>50 && auraChunk.goodVibes==0) 
			{
				auraChunk.vis--;
				auraChunk.badVibes-=5;
			}
			
			// Good and bad vibes cancel each other one for one.
			if (auraChunk.badVibes>0 && auraChunk.goodVibes>0)
			{
				auraChunk.goodVibes--;
				auraChunk.badVibes--;
			}
			
			// The chance of gaining vis is goodVibes percent. The cost in good vibes grows with
			// the current vis and is at least 1: with auraMax 750 and vis 300, it costs 300/75 =
			// 4.
			if ( worldObj.r.nextInt(100) < auraChunk.goodVibes && auraChunk.goodVibes > 0)
			{
				auraChunk.vis++;
				auraChunk.goodVibes -= Math.max(1, auraChunk.vis/(Config.auraMax/10));
			}
			
			// Taint follows the same rule, paid from bad vibes and scaled by the current taint.
			if ( worldObj.r.nextInt(100) < auraChunk.badVibes && auraChunk.badVibes > 0)
			{
				auraChunk.taint++;
				auraChunk.badVibes -= Math.max(1, auraChunk.taint/(Config.auraMax/10));
			}
		
			
			// Visits the four orthogonal neighbours in the same dimension and skips any that are
			// missing from the map.
			for (int side = 0; side < 4; side++)
			{
				int auraX = auraChunk.x;
				int auraZ = auraChunk.z;
				switch(side)
				{
				case 0:
					auraX++;
					break;
				case 1:
					auraX--;
					break;
				case 2:
					auraZ++;
					break;
				case 3:
					auraZ--;
					break;
				}
				SIAuraChunk neighbour = (SIAuraChunk)mod_ThaumCraft.AuraHM.get(Arrays.asList(auraX,auraZ,ThaumCraftCore.getDimension(worldObj)));
				if (neighbour!=null)
				{
					// Pulls vis from a neighbour when its surplus exceeds margin. The amount moved
					// is the gap as a fraction of auraMax times 10, at least 1: with auraMax 750,
					// a neighbour at 600 and this chunk at 300 give 300/750*10 = 4. Only this
					// chunk passes through the bounds step afterwards.
					if (neighbour.vis>auraChunk.vis+(margin) && auraChunk.vis<Config.auraMax && neighbour.vis>0)
					{
						int val = (int)Math.max(1f, (float)(neighbour.vis-auraChunk.vis)/(float)Config.auraMax*10f);
						auraChunk.vis+=val;
						neighbour.vis -= val;
					}
					if (neighbour.taint>auraChunk.taint+(margin*.75F) && auraChunk.taint<Config.auraMax && neighbour.taint>0) 
					{
						int val = (int)Math.max(1f, (float)(neighbour.taint-auraChunk.taint)/(float)Config.auraMax*10f);
						auraChunk.taint+=val;
						neighbour.taint -= val;
					}
					// Boost moves one point at a time into this chunk, only from neighbours above
					// 50 and only while this chunk is below 100.
					if 	(neighbour.boost>auraChunk.boost && neighbour.boost>50 && auraChunk.boost<100)
					{
						auraChunk.boost++;
						neighbour.boost--;
					} 
				}
			}
			
			// After all changes, each value goes through MathHelper.a with lower bound 0 and an
			// upper bound of auraMax or 100, and is then cast back to short.
			auraChunk.vis = (short)MathHelper.a(auraChunk.vis, 0, Config.auraMax);
			auraChunk.taint = (short)MathHelper.a(auraChunk.taint, 0, Config.auraMax);
			auraChunk.goodVibes = (short)MathHelper.a(auraChunk.goodVibes, 0, 100);
			auraChunk.badVibes = (short)MathHelper.a(auraChunk.badVibes, 0, 100);
			
			// A chunk more than half tainted is passed to taintifyChunk on every pass that
			// processes it.
			if (auraChunk.taint>(Config.auraMax/2))
			{
				ThaumCraftCore.taintifyChunk(worldObj, auraChunk);
			}			
			
			// Because the counter is pre-decremented, at least one chunk is processed even when
			// the counter starts at 0.
			if (--counter<=0)
			{
				break;
			}
		} 
		// When every chunk of this dimension already carries the updated flag, the flags are
		// cleared so the next call starts a new pass. A call that does this changes nothing else.
		if (noupdates && mod_ThaumCraft.AuraHM.size()>0)
		{
			Iterator iter2 = ap.iterator(); 
			while (iter2.hasNext())
			{ 
				SIAuraChunk auraChunk = (SIAuraChunk)iter2.next();
				if (auraChunk.dimension!=ThaumCraftCore.getDimension(worldObj)) continue;
				auraChunk.updated = false;
			}
		}
	}

	/**
	 * Builds a five-slot array in which -1 means absent. Slot 0 holds the detector level, slot 1
	 * the boot kind (0, 1 or 2) that handleBoots reads, slot 2 the goggles, slot 3 the compass and
	 * slot 4 the mask; the set slots are 1 unless stated otherwise.
	 */
	public short[] checkInventory(World worldObj, EntityPlayer player)
	{
		short[] inv = new short[5];
		inv[0]=-1;
		inv[1]=-1;
		inv[2]=-1;
		inv[3]=-1;
		inv[4]=-1;
		dd ih = player.aq;
		for (int l = 0; l < ih.e.size(); l++)
        {
			if (ih.b(l).c())
			{
				ItemStack stk = player.aq.b(l).b();
				if (stk.c==mod_ThaumCraft.itemVisDetector.bQ)
				{
		        	// Detector i() values combine. Holding 1 and then 0 first sets 1, because -1 <
		        	// 1, and the 0 then finds 1 and gives 2; the reverse order also gives 2. A
		        	// value of 2 gives 3, and otherwise the highest value seen is kept.
		        	if (stk.i()==0 && inv[0]==1) inv[0] = 2;
		        	else if (stk.i()==1 && inv[0]==0) inv[0] = 2;
		        	else if (stk.i()==2) inv[0] = 3;
		        	else if (inv[0]<stk.i()) inv[0] = (short) stk.i();
				}
				if (stk.c==mod_ThaumCraft.itemVoidCompass.bQ)
				{
					inv[3] = 1;
				}
			}
    	}  
    	// Armor slot 0 is compared with three boot items in turn, and inv[1] records which one
    	// matched.
    	if (player.ap.f(0)!=null)
        {
    		if (player.ap.f(0).a().bQ==mod_ThaumCraft.itemBootsStriding.bQ)
    		{
    			inv[1] = 0;
    		} else 
    		if (player.ap.f(0).a().bQ==mod_ThaumCraft.itemBootsSeven.bQ)
    		{
    			inv[1] = 1;
    		} else 
    		if (player.ap.f(0).a().bQ==mod_ThaumCraft.itemBootsStomp.bQ)
    		{
    			inv[1] = 2;
    		}
        }
    	if (player.ap.f(3)!=null)
        {
    		// Goggles in slot 3 override any detector result with 3 and also set slot 2.
    		if (player.ap.f(3).a().bQ==mod_ThaumCraft.itemVisGoggles.bQ)
    		{
    			inv[0] = 3;
    			inv[2] = 1;
    		}
    		if (player.ap.f(3).a().bQ==mod_ThaumCraft.itemMaskCruelty.bQ)
    		{
    			inv[4] = 1;
    		}
        }
    	return inv;
	}
	
	/**
	 * prevOnGround keeps player.z from the previous call. stompCooldown counts calls down from 50
	 * after a stomp. playedFire limits the ignite sound to one per descent, startedJump blocks a
	 * second boost until landing, and fallCount accumulates growth in M.
	 */
	private boolean prevOnGround = true;
	private int stompCooldown = 0;
	private boolean playedFire = false;
	private boolean startedJump = false;
	private float fallCount = 0f;
	/**
	 * Takes the array from checkInventory, and inv[1] chooses the jump parameters. Any other boot
	 * value, or a mounted carpet, sets the speed values to 0.1, 0.02 and 0.5 instead.
	 */
	public void handleBoots(EntityPlayerSP player,short [] inv)
	{
		Minecraft mc = ModLoader.getMinecraftInstance();
		if (stompCooldown>0) stompCooldown--;
		int jumpTicks = 0;
		try
		{
			// Private field 78 of EntityLiving, its jump cooldown, is read by reflection; if that fails, jumpTicks stays 0.
			jumpTicks = (Integer)ModLoader.getPrivateValue(EntityLiving.class, player, 78);
		}catch(Exception e){}
		if (!mod_ThaumCraft.carpetMounted && (inv[1]==0 || inv[1]==1 || inv[1]==2))
		{
			// The defaults serve boot kind 0. Kinds 1 and 2 raise the amount added to s, its cap
			// jMax, the movement value and fMod.
			float jMod = 0.3f;
			float jMovMod = 0.04F;
			float jMax = 0.85F;
			int fMod = 2;
			if (inv[1]==1)
			{
				jMod = 0.75f;
				fMod = 3;
				jMovMod = 0.075F;
				jMax = 1.55F;
			} else if (inv[1]==2)
			{
				jMod = 0.80f;
				fMod = 3;
				jMovMod = 0.075F;
				jMax = 1.6F;
			} 
			
			// The jump boost fires once per jump: only with no fall counted, jumpTicks equal to 10 and no
			// jump already started. startedJump is cleared only on landing.
			if ( ( player.a.d ) && (fallCount==0 && jumpTicks==10) && !player.a.e && !startedJump)
			{
				// Adds jMod to s and caps the result at jMax: kind 1 starting from an s of 0.5
				// gives 1.25, which is under the cap of 1.55.
				player.s+=jMod;
				if (player.s>jMax) player.s= jMax;
				player.c(0.05f*fMod);
				playedFire = false;
				startedJump = true;
			}
			
			ThaumCraftCore.setPlayerSpeed(player, 0.15F, jMovMod, 1.0F);
			
			// Adds the growth of M since the last call to fallCount, then sets M to
			// fallCount/fMod. With fMod 2, M growing from 0 to 4 gives fallCount 4 and M 2; M then
			// growing to 3 adds 1, giving 5 and 2.5.
			fallCount += (player.M-(fallCount/fMod));
			player.M = (fallCount/fMod);
			
			// Only boot kind 2 gets the stomp, and only after a boosted jump.
			if (inv[1]==2 && startedJump)
			{
				// While a.e holds, z is false and s is negative, s is multiplied by 1.09 on each
				// call and flame particles appear. The sound plays only on the first such call.
				if (stompCooldown==0 && player.a.e 
						&& !player.z
						&& player.s < 0.0D 
					)
				{
					player.s*=1.09f;
					
					if (!playedFire)
					{
						mc.f.a(player, "fire.ignite", 1.0F, mc.f.r.nextFloat() * 0.4F + 0.8F);
					}
					
					mc.f.a("flame", player.o + (mc.f.r.nextFloat() - mc.f.r.nextFloat()) * 0.4F, player.p - 1.5D, player.q + (mc.f.r.nextFloat() - mc.f.r.nextFloat()) * 0.4F, 0.0D, 0.0D, 0.0D);
					
					playedFire = true;
				}
	
	        	
	        	// Fires on the first call where z turns true after being false, with fallCount
	        	// above 3, jumpTicks below 1 and no cooldown running.
	        	if ( stompCooldown==0 && player.a.e
	        			&& player.s<0f
	        			&& player.z
	        			&& !prevOnGround
	        			&& jumpTicks<1
	        			&& fallCount>3f
	        			) 
	        	{
	        		// Calls mc.f.a with 2 at the player's position. It then calls e(3) on each
	        		// EntityLiving that b returns for a box from 2 below to 3 above the player on
	        		// each axis. The boots receive a(1, player) and the cooldown restarts at 50
	        		// calls.
	        		mc.f.a(player, player.o, player.p, player.q,2f);
	                List list = mc.f.b(player, AxisAlignedBB.b(player.o - 2.0D, player.p - 2.0D, player.q - 2.0D, player.o + 3.0D, player.p + 3.0D, player.q + 3.0D));
	                for (int j = 0; j < list.size(); j++)
	                {
	                    if (list.get(j) instanceof EntityLiving)
	                    {
	                        ((EntityLiving)list.get(j)).e(3);
	                    }
	                }
	                if (inv[1]>=0 && player.ap.f(0)!=null)
	                	player.ap.f(0).a(1, player);
	                stompCooldown = 50;
	        	} 
			} 
        	// The value is stored after the stomp test so that the next call can see z change.
        	prevOnGround = player.z;
		} else
		{
			ThaumCraftCore.setPlayerSpeed(player, 0.1F, 0.02F, 0.5F);
		}   
		
		// Landing resets fallCount and startedJump whether or not boots are worn.
		if (player.z)
		{
			fallCount=0f;
			startedJump = false;
		} 
        
	}
	
	/**
	 * Each entry is a four-element list. onEntityInteract adds types 0, 1 and 3, and
	 * handleWatchedEntities also handles type 2.
	 */
	static ArrayList entityWatchList = new ArrayList(); //entity, type (0=soullust, 1=frozen), expiry time, level
	
	/**
	 * Entries match on the entity's f field and on type. With a match, mode 0 keeps the old entry,
	 * mode 1 replaces it with an expiry of now plus duration, and mode 2 appends a second entry.
	 * Without a match every mode appends, and any other mode value just keeps searching.
	 */
	public static void addEntityToWatchList(EntityLiving en,int type,long duration,int mode,int level)
	{
		for (int a=0;a<entityWatchList.size();a++)
		{
			List el = (List)entityWatchList.get(a);
			EntityLiving watched = (EntityLiving)el.get(0);
			int watchedType = (Integer)el.get(1);
			if (watched.f==en.f && watchedType==type)
			{
				if (mode==0) 
				{
					return;
				} else
				if (mode==1)
				{
					entityWatchList.set(a, Arrays.asList(en,type,duration+System.currentTimeMillis(),level));
					return;
				} else
				if (mode==2)
				{
					break;
				}
			} 
		}
		entityWatchList.add(Arrays.asList(en,type,duration+System.currentTimeMillis(),level));
		
	}
	
	/**
	 * This is the earliest time in milliseconds for the next repair pass, so the pass runs at most
	 * once every 2000 ms.
	 */
	static long repairTimer = 0;
	
	/**
	 * Reads the enchantment levels from ap on every call. Swimming, while H() holds and a.b is
	 * positive, calls a(...) with input scaled by 0.2 per level. Striding passes 1 + 0.2 per level
	 * to boostPlayerSpeed, so level 2 gives 1.4.
	 */
	public static void handleEnchants(World worldObj, EntityPlayerSP player)
	{	
		
		int swim = TCEnchantmentHelper.getSwimming(player.ap);
		int stride = TCEnchantmentHelper.getStriding(player.ap);
		
		
		if (swim>0) {
	        if (player.H())
	        {       
	        	if(player.a.b > 0.0F){
	        		float fmod = 0.2f*swim;
	        		player.a(player.a.a*fmod, player.a.b*fmod, 0.04F);
	        		worldObj.a("bubble", player.o + worldObj.r.nextFloat() - worldObj.r.nextFloat() - player.r * 0.25D, player.p - worldObj.r.nextFloat(), player.q + worldObj.r.nextFloat() - worldObj.r.nextFloat() - player.t * 0.25D, player.r, player.s, player.t);
	        	}
	        }
		}
		
		if (stride>0)
		{
			float speed = 1.0F + (stride*0.2F);
			ThaumCraftCore.boostPlayerSpeed(player, speed);
		}
		
		// Lowers i() by one on each eligible stack in the four armor slots and the 36 slots of a,
		// drawing on the aura chunk at the player's block position shifted by 4. Vis is charged
		// only when the new value is even, so two repairs cost one vis. Nothing is repaired while
		// that chunk is missing or has no vis.
		if (repairTimer < System.currentTimeMillis())
		{
			repairTimer = System.currentTimeMillis()+2000;
			
			for (int a=0;a<4;a++) {
				int repair = TCEnchantmentHelper.getEnchantmentLevel(Config.enchRepair,player.ap.f(a));
				if (repair>0 && player.ap.f(a)!=null && player.ap.f(a).i()>0 && (player.ap.f(a).a() instanceof IVisRepairable || player.ap.f(a).a().isRepairable() ))
				{
					int auraX = ((int)player.o)>>4;
					int auraZ = ((int)player.q)>>4;
					SIAuraChunk ac = (SIAuraChunk)mod_ThaumCraft.AuraHM.get(Arrays.asList(auraX,auraZ,ThaumCraftCore.getDimension(worldObj)));
					if (ac!=null && ac.vis>0)
					{
						player.ap.f(a).b(player.ap.f(a).i()-1);
						 if (player.ap.f(a).i()%2==0) ac.vis--;
					}
				}
			}
			for (int a=0;a<36;a++) {
				int repair = TCEnchantmentHelper.getEnchantmentLevel(Config.enchRepair,player.ap.a[a]);
				if (repair>0 && player.ap.a[a]!=null && player.ap.a[a].i()>0 && (player.ap.a[a].a() instanceof IVisRepairable || player.ap.a[a].a().isRepairable() ))
				{
					int auraX = ((int)player.o)>>4;
					int auraZ = ((int)player.q)>>4;
					SIAuraChunk ac = (SIAuraChunk)mod_ThaumCraft.AuraHM.get(Arrays.asList(auraX,auraZ,ThaumCraftCore.getDimension(worldObj)));
					if (ac!=null && ac.vis>0)
					{
						player.ap.a[a].b(player.ap.a[a].i()-1);
						 if (player.ap.a[a].i()%2==0) ac.vis--;
					}
				}
			}
		}
	}
	
	/**
	 * Only attacks have an effect, using levels from ais.a applied to player.av(). The method
	 * returns true in every case.
	 */
	public boolean onEntityInteract(EntityPlayer player, Entity entity, boolean attack)
	{	
		World worldObj = ModLoader.getMinecraftInstance().f;
		if(attack)
		{
			int vamp = ais.a(Config.enchVamp, player.av());
			int soul = ais.a(Config.enchSoul, player.av());
			int ice = ais.a(mod_ThaumCraft.iceaspect.w, player.av());
			int venom = ais.a(mod_ThaumCraft.venomaspect.w, player.av());
			int relic = ais.a(Config.enchRelic, player.av());
			
			// Succeeds with chance vamp/8: level 2 passes when nextInt(8) gives 0 or 1. It then
			// calls player.k(1), plays a sound and spawns ten sparkles around the target.
			if (vamp>0 && !entity.G && (entity instanceof EntityLiving) && !((EntityLiving)entity).bh()
					&& worldObj.r.nextInt(8)<vamp )
			{
				player.k(1);
				worldObj.a(entity, "thaumcraft.gore", 1.0F, worldObj.r.nextFloat() * 0.1F + 0.9F);
				 for (int i = 0; i < 10; i++)
	                {
					FXSparkle ef = new FXSparkle(worldObj, entity.o+(worldObj.r.nextFloat()-worldObj.r.nextFloat()), 
	                								entity.p + (worldObj.r.nextFloat() * entity.J *1.2F)
	                								, entity.q+(worldObj.r.nextFloat()-worldObj.r.nextFloat()), 2.0F,4,6);
					ef.setGravity(0.1f);
					ef.S = false;
					ModLoader.getMinecraftInstance().j.a(ef);
	                }
			}
			
			// Soul, ice and relic hits register the target in mode 1, so repeated hits refresh the
			// expiry to 2000, 4000 or 2000 ms.
			if (soul>0 && !entity.G && (entity instanceof EntityLiving))
			{
				addEntityToWatchList((EntityLiving)entity, 0, 2000, 1,soul);
			}
			
			if (venom>0 && !entity.G && (entity instanceof EntityLiving))
			{
				((EntityLiving)entity).b(new PotionEffect(Potion.u.H,80,venom));
			}
			
			if (ice>0 && !entity.G && (entity instanceof EntityLiving))
			{
				addEntityToWatchList((EntityLiving)entity, 1, 4000, 1,ice);
			}
			
			if (relic>0 && !entity.G && (entity instanceof EntityLiving))
			{
				addEntityToWatchList((EntityLiving)entity, 3, 2000, 1,relic);
			}
		}
		return true;
	}
	
	/**
	 * Indexes the list and removes entries with remove(a--), so the entry that shifts into the
	 * freed slot is not skipped. Null or expired entries are removed, and live entries are handled
	 * by type.
	 */
	public static void handleWatchedEntities()
	{
		World worldObj = ModLoader.getMinecraftInstance().f;
		
		for (int a=0;a<entityWatchList.size();a++)
		{	
			boolean dead = false;
			List el = (List)entityWatchList.get(a);
			EntityLiving en = (EntityLiving)el.get(0);
			int type = (Integer)el.get(1);
			int level = (Integer)el.get(3);
			if (en!=null && (Long)el.get(2) >= System.currentTimeMillis())
			{
				if (type==0)
				{
					// Type 0 resolves once bb() is at most 0 and d() is at least 10. An ajn always
					// drops eleven item-19 stacks. Other entities drop one when nextInt(100) <=
					// d()/2 + 5*level; d() 20 at level 2 passes on 21 of 100 values. Either way
					// the entry is then removed.
					if (en.bb()<=0 && en.d()>=10)
					{
						if ((en instanceof ajn) || worldObj.r.nextInt(100)<=(en.d()/2)+(level*5))
						{
							en.a(new ItemStack(mod_ThaumCraft.itemComponents,1,19), en.I());
							if (en instanceof ajn)
								for (int q=0;q<10;q++) en.a(new ItemStack(mod_ThaumCraft.itemComponents,1,19), en.I());
							worldObj.a(en, "random.breath", 1.0F, worldObj.r.nextFloat() * 0.1F + 0.9F);
						}
						entityWatchList.remove(a--);
						continue;
					} else
					{
						FXSparkle ef = new FXSparkle(worldObj, en.o+(worldObj.r.nextFloat()-worldObj.r.nextFloat()), 
								en.p + (worldObj.r.nextFloat() * en.J)
								, en.q+(worldObj.r.nextFloat()-worldObj.r.nextFloat()), 1.0F,5,5);
						ef.setGravity(-0.1f);
						ef.S = false;
						ModLoader.getMinecraftInstance().j.a(ef);
					}
				}  
				if (type==1)
				{
					// Type 1 scales r and t by 1 - 0.33*level on each call, so level 1 keeps 67
					// percent and level 3 keeps 1 percent.
					en.r *= (1.0F - 0.33F*level);
	                en.t *= (1.0F - 0.33F*level);
					FXSparkle ef = new FXSparkle(worldObj, en.o+(worldObj.r.nextFloat()-worldObj.r.nextFloat()), 
							en.p + (worldObj.r.nextFloat() * en.J * 1.1F)
							, en.q+(worldObj.r.nextFloat()-worldObj.r.nextFloat()), 1.0F,2,5);
					ef.setGravity(0.05f);
					ef.S = false;
					ModLoader.getMinecraftInstance().j.a(ef);
				} 
				// Type 2 spawns a Skeleton Ally with maxage 300 once G holds and bh() does not.
				// Because entries whose entity has G are removed later in the same call, this
				// happens at most once per entry.
				if (type==2)
				{
					if (en.G && !en.bh())
					{
                    	Entity dummy = EntityList.a("Skeleton Ally", worldObj);
                    	dummy.c(en.o, en.p, en.q, 0.0f, 0.0f);
                    	((EntitySkeletonAlly)dummy).maxage = 300;
                    	worldObj.a(dummy);
                    	((EntityLiving)dummy).ba();
        
                        worldObj.a(dummy, "thaumcraft.zap", 1.0F, 1.0F);
                        worldObj.a(dummy, "mob.skeletonhurt", 1.0F, 1.0F);
                    }
					FXWisp ef = new FXWisp(worldObj, en.o+(worldObj.r.nextFloat()-worldObj.r.nextFloat()), 
		                							en.p + (worldObj.r.nextFloat() * en.J), en.q
		                							+(worldObj.r.nextFloat()-worldObj.r.nextFloat()), 0.25F,5);
					ef.setGravity(0.05f);
					ModLoader.getMinecraftInstance().j.a(ef);
				} 
				// Type 3 uses the same trigger as type 0, and an ajn adds six more rolls at
				// level+1. Otherwise any entry whose entity has G set is removed here.
				if (type==3 && en.bb()<=0 && en.d()>=10)
				{
					dropRelic(worldObj, en, level);
					if (en instanceof ajn)
						for (int q=0;q<6;q++) dropRelic(worldObj, en, level+1);
					entityWatchList.remove(a--);
				} else
				if (en.G)
				{
					entityWatchList.remove(a--);
				}
			} else
			{
				entityWatchList.remove(a--);
			}
		}
	}

	/**
	 * Fills a map keyed 0..count-1 with relic stacks, more of them at higher levels, then draws
	 * from count+200 so that most draws drop nothing. Level 1 gives 6 rounds × 2 metadata values ×
	 * 2 items = 24 entries, so the drop chance is 24/224.
	 */
	private static void dropRelic(World worldObj, EntityLiving en, int level) {
		Map loot = new HashMap();
		int count = 0;
		//metadata 0 and 1 relics
		for (int a=0;a<level*6;a++)
			for (int b=0;b<2;b++)
			{
				loot.put(count, new ItemStack(mod_ThaumCraft.itemArtifactLost,1,b));
				count++;
				loot.put(count, new ItemStack(mod_ThaumCraft.itemArtifactForbidden,1,b));
				count++;
			}
		
		//metadata 2 and 3 relics, from level 2
		if (level>1)
		{
			// At level 2 this adds 24 Lost and Forbidden stacks with metadata 2 and 3. Rounds a<3
			// add 12 Eldritch and Tainted stacks with metadata 0 and 1, for 84 entries in total.
			for (int a=0;a<level*3;a++)
				for (int b=2;b<4;b++)
				{
					loot.put(count, new ItemStack(mod_ThaumCraft.itemArtifactLost,1,b));
					count++;
					loot.put(count, new ItemStack(mod_ThaumCraft.itemArtifactForbidden,1,b));
					count++;
					if (a<3)
					{
						loot.put(count, new ItemStack(mod_ThaumCraft.itemArtifactEldritch,1,b-2));
						count++;
						loot.put(count, new ItemStack(mod_ThaumCraft.itemArtifactTainted,1,b-2));
						count++;
					}
					// Only from level 3, and only in round 0, are Eldritch and Tainted stacks with
					// metadata 2 and 3 added.
					if (a==0 && level>2) 
					{
						loot.put(count, new ItemStack(mod_ThaumCraft.itemArtifactEldritch,1,b));
						count++;
						loot.put(count, new ItemStack(mod_ThaumCraft.itemArtifactTainted,1,b));
						count++;
					}
				}
		}
		//metadata 4 relics, from level 3
		if (level>2)
		{
			for (int a=0;a<level;a++)
			{
				loot.put(count, new ItemStack(mod_ThaumCraft.itemArtifactLost,1,4));
				count++;
				loot.put(count, new ItemStack(mod_ThaumCraft.itemArtifactForbidden,1,4));
				count++;
			}
		}
		
		// nextInt yields 0..count+199, and only results below count find a stack.
		int result = worldObj.r.nextInt(count+200);
		
		if (loot.get(result)!=null)
		{
			en.a((ItemStack)loot.get(result), en.I());
		}

	}
	
	/**
	 * Adds chunks to keep active for the special tiles in dimension h.aB. Tiles of type below 2
	 * add their own chunk, and type 3 adds a 3x3 area for rune -1 or a 5x5 area for rune 3. Type
	 * 2, other types and other runes add nothing. The local list may repeat pairs that the set
	 * merges.
	 */
	public void addActiveChunks(World world, Set activeChunks)
	{
		ArrayList chunks = new ArrayList();
		Collection pp = mod_ThaumCraft.SpecialTileHM.values(); 
		Iterator iter = pp.iterator(); 
		while (iter.hasNext())
		{
			SISpecialTile tile = (SISpecialTile)iter.next();
			if (tile.type==2) continue;
			if (tile.dimension!=ModLoader.getMinecraftInstance().h.aB) continue;
			
			if (tile.type<2)
			{
				sj pair = new sj(tile.x>>4,tile.z>>4);
				activeChunks.add(pair);
				chunks.add(pair);
			} else
			if (tile.type==3)
			{
				if (tile.rune==-1)
				{
					int xx = tile.x>>4;
					int zz = tile.z>>4;
					for (int j = xx-1; j <= xx+1; j++)
					{
						for (int k = zz-1; k <= zz+1; k++)
						{
							sj pair = new sj(j,k);
							activeChunks.add(pair);
							chunks.add(pair);
						}
					}
				} else
				if (tile.rune==3)
				{
					int xx = tile.x>>4;
					int zz = tile.z>>4;
					for (int j = xx-2; j <= xx+2; j++)
					{
						for (int k = zz-2; k <= zz+2; k++)
						{
							sj pair = new sj(j,k);
							activeChunks.add(pair);
							chunks.add(pair);
						}
					}
				}
			}
		}
		
		// When showLoadedChunks is on, four sparkles per chunk mark its edges at
		// showLoadedChunksY+0.5, one on each side at a random offset qq. Chunk (2, -1) spans x 32
		// to 48 and z -16 to 0.
		if (chunks.size()>0 && mod_ThaumCraft.showLoadedChunks>0)
		{
			Iterator iter2 = chunks.iterator(); 
			while (iter2.hasNext())
			{
				sj e = (sj)iter2.next();
				int xx = e.a*16;
				int zz = e.b*16;
				
				float qq = world.r.nextFloat()*16f;
				
				FXSparkle ef = new FXSparkle(world, xx, mod_ThaumCraft.showLoadedChunksY+0.5F, zz+qq, 1.5F,world.r.nextInt(5),20);
				ef.setGravity(0.015f);
				ModLoader.getMinecraftInstance().j.a(ef);
				ef = new FXSparkle(world, xx+16, mod_ThaumCraft.showLoadedChunksY+0.5F, zz+qq, 1.5F,world.r.nextInt(5),20);
				ef.setGravity(0.015f);
				ModLoader.getMinecraftInstance().j.a(ef);
				ef = new FXSparkle(world, xx+qq, mod_ThaumCraft.showLoadedChunksY+0.5F, zz, 1.5F,world.r.nextInt(5),20);
				ef.setGravity(0.015f);
				ModLoader.getMinecraftInstance().j.a(ef);
				ef = new FXSparkle(world, xx+qq, mod_ThaumCraft.showLoadedChunksY+0.5F, zz+16, 1.5F,world.r.nextInt(5),20);
				ef.setGravity(0.015f);
				ModLoader.getMinecraftInstance().j.a(ef);
			}
		}
	}

	/**
	 * Uses the same area rules as addActiveChunks and returns false for any chunk whose g and h
	 * match a protected pair, so both methods agree on which chunks are held.
	 */
	public boolean canUnloadChunk(Chunk chunk)
	{
		Collection pp = mod_ThaumCraft.SpecialTileHM.values(); 
		Iterator iter = pp.iterator(); 
		while (iter.hasNext())
		{
			SISpecialTile tile = (SISpecialTile)iter.next();
			if (tile.type==2) continue;
			if (tile.dimension!=ModLoader.getMinecraftInstance().h.aB) continue;
			
			if (tile.type<2)
			{
				sj pair = new sj(tile.x>>4,tile.z>>4);
				if (chunk.g == pair.a && chunk.h == pair.b)
				{
					return false;
				}
			} else
			if (tile.type==3)
			{
				if (tile.rune==-1)
				{
					int xx = tile.x>>4;
					int zz = tile.z>>4;
					for (int j = xx-1; j <= xx+1; j++)
					{
						for (int k = zz-1; k <= zz+1; k++)
						{
							sj pair = new sj(j,k);
							if (chunk.g == pair.a && chunk.h == pair.b)
							{
								return false;
							}
						}
					}
				} else
				if (tile.rune==3)
				{
					int xx = tile.x>>4;
					int zz = tile.z>>4;
					for (int j = xx-2; j <= xx+2; j++)
					{
						for (int k = zz-2; k <= zz+2; k++)
						{
							sj pair = new sj(j,k);
							if (chunk.g == pair.a && chunk.h == pair.b)
							{
								return false;
							}
						}
					}
				}
			}
		}
		return true;
	}

	/**
	 * Lets every entity update.
	 */
	@Override
	public boolean canUpdateEntity(Entity entity) {
		return true;
	}

}
