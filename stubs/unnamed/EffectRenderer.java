// Stand-in for the game's particle manager (EffectRenderer, obfuscated cw): keeps the effects it is given, draws nothing.
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class EffectRenderer
{
	public World worldObj, a;
	public RenderEngine renderer, c;
	// Every effect added and not yet dead (host fxLayers, kept in one list).
	public final List<rt> effects = new ArrayList<rt>();

	public EffectRenderer(World world, RenderEngine engine)
	{
		worldObj = a = world;
		renderer = c = engine;
	}

	public void addEffect(rt effect)
	{
		// Unlike the game, there is no cap; the game drops the oldest effect past 4000 per layer.
		effects.add(effect);
	}

	public void a(rt effect)
	{
		addEffect(effect);
	}

	// Ticks every effect and drops the dead ones.
	public void updateEffects()
	{
		for (Iterator<rt> it = new ArrayList<rt>(effects).iterator(); it.hasNext();)
		{
			rt effect = it.next();
			effect.onUpdate();
			if (!effect.isEntityAlive())
			{
				effects.remove(effect);
			}
		}
	}

	public void a()
	{
		updateEffects();
	}

	public void clearEffects(World world)
	{
		worldObj = a = world;
		effects.clear();
	}

	public void a(World world)
	{
		clearEffects(world);
	}

	public String getStatistics()
	{
		return "" + effects.size();
	}
}
