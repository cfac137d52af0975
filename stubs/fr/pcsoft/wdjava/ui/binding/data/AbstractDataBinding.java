// Stand-in for the runtime's binding of a control to a data file: the file, its key, the record count, the positions on the file, the loading of the records.
package fr.pcsoft.wdjava.ui.binding.data;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.database.hf.Column;
import fr.pcsoft.wdjava.database.hf.Table;
import fr.pcsoft.wdjava.database.hf.requete.HFRequete;

public abstract class AbstractDataBinding
{
	/** The column of the file that the control shows, with the selection (filter) made on it, null for none. */
	public static class BoundColumn
	{
		public Object selection;
	}

	public Table table;
	public Column key;
	protected BoundColumn column = new BoundColumn();
	/** The query the control reads, if any. */
	protected HFRequete source;
	/** The value memorised for each record, if any. */
	protected WDObjet storedValue;
	/** The lowest and highest key values shown, "" for no bound. */
	protected String[] limits = {"", ""};
	/** The query's position after it ran. */
	protected int position;
	/** The index of the element being read. */
	protected int cursor;
	/** The number of records, -1 until counted. */
	public int recordCount = -1;

	public abstract void reset();

	public abstract void rebuild();

	public abstract int purgeItems(boolean mustRemove);

	public abstract void setFirstVisible(int first, boolean addFirstVisible);

	protected abstract int getItemValue(int index);

	protected abstract int getLastItemValue();

	/** A position on the file is a record number (-1 for none), so there is nothing to free. */
	public static void releasePosition(int position)
	{
	}

	public int savePosition()
	{
		return table.getCursor(column);
	}

	public void restorePosition(int position, boolean read)
	{
		table.gotoRecord(position, read ? 2 : 0);
	}

	public boolean isLinked()
	{
		return table != null && key != null;
	}

	public void initBinding() throws WDException
	{
		if (key == null && table != null)
		{
			key = table.getKey();
		}
	}

	/** Loads the records from the first one, shows the element first, then counts the records. */
	public void loadFrom(int first)
	{
		refill(first);
		resetSource();
	}

	/** Empties the list and loads it again from the first record along the key, showing the element first. */
	public void refill(int first)
	{
		reset();
		purgeItems(false);
		table.seek(column, key, true, 0x4000L);
		rebuild();
		setFirstVisible(first, false);
	}

	/**
	 * Counts the records again (a count still pending is dropped), and puts the file back after the list's last record
	 * (on the first record for an empty list) when it is next read: loading goes on from there, once the caller has
	 * taken items off the list.
	 */
	public void resetSource()
	{
		recordCount = -1;
		getTotalCount();
		table.placerEnsuite(() -> {
			if (table.gotoRecord(getLastItemValue(), 0))
			{
				table.move(column, key, true, 1L, 0L);
			}
			else
			{
				table.seek(column, key, true, 0x4000L);
			}
		});
	}

	/** Counts the records again. */
	public void activate()
	{
		resetSource();
	}

	public void dispose()
	{
		column = null;
		source = null;
	}

	/** The number of records, counted when not known. */
	public int getTotalCount()
	{
		if (recordCount < 0)
		{
			recordCount = (int) getRecordCount();
		}
		return recordCount;
	}

	/** The number of records known, -1 before they are counted. */
	public int getElementCount()
	{
		return recordCount;
	}

	protected long getRecordCount()
	{
		return table.count(0, "", null, true);
	}

	/** The record the file is on. */
	public int getCurrentRecord()
	{
		return table.getCursor(column);
	}

	/** The index of the element that holds the file's current record, -1 if none (a file binding has no selection value of its own). */
	public int findValueIndex(boolean ignoreSelectionValue)
	{
		int record = table.getCursor(column);
		for (int i = 0; i < getElementCount(); i++)
		{
			if (getItemValue(i) == record)
			{
				return i;
			}
		}
		return -1;
	}

	/** The list has no code of its own to run. */
	public void execPCode(String event)
	{
	}

	/** The elements are not drawn. */
	public void updateDisplay(boolean all)
	{
	}

	/** A query runs at once: nothing to wait for. */
	public void waitForEnd()
	{
	}

	/** The values memorised come from the file's items: nothing to store. */
	public boolean storeValues(String value)
	{
		return true;
	}

	/** A list bound to a file takes no value from a text: the text is accepted as it is. */
	public boolean setSelectedText(String text)
	{
		return true;
	}

	/** A list bound to a file takes no value from a text: the text is accepted as it is. */
	public boolean setTextValue(String text)
	{
		return true;
	}

	/** A list bound to a file takes no value from a text: the text is accepted as it is. */
	public boolean loadFromText(String text) throws WDException
	{
		return true;
	}
}
