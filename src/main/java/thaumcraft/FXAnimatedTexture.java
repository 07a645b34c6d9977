package thaumcraft;

import java.awt.image.BufferedImage;

import javax.imageio.ImageIO;

import unnamed.TextureFX;

/**
 * An animated icon: the frames are stacked top to bottom in one image, each as wide as the image;
 * every tick copies the next frame into imageData. A missing image leaves a blank frame.
 */
public class FXAnimatedTexture extends TextureFX
{
	private int[] frames = new int[0];
	private int frameSize = 16;
	private int frameCount = 1;
	private int frame = 0;

	public FXAnimatedTexture(String framesPath, int iconIndex, int tileSize)
	{
		super(iconIndex);
		this.tileSize = tileSize;
		try
		{
			BufferedImage image = ImageIO.read(FXAnimatedTexture.class.getResource(framesPath));
			frameSize = image.getWidth();
			// Height over width, at least 1; a 16x64 image gives 4 frames of 16x16.
			frameCount = Math.max(1, image.getHeight() / frameSize);
			frames = image.getRGB(0, 0, frameSize, frameSize * frameCount, null, 0, frameSize);
		}
		catch (Exception e)
		{
			// Zeros, one frame of the current frameSize.
			frames = new int[frameSize * frameSize];
		}
		imageData = new byte[frameSize * frameSize * 4];
	}

	public void onTick()
	{
		int start = frame * frameSize * frameSize;
		for (int p = 0; p < frameSize * frameSize; p++)
		{
			int argb = frames[start + p];
			// Converts an ARGB int to RGBA bytes, alpha last.
			imageData[p * 4] = (byte)(argb >> 16);
			imageData[p * 4 + 1] = (byte)(argb >> 8);
			imageData[p * 4 + 2] = (byte)argb;
			imageData[p * 4 + 3] = (byte)(argb >> 24);
		}
		// Wraps to the first frame after the last.
		frame = (frame + 1) % frameCount;
	}
}
