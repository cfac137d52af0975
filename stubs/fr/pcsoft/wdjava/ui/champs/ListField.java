// Stand-in for the runtime's list field: an item list control that a binding scrolls.
package fr.pcsoft.wdjava.ui.champs;

public abstract class ListField extends ItemListControl
{
	protected ListField(String name, int itemsPerRow, int visibleRows, int elementHeight)
	{
		super(name, itemsPerRow, visibleRows, elementHeight);
	}
}
