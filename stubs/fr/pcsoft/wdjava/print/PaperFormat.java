// Stand-in for the runtime's paper formats: width and height in millimetres.
package fr.pcsoft.wdjava.print;

public class PaperFormat
{
	public static final PaperFormat A4 = new PaperFormat(210, 297);

	public final double width;
	public final double height;

	private PaperFormat(double width, double height)
	{
		this.width = width;
		this.height = height;
	}
}
