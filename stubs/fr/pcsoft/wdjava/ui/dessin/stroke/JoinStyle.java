// Stand-in for the runtime's stroke joins.
package fr.pcsoft.wdjava.ui.dessin.stroke;

public enum JoinStyle
{
	MITER, ROUND, BEVEL
}
