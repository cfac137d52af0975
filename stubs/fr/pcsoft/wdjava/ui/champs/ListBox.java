// Stand-in for the runtime's list box: a list control that can be bound to a data file along a key.
package fr.pcsoft.wdjava.ui.champs;

import fr.pcsoft.wdjava.database.hf.Column;
import fr.pcsoft.wdjava.database.hf.Table;
import fr.pcsoft.wdjava.ui.PCodeElement;
import fr.pcsoft.wdjava.ui.liaison.PagedListCache;

public class ListBox extends ListControl implements ListDisplay, PCodeElement, SelectionField
{
	public ListBox(String name, int itemsPerRow, int visibleRows, int elementHeight)
	{
		super(name, itemsPerRow, visibleRows, elementHeight);
	}

	/** Binds the list to a data file along a key: its records load page by page as bound items. */
	public PagedListCache lier(Table table, Column key)
	{
		PagedListCache cache = new PagedListCache(this);
		cache.table = table;
		cache.key = key;
		binding = cache;
		cache.initBinding();
		return cache;
	}

	@Override
	public int getPosition(int element)
	{
		return (element - 1) / getMaxItemCountPerRow() * getElementHeight();
	}

	@Override
	public void listeAffiche(int element)
	{
		setFirstVisibleElement(element - 1);
	}

	/** The list has no code of its own for the events. */
	@Override
	public void appelPCode(int event)
	{
	}
}
