// Stand-in for the runtime's drawable image: ARGB pixels, encoded as their RGB samples.
package fr.pcsoft.wdjava.ui.dessin.canvas;

import fr.pcsoft.wdjava.ui.color.Color;

import java.io.FileOutputStream;
import java.io.IOException;

public class DrawableImage
{
	private final int width;
	private final int height;
	private final int[] pixels;

	public DrawableImage(int width, int height, int[] pixels)
	{
		this.width = width;
		this.height = height;
		this.pixels = pixels;
	}

	public int getWidth()
	{
		return width;
	}

	public int getHeight()
	{
		return height;
	}

	public void fillBackground(Color color)
	{
		for (int i = 0; i < pixels.length; i++)
		{
			if ((pixels[i] >>> 24) == 0)
				pixels[i] = color.argb;
		}
	}

	public void save(String path, String format) throws IOException
	{
		try (FileOutputStream out = new FileOutputStream(path))
		{
			out.write(toBytes(format));
		}
	}

	public byte[] toBytes(String format)
	{
		byte[] b = new byte[pixels.length * 3];
		for (int i = 0; i < pixels.length; i++)
		{
			b[3 * i] = (byte) (pixels[i] >> 16);
			b[3 * i + 1] = (byte) (pixels[i] >> 8);
			b[3 * i + 2] = (byte) pixels[i];
		}
		return b;
	}
}
