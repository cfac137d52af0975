// Stand-in for the runtime's stroke dash styles.
package fr.pcsoft.wdjava.ui.dessin.stroke;

public enum DashStyle
{
	CONTINUOUS, DASH, DOTTED, DOT_AND_DASH
}
