// Stand-in for the game client (Minecraft): one instance holding the world, the player, settings, renderers and screen; it draws nothing.
package net.minecraft.client;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.EffectRenderer;
import unnamed.EntityPlayerSP;
import unnamed.EntityRenderer;
import unnamed.FontRenderer;
import unnamed.GameSettings;
import unnamed.GuiIngame;
import unnamed.GuiScreen;
import unnamed.ModLoader;
import unnamed.RenderEngine;
import unnamed.RenderGlobal;
import unnamed.SoundManager;
import unnamed.World;

public class Minecraft
{
	// The one instance (the host's static theMinecraft, obfuscated a).
	public static Minecraft theMinecraft;
	public static Minecraft a;
	private static File minecraftDir;

	// Reference fields carry the MCP and the obfuscated name, set together (setWorld, setPlayer ...).
	public World theWorld, f;
	public EntityPlayerSP thePlayer, h;
	public GameSettings gameSettings, A;
	public RenderEngine renderEngine, p;
	public FontRenderer fontRenderer, q;
	public EffectRenderer effectRenderer, j;
	public RenderGlobal renderGlobal, g;
	public EntityRenderer entityRenderer, u;
	public GuiIngame ingameGUI, w;
	public SoundManager sndManager, C;
	public GuiScreen currentScreen, s;
	public File mcDataDir, F;
	public int displayWidth, d;
	public int displayHeight, e;
	public boolean isGamePaused, o;
	public boolean inGameHasFocus, R;
	// What loadResource was given, by name, in order.
	public final Map<String, File> resources = new LinkedHashMap<String, File>();

	public Minecraft(File dataDir)
	{
		theMinecraft = a = this;
		minecraftDir = dataDir;
		mcDataDir = F = dataDir;
		// the game's resource folder, where downloaded and mod sounds go
		new File(dataDir, "resources/newsound").mkdirs();
		gameSettings = A = new GameSettings();
		renderEngine = p = new RenderEngine();
		fontRenderer = q = new FontRenderer();
		effectRenderer = j = new EffectRenderer(null, renderEngine);
		renderGlobal = g = new RenderGlobal(this, renderEngine);
		entityRenderer = u = new EntityRenderer(this);
		ingameGUI = w = new GuiIngame(this);
		sndManager = C = new SoundManager();
		setDisplaySize(854, 480);
	}

	public Minecraft()
	{
		this(getMinecraftDir());
	}

	public static Minecraft getMinecraft()
	{
		return theMinecraft;
	}

	public void setWorld(World world)
	{
		theWorld = f = world;
		effectRenderer.clearEffects(world);
		renderGlobal.setWorld(world);
	}

	public void setPlayer(EntityPlayerSP player)
	{
		thePlayer = h = player;
	}

	// One client tick, in the game's order: the world, the effects, the animated textures, then the mods' game tick.
	public void runTick()
	{
		theWorld.tick();
		effectRenderer.updateEffects();
		renderEngine.updateDynamicTextures();
		ModLoader.onGameTick(1.0F);
	}

	public void setPaused(boolean paused)
	{
		isGamePaused = o = paused;
	}

	public void setDisplaySize(int width, int height)
	{
		displayWidth = d = width;
		displayHeight = e = height;
	}

	public void displayGuiScreen(GuiScreen screen)
	{
		if (currentScreen != null)
		{
			currentScreen.onGuiClosed();
		}
		currentScreen = s = screen;
		if (screen != null)
		{
			setIngameNotInFocus();
			screen.setWorldAndResolution(this, displayWidth, displayHeight);
		}
		else
		{
			setIngameFocus();
		}
	}

	public void a(GuiScreen screen)
	{
		displayGuiScreen(screen);
	}

	public void setIngameFocus()
	{
		inGameHasFocus = R = true;
	}

	public void g()
	{
		setIngameFocus();
	}

	public void setIngameNotInFocus()
	{
		inGameHasFocus = R = false;
	}

	public void h()
	{
		setIngameNotInFocus();
	}

	// The data directory: the one given to the instance, else a new temporary folder.
	public static File getMinecraftDir()
	{
		// Falls back to a temporary folder, where the game uses the per-user .minecraft folder.
		if (minecraftDir == null)
		{
			try
			{
				minecraftDir = Files.createTempDirectory("minecraft").toFile();
			}
			catch (IOException ex)
			{
				throw new RuntimeException(ex);
			}
		}
		return minecraftDir;
	}

	public static File b()
	{
		return getMinecraftDir();
	}

	public void loadResource(String name, File file)
	{
		resources.put(name, file);
	}

	public void installResource(String name, File file)
	{
		loadResource(name, file);
	}

	public void a(String name, File file)
	{
		loadResource(name, file);
	}

	public boolean isFancyGraphicsEnabled()
	{
		return gameSettings.fancyGraphics;
	}

	public boolean s()
	{
		return isFancyGraphicsEnabled();
	}

	public boolean isMultiplayerWorld()
	{
		// Fixed false; the game answers true while connected to a server.
		return false;
	}

	public boolean l()
	{
		return isMultiplayerWorld();
	}

	public boolean isIntegratedServerRunning()
	{
		return false;
	}

	// The HUD shows while the interface is not hidden and no screen is open.
	public static boolean canShowHud()
	{
		return theMinecraft != null && !theMinecraft.gameSettings.hideGUI && theMinecraft.currentScreen == null;
	}
}
