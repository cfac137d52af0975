// Stand-in for the runtime's binding of a list control to the rows of a data source.
package fr.pcsoft.wdjava.ui.binding;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.storage.StorageMode;

public interface ListBinding<T>
{
	Object getCachedItem(int index);

	StorageMode getStorageMode();

	boolean isCacheable();

	boolean accepts(WDObjet obj);

	int indexOfName(String name);

	boolean isInPage(int position);

	boolean selectItem(int index);

	boolean moveBy(int index, int offset);

	void onItemSelected(int index);

	void onRowChanged(int index, boolean isNewRow);

	void onRangeChanged(int startRow, int endRow);

	void onDetach();

	void removeAt(int index);

	int findAndRemove(boolean ignoreSelectionValue);

	void execute(String command);

	void drain();

	void setModified(boolean modified);
}
