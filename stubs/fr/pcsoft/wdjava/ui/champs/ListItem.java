// Stand-in for the runtime's item of a list control.
package fr.pcsoft.wdjava.ui.champs;

public class ListItem
{
	/** The value memorised for the item. */
	Object storedValue;
}
