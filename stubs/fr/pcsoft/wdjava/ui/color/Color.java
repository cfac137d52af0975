// Stand-in for the runtime's colour: an ARGB value; the default one is opaque white.
package fr.pcsoft.wdjava.ui.color;

public class Color
{
	private static final Color DEFAULT = new Color(0xFFFFFFFF);

	public final int argb;

	public Color(int argb)
	{
		this.argb = argb;
	}

	public static Color getDefault()
	{
		return DEFAULT;
	}
}
