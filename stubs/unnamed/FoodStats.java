// Stand-in for the game's player hunger (FoodStats, obfuscated ne).
package unnamed;

public class FoodStats
{
	public int foodLevel = 20;
	public float foodSaturationLevel = 5.0F, foodExhaustionLevel;

	public int getFoodLevel() { return foodLevel; }
	public int a() { return getFoodLevel(); }
	public void setFoodLevel(int level) { foodLevel = level; }
	public void a(int level) { setFoodLevel(level); }
	public boolean needFood() { return foodLevel < 20; }
	public boolean c() { return needFood(); }
	public float getSaturationLevel() { return foodSaturationLevel; }
	public float d() { return getSaturationLevel(); }

	public void addStats(int food, float saturation)
	{
		foodLevel = Math.min(food + foodLevel, 20);
		foodSaturationLevel = Math.min(foodSaturationLevel + food * saturation * 2.0F, foodLevel);
	}

	public void a(int food, float saturation) { addStats(food, saturation); }

	/** Exhaustion past 4 costs saturation first, then food. */
	public void addExhaustion(float amount)
	{
		foodExhaustionLevel = Math.min(foodExhaustionLevel + amount, 40.0F);
		// Spends every 4 points at once, unlike the game, which spends one per tick in its update:
		// adding 9 takes two here.
		while (foodExhaustionLevel > 4.0F)
		{
			foodExhaustionLevel -= 4.0F;
			if (foodSaturationLevel > 0.0F)
			{
				foodSaturationLevel = Math.max(foodSaturationLevel - 1.0F, 0.0F);
			}
			else
			{
				foodLevel = Math.max(foodLevel - 1, 0);
			}
		}
	}

	public void a(float amount) { addExhaustion(amount); }

	public void readNBT(NBTTagCompound nbt)
	{
		if (nbt.hasKey("foodLevel"))
		{
			foodLevel = nbt.getInteger("foodLevel");
			foodSaturationLevel = nbt.getFloat("foodSaturationLevel");
			foodExhaustionLevel = nbt.getFloat("foodExhaustionLevel");
		}
	}

	public void writeNBT(NBTTagCompound nbt)
	{
		nbt.setInteger("foodLevel", foodLevel);
		nbt.setFloat("foodSaturationLevel", foodSaturationLevel);
		nbt.setFloat("foodExhaustionLevel", foodExhaustionLevel);
	}
}
