// Stand-in for the runtime's stroke: a pen with its dash, cap and join styles.
package fr.pcsoft.wdjava.ui.dessin.stroke;

import fr.pcsoft.wdjava.ui.dessin.canvas.Pen;

public interface Stroke extends Pen
{
	CapStyle getCapStyle();

	DashStyle getDashStyle();

	JoinStyle getJoinStyle();

	void release();
}
