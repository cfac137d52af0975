// Stand-in for the runtime's line dash styles (canvas side).
package fr.pcsoft.wdjava.ui.dessin.canvas;

public enum DashStyle
{
	INVISIBLE, CONTINUOUS, DASH, DOTTED, DOT_AND_DASH
}
