// Stand-in for the runtime's pen: draws lines of its width.
package fr.pcsoft.wdjava.ui.dessin.canvas;

public interface Pen
{
	void apply();

	double getWidth();
}
