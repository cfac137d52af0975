// Stand-in for the runtime's inherited background: resolves to the background the style inherits.
package fr.pcsoft.wdjava.ui.background;

import fr.pcsoft.wdjava.ui.style.StyleSource;

public class InheritedBackground extends Background
{
	@Override
	public boolean isInherited()
	{
		return true;
	}

	/** The styles have no parent (BaseStyle.getParent() is null), so they inherit the default background. */
	public Background resolve(StyleSource style)
	{
		return Backgrounds.getDefaultBackground();
	}
}
