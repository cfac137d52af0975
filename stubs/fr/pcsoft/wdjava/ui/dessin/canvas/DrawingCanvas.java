// Stand-in for the runtime's drawing canvas interface.
package fr.pcsoft.wdjava.ui.dessin.canvas;

public interface DrawingCanvas
{
	boolean drawLine(double x, double y, double xEnd, double yEnd, DrawStyle style);

	boolean drawText(double x, double y, String text, DrawStyle style);

	boolean drawRect(double x, double y, double width, double height, DrawStyle style);

	boolean drawImage(DrawableImage image, double x, double y);

	Pen createPen(double width, DashStyle dash, LineCap cap, LineJoin join);

	Brush createBrush(int color);

	void release();

	void setTarget(DrawingTarget target);

	DrawingTarget getTarget();
}
