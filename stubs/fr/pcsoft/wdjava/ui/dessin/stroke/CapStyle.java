// Stand-in for the runtime's stroke caps.
package fr.pcsoft.wdjava.ui.dessin.stroke;

public enum CapStyle
{
	BUTT, ROUNDED, SQUARE
}
