// Stand-in for the runtime's unit converter: a length in points, rounded to the hundredth as it is written out.
package fr.pcsoft.wdjava.conversion;

public class UnitConverter
{
	public static double convert(double points)
	{
		return Math.round(points * 100) / 100.0;
	}
}
