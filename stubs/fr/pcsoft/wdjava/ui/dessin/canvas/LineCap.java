// Stand-in for the runtime's line caps (canvas side).
package fr.pcsoft.wdjava.ui.dessin.canvas;

public enum LineCap
{
	BUTT, ROUNDED, SQUARE
}
