// Stand-in for the runtime's print units: millimetres to points (1/72 inch).
package fr.pcsoft.wdjava.print;

public class PrintUnits
{
	public static double toPoints(double millimetres)
	{
		return millimetres * 72 / 25.4;
	}
}
