// Stand-in for the runtime's control with a selection that runs its code for an event.
package fr.pcsoft.wdjava.ui.champs;

public interface SelectionField
{
	void appelPCode(int event);
}
