// Stand-in for the runtime's element that runs its code for an event.
package fr.pcsoft.wdjava.ui;

public interface PCodeElement
{
	void appelPCode(int event);
}
