// Stand-in for the runtime's drawing style: pen, ARGB colour, brush and font of a drawing operation.
package fr.pcsoft.wdjava.ui.dessin.canvas;

import fr.pcsoft.wdjava.ui.font.FontDescriptor;

public class DrawStyle
{
	public Pen pen;
	public int color;
	public Brush brush;
	public FontDescriptor font;

	public void setPen(double width, LineCap cap, DashStyle dash, LineJoin join, DrawingCanvas canvas)
	{
		pen = canvas.createPen(width, dash, cap, join);
	}
}
