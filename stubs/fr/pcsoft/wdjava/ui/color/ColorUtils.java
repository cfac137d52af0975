// Stand-in for the runtime's colour helpers: the components of an ARGB value.
package fr.pcsoft.wdjava.ui.color;

public class ColorUtils
{
	public static int getAlpha(int argb)
	{
		return argb >>> 24;
	}

	public static int getRed(int argb)
	{
		return (argb >> 16) & 0xFF;
	}

	public static int getGreen(int argb)
	{
		return (argb >> 8) & 0xFF;
	}

	public static int getBlue(int argb)
	{
		return argb & 0xFF;
	}
}
