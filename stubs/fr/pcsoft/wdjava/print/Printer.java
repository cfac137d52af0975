// Stand-in for the runtime's printer interface.
package fr.pcsoft.wdjava.print;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.color.Color;
import fr.pcsoft.wdjava.ui.dessin.canvas.DashStyle;
import fr.pcsoft.wdjava.ui.dessin.canvas.DrawableImage;
import fr.pcsoft.wdjava.ui.dessin.canvas.LineCap;

import java.io.InputStream;

public interface Printer
{
	double getZoom();

	PrintOutput createPage(String name, double size, boolean landscape, boolean color, boolean duplex, boolean zoom, int copies);

	void setMargin(double margin);

	void setBounds(double x, double y, double width, double height);

	void drawShape(double x, double y, double x2, double y2, double lineWidth, Color color, DashStyle dash, LineCap cap) throws PrinterException;

	void printPage(PrintOutput page) throws PrinterException;

	void setListener(PrintListener listener);

	void drawImageFile(DrawableImage image, double x, double y, double width, double height) throws PrinterException;

	void drawStream(InputStream stream, int width, int height, long length, double x, double y, double drawWidth, double drawHeight) throws PrinterException;

	void setFont(String name, int size) throws PrinterException;

	boolean isSupported(int feature, WDObjet value);

	boolean hasFont(String family) throws PrinterException;

	void drawTextBox(double x, double y, double width, double height, double lineWidth, Color border, Color background, DashStyle dash, int flags) throws PrinterException;

	String getName();

	void setScale(double factor);

	void reset();

	int getPageCount();

	void finish() throws PrinterException;

	PrintOutput getCurrentPage();

	double getWidth();

	double getHeight();

	double getX();

	double getY();
}
