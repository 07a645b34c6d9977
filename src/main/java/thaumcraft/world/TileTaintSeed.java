/*
 * Pulsing tile entity: growth climbs by one per tick to 1000, then deflation drains it by 50 per
 * tick. Each drain hits nearby living entities with two potion effects, lowers the local aura
 * chunk and spawns wisps. Only growth is saved to NBT, so deflating and prevDef start out false
 * after loading.
 */
package thaumcraft.world;

import java.util.Arrays;
import java.util.List;

import thaumcraft.FXWisp;
import thaumcraft.SIAuraChunk;

import unnamed.ModLoader;
import unnamed.ThaumCraftCore;
import unnamed.Potion;
import unnamed.EntityLiving;
import unnamed.NBTTagCompound;
import unnamed.PotionEffect;
import unnamed.TileEntity;
import unnamed.mod_ThaumCraft;
import unnamed.Entity;

public class TileTaintSeed extends TileEntity
{
	public int growth = 0;
	public boolean deflating;


	public TileTaintSeed(){
		deflating = false;
		growth = 0;
	}

	@Override
	public void n_()
	{
		if ((deflating && growth >= 50) )
		{
			// Sounds only when prevDef lags behind deflating; the switch at 1000 sets both
			// together, so that switch skips this burst.
			if (deflating != prevDef) 
			{
				i.a(j + 0.5F, k + 1.0F, l + 0.5F, "thaumcraft.podburst", 0.25F, 1.2F);
				prevDef = deflating;
			}
			
			
			List list = ThaumCraftCore.getEntities(i, this, 1.0f, 1, false);
			for (int a = 0; a < list.size(); ++a)
			{
				Entity entity = (Entity)list.get(a);
				if (entity instanceof EntityLiving){
					((EntityLiving)entity).b(new PotionEffect(Potion.u.H,120,1));
					((EntityLiving)entity).b(new PotionEffect(Potion.k.H,120,1));
				}
			}
			
			// Starting from 1000, this gives 20 pulses and ends at 0.
			growth -= 50;
			// Shifting by 4 groups coordinates into 16-block columns, so x = 37 maps to 2 and x =
			// -1 maps to -1.
			int auraX = j >> 4;
			int auraZ = l >> 4;
			
			// Drains good vibes from this aura chunk, or occasionally adds bad ones
			SIAuraChunk ac = (SIAuraChunk) mod_ThaumCraft.AuraHM.get(Arrays.asList(new Number[]{auraX,auraZ,ThaumCraftCore.getDimension(i)}));
			if (ac!=null){
				if (ac.goodVibes>0) ac.goodVibes--;
				else{
					if ( i.r.nextInt(3)==0 ) ac.badVibes++;
				}
			}
			
			
			for(int q=0;q<3;q++)
			{
				FXWisp ef=new FXWisp(i,(j+0.5f)+(i.r.nextFloat()-i.r.nextFloat())*0.5f ,(k+0.5f)+ 0.5f*growth/1000f ,(l+0.5f)+(i.r.nextFloat()-i.r.nextFloat())*0.5f ,(j+0.5f)+(i.r.nextFloat()-i.r.nextFloat())*2f,(k+4f)+i.r.nextFloat()*2,(l+0.5f)+(i.r.nextFloat()-i.r.nextFloat())*2,.5f,5);
				ef.setGravity(0.1f);
				ModLoader.getMinecraftInstance().j.a(ef);
			}
			
		}


		// Resetting here lets the growth step below run in the same tick, so 0 becomes 1.
		if (deflating && growth < 50) {
			deflating = false;
			prevDef = deflating;
		}

		if (!deflating && growth < 1000) growth++;

		if (!deflating && growth >= 1000) {
			deflating = true;
			prevDef = true;
			i.a(j + 0.5, k + 0.5, l + 0.5, "thaumcraft.podburst", 0.35F, 0.9F);
		}
		return;
	}

	boolean prevDef = false;

	@Override
	public void a(NBTTagCompound tag)
	{
		super.a(tag);
		growth = tag.f("growth");
	}

	@Override
	public void b(NBTTagCompound tag)
	{
		super.b(tag);
		tag.a("growth", growth);
	}
}
