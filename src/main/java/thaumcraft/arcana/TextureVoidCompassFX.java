/*
 * Animated item icon for the void compass. The constructor copies the compass icon's pixels out of
 * the item sheet once. Every tick, onTick repaints that icon into imageData and draws a needle
 * turned toward a remembered target. Every 60 ticks, updatePos refreshes that target from the
 * nearest type-2 entry in mod_ThaumCraft.SpecialTileHM. lastX and lastZ carry the target between
 * the two methods; the value (0, 0) means there is none.
 */
package thaumcraft.arcana;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.Collection;

import javax.imageio.ImageIO;

import net.minecraft.client.Minecraft;

import org.lwjgl.opengl.GL11;

import thaumcraft.SISpecialTile;

import unnamed.TextureFX;
import unnamed.RenderEngine;
import unnamed.Vec3D;
import unnamed.mod_ThaumCraft;

public class TextureVoidCompassFX extends TextureFX {
	private Minecraft mc;
	private int[] compassIconImageData = new int[256];
	private double needleAngle;
	private double needleVelocity;
	private double lastX;
	private double lastZ;
	private int count;
	/**
	 * Side length in pixels of one icon tile; it stays 16 if the sheet cannot be read.
	 */
	private int pack_size = 16;

	/**
	 * Binds the item sheet so the bytes written to imageData replace this icon's tile on it.
	 */
	public void bindImage(RenderEngine renderengine) {
		GL11.glBindTexture(3553, renderengine.getTexture("/thaumcraft/resources/items.png"));
	}

	public TextureVoidCompassFX(Minecraft minecraft) {
		super(mod_ThaumCraft.itemVoidCompass.getIconFromDamage(0));
		this.mc = minecraft;
		tileSize = 1;

		try {
			BufferedImage image = ImageIO.read(Minecraft.class.getResource("/thaumcraft/resources/items.png"));
			// The sheet holds 16 icons per row. A 256-pixel-wide sheet gives tiles of 16, and a
			// 512-pixel one gives tiles of 32.
			pack_size = image.getWidth() / 16;

			this.imageData = new byte[pack_size * pack_size * 4];

			// Icons are numbered row by row. Index 37 with 16-pixel tiles lies at x = 5 · 16 = 80,
			// y = 2 · 16 = 32.
			int iconX = this.iconIndex % 16 * pack_size;
			int iconY = this.iconIndex / 16 * pack_size;
			this.compassIconImageData = new int[pack_size * pack_size];
			image.getRGB(iconX, iconY, pack_size, pack_size, this.compassIconImageData, 0, pack_size);
		} catch (IOException e) {
			// On a read failure the icon array keeps its 256 zeroed entries, so the base image is
			// blank.
			e.printStackTrace();
		}
	}

	private void updatePos() {
		Collection tiles = mod_ThaumCraft.SpecialTileHM.values();
		Vec3D vec = Vec3D.createVectorHelper(0.0D, 0.0D, 0.0D);
		// When this slot holds -1, the target is cleared to (0, 0) and no search is made.
		if (mod_ThaumCraft.inventory[3] == -1) {
			this.lastZ = 0.0D;
			this.lastX = 0.0D;
			return;
		}
		// pick the closest loaded type-2 tile in the player's dimension
		double closest = Double.MAX_VALUE;
		// A tile counts only if it is of type 2, lies in the player's dimension (aB), and has a
		// tile entity in the loaded world. Distances are measured to block centres.
		for (SISpecialTile tile : (Collection<SISpecialTile>) tiles) {
			if (tile.type != 2 || tile.dimension != this.mc.thePlayer.aB
					|| this.mc.theWorld.getTileEntity(tile.x, tile.y, tile.z) == null) {
				continue;
			}

			double distance = this.mc.thePlayer.getDistanceSq(tile.x + 0.5D, tile.y + 0.5D, tile.z + 0.5D);
			if (distance < closest) {
				closest = distance;
				vec = Vec3D.createVectorHelper(tile.x + 0.5D, tile.y + 0.5D, tile.z + 0.5D);
			}
		}

		// Target coordinates are block centres (n + 0.5), so they are never 0. The sound plays
		// only when both X and Z differ from the previous target.
		if (this.lastX != vec.xCoord && this.lastZ != vec.zCoord) {
			this.mc.theWorld.playSoundAtEntity(this.mc.thePlayer, "thaumcraft.monolithfound", 2.0F, 1.0F);
		}
		this.lastX = vec.xCoord;
		this.lastZ = vec.zCoord;
	}

	public void onTick() {
		// count starts at 0, so the first tick searches right away. After that the search repeats
		// every 60 ticks.
		this.count -= 1;
		if (this.count <= 0) {
			if ((this.mc.theWorld != null) && (this.mc.thePlayer != null)) {
				updatePos();
			}
			this.count = 60;
		}

		// Each pixel is first redrawn from the untouched icon copy, unpacking ARGB into RGBA byte
		// order. This erases the needle drawn on the previous tick.
		for (int pixel = 0; pixel < this.pack_size * this.pack_size; pixel++) {
			int alpha = this.compassIconImageData[pixel] >> 24 & 255;
			int red = this.compassIconImageData[pixel] >> 16 & 255;
			int green = this.compassIconImageData[pixel] >> 8 & 255;
			int blue = this.compassIconImageData[pixel] >> 0 & 255;

			// In anaglyph mode the channels are remixed with weights 30/59/11 for red and 30/70
			// for green and blue.
			if (this.anaglyphEnabled) {
				int anaglyphRed = (red * 30 + green * 59 + blue * 11) / 100;
				int anaglyphGreen = (red * 30 + green * 70) / 100;
				int anaglyphBlue = (red * 30 + blue * 70) / 100;
				red = anaglyphRed;
				green = anaglyphGreen;
				blue = anaglyphBlue;
			}

			this.imageData[(pixel * 4 + 0)] = ((byte) red);
			this.imageData[(pixel * 4 + 1)] = ((byte) green);
			this.imageData[(pixel * 4 + 2)] = ((byte) blue);
			this.imageData[(pixel * 4 + 3)] = ((byte) alpha);
		}

		double targetAngle = 0.0D;

		if ((this.mc.theWorld != null) && (this.mc.thePlayer != null)) {
			double dx = this.lastX - this.mc.thePlayer.o;
			double dz = this.lastZ - this.mc.thePlayer.q;
			// The target angle is the player's yaw, turned by 90° and converted to radians, minus
			// the world bearing from the player (o, q) to the target.
			targetAngle = (this.mc.thePlayer.rotationYaw - 90.0F) * 3.141592653589793D / 180.0D - Math.atan2(dz, dx);

			// With no target, or in a world that is not a surface world, the needle gets a fresh
			// random heading each tick and so spins.
			if ((!this.mc.theWorld.provider.isSurfaceWorld()) || ((this.lastX == 0.0D) && (this.lastZ == 0.0D))) {
				targetAngle = Math.random() * 3.141592653589793D * 2.0D;
			}
		}

		double angleDelta;

		// These two loops wrap the difference into [-π, π), so the needle always turns the short
		// way round.
		for (angleDelta = targetAngle - this.needleAngle; angleDelta < -3.141592653589793D; angleDelta += 6.283185307179586D) {
			;
		}

		while (angleDelta >= 3.141592653589793D) {
			angleDelta -= 6.283185307179586D;
		}

		// The turn push is capped at ±1 rad. For example, target 4 and needle 0 give a difference
		// of 4, which wraps to 4 - 2π ≈ -2.28 and is then clamped to -1.
		if (angleDelta < -1.0D) {
			angleDelta = -1.0D;
		}

		if (angleDelta > 1.0D) {
			angleDelta = 1.0D;
		}

		// The needle acts as a damped spring. From rest, a push of -1 makes the velocity -0.1 and
		// then -0.08, and the angle moves by -0.08 this tick.
		this.needleVelocity += angleDelta * 0.1D;
		this.needleVelocity *= 0.8D;
		this.needleAngle += this.needleVelocity;
		double sinAngle = Math.sin(this.needleAngle);
		double cosAngle = Math.cos(this.needleAngle);
		// The needle is scaled to the tile size, giving 0.3 px per step at 16 px. Its centre then
		// sits at (8.5, 7.5).
		double needleLength = 0.3D * (this.pack_size / 16.0D);
		double centerX = this.pack_size / 2.0D + 0.5D;
		double centerY = this.pack_size / 2.0D - 0.5D;

		int pixelX;

		// A grey crossbar, nine points long, is drawn at right angles to the needle. Its Y offsets
		// are halved to give a flattened, tilted look.
		for (int step = -4; step <= 4; step++) {
			pixelX = (int) (centerX + cosAngle * step * needleLength);
			int pixelY = (int) (centerY - sinAngle * step * needleLength * 0.5D);
			int index = pixelY * this.pack_size + pixelX;
			int red = 100;
			int green = 100;
			int blue = 100;
			short alpha = 255;

			if (this.anaglyphEnabled) {
				int anaglyphRed = (red * 30 + green * 59 + blue * 11) / 100;
				int anaglyphGreen = (red * 30 + green * 70) / 100;
				int anaglyphBlue = (red * 30 + blue * 70) / 100;
				red = anaglyphRed;
				green = anaglyphGreen;
				blue = anaglyphBlue;
			}

			this.imageData[(index * 4 + 0)] = ((byte) red);
			this.imageData[(index * 4 + 1)] = ((byte) green);
			this.imageData[(index * 4 + 2)] = ((byte) blue);
			this.imageData[(index * 4 + 3)] = ((byte) alpha);
		}

		// The needle itself runs from step -8 to step 16. At 16 px and angle 0, step 16 lands on x
		// = (int) 8.5 = 8 and y = (int) (7.5 + 2.4) = 9, which is index 152.
		for (int step = -8; step <= 16; step++) {
			pixelX = (int) (centerX + sinAngle * step * needleLength);
			int pixelY = (int) (centerY + cosAngle * step * needleLength * 0.5D);
			int index = pixelY * this.pack_size + pixelX;
			// The tail (negative steps) is grey, and the pointing half is coloured 175/20/255.
			int red = step >= 0 ? 175 : 100;
			int green = step >= 0 ? 20 : 100;
			int blue = step >= 0 ? 255 : 100;
			short alpha = 255;

			if (this.anaglyphEnabled) {
				int anaglyphRed = (red * 30 + green * 59 + blue * 11) / 100;
				int anaglyphGreen = (red * 30 + green * 70) / 100;
				int anaglyphBlue = (red * 30 + blue * 70) / 100;
				red = anaglyphRed;
				green = anaglyphGreen;
				blue = anaglyphBlue;
			}

			this.imageData[(index * 4 + 0)] = ((byte) red);
			this.imageData[(index * 4 + 1)] = ((byte) green);
			this.imageData[(index * 4 + 2)] = ((byte) blue);
			this.imageData[(index * 4 + 3)] = ((byte) alpha);
		}
	}
}
