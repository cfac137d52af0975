/*
 * Implements the Printer interface with methods that do nothing: every drawing, page and settings
 * call returns without effect. Queries return fixed neutral values (zero, false or null). Callers
 * get a printer they can drive without any output being produced.
 */
package fr.pcsoft.wdjava.print.dummy;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.print.PrintListener;
import fr.pcsoft.wdjava.print.PrintOutput;
import fr.pcsoft.wdjava.print.Printer;
import fr.pcsoft.wdjava.print.PrinterException;
import fr.pcsoft.wdjava.ui.color.Color;
import fr.pcsoft.wdjava.ui.dessin.canvas.DashStyle;
import fr.pcsoft.wdjava.ui.dessin.canvas.DrawableImage;
import fr.pcsoft.wdjava.ui.dessin.canvas.LineCap;

import java.io.InputStream;

/**
 * Impl&eacute;mentation vide de l'interface d'impression : aucune op&eacute;ration
 * n'est effectu&eacute;e.
 */
public final class NullPrinter implements Printer
{
	@Override
	public final double getZoom()
	{
		// A zoom of zero, not one, so callers that scale by this value get zero-sized results.
		return 0;
	}

	@Override
	public final PrintOutput createPage(String name, double size, boolean landscape, boolean color, boolean duplex, boolean zoom, int copies)
	{
		// No page is created, so callers must handle a null PrintOutput; the orientation, color,
		// duplex and copy-count arguments are ignored.
		return null;
	}

	@Override
	public final void setMargin(double margin)
	{
	}

	@Override
	public final void setBounds(double x, double y, double width, double height)
	{
	}

	@Override
	public final void drawShape(double x, double y, double x2, double y2, double lineWidth, Color color, DashStyle dash, LineCap cap) throws PrinterException
	{		
	}
	
	@Override
   	public final void printPage(PrintOutput page) throws PrinterException
   	{
   	}

	@Override
	public final void setListener(PrintListener p_sListener)
	{
	}

	@Override
	public final void drawImageFile(DrawableImage image, double x, double y, double width, double height) throws PrinterException
	{		
	}

	@Override
	public final void drawStream(InputStream stream, int width, int height, long length, double x, double y, double drawWidth, double drawHeight) throws PrinterException
	{
	}

	@Override
	public final void setFont(String name, int size) throws PrinterException
	{
	}

	@Override
	public final boolean isSupported(int feature, WDObjet value)
	{
		// Reports every feature as unsupported, whatever feature code and value are passed.
		return false;
	}

	@Override
	public final boolean hasFont(String p_sFamily) throws PrinterException
	{
		// No font family is ever reported as available.
		return false;
	}

	@Override
	public final void drawTextBox(double x, double y, double width, double height, double lineWidth, Color border, Color background, DashStyle dash, int flags) throws PrinterException
	{		
	}

	@Override
	public final String getName()
	{
		// Callers that display or compare the printer name must expect null.
		return null;
	}

	@Override
	public final void setScale(double factor)
	{
	}

	@Override
	public final void reset()
	{
	}

	@Override
	public final int getPageCount()
	{
		// Stays at zero because createPage never produces a page.
		return 0;
	}

	@Override
	public final void finish() throws PrinterException
	{
	}

	@Override
	public final PrintOutput getCurrentPage()
	{
		// Null here agrees with createPage, since there is never a current page.
		return null;
	}

	@Override
	public final double getWidth()
	{
		return 0;
	}

	@Override
	public final double getHeight()
	{
		return 0;
	}

	@Override
	public final double getX()
	{
		return 0;
	}

	@Override
	public final double getY()
	{
		return 0;
	}
}
