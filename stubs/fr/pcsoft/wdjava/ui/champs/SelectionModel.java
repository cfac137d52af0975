// Stand-in for the runtime's selection of a list control: the selected indexes; a selection made by the user tells the list's binding.
package fr.pcsoft.wdjava.ui.champs;

import java.util.BitSet;

public class SelectionModel
{
	private final BitSet selected = new BitSet();
	private final ItemListControl list;

	SelectionModel(ItemListControl list)
	{
		this.list = list;
	}

	public void clearSelection()
	{
		selected.clear();
	}

	public int getMaxSelectionIndex()
	{
		return selected.length() - 1;
	}

	/** Single selection. */
	public int getSelectionMode()
	{
		return 0;
	}

	public boolean isSelectedIndex(int index)
	{
		return index >= 0 && selected.get(index);
	}

	public boolean isSelectionEmpty()
	{
		return selected.isEmpty();
	}

	/** Takes these indexes out: the selected ones after them move down. */
	public void removeIndexInterval(int index0, int index1)
	{
		int lo = Math.min(index0, index1), hi = Math.max(index0, index1) + 1;
		BitSet after = selected.get(hi, Math.max(hi, selected.length()));
		selected.clear(lo, Math.max(lo, selected.length()));
		for (int i = after.nextSetBit(0); i >= 0; i = after.nextSetBit(i + 1))
		{
			selected.set(lo + i);
		}
	}

	public void setSelectionInterval(int index0, int index1)
	{
		selected.clear();
		selected.set(Math.min(index0, index1), Math.max(index0, index1) + 1);
		if (!list.isSelectionParProgrammation() && list.binding != null)
		{
			list.binding.onItemSelected(index1);
		}
	}
}
