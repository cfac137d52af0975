// Stand-in for the runtime's maths helpers: rounding to the hundredth.
package fr.pcsoft.wdjava.math;

public class MathUtils
{
	public static double round(double value)
	{
		return Math.round(value * 100) / 100.0;
	}
}
