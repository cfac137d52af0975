// Stand-in for the runtime's list item bound to a record: it holds the record number, -1 for none.
package fr.pcsoft.wdjava.ui.champs;

public class BoundItem extends ListItem
{
	private int record = -1;

	public int getRecord()
	{
		return record;
	}

	public void setRecord(int record)
	{
		this.record = record;
	}
}
