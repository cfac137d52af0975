// Stand-in for the runtime's data file item (column): its description as the SQL drivers and the data files read it.
package fr.pcsoft.wdjava.database.hf;

import java.util.LinkedHashMap;
import java.util.Map;

public class Column
{
	public String name;
	public int type;
	public int size;
	public Object defaultValue;
	public boolean nullable = true;
	public boolean notNull;
	/** 0: not a key, 1: unique key, 2: key with duplicates. */
	public int indexType;
	/** The item is the file's primary key. */
	public boolean primaryKey;
	/** Components of a composite key, by item name. */
	public Map<String, Column> components = new LinkedHashMap<>();
	/** Told when a list bound on this key deletes a record. */
	public DeleteListener deleteListener;

	public interface DeleteListener
	{
		void onRecordDeleted(int numEnr);
	}

	public Column(String name, int type, int size)
	{
		this.name = name;
		this.type = type;
		this.size = size;
	}

	public String getName()
	{
		return name;
	}

	/** The name, quoted by the driver when asked. */
	public String getSqlName(boolean quoted, DatabaseDriver driver)
	{
		return quoted ? driver.quoteName(name) : name;
	}

	public boolean isComposite()
	{
		return !components.isEmpty();
	}

	public boolean isVirtual()
	{
		return isComposite();
	}

	public boolean isDefaultDisabled()
	{
		return defaultValue == null;
	}

	public boolean isIndexed()
	{
		return indexType != 0;
	}

	public boolean isPrimaryKey()
	{
		return primaryKey;
	}

	public boolean isUniqueKey()
	{
		return indexType == 1;
	}
}
