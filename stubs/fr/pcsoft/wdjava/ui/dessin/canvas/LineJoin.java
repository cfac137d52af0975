// Stand-in for the runtime's line joins (canvas side).
package fr.pcsoft.wdjava.ui.dessin.canvas;

public enum LineJoin
{
	MITER, ROUND, BEVEL
}
