// Stand-in for the runtime's backgrounds: gives the one default background.
package fr.pcsoft.wdjava.ui.background;

public class Backgrounds
{
	private static final Background DEFAULT = new Background();

	public static Background getDefaultBackground()
	{
		return DEFAULT;
	}
}
