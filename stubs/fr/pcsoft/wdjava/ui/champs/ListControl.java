// Stand-in for the runtime's list control: a list field whose bound records a cache loads.
package fr.pcsoft.wdjava.ui.champs;

public abstract class ListControl extends ListField
{
	protected ListControl(String name, int itemsPerRow, int visibleRows, int elementHeight)
	{
		super(name, itemsPerRow, visibleRows, elementHeight);
	}
}
