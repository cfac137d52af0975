// Stand-in for the runtime's control that shows a list of items, in rows of one or more, kept in memory (no view is drawn).
package fr.pcsoft.wdjava.ui.champs;

import java.util.ArrayList;
import java.util.List;

import fr.pcsoft.wdjava.ui.liaison.LiaisonBinding;

public abstract class ItemListControl
{
	private final String name;
	private final int itemsPerRow, visibleRows, elementHeight;
	private final List<ListItem> items = new ArrayList<>();
	private final SelectionModel selection = new SelectionModel(this);
	private int firstVisible;
	private boolean selectionParProgrammation;
	/** The binding that fills the list from a data file, if any. */
	protected LiaisonBinding binding;

	protected ItemListControl(String name, int itemsPerRow, int visibleRows, int elementHeight)
	{
		this.name = name;
		this.itemsPerRow = itemsPerRow;
		this.visibleRows = visibleRows;
		this.elementHeight = elementHeight;
	}

	public String getName()
	{
		return name;
	}

	/** Inserts a new bound item at this index. */
	public ListItem addBindingItem(int index)
	{
		BoundItem item = new BoundItem();
		items.add(index, item);
		return item;
	}

	public void removeBindingItemAt(int index)
	{
		items.remove(index);
		selection.removeIndexInterval(index, index);
	}

	/** The item at this index, null outside the list. */
	public ListItem getItemAt(int index)
	{
		return index >= 0 && index < items.size() ? items.get(index) : null;
	}

	public int getItemCount()
	{
		return items.size();
	}

	public void setItemStoredValue(int index, Object value)
	{
		items.get(index).storedValue = value;
	}

	public int getMaxItemCountPerRow()
	{
		return itemsPerRow;
	}

	public int getMaxVisibleRowCount()
	{
		return visibleRows;
	}

	public int getElementHeight()
	{
		return elementHeight;
	}

	public int getRowCount()
	{
		return (items.size() + itemsPerRow - 1) / itemsPerRow;
	}

	public int getFirstVisibleElement()
	{
		return firstVisible;
	}

	public void setFirstVisibleElement(int index)
	{
		firstVisible = index;
	}

	public SelectionModel getSelectionModel()
	{
		return selection;
	}

	public boolean isSelectionParProgrammation()
	{
		return selectionParProgrammation;
	}

	public void setSelectionParProgrammation(boolean b)
	{
		selectionParProgrammation = b;
	}

	/** Selecting an item makes its record the data file's current one. */
	public boolean isChangeSourcePositionOnSelection()
	{
		return true;
	}

	/** The list has no initialisation code. */
	public boolean isExecPCodeInit()
	{
		return false;
	}

	/** Loads the bound records again. */
	public void initLiaisonsBinding()
	{
		binding.loadFrom(0);
	}

	/** No view: nothing drawn to forget. */
	public void invalidateDrawCache()
	{
	}

	/** No view: nothing to redraw. */
	public void notifyDataSetChanged()
	{
	}

	/** The list has no code for a change of its value. */
	public void onValueChanged()
	{
	}
}
