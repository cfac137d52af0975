// Stand-in for the runtime's brush: fills with its colour.
package fr.pcsoft.wdjava.ui.dessin.canvas;

public interface Brush
{
	void apply();

	boolean isTransparent();
}
