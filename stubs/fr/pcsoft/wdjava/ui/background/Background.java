// Stand-in for the runtime's background of a control or style: a plain background, not inherited.
package fr.pcsoft.wdjava.ui.background;

public class Background
{
	public boolean isInherited()
	{
		return false;
	}
}
