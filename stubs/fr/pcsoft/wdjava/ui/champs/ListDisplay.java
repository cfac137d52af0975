// Stand-in for the runtime's display side of a list control.
package fr.pcsoft.wdjava.ui.champs;

public interface ListDisplay
{
	/** The vertical position of an element, counted from 1. */
	int getPosition(int element);

	/** Shows the list from an element, counted from 1. */
	void listeAffiche(int element);
}
