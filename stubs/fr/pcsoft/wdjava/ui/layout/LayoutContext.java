// Stand-in for the runtime's layout context.
package fr.pcsoft.wdjava.ui.layout;

public class LayoutContext
{
	private static final LayoutContext DEFAULT = new LayoutContext();

	public static LayoutContext getDefault()
	{
		return DEFAULT;
	}
}
