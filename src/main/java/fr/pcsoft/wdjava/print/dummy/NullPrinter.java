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
		return 0;
	}

	@Override
	public final PrintOutput createPage(String p_sPageX, double p_sPageY, boolean p_sPageWidth, boolean p_dPageHeight, boolean p_dPageMargin, boolean p_bZoom, int p_bPortrait)
	{
		return null;
	}

	@Override
	public final void setMargin(double p_sLayout)
	{
	}

	@Override
	public final void setBounds(double p_sSettings, double p_dY, double p_dDrawWidth, double sMinX)
	{
	}

	@Override
	public final void drawShape(double p_dY, double p_dDrawHeight, double x2, double y2, double p_dLineWidth, Color p_dMaxX, DashStyle p_dMinY, LineCap p_nDashStyle) throws PrinterException
	{		
	}
	
	@Override
   	public final void printPage(PrintOutput p_sPage) throws PrinterException
   	{
   	}

	@Override
	public final void setListener(PrintListener p_sListener)
	{
	}

	@Override
	public final void drawImageFile(DrawableImage p_dX, double p_sX, double p_dY, double p_dWidth, double sY) throws PrinterException
	{		
	}

	@Override
	public final void drawStream(InputStream p_sTargetX, int p_nTargetWidth, int p_nType, long p_lTargetBounds, double p_sTargetX2, double p_dTargetY, double p_dTargetWidth, double aHeight) throws PrinterException
	{
	}

	@Override
	public final void setFont(String p_yOffset, int p_sAscent) throws PrinterException
	{
	}

	@Override
	public final boolean isSupported(int p_nX, WDObjet p_nIndex)
	{
		return false;
	}

	@Override
	public final boolean hasFont(String p_sFamily) throws PrinterException
	{
		return false;
	}

	@Override
	public final void drawTextBox(double p_dLeading, double p_sText, double x, double y, double p_dLineHeight, Color wpBounds, Color p_wpLineHeight, DashStyle p_sX, int p_sY) throws PrinterException
	{		
	}

	@Override
	public final String getName()
	{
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
		return 0;
	}

	@Override
	public final void finish() throws PrinterException
	{
	}

	@Override
	public final PrintOutput getCurrentPage()
	{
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
