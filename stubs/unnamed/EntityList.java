// Stand-in for the game's entity registry (EntityList, obfuscated aao).
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class EntityList
{
	public static final Map stringToClassMapping = new HashMap(), classToStringMapping = new HashMap();
	public static final Map IDtoClassMapping = new HashMap(), classToIDMapping = new HashMap();

	static
	{
		// Only a few of the game's entities are registered here.
		addMapping(EntityItem.class, "Item", 1);
		addMapping(bz.class, "XPOrb", 2);
		addMapping(nm.class, "Arrow", 10);
		addMapping(yd.class, "Creeper", 50);
		addMapping(ajg.class, "Zombie", 54);
		addMapping(jg.class, "Enderman", 58);
		addMapping(qn.class, "Silverfish", 60);
		addMapping(adg.class, "Blaze", 61);
		addMapping(qr.class, "Pig", 90);
		addMapping(cu.class, "Sheep", 91);
		addMapping(un.class, "Cow", 92);
		addMapping(rd.class, "Chicken", 93);
		addMapping(ed.class, "Villager", 120);
	}

	public static void addMapping(Class type, String name, int id)
	{
		stringToClassMapping.put(name, type);
		classToStringMapping.put(type, name);
		IDtoClassMapping.put(Integer.valueOf(id), type);
		classToIDMapping.put(type, Integer.valueOf(id));
	}

	public static void a(Class type, String name, int id) { addMapping(type, name, id); }

	/** A new entity of the registered class, made through its (World) constructor; null if unknown. */
	private static Entity create(Class type, World world)
	{
		if (type == null)
		{
			return null;
		}
		// An unknown name or id gives null, as in the game, but a class that fails to construct
		// throws here, where the game logs the error and gives null.
		try
		{
			return (Entity)type.getConstructor(new Class[] {World.class}).newInstance(new Object[] {world});
		}
		catch (Exception e)
		{
			throw new RuntimeException("cannot create entity " + type.getName(), e);
		}
	}

	public static Entity createEntityByName(String name, World world) { return create((Class)stringToClassMapping.get(name), world); }

	public static Entity a(String name, World world) { return createEntityByName(name, world); }

	public static Entity createEntityByID(int id, World world) { return create((Class)IDtoClassMapping.get(Integer.valueOf(id)), world); }

	public static Entity a(int id, World world) { return createEntityByID(id, world); }

	public static Entity createEntityFromNBT(NBTTagCompound nbt, World world)
	{
		Entity e = createEntityByName(nbt.getString("id"), world);
		if (e != null)
		{
			e.readFromNBT(nbt);
		}
		return e;
	}

	public static Entity a(NBTTagCompound nbt, World world) { return createEntityFromNBT(nbt, world); }

	public static int getEntityID(Entity e)
	{
		Integer id = (Integer)classToIDMapping.get(e.getClass());
		return id == null ? 0 : id.intValue();
	}

	public static int a(Entity e) { return getEntityID(e); }

	public static String getEntityString(Entity e) { return (String)classToStringMapping.get(e.getClass()); }

	public static String b(Entity e) { return getEntityString(e); }
}
